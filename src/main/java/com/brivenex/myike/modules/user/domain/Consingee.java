package com.brivenex.myike.modules.user.domain;

import java.io.Serializable;

/**
 * One receiving address. isdefault is "1" or "0"; district and street hold region codes as text.
 * Handed to the edit screen in a Bundle, hence Serializable.
 */
public class Consingee implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String address;
    private String postalcode;
    private String isdefault;
    private String district;
    private String street;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
