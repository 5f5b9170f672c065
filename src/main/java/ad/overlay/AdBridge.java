/*
 * Routes ad load results and ad lifecycle events to registered listeners. Keys are first passed
 * through NativeCore.ruLezbVGxtKxvUNd, and an empty result counts as a failure. Load calls go to
 * AdManager.loadAD, whose negative return codes become AdErrorInfo objects. On success the
 * listener is stored under the transformed key in adListeners. openAd stores the caller's listener
 * by item id and starts the item through AdManager2. The show, dismiss, hide, release and error
 * notifications then find that listener by id first and by key second, and releaseAd drops the id
 * entry again.
 */
package ad.overlay;

import android.text.TextUtils;

import app.ads.common.config.state.AdConfig;
import app.assets.config.AppLog2;
import app.ads.common.util.singleton.SingletonBase;
import ads.nativead.view.AdActionIds;
import app.codec.format.util.LogText;
import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;
import com.velraria.NativeCore;

import java.util.HashMap;

public class AdBridge extends SingletonBase {
    /**
     * Returns the one instance that SingletonBase.getInstance keeps for this class, so every
     * caller shares the three listener maps below.
     */
    public static AdBridge getBridge() {
        return (AdBridge) SingletonBase.getInstance(AdBridge.class);
    }

    /**
     * Load-level callbacks. In both load methods, every onLoadFail is followed directly by
     * onAdFinished.
     */
    public interface AdListener {
        void onAdLoaded();
        void onLoadFail(AdErrorInfo error);
        void onAdFinished();
        void onAdError(AdItem item, AdErrorInfo error);
        void onAdClicked(AdItem item);
    }
    
    /**
     * Item-level callbacks. showAd fires onItemShow, dismissAd fires onItemLoaded, hideAd fires
     * onItemOpen, releaseAd fires onItemClose, notifyItemError fires onItemError, and openAd fires
     * onItemFail.
     */
    public interface ItemListener {
         void onItemLoaded(AdItem item);
         void onItemError(AdItem item, AdErrorInfo error);
         void onItemFail(AdErrorInfo error);
         void onItemOpen(AdItem item);
         void onItemClose(AdItem item);
         void onItemShow(AdItem item);
    }

    /**
     * Keyed by the transformed key. Entries come from registerAdListener and from successful
     * loads, and a later put for the same key replaces the earlier listener.
     */
    private final HashMap<String, AdListener> adListeners = new HashMap<>();
    private final HashMap<String, ItemListener> itemListeners = new HashMap<>();
    /**
     * Keyed by item id and checked before itemListeners. Entries are added by registerIdListener
     * and openAd and removed only by releaseAd.
     */
    private final HashMap<Integer, ItemListener> idListeners = new HashMap<>();

    /**
     * An empty transformed key means the listener is silently dropped, with no callback.
     */
    public void registerAdListener(String key, AdListener listener) {
        key = NativeCore.ruLezbVGxtKxvUNd(key);
        if (!TextUtils.isEmpty(key)) {
            adListeners.put(key, listener);
        }
    }

    public void registerItemListener(String key, ItemListener listener) {
        key = NativeCore.ruLezbVGxtKxvUNd(key);
        if (!TextUtils.isEmpty(key)) {
            itemListeners.put(key, listener);
        }
    }

    /**
     * A null item is ignored. Registering again for the same id replaces the earlier listener.
     */
    public void registerIdListener(AdItem item, ItemListener listener) {
        if (item != null) {
            idListeners.put(item.getId(), listener);
        }
    }

    private void removeIdListener(AdItem item) {
        if (item != null && idListeners.size() > 0) {
            idListeners.remove(Integer.valueOf(item.getId()));
        }
    }

    /**
     * The guard tests getKeyName but the lookup uses getKey, so a match needs getKey to equal the
     * transformed key the listener was stored under.
     */
    private AdListener findAdListener(AdItem item) {
        if (item != null && !TextUtils.isEmpty(item.getKeyName())) {
            return adListeners.get(item.getKey());
        }
        return null;
    }

    /**
     * Returns null for a null item, or when there is no id entry and the key name is empty or
     * itemListeners is empty.
     */
    private ItemListener findItemListener(AdItem item) {
        if (item != null) {
            // listeners registered for a single item take precedence over key listeners
            if (idListeners.size() > 0 && idListeners.containsKey(item.getId())) {
                return idListeners.get( item.getId());
            }

            if (itemListeners.size() > 0 && !TextUtils.isEmpty(item.getKeyName())) {
                return itemListeners.get(item.getKey());
            }
        }
        return null;
    }

    /**
     * Loads with no listener, so failures are only logged and nothing is stored in adListeners.
     */
    public void loadAd(String orgKey) {
        loadAdWithListener(orgKey, null);
    }

    /**
     * Same flow as loadAdWithListener, except that the width and height are passed on to
     * AdManager.loadAD.
     */
    public void loadAdWithSize(String orgKey, AdListener listener, int width, int height) {
        String transKey = NativeCore.ruLezbVGxtKxvUNd(orgKey);
        StringBuilder builder = new StringBuilder();
        String keyMessage = LogText.appendDecoded(new byte[]{}, 142, builder, transKey);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 181), keyMessage);
        // An empty transformed key fails at once and never reaches AdManager.
        if (TextUtils.isEmpty(transKey)) {
            if (listener != null) {
                listener.onLoadFail(new AdErrorInfo(StringDecodeKt.decodeString(new byte[]{}, 130), StringDecodeKt.decodeString(new byte[]{}, 149), "", ""));
                listener.onAdFinished();
            }
        } else {
            // The untransformed orgKey is passed on, while only the transformed key is used for
            // the map.
            int ec = AdManager.getInstance().loadAD(orgKey, width, height);
            StringBuilder codeBuilder = new StringBuilder();
            String codeMessage = LogText.appendDecodedInt(new byte[]{}, 15, codeBuilder, ec);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 7), codeMessage);
            // Codes -1 to -5 each map to a fixed error pair. Any other negative code keeps its
            // number, so -7 gives AdErrorInfo("-7", "", "", "").
            if (ec < 0) {
                AdErrorInfo error;
                if (ec == -1) {
                    error = new AdErrorInfo(StringDecodeKt.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 235), "", "");
                } else if (ec == -2) {
                    error = new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 89), "", "");
                } else if (ec == -3) {
                    error = new AdErrorInfo(StringDecodeKt.decodeString(new byte[]{}, 19), StringDecodeKt.decodeString(new byte[]{}, 72), "", "");
                } else if (ec == -4) {
                    error = new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 237), NativeStringDecoder.decodeString(new byte[]{}, 251), "", "");
                } else if (ec == -5) {
                    error = new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 105), StringDecodeKt.decodeString(new byte[]{}, 130), "", "");
                } else {
                    error = new AdErrorInfo("" + ec, "", "", "");
                }

                AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 14), NativeStringDecoder.decodeString(new byte[]{}, 168) + error.toJson());
                if (listener != null) {
                    listener.onLoadFail(error);
                    listener.onAdFinished();
                }
            } else {
                // Zero or a positive code counts as success. The listener is stored before
                // onAdLoaded, so notifications raised during that callback can already find it.
                if (listener != null) {
                    adListeners.put(transKey, listener);
                    listener.onAdLoaded();
                }
            }
        }
    }

    public void loadAdWithListener(String orgKey, AdListener listener) {
        String transKey = NativeCore.ruLezbVGxtKxvUNd(orgKey);
        StringBuilder builder = new StringBuilder();
        String keyMessage = LogText.appendDecodedText(new byte[]{}, 88, builder, transKey);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 237), keyMessage);
        if (TextUtils.isEmpty(transKey)) {
            if (listener != null) {
                listener.onLoadFail(new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 48), NativeStringDecoder.decodeString(new byte[]{}, 232), "", ""));
                listener.onAdFinished();
            }
        } else {
            // The untransformed key goes to AdManager, and a negative result takes the error
            // branch below.
            int ec = AdManager.getInstance().loadAD(orgKey);
            StringBuilder codeBuilder = new StringBuilder();
            String codeMessage = LogText.appendDecodedNumber(new byte[]{}, 174, codeBuilder, ec);
            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 228), codeMessage);
            if (ec < 0) {
                AdErrorInfo error;
                if (ec == -1) {
                    error = new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 37), StringDecodeKt.decodeString(new byte[]{}, 229), "", "");
                } else if (ec == -2) {
                    error = new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 69), NativeStringDecoder.decodeString(new byte[]{}, 164), "", "");
                } else if (ec == -3) {
                    error = new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 221), NativeStringDecoder.decodeString(new byte[]{}, 120), "", "");
                } else if (ec == -4) {
                    error = new AdErrorInfo(StringDecodeKt.decodeString(new byte[]{}, 79), NativeStringDecoder.decodeString(new byte[]{}, 165), "", "");
                } else if (ec == -5) {
                    error = new AdErrorInfo(StringDecodeKt.decodeString(new byte[]{}, 104), NativeStringDecoder.decodeString(new byte[]{}, 61), "", "");
                } else {
                    error = new AdErrorInfo("" + ec, "", "", "");
                }
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 145), NativeStringDecoder.decodeString(new byte[]{}, 208) + error.toJson());
                if (listener != null) {
                    listener.onLoadFail(error);
                    listener.onAdFinished();
                }
            } else {
                if (listener != null) {
                    adListeners.put(transKey, listener);
                    listener.onAdLoaded();
                }
            }
        }
    }

    /**
     * Does nothing when no listener matches the item's getKey value.
     */
    public void notifyAdError(AdItem item, AdErrorInfo error) {
        AdListener listener = findAdListener(item);
        if (listener != null) {
            listener.onAdError(item, error);
        }
    }

    public void notifyAdClick(AdItem item) {
        AdListener listener = findAdListener(item);
        if (listener != null) {
            listener.onAdClicked(item);
        }
    }

    /**
     * Looks up adName directly, without transforming it, so the caller must pass the same
     * transformed form that the loads stored.
     */
    public void notifyAdReady(String adName) {
        AdListener listener = adListeners.get(adName);
        if (listener != null) {
            listener.onAdFinished();
        }
    }

    public void notifyItemError(AdItem item, AdErrorInfo error) {
        ItemListener listener = findItemListener(item);
        if (listener != null) {
            listener.onItemError(item, error);
        }
    }

    /**
     * Both this and isADReady pass the key to AdManager as given, without transforming it.
     */
    public AdItem getReadyParam(String orgKeyName) {
        return AdManager.getInstance().getReadyParam(orgKeyName);
    }

    public boolean isADReady(String orgKeyName) {
        return AdManager.getInstance().isADReady(orgKeyName);
    }

    /**
     * Uses a different NativeCore method from the one applied when registering and loading.
     */
    public String transformKey(String org) {
        return NativeCore.dxJiEVUwmmcLjpPdfi(org);
    }

    // the native calls are only made while the config allows them
    public void notifyNative(String value) {
        if (AdConfig.getInstance().isNativeEnabled()) {
            NativeCore.LmVlHeHqvc(value);
        }
    }

    /**
     * When the config disables native calls this returns false without calling NativeCore, so a
     * disabled config and a false check look the same.
     */
    public boolean checkNative(String value) {
        if (AdConfig.getInstance().isNativeEnabled()) {
            return NativeCore.VjtZMJ(value);
        }
        return false;
    }
    
    /**
     * The first log line is written even when no listener is found. The second is written only
     * before onItemShow.
     */
    public void showAd(AdItem item) {
        ItemListener listener = findItemListener(item);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 138) , StringDecodeKt.decodeString(new byte[]{}, 195));
        if (listener != null) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 120), StringDecodeKt.decodeString(new byte[]{}, 60));
            listener.onItemShow(item);
        }
    }

    public void dismissAd(AdItem item) {
        ItemListener listener = findItemListener(item);
        if (listener != null) {
            listener.onItemLoaded(item);
        }
    }


    public void hideAd(AdItem item) {
        ItemListener listener = findItemListener(item);
        if (listener != null) {
            listener.onItemOpen(item);
        }
    }
    
    /**
     * The log line reports the size of itemListeners, not of idListeners.
     */
    public void releaseAd(AdItem item) {
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 214) 
            , NativeStringDecoder.decodeString(new byte[]{}, 7) + itemListeners.size());
        ItemListener listener = findItemListener(item);
        if (listener != null) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 38), StringDecodeKt.decodeString(new byte[]{}, 180));
            listener.onItemClose(item);
            // Only the id entry is removed, so listeners registered by key stay in place across
            // releases.
            removeIdListener(item);
        }
    }

    /**
     * Both getters hand straight off to the shared AdManager2 instance and return its result
     * unchanged.
     */
    public AdActionIds getAdItem(AdItem item) {
        return AdManager2.getDefault().buildAdSource(item);
    }

    public AdActionIds getAdItemInfo(String adType) {
        return AdManager2.getDefault().requestAd(adType);
    }

    /**
     * A null item is ignored, and anything else is handed to AdManager2.closeAd.
     */
    public void storeAd(AdItem item) {
        if (item != null) {
            AdManager2.getDefault().closeAd(item);
        }
    }

    /**
     * Registers the listener under the item's id and hands the item to AdManager2.startAd.
     * Failures are reported through onItemFail and never thrown.
     */
    public void openAd(String orgKey, AdItem adItem, AdHost reqData, ItemListener listener) {
        String key = NativeCore.ruLezbVGxtKxvUNd(orgKey);
        StringBuilder builder = new StringBuilder();
        String keyMessage = LogText.appendDecoded(new byte[]{}, 187, builder, key);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 93), keyMessage);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 135), StringDecodeKt.decodeString(new byte[]{}, 96) + listener);
        // An empty key returns before anything is registered, so no id entry is left behind.
        if (TextUtils.isEmpty(key)) {
            if (listener != null) {
                listener.onItemFail(new AdErrorInfo(StringDecodeKt.decodeString(new byte[]{}, 246), StringDecodeKt.decodeString(new byte[]{}, 54), "", ""));
            }
            return;
        }
        if (adItem != null) {
            if (listener != null) {
                // Stored before startAd, so events raised for this id during start can reach this
                // listener in preference to any key listener.
                idListeners.put(adItem.getId(), listener);
            }

            // The key must contain the separator string. indexOf returns -1 otherwise, and
            // substring then throws StringIndexOutOfBoundsException; when present, only the part
            // before its first occurrence is kept.
            String adKeyName = key.substring(0, key.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 163)));
            StringBuilder nameBuilder = new StringBuilder();
            String nameMessage = LogText.appendDecoded(new byte[]{}, 56, nameBuilder, adKeyName);
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 249), nameMessage);

            // If AdManager2 already holds an item with the same id and a non-empty name, that name
            // and one of its extras are copied onto this item.
            AdItem allAdItem = AdManager2.getDefault().findById(adItem.getId());
            if (allAdItem != null && !allAdItem.getAdName().isEmpty()) {
                adItem.setAdName(allAdItem.getAdName());
                String adName = allAdItem.getExtra(NativeStringDecoder.decodeString(new byte[]{}, 215));
               adItem.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 152), adName);
            }
            
            // Falls back to the key prefix for the name only when no stored name was copied.
            if (adItem.getAdName().isEmpty()) {
                adItem.setAdName(adKeyName);
                adItem.putExtra(StringDecodeKt.decodeString(new byte[]{}, 117), adKeyName);
            }
            // The untransformed orgKey is stored on the item, not the transformed key used for
            // lookups.
            adItem.setOrgKey(orgKey);
            AdManager2.getDefault().startAd(adItem, reqData);

        } else {
            if (listener != null) {
                listener.onItemFail(new AdErrorInfo(NativeStringDecoder.decodeString(new byte[]{}, 75), NativeStringDecoder.decodeString(new byte[]{}, 175), "", ""));
            }
        }
    }
}
