/*
 * Uses reflection to reach private InputMethodManager fields and clears any that still reference a
 * View of the given Context.
 */
package com.brivenex.myike.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyBoardLeakUtils
{
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) {
            return;
        }

        // Fields are looked up by name. If the platform's class lacks one, the lookup throws, the
        // catch skips it, and the loop moves on to the next name.
        String[] fileds = new String[] {
                "mCurRootView",
                "mServedView",
                "mNextServedView"
        };

        // 清除 InputMethodManager 中仍指向当前 Context 的 View，避免内存泄漏
        for (int i = 0; i < fileds.length; i++) {
            String arg = fileds[i];
            try {
                Field field = imm.getClass().getDeclaredField(arg);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object objGet = field.get(imm);
                if (objGet != null && objGet instanceof View) {
                    View fld_View = (View) objGet;
                    // A field holding a View from a different Context ends the whole method, so
                    // later names in the array are not checked.
                    if (fld_View.getContext() != destContext) {
                        return;
                    }
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
