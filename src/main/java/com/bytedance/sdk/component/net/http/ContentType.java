/*
 * Parses a media-type string into a lowercase type and subtype plus an optional charset name, and
 * keeps the raw input as the value behind equals, hashCode and toString. parse first matches the
 * type pattern at the start of the input, then walks the rest one parameter at a time, rejecting
 * the whole string as soon as a stretch does not match. The charset name is kept as text, and
 * charsetOrDefault turns it into a Charset only when asked, falling back when it is absent or
 * unknown.
 */
package com.bytedance.sdk.component.net.http;

import com.natives.codec.strings.NativeStringDecoder;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.codec.strings.StringDecodeKt;

public final class ContentType {
    private static final Pattern TYPE_PATTERN = Pattern.compile(StringDecodeKt.decodeString(new byte[]{}, 247));
    private static final Pattern PARAM_PATTERN = Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 138));
    private final String value;
    private final String type;
    private final String subtype;
    private final String charsetName;

    public ContentType(String value, String type, String subtype, String charsetName) {
        this.value = value;
        this.type = type;
        this.subtype = subtype;
        this.charsetName = charsetName;
    }

    public static ContentType parse(String input) {
        Matcher typeMatcher = TYPE_PATTERN.matcher(input);
        if (!typeMatcher.lookingAt()) {
            return null;
        }

        String type = typeMatcher.group(1).toLowerCase(Locale.US);
        String subtype = typeMatcher.group(2).toLowerCase(Locale.US);

        String charset = null;
        Matcher parameter = PARAM_PATTERN.matcher(input);
        // Each pass limits the parameter matcher to the text after the previous match, so
        // parameters must follow each other with no gap; any unmatched stretch makes parse return
        // null.
        for (int s = typeMatcher.end(); s < input.length(); s = parameter.end()) {
            parameter.region(s, input.length());
            if (!parameter.lookingAt()) {
                return null; // This is not a well-formed media type.
            }

            String name = parameter.group(1);
            // Only a parameter whose name equals the decoded constant, ignoring case, sets the
            // charset; every other parameter is skipped.
            if (name == null || !name.equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 153))) {
                continue;
            }
            String charsetParameter;
            String token = parameter.group(2);
            if (token != null) {
                charsetParameter = token;
                // One character is cut from each end only when both markers are present and the
                // value is longer than 2 characters, so a 7-character value keeps its inner 5.
                if (charsetParameter.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 248)) && charsetParameter.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 173)) && charsetParameter.length() > 2) {
                    charsetParameter = charsetParameter.substring(1, charsetParameter.length() - 1);
                }
            } else {
                charsetParameter = parameter.group(3);
            }
            // Repeating the charset parameter is allowed only with the same name ignoring case, so
            // a second "A" after "a" is kept, while a different name rejects the input.
            if (charset != null && !charsetParameter.equalsIgnoreCase(charset)) {
                return null; // Multiple different charsets!
            }
            charset = charsetParameter;
        }

        // The charset stays null when no matching parameter was found.
        return new ContentType(input, type, subtype, charset);
    }


    @Override
    public boolean equals(Object other) {
        // Equality uses the raw input, so two strings that differ only in letter case parse to the
        // same type but are not equal.
        return other instanceof ContentType && ((ContentType) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public Charset charset() {
        return charsetOrDefault((Charset) null);
    }

    public String subtype() {
        return subtype;
    }

    @Override
    public String toString() {
        return value;
    }

    public String type() {
        return type;
    }

    /**
     * Charset.forName signals bad or unsupported names with subclasses of
     * IllegalArgumentException, so both cases return the fallback; charset() passes null, so it
     * returns null when the name is missing or unusable.
     */
    public Charset charsetOrDefault(Charset fallback) {
        try {
            return charsetName != null ? Charset.forName(charsetName) : fallback;
        } catch (IllegalArgumentException e) { // This charset is invalid or unsupported.
            return fallback;
        }
    }
}
