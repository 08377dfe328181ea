package com.commonslibrary.commons.config;

import android.os.Environment;

import java.io.File;

/**
 * Folders the library writes to.
 */
public class SystemConfig {

    /** The shared pictures folder (Pictures on the external storage, where the FileProvider's paths point), created when missing. */
    public static String getSystemImageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
