/*
 * Models a payment order as typed fields and converts it to and from a string map. The map
 * constructor reads each entry and matches its key against a fixed set of runtime-decoded names,
 * first by hash and then by equality. It then routes the value through the matching setter,
 * parsing numbers where the field is numeric, and keeps any key that matches no field in the
 * extras map. toMap reverses this: it writes all sixteen fields under decoded keys, then copies
 * the extras on top. applyPayInfo copies the type and attribute from a BasePayChannel, and
 * setResultCode can replace the result message as a side effect.
 */
package app.order.bridge.model;

import app.order.bridge.BasePayChannel;
import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

public class PayOrder {
    private int mode = 1;
    private int payType = 0;
    /**
     * Starts at -1 and has no setter; applyPayInfo is the only method that changes it, so the map
     * constructor always leaves it at -1.
     */
    private int payAttribute = -1;
    private String channel = "";
    private int amount = 0;
    private String notifyUrl = "";
    private String returnUrl = "";
    /**
     * Starts at -4, which none of the cases in setResultCode handle, so a fresh order keeps an
     * empty result message.
     */
    private int resultCode = -4;
    private String outTradeNo = "";
    private String resultMessage = "";
    private String subject = "";
    private int payStatus = 0;
    private float discount = 0;
    /**
     * Defaults to 1 while discount defaults to 0; the map constructor overwrites either one only
     * when its key is present in the source.
     */
    private float rate = 1;
    private String buyerId = "";
    private String description = "";
    /**
     * Holds every map entry the constructor could not match to a field, plus anything added
     * through putExtra; toMap copies these back out.
     */
    private HashMap<String, String> extras = new HashMap<String, String>();

    public PayOrder() {

    }

    /**
     * 通过HashMap创建订单
     */
    public PayOrder(HashMap<String, String> source) {
        // Fields whose keys are absent from the source keep their defaults, and entries are
        // visited in the HashMap's unspecified iteration order.
        for (Map.Entry<String, String> entry : source.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            if (key == null || value == null) {
                // 防止Key、Value为空的情况
                continue;
            }

            // Keys are decoded at runtime, so they are matched by hash first, then by equality
            int target;
            // A matching hash with different text still yields -1, so a colliding key is kept as
            // an extra rather than assigned to the wrong field.
            switch (key.hashCode()) {
                case -1349088399:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 10)) ? 0 : -1;
                    break;
                case -1067372129:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 133)) ? 1 : -1;
                    break;
                case -934964668:
                    target = key.equals(StringDecodeKt.decodeString(new byte[]{}, 174)) ? 2 : -1;
                    break;
                case -859355419:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 205)) ? 3 : -1;
                    break;
                case -787923275:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 106)) ? 4 : -1;
                    break;
                case -787902631:
                    target = key.equals(StringDecodeKt.decodeString(new byte[]{}, 223)) ? 5 : -1;
                    break;
                case -787406846:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 211)) ? 6 : -1;
                    break;
                case -619304987:
                    target = key.equals(StringDecodeKt.decodeString(new byte[]{}, 128)) ? 7 : -1;
                    break;
                case -516318940:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 80)) ? 8 : -1;
                    break;
                case -266011147:
                    target = key.equals(StringDecodeKt.decodeString(new byte[]{}, 142)) ? 9 : -1;
                    break;
                case 106442723:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 92)) ? 10 : -1;
                    break;
                case 273184065:
                    target = key.equals(StringDecodeKt.decodeString(new byte[]{}, 128)) ? 11 : -1;
                    break;
                case 722137681:
                    target = key.equals(StringDecodeKt.decodeString(new byte[]{}, 142)) ? 12 : -1;
                    break;
                case 1356282241:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 250)) ? 13 : -1;
                    break;
                case 1359712126:
                    target = key.equals(NativeStringDecoder.decodeString(new byte[]{}, 141)) ? 14 : -1;
                    break;
                default:
                    target = -1;
                    break;
            }

            // Each target index from 0 to 14 names exactly one setter, and -1 sends the entry to
            // extras under its original key.
            switch (target) {
                case 0:
                    setDescription(value);
                    break;
                case 1:
                    setOutTradeNo(value);
                    break;
                case 2:
                    // Because setResultCode may overwrite the message, the outcome depends on
                    // iteration order. With a code of -2 and a message both present, the message
                    // survives only if its entry is visited after the code entry.
                    setResultMessage(value);
                    break;
                case 3:
                    // Integer.parseInt throws NumberFormatException on text such as "" or "1.5",
                    // which aborts the whole constructor; the same holds for the other integer
                    // cases.
                    setResultCode(Integer.parseInt(value));
                    break;
                case 4:
                    setNotifyUrl(value);
                    break;
                case 5:
                    setReturnUrl(value);
                    break;
                case 6:
                    setPayType(Integer.parseInt(value));
                    break;
                case 7:
                    setPayStatus(Integer.parseInt(value));
                    break;
                case 8:
                    // Float.parseFloat accepts forms like "0.8" or "8e-1"; malformed text throws
                    // and ends construction just as with the integer fields.
                    setDiscount(Float.parseFloat(value));
                    break;
                case 9:
                    setBuyerId(value);
                    break;
                case 10:
                    setChannel(value);
                    break;
                case 11:
                    setRate(Float.parseFloat(value));
                    break;
                case 12:
                    setSubject(value);
                    break;
                case 13:
                    setAmount(Integer.parseInt(value));
                    break;
                case 14:
                    setMode(Integer.parseInt(value));
                    break;
                default:
                    putExtra(key, value);
            }
        }
    }

    /**
     * 将PayOrder实例转换为HashMap
     */
    public static HashMap<String, String> toMap(final PayOrder order) {
        // Uses an anonymous HashMap subclass whose initializer block fills the sixteen field
        // entries from the final parameter before the extras loop runs. Numbers become text
        // through String.valueOf, so the default rate of 1 is written as "1.0".
        HashMap<String, String> result = new HashMap<String, String>() {
            {
                put(StringDecodeKt.decodeString(new byte[]{}, 196), String.valueOf(order.getMode()));
                put(StringDecodeKt.decodeString(new byte[]{}, 253), String.valueOf(order.getPayType()));

                put(NativeStringDecoder.decodeString(new byte[]{}, 235), String.valueOf(order.getPayAttribute()));
                put(NativeStringDecoder.decodeString(new byte[]{}, 87), String.valueOf(order.getChannel()));
                put(NativeStringDecoder.decodeString(new byte[]{}, 10), String.valueOf(order.getAmount()));
                put(NativeStringDecoder.decodeString(new byte[]{}, 90), String.valueOf(order.getNotifyUrl()));
                put(StringDecodeKt.decodeString(new byte[]{}, 70), order.getReturnUrl());
                put(NativeStringDecoder.decodeString(new byte[]{}, 205), String.valueOf(order.getResultCode()));
                put(NativeStringDecoder.decodeString(new byte[]{}, 209), order.getOutTradeNo());
                put(StringDecodeKt.decodeString(new byte[]{}, 55), String.valueOf(order.getResultMessage()));
                put(StringDecodeKt.decodeString(new byte[]{}, 97), order.getSubject());
                put(NativeStringDecoder.decodeString(new byte[]{}, 21), String.valueOf(order.getPayStatus()));
                put(NativeStringDecoder.decodeString(new byte[]{}, 31), String.valueOf(order.getDiscount()));
                put(NativeStringDecoder.decodeString(new byte[]{}, 204), String.valueOf(order.getRate()));
                put(StringDecodeKt.decodeString(new byte[]{}, 139), order.getBuyerId());
                put(StringDecodeKt.decodeString(new byte[]{}, 143), order.getDescription());
            }
        };

        // 传递Extra数据
        for (Map.Entry<String, String> entry : order.getExtras().entrySet()) {
            // Extras with a null or empty key, or with a null value, are left out of the result.
            String key = entry.getKey();
            String value = entry.getValue();

            // 防止空Key
            if (key == null || key.equals(""))
                continue;

            // 防止空Value
            if (value == null)
                continue;

            // Extras are written after the fixed fields, so an extra whose key equals a field key
            // replaces that field's value in the returned map.
            result.put(key, value);
        }

        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Returns the live map rather than a copy, so changes the caller makes show up in this order
     * and in later toMap output.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setOutTradeNo(String outTradeNo) {
        // A null order number is stored as an empty string so later reads never see null.
        // setSubject and setResultMessage do the same, while the other string setters store null
        // as given.
        if (outTradeNo == null) {
            outTradeNo = "";
        }
        this.outTradeNo = outTradeNo;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public int getAmount() {
        return amount;
    }

    public int getPayType() {
        return payType;
    }

    public String getDescription() {
        return description;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getSubject() {
        return subject;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Has no null check, so null keys or values are stored here; toMap then drops those entries.
     */
    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public int getMode() {
        return mode;
    }

    public void setSubject(String subject) {
        if (subject == null) {
            subject = "";
        }
        this.subject = subject;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        // Codes -1, -2 and -3 each replace resultMessage with fixed text. Any other code,
        // including the default -4 or 0, leaves the current message unchanged.
        switch (resultCode) {
            case -1:
                resultMessage = StringDecodeKt.decodeString(new byte[]{}, 76);
                break;
            case -2:
                resultMessage = StringDecodeKt.decodeString(new byte[]{}, 3);
                break;
            case -3:
                resultMessage = NativeStringDecoder.decodeString(new byte[]{}, 79);
                break;
        }
    }

    public float getRate() {
        return rate;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void applyPayInfo(BasePayChannel payChannel) {
        // Overwrites any payType set earlier, for example by the map constructor, with the
        // channel's value.
        this.payType = payChannel.getPayType();
        this.payAttribute = payChannel.getPayAttribute();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannel() {
        return channel;
    }

    public float getDiscount() {
        return discount;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setResultMessage(String message) {
        if (message == null)
            message = "";
        this.resultMessage = message;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayAttribute() {
        return payAttribute;
    }
}
