/*
 * Parses the distinguished name of an X500Principal as a run of key/value pairs and returns the
 * value of the first attribute whose key matches a requested keyword, ignoring case. findValue
 * resets the cursor, copies the name into chars, then alternates nextKey with hexString,
 * quotedString or valueString, picked by the first character of each value. Each reader moves pos
 * past the value it read. The readers share pos, tokenStart, tokenEnd and spaceStart, and they
 * rewrite chars in place while unescaping, so findValue takes a fresh copy of dn on every call.
 * Malformed input ends in an IllegalStateException that carries the name.
 */
package com.bytedance.sdk.openadsdk.api.plugin.securehttp;

import com.natives.codec.strings.NativeStringDecoder;

import javax.security.auth.x500.X500Principal;

import app.codec.strings.StringDecodeKt;

public final class DnParser {

    /**
     * The name text is fixed at construction, and length caches its size as the bound for every
     * scan.
     */
    private final String dn;
    private final int length;
    /**
     * This is the working copy that escape handling overwrites in place; only findValue assigns
     * it, so no reader may run before findValue.
     */
    private char[] chars;
    /**
     * pos is the read cursor; tokenStart and tokenEnd bound the current token in chars, and
     * tokenEnd also serves as the write index while unescaping.
     */
    private int pos;
    private int tokenStart;
    private int tokenEnd;
    /**
     * Records where the latest run of spaces began in valueString, so that trailing spaces can be
     * cut off.
     */
    private int spaceStart;

    public DnParser(X500Principal principal) {
        // The output format passed to getName is taken from a decoded string.
        dn = principal.getName(StringDecodeKt.decodeString(new byte[]{},57));
        length = dn.length();
    }

    /**
     * Returns a non-empty string starting at the current position. Returns
     * null at the end of the string. Skips insignificant spaces by setting the
     * tokenEnd. Trailing spaces are not included in the token.
     */
    private String nextKey() {

        int p = pos;
        // Skips leading spaces before the key; if only spaces remain, pos reaches length and the
        // method returns null.
        while ( pos < length && chars[pos] == ' ') {
                p++;
            pos = p;
        }
        pos = p;

        if (pos == length) {
            return null;
        }

        tokenStart = pos;

        // Scans the key up to '=' or a space; reaching the end first means a key with no value,
        // which throws.
        while (true) {
            p = pos + 1;
            pos = p;
            if (pos >= length) {
                break;
            }

            char ch = chars[pos];
            if (ch == '=' || ch == ' ') {
                break;
            }
        }
        if (pos >= length) {
            throw new IllegalStateException(NativeStringDecoder.decodeString(new byte[]{},151) + dn);
        }
        tokenEnd = pos;

        // A key followed by spaces: the spaces are skipped, and the next non-space character must
        // be '=' or the method throws.
        if (chars[pos] == ' ') {
            int p1;
            while (true) {
                p1 = pos + 1;
                pos = p1;
                if (pos >= length) {
                    break;
                }
                char ch = chars[pos];
                if (ch == '=' || ch != ' ') {
                    break;
                }
            }
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{},192) + dn);
            }
        }

        int p1;
        // Steps past '=' and any spaces after it, so pos rests on the first character of the value
        // or at length.
        do {
             p1 = pos + 1;
             pos = p1;
        } while (pos < length && chars[pos] == ' ');

        int k = tokenEnd - tokenStart;
        // For "OID.1.2.3", k is 9, which is greater than 4, and the prefix matches in any case, so
        // the key becomes "1.2.3"; a bare "oid." with k of 4 is kept unchanged.
        if (k > 4 && chars[tokenStart + 3] == '.'
                && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
                && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
                && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
            tokenStart += 4; // ignore "oid." prefix
        }

        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * Returns the quoted string starting at the current position.
     */
    private String quotedString() {

        // Skips the opening quote; tokenEnd never passes pos, so unescaped characters can
        // overwrite input that has already been read.
        pos++;
        tokenStart = pos;
        tokenEnd = pos;
        while (true) {
            // Reaching the end without a closing quote throws.
            if (pos == length) {
                throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{},172) + dn);
            }
            if (chars[pos] == '"') {
                break;
            }
            if (chars[pos] == '\\') {
                // getEscaped leaves pos on the last character it consumed, and the pos++ below
                // steps past it.
                chars[tokenEnd] = getEscaped();
            } else {
                chars[tokenEnd] = chars[pos];
            }
            pos++;
            tokenEnd++;
        }

        // skip '"' and spaces to the next ',', ';', '+' or end of string
        pos++;
        // After the closing quote, spaces are skipped so that findValue sees a separator or the
        // end.
        int p = pos;
        while (pos < length && chars[pos] == ' ') {
            p++;
            pos = p;
        }
        pos = p;

        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * Reads the character escaped by the backslash at the current position:
     * a special character is taken as it is, anything else is decoded as
     * hex-encoded UTF-8.
     * <p>
     * precondition: chars[pos] == '\\'
     */
    private char getEscaped() {
        pos++;
        if (pos == length) {
            throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{},235) + dn);
        }

        // The listed special characters are returned literally, so "\," yields ','; anything else
        // is read as the first of two hex digits.
        switch (chars[pos]) {
            case '"':
            case '\\':
            case ',':
            case '=':
            case '+':
            case '<':
            case '>':
            case ';':
            case ' ':
            case '%':
            case '_':
            case '#':
            case '*':
                return chars[pos];
        }

        return getUtf8();
    }

    // Decodes a UTF-8 sequence of escaped hex pairs; returns '?' when malformed
    private char getUtf8() {
        // Reads a lead byte from the hex pair at pos. A lead byte of 192–223 takes one
        // continuation, 224–239 takes two and 240–247 takes three. For example, "\C3\A9" gives
        // lead 0xC3, so count is 1 and res is 3, then (3<<6)+0x29 = 233.
        int res = getByte(pos);
        pos++;
        if (res < 128) {
            return (char) res;
        }
        if (res >= 192 && res <= 247) {

            int count;
            if (res <= 223) {
                count = 1;
                res = res & 0x1f;
            } else if (res <= 239) {
                count = 2;
                res = res & 0x0f;
            } else {
                count = 3;
                res = res & 0x07;
            }

            int b;
            for (int i = 0; i < count; i++) {
                int k = pos + 1;
                pos = k;
                // Every continuation byte must start with a backslash and must have top bits 10;
                // otherwise the result is '?'.
                if (k == length || chars[pos] != '\\') {
                    return '?';
                }
                pos = k + 1;
                b = getByte(pos);
                pos++;
                if ((b & 0xC0) != 0x80) {
                    return '?';
                }
                res = (res << 6) + (b & 0x3f);
            }
            return (char) res;
        }
        return '?';
    }

    private int getByte(int position) {
        // Needs hex digits at both position and position+1, and throws if fewer than two
        // characters remain.
        if ((position + 1) >= length) {
            throw new IllegalStateException(NativeStringDecoder.decodeString(new byte[]{},245) + dn);
        }
        int b1, b2;
        b1 = chars[position];
        if (b1 >= '0' && b1 <= '9') {
            b1 = b1 - '0';
        } else if (b1 >= 'a' && b1 <= 'f') {
            b1 = b1 - ('a' - 10);
        } else if (b1 >= 'A' && b1 <= 'F') {
            b1 = b1 - ('A' - 10);
        } else {
            throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{},81) + dn);
        }

        b2 = chars[position + 1];
        if (b2 >= '0' && b2 <= '9') {
            b2 = b2 - '0';
        } else if (b2 >= 'a' && b2 <= 'f') {
            b2 = b2 - ('a' - 10);
        } else if (b2 >= 'A' && b2 <= 'F') {
            b2 = b2 - ('A' - 10);
        } else {
            throw new IllegalStateException(NativeStringDecoder.decodeString(new byte[]{},118) + dn);
        }

        // For example, "4f" gives 4*16+15 = 79.
        return ((b1 << 4) + b2);
    }

    /**
     * Returns the hex string starting at the current position.
     */
    private String hexString() {
        // A hex value needs '#' plus at least four more characters.
        if (pos + 4 >= length) {
            throw new IllegalStateException(NativeStringDecoder.decodeString(new byte[]{},224) + dn);
        }
        tokenStart = pos;
        pos++;

        // Scans up to a separator or the end; a space also ends the value and the spaces after it
        // are skipped. Uppercase hex letters are lowercased in place, so the returned token is
        // lowercase.
        while (true) {
            if (pos == length || chars[pos] == '+' || chars[pos] == ','
                    || chars[pos] == ';') {
                tokenEnd = pos;
                break;
            }
            if (chars[pos] == ' ') {
                tokenEnd = pos;
                pos++;
                while (pos < length && chars[pos] == ' ') {
                    pos++;
                }
                break;
            }
            if (chars[pos] >= 'A' && chars[pos] <= 'F') {
                chars[pos] += 32; // lowercasing
            }
            pos++;
        }

        // byteCount is the number of hex digits after '#'; it must be even and at least 4, so
        // "#0403" passes. getByte checks each pair and throws on a non-hex digit, and the returned
        // string keeps the '#'.
        int byteCount = (tokenEnd - tokenStart - 1);
        if (byteCount < 4 || (byteCount & 1) == 1) {
            throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{},245) + dn);
        }
        byte[] encoded = new byte[byteCount / 2];
        for (int i = 0, p = tokenStart + 1; i < encoded.length; i++) {
            encoded[i] = (byte) getByte(p);
            p += 2;
        }

        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * Returns the string of a key-value pair, starting at the current
     * position.
     */
    private String valueString() {
        // Both start at pos; unescaped output is written at tokenEnd, behind the read cursor.
        tokenStart = pos;
        tokenEnd = pos;

        while (true) {
            if (pos >= length) {
                return new String(chars, tokenStart, tokenEnd - tokenStart);
            }

            switch (chars[pos]) {
                case '+':
                case ',':
                case ';': {
                    // split chars at ;, + or ,
                    return new String(chars, tokenStart, tokenEnd - tokenStart);
                }
                case '\\': {
                    chars[tokenEnd++] = getEscaped();
                    pos++;
                    break;
                }
                case ' ': {
                    // A run of spaces is copied into the value. If end or a separator follows the
                    // run, the value is cut at spaceStart, so "ab  ," returns "ab", while "a  b"
                    // keeps both inner spaces.
                    spaceStart = tokenEnd;
                    chars[tokenEnd++] = ' ';

                    pos++;
                    //skipSpaces
                    int p = pos;
                    while (p < length && chars[p] == ' ') {
                        chars[tokenEnd++] = ' ';
                        p++;
                    }
                    pos = p;
                    // we are at the end, inc spaces, or before +,;
                    if (pos == length || chars[pos] == ',' || chars[pos] == '+' || chars[pos] == ';') {
                        return new String(chars, tokenStart, spaceStart - tokenStart);
                    }
                    break;
                }
                default:
                    chars[tokenEnd++] = chars[pos];
                    pos++;
            }
        }
    }

    /**
     * 在name中找到名为keyword的值
     */
    public String findValue(String keyword) {
        // All state is reset and dn is copied again, because parsing mutates chars.
        pos = 0;
        tokenStart = 0;
        tokenEnd = 0;
        spaceStart = 0;
        String key;
        String value;
        chars = dn.toCharArray();
        key = nextKey();
        // An empty name, or one made only of spaces, returns null.
        if (key == null) {
            return null;
        }

        while (true) {
            if (pos == length) {
                return null;
            }
            // The value kind is chosen by its first character, and a separator right after '='
            // gives an empty value.
            switch (chars[pos]) {
                case '#':
                    value = hexString();
                    break;
                case '\"':
                    value = quotedString();
                    break;
                case '+':
                case ',':
                case ';':
                    value = "";
                    break;
                default:
                    value = valueString();
            }
            // The match is tested only after the value is read, so the first match wins; for
            // example, findValue("cn") on "CN=a,O=b" returns "a".
            if (keyword.equalsIgnoreCase(key)) {
                return value;
            }

            if (pos >= length) {
                return null;
            }
            // '+' is treated as a separator just like ',' and ';', so each part of a multi-valued
            // attribute is checked on its own.
            if (chars[pos] == ',' || chars[pos] == ';' ||chars[pos] == '+') {
                pos++;
            } else {
                throw new IllegalStateException(StringDecodeKt.decodeString(new byte[]{},45) + dn);
            }
            key = nextKey();
            if (key == null) {
                // A separator followed only by spaces throws instead of ending the search.
                throw new IllegalStateException(NativeStringDecoder.decodeString(new byte[]{},239) + dn);
            }
        }
    }
}
