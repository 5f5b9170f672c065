package app.data.model.entities;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.natives.codec.strings.NativeStringDecoder;

/**clase {@link Link} implementada Usando el patrón Builder
 *
 * Construye el objeto {@link Link} usando el objeto {@link LinkBuilder}
 */
public class Link {

    private String source;
    private String target;

    /**
     * Constructor de la clase {@link Link}
     *
     * @param builder builder
     */

    public Link(LinkBuilder builder) {
        this.source = builder.source;
        this.target = builder.target;
    }

    /**
     * Getter de la variable de instancia source
     *
     * @return String
     */
    public String getSource() {
        return source;
    }

    /**
     * Setter de la variable de instancia source
     *
     * @param source
     */
    public void setSource(String source) {
        this.source = source;
    }


    public void setTarget(String t) {
        target=t;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return CommonUtils.appendQuotedAndClose(new StringBuilder()
                .append(StringDecodeKt.decode(new byte[]{}, 65))
                .append(source).append('\'')
                .append(NativeStringDecoder.decode(new byte[]{}, 89)), target, '\'', '}');
    }

    public static class LinkBuilder {

        private String source;
        private String target;


        public LinkBuilder withSource(String s) {
            this.source = s;
            return this;
        }

        public String getSource() {
            return source;
        }


        public Link build() {
            return new Link(this);
        }

        public String getTarget() {
            return target;
        }

        public LinkBuilder withTarget(String s) {
            this.target = s;
            return this;
        }
    }
}
