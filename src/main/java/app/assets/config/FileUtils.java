package app.assets.config;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the app's bundled assets (the ad config file, the settings file). */
public final class FileUtils {
    private FileUtils() {
    }

    /** The asset's text, or "" when it is absent or unreadable. */
    public static String readAssetAsString(String name, Context context) {
        if (name == null || name.isEmpty() || context == null) {
            return "";
        }
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean assetExists(String name, Context context) {
        if (name == null || name.isEmpty() || context == null) {
            return false;
        }
        try (InputStream in = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
