/*
 * Holds a result code and message, which default to 0 and an empty string, and writes both into a
 * string map under two decoded keys.
 */
package app.lifecycle;

import java.util.HashMap;

import app.codec.strings.StringDecodeKt;

public class ReportData {
    private int code = 0;
    private String message = "";

    public String toMapString() {
        HashMap<String, String> map = new HashMap<>();
        fillMap(map);
        // Uses HashMap.toString, so entry order is not fixed.
        return map.toString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void fillMap(HashMap<String, String> map) {
        String tmp1 = String.valueOf(getCode());
        // The code goes through String.valueOf, so 0 becomes "0". The message is stored as is,
        // including null after setMessage(null).
        map.put(StringDecodeKt.decodeString(new byte[]{}, 26), tmp1);
        String tmp2 = getMessage();
        map.put(StringDecodeKt.decodeString(new byte[]{}, 242), tmp2);
    }
}
