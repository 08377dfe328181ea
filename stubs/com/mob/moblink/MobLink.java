package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the scene of an opening link (such as myike://reg?id=50) to the registered listener.
 */
public class MobLink {
    private static RestoreSceneListener listener;

    public static void setRestoreSceneListener(RestoreSceneListener restoreSceneListener) {
        listener = restoreSceneListener;
    }

    /**
     * When the intent carries a link, builds its scene (path "//reg", params {id=50}) and asks
     * the listener for the activity to open: that one is started with the params as extras.
     */
    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || listener == null) return;
        String part = uri.getSchemeSpecificPart();
        Scene scene = new Scene(part.contains("?") ? part.substring(0, part.indexOf('?')) : part);
        for (String name : uri.getQueryParameterNames()) {
            scene.params.put(name, uri.getQueryParameter(name));
        }
        Class<? extends Activity> target = listener.willRestoreScene(scene);
        if (target != null) {
            Intent open = new Intent(activity, target);
            for (String name : uri.getQueryParameterNames()) open.putExtra(name, uri.getQueryParameter(name));
            activity.startActivity(open);
        }
        listener.completeRestore(scene);
    }
}
