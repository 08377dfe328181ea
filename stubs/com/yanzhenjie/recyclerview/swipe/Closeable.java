package com.yanzhenjie.recyclerview.swipe;

/** An open swipe menu row. */
public interface Closeable {
    /** Slides the row back over its menu. */
    void smoothCloseMenu();
}
