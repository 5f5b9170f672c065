package app.assets.config;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's XML configs: a copy stored in the app's files (written by the config download) wins over
 * the one bundled in assets. Both are kept Base64-encoded twice, one document a line.
 */
public final class AssetConfigLoader {
    private AssetConfigLoader() {
    }

    /** The stored copy of the named config as kept (still encoded), or "" when there is none. */
    public static String readConfig(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name) || name.contains("/")) {
            return "";
        }
        File file = new File(context.getFilesDir(), name);
        if (!file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }

    /** The XML documents of the named config (stored copy first, else the asset), decoded. */
    public static List<String> listConfigs(Context context, String name) {
        List<String> configs = new ArrayList<>();
        String text = readConfig(context, name);
        if (TextUtils.isEmpty(text)) {
            text = FileUtils.readAssetAsString(name, context);
        }
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            try {
                configs.add(new String(Base642.decode(new String(Base642.decode(line))), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                configs.add(line);
            }
        }
        return configs;
    }
}
