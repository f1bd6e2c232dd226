/*
 * Handles a click inside the video view: records on its campaign whether a text view was tapped,
 * then either reports a video_play_click event or, for template type 902, calls a different view
 * method.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.ViewClickListener;

final class MBridgeVideoView$12$1 extends ViewClickListener {
    final MBridgeVideoView$12 outer;

    MBridgeVideoView$12$1(MBridgeVideoView$12 mBridgeVideoView$12) {
        this.outer = mBridgeVideoView$12;
    }

    @Override
    protected final void onViewClick(View view) {
        // Text views and other views report different click sources
        if (view instanceof TextView) {
            this.outer.this$0.campaign.setTriggerClickSource(1);
        } else {
            this.outer.this$0.campaign.setTriggerClickSource(2);
        }
        // A null template mode also takes the reporting branch; only a non-null mode with type 902
        // skips it.
        if (this.outer.this$0.campaign.getRewardTemplateMode() == null || this.outer.this$0.campaign.getRewardTemplateMode().getTemplateType() != 902) {
            MBridgeVideoView.access$55500(this.outer.this$0, "video_play_click");
        } else {
            MBridgeVideoView.access$55400(this.outer.this$0);
        }
    }
}
