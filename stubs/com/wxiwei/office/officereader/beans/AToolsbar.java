// Stand-in for the wxiwei office engine's AToolsbar: a scrolling tool bar whose buttons are dropped on dispose.
package com.wxiwei.office.officereader.beans;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class AToolsbar extends HorizontalScrollView {
    public AToolsbar(Context context) {
        super(context);
    }

    public void dispose() {
        removeAllViews();
    }
}
