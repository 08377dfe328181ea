package com.mob.moblink;

import java.util.HashMap;

/**
 * A place in the app that an opening link leads to: its path (such as "//reg") and parameters.
 */
public class Scene {
    private final String path;
    public HashMap<String, Object> params = new HashMap<>();

    public Scene(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
