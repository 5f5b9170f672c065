// Stand-in for the Pangle SDK's own missing internals: the message that the secure download
// hands to its EventListener (the saved file's path, or the error's text).
package com.bytedance.sdk.openadsdk.api.plugin.securehttp;

public class EventMessage {
    private final String message;

    public EventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
