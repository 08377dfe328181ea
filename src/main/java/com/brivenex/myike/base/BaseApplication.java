package com.brivenex.myike.base;

import android.app.Application;
import android.content.Context;

import com.brivenex.myike.R;
import com.brivenex.myike.component.RxBus;
import com.brivenex.myike.modules.goods.domain.CategoryEvent;
import com.mob.moblink.MobLink;

/**
 * The application: holds the server address, the application context and the category chosen for
 * the category tab.
 */
public class BaseApplication extends Application {

    /**
     * Base of every server call and web page, read from R.string.host. Ends in "/".
     */
    public static String HOST;

    private static Context mContext;

    private static String selectPosition = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        HOST = getString(R.string.host);
        // An invitation link's "id" reaches the register screen through this listener.
        MobLink.setRestoreSceneListener(new SceneListener());
        // A category chosen on a list screen (LifeServiceActivity's CategoryEvent) is the one the category tab shows.
        RxBus.getDefault().toObserverable(CategoryEvent.class).subscribe(event -> setPosition(event.id));
    }

    public static Context getMContext() {
        return mContext;
    }

    /**
     * Id of the category the category tab highlights; "" when none was chosen.
     */
    public static String getSelectPosition() {
        return selectPosition;
    }

    public static void setPosition(String categoryId) {
        selectPosition = categoryId;
    }
}
