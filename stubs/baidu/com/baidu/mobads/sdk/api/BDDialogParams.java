/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) { return this; }

        public Builder setDlDialogAnimStyle(int style) { return this; }

        public BDDialogParams build() { return new BDDialogParams(); }
    }
}
