package com.commonslibrary.commons.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps an activity's inputs above the soft keyboard also when the status bar is translucent
 * (where adjustResize has no effect): while the keyboard is up, the content view is shortened to
 * the part of the window the keyboard leaves visible.
 */
public class KeyBoardResizeUtils {

    public static void resizeKeyBoard(Activity activity) {
        final View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int windowHeight = content.getRootView().getHeight();
                int[] location = new int[2];
                content.getLocationOnScreen(location);
                int height = windowHeight - visible.bottom > windowHeight / 4
                        ? visible.bottom - location[1] : ViewGroup.LayoutParams.MATCH_PARENT;
                ViewGroup.LayoutParams params = content.getLayoutParams();
                if (params.height != height) {
                    params.height = height;
                    content.requestLayout();
                }
            }
        });
    }
}
