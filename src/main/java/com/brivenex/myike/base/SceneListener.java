/*
 * MobLink scene-restore callback that logs each restore stage and, for the //reg path carrying an
 * id parameter, stores that id through MoblinkEntity.
 */
package com.brivenex.myike.base;

import android.app.Activity;
import android.util.Log;

import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;

class SceneListener implements RestoreSceneListener {

    public Class<? extends Activity> willRestoreScene(Scene scene) {
        Log.e("bm", "willRestoreScene: " + scene.getPath());
        //scene path : //reg , scene params : {id=50}
        if (scene.getPath().equals("//reg") && scene.params.get("id") != null){
            MoblinkEntity.setDisId(scene.params.get("id").toString());
        }
        // No Activity class is returned; storing the id is this method's only effect.
        return null;
    }

    public void notFoundScene(Scene scene) {
        Log.e("bm", "notFoundScene: " + scene.getPath());
    }

    public void completeRestore(Scene scene) {
        Log.e("bm", "completeRestore: "  + scene.getPath());
    }
}
