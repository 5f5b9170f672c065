/*
 * Declares the one no-argument hook that exitAppWithCallback runs before the app is shut down.
 */
package app.exit.api;

public interface ExitCallback {
    void onExit();
}
