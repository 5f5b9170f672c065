// Stand-in for the Pangle SDK's own missing internals: the texts and pictures of an express ad's
// info block as AdExpressConfig reads it from the ad's JSON and writes it back (written from its
// callers: plain values).
package com.bytedance.sdk.openadsdk.core.config;

public class AdInfo2 {
    private String text;
    private String secondText;
    private String imgSrc;
    private String secondImgSrc;
    private String subText;
    private String subImgSrc;
    private String videoSrc;
    private String coverImgSrc;
    private String ugenoData;
    private String iconSrc;
    private String label;
    private String downloadInfo;

    /** How the block shows (a number as text); the stand-in's blocks name none. */
    public String getShowType() { return null; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getSecondText() { return secondText; }
    public void setSecondText(String secondText) { this.secondText = secondText; }
    public String getImgSrc() { return imgSrc; }
    public void setImgSrc(String imgSrc) { this.imgSrc = imgSrc; }
    public String getSecondImgSrc() { return secondImgSrc; }
    public void setSecondImgSrc(String secondImgSrc) { this.secondImgSrc = secondImgSrc; }
    public String getSubText() { return subText; }
    public void setSubText(String subText) { this.subText = subText; }
    public String getSubImgSrc() { return subImgSrc; }
    public void setSubImgSrc(String subImgSrc) { this.subImgSrc = subImgSrc; }
    public String getVideoSrc() { return videoSrc; }
    public void setVideoSrc(String videoSrc) { this.videoSrc = videoSrc; }
    public String getCoverImgSrc() { return coverImgSrc; }
    public void setCoverImgSrc(String coverImgSrc) { this.coverImgSrc = coverImgSrc; }
    public String getUgenoData() { return ugenoData; }
    public void setUgenoData(String ugenoData) { this.ugenoData = ugenoData; }
    public String getIconSrc() { return iconSrc; }
    public void setIconSrc(String iconSrc) { this.iconSrc = iconSrc; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getDownloadInfo() { return downloadInfo; }
    public void setDownloadInfo(String downloadInfo) { this.downloadInfo = downloadInfo; }
}
