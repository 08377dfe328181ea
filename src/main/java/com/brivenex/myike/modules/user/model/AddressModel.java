/*
 * Reads region records from a SQLite database file opened through AssetsDatabaseManager and maps
 * each row to a City. One shared instance is used, and init must run before any query so that
 * context, manager and db are set. closeDb releases the database through the same manager. Lookups
 * by code follow pcode links upward to build a tab-separated address, while the province and city
 * lists are in-memory lists seeded with one fixed record rather than read from the table.
 */
package com.brivenex.myike.modules.user.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.brivenex.myike.base.BaseApplication;
import com.brivenex.myike.modules.user.domain.City;
import com.brivenex.myike.utils.AssetsDatabaseManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressModel {
    private final String _ID = "_id";
    private final String ID = "id";
    private final String PID = "pid";
    private final String CODE = "code";
    private final String PCODE = "pcode";
    private final String NAME = "name";
    private final String LEVEL = "level";
    public Context context;
    /**
     * Cached lists for getProvinceList and getCityList; they start empty, get one default record
     * on the first request, and the same list objects are then handed to every caller, so a caller
     * that edits one changes what later callers see.
     */
    private List<City> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<City>();
    private String DATABASE_NAME = "city.db";
    private String TABLE_NAME = "city";
    /**
     * Set by initDataBase and null until init has run; in that case the rawQuery call in query
     * throws inside its try block, so the caller just gets an empty list.
     */
    private SQLiteDatabase db;
    private AssetsDatabaseManager manager;

    /**
     * 单例实现
     *
     * @return AddressModel实例
     */
    public static AddressModel getInstance() {
        return AddressModel.SingletonHolder.INSTANCE;
    }

    /**
     * 使用静态内部类实现单例
     */
    private static class SingletonHolder {
        /**
         * The JVM creates this instance once, when the holder class is first initialised by
         * getInstance.
         */
        private static final AddressModel INSTANCE = new AddressModel();
    }

    /**
     * 此Model实现单例模式
     */
    private AddressModel() {
    }

    /**
     * Must be called before any query. It reads the application context and opens the database,
     * and it returns this, so it can be chained as getInstance().init().
     */
    public AddressModel init() {
        context = BaseApplication.getMContext();
        initDataBase();
        return this;
    }

    /**
     * 初始化数据库
     */
    private void initDataBase() {
        AssetsDatabaseManager.initManager(context);
        manager = AssetsDatabaseManager.getManager();
        db = manager.getDatabase(DATABASE_NAME);
    }

    /**
     * Runs raw SQL and maps every row to a City by column name. Any exception while querying or
     * reading is printed and swallowed, so the caller receives the rows read before the failure,
     * possibly none. The cursor is closed in finally in every case.
     */
    private List<City> query(String sql, String[] selectionArgs) {
        List<City> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int _id = cursor.getInt(cursor.getColumnIndex(_ID));
                    int id = cursor.getInt(cursor.getColumnIndex(ID));
                    int pid = cursor.getInt(cursor.getColumnIndex(PID));
                    int code = cursor.getInt(cursor.getColumnIndex(CODE));
                    int pcode = cursor.getInt(cursor.getColumnIndex(PCODE));
                    String name = cursor.getString(cursor.getColumnIndex(NAME));
                    int level = cursor.getInt(cursor.getColumnIndex(LEVEL));
                    City item = new City();
                    item._id = _id;
                    item.id = id;
                    item.pid = pid;
                    item.code = code;
                    item.pcode = pcode;
                    item.name = name;
                    item.level = level;
                    result.add(item);
                }
            }
        } catch (Exception cause) {
            cause.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception cause) {
                cause.printStackTrace();
            }

        }
        return result;
    }

    /**
     * A failure here, including a null manager when init never ran, is printed and ignored.
     */
    public void closeDb() {
        try {
            manager.closeDatabase(DATABASE_NAME);
        } catch (Exception cause) {
            cause.printStackTrace();
        }
    }


    /**
     * 返回省级行政区列表，为空时填入默认省份
     *
     * @return 省级行政区列表
     */
    public List<City> getProvinceList() {
        // Only an empty list triggers the default, so the fixed province (code 11) is added once
        // and later calls return the same one-entry list.
        if (provinces.isEmpty()) {
            City city = generateDefaultProvince();
            provinces.add(city);
        }
        return provinces;
    }

    @NonNull
    private City generateDefaultProvince() {
        City city = new City();
        city._id = 1;
        city.id = 1;
        city.pid = 0;
        city.code = 11;
        city.pcode = 0;
        city.name = "北京市";
        city.level = 1;
        return city;
    }

    /**
     * 返回市级行政区列表，为空时填入默认城市
     *
     * @return 市级行政区列表
     */
    public List<City> getCityList(int provinceCode) {
        if (cities.isEmpty()) {
            City city = generateDefaultCity();
            cities.add(city);
        }
        return cities;
    }

    @NonNull
    private City generateDefaultCity() {
        // This city record has code 1101, and its pcode 11 links it to the default province
        // record.
        City city = new City();
        city._id = 2;
        city.id = 2;
        city.pid = 1;
        city.code = 1101;
        city.pcode = 11;
        city.name = "北京市";
        city.level = 2;
        return city;
    }


    /**
     * The int becomes a string for the bound ? argument. For example, pcode 11 is sent as "11" and
     * returns every row whose pcode column equals 11.
     */
    public List<City> queryCityByPCode(int pcode) {
        return query("select * from city where pcode = ? ", new String[]{"" + pcode});
    }

    public City queryCityByCode(int code) {
        // When several rows share the code, the loop leaves the last one in result. When none
        // match, or the query failed, the method returns null.
        List<City> query = query("select * from city where code = ? ", new String[]{"" + code});
        City result = null;
        for (City city : query) {
            result = city;
        }
        return result;
    }

    /**
     * Walks at most two pcode links up from the code and joins the names it finds, each followed
     * by a tab. For example, a row with pcode 1101, whose own row has pcode 11, with a row for 11
     * present, gives three tab-terminated names. If the top lookup misses, only the city and
     * district names are returned, and an unknown code gives "".
     */
    public String queryAddressByCode(int code) {
        City district = queryCityByCode(code);
        if (district == null) {
            return "";
        } else {
            City city = queryCityByCode(district.pcode);
            if (city == null) {
                return district.name + "\t";
            } else {
                City province = queryCityByCode(city.pcode);
                if (province == null) {
                    return city.name + "\t" + district.name + "\t";
                } else {
                    return province.name + "\t" + city.name + "\t" + district.name + "\t";
                }
            }
        }
    }

    public String queryStreetByCode(int code) {
        City street = queryCityByCode(code);
        if (street == null) {
            return "";
        } else {
            return street.name;
        }
    }


    public List<City> getDistrictList(int cityCode) {
        return queryCityByPCode(1101);
    }

    public List<City> getRoadList(int districtCode) {
        return queryCityByPCode(districtCode);
    }

}
