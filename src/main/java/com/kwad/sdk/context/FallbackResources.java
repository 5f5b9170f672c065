/*
 * Wraps one Resources object around two resource sources. The superclass is built on the original
 * resources' assets, display metrics and configuration, and it answers ids and names judged local;
 * a second Resources instance answers the rest. Each id-based getter logs the requested id in hex,
 * asks isExternalId whether the id is foreign, and then forwards the same arguments either to the
 * fallback or to super. Identifier searches by name are routed by isExternalLookup instead, and
 * getValue by name first resolves an id and then routes on that id. The only shared state is the
 * final fallback reference, so each call is routed by its own id or name alone.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.core.log.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.io.InputStream;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import app.http.log.LogManager;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The class and every override in it are final, so subclasses cannot change how lookups are split
 * between the two sources.
 */
public final class FallbackResources extends Resources {
    /**
     * Receives every lookup that the routing checks classify as external. It is assigned once and
     * never checked for null, so it must be non-null before any external id or name is requested.
     */
    private final Resources fallback;

    public FallbackResources(Resources origResource, Resources fallbackResource) {
        // Super is built from the original resources' AssetManager, metrics and configuration, so
        // every super call below resolves against the original package and never against
        // fallbackResource.
        super(origResource.getAssets(), origResource.getDisplayMetrics(), origResource.getConfiguration());
        this.fallback = fallbackResource;
    }

    // True when an identifier lookup has to be answered by the fallback resources.
    private static boolean isExternalLookup(String name, String defPackage) {
        // TextUtils.isEmpty treats null and empty alike, so a missing name or package goes to the
        // fallback before either string is inspected. Otherwise the lookup stays local only when
        // name starts with the expected prefix and defPackage equals the expected string exactly,
        // case included.
        return TextUtils.isEmpty(name) || TextUtils.isEmpty(defPackage)
                || !name.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 232))
                || !NativeStringDecoder.decodeString(new byte[]{}, 221).equals(defPackage);
    }

    // True when the hex form of the id lacks the expected prefix, i.e. the id belongs to the fallback resources.
    private static boolean isExternalId(int id) {
        // Integer.toHexString drops leading zeros and writes lowercase digits, so 0x0a01 becomes
        // "a01". A negative id becomes eight digits from its two's-complement bits, so the prefix
        // test below depends on how many hex digits the id has.
        String idString = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 244)).append(Integer.toHexString(id)).toString();
        // An id whose prefixed hex form does not match is treated as the fallback's. The test is
        // recomputed on every call and its result is not cached.
        if (!idString.startsWith(StringDecodeKt.decodeString(new byte[]{}, 122))) {
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public final XmlResourceParser getAnimation(int i) {
        // Each id getter has this shape: build a tag and a message prefix, log the id, then route.
        // The log runs before the check, so lookups that later throw Resources.NotFoundException
        // are still logged.
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 84);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 194));
        CommonUtils.logHexMessage(i, str, lookupName);
        // The caller must close the returned parser, whichever source produced it.
        if (isExternalId(i)) {
            return this.fallback.getAnimation(i);
        }
        return super.getAnimation(i);
    }

    @Override
    public final boolean getBoolean(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 193);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 218));
        CommonUtils.logHexMessage(i, str, lookupName);
        // The wrapper does not catch errors from the chosen source. An unknown id makes that
        // source throw, and the other source is never tried as a second chance.
        if (isExternalId(i)) {
            return this.fallback.getBoolean(i);
        }
        return super.getBoolean(i);
    }

    @Override
    @Deprecated
    public final int getColor(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 14);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 22));
        CommonUtils.logHexMessage(i, str, lookupName);
        // Deprecated form with no theme. The themed overload further down routes the same way but
        // also passes the theme along.
        if (isExternalId(i)) {
            return this.fallback.getColor(i);
        }
        return super.getColor(i);
    }

    @Override
    @NonNull
    public final ColorStateList getColorStateList(int i) {
        // Unlike most getters, the logging here is inlined and wrapped in a try. Any exception
        // while building or writing the message goes to Logger2.e, and the lookup still proceeds.
        try {
            String resType = StringDecodeKt.decodeString(new byte[]{}, 153);
            StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{25, 124, 10, 68, 35, 113, 12, -43, -90, -66, -19, 0, 45, 43, 32, -60, 48, -110, 16, 69, -11, -64}, 63));
            // The id is appended as unpadded lowercase hex, the same form that isExternalId
            // inspects.
            str.append(Integer.toHexString(i));
            Logger2.d(resType, str.toString());
        } catch (Exception e) {
            Logger2.e(StringDecodeKt.decodeString(new byte[]{}, 151), LogManager.stackTraceToString(e));
        }
        if (isExternalId(i)) {
            return this.fallback.getColorStateList(i);
        }
        return super.getColorStateList(i);
    }

    @Override
    public final float getDimension(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 21);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 4));
        CommonUtils.logHexMessage(i, str, lookupName);
        // The float comes back in pixels, scaled by the display metrics of whichever source
        // answers.
        if (isExternalId(i)) {
            return this.fallback.getDimension(i);
        }
        return super.getDimension(i);
    }

    @Override
    public final int getDimensionPixelOffset(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 117);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 25));
        CommonUtils.logHexMessage(i, str, lookupName);
        // A pixel offset truncates toward zero, so a dimension of 10.7 px gives 10.
        if (isExternalId(i)) {
            return this.fallback.getDimensionPixelOffset(i);
        }
        return super.getDimensionPixelOffset(i);
    }

    @Override
    public final int getDimensionPixelSize(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 199);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 243));
        CommonUtils.logHexMessage(i, str, lookupName);
        // A pixel size rounds instead, and any nonzero dimension stays at least one pixel: 0.3 px
        // gives 1 and 10.5 px gives 11.
        if (isExternalId(i)) {
            return this.fallback.getDimensionPixelSize(i);
        }
        return super.getDimensionPixelSize(i);
    }

    @Override
    public final DisplayMetrics getDisplayMetrics() {
        // Not routed. The metrics always come from this instance, even when a resource was
        // answered by the fallback.
        return super.getDisplayMetrics();
    }

    @Override
    @Deprecated
    public final Drawable getDrawable(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 22);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 7));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The fallback receives the id alone, with no theme.
            return this.fallback.getDrawable(i);
        }
        return super.getDrawable(i);
    }

    @Override
    @Deprecated
    @Nullable
    public final Drawable getDrawableForDensity(int i, int i2) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 220);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 66));
        CommonUtils.logHexMessage(i, str, lookupName);
        // i2 is the target density and is passed unchanged to whichever source answers.
        if (isExternalId(i)) {
            return this.fallback.getDrawableForDensity(i, i2);
        }
        return super.getDrawableForDensity(i, i2);
    }

    @Override
    @RequiresApi(api = 29)
    public final float getFloat(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 132);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 177));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // Available only from API 29. Apart from that it routes like the other scalar getters.
            return this.fallback.getFloat(i);
        }
        return super.getFloat(i);
    }

    @Override
    @RequiresApi(api = 26)
    @NonNull
    public final Typeface getFont(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 64);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 90));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // Fonts route the same way. A missing font makes the chosen source throw instead of
            // returning null.
            return this.fallback.getFont(i);
        }
        return super.getFont(i);
    }

    @Override
    public final float getFraction(int i, int i2, int i3) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 159);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 140));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // i2 and i3 are the base and parent base used for scaling. For example, a fraction of
            // 50% with base 200 yields 100.0; both values are forwarded untouched.
            return this.fallback.getFraction(i, i2, i3);
        }
        return super.getFraction(i, i2, i3);
    }

    @Override
    public final int getIdentifier(String name, String defType, String defPackage) {
        // The name and package are logged before routing. StringBuilder appends a null name or
        // package as the text null.
        Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 137), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 22)).append(name).append(NativeStringDecoder.decodeString(new byte[]{}, 1)).append(defPackage).toString());
        // This routes by name and package, not by id. An identifier can therefore be resolved in
        // one source while later getters route the returned id by its hex form alone.
        if (isExternalLookup(name, defPackage)) {
            return this.fallback.getIdentifier(name, defType, defPackage);
        }
        return super.getIdentifier(name, defType, defPackage);
    }

    @Override
    @NonNull
    public final int[] getIntArray(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 235);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 250));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The array is returned exactly as the chosen source gives it.
            return this.fallback.getIntArray(i);
        }
        return super.getIntArray(i);
    }

    @Override
    public final int getInteger(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 53);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 118));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            return this.fallback.getInteger(i);
        }
        return super.getInteger(i);
    }

    @Override
    @NonNull
    public final XmlResourceParser getLayout(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 117);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 164));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // A layout parser from the fallback reads the fallback's compiled XML. Either way, the
            // caller must close it.
            return this.fallback.getLayout(i);
        }
        return super.getLayout(i);
    }

    @Override
    @Deprecated
    public final Movie getMovie(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 236);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 106));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // This deprecated decoder entry point is routed like any other id lookup.
            return this.fallback.getMovie(i);
        }
        return super.getMovie(i);
    }

    @Override
    @NonNull
    public final String getQuantityString(int i, int i2) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 229);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 205));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // i2 is the quantity that picks the plural form. Under English rules, for example, 1
            // selects the one form and 5 the other form.
            return this.fallback.getQuantityString(i, i2);
        }
        return super.getQuantityString(i, i2);
    }

    @Override
    @NonNull
    public final CharSequence getQuantityText(int i, int i2) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 190);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 105));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The styled text of the chosen plural form is returned, not a plain String.
            return this.fallback.getQuantityText(i, i2);
        }
        return super.getQuantityText(i, i2);
    }

    @Override
    public final String getResourceEntryName(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 56);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 80));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The entry name is the part after the slash in a full name such as pkg:drawable/icon.
            // The answer comes from whichever table is judged to own the id.
            return this.fallback.getResourceEntryName(i);
        }
        return super.getResourceEntryName(i);
    }

    @Override
    public final String getResourceName(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 100);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 228));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The full name has the form package:type/entry and is taken from the routed source.
            return this.fallback.getResourceName(i);
        }
        return super.getResourceName(i);
    }

    @Override
    public final String getResourcePackageName(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 100);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 234));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // Only the package part is returned, from the routed source.
            return this.fallback.getResourcePackageName(i);
        }
        return super.getResourcePackageName(i);
    }

    @Override
    public final String getResourceTypeName(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 132);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 239));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // Only the type part, such as drawable or string, is returned.
            return this.fallback.getResourceTypeName(i);
        }
        return super.getResourceTypeName(i);
    }

    @Override
    @NonNull
    public final String getString(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 89);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 175));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // Unknown ids throw in the chosen source rather than yielding an empty string.
            return this.fallback.getString(i);
        }
        return super.getString(i);
    }

    @Override
    @NonNull
    public final String[] getStringArray(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 255);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 15));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The array is taken from the source that owns the id. Its items are not resolved
            // across the two sources.
            return this.fallback.getStringArray(i);
        }
        return super.getStringArray(i);
    }

    @Override
    @NonNull
    public final CharSequence getText(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 121);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 194));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // Styling spans are kept, unlike with getString.
            return this.fallback.getText(i);
        }
        return super.getText(i);
    }

    @Override
    @NonNull
    public final CharSequence[] getTextArray(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 74);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 75));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // Each item keeps its styling and comes from the routed source.
            return this.fallback.getTextArray(i);
        }
        return super.getTextArray(i);
    }

    @Override
    public final void getValue(int i, TypedValue typedValue, boolean z) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 108);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 170));
        CommonUtils.logHexMessage(i, str, lookupName);
        // The condition is written negated here, but the outcome matches the other getters. Local
        // ids fill typedValue through super and external ids through the fallback; z asks the
        // source to resolve references.
        if (!isExternalId(i)) {
            super.getValue(i, typedValue, z);
        } else {
            this.fallback.getValue(i, typedValue, z);
        }
    }

    @Override
    public final void getValueForDensity(int i, int i2, TypedValue typedValue, boolean z) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 51);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 87));
        CommonUtils.logHexMessage(i, str, lookupName);
        // Same negated routing as getValue. i2 selects the density whose value fills typedValue.
        if (!isExternalId(i)) {
            super.getValueForDensity(i, i2, typedValue, z);
        } else {
            this.fallback.getValueForDensity(i, i2, typedValue, z);
        }
    }

    @Override
    @NonNull
    public final XmlResourceParser getXml(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 254);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 85));
        CommonUtils.logHexMessage(i, str, lookupName);
        // The caller must close the parser, as with getLayout.
        if (isExternalId(i)) {
            return this.fallback.getXml(i);
        }
        return super.getXml(i);
    }

    @Override
    public final TypedArray obtainAttributes(AttributeSet attributeSet, int[] iArr) {
        // Not routed. Attribute arrays are always resolved through super, so attribute ids
        // belonging to the fallback are read against the original assets.
        return super.obtainAttributes(attributeSet, iArr);
    }

    @Override
    @NonNull
    public final TypedArray obtainTypedArray(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 105);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 107));
        CommonUtils.logHexMessage(i, str, lookupName);
        // The caller must recycle the returned TypedArray, whichever source created it.
        if (isExternalId(i)) {
            return this.fallback.obtainTypedArray(i);
        }
        return super.obtainTypedArray(i);
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int i) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 158);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 97));
        CommonUtils.logHexMessage(i, str, lookupName);
        // The caller owns and must close the stream.
        if (isExternalId(i)) {
            return this.fallback.openRawResource(i);
        }
        return super.openRawResource(i);
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int i) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 204);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 123));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The caller owns the descriptor. A source returns null when the resource cannot be
            // opened as a descriptor, for example when it is stored compressed.
            return this.fallback.openRawResourceFd(i);
        }
        return super.openRawResourceFd(i);
    }

    @Override
    public final void parseBundleExtra(String name, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        // Bundle extras are parsed by super only. Any ids they reference are not checked against
        // the fallback.
        super.parseBundleExtra(name, attrs, outBundle);
    }

    @Override
    public final void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        // The whole parser is consumed by super, with no per-id routing.
        super.parseBundleExtras(parser, outBundle);
    }

    @Override
    public final void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // Only this instance is updated. The fallback keeps its own configuration and metrics, so
        // the two sources can diverge after a configuration change.
        super.updateConfiguration(config, metrics);
    }

    @Override
    @NonNull
    @RequiresApi(api = 23)
    public final ColorStateList getColorStateList(int i, @Nullable Resources.Theme theme) {
        try {
            // Same guarded inline logging as the themeless overload above.
            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 101), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 0)).append(Integer.toHexString(i)).toString());
        } catch (Exception e) {
            Logger2.e(NativeStringDecoder.decodeString(new byte[]{}, 246), LogManager.stackTraceToString(e));
        }
        if (isExternalId(i)) {
            // The theme is passed on here, unlike in the themed getDrawable below.
            return this.fallback.getColorStateList(i, theme);
        }
        return super.getColorStateList(i, theme);
    }

    @Override
    @RequiresApi(api = 23)
    public final int getColor(int i, @Nullable Resources.Theme theme) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 233);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 20));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The theme goes to whichever source answers.
            return this.fallback.getColor(i, theme);
        }
        return super.getColor(i, theme);
    }

    @Override
    public final Drawable getDrawable(int i, @Nullable Resources.Theme theme) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 209);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 71));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The theme is not passed on to the fallback resources.
            return this.fallback.getDrawable(i);
        }
        // Local drawables are loaded with the caller's theme.
        return super.getDrawable(i, theme);
    }

    @Override
    @Nullable
    @RequiresApi(api = 21)
    public final Drawable getDrawableForDensity(int i, int i2, @Nullable Resources.Theme theme) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 96);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 232));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // This overload forwards the theme to the fallback, unlike getDrawable with a theme
            // above.
            return this.fallback.getDrawableForDensity(i, i2, theme);
        }
        return super.getDrawableForDensity(i, i2, theme);
    }

    @Override
    @NonNull
    public final String getQuantityString(int i, int i2, Object... objArr) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 193);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 25));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // i2 selects the plural form first, and objArr is then applied as its format
            // arguments.
            return this.fallback.getQuantityString(i, i2, objArr);
        }
        return super.getQuantityString(i, i2, objArr);
    }

    @Override
    @NonNull
    public final String getString(int i, Object... objArr) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 202);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 95));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // The format arguments are applied by the source that owns the string.
            return this.fallback.getString(i, objArr);
        }
        return super.getString(i, objArr);
    }

    @Override
    public final CharSequence getText(int i, CharSequence charSequence) {
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 194);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 232));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // charSequence is returned when the chosen source has no text for the id. The other
            // source is not consulted.
            return this.fallback.getText(i, charSequence);
        }
        return super.getText(i, charSequence);
    }

    @Override
    public final void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        // defPackage is null, so isExternalLookup always sends this identifier search to the
        // fallback. If the name is not found there, id is 0 and its hex form is "0".
        int id = getIdentifier(name, StringDecodeKt.decodeString(new byte[]{}, 71), null);
        String lookupName = NativeStringDecoder.decodeString(new byte[]{}, 142);
        StringBuilder str = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 114));
        CommonUtils.logHexMessage(id, str, lookupName);
        // Routing uses the resolved id, but the chosen source is handed the name again and
        // resolves it itself.
        if (!isExternalId(id)) {
            super.getValue(name, outValue, resolveRefs);
        } else {
            this.fallback.getValue(name, outValue, resolveRefs);
        }
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int i, TypedValue typedValue) {
        String lookupName = StringDecodeKt.decodeString(new byte[]{}, 209);
        StringBuilder str = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 249));
        CommonUtils.logHexMessage(i, str, lookupName);
        if (isExternalId(i)) {
            // typedValue is filled with the raw resource's value details by the chosen source, and
            // the caller must close the returned stream.
            return this.fallback.openRawResource(i, typedValue);
        }
        return super.openRawResource(i, typedValue);
    }
}
