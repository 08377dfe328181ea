package com.alrara.sdk.pay.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The payment parameters, passed to CenterPayActivity as one Serializable extra.
 */
public class SerializableMap implements Serializable {

    private final HashMap<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }
}
