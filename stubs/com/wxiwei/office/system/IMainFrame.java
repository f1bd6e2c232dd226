// Stand-in for the wxiwei office engine's IMainFrame: what the engine asks of and reports to its host activity.
package com.wxiwei.office.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {
    Activity getActivity();

    boolean doActionEvent(int actionID, Object obj);

    void openFileFinish();

    void updateToolsbarStatus();

    void setFindBackForwardState(boolean state);

    int getBottomBarHeight();

    int getTopBarHeight();

    String getAppName();

    boolean isDrawPageNumber();

    boolean isTouchZoom();

    boolean isZoomAfterLayoutForWord();

    byte getWordDefaultView();

    String getLocalString(String resName);

    boolean isShowPasswordDlg();

    boolean isShowProgressBar();

    boolean isShowFindDlg();

    boolean isShowTXTEncodeDlg();

    String getTXTDefaultEncode();

    void completeLayout();

    boolean isChangePage();

    void setWriteLog(boolean saveLog);

    boolean isWriteLog();

    void setThumbnail(boolean isThumbnail);

    boolean isThumbnail();

    Object getViewBackground();

    void setIgnoreOriginalSize(boolean ignoreOriginalSize);

    boolean isIgnoreOriginalSize();

    byte getPageListViewMovingPosition();

    boolean isPopUpErrorDlg();

    boolean isShowZoomingMsg();

    File getTemporaryDirectory();

    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float xValue, float yValue, byte eventMethodType);

    void changePage(int pageIndex);

    void changeZoom();

    void error(int errorCode);

    void fullScreen(boolean fullscreen);

    void showProgressBar(boolean visible);

    void updateViewImages(List<Integer> viewList);

    void dispose();
}
