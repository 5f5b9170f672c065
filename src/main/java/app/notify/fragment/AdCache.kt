package app.notify.fragment

/**
 * A prompt step held for an activity: its log tag, how long it may take, and the answer it waits
 * for (true: confirmed). Written from its subclass ConfirmPrompt's overrides; nothing in the tree runs
 * these steps yet.
 */
abstract class AdCache {
    abstract val tag: String

    abstract val timeoutMillis: Long

    abstract suspend fun awaitConfirmation(): Result<Boolean>
}
