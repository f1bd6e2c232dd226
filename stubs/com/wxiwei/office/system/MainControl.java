// Stand-in for the wxiwei office engine's MainControl: opens the file it is given with the control for its type
// (PGControl for slides, WPControl for the rest), tells the frame when it is open and holds the night flag.
package com.wxiwei.office.system;

import android.util.Log;
import android.view.View;

import com.wxiwei.office.pg.control.PGControl;
import com.wxiwei.office.wp.control.WPControl;
import com.wxiwei.office.wp.scroll.WordScrollHandle;

import java.io.File;
import java.io.IOException;

public class MainControl {
    public static boolean isDarkMode;
    private final IMainFrame frame;
    private final SysKit sysKit = new SysKit();
    private Object appControl;

    public MainControl(IMainFrame frame, WordScrollHandle scrollHandle, int viewType, boolean darkMode) {
        this(frame, viewType, darkMode);
    }

    public MainControl(IMainFrame frame, int viewType, boolean darkMode) {
        this.frame = frame;
        isDarkMode = darkMode;
    }

    public void openFile(String path) throws IOException {
        File file = new File(path);
        String name = file.getName().toLowerCase();
        // Any file but .ppt and .pptx, spreadsheets included, gets the word control here, whereas
        // the engine opens spreadsheets with a control of their own.
        if (name.endsWith(".ppt") || name.endsWith(".pptx")) appControl = new PGControl(frame.getActivity(), file);
        else appControl = new WPControl(frame.getActivity(), file);
        frame.openFileFinish();
    }

    public Object getAppControl() {
        return appControl;
    }

    public View getView() {
        if (appControl instanceof WPControl) return ((WPControl) appControl).getWpView();
        if (appControl instanceof PGControl) return ((PGControl) appControl).getPgView();
        return null;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    public void dispose() {
        appControl = null;
    }

    public class SysKit {
        private final ErrorKit errorKit = new ErrorKit();

        public ErrorKit getErrorKit() {
            return errorKit;
        }
    }

    public class ErrorKit {
        public void writerLog(Throwable e) {
            if (frame.isWriteLog()) Log.e("MainControl", frame.getAppName(), e);
        }
    }
}
