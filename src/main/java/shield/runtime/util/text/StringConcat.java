package shield.runtime.util.text;

/** Appends a value and a suffix to the caller's builder and hands back the text (a log line). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
