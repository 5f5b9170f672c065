/*
 * Five levels whose ordinals rise from LevelDebug at 0 to LevelNone at 4.
 */
package app.error.policy;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone,
}
