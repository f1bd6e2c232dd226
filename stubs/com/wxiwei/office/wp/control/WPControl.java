// Stand-in for the wxiwei office engine's word control: shows the text of a .txt file, or of a .docx's paragraphs,
// in a scrolling view whose pages are screen heights.
package com.wxiwei.office.wp.control;

import android.content.Context;
import android.graphics.Color;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wxiwei.office.system.MainControl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class WPControl {
    /** actionEvent id that shows the page whose zero-based index is the argument. */
    public static final int SHOW_PAGE = 0x30000002;
    private final WPView wpView;

    public WPControl(Context context, File file) throws IOException {
        wpView = new WPView(context, readText(file));
    }

    private static String readText(File file) throws IOException {
        if (file.getName().toLowerCase().endsWith(".txt"))
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Only .txt, read as UTF-8, and .docx give text here; a .doc or any other file shows
        // empty, whereas the engine lays out .doc files too.
        if (!file.getName().toLowerCase().endsWith(".docx")) return "";
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) return "";
            try (InputStream in = zip.getInputStream(entry)) {
                String xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return xml.replaceAll("</w:p>", "\n").replaceAll("<[^>]+>", "")
                        .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
            }
        }
    }

    public WPView getWpView() {
        return wpView;
    }

    public void actionEvent(int actionID, Object obj) {
        if (actionID == SHOW_PAGE) wpView.showPage((Integer) obj);
    }

    public static class WPView extends ScrollView {
        private final TextView text;

        WPView(Context context, String content) {
            super(context);
            text = new TextView(context);
            text.setText(content);
            text.setTextColor(MainControl.isDarkMode ? Color.WHITE : Color.BLACK);
            setBackgroundColor(MainControl.isDarkMode ? Color.BLACK : Color.WHITE);
            addView(text);
        }

        public int getPageCount() {
            // Pages here are view heights, not laid-out document pages: text 2500 px tall in a
            // 1000 px view gives ceil(2.5) = 3 pages, and before layout the count is 0.
            return getHeight() == 0 ? 0 : (int) Math.ceil(text.getHeight() / (double) getHeight());
        }

        public void showPage(int index) {
            scrollTo(0, index * getHeight());
        }

        /** Scrolls to a fraction, 0 to 1, of the scrollable height. */
        public void setPositionOffset(float offset) {
            scrollTo(0, Math.round(offset * Math.max(0, text.getHeight() - getHeight())));
        }
    }
}
