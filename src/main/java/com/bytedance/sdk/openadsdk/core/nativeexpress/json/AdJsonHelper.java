/*
 * Turns an ad model into the nested org.json objects used to request and show express ad
 * templates, and reads extra key-value items back out of the model. buildRequestJson is the
 * top-level builder: it starts from the model's own JSON and nests session data, extra text info,
 * the base object from buildBaseJson, caller-supplied size objects and screen metrics.
 * buildDisplayJson reuses buildBaseJson for a display payload together with template file paths,
 * and filterJsonFields can trim a result to a whitelist of keys. All methods are static and keep
 * no state; configuration is read from static helpers and SdkContext at call time. Builders differ
 * on failure: some return null, others return whatever was filled in before the error.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.component.adexpress.cache.OfflineResourceCache;
import com.bytedance.sdk.component.adexpress.model.CreativeEntry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.config.VideoConfigHelper;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdConfig3;
import com.bytedance.sdk.openadsdk.core.config.AdExpressConfig;
import com.bytedance.sdk.openadsdk.core.config.AdExtraItem;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdTemplateInfo;
import com.bytedance.sdk.openadsdk.core.config.AdValidator;
import com.bytedance.sdk.openadsdk.core.config.FeedConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayInfo;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCacheManager;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告JSON构建工具 - 负责构建广告请求/展示的JSON数据
 */
public class AdJsonHelper {

    /**
     * Returns null rather than an empty map when the model is null or has no extra items. Null
     * items are skipped, and when two items share a key the later one wins because put overwrites.
     * The map can therefore differ from getExtraValue, which returns the first match.
     */
    public static Map<String, String> buildExtraMap(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        Map<String, String> map = null;
        List<AdExtraItem> extraItems = adModel.getExtraItems();
        if (extraItems != null && extraItems.size() > 0) {
            map = new HashMap<>();
            for (AdExtraItem extraItem : extraItems) {
                if (extraItem == null) {
                    continue;
                }
                map.put(extraItem.getKey(), extraItem.getValue());
            }
        }
        return map;
    }

    /**
     * True only when the loop count is exactly 2; a null model gives false without reaching
     * AdConfig2.
     */
    public static boolean isSpecialType(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return AdConfig2.getLoopCount(adModel) == 2;
    }

    /**
     * Ad info is fetched twice, once for the null check and once for the id. Missing ad info
     * yields null, and present ad info may still return a null id.
     */
    public static String getTemplateId(AdModel adModel) {
        if (AdExpressConfig.getAdInfo(adModel) == null) {
            return null;
        }
        return AdExpressConfig.getAdInfo(adModel).getTemplateId();
    }

    /**
     * 构建基础JSON数据，出错时返回null
     */
    public static JSONObject buildBaseJson(AdModel adModel) {
        // Every put sits in one try block, so any exception discards the whole object and the
        // method returns null. A null model fails on the first put in this way.
        JSONObject jsonObject = new JSONObject();
        try {
            // ===== 基础标识信息 =====
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 206), adModel.getAdId());
            if (adModel.getAdSlot() != null) {
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 105), adModel.getAdSlot().getId());
            }
            
            // ===== 额外参数构建 =====
            JSONArray extraArray = new JSONArray();
            // Unlike buildExtraMap, null items are not skipped here: a null element throws at
            // getType and the whole method returns null. The array is written even when the model
            // has no items, as an empty array.
            if (adModel.getExtraItems() != null) {
                for (int i = 0; i < adModel.getExtraItems().size(); i++) {
                    AdExtraItem extraItem = adModel.getExtraItems().get(i);
                    JSONObject itemJson = new JSONObject();
                    itemJson.put(StringDecodeKt.decode(new byte[]{}, 244), extraItem.getType());
                    itemJson.put(StringDecodeKt.decode(new byte[]{}, 138), extraItem.getLabel());
                    itemJson.put(StringDecodeKt.decode(new byte[]{}, 83), extraItem.getKey());
                    itemJson.put(NativeStringDecoder.decode(new byte[]{}, 104), extraItem.getValue());
                    extraArray.put(itemJson);
                }
            }
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 14), extraArray);
            
            // ===== 广告类型信息 =====
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 135), adModel.getCreativeType());
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 217), adModel.getSourceTag());
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 70), isSpecialType(adModel));
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 59), adModel.getDisplayMode());
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 10), adModel.getSlotType());
            
            // ===== 会话信息 =====
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 192), adModel.getSessionId());
            
            // ===== 尺寸信息 =====
            if (adModel.getSize() != null) {
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 134), adModel.getSize().getWidth());
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 2), adModel.getSize().getHeight());
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 214), adModel.getSize().getRatio());
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 141), adModel.getSize().getOrientation());
            }
            
            // ===== 视频广告信息 =====
            if (VideoPlayInfo.getOrCreatePrimaryVideo(adModel) != null) {
                // The branch is gated on the primary video lookup, but the JSON itself comes from
                // getVideoModel, a separate lookup.
                JSONObject videoJson = VideoPlayInfo.getVideoModel(adModel).toJson();
                // 广告模式为2且时长超过60时按60写入
                if (adModel.getAdMode() == 2 && VideoPlayInfo.getVideoDuration(adModel) > 60.0) {
                    videoJson.put(NativeStringDecoder.decode(new byte[]{}, 10), 60);
                }
                // 满足条件时写入视频宽高
                if (VideoConfigHelper.isVideoEnabled(adModel)) {
                    int[] videoSize = VideoPlayInfo.getVideoSize(adModel);
                    // Both entries are written only if the array holds at least two values and
                    // isNoCustomSize is false; index 0 goes first, then index 1. A one-element
                    // array skips both.
                    if (videoSize != null && videoSize.length >= 2 && !VideoConfigHelper.isNoCustomSize(adModel)) {
                        videoJson.put(NativeStringDecoder.decode(new byte[]{}, 137), videoSize[0]);
                        videoJson.put(StringDecodeKt.decode(new byte[]{}, 142), videoSize[1]);
                    }
                }
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 252), videoJson);
            }
            
            // ===== 预加载配置 =====
            if (AdSettings.isPreloadAllowed(adModel)) {
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 140), AdSettings.getIntervalSeconds(adModel));
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 149), 1);
            }
            
            // ===== 缓存配置 =====
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 62), AdSettings.isCacheEnabled(adModel));
            
            // ===== 模板URL =====
            if (AdExpressConfig.getAdInfo(adModel) != null) {
                String templateUrl = AdExpressConfig.getAdInfo(adModel).getTemplateUrl();
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 9), templateUrl);
            }
            
            // buildDeviceJson never returns null, so this nested entry is always present, though
            // it may be empty.
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 40), buildDeviceJson(adModel));
            
            // Runs after the earlier puts on the same object, so any key the tracking handler
            // writes replaces an entry of the same name set above.
            applyTrackingConfig(adModel, jsonObject);
            
            // ===== 直播广告配置 =====
            if (LiveAdManager.getInstance().isLiveAd(adModel)) {
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 21), 2);
            } else {
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 42), 1);
            }
            
            // ===== 包和时间信息 =====
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 222), adModel.getAppPackage());
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 183), adModel.getCreateTime());
        } catch (Exception e) {
            // Returning null rather than a partial object signals failure to callers.
            // buildRequestJson and buildDisplayJson pass this result straight into put, which then
            // omits the entry.
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * 构建Feed配置JSON，不满足上报条件时返回空对象
     */
    private static JSONObject buildDeviceJson(AdModel adModel) {
        // Always returns an object, never null. A null model, or one that
        // AdMetricsHelper.canReport rejects, gets an empty object. An exception midway is
        // swallowed, leaving the entries added before it.
        JSONObject jsonObject = new JSONObject();
        if (adModel == null) {
            return jsonObject;
        }
        if (!AdMetricsHelper.canReport(adModel)) {
            return jsonObject;
        }
        try {
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 157), FeedConfig.getTimeout(adModel));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 232), FeedConfig.getTitle(adModel));
            // 仅写入大于0的值
            if (FeedConfig.getMinCount(adModel) > 0) {
                jsonObject.put(StringDecodeKt.decode(new byte[]{}, 26), FeedConfig.getMinCount(adModel));
            }
            if (FeedConfig.getMaxCount(adModel) > 0) {
                jsonObject.put(StringDecodeKt.decode(new byte[]{}, 149), FeedConfig.getMaxCount(adModel));
            }
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 228), FeedConfig.getSubtitle(adModel));
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 122), FeedConfig.getDescription(adModel));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 197), FeedConfig.getUrl(adModel));
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 80), FeedConfig.getIconUrl(adModel));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 140), FeedConfig.getDelay(adModel));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 185), FeedConfig.getLimit(adModel));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 241), FeedConfig.getRetryCount(adModel));
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 1), FeedConfig.getIntervalSeconds(adModel));
        } catch (Exception e) {
            
        }
        return jsonObject;
    }

    /**
     * 构建尺寸JSON，出错时返回null
     */
    public static JSONObject buildSizeJson(float width, float height, boolean autoSize) {
        // Width and height are widened to double by put. A NaN or infinite value makes org.json
        // throw, and the method logs it and returns null. The auto-size flag is added only when
        // true, so false leaves it absent rather than written as false.
        JSONObject sizeJson = new JSONObject();
        try {
            sizeJson.put(NativeStringDecoder.decode(new byte[]{}, 251), width);
            sizeJson.put(StringDecodeKt.decode(new byte[]{}, 135), height);
            if (autoSize) {
                sizeJson.put(StringDecodeKt.decode(new byte[]{}, 166), true);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
        return sizeJson;
    }

    /**
     * 构建扩展信息JSON，空值不写入
     */
    private static JSONObject buildExtraInfoJson(AdModel adModel) {
        // Only JSONException is caught, so a null model throws a NullPointerException out to the
        // caller. Null and empty texts are skipped by TextUtils.isEmpty, so the result may be an
        // empty object but is never null.
        JSONObject jsonObject = new JSONObject();
        try {
            // ===== 标题文本 =====
            String titleText = adModel.getTitleText();
            if (!TextUtils.isEmpty(titleText)) {
                jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 240), titleText);
            }
            
            // ===== 描述文本 =====
            String descriptionText = adModel.getDescriptionText();
            if (!TextUtils.isEmpty(descriptionText)) {
                jsonObject.put(StringDecodeKt.decode(new byte[]{}, 184), descriptionText);
            }
            
            // ===== 应用名称 =====
            String appName = AdRouteUtils.getAppName(adModel);
            if (!TextUtils.isEmpty(appName)) {
                jsonObject.put(StringDecodeKt.decode(new byte[]{}, 138), appName);
            }
            
            // ===== 反馈配置 =====
            if (AdConfig3.isFeedbackEnabled(adModel)) {
                jsonObject.put(StringDecodeKt.decode(new byte[]{}, 236), AdConfig3.getFeedbackType(adModel));
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return jsonObject;
    }

    /**
     * 构建视图尺寸JSON，视图为空或出错时返回null
     */
    public static JSONObject buildViewSizeJson(View view) {
        // The null check comes after allocation; a null view gives null. A view that has not been
        // laid out yet reports 0 for width and height, so the entries hold converted zeros rather
        // than signalling an error.
        JSONObject jsonObject = new JSONObject();
        if (view == null) {
            return null;
        }
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            // Conversion uses the SDK context passed to the helper, not the view's own context.
            Context context = SdkContext.getContext();
            float widthDp = ScreenUtils2.pxToDpByDensity(context, width) * 1.0F;
            float heightDp = ScreenUtils2.pxToDpByDensity(context, height) * 1.0F;
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 13), widthDp);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 146), heightDp);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
        return jsonObject;
    }

    /**
     * 获取模板JSON数据
     * 优先从模型中获取，如果没有则从缓存中获取
     */
    public static JSONObject getTemplateJson(AdModel adModel) {
        // Inline JSON takes priority, and the cache is asked only when that string is empty. If
        // the inline string is non-empty but not valid JSON, the parse exception is logged and
        // null is returned without falling back to the cache.
        AdTemplateInfo templateInfo = AdExpressConfig.getTemplateModel(adModel);
        if (templateInfo != null) {
            String jsonString = templateInfo.getJson();
            try {
                // 如果模板信息中已包含JSON，直接返回
                if (!TextUtils.isEmpty(jsonString)) {
                    return new JSONObject(jsonString);
                }
                // 否则从缓存中获取模板内容
                String cachedContent = NativeExpressCacheManager.getInstance()
                        .getCachedContent(StringDecodeKt.decode(new byte[]{}, 56),
                                templateInfo.getKeyName(), templateInfo.getVersionCode());
                if (!TextUtils.isEmpty(cachedContent)) {
                    return new JSONObject(cachedContent);
                } else {
                    // A cache miss logs a warning and falls through to the null return.
                    LogUtils.w(StringDecodeKt.decode(new byte[]{}, 239),
                            StringDecodeKt.decode(new byte[]{}, 139));
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return null;
    }

    /**
     * 构建请求JSON - 整合所有信息生成最终的广告请求JSON
     */
    public static JSONObject buildRequestJson(AdModel adModel, JSONObject sizeJson, 
                                             JSONObject viewSizeJson, boolean isExpress) {
        // toJson runs outside the try block, so a null model or a failure there reaches the
        // caller. After that point an exception is only logged and the partly filled object is
        // returned, unlike buildBaseJson, which returns null.
        JSONObject jsonObject = adModel.toJson();
        try {
            // ===== 会话信息 =====
            JSONObject sessionJson = AdSession.buildSessionInfo(adModel, null);
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 156), sessionJson);
            
            // ===== 额外信息 =====
            JSONObject extraJson = buildExtraInfoJson(adModel);
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 95), extraJson);
            
            // ===== 扩展数据 =====
            JSONObject sessionExtraJson = new JSONObject();
            // The session helper fills the fresh object first; the constant entry is then added
            // alongside whatever it wrote.
            AdSession.fillSessionInfo(sessionExtraJson);
            sessionExtraJson.put(NativeStringDecoder.decode(new byte[]{}, 170),
                    NativeStringDecoder.decode(new byte[]{}, 147));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 13), sessionExtraJson);
            
            // ===== 基础信息 =====
            JSONObject baseJson = buildBaseJson(adModel);
            // A null result from buildBaseJson makes put remove the key, so a failed base build
            // shows up as a missing entry rather than an exception.
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 249), baseJson);
            
            // ===== 尺寸信息 =====
            if (viewSizeJson != null) {
                jsonObject.put(StringDecodeKt.decode(new byte[]{}, 189), viewSizeJson);
            }
            if (sizeJson != null) {
                jsonObject.put(StringDecodeKt.decode(new byte[]{}, 237), sizeJson);
            }
            
            // ===== 设备信息 =====
            JSONObject deviceJson = new JSONObject();
            JSONObject screenSizeJson = new JSONObject();
            Context context = SdkContext.getContext();
            // Screen width and height are read in pixels from the SDK context and converted to dp
            // with that same context.
            screenSizeJson.put(NativeStringDecoder.decode(new byte[]{}, 196),
                    ScreenUtils2.pxToDpByDensity(context, ScreenUtils2.getScreenWidth(context)));
            screenSizeJson.put(StringDecodeKt.decode(new byte[]{}, 188),
                    ScreenUtils2.pxToDpByDensity(context, ScreenUtils2.getScreenHeight(context)));
            deviceJson.put(NativeStringDecoder.decode(new byte[]{}, 69), screenSizeJson);
            // The same sizeJson instance is nested here and at the top level above, so a later
            // change to it shows up in both places. When it is null, put removes this key too.
            deviceJson.put(NativeStringDecoder.decode(new byte[]{}, 17), sizeJson);
            deviceJson.put(NativeStringDecoder.decode(new byte[]{}, 191),
                    StringDecodeKt.decode(new byte[]{}, 201));
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 109), deviceJson);
            
            // ===== 调试模式 =====
            boolean debug = isExpress && SdkContext.getSettings().isDebugEnabled();
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 127), debug);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return jsonObject;
    }

    /**
     * 构建展示JSON，出错时返回null
     */
    public static JSONObject buildDisplayJson(float width, float height, boolean autoSize, AdModel adModel) {
        // Any exception returns null. With a null model, the getDisplayData call throws at the
        // latest, so the method returns null.
        JSONObject jsonObject = new JSONObject();
        try {
            // ===== 类型标识 =====
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 231),
                    StringDecodeKt.decode(new byte[]{}, 60));
            
            // ===== 尺寸信息 =====
            JSONObject sizeJson = new JSONObject();
            // With screen adaptation on, each dimension is first converted to pixels with the
            // app's display density, then back to dp with the system density from
            // Resources.getSystem. With adaptation off, the caller's values are written unchanged.
            if (SdkContext.getSettings().isScreenAdaptEnabled()) {
                // 按应用与系统密度换算尺寸
                float displayDensity = SdkContext.getContext().getResources().getDisplayMetrics().density;
                float systemDensity = Resources.getSystem().getDisplayMetrics().density;
                sizeJson.put(NativeStringDecoder.decode(new byte[]{}, 69),
                        ScreenUtils2.pxToDpWithDensity(systemDensity,
                        ScreenUtils2.dpToPxWithDensity(displayDensity, width)));
                sizeJson.put(StringDecodeKt.decode(new byte[]{}, 69),
                        ScreenUtils2.pxToDpWithDensity(systemDensity,
                        ScreenUtils2.dpToPxWithDensity(displayDensity, height)));
            } else {
                sizeJson.put(StringDecodeKt.decode(new byte[]{}, 132), width);
                sizeJson.put(NativeStringDecoder.decode(new byte[]{}, 114), height);
            }
            // As in buildSizeJson, the auto-size flag appears only when true.
            if (autoSize) {
                sizeJson.put(StringDecodeKt.decode(new byte[]{}, 44), true);
            }
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 240), sizeJson);
            
            // ===== 渲染信息 =====
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 179), buildBaseJson(adModel));
            
            // ===== 模板路径 =====
            String filePath = null;
            String dirPath = null;
            if (AdExpressConfig.getAdInfo(adModel) != null) {
                filePath = AdExpressConfig.getAdInfo(adModel).getFilePath();
                dirPath = AdExpressConfig.getAdInfo(adModel).getDirPath();
            }
            // 从离线资源缓存中获取路径作为备用
            if (TextUtils.isEmpty(filePath)) {
                CreativeEntry entry = AdExpressConfig.getAdInfo(adModel) != null ? 
                    OfflineResourceCache.getEntry(AdExpressConfig.getAdInfo(adModel).getTemplateId()) : null;
                filePath = entry != null ? entry.getFilePath() : null;
            }
            jsonObject.put(StringDecodeKt.decode(new byte[]{}, 207), filePath);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 207), dirPath);
            jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 38), adModel.getDisplayData());
        } catch (Exception e) {
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * 过滤JSON字段 - 根据指定字段列表过滤JSON对象
     * 只保留指定的字段及若干固定字段
     */
    public static JSONObject filterJsonFields(JSONObject json, JSONObject filterJson) {
        // A null filter returns the input object itself, not a copy, so later changes to the
        // result also change the input. A null input with a filter gives a new empty object.
        if (filterJson == null) {
            return json;
        }
        JSONObject result = new JSONObject();
        if (json == null) {
            return result;
        }
        try {
            // A missing or empty whitelist array, or any exception, returns the input object
            // unchanged. For example, a whitelist of a and b against an input holding only a
            // copies a, skips b, then adds the fixed fields.
            JSONArray ja = filterJson.optJSONArray(StringDecodeKt.decode(new byte[]{}, 155));
            if (ja != null && ja.length() > 0) {
                // 只保留指定的字段
                for (int i = 0; i < ja.length(); i++) {
                    String key = ja.optString(i);
                    if (json.has(key)) {
                        result.put(key, json.opt(key));
                    }
                }
                // 固定字段始终保留
                result.put(StringDecodeKt.decode(new byte[]{}, 187),
                        json.opt(StringDecodeKt.decode(new byte[]{}, 123)));
                result.put(StringDecodeKt.decode(new byte[]{}, 236),
                        json.opt(NativeStringDecoder.decode(new byte[]{}, 82)));
                result.put(NativeStringDecoder.decode(new byte[]{}, 36),
                        json.opt(StringDecodeKt.decode(new byte[]{}, 26)));
                result.put(StringDecodeKt.decode(new byte[]{}, 254),
                        json.opt(StringDecodeKt.decode(new byte[]{}, 104)));
                result.put(StringDecodeKt.decode(new byte[]{}, 44),
                        json.opt(NativeStringDecoder.decode(new byte[]{}, 68)));
            } else {
                // 如果没有指定字段列表，返回原JSON
                result = json;
            }
        } catch (Exception e) {
            result = json;
        }
        return result;
    }

    /**
     * 类型为7且校验通过时，由广告模型写入追踪配置
     */
    private static void applyTrackingConfig(AdModel adModel, JSONObject jsonObject) {
        // Writes into the caller's object in place and returns nothing. Both gates must pass: the
        // ad type must be exactly 7 and AdValidator must accept the model; otherwise the object is
        // left untouched.
        int adType = AdRouteUtils.getAdType(adModel);
        if (adType != 7) {
            return;
        }
        if (!AdValidator.isValid(adModel)) {
            return;
        }
        adModel.getExtraHandler().applyTo(jsonObject);
    }

    /*-----------------------------------------辅助方法-----------------------------------------*/

    /**
     * 获取指定key的额外参数值
     *
     * @param adModel 广告模型
     * @param key 要查找的参数键
     * @return 参数值，如果未找到则返回null
     */
    public static String getExtraValue(AdModel adModel, String key) {
        // Scans in list order, skips null items and returns the value of the first item whose key
        // matches. TextUtils.equals treats two nulls as equal, so a null key matches the first
        // item with a null key. A match with a null value and no match at all both return null, so
        // callers cannot tell them apart.
        if (adModel == null){
            return null;
        }
        List<AdExtraItem> extraItems = adModel.getExtraItems();
        if (extraItems != null && extraItems.size() > 0) {
            for (AdExtraItem item : extraItems) {
                if (item == null) {
                    continue;
                }
                if (TextUtils.equals(key, item.getKey())) {
                    return item.getValue();
                }
            }
        }
        return null;
    }

}
