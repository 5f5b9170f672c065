/*
 * Rewrites a URL so that a fixed set of query parameters is taken out, joined into one query
 * string, passed through TTEncryptUtils.a and Base64-encoded, then put back as a single parameter,
 * added as a header, or both. parseQuery decodes the query into a name-to-values map, moveParam
 * shifts matching names into an ordered list, buildQuery joins a list back into query text, and
 * buildUri reassembles the URL. The static SwitchConfig decides where the result goes and whether
 * the source parameters stay. With no config, with disabled set, or on any exception, the input
 * URL is returned unchanged.
 */
package com.bytedance.vf.url;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.codec.builder.append.StringAppendKt;
import app.codec.strings.StringDecodeKt;

public class UrlParamEncryptor {

    private static SwitchConfig config;
    private static boolean disabled;

    /**
     * Encrypt url.
     * <pre>
     * 1、Find params in map
     * 2、Query encrypt config
     * 3、If none should encrypt, original url will return; if need encrypt, params can be encrypted
     * 4、Spelling request url
     * </pre>
     */
    public static String encryptUrl(String srcUrl, List<Pair<String, String>> headers) {
        // Null or empty input, a missing config and the disabled flag all return srcUrl as given,
        // before any parsing.
        if (TextUtils.isEmpty(srcUrl)) {
            return srcUrl;
        }
        if(config == null) {
            return srcUrl;
        }
        if (disabled) {
            return srcUrl;
        }
        // A LinkedHashMap keeps names in first-seen order, so the parameters left over keep their
        // original order in the rebuilt query.
        LinkedHashMap<String, List<String>> tmpMap = new LinkedHashMap<>();
        try {
            Uri uri = Uri.parse(srcUrl);
            Map<String, List<String>> queryMap = tmpMap;
            parseQuery(uri, queryMap);
            LinkedList<Pair<String, List<String>>> paramsList = new LinkedList<Pair<String, List<String>>>();
            // Five names are looked up in turn and only those present are moved, so the text to
            // encrypt has this fixed order whatever their order in the URL.
            moveParam(queryMap, paramsList, StringDecodeKt.decodeString(new byte[]{}, 228));
            moveParam(queryMap, paramsList, NativeStringDecoder.decodeString(new byte[]{}, 143));
            moveParam(queryMap, paramsList, NativeStringDecoder.decodeString(new byte[]{}, 200));
            moveParam(queryMap, paramsList, StringDecodeKt.decodeString(new byte[]{}, 217));
            moveParam(queryMap, paramsList, StringDecodeKt.decodeString(new byte[]{}, 211));
            // Built without URL encoding, so values go in as parseQuery decoded them; if none of
            // the five names was present the string is empty and srcUrl is returned.
            String query2encrypt = buildQuery(paramsList, false, NativeStringDecoder.decodeString(new byte[]{}, 212));
            if (TextUtils.isEmpty(query2encrypt)) {
                return srcUrl;
            }

            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] in = query2encrypt.getBytes();
            // A null result from TTEncryptUtils.a makes the method return srcUrl unchanged.
            byte[] encryptedData = TTEncryptUtils.a(in, in.length);
            if (encryptedData == null) {
                return srcUrl;
            }
            // NO_WRAP keeps the Base64 text on one line so it fits as a single query value or
            // header value.
            String encrypted = Base64.encodeToString(encryptedData, Base64.NO_WRAP);

            // The new query starts with the encrypted parameter when that is enabled, followed by
            // whatever is left in queryMap.
            List<Pair<String, List<String>>> fullParamsList = new LinkedList<Pair<String, List<String>>>();
            // When this flag is off, the encrypted value only reaches the header path; if both
            // flags are off, the rebuilt URL simply lacks the moved parameters unless keepSource
            // left them in queryMap.
            if (config.isEncryptEnabled()) {
                List<String> encryptParams = new LinkedList<String>();
                encryptParams.add(encrypted);
                fullParamsList.add(new Pair<String, List<String>>(NativeStringDecoder.decodeString(new byte[]{}, 203), encryptParams));
            }
            // The header value is URL-encoded because Base64 text can contain '+', '/' and '='
            // characters.
            if (config.isAppendEncrypted() && headers != null) {
                //append to header list, not to the url.
                headers.add(new Pair<String, String>(StringDecodeKt.decodeString(new byte[]{}, 92), urlEncode(encrypted, StringDecodeKt.decodeString(new byte[]{}, 70))));
            }
            // With keepSource on, queryMap still holds the moved parameters, so they appear both
            // inside the encrypted value and in plain form.
            if (!queryMap.isEmpty()) {
                //append other nonoperational parameters to url
                Iterator<Map.Entry<String, List<String>>> iter = queryMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, List<String>> anchor = iter.next();
                    if (anchor != null) {
                        fullParamsList.add(new Pair<String, List<String>>(anchor.getKey(), anchor.getValue()));
                    }
                }
            }

            // This time names and values are URL-encoded, since queryMap holds decoded text.
            String newQueryStr = buildQuery(fullParamsList, true, StringDecodeKt.decodeString(new byte[]{}, 231));
            // Scheme, host, port, path and fragment are taken from the parsed original, so only
            // the query changes.
            Uri encryptUri = buildUri(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(), newQueryStr, uri.getFragment());
            return encryptUri.toString();
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
            return srcUrl;
        }
    }

    /**
     * Returns true when matchKey is found; all its values move as one pair in their original
     * order, and an empty key or null list returns false. Reading isKeepSource needs config to be
     * non-null, which encryptUrl checks first.
     */
    private static boolean moveParam(Map<String, List<String>> queryMap, List<Pair<String, List<String>>> paramsList, String matchKey) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(matchKey)) {
            return false;
        }
        if (paramsList == null) {
            return false;
        }
        if (queryMap.containsKey(matchKey)) {
            List<String> v = queryMap.get(matchKey);
            paramsList.add(new Pair<String, List<String>>(matchKey, v));
            if (!config.isKeepSource()) {
                queryMap.remove(matchKey);
            }
            return true;
        }
        return false;
    }

    /**
     * Parse query segment in uri to <code>map</code>.
     */
    public static void parseQuery(Uri uri, Map<String, List<String>> map) throws IOException {
        // A null uri is an error, while a null map just skips parsing.
        if (uri == null) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 109));
        }
        if (map == null) {
            return;
        }

        try {
            String query = uri.getQuery();
            if (query != null) {
                String[] pairs = query.split(StringDecodeKt.decodeString(new byte[]{}, 21));
                for (String pair : pairs) {
                    int idx = pair.indexOf(StringDecodeKt.decodeString(new byte[]{}, 96));
                    // The text before the first separator is the name and everything after it is
                    // the value, even if it holds the separator again; a repeated name appends to
                    // its existing list in order.
                    if (idx >= 0) {
                        String name = URLDecoder.decode(pair.substring(0, idx), NativeStringDecoder.decodeString(new byte[]{}, 47));
                        List<String> values = map.get(name);
                        if (values == null) {
                            values = new LinkedList<String>();
                        }
                        values.add(URLDecoder.decode(pair.substring(idx + 1), StringDecodeKt.decodeString(new byte[]{}, 101)));
                        map.put(name, values);
                    } else {
                        // A piece with no separator is kept as a name with an empty-string value,
                        // so it survives the rebuild.
                        String name = URLDecoder.decode(pair, StringDecodeKt.decodeString(new byte[]{}, 230));
                        List<String> values = map.get(name);
                        if (values == null) {
                            values = new LinkedList<String>();
                        }
                        values.add("");
                        map.put(name, values);
                    }
                }
            }

        } catch (Throwable t) {
            // Any decoding failure is logged and rethrown as IOException, which encryptUrl catches
            // to return the original url.
            LogUtils.logThrowable(t);
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 138));
        }
    }


    /**
     * Build uri.
     */
    private static Uri buildUri(String scheme, String host, int port, String path, String query, String fragment) {
        StringBuilder sb = new StringBuilder();
        // Scheme and port are written only when there is a host; a port of zero or less, such as
        // the -1 that Uri gives when none is set, is left out.
        if (host != null) {
            if (scheme != null) {
                sb.append(scheme).append(StringDecodeKt.decodeString(new byte[]{}, 105));
            }
            sb.append(host);
            if (port > 0) {
                sb.append(':').append(port);
            }
        }
        // A slash is added unless the path already starts with the decoded prefix, so a null path
        // still yields a root path.
        if (path == null || !path.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 107))) {
            sb.append('/');
        }
        if (path != null) {
            sb.append(path);
        }
        // Query and fragment are appended only when non-null; an empty query string from
        // buildQuery still leaves a bare '?'.
        if (query != null) {
            sb.append('?').append(query);
        }
        if (fragment != null) {
            sb.append('#').append(fragment);
        }

        Uri rst = Uri.parse(sb.toString());
        return rst;
    }

    /**
     * Build query segment.
     */
    private static String buildQuery(List<Pair<String, List<String>>> paramsList, boolean needEncode, String encode) {
        StringBuilder sb = new StringBuilder();
        // Each value becomes its own entry, so a key with three values appears three times, while
        // a key with a null or empty list is dropped entirely.
        for (Pair<String, List<String>> e : paramsList) {
            String key = e.first;
            if (needEncode) {
                key = urlEncode(key, encode);
            }
            List<String> values = e.second;
            if (values != null && values.size() > 0) {
                for (String v : values) {
                    if (needEncode) {
                        // A null value becomes an empty string when encoding; without encoding it
                        // is passed on as is.
                        v = v != null ? urlEncode(v, encode) : "";
                    }
                    // The separator goes only between entries, never before the first one.
                    if (sb.length() > 0) {
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 124));
                    }
                    sb.append(key);
                    // The value is written into sb after the key through
                    // StringAppendKt.appendDecodedStringVoid, which receives both sb and v.
                    StringAppendKt.appendDecodedStringVoid(new byte[]{}, 153, sb, v);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Url encode.
     */
    private static String urlEncode(String key, String encoding) {
        try {
            // A null encoding falls back to a default charset name; an unsupported one becomes an
            // IllegalArgumentException, which encryptUrl's catch turns into returning the original
            // url.
            return URLEncoder.encode(key, encoding != null ? encoding : StringDecodeKt.decodeString(new byte[]{}, 33));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Read on each encryptUrl call: isEncryptEnabled adds the encrypted parameter to the URL,
     * isAppendEncrypted adds it to the header list, and isKeepSource leaves moved parameters in
     * the plain query.
     */
    public interface SwitchConfig {

        boolean isAppendEncrypted();

        boolean isEncryptEnabled();

        boolean isKeepSource();

    }

}
