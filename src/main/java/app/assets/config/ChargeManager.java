/*
 * Wraps Base642 to turn strings into Base64 text and back; a null decode result becomes an empty
 * string.
 */
package app.assets.config;

public final class ChargeManager {

  private ChargeManager() {
  }

  public static String encode(String input) {
    return Base642.encode(input.getBytes());
  }

  public static String decode(String input) {
    byte[] decoded = Base642.decode(input);
    return decoded != null ? new String(decoded) : "";
  }
}
