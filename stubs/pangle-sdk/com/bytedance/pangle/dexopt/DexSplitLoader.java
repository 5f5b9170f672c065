/* Stands for the Pangle plugin runtime's dex optimizer for Android 9 (com.bytedance.pangle.dexopt.DexSplitLoader). The
 * dex2oat run is not rebuilt: an APK that is present counts as done, a missing one stays pending. Written from DexOptHelper. */
package com.bytedance.pangle.dexopt;

import java.io.File;

public class DexSplitLoader implements DexOptHelper.DexOptFilter {
    @Override
    public boolean accept(String apkFilePath, int loadCount) {
        return apkFilePath != null && new File(apkFilePath).isFile();
    }
}
