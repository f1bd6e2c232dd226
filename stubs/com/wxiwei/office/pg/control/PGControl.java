// Stand-in for the wxiwei office engine's slide control: counts a .pptx's slides and shows which one is current.
package com.wxiwei.office.pg.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.wxiwei.office.system.MainControl;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

public class PGControl {
    private final PGView pgView;

    public PGControl(Context context, File file) throws IOException {
        int slides = 0;
        if (file.getName().toLowerCase().endsWith(".pptx"))
            try (ZipFile zip = new ZipFile(file)) {
                slides = (int) zip.stream().filter(e -> e.getName().matches("ppt/slides/slide\\d+\\.xml")).count();
            }
        pgView = new PGView(context, new PGModel(slides));
    }

    public PGView getPgView() {
        return pgView;
    }

    public static class PGModel {
        private final int slideCount;

        PGModel(int slideCount) {
            this.slideCount = slideCount;
        }

        public int getSlideCount() {
            return slideCount;
        }
    }

    public static class PGView extends TextView {
        private final PGModel pgModel;

        PGView(Context context, PGModel pgModel) {
            super(context);
            this.pgModel = pgModel;
            setGravity(Gravity.CENTER);
            setTextColor(MainControl.isDarkMode ? Color.WHITE : Color.BLACK);
            setBackgroundColor(MainControl.isDarkMode ? Color.BLACK : Color.WHITE);
            if (pgModel.getSlideCount() > 0) showSlide(0, false);
        }

        public PGModel getPgModel() {
            return pgModel;
        }

        /**
         * Only sets the text to the one-based index over the slide count, so index 0 of 12 slides
         * gives "1 / 12"; find is ignored and no slide is drawn, unlike the engine's view.
         */
        public void showSlide(int index, boolean find) {
            setText((index + 1) + " / " + pgModel.getSlideCount());
        }
    }
}
