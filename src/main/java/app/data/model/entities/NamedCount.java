/*
 * Pairs a name with an integer count in public, mutable fields, and renders both as text in
 * toString.
 */
package app.data.model.entities;

import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name=name; this.count=count;
    }

    @Override
    public String toString() {
        // Count is not appended in the chain but passed, with the closing brace, to
        // CommonUtils.appendAndClose.
        return CommonUtils.appendAndClose(new StringBuilder()
                .append(NativeStringDecoder.decode(new byte[]{}, 234)).append(name).append('\'')
                .append(NativeStringDecoder.decode(new byte[]{}, 217)), count, '}');
    }
}
