/*
 * Plain data holder with public mutable fields for one ad's display data: icon, app name, title,
 * description, button text, image URL and an integer style constant.
 */
package app.ads.render;

public class AdInfo2 {

    /**
     * iconUrl：广告的logo
     */
    public String iconUrl;

    /**
     * appName：App 的名称
     */
    public String appName;

    /**
     * adTitle：广告标题
     */
    public String adTitle;

    /**
     * adDesc：广告描述
     */
    public String adDesc;

    /**
     * ctaText：广告按钮
     */
    public String ctaText;

    /**
     * imageUrl：图片地址
     */
    public String imageUrl;

    /**
     * adType：广告样式 - 常数
     */
    public int adType;

}
