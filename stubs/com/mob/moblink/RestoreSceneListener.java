package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {
    /** The activity to open for the scene, or null to open none. */
    Class<? extends Activity> willRestoreScene(Scene scene);

    void notFoundScene(Scene scene);

    void completeRestore(Scene scene);
}
