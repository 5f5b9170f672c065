/*
 * Uploads event batches and single JSON objects through a network client that is looked up once
 * and cached. For a batch, s(List) rewraps each event into an envelope, and the config object
 * turns the list into a request and usually an encoded body. vf(byte[], Map, String) then sends
 * that body to the primary endpoint, reads the JSON reply and verifies a timestamp signed with an
 * embedded public key, and afterwards sends the same body to a secondary endpoint. Outcomes come
 * back as result objects holding a success flag, code, message, rejection flag and tag, with codes
 * 509 to 513 for local failures. Both send paths first require client state that passes its cy()
 * check and a config.
 */
package com.bytedance.sdk.component.ei.s.cy;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.ei.log.m;
import com.bytedance.sdk.component.ei.dispatch.vf_2;
import com.bytedance.sdk.component.ei.vf.cy;
import com.bytedance.sdk.component.ei.vf.ei;
import com.bytedance.sdk.component.ei.vf.qv;
import com.bytedance.sdk.component.ei.vf.vf.x;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class vf implements com.bytedance.sdk.component.ei.vf.vf.vf<com.bytedance.sdk.component.ei.vf.s> {

    /**
     * Client handle filled by vf() on first use; the event loop reads this field directly only
     * after vf() has already been called in the same iteration.
     */
    private cy qv;
    private final String m_3;
    /**
     * Result of the marker-file check, taken once in the constructor and passed to config.vf each
     * time a batch request is built.
     */
    private final boolean vf_4;
    /**
     * Formats each envelope's millisecond timestamp in s(List); the fixed Locale.US keeps the
     * output independent of the device locale.
     */
    private static final SimpleDateFormat s = new SimpleDateFormat(NativeStringDecoder.decodeString(new byte[]{}, 29), Locale.US);

    public vf() {
        this.m_3 = StringDecodeKt.decodeString(new byte[]{}, 158);
        this.vf_4 = s();
    }

    // 0 for a null response or a valid, fresh signature; 512 when the signed value is missing,
    // malformed or does not verify; 513 when its timestamp is more than 300 seconds off.
    private int cy(JSONObject resp) {
        if (resp == null) return 0;
        int result;
        try {
            // Every failure before the freshness check returns this 512, including a timestamp
            // that fails to parse as a number, which is caught below.
            result = 512;
            String signedValue = resp.optString(NativeStringDecoder.decodeString(new byte[]{}, 48));
            if (signedValue == null) return result;
            int separator = signedValue.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 217));
            // Requires at least five characters before the separator; a value with no separator
            // gives -1, and an empty value also fails here.
            if (separator < 5) return result;
            String timestamp = signedValue.substring(0, separator);
            String signature = signedValue.substring(separator + 1);
            JSONObject extra = vf().qv().g().v();
            String prefix = extra != null ? extra.optString(NativeStringDecoder.decodeString(new byte[]{}, 19)) : "";
            // The signed text is the config's prefix (empty when the config has no extra object),
            // then a fixed joiner, then the timestamp exactly as received.
            String signedText = prefix + NativeStringDecoder.decodeString(new byte[]{}, 89) + timestamp;
            if (!vf(signedText, signature)) {
                return result;
            }
            // The timestamp is read as seconds: with now 1000, a timestamp of 1400 is 400 away,
            // more than 300, so the result is 513, while 1250 is 250 away and passes. Verification
            // runs first, so a bad signature gives 512 even when the timestamp is also stale.
            long now = System.currentTimeMillis() / 1000;
            if (Math.abs(now - Long.valueOf(timestamp).longValue()) > 300) return 513;
            return 0;
        } catch (Throwable throwable) {
            result = 512;
            return result;
        }
    }

    /**
     * Always sets one fixed header and adds a second only when the payload has at least one key,
     * so a null or empty fallback request gets a single header.
     */
    private Map<String, String> qv(JSONObject payload) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put(StringDecodeKt.decodeString(new byte[]{}, 196), StringDecodeKt.decodeString(new byte[]{}, 196));
        if (x(payload))
            headers.put(StringDecodeKt.decodeString(new byte[]{}, 34), NativeStringDecoder.decodeString(new byte[]{}, 84));
        return headers;
    }

    /**
     * Null yields an empty array, which the mirror send treats as nothing to send.
     */
    public static byte[] s(JSONObject object) {
        if (object == null) return new byte[0];
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Static route to the private lazy getter; the anonymous callback in the mirror send calls it
     * and discards the result.
     */
    public static cy vf(vf handler) {
        return handler.vf();
    }

    private boolean x(JSONObject obj) {
        return obj != null && obj.length() > 0;
    }

    /**
     * True only when one field of the reply equals a fixed value, compared ignoring case; a null
     * reply or any exception gives false.
     */
    public boolean m(JSONObject resp) {
        try {
            if (resp == null) return false;
            return resp.optString(NativeStringDecoder.decodeString(new byte[]{}, 79)).equalsIgnoreCase(NativeStringDecoder.decodeString(new byte[]{}, 229));
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Builds the verification key from an embedded Base64 string; flag 2 is Base64.NO_WRAP, so the
     * text must contain no line breaks. Any failure is thrown to the caller.
     */
    private static PublicKey m() throws Exception {
        String encodedKey = NativeStringDecoder.decodeString(new byte[]{}, 206);
        KeyFactory keyFactory = KeyFactory.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 14));
        byte[] keyText = encodedKey.getBytes(Charset.forName(StringDecodeKt.decodeString(new byte[]{}, 237)));
        byte[] keyBytes = Base64.decode(keyText, 2);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    // True when either marker file exists on the device.
    private static boolean s() {
        // Only the second probe sets present, so an exception from either probe returns false.
        boolean present = false;
        try {
            File firstMarker = new File(NativeStringDecoder.decodeString(new byte[]{}, 183));
            if (firstMarker.exists()) return true;
            File secondMarker = new File(StringDecodeKt.decodeString(new byte[]{}, 176));
            present = secondMarker.exists();
            return present;
        } catch (Exception e) {
            return present;
        }
    }

    /**
     * On first call, fetches the client from the dispatcher under a fixed key and caches it; a
     * null result is looked up again on the next call.
     */
    private cy vf() {
        if (qv == null) {
            qv = vf_2.m(NativeStringDecoder.decodeString(new byte[]{}, 244)).m();
        }
        return qv;
    }

    /**
     * Each request becomes a new envelope holding a label, the raw millisecond timestamp, its
     * formatted form and a params object. A request that throws is logged and left out, so the
     * output can be shorter than the input.
     */
    public List<com.bytedance.sdk.component.ei.vf.s> s(List<com.bytedance.sdk.component.ei.vf.s> requests) {
        com.bytedance.sdk.component.ei.vf.s wrapped;
        ArrayList<com.bytedance.sdk.component.ei.vf.s> result = new ArrayList<com.bytedance.sdk.component.ei.vf.s>();
        for (com.bytedance.sdk.component.ei.vf.s request : requests) {
            try {
                JSONObject envelope = new JSONObject();
                JSONObject source = request.uv();
                String label = source.optString((StringDecodeKt.decodeString(new byte[]{}, 52)));
                // Falls back to a second key when the first label is missing or empty.
                if (TextUtils.isEmpty(label)) {
                    label = source.optString((StringDecodeKt.decodeString(new byte[]{}, 129)));
                }
                envelope.putOpt((NativeStringDecoder.decodeString(new byte[]{}, 218)), label);
                // A missing timestamp defaults to the current time, so every envelope carries one.
                long timestamp = source.optLong((StringDecodeKt.decodeString(new byte[]{}, 212)), System.currentTimeMillis());
                envelope.putOpt((StringDecodeKt.decodeString(new byte[]{}, 153)), timestamp);
                envelope.putOpt((NativeStringDecoder.decodeString(new byte[]{}, 145)), s.format(new Date(timestamp)));
                JSONObject params = new JSONObject();
                // When both keys are present, the stored params object is taken as is; otherwise
                // every top-level key except one is copied into a new params object.
                if (source.has((StringDecodeKt.decodeString(new byte[]{}, 83))) && source.has((NativeStringDecoder.decodeString(new byte[]{}, 26)))) {
                    params = source.optJSONObject((NativeStringDecoder.decodeString(new byte[]{}, 251)));
                } else {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!TextUtils.equals(key, (StringDecodeKt.decodeString(new byte[]{}, 251)))) {
                            params.putOpt(key, source.opt(key));
                        }
                    }
                }
                envelope.putOpt((StringDecodeKt.decodeString(new byte[]{}, 164)), params);
                // The wrapper keeps the original identifier from request.m() and copies the two
                // properties set below.
                wrapped = new com.bytedance.sdk.component.ei.s.qv.vf.vf(request.m(), envelope);
                wrapped.vf(request.qv());
                wrapped.s(request.cy());
                result.add(wrapped);
            } catch (Exception e) {
                m.m(e.getMessage(), vf());
            }
        }
        return result;
    }

    @Override
    public com.bytedance.sdk.component.ei.s.s.m.vf vf(List<com.bytedance.sdk.component.ei.vf.s> tails) {
        String op1 = StringDecodeKt.decodeString(new byte[]{}, 33);
        String op2 = NativeStringDecoder.decodeString(new byte[]{}, 168);
        qv clientState = vf().qv();
        if (clientState == null) return null;
        com.bytedance.sdk.component.ei.s.s.m.vf signResult;
        boolean tailsCache = false;
        String payloadText = "";
        byte[] body = null;
        try {
            if (!clientState.cy()) return null;
            ei config = clientState.g();
            if (config == null || tails == null || tails.isEmpty()) return null;

            List<com.bytedance.sdk.component.ei.vf.s> events = new ArrayList<>();

            // Every event is kept. Events whose type matches a fixed value also set payloadText
            // and the two labels: the first match sets only op1, and each later match sets op2 and
            // copies it into op1, so after two matches both hold the second event's value.
            for (com.bytedance.sdk.component.ei.vf.s event : tails) {
                String eventType = com.bytedance.sdk.component.ei.s.m.vf.vf(event, vf());
                if (TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 195), eventType)) {
                    payloadText = com.bytedance.sdk.component.ei.s.m.vf.vf(event.uv(), this.qv);
                    if (!tailsCache) {
                        op1 = com.bytedance.sdk.component.ei.s.m.vf.x(event, qv);
                    } else {
                        op2 = com.bytedance.sdk.component.ei.s.m.vf.x(event, qv);
                        op1 = op2;
                    }
                    tailsCache = true;
                }
                events.add(event);
            }
            int level = config.b();
            if (events.isEmpty()) return null;
            // The marker flag goes into the request; config.vf(request, level) then returns an
            // encoded body, or null, which selects the plain JSON fallback below.
            JSONObject request = config.vf(s(events), vf_4);
            body = config.vf(request, level);

            // The fallback sends the config's plain form as UTF-8 JSON with the qv headers and a
            // fixed type string; the encoded path takes its headers and type from the level.
            if (body == null) {
                JSONObject fallback = config.vf(request);
                body = s(fallback);
                Map<String, String> headers = qv(fallback);
                signResult = vf(body, headers, StringDecodeKt.decodeString(new byte[]{50, 54, 118, 90, 117, 78, 109, 69, 57, 121, 104, 104, 89, 106, 54, 73, 113, 112, 79, 101, 90, 57, 120, 107, 112, 97, 103, 66, 90, 101, 82, 67, 70, 113, 43, 73, 106, 87, 80, 115, 70, 103, 61, 61, 10}, 37));
            } else {
                Map<String, String> headers = vf(level);
                signResult = vf(body, headers, s(level));
            }
            // Without a matching event the result is returned here, so no statistics are sent.
            if (!tailsCache) return signResult;
        } catch (Throwable e) {
            m.m(NativeStringDecoder.decodeString(new byte[]{}, 94), (new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 143))).append(e.getMessage()).toString(), vf());
            return new com.bytedance.sdk.component.ei.s.s.m.vf(false, 509, e.getMessage(), false, NativeStringDecoder.decodeString(new byte[]{}, 28));
        }
        // Statistics are reported only when a matching event was part of the batch.
        int bodyLength = body != null ? body.length : 0;
        if (signResult != null) {
            // Statistics carry the result fields, the two labels joined by a fixed separator, the
            // body length (0 if there is no body) and the last matching event's payload text.
            com.bytedance.sdk.component.ei.s.m.vf.vf(signResult.vf, signResult.s, signResult.m,
                    CommonUtils.appendDecodedStringResult(new byte[]{-102}, 203, CommonUtils.newBuilderFrom(op1), op2), bodyLength, payloadText);
        }
        return signResult;
    }

    // Mirrors the body to the secondary endpoint when enabled; the outcome is ignored.
    private void s(byte[] body, Map<String, String> headers, String contentType) {
        if (body == null || body.length == 0) return;
        cy client = vf();
        if (client == null) return;
        qv clientState = client.qv();
        if (clientState == null) return;
        ei config = clientState.g();
        if (config == null) return;
        // Sends only when config.vf() is true, to config.s() rather than the primary config.x().
        // The call takes a callback, so the caller does not wait for it.
        if (config.vf()) {
            x builder = config.cy();
            builder.vf(config.s());
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.vf(entry.getKey(), entry.getValue());
                }
            }
            builder.vf(contentType, body);
            builder.vf(NativeStringDecoder.decodeString(new byte[]{}, 207), clientState.fc());
            builder.vf(new com.bytedance.sdk.component.ei.vf.vf.m() {
                @Override
                public void vf(com.bytedance.sdk.component.ei.vf.vf.qv call, com.bytedance.sdk.component.ei.vf.vf.cy response) {
                    // Both callbacks only read and drop values and call the lazy getter; neither
                    // changes the result already returned.
                    if (response != null && response.vf()) {
                        response.s();
                        vf.vf(vf.this);
                        return;
                    }
                    vf.vf(vf.this);
                }

                @Override
                public void vf(com.bytedance.sdk.component.ei.vf.vf.qv call, IOException exception) {
                    exception.getMessage();
                    vf.vf(vf.this);
                }
            });
        }
    }

    /**
     * Level 4 or higher adds two headers, one carrying the level as text, and every level gets the
     * header from s(level). For example, level 4 gives three entries and level 2 gives one.
     */
    private Map<String, String> vf(int level) {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (level >= 4) {
            headers.put((StringDecodeKt.decodeString(new byte[]{}, 153)), (NativeStringDecoder.decodeString(new byte[]{}, 130)));
            headers.put((NativeStringDecoder.decodeString(new byte[]{}, 220)), String.valueOf(level));
        }
        headers.put((StringDecodeKt.decodeString(new byte[]{}, 1)), s(level));
        return headers;
    }

    /**
     * Sends synchronously to config.x(); a null response gives 510, and any exception gives 511
     * with whatever tag was read so far.
     */
    private com.bytedance.sdk.component.ei.s.s.m.vf vf(byte[] body, Map<String, String> headers, String contentType) {
        String responseTag = StringDecodeKt.decodeString(new byte[]{}, 135);
        try {
            qv clientState = vf().qv();
            ei config = clientState.g();
            x builder = config.cy();
            builder.vf(config.x());
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.vf(entry.getKey(), entry.getValue());
                }
            }
            builder.vf(contentType, body);
            builder.vf(StringDecodeKt.decodeString(new byte[]{}, 233), clientState.fc());
            com.bytedance.sdk.component.ei.vf.vf.cy response = builder.vf();
            if (response == null) {
                return new com.bytedance.sdk.component.ei.s.s.m.vf(false, 510, StringDecodeKt.decodeString(new byte[]{}, 58), false, NativeStringDecoder.decodeString(new byte[]{}, 179));
            }
            boolean success = false;
            int signatureStatus = 0;
            // The reply is parsed only when the response reports success and has a body; otherwise
            // success stays false and the signature status stays 0.
            if (response.vf() && !TextUtils.isEmpty(response.s())) {
                JSONObject json = new JSONObject(response.s());
                success = m(json);
                signatureStatus = cy(json);
            }
            int code = response.m();
            if (response.cy() != null) {
                // The tag is read from a response header when headers exist; otherwise the default
                // set at the start remains.
                responseTag = response.cy().get(StringDecodeKt.decodeString(new byte[]{67, 67, 86, 84, 75, 103, 57, 100, 73, 79, 121, 108, 114, 81, 61, 61, 10}, 14));
            }
            // An HTTP 200 with an unsuccessful reply counts as a server rejection.
            boolean serverRejected = (!success) && (code == 200);
            String message = response.qv();
            // An empty transport message is replaced with fixed text.
            if (message == null || TextUtils.isEmpty(message)) {
                message = NativeStringDecoder.decodeString(new byte[]{114, 55, 115, 63, 98, 16, 86, -35, -78, -107}, 3);
            }
            // A failed signature check overrides the HTTP status.
            if (signatureStatus != 0) {
                success = false;
                serverRejected = true;
                message = StringDecodeKt.decodeString(new byte[]{56, 75, 80, 120, 51, 74, 76, 116, 116, 108, 69, 61, 10}, 241);
                code = signatureStatus;
            }
            // The mirror send runs after the primary request whether or not it succeeded, but is
            // skipped when an exception was thrown above.
            s(body, headers, contentType);
            return new com.bytedance.sdk.component.ei.s.s.m.vf(success, code, message, serverRejected, responseTag);
        } catch (Throwable e) {
            m.m(NativeStringDecoder.decodeString(new byte[]{}, 89), (new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 16))).append(e.getMessage()).toString(), vf());
            return new com.bytedance.sdk.component.ei.s.s.m.vf(false, 511, e.getMessage(), false, responseTag);
        }
    }

    /**
     * Uses the same threshold of 4 as vf(int), so the headers and the body type agree for any
     * level.
     */
    private String s(int level) {
        if (level >= 4) return NativeStringDecoder.decodeString(new byte[]{}, 219);
        return StringDecodeKt.decodeString(new byte[]{}, 204);
    }

    /**
     * Rebuilds the key from its X.509 encoding with a second factory, then checks the text's bytes
     * in the platform default charset against the signature after Base64 NO_WRAP decoding.
     * Exceptions propagate to cy, which maps them to 512.
     */
    private boolean vf(String text, String signature) throws Exception {
        PublicKey embeddedKey = m();
        byte[] encoded = embeddedKey.getEncoded();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
        KeyFactory keyFactory = KeyFactory.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 110));
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Signature verifier = Signature.getInstance(NativeStringDecoder.decodeString(new byte[]{}, 188));
        verifier.initVerify(publicKey);
        verifier.update(text.getBytes());
        byte[] signatureText = signature.getBytes(Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 196)));
        byte[] signatureBytes = Base64.decode(signatureText, 2);
        return verifier.verify(signatureBytes);
    }

    @Override
    public com.bytedance.sdk.component.ei.s.s.m.vf vf(JSONObject obj) {
        qv clientState = vf().qv();
        if (clientState == null || !clientState.cy()) return null;
        if (obj == null || obj.length() <= 0) return null;
        ei config = clientState.g();
        if (config == null) return null;
        x builder = config.cy();
        builder.vf(config.uv());
        boolean serverRejected = false;
        int level = config.b();
        byte[] body = config.s(obj, level);
        // A null encoded body falls back to the object's plain string form; otherwise the encoded
        // bytes are sent with the level-chosen type and a level header.
        if (body == null) {
            builder.s(config.vf(obj).toString());
        } else {
            builder.vf(s(level), body);
            builder.vf((StringDecodeKt.decodeString(new byte[]{}, 208)), String.valueOf(level));
        }
        builder.vf(NativeStringDecoder.decodeString(new byte[]{}, 220), clientState.fc());
        String message = StringDecodeKt.decodeString(new byte[]{}, 245);
        boolean success = false;
        int code = 0;
        try {
            com.bytedance.sdk.component.ei.vf.vf.cy response = builder.vf();
            if (response == null) {
                // A null response gives code 0 with the default message.
                return new com.bytedance.sdk.component.ei.s.s.m.vf(false, 0, message, false, StringDecodeKt.decodeString(new byte[]{}, 154));
            }
            if (response.vf() && !TextUtils.isEmpty(response.s())) {
                JSONObject json = new JSONObject(response.s());
                // Success requires reply status 20000, and 60005 marks a rejection; a missing
                // status reads as -1, which counts as neither.
                int status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 25), -1);
                message = json.optString(StringDecodeKt.decodeString(new byte[]{}, 190), "");
                success = status == 20000;
                serverRejected = status == 60005 ? true : false;
            }
            code = response.m();
            // On an unsuccessful response, the transport message replaces the default.
            if (!response.vf()) {
                message = response.qv();
            }
        } catch (Throwable e) {
            // Keeps whatever was read before the failure.
        }
        return new com.bytedance.sdk.component.ei.s.s.m.vf(success, code, message, serverRejected, StringDecodeKt.decodeString(new byte[]{}, 238));
    }
}
