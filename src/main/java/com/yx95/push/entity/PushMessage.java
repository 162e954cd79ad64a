/*
 * Holds one push event's type, title, description, raw extra string and optional string map, and
 * is Parcelable so it can travel inside a broadcast Intent. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: an int, three strings, then the map.
 * Fields are set only in the constructor and are read through the getters.
 */
package com.yx95.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * 推送消息，由PushReceiver交给子类
 */

public class PushMessage implements Parcelable {

    private int mType;
    private String mTitle;
    private String mDesc;
    private String mExtra;
    /** 可能为null */
    private Map<String, String> mExtraMap;

    public PushMessage(int type, String title, String desc, String extra, Map<String, String> extraMap) {
        mType = type;
        mTitle = title;
        mDesc = desc;
        mExtra = extra;
        mExtraMap = extraMap;
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        @SuppressWarnings("unchecked")
        public PushMessage createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel writes. readHashMap returns a raw HashMap,
            // hence the suppressed unchecked warning, and it gives null back when a null map was
            // written.
            return new PushMessage(in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readHashMap(String.class.getClassLoader()));
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType);
        dest.writeString(mTitle);
        dest.writeString(mDesc);
        dest.writeString(mExtra);
        // writeMap accepts null, which is what lets a message without a map round-trip.
        dest.writeMap(mExtraMap);
    }

    public int getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getExtra() {
        return mExtra;
    }

    public Map<String, String> getExtraMap() {
        return mExtraMap;
    }
}
