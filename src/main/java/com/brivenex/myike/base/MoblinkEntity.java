/*
 * Lazily created shared holder for an id string taken from a restored MobLink scene; getDisId
 * returns an empty string rather than null when none is set.
 */
package com.brivenex.myike.base;

public class MoblinkEntity {

    public static MoblinkEntity INSTANCE;

    public static MoblinkEntity getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MoblinkEntity();
        }
        return INSTANCE;
    }

    public String id;


    public static String getDisId() {
        return getInstance().id != null ? getInstance().id : "";
    }

    public static void setDisId(String id) {
        MoblinkEntity.getInstance().id = id;
    }
}
