/*
 * One page of PK records plus a Standing summary holding total count, win count and PK level. The
 * SerializedName makes Gson fill standing from the JSON key muNum, while list and totalPage match
 * by field name.
 */
package com.evleto.live.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * PK记录分页
 */
public class PkRecordPage {
    public static class Standing {
        int allnum;
        int winnum;
        int pklevel;

        public int getAllNum() {
            return allnum;
        }

        public int getPkLevel() {
            return pklevel;
        }

        public int getWinNum() {
            return winnum;
        }
    }
    private List<PkRecord> list;
    private int totalPage;
    @SerializedName("muNum")
    private Standing standing;

    public List<PkRecord> getList() {
        return list;
    }

    public Standing getStanding() {
        return standing;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
