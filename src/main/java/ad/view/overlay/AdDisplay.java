package ad.view.overlay;

import ad.overlay.AdHost;

/** An ad drawn by one of the app's templates: shown in a host, closed, with a close listener. */
public interface AdDisplay {
    void showAd(AdHost host);

    void closeAd();

    void setOnCloseListener(OnCloseListener listener);

    /** A click on the ad that comes from outside its views. */
    void onClick();
}
