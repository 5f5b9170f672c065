// Stand-in for the Pangle (CSJ) ad SDK's public API: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private String codeId;
    private boolean supportDeepLink;
    private int adCount = 1;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;
    private String primeRit;
    private int adloadSeq;
    private String userID;
    private String mediaExtra;
    private int orientation = TTAdConstant.VERTICAL;
    private MediationAdSlot mediationAdSlot;

    public String getCodeId() { return codeId; }

    public boolean isSupportDeepLink() { return supportDeepLink; }

    public int getAdCount() { return adCount; }

    public int getImgAcceptedWidth() { return imgAcceptedWidth; }

    public int getImgAcceptedHeight() { return imgAcceptedHeight; }

    public float getExpressViewAcceptedWidth() { return expressViewAcceptedWidth; }

    public float getExpressViewAcceptedHeight() { return expressViewAcceptedHeight; }

    public TTAdLoadType getAdLoadType() { return adLoadType; }

    public String getPrimeRit() { return primeRit; }

    public int getAdloadSeq() { return adloadSeq; }

    public String getUserID() { return userID; }

    public String getMediaExtra() { return mediaExtra; }

    public int getOrientation() { return orientation; }

    public MediationAdSlot getMediationAdSlot() { return mediationAdSlot; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { slot.supportDeepLink = support; return this; }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) { slot.adLoadType = type; return this; }

        public Builder setPrimeRit(String primeRit) { slot.primeRit = primeRit; return this; }

        public Builder setAdloadSeq(int seq) { slot.adloadSeq = seq; return this; }

        public Builder setUserID(String userID) { slot.userID = userID; return this; }

        public Builder setMediaExtra(String extra) { slot.mediaExtra = extra; return this; }

        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { slot.mediationAdSlot = mediationAdSlot; return this; }

        public AdSlot build() { return slot; }
    }
}
