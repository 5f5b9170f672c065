/*
 * Holds eight string fields for one contact record, each read and written through its own getter
 * and setter with no checks, so any field may be null. Both constructors leave every field they do
 * not set as null. toString joins all eight values into one line of text in declaration order.
 */
package app.data.model.entities;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;

public class ContactCard {

    /**
     * All eight fields start as null and stay so until set; no setter rejects null or empty
     * values.
     */
    private String name,code,region,city, phone,summary, email, owner;

    public ContactCard() {
    }

    /**
     * Sets only the name; the other seven fields stay null until their setters are called.
     */
    public ContactCard(String name) {
        this.name = name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public String getSummary() {
        return summary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCode() {
        return code;
    }

    public String getCity() {
        return city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        // Appends, for each of the first seven fields, a label decoded from an empty byte array
        // and a number, then the value and a closing quote. A null field appears as the text null,
        // since StringBuilder.append does that. Owner is not appended here: it goes to
        // CommonUtils.appendQuotedAndClose with the quote and brace characters, and that call's
        // result is returned.
        return CommonUtils.appendQuotedAndClose(new StringBuilder()
                .append(NativeStringDecoder.decode(new byte[]{}, 54)).append(name).append('\'')
                .append(NativeStringDecoder.decode(new byte[]{}, 19)).append(code).append('\'')
                .append(StringDecodeKt.decode(new byte[]{}, 175)).append(region).append('\'')
                .append(StringDecodeKt.decode(new byte[]{}, 200)).append(city).append('\'')
                .append(StringDecodeKt.decode(new byte[]{}, 119)).append(phone).append('\'')
                .append(StringDecodeKt.decode(new byte[]{}, 148)).append(summary).append('\'')
                .append(StringDecodeKt.decode(new byte[]{}, 246)).append(email).append('\'')
                .append(StringDecodeKt.decode(new byte[]{}, 160)), owner, '\'', '}');
    }
}
