// Stand-in for the Pangle SDK's own missing internals: the listener a click's landing result hands the
// host, told when its item is clicked (written from clickhandler.BaseAdRequest; the tree's obfuscated
// download step core/v/vf/vf/vf/qv names it core.fc.vf.cy, with onItemClick()).
package com.bytedance.sdk.openadsdk.core.frequency.callback;

public interface AdItemClickListener {
    void onItemClick();
}
