// Stand-in for the MBridge ad SDK: an ad campaign's click source and reward template.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx {
    private int triggerClickSource;
    private RewardTemplateMode rewardTemplateMode;

    public void setTriggerClickSource(int triggerClickSource) { this.triggerClickSource = triggerClickSource; }

    public RewardTemplateMode getRewardTemplateMode() { return rewardTemplateMode; }

    public static class RewardTemplateMode {
        private int templateType;

        public int getTemplateType() { return templateType; }
    }
}
