/*
 * Holds shared constants: three coordinate-type identifier strings and a five-element float array
 * whose values rise from 0.1 to 0.8.
 */
package com.brivenex.myike.location.service;

public class Utils {
    public static final String CoorType_GCJ02 = "gcj02";    //坐标是经过国测局加密的坐标
    public static final String CoorType_BD09LL = "bd09ll";  //坐标为bd09ll
    public static final String CoorType_BD09MC = "bd09";    //百度米制经纬度坐标

    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};  //地球坐标记录的权重因子
}
