/*
 * Carries one group's id and name across an Android Parcel, so a list of ticked groups can travel
 * in an Intent. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: id as an int, then name as a string.
 */
package com.seldevex.shiyuan.action;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A ticked training group, handed back from GroupActivity in a parcelable list.
 */
public class GroupCheckBean implements Parcelable {
    public int id;
    public String name;

    public GroupCheckBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads fields back in the order writeToParcel wrote them, id then name; swapping the two
     * would misread the bytes.
     */
    protected GroupCheckBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<GroupCheckBean> CREATOR = new Creator<GroupCheckBean>() {
        @Override
        public GroupCheckBean createFromParcel(Parcel in) {
            return new GroupCheckBean(in);
        }

        @Override
        public GroupCheckBean[] newArray(int size) {
            return new GroupCheckBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
