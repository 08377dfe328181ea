package com.brivenex.myike.modules.goods;

import android.content.pm.PackageManager;

import com.brivenex.myike.utils.OpenMapIntentUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * OpenMapIntentUtils asks the device's file system whether a map app is installed (its /data/data folder); under
 * Robolectric the device's apps are the package manager's, so that is where this looks.
 */
@Implements(OpenMapIntentUtils.class)
public class InstalledMaps {

    @Implementation
    protected static boolean isInstallPackage(String packageName) {
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
