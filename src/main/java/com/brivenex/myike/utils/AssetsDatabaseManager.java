/*
 * Keeps one process-wide manager that holds read-only SQLite databases by name. initManager must
 * run before getManager, which returns null until then. getDatabase copies the asset into the
 * app's databases directory only when no file is there yet, opens it and caches the handle.
 * closeDatabase drops a cached handle and closes it.
 */
package com.brivenex.myike.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens SQLite databases shipped in assets/: the first use copies assets/<name> into the app's
 * databases directory.
 */
public class AssetsDatabaseManager {

    private static AssetsDatabaseManager manager;

    private final Context context;
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        this.context = context;
    }

    public static void initManager(Context context) {
        Context appContext = context.getApplicationContext();
        // Only the application context is kept, so passing an Activity does not hold on to it. A
        // different application context replaces the manager and starts with an empty cache.
        if (manager == null || manager.context != appContext) {
            manager = new AssetsDatabaseManager(appContext);
        }
    }

    public static AssetsDatabaseManager getManager() {
        return manager;
    }

    /**
     * The open database, or null when the asset cannot be copied.
     */
    public SQLiteDatabase getDatabase(String name) {
        SQLiteDatabase database = databases.get(name);
        // A handle that was closed elsewhere is reopened below instead of being returned.
        if (database != null && database.isOpen()) {
            return database;
        }
        File file = context.getDatabasePath(name);
        // An existing file is used as it is, so a changed asset reaches the device only after the
        // file is removed.
        if (!file.exists()) {
            try {
                copyAsset(name, file);
            } catch (IOException e) {
                Log.e("AssetsDatabaseManager", "cannot copy " + name, e);
                // Removes a partly written copy, so the next call tries the copy again instead of
                // opening a truncated file.
                file.delete();
                return null;
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        databases.put(name, database);
        return database;
    }

    public boolean closeDatabase(String name) {
        // Returns false for a name that was never opened or was already closed here.
        SQLiteDatabase database = databases.remove(name);
        if (database == null) {
            return false;
        }
        database.close();
        return true;
    }

    private void copyAsset(String name, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the asset. try-with-resources closes both streams even
            // when a write fails.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }
}
