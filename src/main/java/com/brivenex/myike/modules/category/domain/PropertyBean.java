/*
 * Holds property names as a list and their values as a map from name id to a list, both made of
 * PropertyEntity items, and converts them into NameBean and ValueBean lists. convertName walks the
 * names in order and calls convertValue with each name's id, so values attach to a name only when
 * a map key equals that id exactly. PropertyEntity can be written to an Android Parcel and rebuilt
 * from one.
 */
package com.brivenex.myike.modules.category.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.LinkedTreeMap;
import com.brivenex.myike.modules.goods.domain.NameBean;
import com.brivenex.myike.modules.goods.domain.ValueBean;

import java.util.ArrayList;
import java.util.List;

public class PropertyBean {
    /**
     * Keys are name ids; Gson's LinkedTreeMap keeps keys in insertion order.
     */
    private LinkedTreeMap<String, ArrayList<PropertyEntity>> value;
    private List<PropertyEntity> name;

    static public class PropertyEntity implements Parcelable {
        private String id;
        private String name;
        private String sort;
        /**
         * Carried through the Parcel but not copied by either convert method.
         */
        public boolean isSelected;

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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor must read the fields in this same order: id, name, sort, then
            // the flag byte.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.sort);
            // Written as 1 or 0; the reading side treats any non-zero byte as true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        public PropertyEntity() {
        }

        protected PropertyEntity(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.sort = in.readString();
            this.isSelected = in.readByte() != 0;
        }

        public static final Parcelable.Creator<PropertyEntity> CREATOR = new Parcelable.Creator<PropertyEntity>() {
            @Override
            public PropertyEntity createFromParcel(Parcel source) {
                return new PropertyEntity(source);
            }

            @Override
            public PropertyEntity[] newArray(int size) {
                return new PropertyEntity[size];
            }
        };
    }

    public LinkedTreeMap<String, ArrayList<PropertyEntity>> getValue() {
        return value;
    }

    public void setValue(LinkedTreeMap<String, ArrayList<PropertyEntity>> value) {
        this.value = value;
    }

    /**
     * Returns a new list every time. It is empty when the map is null or lacks propId; otherwise
     * it holds one ValueBean per entity in list order, with id, name and sort copied.
     */
    public List<ValueBean> convertValue(String propId) {
        List<ValueBean> valueBeans = new ArrayList<>();
        if (value != null && value.containsKey(propId)) {
            ArrayList<PropertyEntity> entities = value.get(propId);
            int size = entities.size();
            for (int j = 0; j < size; j++) {
                ValueBean valueBean = new ValueBean();
                valueBean.id = entities.get(j).getId();
                valueBean.name = entities.get(j).getName();
                valueBean.sort =entities.get(j).getSort();
                valueBeans.add(valueBean);
            }
        }
        return valueBeans;
    }

    /**
     * Empty when name is null. Example: one name with id "3" and a map holding "3" → [red, blue]
     * yields one NameBean whose valueBeen has two entries, while a name id absent from the map
     * gets an empty list.
     */
    public List<NameBean> convertName() {
        List<NameBean> list = new ArrayList<>();
        if (name != null) {
            for (int i = 0; i < name.size(); i++) {
                NameBean nameBean = new NameBean();
                nameBean.id = name.get(i).getId();
                nameBean.name = name.get(i).getName();
                nameBean.sort =name.get(i).getSort();
                nameBean.valueBeen = convertValue(name.get(i).getId());
                list.add(nameBean);
            }
        }
        return list;
    }

    public List<PropertyEntity> getName() {
        return name;
    }

    public void setName(List<PropertyEntity> name) {
        this.name = name;
    }
}
