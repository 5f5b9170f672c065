/*
 * Base loader that only checks that the plugin path exists before subclasses do their work.
 * Subclasses call super.onLoad first.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import app.codec.strings.StringDecodeKt;
import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.ext.PluginError;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

public class PluginFileLoader extends Plugin2 {

    public PluginFileLoader(String str) {
        super(str);
    }

    private static void checkFileExists(File file) throws PluginError.LoadError {
        // A missing file throws LoadError 4001.
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecodeKt.decode(new byte[]{}, 128), 4001);
        }
        // A path that fails this prefix test is not rejected. Only a file that does not exist
        // stops the load.
        if (!file.getAbsolutePath().trim().startsWith(NativeStringDecoder.decode(new byte[]{}, 60))) {
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 193)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void onLoad(Context context, String str) throws PluginError.LoadError {
        new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 112)).append(str);
        checkFileExists(new File(str));
    }
}
