/* Stands for the Pangle plugin runtime's dex optimizer for Android 10 and later (com.bytedance.pangle.dexopt.PackageDexOptimizer),
 * which has the system compile a plugin APK. The compiler is not rebuilt here: there is nothing to run, so an APK that is
 * present counts as done and a missing one stays pending. Written from its caller DexOptHelper. */
package com.bytedance.pangle.dexopt;

import java.io.File;

public class PackageDexOptimizer implements DexOptHelper.DexOptFilter {
    @Override
    public boolean accept(String apkFilePath, int loadCount) {
        return apkFilePath != null && new File(apkFilePath).isFile();
    }
}
