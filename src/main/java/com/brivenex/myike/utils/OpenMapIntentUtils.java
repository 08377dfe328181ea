/*
 * Launches navigation or map views in the Baidu, Gaode, Tencent or Google map apps for a
 * destination given in Baidu coordinates. Each open method first calls the matching isInstall
 * check, which asks isInstallPackage. If the app is present, the method builds an app-specific URI
 * and starts it from the activity; otherwise shwDownload shows a ConfirmDialog that sends the user
 * to a market link. The Gaode, Tencent and Google paths convert coordinates with bdToGaoDe first,
 * while the Baidu path passes them through unchanged. Failures are caught and logged, and some
 * paths also show a toast.
 */
package com.brivenex.myike.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.baidu.location.BDLocation;
import com.brivenex.myike.base.BaseApplication;
import com.commonslibrary.commons.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/***********************************************************
 * OpenMapIntentUtils : 直接打开地图页面工具类
 ***********************************************************
 */
public class OpenMapIntentUtils {

    public static boolean isInstallBaidu() {

        return isInstallPackage("com.baidu.BaiduMap");
    }

    public static boolean isInstallGaode() {

        return isInstallPackage("com.autonavi.minimap");
    }

    public static boolean isInstallGoogle() {

        return isInstallPackage("com.google.android.apps.maps");
    }

    public static boolean isInstallTencent() {

        return isInstallPackage("com.tencent.map");
    }

    /**
     * @param packageName 包名
     * @return true 为安装 false 为未安装
     */
    private static boolean isInstallPackage(String packageName) {

        // Installed is asked of the PackageManager; the manifest's <queries> lets it see the map apps.
        try {
            // Uses the application context from BaseApplication, so that context must be available
            // before any isInstall check runs.
            BaseApplication.getMContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is the only case mapped to false.
            return false;
        }
    }

    /**
     * 判断用户是否安装了指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package and collects the names into a list, then checks
        // membership. A null list leaves the list empty, so the result is false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRue，没有False
    }

    /**
     * 根据百度坐标打开百度地图
     *
     * @param activity
     * @param baiduLat 百度坐标latitude
     * @param baiduLon 百度坐标longitude
     * @param desName  目标点名
     */
    public static void openBaiduMap(Activity activity, double baiduLat, double baiduLon, String desName) {
        try {
            if (isInstallBaidu()) {
                // Intent.getIntent parses an intent: URI. The origin is a literal text, the
                // destination uses the Baidu coordinates as given, and the name is URI-encoded.
                Intent intent = Intent.getIntent("intent://map/direction?origin=" +
                        "我的位置"
                        //终点坐标
                        + "&destination=latlng:" + baiduLat + "," + baiduLon + "|name:" + Uri.encode(desName)
                        + "&mode=driving"
                        + "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                activity.startActivity(intent);
            } else {
                shwDownload("market://details?id=com.baidu.BaiduMap", activity, "百度");
            }
        } catch (Exception e) {
            // Failures in parsing or starting, such as no activity handling the URI, are only
            // logged.
            e.printStackTrace();

        }
    }

    /**
     * 根据百度坐标打开高德地图
     *
     * @param activity
     * @param baiduLat 百度坐标latitude
     * @param baiduLon 百度坐标longitude
     * @param desName  目标点名
     */
    public static void openGaoDeMap(Activity activity, double baiduLat, double baiduLon, String desName) {
        try {
            if (isInstallGaode()) {
                // ds holds longitude at index 0 and latitude at index 1, so lat takes ds[1] and
                // lon takes ds[0].
                double[] ds = bdToGaoDe(baiduLat, baiduLon);
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=" + "XX" + "&poiname=" +
                        Uri.encode(desName)
                        + "&lat=" + ds[1]
                        + "&lon=" + ds[0] + "&dev=0");
                activity.startActivity(intent);
            } else {
                shwDownload("market://details?id=com.autonavi.minimap", activity, "高德");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 根据百度坐标打开腾讯地图
     *
     * @param activity
     * @param startLocation 起点
     * @param endLocation   终点
     */
    public static void openTencentMap(Activity activity, BDLocation startLocation, BDLocation endLocation) {
        // Both conversions run before the try, so an exception from reading the locations reaches
        // the caller instead of the catch below.
        double[] slon = bdToGaoDe(startLocation.getLatitude(), startLocation.getLongitude());
        double[] dlon = bdToGaoDe(endLocation.getLatitude(), endLocation.getLongitude());
        try {
            if (isInstallTencent()) {

                // 拼接路线规划参数
                StringBuilder sb = new StringBuilder();
                sb.append("qqmap://map/routeplan?");

                // 出行方式：驾车
                sb.append("type=drive");

                // 起点名称和坐标
                sb.append("&from=").append(Uri.encode(startLocation.getAddress()));
                // The pair is written latitude first: index 1, then index 0.
                sb.append("&fromcoord=").append(slon[1] + "," + slon[0]);

                // 终点名称和坐标
                sb.append("&to=").append(Uri.encode(endLocation.getAddress()));
                sb.append("&tocoord=").append(dlon[1] + "," + dlon[0]);

                // 路线策略
                sb.append("&policy=1");

                // 调起方应用名
                sb.append("&referer=").append("示例应用");

                // 按上面拼接的参数调起路线
                Intent intent = Intent.getIntent(sb.toString());
                activity.startActivity(intent);
            } else {
                shwDownload("market://details?id=com.tencent.map", activity, "腾讯");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in building or starting the intent shows this same toast.
            ToastUtils.show(activity, "您尚未安装腾讯地图客户端");
        }
    }

    /**
     * 打开google
     *
     * @param activity
     * @param endLocation   终点
     */
    public static void openGoogleMap(Activity activity, BDLocation endLocation) {
        double[] dlon = bdToGaoDe(endLocation.getLatitude(), endLocation.getLongitude());
        try {
            if (isInstallGoogle()) {
                try {
                    // The destination is latitude,longitude followed by the encoded address text,
                    // and the whole string is passed to Uri.parse as built.
                    Uri uri = Uri.parse("google.navigation:q=" + dlon[1] + "," + dlon[0] + ", + " + Uri.encode(endLocation.getAddrStr()) + " chinese");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // Restricting the intent to this package means startActivity throws, instead
                    // of offering another app, when that package cannot handle the URI; the inner
                    // catch then shows the toast.
                    it.setPackage("com.google.android.apps.maps");
                    activity.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, "请到应用市场进行下载哦～");
                }
            } else {
                shwDownload("market://details?id=com.google.android.apps.maps", activity, "谷歌");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a confirm dialog with no title and an install button that opens the given market URL.
     * The dialog's wrapper dismisses it after the click, and the default left button just closes
     * it. name is inserted twice into the message.
     */
    public static void shwDownload(final String url, final Activity activity, String name) {

        DialogFactory.createConfirm(activity).setNoTitle().setPositive("安装", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, "请到应用市场进行下载哦～");
                }
            }
        }).setMessage("您还未安装" + name + "地图客户端,请先安装" + name + "地图").show();
    }

    /**
     * 将百度坐标系转高德
     *
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    private static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        // PI here is pi scaled by 3000/180 and is used only as the factor inside the small sine
        // and cosine corrections.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // Subtracts fixed offsets, converts to polar form, nudges the radius and angle by small
        // trigonometric terms, then converts back. Index 0 gets longitude (z·cos θ) and index 1
        // gets latitude (z·sin θ). For example, bd_lat 0.006 and bd_lon 0.0065 give x = y = 0, so
        // z = 0 and the output is [0, 0].
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 将高德坐标系转百度
     *
     * @param gg_lon
     * @param gg_lat
     * @return
     */
    private static double[] gaoDeToBaidu(double gg_lon, double gg_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // Takes longitude first and reverses bdToGaoDe's steps with the correction signs flipped,
        // then adds the offsets back. The result again has longitude at index 0 and latitude at
        // index 1.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }


}
