package app.http.logging;

/** How much of each HTTP exchange LoggingInterceptor logs: nothing, the lines, the headers too, or the bodies too. */
public enum Level {
  NONE,
  BASIC,
  HEADERS,
  BODY
}
