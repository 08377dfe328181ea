package com.baidu.location;

/**
 * A place: latitude, longitude (Baidu coordinates) and its address.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** The address as text. */
    public String getAddress() {
        // A String here; the Baidu SDK's getAddress returns an Address object instead.
        return addrStr;
    }
}
