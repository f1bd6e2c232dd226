// Stand-in for the MBridge ad SDK: a click listener that hands clicks to onViewClick.
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) { onViewClick(view); }

    protected abstract void onViewClick(View view);
}
