package com.commonslibrary.commons.config;

import android.os.Environment;

import java.io.File;

/**
 * Folders the library writes to.
 */
public class SystemConfig {

    /** The shared pictures folder, created when missing. */
    public static String getSystemImageDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
