/*
 * Parcelable friend label holding an id, an owner user index and a name. Two reserved negative ids
 * mark the "add label" entry and the "all" entry. writeToParcel writes int, long, string, and the
 * Parcel constructor reads them back in that same order.
 */
package com.evleto.live.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 好友标签
 */
public class FriendGroup implements Parcelable {

    /**
     * 表示 添加标签 的固定id值
     */
    public static final int ADD_LABEL = -2;

    /**
     * 表示 全部 分组的固定id值
     */
    public static final int ALL = -1;

    private int id;
    private long useridx;
    private String groupname;

    public FriendGroup() {
    }

    /**
     * The owner index is taken from the current UserSession2 when the object is built, not passed
     * in by the caller.
     */
    public FriendGroup(int id, String groupname) {
        this.id = id;
        this.useridx = UserSession2.get().getIdx();
        this.groupname = groupname;
    }

    /**
     * The reads must mirror writeToParcel field by field; reordering either side would shift every
     * value after the change.
     */
    protected FriendGroup(Parcel in) {
        id = in.readInt();
        useridx = in.readLong();
        groupname = in.readString();
    }

    public static final Creator<FriendGroup> CREATOR = new Creator<FriendGroup>() {
        @Override
        public FriendGroup createFromParcel(Parcel in) {
            return new FriendGroup(in);
        }

        @Override
        public FriendGroup[] newArray(int size) {
            return new FriendGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Integer) {
            int otherGroupId = (Integer) obj;
            return getId() == otherGroupId;
        }
        return super.equals(obj);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(useridx);
        dest.writeString(groupname);
    }

    public String getGroupName() {
        return groupname;
    }

    public int getId() {
        return id;
    }

    public long getUserIdx() {
        return useridx;
    }

    public void setGroupName(String groupname) {
        this.groupname = groupname;
    }
}
