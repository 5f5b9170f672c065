package app.codec.strings.base64.decoder.table;

/*
 * TEST-ONLY copy of src/main/java/app/codec/strings/base64/decoder/table/DecodeTable.kt (the same
 * Base64 table, nothing more). kotlin-maven-plugin 2.2.21 compiles that object's initializer
 * `IntArray(256) { -1 }.also { ... }` to bytecode that reads local 6 before writing it, so the JVM
 * refuses the class (VerifyError "Bad local variable type") and every test that reaches a hidden
 * string fails. Test classes come first on the test class path, so this copy stands in for it in
 * tests only. Delete this file once the main one loads.
 */
public final class DecodeTable {
    public static final DecodeTable INSTANCE = new DecodeTable();
    public static final int[] decodeTable = new int[256];

    static {
        java.util.Arrays.fill(decodeTable, -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            decodeTable[alphabet.charAt(i)] = i;
        }
        decodeTable['='] = -2;
    }

    private DecodeTable() {
    }
}
