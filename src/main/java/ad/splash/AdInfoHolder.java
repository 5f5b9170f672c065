/*
 * Plain mutable holder of string descriptors for one ad, with no behaviour.
 */
package ad.splash;

public class AdInfoHolder {
    public String adId;
    public String adType;
    public String adName;
    public String adSlotId;
    public String adSource;
    public String adTitle;
    public String adExtra;
}
