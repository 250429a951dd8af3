/*
 * Top-level profile response that Gson fills from the baseInfo and otherInfo objects plus a label,
 * family details and a medal list.
 */
package com.evleto.live.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserProfile3 {
    @SerializedName("baseInfo")
    private UserBaseInfo userBase;
    @SerializedName("otherInfo")
    private UserStats userOther;
    private String userLabel;
    private FamilyInfo familyInfo;
    private List<MedalInfo> medalInfo;

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    /**
     * A null list yields a new empty ArrayList on every call. Items added to that list are not
     * stored and are gone on the next call.
     */
    public List<MedalInfo> getMedalList() {
        if (medalInfo == null) return new ArrayList<>();
        return medalInfo;
    }

    public UserBaseInfo getUserBase() {
        return userBase;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public UserStats getUserOther() {
        return userOther;
    }
}
