/*
 * Persists a map of typed values to an XML file and reads it back. save runs the map through
 * MapCodec.encode with the backend codec and the encrypted flag, then writes one root element
 * holding one child element per entry, chosen by the value's runtime type, with the key in an
 * attribute. load walks the file with a pull parser, turns each recognised start tag into a value
 * through parseValue, and runs the collected map through MapCodec.decode with the same codec and
 * flag. Parse and write failures are swallowed or logged, so callers get a partial or empty map,
 * or a partly written file, instead of an exception.
 */
package com.bytedance.sdk.component.cache;

import android.util.Xml;

import com.bytedance.sdk.component.cache.CacheFileHandler;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.codec.MapCodec;
import com.bytedance.sdk.component.service.codec.Codec;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.codec.strings.StringDecodeKt;
import app.codec.text.decode.StringBuilderAppender;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XmlStore implements CacheStore, CacheFileHandler {

    /**
     * Passed unchanged to MapCodec in both save and load; nothing else in this class uses it.
     */
    private final Codec backend;
    /**
     * Passed to MapCodec alongside backend; the one-argument constructor leaves it false.
     */
    private final boolean encrypted;

    /**
     * Equivalent to calling the two-argument constructor with encrypted set to false.
     */
    public XmlStore(Codec cacheFileProvider) {
        backend = cacheFileProvider;
        encrypted = false;
    }

    public XmlStore(Codec cacheFileProvider, boolean encrypted) {
        backend = cacheFileProvider;
        this.encrypted = encrypted;
    }

    /**
     * A missing or unreadable file gives back an empty HashMap straight away, skipping
     * MapCodec.decode; only the unreadable case is logged, with the file path appended to the
     * message.
     */
    @Override
    public Map<String, Object> load(File cacheFile) {
        Map<String, Object> map = new HashMap<>();
        if (!cacheFile.exists()) {
            return map;
        }
        if (!cacheFile.canRead()) {
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 59),
                    NativeStringDecoder.decodeString(new byte[]{}, 94) + cacheFile);
            return map;
        }
        FileInputStream fis = null;
        // Any exception in this block, such as a malformed document or a number that won't parse
        // in parseValue, ends the loop silently; entries gathered before it stay in the map and
        // are still decoded.
        try {
            fis = new FileInputStream(cacheFile);
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser work out the encoding from the document itself.
            parser.setInput(fis, null);
            int event = parser.getEventType();
            // Every event is visited, but only start tags matching one of the six decoded names
            // become entries; the root element and any other tags are passed over.
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (StringDecodeKt.decodeString(new byte[]{}, 45).equals(name)
                            || NativeStringDecoder.decodeString(new byte[]{}, 138).equals(name)
                            || StringDecodeKt.decodeString(new byte[]{}, 149).equals(name)
                            || StringDecodeKt.decodeString(new byte[]{}, 132).equals(name)
                            || NativeStringDecoder.decodeString(new byte[]{}, 118).equals(name)
                            || NativeStringDecoder.decodeString(new byte[]{}, 128).equals(name)) {
                        // Entries with no key attribute, or whose value parseValue returned as
                        // null, are dropped; a repeated key keeps the value read last, because put
                        // overwrites.
                        String key = parser.getAttributeValue(null, NativeStringDecoder.decodeString(new byte[]{}, 74));
                        // parseValue may move the parser forward (nextText, readStringSet), so the
                        // next() below resumes after the element it consumed.
                        Object value = parseValue(parser, name);
                        if (key != null && value != null) {
                            map.put(key, value);
                        }
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // ignore
        } finally {
            // The stream is closed in finally so a parse failure doesn't leak the file handle; a
            // close failure is ignored.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        // The raw parsed map goes through MapCodec.decode before it reaches the caller.
        return new MapCodec().decode(map, backend, encrypted);
    }

    /**
     * Switching on hashCode picks a branch cheaply, and the equals check in each case stops a
     * different name with the same hash from being taken as a match. Attribute-based branches
     * throw when the attribute is missing: Integer.parseInt and Long.parseLong throw
     * NumberFormatException, Float.parseFloat throws NullPointerException. The exception reaches
     * load's catch and ends the whole load. Boolean.parseBoolean never throws and gives false for
     * anything other than "true" in any letter case, including null. An unknown name falls through
     * to null.
     */
    private Object parseValue(XmlPullParser parser, String type)
            throws XmlPullParserException, IOException {
        // dispatch on the tag name's hash code, then confirm with equals
        switch (type.hashCode()) {
            case -891985903:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 242))) {
                    // nextText reads the element's text and leaves the parser on its end tag.
                    return parser.nextText();
                }
                break;
            case 104431:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 253))) {
                    return Integer.parseInt(parser.getAttributeValue(null, StringDecodeKt.decodeString(new byte[]{}, 189)));
                }
                break;
            case 97526364:
                if (type.equals(StringDecodeKt.decodeString(new byte[]{}, 64))) {
                    return Float.parseFloat(parser.getAttributeValue(null, StringDecodeKt.decodeString(new byte[]{}, 74)));
                }
                break;
            case 3327612:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 156))) {
                    return Long.parseLong(parser.getAttributeValue(null, StringDecodeKt.decodeString(new byte[]{}, 125)));
                }
                break;
            case 64711720:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 156))) {
                    return Boolean.parseBoolean(parser.getAttributeValue(null, NativeStringDecoder.decodeString(new byte[]{}, 20)));
                }
                break;
            case 113762:
                if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 85))) {
                    // The parser is still on this element's start tag, which is where
                    // readStringSet begins its scan.
                    return readStringSet(parser);
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Scans from the current event until an end tag with the decoded closing name, adding the text
     * of each child start tag with the decoded member name. Because the result is a HashSet,
     * repeated member texts collapse into one and order is not kept. Other tags inside the element
     * are skipped.
     */
    private Set<String> readStringSet(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        Set<String> set = new HashSet<>();
        int event = parser.getEventType();
        while (!(event == XmlPullParser.END_TAG && StringDecodeKt.decodeString(new byte[]{}, 19).equals(parser.getName()))) {
            if (event == XmlPullParser.START_TAG && StringDecodeKt.decodeString(new byte[]{}, 124).equals(parser.getName())) {
                set.add(parser.nextText());
            }
            event = parser.next();
        }
        return set;
    }

    /**
     * A null file returns without writing anything, and a null map is treated as empty, so the
     * file then holds just the empty root element.
     */
    @Override
    public void save(Map<String, Object> map, File cacheFile) throws IOException {
        if (cacheFile == null) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }
        // The results of mkdirs and createNewFile are ignored. If the file still can't be opened,
        // the FileOutputStream constructor throws inside the try below and the failure is only
        // logged.
        cacheFile.getParentFile().mkdirs();
        try {
            cacheFile.createNewFile();
        } catch (IOException e) {
            // ignore
        }
        // Entries are encoded before serialising, and the encoded map replaces the caller's
        // reference from here on.
        map = new MapCodec().encode(map, backend, encrypted);
        FileOutputStream fos = null;
        try {
            // Opening the stream truncates the file, so any failure after this point leaves it
            // empty or partly written.
            fos = new FileOutputStream(cacheFile);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(fos, NativeStringDecoder.decodeString(new byte[]{}, 196));
            // The XML declaration is written with standalone set to true and no explicit encoding
            // argument; the output encoding is the one passed to setOutput.
            serializer.startDocument(null, Boolean.TRUE);
            // Turns on a serializer feature whose name comes from the decoder; an exception thrown
            // here lands in the catch below and aborts the write.
            serializer.setFeature(StringDecodeKt.decodeString(new byte[]{
                            43,
                            111,
                            55,
                            52,
                            104,
                            98,
                            101,
                            109,
                            109,
                            48,
                            103,
                            70,
                            66,
                            85,
                            101,
                            114,
                            106,
                            54,
                            110,
                            108,
                            72,
                            101,
                            56,
                            81,
                            110,
                            89,
                            53,
                            51,
                            84,
                            116,
                            104,
                            48,
                            78,
                            53,
                            121,
                            111,
                            118,
                            70,
                            87,
                            68,
                            78,
                            71,
                            107,
                            77,
                            84,
                            121,
                            80,
                            50,
                            67,
                            111,
                            107,
                            51,
                            122,
                            52,
                            90,
                            48,
                            89,
                            107,
                            55,
                            111,
                            90,
                            109,
                            110,
                            66,
                            78,
                            73,
                            103,
                            97,
                            101,
                            107,
                            89,
                            61,
                            10},
                    'Y'), true);
            serializer.startTag(null, NativeStringDecoder.decodeString(new byte[]{}, 18));

            // Null keys are skipped, and values of types writeEntry doesn't handle produce no
            // element at all.
            for (String key : map.keySet()) {
                if (key == null) {
                    continue;
                }
                writeEntry(key, map.get(key), serializer);
            }

            serializer.endTag(null, StringDecodeKt.decodeString(new byte[]{}, 83));
            serializer.endDocument();
        } catch (Exception e) {
            // The exception is logged and not rethrown, so callers of save never see serialisation
            // failures.
            LogUtils.error(NativeStringDecoder.decodeString(new byte[]{}, 180),
                    StringDecodeKt.decodeString(new byte[]{}, 254),
                    e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type in a fixed order; a null value matches no branch and the
     * entry is left out. The Set cast is unchecked, so a non-String member fails with
     * ClassCastException inside writeStringSet, which save catches.
     */
    private void writeEntry(String key, Object value, XmlSerializer serializer)
            throws IOException {
        if (value instanceof String) {
            serializer.startTag(null, NativeStringDecoder.decodeString(new byte[]{}, 34));
            serializer.attribute(null, NativeStringDecoder.decodeString(new byte[]{}, 112), key);
            // escapeXml only rewrites characters outside the allowed XML character ranges; every
            // other character is passed to serializer.text unchanged.
            serializer.text(escapeXml((String) value));
            serializer.endTag(null, NativeStringDecoder.decodeString(new byte[]{}, 217));
        } else if (value instanceof Integer) {
            writeInt(key, (Integer) value, serializer);
        } else if (value instanceof Long) {
            writeLong(key, (Long) value, serializer);
        } else if (value instanceof Float) {
            writeFloat(key, (Float) value, serializer);
        } else if (value instanceof Double) {
            writeDouble(key, (Double) value, serializer);
        } else if (value instanceof Boolean) {
            writeBoolean(key, (Boolean) value, serializer);
        } else if (value instanceof Set) {
            writeStringSet(key, (Set<String>) value, serializer);
        }
    }

    /**
     * Writes an empty element with the key and the decimal value as attributes, e.g. 42 becomes
     * "42".
     */
    private void writeInt(String key, Integer value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, NativeStringDecoder.decodeString(new byte[]{}, 56));
        serializer.attribute(null, StringDecodeKt.decodeString(new byte[]{}, 31), key);
        serializer.attribute(null, NativeStringDecoder.decodeString(new byte[]{}, 15), Integer.toString(value));
        serializer.endTag(null, NativeStringDecoder.decodeString(new byte[]{}, 203));
    }

    /**
     * Same layout as writeInt, using Long.toString, so -7L is written as "-7".
     */
    private void writeLong(String key, Long value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, StringDecodeKt.decodeString(new byte[]{}, 153));
        serializer.attribute(null, StringDecodeKt.decodeString(new byte[]{}, 64), key);
        serializer.attribute(null, NativeStringDecoder.decodeString(new byte[]{}, 33), Long.toString(value));
        serializer.endTag(null, NativeStringDecoder.decodeString(new byte[]{}, 169));
    }

    /**
     * Same layout, using Float.toString, so 1.5f is written as "1.5".
     */
    private void writeFloat(String key, Float value, XmlSerializer serializer) throws IOException {
        serializer.startTag(null, NativeStringDecoder.decodeString(new byte[]{}, 164));
        serializer.attribute(null, StringDecodeKt.decodeString(new byte[]{}, 88), key);
        serializer.attribute(null, NativeStringDecoder.decodeString(new byte[]{}, 98), Float.toString(value));
        serializer.endTag(null, NativeStringDecoder.decodeString(new byte[]{}, 41));
    }

    /**
     * Same layout, using Double.toString, so 0.25 is written as "0.25".
     */
    private void writeDouble(String key, Double value, XmlSerializer serializer)
            throws IOException {
        serializer.startTag(null, StringDecodeKt.decodeString(new byte[]{}, 151));
        serializer.attribute(null, StringDecodeKt.decodeString(new byte[]{}, 182), key);
        serializer.attribute(null, NativeStringDecoder.decodeString(new byte[]{}, 133), Double.toString(value));
        serializer.endTag(null, NativeStringDecoder.decodeString(new byte[]{}, 1));
    }

    /**
     * Same layout, with the value written as "true" or "false".
     */
    private void writeBoolean(String key, Boolean value, XmlSerializer serializer)
            throws IOException {
        serializer.startTag(null, StringDecodeKt.decodeString(new byte[]{}, 118));
        serializer.attribute(null, NativeStringDecoder.decodeString(new byte[]{}, 244), key);
        serializer.attribute(null, StringDecodeKt.decodeString(new byte[]{}, 202), Boolean.toString(value));
        serializer.endTag(null, NativeStringDecoder.decodeString(new byte[]{}, 229));
    }

    /**
     * Writes one element carrying the key attribute, holding one escaped child element per member
     * in the set's iteration order; an empty set gives an element with no children.
     */
    private void writeStringSet(String key, Set<String> value, XmlSerializer serializer)
            throws IOException {
        serializer.startTag(null, StringDecodeKt.decodeString(new byte[]{}, 225));
        serializer.attribute(null, StringDecodeKt.decodeString(new byte[]{}, 185), key);

        for (String s : value) {
            serializer.startTag(null, StringDecodeKt.decodeString(new byte[]{}, 70));
            serializer.text(escapeXml(s));
            serializer.endTag(null, StringDecodeKt.decodeString(new byte[]{}, 212));
        }

        serializer.endTag(null, StringDecodeKt.decodeString(new byte[]{}, 175));
    }


    private String escapeXml(String content) {
    	/*
		遍历 String 的 char，检查是否为合法 XML 字符，若有非法字符则新建 StringBuilder 接收合法的字符，否则直接返回原 String

		遇到第一个非法字符时，先将之前的合法字符写入新建的 builder，再对非法字符进行转义

		high surrogate 后面紧跟 low surrogate 时两者一起 append 到 builder 并跳过下一个字符；后面紧跟的不是 low surrogate 时直接丢弃
    	 */
        if (content == null) {
            return null;
        }

        // The builder is created only when the first disallowed character appears, so an all-legal
        // string is returned as the same instance without copying.
        StringBuilder sb = null;
        final int length = content.length();

        for (int i = 0; i < length; i++) {
            char c = content.charAt(i);

            // Allowed ranges: tab, line feed, carriage return, 0x20 to 0xD7FF, and 0xE000 to
            // 0xFFFD; surrogates and 0xFFFE/0xFFFF fall to the else branch.
            if ((c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD) || c == 0x09 || c == 0x0A || c == 0x0D) {
                if (sb != null) {
                    sb.append(c);
                }
            } else {
                if (sb == null) {
                    sb = new StringBuilder();
                    if (i > 0) {
                        sb.append(content.substring(0, i));
                    }
                }

                switch (c) {
                    case '&':
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 207));
                        break;
                    case '<':
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 147));
                        break;
                    case '>':
                        sb.append(StringDecodeKt.decodeString(new byte[]{}, 191));
                        break;
                    case '"':
                        sb.append(StringDecodeKt.decodeString(new byte[]{}, 54));
                        break;
                    case '\'':
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 43));
                        break;
                    default:
                        // A high surrogate in the last position, or a lone low surrogate, skips
                        // this block and gets the replacement text below instead.
                        if (Character.isHighSurrogate(c) && (i + 1) < length) {
                            char ls = content.charAt(i + 1);
                            if (Character.isLowSurrogate(ls)) {
                                sb.append(c);
                                sb.append(ls);
                                i++;
                            }
                            break;
                        }

                        // The replacement is the decoder output built with the character c,
                        // followed by a second decoded suffix.
                        StringBuilderAppender.appendDecodedWithChar(new byte[]{8, 43}, 199, sb, c);
                        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 100));
                }
            }
        }

        // Returns the rebuilt text only if some character was disallowed; otherwise it returns the
        // original string.
        return sb != null ? sb.toString() : content;
    }
}
