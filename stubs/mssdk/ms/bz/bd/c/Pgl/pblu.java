/*
 * Stands for the request configuration of the outside security/push SDK under ms.bz.bd.c.Pgl (not in this
 * tree, obfuscated): a plain holder of what the app's RequestConfig.Builder sets (host, headers, retries,
 * error policy). Nothing is sent anywhere.
 */
package ms.bz.bd.c.Pgl;

import java.util.HashMap;
import java.util.Map;

public class pblu {
    public pblu() {
    }

    /** The builder fields the app's RequestConfig.Builder writes. */
    public static class pgla<T extends pgla<T>> extends pblu {
        public final String scheme;
        public final String path;
        public final int pathType;
        /** host */
        public String oOoOO00O;
        /** headers */
        public final Map<String, String> oo0oOoOo = new HashMap<>();
        /** retry count */
        public int o0o0Oo0O;
        /** error policy */
        public String oo00oOoo;

        public pgla(String scheme, String host, String path, int pathType) {
            this.scheme = scheme;
            this.oOoOO00O = host;
            this.path = path;
            this.pathType = pathType;
        }
    }
}
