/*
 * Holds the category tree read from a reply: a list of top categories and a map from a top
 * category's id to its sub-categories, both made of TopEntity. TopEntity can be passed through a
 * Parcel. Its fields are written and read back in one fixed order: id, name, image_url, module,
 * then isSelected as a byte.
 */
package com.brivenex.myike.modules.category.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * The category tree: the top categories, and for each top category id its sub-categories.
 */
public class CategorySort {
    private List<TopEntity> top;
    private Map<String, List<TopEntity>> child;

    public List<TopEntity> getTop() {
        return top;
    }

    public Map<String, List<TopEntity>> getChild() {
        return child;
    }

    /**
     * One category. module is "communication", "goods", "service" or "around". isSelected is
     * set on the client only.
     */
    public static class TopEntity implements Parcelable {
        private String id;
        private String name;
        private String image_url;
        private String module;
        /**
         * Public and also set through setSelected. It travels in the parcel with the other fields,
         * so a selection survives being passed to another screen.
         */
        public boolean isSelected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getModule() {
            return module;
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
            // Parcel reads values back by position, so this order must match the Parcel
            // constructor; a new field has to be added at the same place in both.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.image_url);
            dest.writeString(this.module);
            // The flag goes as one byte, 1 or 0. The constructor treats any non-zero byte as true.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves every String null and isSelected false until the fields are filled.
         */
        public TopEntity() {
        }

        protected TopEntity(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.image_url = in.readString();
            this.module = in.readString();
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Android looks up CREATOR to rebuild a TopEntity; createFromParcel hands the parcel to
         * the protected constructor, which reads it in write order.
         */
        public static final Parcelable.Creator<TopEntity> CREATOR = new Parcelable.Creator<TopEntity>() {
            @Override
            public TopEntity createFromParcel(Parcel source) {
                return new TopEntity(source);
            }

            @Override
            public TopEntity[] newArray(int size) {
                return new TopEntity[size];
            }
        };
    }
}
