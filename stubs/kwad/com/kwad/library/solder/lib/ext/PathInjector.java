/*
 * Stands for the Kuaishou SDK's native-library path injector (com.kwad.library.solder.lib.ext.PathInjector), an
 * SDK internal not in this tree. Loading a plug-in's native code is not rebuilt: this checks that the folder of
 * extracted files is there and hands nothing to the class loader.
 */
package com.kwad.library.solder.lib.ext;

import java.io.File;
import java.io.IOException;

public final class PathInjector {
    private PathInjector() {
    }

    public static void inject(ClassLoader classLoader, File libDir) throws IOException {
        if (classLoader == null || libDir == null || !libDir.isDirectory()) {
            throw new IOException("no library folder: " + libDir);
        }
    }
}
