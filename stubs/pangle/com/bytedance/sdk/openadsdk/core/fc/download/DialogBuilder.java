// Stand-in for the Pangle SDK's own missing internals: the download confirmation dialog's content as
// PluginHost's dialog factory fills it (title, message, buttons, extra, button listener), handed to
// DownloadApi.showDialog as its DownloadCallback (written from PluginHost).
package com.bytedance.sdk.openadsdk.core.fc.download;

public class DialogBuilder implements DownloadCallback {
    private String title;
    private String message;
    private String positiveButton;
    private String negativeButton;
    private Object extra;
    private DialogCallback listener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
        return this;
    }

    public DialogBuilder setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
        return this;
    }

    public DialogBuilder setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public DialogBuilder setListener(DialogCallback listener) {
        this.listener = listener;
        return this;
    }
}
