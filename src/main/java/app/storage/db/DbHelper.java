package app.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.assets.config.AppLog2;

/** Debug aid (the splash's hidden triple tap): opens each of the app's databases read-only and logs its size. */
public final class DbHelper {
    private DbHelper() {
    }

    public static void openDB(Context context) {
        if (context == null) {
            return;
        }
        for (String name : context.databaseList()) {
            if (name.endsWith("-journal") || name.endsWith("-wal") || name.endsWith("-shm")) {
                continue;
            }
            String path = context.getDatabasePath(name).getPath();
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
                AppLog2.debug("DbHelper", name + " v" + db.getVersion() + " " + ", " + new java.io.File(path).length() + " bytes");
            }
        }
    }
}
