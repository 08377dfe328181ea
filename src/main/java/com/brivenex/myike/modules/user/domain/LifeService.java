package com.brivenex.myike.modules.user.domain;

/**
 * One shop offering services. id holds an int as text; type "0" shows the type tag.
 */
public class LifeService {
    private String id;
    private String name;
    private String tel;
    private String address;
    private String type;
    private String image_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getImage_url() {
        return image_url;
    }
}
