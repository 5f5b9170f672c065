/*
 * A mutable holder for one native ad's content: title, description, package name, image URLs, icon
 * URL, media view, logo bitmap, button text, extra info and an opaque data object, plus the
 * registration, exposure and click callbacks. Every field it touches is inherited from
 * AdActionIds, which also receives the context and AdItem. This class only sets those fields and
 * returns them. Callers fill it through the setters, and rendering code reads it back through the
 * getters.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.overlay.AdItem;

public class NativeAdData extends AdActionIds {

  public NativeAdData(Context context, AdItem adItem) {
    super(context,adItem);
  }


  public void setTitle(String title) {
    mTitle = title;
  }

  public void setDesc(String desc) {
    mDesc = desc;
  }

  public void setPackageName(String packageName) {
    mPackageName = packageName;
  }

  /**
   * Appends to mImageList without clearing it, so repeated calls add to what is already there.
   */
  public void addImages(List<String> images) {
    this.mImageList.addAll(images);
  }

  public void addImage(String image) {
    this.mImageList.add(image);
  }

  public void setIconUrl(String url) {
    this.mIconUrl = url;
  }

  public void setMediaView(View view) {
    this.mediaView = view;
  }

  /**
   * Keeps the map reference as given, so getExtInfo returns that same map object.
   */
  public void setExtInfo(HashMap map) {
    this.extInfo = map;
  }

  /**
   * Returns the AdItem held in the inherited mADParam field.
   */
  public AdItem getAdParams() {
    return mADParam;
  }


  @Override
  public String getTitle() {
    return mTitle;
  }

  public void setLogoBitmap(Bitmap bitmap) {
    this.mLogoBitmap = bitmap;
  }

  @Override
  public String getDesc() {
    return mDesc;
  }

  public void setButtonText(String text) {
    this.mButtonText = text;
  }

  @Override
  public String getButtonText() {
    return mButtonText;
  }

  /**
   * An untyped payload that getData returns unchanged, so the caller must cast it.
   */
  public void setData(Object data) {
    this.data = data;
  }

  public Object getData() {
    return data;
  }

  public String getPackageName() {
    return mPackageName;
  }

  public MediaListener getMediaListener() {
    return mMediaListener;
  }

  @Override
  public View getMediaView() {
    return mediaView;
  }

  public void setRenderType(String type) {
    this.renderType = type;
  }

  public AdListener getDownloadListener() {
    return mDownloadListener;
  }

  /**
   * Each callback setter replaces any listener set before; only one is held per kind.
   */
  public void setRegisterViewListener(ExposureCallback registerViewListener) {
    this.mRegisterViewListener = registerViewListener;
  }

  public void setRegisterViewClickListener(ClickCallback registerViewClickListener) {
    this.mRegisterViewClickListener = registerViewClickListener;
  }

  public void setRegisterListener(AdRegisterCallback listener) {
    mRegisterListener = listener;
  }

  public HashMap getExtInfo() {
    return extInfo;
  }




}
