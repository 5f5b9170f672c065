package app.notify.fragment

/**
 * A prompt step held for an activity: its log tag, how long it may take, and the answer it waits
 * for (true: confirmed). Written from its subclasses' overrides (ConfirmPrompt's forms; DelayedPrompt named them getTag/execute); nothing in the tree runs
 * these steps yet.
 */
abstract class PromptStep {
    abstract val tag: String

    /** 0: the step sets no limit of its own (DelayedPrompt waits by its own config). */
    open val timeoutMillis: Long
        get() = 0L

    abstract suspend fun awaitConfirmation(): Result<Boolean>
}
