/*
 * Holds the details of an advertised app (name, version, developer, size, downloadable flag) as a
 * mutable bean. The AdItem constructor copies each field from the AdAppInfo that the item already
 * carries; if that object is null, every field keeps its Java default of null, 0 or false.
 */
package ads.nativead.view;

import ad.overlay.AdItem;

public class AdAppInfo {
  private String appName;
  private String versionName;
  private String developer;
  private int appSize;
  private boolean downloadable;
  public AdAppInfo() {

  }

  /**
   * adItem itself must not be null, since getAppInfo is called on it before any check.
   */
  public AdAppInfo(AdItem adItem) {
    AdAppInfo info=adItem.getAppInfo();
    if(info!=null){
      this.appName=info.getAppName();
      this.versionName=info.getVersionName();
      this.developer=info.getDeveloper();
      this.downloadable=info.isDownloadable();
      appSize=info.getAppSize();
    }
  }

  public String getDeveloper() {
    return developer;
  }

  public String getVersionName() {
    return versionName;
  }

  public int getAppSize() {
    return appSize;
  }

  public String getAppName() {
    return appName;
  }

  public boolean isDownloadable() {
    return downloadable;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  public void setDeveloper(String developer) {
    this.developer = developer;
  }

  public void setAppSize(int appSize) {
    this.appSize = appSize;
  }

  public void setDownloadable(boolean downloadable) {
    this.downloadable = downloadable;
  }
}
