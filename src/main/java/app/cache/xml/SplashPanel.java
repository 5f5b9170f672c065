/*
 * Holds splash-screen settings in one lazily created shared instance and builds the splash view
 * from them. loadConfig reads an XML document from a cached value or from an app asset, unwraps it
 * with two Base642.decode passes where it is encoded, stores each top-level element's text in the
 * extras map, and copies selected entries into typed fields through the set methods. buildView
 * then reads those fields through getInstance to choose the background image, the text rows and
 * their colour, and an optional style icon whose click opens a share-text dialog. Call loadConfig
 * before buildView, because the view only reflects settings that are already loaded.
 * applyWindowFlags and setFullScreenCutout adjust the Activity window from the same settings.
 */
package app.cache.xml;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.velraria.DeviceInfo;
import com.natives.codec.strings.NativeStringDecoder;
import com.plugin.config.WebCacheHelper;
import com.sample.app.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;
import app.assets.config.AppLog2;
import app.assets.config.AssetConfigLoader;
import app.assets.config.Base642;
import app.assets.config.DeviceUtil;
import app.ads.bridge.SdkManager;
import app.cache.wrapper.CacheManager;
import app.remote.config.RemoteConfig;
import app.ui.textfit.AutoSizeTextView;
import app.ui.textfit.TextLayoutHelper;
import app.storage.db.DbHelper;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 初始页
 */
public class SplashPanel {

    /**
     * The single shared panel. It is created on the first getInstance call and reused afterwards,
     * so every caller reads and writes the same settings.
     */
    private static SplashPanel instance;

    /**
     * List built from a split config value in loadConfig and set through setItems. It stays null
     * until that split runs.
     */
    public List<String> items;

    /**
     * Lazy accessor for the shared instance. The constructor is private, so this is the only way
     * code outside the class gets a panel.
     */
    public static SplashPanel getInstance() {
        if (instance == null) {
            instance = new SplashPanel();
        }
        return instance;
    }

    private SplashPanel() {

    }

    /**
     * Makes part of the given text clickable. The whole string goes into a SpannableStringBuilder,
     * and one LinkSpan carrying this panel, the link and the colour covers the range from 8
     * characters after the first occurrence of a decoded marker up to the end of the text.
     */
    private void applyClickableSpan(AutoSizeTextView view2, String context, String link, int color) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(context);
        //第一个参数是自定义的点击事件，第二个参数是要添加点击事件的起始位置，第三个参数是要添加点击事件的终点位置
        LinkSpan span = new LinkSpan(this, link, color);
        //必须设置这句代码才会触发你的点击事件，textView的点击事件的分发和处理都靠这个MovementMethod的实例
        view2.setMovementMethod(LinkMovementMethod.getInstance());
        // The span start is indexOf(marker) + 8. For example, a marker found at index 3 makes the
        // span cover index 11 through the last character, and flags 0 give the span default
        // behaviour.
        spannableString.setSpan(span, context.indexOf(StringDecodeKt.decodeString(new byte[]{}, 254)) + 8, context.length(), 0);

        view2.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Public entry point that passes the URL straight to startBrowser.
     */
    public static void openUrl(Activity activity, String url) {
        startBrowser(activity, url);
    }

    /**
     * Builds an Intent with a decoded action and the parsed URI and starts it from the given
     * activity. If no installed app can handle the intent, startActivity throws
     * ActivityNotFoundException, and nothing here catches it.
     */
    private static void startBrowser(Activity activity, String url) {
        Uri targetUri = Uri.parse(url);

        // The URI is passed to the constructor and set again with setData on the next line, so
        // both calls give the intent the same data.
        Intent intent = new Intent(StringDecodeKt.decodeString(new byte[]{}, 196), targetUri);
        intent.setData(Uri.parse(url));
        // A null activity means nothing is started and no error is raised.
        if (activity != null) {
            activity.startActivity(intent);
        }

    }

    /**
     * Style number that selects the icon in buildView and the share-text path. A value stored
     * under a decoded key through WebCacheHelper takes priority over the RemoteConfig mode.
     */
    public int getStyleId() {

        String layoutId = WebCacheHelper.readStoredValue(StringDecodeKt.decodeString(new byte[]{}, 228));
        // An empty or missing stored value falls back to the remote mode.
        if (TextUtils.isEmpty(layoutId)) {
            return RemoteConfig.obtain().getMode();
        } else {
            // A stored value that is not a decimal integer makes Integer.parseInt throw
            // NumberFormatException to the caller.
            return Integer.parseInt(layoutId);
        }

    }

    /**
     * Chooses the text for the share dialog. If type is 2 and the current style differs, the
     * string resource is used. Otherwise the stored share value is tried first, then getAppTag,
     * and for type 2 the string resource is the last resort. Every step is logged through AppLog2.
     */
    public String buildShareText(Context context, int type) {
        int styleId = SplashPanel.getInstance().getStyleId();
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecodedInt(new byte[]{}, 220, builder, type);
        String typeLog = CommonUtils.appendDecodedIntRes(new byte[]{}, 29, builder, styleId);
        AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 30), typeLog);
        String shareText;
        // From the icon click in buildView, type is the style id captured when the view was built.
        // This branch therefore fires only if the stored or remote style has changed to something
        // else since then.
        if (type == 2 && styleId != type) {
            shareText = context.getResources().getString(R.string.hbk);
        } else {
            // Looks up the stored share text under a decoded key. It may be empty, which the next
            // steps handle.
            shareText = WebCacheHelper.readStoredValue(NativeStringDecoder.decodeString(new byte[]{}, 173));
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 4), CommonUtils.appendDecodedString(new byte[]{}, 209, new StringBuilder(), shareText));
            // An empty stored value is replaced by the remote custom tag.
            if (TextUtils.isEmpty(shareText)) {
                shareText = SplashPanel.getInstance().getAppTag();
            }
            AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 43), CommonUtils.appendDecodedString(new byte[]{}, 245, new StringBuilder(), shareText));
            // Only type 2 gets the resource fallback. For other types an empty result is returned
            // as it is, and the click handler then shows no dialog.
            if (type == 2 && TextUtils.isEmpty(shareText)) {
                shareText = context.getResources().getString(R.string.hbk);
            }
        }
        AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 115), CommonUtils.appendDecodedString(new byte[]{}, 124, new StringBuilder(), shareText));
        return shareText;
    }

    /**
     * Reads the custom tag straight from RemoteConfig on each call; nothing is cached here.
     */
    public String getAppTag() {
        return RemoteConfig.obtain().getCustomTag();
    }

    /**
     * Builds a single-line auto-sizing label and a padded version of the footer text. The first
     * value of the returned Pair is the view and the second is the text to show. The
     * adLabelWithUrl argument is only used as a length reference for the padding, and the caller
     * sets the text on the view.
     */
    private Pair<AutoSizeTextView, String> createLabel(Context context, String footer, String adLabelWithUrl, int requestCode) {
        AutoSizeTextView tv_detail = new AutoSizeTextView(context);
        tv_detail.setMaxLines(1);
        tv_detail.setGravity(Gravity.CENTER);
        tv_detail.setTextColor(context.getResources().getColor(android.R.color.black));
        tv_detail.setmMaxTextSize(DensityUtils.dpToPx(context, 14));
        tv_detail.setmMinTextSize(DensityUtils.dpToPx(context, 8));
        tv_detail.setmMargin(DensityUtils.dpToPx(context, 6));
        // The last parameter is the SP text size. buildView passes 12 or 14 here, depending on
        // orientation.
        tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, requestCode);
        // This runnable runs later on the UI thread and sets the label visible, overriding any
        // visibility set on it in the meantime.
        tv_detail.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_detail.setVisibility(View.VISIBLE);
            }
        }, 100);
        String textStr = footer;
        // No padding is added for empty text. The unchanged footer, which may be null or empty, is
        // returned.
        if (!TextUtils.isEmpty(textStr)) {
            // letters and digits count as half width, everything else as full width
            float width = 0.0f;
            // Weighted width: ASCII letters and digits add 0.5 and every other character adds 1.0.
            // For example, "ab1中" gives 0.5 + 0.5 + 0.5 + 1.0 = 2.5.
            for (int i = textStr.length() - 1; i >= 0; i--) {
                char charAt = textStr.charAt(i);
                if (!Character.isDigit(charAt)
                        && !(charAt >= 'A' && charAt <= 'Z')
                        && !(charAt >= 'a' && charAt <= 'z')) {
                    width += 1.0;
                } else {
                    width += 0.5;
                }
            }
            // Padding is added only when the reference string has more characters than the
            // weighted width. With a 10-character reference and a width of 2.5, padding is
            // computed.
            if (adLabelWithUrl.length() > width) {
                // CommonUtils.normalizeValue turns the reference length and the weighted width
                // into a repeat count, which is truncated to int. A result of zero or less leaves
                // the text unpadded.
                int val = (int) CommonUtils.normalizeValue(adLabelWithUrl.length(), width, 2, 1);
                if (val > 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (int j = 0; j < val; j++) {
                        buffer.append(StringDecodeKt.decodeString(new byte[]{}, 215));
                    }
                    // The same run of decoded filler is added on both sides, so the text stays
                    // centred within the wider row.
                    textStr = buffer.toString() + footer + buffer.toString();
                }

            }
        }
        return new Pair<AutoSizeTextView, String>(tv_detail, textStr);
    }

    /**
     * Convenience wrapper that always passes isWhite as true, so the style icon is not hidden by
     * that flag.
     */
    public View createView(final Context context, boolean isList) {

        return this.buildView(context, isList, true);
    }


    /**
     * Shows a modal dialog with a fixed title and the message split into segments by
     * TextLayoutHelper. The dialog closes only through its OK button, because back presses and
     * outside touches are disabled below.
     */
    public void showDialog(Context mContext, String message) {
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 246), StringDecodeKt.decodeString(new byte[]{}, 131));
        // Uses the panel's own dialog style and an inflated layout. The layout is inflated with a
        // null parent and becomes the dialog's content view.
        final Dialog dialog = new Dialog(mContext, R.style.hpi);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.nvn, null);
        TextView tv_title = contentView.findViewById(R.id.ucy);
        tv_title.setText(mContext.getResources().getString(R.string.taj));
        LinearLayout autoTextView = contentView.findViewById(R.id.tkf);
        // TextLayoutHelper places the message into the linear container. How it divides the text
        // is decided in that helper.
        TextLayoutHelper.appendTextSegments(message, autoTextView);
        TextView tv_ok = contentView.findViewById(R.id.gy9);
        // The click starts an alpha animation on the button and then dismisses the dialog at once.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator.ofFloat(v, View.ALPHA, 0.0f, 1.0f, 300).start();
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        // Together with the next line, this disables both back-press cancelling and touch-outside
        // cancelling.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The window size is set after show(), when the dialog window exists. Only the width is
        // fixed; the height wraps the content.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80 percent of the screen width, truncated. For example, 1080 px gives 864
        // px.
        int screenWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.width = screenWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Returns the default for null or empty text. Otherwise it parses decimal, and a non-numeric
     * value throws NumberFormatException. Inside loadConfig that exception reaches the outer catch
     * and skips every setting after it.
     */
    private int parseIntOrDefault(String s, int defTime) {
        if (!TextUtils.isEmpty(s)) {
            // The local name is reused from elsewhere; the value is simply the parsed integer.
            int orientation = Integer.parseInt(s);
            return orientation;
        }
        return defTime;
    }

    /**
     * Parses hex text as a long and keeps the low 32 bits as int. For example, "ff000000" becomes
     * 4278190080 as a long and then -16777216 (0xff000000) as an int, which is opaque black when
     * used as an ARGB colour.
     */
    private int parseHexOrDefault(String s, int defTime) {
        if (!TextUtils.isEmpty(s)) {
            // Parsing as long lets eight-digit hex values above 0x7fffffff parse without overflow
            // before the cast.
            long orientation = Long.parseLong(s, 16);

            return (int) orientation;
        }
        return defTime;
    }

    /**
     * Empty text keeps the default. Any other text is true only if it equals "true" ignoring case;
     * every other value, such as "1" or "yes", gives false.
     */
    private boolean parseBoolOrDefault(String s, boolean defValue) {
        if (!TextUtils.isEmpty(s)) {
            return Boolean.parseBoolean(s);
        }
        return defValue;
    }

    /**
     * Returns the extras value for a key when one is present and not null, and the given default
     * otherwise. Most loadConfig calls pass "" so that the parse helpers fall back to their own
     * defaults.
     */
    private String getConfig(String name, String val) {
        if (getExtras().containsKey(name) && getExtras().get(name) != null) {
            return getExtras().get(name);
        }
        return val;
    }

    /**
     * True only when the key exists and its value is not null, matching the test getConfig uses.
     */
    public boolean hasExtra(String name) {
        return getExtras().containsKey(name) && getExtras().get(name) != null;
    }

    /**
     * Unlike getConfig, this tolerates a null extras map and returns "" for a missing key. A key
     * stored with a null value still returns null.
     */
    public String getExtra(String name) {
        ArrayMap<String, String> extras = this.extras;
        if (extras != null && extras.containsKey(name)) {
            return this.extras.get(name);
        }
        return "";
    }

    /**
     * Loads the splash configuration once and fills the fields. Step one picks a source and
     * produces an InputStream. Step two parses it as XML, copies top-level elements into extras,
     * and maps selected keys into fields. A failure in step one returns silently; a failure in
     * step two stops the mapping wherever it happened.
     */
    public void loadConfig(Context context) {
        // The flag is set before any work and is not cleared in this class, so later calls return
        // at once even if the first load failed.
        if (loading) {
            return;
        }
        // Setting the flag here rather than after a successful load also blocks a nested or
        // repeated call made while this one is running.
        loading = true;
        InputStream stream;
        try {
            // The config name comes from CacheManager under a decoded key. It selects both the
            // cached entry and, when nothing is cached, the asset to read.
            String configName = CacheManager.getSharedInstance().getValue(NativeStringDecoder.decodeString(new byte[]{}, 161));
            String cached = AssetConfigLoader.readConfig(context, configName);
            // A non-empty cached value wins over any asset.
            if (!TextUtils.isEmpty(cached)) {
                try {
                    // the stored config is Base64 encoded twice
                    String xml = new String(Base642.decode(new String(Base642.decode(cached))));
                    stream = new ByteArrayInputStream(xml.getBytes(NativeStringDecoder.decodeString(new byte[]{}, 249)));
                } catch (Throwable e) {
                    // If the double decode throws, the cached text is parsed as-is. This lets a
                    // plain, unencoded XML value be stored in the cache as well.
                    stream = new ByteArrayInputStream(cached.getBytes(StringDecodeKt.decodeString(new byte[]{}, 160)));
                }
            } else if (TextUtils.isEmpty(configName) || configName.equals(NativeStringDecoder.decodeString(new byte[]{}, 178))) {
                // With no name, or the decoded default name, a fixed asset is opened and parsed
                // directly, without Base642 decoding.
                stream = context.getAssets().open(StringDecodeKt.decodeString(new byte[]{}, 1));
            } else {
                // A named asset is read line by line with the line breaks dropped. The joined text
                // is then decoded twice, as the cached value is.
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(configName)));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                reader.close();
                // Unlike the cached path, there is no plain-text fallback here. A decode failure
                // reaches the catch below and ends the load.
                String xml = new String(Base642.decode(new String(Base642.decode(buffer.toString()))));
                AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 238), NativeStringDecoder.decodeString(new byte[]{}, 118) + xml);
                stream = new ByteArrayInputStream(xml.getBytes(StringDecodeKt.decodeString(new byte[]{}, 121)));
            }
        } catch (Exception e) {
            // Any failure while selecting or reading the source ends the load silently, leaves all
            // fields unchanged, and leaves loading set.
            return;
        }
        try {
            // A new factory is created on each load. The DOCTYPE feature is set only where the
            // platform parser supports it.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
                // not every platform parser supports this feature
            }
            // The whole stream is parsed into a DOM before any field is changed. A malformed
            // document therefore throws before any setting is applied.
            Element documentElement = factory.newDocumentBuilder().parse(stream).getDocumentElement();
            if (documentElement != null) {
                NodeList childNodes = documentElement.getChildNodes();
                if (childNodes != null) {
                    // Only direct children of the root are read, so nested elements count only as
                    // part of their parent's text.
                    for (int i = 0; i < childNodes.getLength(); i++) {
                        // Node type 1 is the DOM ELEMENT_NODE, so text and comment nodes between
                        // elements are skipped. If a tag name repeats, the later element's text
                        // overwrites the earlier one in extras.
                        if (childNodes.item(i).getNodeType() == 1) {
                            getExtras().put(childNodes.item(i).getNodeName(), childNodes.item(i).getTextContent());
                        }
                    }
                }
                // A matching device variant raises forceShow before it is used as the default
                // further down. On such devices a missing key leaves forceShow true, while an
                // explicit value still overrides it.
                if (DeviceInfo.getVariant().equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 117))) {
                    forceShow = true;
                }
                // The display mode is 0 when the configured value equals a decoded string ignoring
                // case, and 1 otherwise.
                setDisplayMode(!getConfig(StringDecodeKt.decodeString(new byte[]{}, 47), "")
                        .equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 45)) ? 1 : 0);
                // Each boolean setting uses the field's current value as its default. A missing
                // key therefore keeps whatever the field already held, for example autoClose stays
                // false.
                setAutoClose(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 42), ""), autoClose));
                setSourceUrl(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 118), ""));
                setImageUrl(getConfig(StringDecodeKt.decodeString(new byte[]{}, 21), ""));
                setLinkUrl(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 100), ""));
                setShowClose(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 127), ""), showClose));
                setCancelable(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 57), ""), cancelable));
                setFullscreen(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 244), ""), fullscreen));
                setDarkMode(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 134), ""), darkMode));
                setSkipEnabled(parseBoolOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 239), ""), skipEnabled));
                setImmersive(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 241), ""), immersive));
                setForceShow(parseBoolOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 240), ""), forceShow));
                setEnableLog(parseBoolOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 209), ""), enableLog));
                // The orientation setting falls back to 3000 when no value is given.
                setOrientation(parseIntOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 225), ""), 3000));
                // The timeout defaults to the current timeout, which is 1000 until something
                // changes it.
                setTimeout(parseIntOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 24), ""),
                        SplashPanel.getInstance().getTimeout()));
                setProgress(parseIntOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 6), ""), 0));
                setPageCount(parseIntOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 2), ""), 0));
                setGravity(parseIntOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 250), ""), -1));
                setVisible(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 77), ""), false));
                setLogEnabled(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 69), ""), logEnabled));
                setShowAd(parseBoolOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 147), ""), showAd));
                setAdLabel(getConfig(StringDecodeKt.decodeString(new byte[]{}, 116), ""));
                setUrl(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 55), ""));
                setFooter(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 208), ""));
                setDetail(getConfig(StringDecodeKt.decodeString(new byte[]{}, 15), ""));
                setImagePath(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 113), ""));
                setMessage(getConfig(StringDecodeKt.decodeString(new byte[]{}, 237), ""));
                setHeaderText(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 91), ""));
                // The hex value becomes requestCode, which buildView uses as the text colour for
                // every row. The default 0xff000000 is opaque black.
                setRequestCode(parseHexOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 57), ""), 0xff000000));
                // titleSize defaults to -1. buildView treats -1 as "keep the 30 dp bottom margin"
                // and any other value as a margin in pixels.
                setTitleSize(parseIntOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 109), ""), -1));
                setReported(parseBoolOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 234), ""), reported));
                setClickable(parseBoolOrDefault(getConfig(StringDecodeKt.decodeString(new byte[]{}, 187), ""), clickable));
                setHasSubtitle(parseBoolOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 149), ""), hasSubtitle));
                setNightMode(parseBoolOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 71), ""), nightMode));
                setShareText(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 75), ""));
                setShareTitle(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 87), ""));
                setPlaceholderInt(parseIntOrDefault(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 187), ""), 0));
                setPlaceholder(getConfig(StringDecodeKt.decodeString(new byte[]{}, 235), ""));
                setBgImagePath(getConfig(StringDecodeKt.decodeString(new byte[]{}, 86), ""));
                setButtonText(getConfig(NativeStringDecoder.decodeString(new byte[]{}, 168), ""));
                // When this branch runs, another config value is split into items, and every part
                // is kept in order, including empty middle parts.
                if (getConfig(StringDecodeKt.decodeString(new byte[]{}, 220), "") != null) {
                    String[] values = getConfig(StringDecodeKt.decodeString(new byte[]{}, 127), "")
                            .split(StringDecodeKt.decodeString(new byte[]{}, 201));
                    if (values != null && values.length > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < values.length; i++) {
                            list.add(values[i]);
                        }
                        setItems(list);
                    }
                }
                // Options are split only when the guarding key exists in extras. If it exists but
                // the option text is empty, the options keep their previous value. If the key is
                // absent, options become an empty array.
                if (getConfig(StringDecodeKt.decodeString(new byte[]{}, 92), null) != null) {
                    String optionStr = getConfig(NativeStringDecoder.decodeString(new byte[]{}, 143), "");
                    if (!TextUtils.isEmpty(optionStr)) {
                        setOptions(optionStr.split(NativeStringDecoder.decodeString(new byte[]{}, 56)));
                    }
                } else {
                    // An empty array rather than null, so callers of getOptions can loop without a
                    // null check in this case.
                    setOptions(new String[]{});
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * android.util.ArrayMap was added in API 19, which matches the KITKAT annotation. The map is
     * created with the instance, so getExtras is never null unless setExtras replaces it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private ArrayMap<String, String> extras = new ArrayMap<>();
    private String adLabel;
    private String imagePath;
    private String footer;
    private String detail;
    private String message;
    private String url;
    private String imageUrl;
    private String linkUrl;
    private String headerText;
    /**
     * Filled from a hex config value and read by buildView as the ARGB text colour.
     */
    private int requestCode;
    /**
     * Either -1 (use the default 30 dp) or a bottom margin in pixels for the text container.
     */
    private int titleSize;
    private boolean autoClose = false;
    private boolean showClose = true;
    private boolean cancelable = true;
    //全屏
    private boolean fullscreen = true;
    //黑暗模式
    private boolean darkMode = false;
    //跳过
    private boolean skipEnabled = false;

    private boolean immersive = true;
    private boolean forceShow = false;
    private boolean enableLog = true;
    private int orientation;
    /**
     * Timeout default. loadConfig passes it back as the fallback, so it persists when the key is
     * missing.
     */
    private int timeout = 1000;
    private int progress;
    private int pageCount;
    private int gravity;
    private boolean visible;
    private boolean logEnabled = false;
    private boolean showAd = true;
    /**
     * Guard used by loadConfig so that the load runs once per instance.
     */
    private boolean loading = false;
    private boolean reported = false;
    private String shareText = "";
    private String shareTitle = "";
    private String sourceUrl;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String url) {
        this.sourceUrl = url;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean enable) {
        this.reported = enable;
    }

    private boolean clickable = false;

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean enable) {
        this.clickable = enable;
    }

    private boolean hasTitle = false;
    private boolean hasSubtitle = false;
    private boolean nightMode = false;
    private String bgImagePath = "";
    /**
     * Exposed through isFinished and setFinished only; nothing shown here sets it.
     */
    private boolean finished = false;
    private int displayMode;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean enable) {
        this.finished = enable;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public String getHeaderText() {
        return headerText;
    }

    //header 文本
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean enable) {
        this.nightMode = enable;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean enable) {
        this.hasTitle = enable;
    }

    public boolean isHasSubtitle() {
        return hasSubtitle;
    }

    public void setHasSubtitle(boolean enable) {
        this.hasSubtitle = enable;
    }

    //按钮文本
    private String buttonText;

    public void setPlaceholderInt(int placeholderInt) {
    }

    public void setPlaceholder(String placeholder) {
    }

    public String getBgImagePath() {
        return bgImagePath;
    }

    public void setBgImagePath(String bgImagePath) {
        this.bgImagePath = bgImagePath;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    //分享文本

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String text) {
        this.shareText = text;
    }

    //分享标题

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String text) {
        this.shareTitle = text;
    }

    public void setDarkMode(boolean enable) {
        this.darkMode = enable;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setSkipEnabled(boolean enable) {
        this.skipEnabled = enable;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public void setAutoClose(boolean enable) {
        this.autoClose = enable;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getProgress() {
        return progress;
    }

    //页脚
    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean enable) {
        this.visible = enable;
    }

    //日志
    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public String getAdLabel() {
        return adLabel;
    }

    public void setAdLabel(String adLabel) {
        this.adLabel = adLabel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public void setForceShow(boolean enable) {
        this.forceShow = enable;
    }

    public void setExtras(ArrayMap<String, String> extras) {
        this.extras = extras;
    }

    public ArrayMap<String, String> getExtras() {
        return extras;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public void setImmersive(boolean enable) {
        this.immersive = enable;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setShowClose(boolean enable) {
        showClose = enable;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setCancelable(boolean enable) {
        this.cancelable = enable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public String getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    private String[] options;

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Besides storing the list, it also hands the same list to AppLog2.setEntries, so both refer
     * to it.
     */
    public void setItems(List<String> items) {
        this.items = items;
        AppLog2.setEntries(items);
    }

    /**
     * Screen size recorded by buildView. buildMarginParams unboxes these values, so calling it
     * before buildView has set them would throw NullPointerException.
     */
    private Integer screenWidth;
    private Integer screenHeight;

    /**
     * Converts a position given in percent of the screen into FrameLayout margins for a view of
     * the given pixel size. Each axis is handled separately and clamped so that the view stays on
     * screen.
     */
    private FrameLayout.LayoutParams buildMarginParams(int margin_x, int margin_y, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        StringBuilder str = new StringBuilder();
        CommonUtils.appendDecodedIntVoid(new byte[]{}, 7, str, width);
        String sizeLog = CommonUtils.appendDecodedIntResult(new byte[]{}, 23, str, height);
        AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 210), sizeLog);
        // margins are given in percent of the screen, clamped so the view stays inside
        float showW = (float) (height * 1.0 / screenHeight * 100);
        // Positions closer to the top than the view's own percentage snap to 0. With showW at 7.5,
        // a margin_y of 5 gives topMargin 0.
        if (margin_y < showW) {
            params.topMargin = 0;
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 76), StringDecodeKt.decodeString(new byte[]{}, 188));
        } else if (margin_y >= 100 - showW) {
            int screenHeight = (int) this.screenHeight;
            params.topMargin = screenHeight - height;
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 127), StringDecodeKt.decodeString(new byte[]{}, 45) + params.topMargin);
        } else {
            int screenHeight = (int) this.screenHeight;
            // Otherwise the percent point becomes the view's centre, which is why half of showW is
            // subtracted. A margin_y of 50 gives (50 - 3.75) / 100 * 2000 = 925.
            params.topMargin = (int) (((margin_y - showW / 2f) / 100f) * screenHeight);
            str = new StringBuilder();
            String marginLog = CommonUtils.appendDecodedIntRes(new byte[]{}, 85, str, params.topMargin);
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 116), marginLog);
        }
        // Same rules on the horizontal axis. showH is the width as a percentage of the screen
        // width.
        float showH = (float) (width * 1.0 / screenWidth * 100);
        if (margin_x < showH) {
            params.leftMargin = 0;
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 177), NativeStringDecoder.decodeString(new byte[]{}, 107));
        } else if (margin_x >= 100 - showH) {
            int screenWidth = (int) this.screenWidth;
            params.leftMargin = screenWidth - width;
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 71), NativeStringDecoder.decodeString(new byte[]{}, 154) + params.leftMargin);
        } else {
            int screenWidth = (int) this.screenWidth;
            params.leftMargin = (int) (((margin_x - showH / 2f) / 100f) * screenWidth);
            String marginLog = CommonUtils.appendDecodedIntResult(new byte[]{}, 242, new StringBuilder(), params.leftMargin);
            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 242), marginLog);
        }
        return params;
    }

    /**
     * Builds the splash root view and stores the screen size for later margin maths. isColor gives
     * a plain black full-size ImageView. Otherwise, unless dark mode is on, a host layout or the
     * bundled layout is inflated and filled. In dark mode without isColor, the method returns
     * null. Any non-null result gets the corner-tap listener.
     */
    public View buildView(Context context, boolean isColor, boolean isWhite) {
        // Must run before addImageView, because buildMarginParams reads these two fields.
        Pair<Integer, Integer> screenSize = TextLayoutHelper.getScreenSize(context);
        screenWidth = screenSize.first;
        screenHeight = screenSize.second;
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 223), StringDecodeKt.decodeString(new byte[]{}, 69) + screenWidth + StringDecodeKt.decodeString(new byte[]{}, 242) + screenHeight);
        View view = null;
        // The colour path builds only an ImageView with a FIT_XY scale type and no image. The
        // black background is what shows.
        if (isColor) {

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView mImageView = new ImageView(context);
            view = mImageView;

            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setLayoutParams(params);

            // 0xff000000 is opaque black.
            mImageView.setBackgroundColor(0xff000000);

        } else {

            // Everything below is skipped in dark mode, so view stays null on this path.
            if (!SplashPanel.getInstance().isDarkMode()) {
                // The scale type comes from app metadata. Values that match none of the three
                // decoded names keep FIT_XY.
                String scaleTypeStr = DeviceUtil.getMetaDataString(context, NativeStringDecoder.decodeString(new byte[]{}, 15));
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                if (scaleTypeStr.equals(StringDecodeKt.decodeString(new byte[]{}, 167))) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                } else if (scaleTypeStr.equals(StringDecodeKt.decodeString(new byte[]{}, 65))) {
                    scaleType = ImageView.ScaleType.FIT_XY;
                } else if (scaleTypeStr.equals(StringDecodeKt.decodeString(new byte[]{}, 237))) {
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                }
                // a host app may ship its own splash layout
                int resourceId1 = context.getResources().getIdentifier(NativeStringDecoder.decodeString(new byte[]{}, 20), StringDecodeKt.decodeString(new byte[]{}, 88), context.getPackageName());
                // A matching layout in the host package replaces the bundled one. In that case
                // none of the image, text or icon setup below runs, and only the touch listener is
                // added.
                if (resourceId1 > 0) {
                    view = View.inflate(context, resourceId1, null);
                } else {
                    view = View.inflate(context, R.layout.j6i, null);
                    ImageView mImageView = view.findViewById(R.id.z0i);

                    mImageView.setScaleType(scaleType);
                    // FIT_XY also makes the image view fill its FrameLayout parent in both
                    // directions.
                    if (scaleType == ImageView.ScaleType.FIT_XY) {
                        mImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }


                    // A configured asset path takes priority over the bundled drawables. If the
                    // asset cannot be read, the IOException is only printed and the image view
                    // stays empty.
                    if (!TextUtils.isEmpty(getImageUrl())) {
                        try {
                            AssetManager assetManager = context.getAssets();
                            InputStream open = assetManager.open(getImageUrl());
                            Bitmap bitmap = BitmapFactory.decodeStream(open);
                            open.close();
                            mImageView.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without an asset path, a bundled drawable is chosen by screen shape.
                        DisplayMetrics mMetric = context.getResources().getDisplayMetrics();
                        int width = mMetric.widthPixels;
                        int height = mMetric.heightPixels;
                        StringBuilder str = new StringBuilder();
                        CommonUtils.appendDecodedInt(new byte[]{}, 152, str, width);
                        String sizeLog = CommonUtils.appendDecodedIntRes(new byte[]{}, 75, str, height);
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 99), sizeLog);
                        double divideScale;
                        // The shorter side is passed first, so the ratio is the same in portrait
                        // and landscape.
                        if (width < height) {
                            divideScale = DeviceUtil.getDivideScale(width, height, 1);
                        } else {
                            divideScale = DeviceUtil.getDivideScale(height, width, 1);
                        }

                        int imageRes = 0;
                        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 126), StringDecodeKt.decodeString(new byte[]{}, 123) + divideScale);
                        // A ratio below 0.8 selects one drawable and anything else selects the
                        // other. setFullScreenCutout uses the same threshold.
                        if (divideScale < 0.8) {
                            imageRes = R.drawable.rn2;
                        } else {

                            imageRes = R.drawable.zh8;
                        }
                        // Both branches set a resource id, so this check passes whenever an id was
                        // resolved.
                        if (imageRes > 0) {
                            mImageView.setImageResource(imageRes);

                        }

                    }


                    LinearLayout ll_container = view.findViewById(R.id.bgc);
                    int padding = DensityUtils.dpToPx(context, 6);
                    int margin = DensityUtils.dpToPx(context, 30);
                    int size = 12;
                    // Text size is 14 sp in landscape and 12 sp in portrait or any other
                    // orientation value.
                    int orientation = context.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        size = 14;
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        size = 12;
                    }
                    // The whole text-and-icon block is built only when logEnabled is set.
                    // Otherwise the container keeps its layout content and only the hardware-id
                    // text below is set.
                    if (SplashPanel.getInstance().isLogEnabled()) {
                        FrameLayout.LayoutParams params1;
                        // Both branches read the same layout params. They differ only in whether
                        // titleSize replaces the 30 dp bottom margin.
                        if (SplashPanel.getInstance().getTitleSize() != -1) {
                            params1 = (FrameLayout.LayoutParams) ll_container.getLayoutParams();
                            margin = SplashPanel.getInstance().getTitleSize();
                        } else {
                            params1 = (FrameLayout.LayoutParams) ll_container.getLayoutParams();
                        }
                        // Left and right margins are 6 dp and the bottom margin is either 30 dp or
                        // titleSize pixels; the top margin is zero.
                        params1.setMargins(padding, 0, padding, margin);
                        ll_container.setLayoutParams(params1);

                        TextView tv_title = new TextView(context);
                        tv_title.setMaxLines(1);
                        tv_title.setGravity(Gravity.CENTER);
                        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv_title.setTextColor(context.getResources().getColor(android.R.color.black));
                        tv_title.setText(context.getResources().getString(R.string.t3j));
                        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                        AutoSizeTextView tv_footer = new AutoSizeTextView(context);
                        tv_footer.setMaxLines(1);
                        tv_footer.setGravity(Gravity.CENTER);
                        tv_footer.setTextColor(context.getResources().getColor(android.R.color.black));
                        tv_footer.setmMaxTextSize(DensityUtils.dpToPx(context, 14));
                        tv_footer.setmMinTextSize(DensityUtils.dpToPx(context, 8));
                        tv_footer.setmMargin(DensityUtils.dpToPx(context, 6));
                        // The footer starts GONE, but the posted runnable below sets it VISIBLE
                        // once it runs, after the visibility chosen further down has been applied.
                        tv_footer.setVisibility(View.GONE);
                        tv_footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                        // The same delayed reveal is used for every auto-size row. A GONE set
                        // before the runnable runs does not stick.
                        tv_footer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_footer.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        AutoSizeTextView tv_message = new AutoSizeTextView(context);
                        tv_message.setMaxLines(1);
                        tv_message.setGravity(Gravity.CENTER);
                        tv_message.setTextColor(context.getResources().getColor(android.R.color.black));
                        tv_message.setmMaxTextSize(DensityUtils.dpToPx(context, 14));
                        tv_message.setmMinTextSize(DensityUtils.dpToPx(context, 8));
                        tv_message.setmMargin(DensityUtils.dpToPx(context, 6));
                        tv_message.setVisibility(View.GONE);
                        tv_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                        tv_message.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_message.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoSizeTextView tv_detail = new AutoSizeTextView(context);
                        tv_detail.setMaxLines(1);
                        tv_detail.setGravity(Gravity.CENTER);
                        tv_detail.setTextColor(context.getResources().getColor(android.R.color.black));
                        tv_detail.setmMaxTextSize(DensityUtils.dpToPx(context, 14));
                        tv_detail.setmMinTextSize(DensityUtils.dpToPx(context, 8));
                        tv_detail.setmMargin(DensityUtils.dpToPx(context, 6));
                        tv_detail.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                        tv_detail.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_detail.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoSizeTextView tv_desc4 = new AutoSizeTextView(context);
                        tv_desc4.setMaxLines(1);
                        tv_desc4.setGravity(Gravity.CENTER);
                        tv_desc4.setTextColor(context.getResources().getColor(android.R.color.black));
                        tv_desc4.setmMaxTextSize(DensityUtils.dpToPx(context, 14));
                        tv_desc4.setmMinTextSize(DensityUtils.dpToPx(context, 8));
                        tv_desc4.setmMargin(DensityUtils.dpToPx(context, 6));
                        tv_desc4.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                        tv_desc4.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_desc4.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoSizeTextView tv_desc5 = new AutoSizeTextView(context);
                        tv_desc5.setMaxLines(1);
                        tv_desc5.setGravity(Gravity.CENTER);
                        tv_desc5.setTextColor(context.getResources().getColor(android.R.color.black));
                        tv_desc5.setmMaxTextSize(DensityUtils.dpToPx(context, 14));
                        tv_desc5.setmMinTextSize(DensityUtils.dpToPx(context, 8));
                        tv_desc5.setmMargin(DensityUtils.dpToPx(context, 6));
                        tv_desc5.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                        tv_desc5.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_desc5.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                        AutoSizeTextView tv_desc6 = new AutoSizeTextView(context);
                        tv_desc6.setMaxLines(1);
                        tv_desc6.setGravity(Gravity.CENTER);
                        tv_desc6.setTextColor(context.getResources().getColor(android.R.color.black));
                        tv_desc6.setmMaxTextSize(DensityUtils.dpToPx(context, 14));
                        tv_desc6.setmMinTextSize(DensityUtils.dpToPx(context, 8));
                        tv_desc6.setmMargin(DensityUtils.dpToPx(context, 6));
                        tv_desc6.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                        tv_desc6.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_desc6.setVisibility(View.VISIBLE);
                            }
                        }, 100);


                        // pair stays null unless header text is configured, and the add step near
                        // the end checks for that.
                        Pair<AutoSizeTextView, String> pair = null;
                        // The colour parsed from hex in loadConfig is applied to every text row
                        // and the header label.
                        int titleColor = SplashPanel.getInstance().getRequestCode();

                        String footer = context.getResources().getString(R.string.vk_);
                        tv_footer.setText(footer);
                        tv_message.setText(R.string.r3w);
                        // String concatenation turns a null part into the text "null", so this is
                        // never empty. Whether the row is added is decided later from the raw
                        // adLabel and url values.
                        String adLabelWithUrl = (SplashPanel.getInstance().getAdLabel() + NativeStringDecoder.decodeString(new byte[]{}, 119) + SplashPanel.getInstance().getUrl());
                        String footerStr = adLabelWithUrl;


                        // Same weighted-width rule as in createLabel: ASCII letters and digits
                        // count 0.5 and other characters 1.0. The footer resource's length is the
                        // reference.
                        if (!TextUtils.isEmpty(adLabelWithUrl)) {
                            float width = 0.0f;
                            for (int i = adLabelWithUrl.length() - 1; i >= 0; i--) {
                                char charAt = adLabelWithUrl.charAt(i);
                                if (!Character.isDigit(charAt)
                                        && !(charAt >= 'A' && charAt <= 'Z')
                                        && !(charAt >= 'a' && charAt <= 'z')) {
                                    width += 1.0;
                                } else {
                                    width += 0.5;
                                }
                            }
                            // For example, four letters weigh 2.0, so a footer resource longer
                            // than 2 characters triggers the padding computation.
                            if (footer.length() > width) {
                                int val = (int) CommonUtils.normalizeValue(footer.length(), width, 2, 1);
                                if (val > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int j = 0; j < val; j++) {
                                        buffer.append(StringDecodeKt.decodeString(new byte[]{}, 141));
                                    }
                                    // The padding is added on both sides, so the shorter text
                                    // stays centred in its row.
                                    footerStr = buffer.toString() + adLabelWithUrl + buffer.toString();
                                }
                            }
                            tv_detail.setText(footerStr);
                        }

                        //detail & footer
                        adLabelWithUrl = (SplashPanel.getInstance().getFooter() + NativeStringDecoder.decodeString(new byte[]{}, 165) + SplashPanel.getInstance().getDetail());

                        // The footer and detail pair goes through the same padding rule and ends
                        // up in tv_desc4.
                        footerStr = adLabelWithUrl;

                        if (!TextUtils.isEmpty(adLabelWithUrl)) {
                            float width = 0.0f;
                            for (int i = adLabelWithUrl.length() - 1; i >= 0; i--) {
                                char charAt = adLabelWithUrl.charAt(i);
                                if (!Character.isDigit(charAt)
                                        && !(charAt >= 'A' && charAt <= 'Z')
                                        && !(charAt >= 'a' && charAt <= 'z')) {
                                    width += 1.0;
                                } else {
                                    width += 0.5;
                                }
                            }
                            // The reference length is again the footer resource's, not this row's.
                            if (footer.length() > width) {
                                int val = (int) CommonUtils.normalizeValue(footer.length(), width, 2, 1);
                                if (val > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int j = 0; j < val; j++) {
                                        buffer.append(StringDecodeKt.decodeString(new byte[]{}, 144));
                                    }
                                    footerStr = buffer.toString() + adLabelWithUrl + buffer.toString();
                                }
                            }
                            tv_desc4.setText(footerStr);
                        }

                        //message
                        adLabelWithUrl = (SplashPanel.getInstance().getMessage());

                        // The message row ends up in tv_desc5. An empty message leaves that view
                        // without text, and the row is hidden later.
                        footerStr = adLabelWithUrl;


                        if (!TextUtils.isEmpty(adLabelWithUrl)) {
                            float width = 0.0f;
                            for (int i = adLabelWithUrl.length() - 1; i >= 0; i--) {
                                char charAt = adLabelWithUrl.charAt(i);
                                if (!Character.isDigit(charAt)
                                        && !(charAt >= 'A' && charAt <= 'Z')
                                        && !(charAt >= 'a' && charAt <= 'z')) {
                                    width += 1.0;
                                } else {
                                    width += 0.5;
                                }
                            }
                            // Unlike the rows above, this computed count is also logged before
                            // padding.
                            if (footer.length() > width) {
                                int val = (int) CommonUtils.normalizeValue(footer.length(), width, 2, 1);
                                StringBuilder builder = new StringBuilder();
                                String padLog = CommonUtils.appendDecodedIntResult(new byte[]{}, 22, builder, val);
                                AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 251), padLog);
                                if (val > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int j = 0; j < val; j++) {
                                        buffer.append(NativeStringDecoder.decodeString(new byte[]{}, 1));
                                    }
                                    footerStr = buffer.toString() + adLabelWithUrl + buffer.toString();
                                }
                            }
                            tv_desc5.setText(footerStr);
                        }

                        //image path
                        adLabelWithUrl = (SplashPanel.getInstance().getImagePath());

                        // The image path text ends up in tv_desc6 and follows the same padding
                        // steps, including the log.
                        footerStr = adLabelWithUrl;


                        if (!TextUtils.isEmpty(adLabelWithUrl)) {
                            float width = 0.0f;
                            for (int i = adLabelWithUrl.length() - 1; i >= 0; i--) {
                                char charAt = adLabelWithUrl.charAt(i);
                                if (!Character.isDigit(charAt)
                                        && !(charAt >= 'A' && charAt <= 'Z')
                                        && !(charAt >= 'a' && charAt <= 'z')) {
                                    width += 1.0;
                                } else {
                                    width += 0.5;
                                }
                            }
                            if (footer.length() > width) {
                                int val = (int) CommonUtils.normalizeValue(footer.length(), width, 2, 1);
                                StringBuilder builder = new StringBuilder();
                                String padLog = CommonUtils.appendDecodedIntResult(new byte[]{}, 125, builder, val);
                                AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[]{}, 190), padLog);
                                if (val > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int j = 0; j < val; j++) {
                                        buffer.append(StringDecodeKt.decodeString(new byte[]{}, 194));
                                    }
                                    footerStr = buffer.toString() + adLabelWithUrl + buffer.toString();
                                }
                            }
                            tv_desc6.setText(footerStr);
                        }

                        // A header label is built only for non-empty header text. The prefix is
                        // added before measuring, so the padding accounts for it.
                        if (!TextUtils.isEmpty(getHeaderText())) {
                            String headerStr = NativeStringDecoder.decodeString(new byte[]{}, 14) + getHeaderText();
                            pair = createLabel(context, headerStr, footer, size);
                            pair.first.setTextColor(titleColor);
                            // Part of the header becomes a clickable link in the title colour,
                            // from 8 characters after the marker to the end, as applyClickableSpan
                            // computes.
                            applyClickableSpan(pair.first, headerStr, StringDecodeKt.decodeString(new byte[]{}, 82), titleColor);
                        }

                        // The title, footer and message rows show only when the footer resource
                        // has text and ads are enabled. Their later delayed runnables still make
                        // the footer and message visible.
                        if (tv_footer.getText().length() > 0 && SplashPanel.getInstance().isShowAd()) {
                            tv_title.setVisibility(View.VISIBLE);
                            tv_footer.setVisibility(View.VISIBLE);
                            tv_message.setVisibility(View.VISIBLE);

                        } else {
                            tv_title.setVisibility(View.GONE);
                            tv_footer.setVisibility(View.GONE);
                            tv_message.setVisibility(View.GONE);
                        }
                        // Every row, including the bold title, takes the configured colour,
                        // replacing the black set earlier.
                        tv_title.setTextColor(titleColor);
                        tv_footer.setTextColor(titleColor);
                        tv_message.setTextColor(titleColor);

                        tv_detail.setTextColor(titleColor);
                        tv_desc4.setTextColor(titleColor);
                        tv_desc5.setTextColor(titleColor);
                        tv_desc6.setTextColor(titleColor);


                        // Every text row is full width and wraps its height.
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Any views from the inflated layout are removed, so the container holds
                        // only what is added below.
                        ll_container.removeAllViews();
                        // The style id is read once and captured for the click handler, so later
                        // style changes do not change the icon already chosen.
                        final int styleId = SplashPanel.getInstance().getStyleId();

                        ImageView ImageView = new ImageView(context);
                        // Styles 1 to 3 each get their own icon drawable. Any other id hides the
                        // icon but still adds it to the layout.
                        switch (styleId) {
                            case 1:
                                ImageView.setVisibility(View.VISIBLE);
                                ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.gor));
                                break;
                            case 2:
                                ImageView.setVisibility(View.VISIBLE);
                                ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.e0_));
                                break;
                            case 3:
                                ImageView.setVisibility(View.VISIBLE);
                                ImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.o1k));
                                break;
                            default:
                                ImageView.setVisibility(View.GONE);
                                break;
                        }

                        // isWhite false hides the icon whatever the style is.
                        if (!isWhite) {
                            ImageView.setVisibility(View.GONE);
                        }
                        // Tapping the icon computes share text for the captured style and shows
                        // the dialog only when that text is not empty.
                        ImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The captured styleId is passed as the type, which is why
                                // buildShareText compares it with the current style.
                                String shareText = buildShareText(context, styleId);


                                if (!TextUtils.isEmpty(shareText)) {
                                    showDialog(context, shareText);
                                }

                            }
                        });
                        int imageWidth = DensityUtils.dpToPx(context, 40);
                        int imageHeight = DensityUtils.dpToPx(context, 50);
                        LinearLayout.LayoutParams vparams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                        vparams.bottomMargin = DensityUtils.dpToPx(context, 20);
                        vparams.gravity = Gravity.CENTER_HORIZONTAL;

                        FrameLayout bgImage = view.findViewById(R.id.ir7);

                        TextView tv_desc1 = tv_desc4;
                        TextView tv_desc2 = tv_desc5;
                        // The icon is added first: into the container above the text rows, or onto
                        // the background frame at a configured position.
                        addImageView(bgImage, ll_container, ImageView, imageWidth, imageHeight);


                        // Rows are added in a fixed order: title, footer, message, ad label,
                        // footer and detail, message, header, image path. Rows with no content are
                        // hidden rather than added.
                        ll_container.addView(tv_title, rowParams);
                        ll_container.addView(tv_footer, rowParams);
                        ll_container.addView(tv_message, rowParams);
                        // The raw adLabel and url values decide this row, because the combined
                        // string is never empty.
                        if (!TextUtils.isEmpty(SplashPanel.getInstance().getAdLabel()) || !TextUtils.isEmpty(SplashPanel.getInstance().getUrl())) {
                            AppLog2.logDebug(StringDecodeKt.decodeString(new byte[]{}, 215), StringDecodeKt.decodeString(new byte[]{}, 221));
                            ll_container.addView(tv_detail, rowParams);

                        } else {
                            tv_detail.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(SplashPanel.getInstance().getFooter()) || !TextUtils.isEmpty(SplashPanel.getInstance().getDetail())) {
                            ll_container.addView(tv_desc1, rowParams);

                        } else {
                            tv_desc1.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(SplashPanel.getInstance().getMessage())) {
                            ll_container.addView(tv_desc2, rowParams);

                        } else {
                            tv_desc2.setVisibility(View.GONE);
                        }

                        // The header label is added only if it was built, which requires non-empty
                        // header text.
                        if (!TextUtils.isEmpty(SplashPanel.getInstance().getHeaderText())) {
                            if (pair != null) {
                                ll_container.addView(pair.first, rowParams);
                            }
                        } else {
                            if (pair != null) {
                                pair.first.setVisibility(View.GONE);
                            }
                        }
                        // The image path row comes last, after the header label.
                        if (!TextUtils.isEmpty(SplashPanel.getInstance().getImagePath())) {
                            ll_container.addView(tv_desc6, rowParams);

                        } else {
                            tv_desc6.setVisibility(View.GONE);
                        }

                    }

                    // This text view belongs to the bundled layout and is set whether or not the
                    // logEnabled block ran.
                    TextView mTextView = view.findViewById(R.id.ex4);
                    String desc = NativeStringDecoder.decodeString(new byte[]{}, 178) + DeviceInfo.getHardwareId();
                    if (!TextUtils.isEmpty(desc)) {
                        mTextView.setText(desc);
                        mTextView.setVisibility(View.VISIBLE);
                    } else {
                        mTextView.setVisibility(View.GONE);
                    }


                }

            }
        }
        // A touch listener is attached to both the colour view and the inflated layouts. Returning
        // true claims every event that reaches the root view itself.
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                // The counter lives on this listener instance, so each built view counts its own
                // taps.
                public int tapCount = 0;

                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            float x = event.getX();
                            float y = event.getY();
                            AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 158), NativeStringDecoder.decodeString(new byte[]{}, 177) + tapCount);
                            // three taps in the top-left corner open the database once
                            if (x < 200 && y < 200) {
                                // Only ACTION_DOWN events within 200 by 200 pixels of the view's
                                // top-left corner are counted. Other touches neither count nor
                                // reset the count.
                                tapCount++;
                                // The third counted tap triggers the action. Taps do not need to
                                // be consecutive or close together in time.
                                if (tapCount >= 3) {
                                    // The counter is pushed far below the threshold, so another
                                    // 1003 corner taps on the same view would be needed to trigger
                                    // it again.
                                    tapCount = -1000;
                                    try {
                                        DbHelper.openDB(SdkManager.sharedInstance().getContext());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 119), StringDecodeKt.decodeString(new byte[]{}, 14) + DeviceInfo.getIntValue());
                                }
                            }
                            break;
                    }
                    // Every touch event is reported as handled, including moves and releases.
                    return true;
                }

            });
        }
        return view;
    }

    /**
     * Places the style icon. A valid "x<sep>y" pair of digit strings in extras puts it on the
     * background frame at that percent position. Anything else, or a missing frame, stacks it at
     * the top of the text container.
     */
    private void addImageView(FrameLayout bgImage, LinearLayout ll_container, ImageView imageView, int imageWidth, int imageHeight) {

        // optional "x<sep>y" position of the icon in percent of the screen
        String bgImagePath = SplashPanel.getInstance().getExtra(StringDecodeKt.decodeString(new byte[]{}, 104));
        // An empty or missing extra skips parsing and takes the container path.
        boolean hasBgImage = !TextUtils.isEmpty(bgImagePath);
        int loc_w = 0;
        int loc_h = 0;
        if (hasBgImage) {
            // Anything other than exactly two parts, such as a single number or three parts, falls
            // back to the container.
            String[] values = bgImagePath.split(StringDecodeKt.decodeString(new byte[]{}, 122));
            if (values.length == 2) {
                // TextUtils.isDigitsOnly returns true for an empty part, so a value like "5<sep>"
                // passes this check and then fails in parseInt.
                if (TextUtils.isDigitsOnly(values[0]) && TextUtils.isDigitsOnly(values[1])) {
                    // Integer.parseInt rejects empty parts and values above Integer.MAX_VALUE,
                    // such as "99999999999". Both cases fall back to the container.
                    try {
                        loc_w = Integer.parseInt(values[0]);
                        loc_h = Integer.parseInt(values[1]);
                        hasBgImage = true;
                    } catch (Exception e) {
                        hasBgImage = false;
                        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 180), NativeStringDecoder.decodeString(new byte[]{}, 54) + e);
                    }
                } else {
                    hasBgImage = false;
                }
            } else {
                hasBgImage = false;
            }


        }
        // On the container path the icon is centred horizontally with a 20 dp gap below it. The
        // context for dp conversion comes from SdkManager.
        if (!hasBgImage || bgImage == null) {
            LinearLayout.LayoutParams vparams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            vparams.bottomMargin = DensityUtils.dpToPx(SdkManager.sharedInstance().getContext(), 20);
            vparams.gravity = Gravity.CENTER_HORIZONTAL;
            ll_container.addView(imageView, vparams);
        } else {

            AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 30), StringDecodeKt.decodeString(new byte[]{}, 101));
            // On the frame path the percent position becomes pixel margins. This relies on the
            // screen size that buildView stored.
            bgImage.addView(imageView, buildMarginParams(loc_w, loc_h, imageWidth, imageHeight));
        }


    }

    /**
     * Sets all six flags in one call, replacing the window's previous system UI visibility flags.
     * With IMMERSIVE_STICKY, bars revealed by a swipe hide again on their own.
     */
    public void hideSystemUi(Activity context) {
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//这个和下面那个配合使用，整个布局占满屏幕
                | View.SYSTEM_UI_FLAG_FULLSCREEN//隐藏状态栏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//隐藏导航栏
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Applies window changes only when enableLog is set. It sets the fullscreen window flag first,
     * then optionally the cutout mode, then hides the system bars.
     */
    public void applyWindowFlags(Activity context) {
        // When the flag is false, the window is left as it was.
        if (SplashPanel.getInstance().isEnableLog()) {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (SplashPanel.getInstance().isImmersive()) {
                setFullScreenCutout(context);
            }
            hideSystemUi(context);
        }

    }


    /**
     * Lets the window extend into the display cutout on tall screens. It returns at once below API
     * 28, where layoutInDisplayCutoutMode does not exist.
     */
    public void setFullScreenCutout(final Activity mActivity) {
        // 28 is Android P, the first level with display cutout support.
        if (Build.VERSION.SDK_INT < 28) {
            return;
        }
        DisplayMetrics mMetric = mActivity.getResources().getDisplayMetrics();
        int width = mMetric.widthPixels;
        int height = mMetric.heightPixels;
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecodedInt(new byte[]{}, 152, builder, width);
        String sizeLog = CommonUtils.appendDecodedIntResult(new byte[]{}, 153, builder, height);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 205), sizeLog);


        // The sides are swapped in landscape so that width is the short side before computing the
        // ratio.
        if (width > height) {
            width = mMetric.heightPixels;
            height = mMetric.widthPixels;
        }
        // This is the same ratio helper and order of arguments that buildView uses to pick its
        // drawable.
        double divideScale = DeviceUtil.getDivideScale(width, height, 1);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 174), NativeStringDecoder.decodeString(new byte[]{}, 78) + divideScale);
        // Only screens with a ratio below 0.8 get SHORT_EDGES. Other screens keep their current
        // cutout mode.
        if (divideScale < 0.8) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            //允许使用刘海区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            //刷新生效
            mActivity.getWindow().setAttributes(lp);
        }

    }
}
