/*
 * Mutable resource row that can cross a Parcel. Callers build it with the no-argument constructor
 * and the setters, and the Parcel constructor rebuilds it field by field. writeToParcel and that
 * constructor share one fixed order, with strings and longs interleaved. Adding or moving a field
 * means changing both in step; otherwise every later field is read from the wrong bytes.
 */
package com.seldevex.shiyuan.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One resource row, copied from ZiYuanBean.DataBean; Parcelable so a list of them can go into
 * fragment arguments.
 */
public class SourseBean implements Parcelable {
    private String datetime;
    private long id;
    private String imgUrl;
    private String title;
    private String url;
    private String userName;
    private long userId;

    /**
     * Lets callers create an empty row and fill it with setters, since the only other constructor
     * reads a Parcel.
     */
    public SourseBean() {
    }

    /**
     * Mirrors writeToParcel exactly: datetime, id, imgUrl, title, url, userName, userId.
     */
    protected SourseBean(Parcel in) {
        datetime = in.readString();
        id = in.readLong();
        imgUrl = in.readString();
        title = in.readString();
        url = in.readString();
        userName = in.readString();
        userId = in.readLong();
    }

    /**
     * Android finds this by name when unparcelling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<SourseBean> CREATOR = new Creator<SourseBean>() {
        @Override
        public SourseBean createFromParcel(Parcel in) {
            return new SourseBean(in);
        }

        @Override
        public SourseBean[] newArray(int size) {
            return new SourseBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(datetime);
        dest.writeLong(id);
        dest.writeString(imgUrl);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(userName);
        dest.writeLong(userId);
    }

    @Override
    public int describeContents() {
        // 0 means none of the fields is a file descriptor.
        return 0;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
