/*
 * Holds one goods item's detail and turns its property data into NameBean and ValueBean lists for
 * selection. PropertyBean keeps two Gson LinkedTreeMaps keyed by property id: name maps each id to
 * a display name, and value maps each id to a map of value id to value name. convertName builds
 * one NameBean per property with its values from convertValue. When given a SkuListBean, it also
 * marks as selected the values whose ids appear in that SKU's '@'-separated skustring. isIllegal
 * reads usesku as an integer and treats a missing, unparsable or non-positive value as illegal.
 */
package com.brivenex.myike.modules.goods.domain;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsDetail {

    private String id;
    private String usesku;
    private String stock;
    private String ikecomment;
    private String threecomment;
    private String name;
    private String types;
    private String detail;
    private String baseprice;
    private String slogan;
    private String cover;
    private String discount0;
    private String discountX;
    private String discountY;
    private String maxCurrencyX;
    private String maxCurrencyY;
    private PropertyBean property;
    private String shareUrl;

    public DefaultSkuBean getDefaultSku() {
        return defaultSku;
    }

    public void setDefaultSku(DefaultSkuBean defaultSku) {
        this.defaultSku = defaultSku;
    }

    /**
     * defaultSku stores postage and stock as strings, while each entry of skuList stores them as
     * double and int.
     */
    private DefaultSkuBean defaultSku;

    /**
     * Property ids key both maps. An id present in name but absent from value yields a NameBean
     * with an empty value list.
     */
    public static class PropertyBean {

        /**
         * Maps property id to display name. The iteration order of this map becomes the order of
         * the NameBean list.
         */
        private LinkedTreeMap<String, String> name;

        /**
         * Maps property id to a map of value id to value name.
         */
        private  LinkedTreeMap<String, LinkedTreeMap<String, String>> value;

        public LinkedTreeMap<String, LinkedTreeMap<String, String>> getValue() {
            return value;
        }

        public void setValue(LinkedTreeMap<String, LinkedTreeMap<String, String>> value) {
            this.value = value;
        }

        public LinkedTreeMap<String, String> getName() {
            return name;
        }

        public void setName(LinkedTreeMap<String, String> name) {
            this.name = name;
        }

        /**
         * Builds one NameBean per entry of name, in that map's iteration order, each with its
         * values from convertValue; a null name gives an empty list. Example: name {1:Color,
         * 2:Size}, value {1:{11:Red, 12:Blue}, 2:{21:S}} and skustring "12@21" give Color with
         * selectValue Blue and Size with selectValue S. Both selected ValueBeans get the SKU's
         * skudescription as desc.
         */
        public List<NameBean> convertName(SkuListBean skuBean){
            List<NameBean> list = new ArrayList<>();
            if (name != null){
                Set<Map.Entry<String, String>> entries = name.entrySet();
                Iterator<Map.Entry<String, String>> it = entries.iterator();
                Map.Entry<String, String> entry;
                while (it.hasNext()) {
                    NameBean nameBean = new NameBean();
                    entry = it.next();
                    nameBean.id = entry.getKey();
                    nameBean.name = entry.getValue();
                    nameBean.valueBeen = convertValue(entry.getKey());
                    list.add(nameBean);
                }
            }

            // Without a SKU nothing is selected, so every selectValue stays null and
            // NameBean.getIdString reports "0" for it.
            if (skuBean == null){
                return list;
            }
            // Each '@'-separated token is looked up as a value id. A token that matches no value
            // in any property changes nothing.
            String[] split = skuBean.getSkustring().split("@");
            for (int i = 0; i < split.length; i ++){
                // Properties are searched in list order, and only the first property holding the
                // token's id takes it. If two tokens match values of the same property, the later
                // token's value ends up as selectValue.
                for (int j = 0; j < list.size(); j ++){
                    NameBean nameBean = list.get(j);
                    boolean find = false;
                    for (int k = 0; k < nameBean.valueBeen.size(); k ++){
                        ValueBean valueBean = nameBean.valueBeen.get(k);
                        if (valueBean.id.equals(split[i])){
                            // desc is written on ValueBean objects created during this call, so
                            // the SKU description never reaches lists returned by earlier calls.
                            valueBean.desc = skuBean.getSkudescription();
                            nameBean.selectValue = valueBean;
                            find = true;
                            break;
                        }
                    }
                    if (find){
                        break;
                    }
                }
            }
            return list;
        }

        /**
         * Returns a new ValueBean for each entry of value[key], in that map's iteration order. A
         * null value map or an unknown key gives an empty list rather than null, so convertName
         * can loop over valueBeen without a null check.
         */
        public List<ValueBean> convertValue(String key){
            List<ValueBean> list = new ArrayList<>();
            if (value != null && value.containsKey(key)){
                Set<Map.Entry<String, String>> entries = value.get(key).entrySet();
                Iterator<Map.Entry<String, String>> it = entries.iterator();
                Map.Entry<String, String> entry;
                while (it.hasNext()) {
                    ValueBean valueBean = new ValueBean();
                    entry = it.next();
                    valueBean.id = entry.getKey();
                    valueBean.name = entry.getValue();
                    list.add(valueBean);
                }
            }
            return list;
        }
    }

    private List<String> imageUrls;

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /*** sku */
    private List<GoodsDetail.SkuListBean> skuList;

    /**
     * Returns true when usesku is null or empty, does not parse as an int, or parses to zero or
     * less. For example, "2" gives false, while "0" and "abc" give true; for "abc" the caught
     * exception leaves parseInt at 0.
     */
    public boolean isIllegal(){
        int parseInt = 0;
        try {
            if (TextUtils.isEmpty(usesku)) {
                return true;
            }
            parseInt = Integer.parseInt(usesku);
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }
        return parseInt <= 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getUsesku() {
        return usesku;
    }

    public void setUsesku(String usesku) {
        this.usesku = usesku;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getBaseprice() {
        return baseprice;
    }

    public void setBaseprice(String baseprice) {
        this.baseprice = baseprice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getIkecomment() {
        return ikecomment;
    }

    public void setIkecomment(String ikecomment) {
        this.ikecomment = ikecomment;
    }

    public String getThreecomment() {
        return threecomment;
    }

    public void setThreecomment(String threecomment) {
        this.threecomment = threecomment;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDiscount0() {
        return discount0;
    }

    public void setDiscount0(String discount0) {
        this.discount0 = discount0;
    }

    public String getDiscountX() {
        return discountX;
    }

    public void setDiscountX(String discountX) {
        this.discountX = discountX;
    }

    public String getDiscountY() {
        return discountY;
    }

    public void setDiscountY(String discountY) {
        this.discountY = discountY;
    }

    public String getMaxCurrencyX() {
        return maxCurrencyX;
    }

    public void setMaxCurrencyX(String maxCurrencyX) {
        this.maxCurrencyX = maxCurrencyX;
    }

    public String getMaxCurrencyY() {
        return maxCurrencyY;
    }

    public void setMaxCurrencyY(String maxCurrencyY) {
        this.maxCurrencyY = maxCurrencyY;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public PropertyBean getProperty() {
        return property;
    }

    public void setProperty(PropertyBean property) {
        this.property = property;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }


    /**
     * Keeps every field as a String, including postage and stock, unlike SkuListBean.
     */
    public static class DefaultSkuBean {

        private String code;//sku商家编码
        private String skuid;//sku唯一id
        private String discount0;//商品零级原价
        private String skudescription;//属性细节
        private String skupostage;//邮费
        private String discountX;//原价(x币纯金为参照)
        private String maxCurrencyX;//最大x可抵值
        private String stock;//可用库存
        private String skustring;//属性字符串
        private String nameString;//收费项目的关键字信息(如：北京20:23)
        private String subname;
        private String unit;

        public String getSubname() {
            return subname;
        }

        public void setSubname(String subname) {
            this.subname = subname;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getSkudescription() {
            return skudescription;
        }

        public void setSkudescription(String skudescription) {
            this.skudescription = skudescription;
        }

        public String getSkupostage() {
            return skupostage;
        }

        public void setSkupostage(String skupostage) {
            this.skupostage = skupostage;
        }

        public String getDiscountX() {
            return discountX;
        }

        public void setDiscountX(String discountX) {
            this.discountX = discountX;
        }

        public String getDiscount0() {
            return discount0;
        }

        public void setDiscount0(String discount0) {
            this.discount0 = discount0;
        }

        public String getMaxCurrencyX() {
            return maxCurrencyX;
        }

        public void setMaxCurrencyX(String maxCurrencyX) {
            this.maxCurrencyX = maxCurrencyX;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getSkustring() {
            return skustring;
        }

        public void setSkustring(String skustring) {
            this.skustring = skustring;
        }

        public String getNameString() {
            return nameString;
        }

        public void setNameString(String nameString) {
            this.nameString = nameString;
        }
    }





    /**
     * skudescription starts as an empty string, so a SkuListBean whose description is never set
     * hands "" rather than null to convertName. Postage and stock are numeric here.
     */
    public static class SkuListBean {

        private String code;//sku商家编码
        private String skuid;//sku唯一id
        private String discount0;//商品零级原价
        private String skudescription = "";//属性细节
        private double skupostage;//邮费
        private String discountX;//原价(x币纯金为参照)
        private String maxCurrencyX;//最大x可抵值
        private int stock;//可用库存
        private String skustring;//属性字符串
        private String nameString;//收费项目的关键字信息(如：北京20:23)
        private String subname;
        private String unit;

        public String getDiscount0() {
            return discount0;
        }

        public void setDiscount0(String discount0) {
            this.discount0 = discount0;
        }

        public String getNameString() {
            return nameString;
        }

        public void setNameString(String nameString) {
            this.nameString = nameString;
        }

        public double getSkupostage() {
            return skupostage;
        }

        public void setSkupostage(double skupostage) {
            this.skupostage = skupostage;
        }

        public String getSubname() {
            return subname;
        }

        public void setSubname(String subname) {
            this.subname = subname;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getDiscountX() {
            return discountX;
        }

        public void setDiscountX(String discountX) {
            this.discountX = discountX;
        }

        public String getMaxCurrencyX() {
            return maxCurrencyX;
        }

        public void setMaxCurrencyX(String maxCurrencyX) {
            this.maxCurrencyX = maxCurrencyX;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSkustring() {
            return skustring;
        }

        public void setSkustring(String skustring) {
            this.skustring = skustring;
        }

        public String getSkudescription() {
            return skudescription;
        }

        public void setSkudescription(String skudescription) {
            this.skudescription = skudescription;
        }
    }
}
