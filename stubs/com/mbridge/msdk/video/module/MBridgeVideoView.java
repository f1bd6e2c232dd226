// Stand-in for the MBridge ad SDK: the video view's campaign and the click reports its listeners make (no ad is
// ever shown, so nothing is reported anywhere).
package com.mbridge.msdk.video.module;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class MBridgeVideoView {
    CampaignEx campaign;

    static void access$55400(MBridgeVideoView view) {}

    static void access$55500(MBridgeVideoView view, String event) {}
}
