/*
 * Maps the parts of a native ad layout to view IDs, so rendering code can find the title, text,
 * description, icon, main image, media, call-to-action, ad-choices, sponsored and privacy views
 * inside one root view. A Builder either inflates a layout resource or wraps a ready view, then
 * collects IDs through chained setters. build() copies them into a ViewBinder whose values are
 * fixed from then on. Any ID never set stays 0.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewBinder {
  public final int layoutId;

  public final int mainImageId;

  public final int textId;

  public final int mediaViewId;

  public final int callToActionId;

  public final int adChoicesId;

  public final int sponsoredId;

  public final int titleId;

  public final int privacyId;

  public final int descId;

  public final int iconId;

  /**
   * The root view the IDs are looked up in; set only by the constructor and with no setter.
   */
  private View mainView;

  /**
   * Private, so a ViewBinder can be made only through Builder.build(); it copies every builder
   * field, including the root view.
   */
  private ViewBinder(@NonNull Builder builder) {
    layoutId = builder.layoutId;
    textId = builder.textId;
    callToActionId = builder.callToActionId;
    adChoicesId = builder.adChoicesId;
    descId = builder.descId;
    privacyId = builder.privacyId;
    mainImageId = builder.mainImageId;
    sponsoredId = builder.sponsoredId;
    mainView = builder.mainView;
    iconId = builder.iconId;
    mediaViewId = builder.mediaViewId;
    titleId = builder.titleId;
  }

  public int getTextId() {
    return textId;
  }

  public int getDescId() {
    return descId;
  }

  public int getLayoutId() {
    return layoutId;
  }

  public int getCallToActionId() {
    return callToActionId;
  }

  public int getTitleId() {
    return titleId;
  }

  public int getAdChoicesId() {
    return adChoicesId;
  }

  public int getMediaViewId() {
    return mediaViewId;
  }

  public int getSponsoredId() {
    return sponsoredId;
  }

  public int getPrivacyId() {
    return privacyId;
  }

  public int getMainImageId() {
    return mainImageId;
  }

  public int getIconId() {
    return iconId;
  }

  public View getMainView() {
    return mainView;
  }

  public static final class Builder {
    /**
     * Final because both constructors fix it: it holds the resource ID, or 0 when the builder
     * wraps an existing view.
     */
    private final int layoutId;

    private int mainImageId;

    private int textId;

    private int mediaViewId;

    private int callToActionId;

    private int adChoicesId;

    private int sponsoredId;

    private int titleId;

    private int privacyId;

    private int descId;

    private View mainView;

    private int iconId;

    /**
     * Inflates at once with a null parent and attachToRoot false, so the XML root's layout params
     * are not generated, and the caller must add the view to a parent itself.
     */
    public Builder(Context context, int layoutId) {
      Collections.emptyMap();
      this.layoutId = layoutId;
      LayoutInflater inflater = LayoutInflater.from(context);
      mainView = inflater.inflate(layoutId, null, false);
    }

    /**
     * Wraps an existing view; layoutId becomes 0, so getLayoutId cannot tell which resource the
     * view came from.
     */
    public Builder(View mainView) {
      Collections.emptyMap();
      this.layoutId = 0;
      this.mainView = mainView;
    }

    /**
     * Each setter overwrites its field and returns this for chaining; if the same ID is set twice,
     * the later call wins.
     */
    @NonNull public final Builder setIconId(int iconId) {
      this.iconId = iconId;
      return this;
    }

    @NonNull public final Builder setTitleId(int titleId) {
      this.titleId = titleId;
      return this;
    }

    @NonNull public final Builder setMediaViewId(int mediaViewId) {
      this.mediaViewId = mediaViewId;
      return this;
    }

    @NonNull public final Builder setAdChoicesId(int adChoicesId) {
      this.adChoicesId = adChoicesId;
      return this;
    }

    @NonNull public final Builder setSponsoredId(int sponsoredId) {
      this.sponsoredId = sponsoredId;
      return this;
    }

    @NonNull public final Builder setTextId(int textId) {
      this.textId = textId;
      return this;
    }

    @NonNull public final Builder setCallToActionId(int callToActionId) {
      this.callToActionId = callToActionId;
      return this;
    }

    @NonNull public final Builder setDescId(int descId) {
      this.descId = descId;
      return this;
    }

    /** The templates' other name for {@link #setDescId}. */
    @NonNull public final Builder setDescriptionId(int descriptionId) {
      // Both names write descId, so whichever of setDescId or setDescriptionId runs last decides
      // the value.
      return setDescId(descriptionId);
    }

    @NonNull public final Builder setMainImageId(int mainImageId) {
      this.mainImageId = mainImageId;
      return this;
    }

    /** The ad label view: the sponsored line. */
    @NonNull public final Builder setLabelViewId(int labelViewId) {
      // Shares sponsoredId with setSponsoredId; the last of the two calls wins.
      return setSponsoredId(labelViewId);
    }

    /** The frame that holds the ad's media. */
    @NonNull public final Builder setMediaContainerId(int mediaContainerId) {
      // Shares mediaViewId with setMediaViewId; the last call wins.
      return setMediaViewId(mediaContainerId);
    }

    /** The row that holds the network's logo: its ad-choices place. */
    @NonNull public final Builder setLogoLayoutId(int logoLayoutId) {
      // Shares adChoicesId with setAdChoicesId; the last call wins.
      return setAdChoicesId(logoLayoutId);
    }

    @NonNull public final Builder setPrivacyId(int privacyId) {
      this.privacyId = privacyId;
      return this;
    }

    /**
     * Can be called more than once; each call makes a new ViewBinder, but all of them hold the
     * same mainView object.
     */
    @NonNull public final ViewBinder build() {
      return new ViewBinder(this);
    }
  }
}
