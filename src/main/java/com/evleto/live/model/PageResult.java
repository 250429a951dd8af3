package com.evleto.live.model;

import java.util.List;

//分页结果
public class PageResult<T> {
    private List<T> list;   //list列表
    private UserProfile5 myinfo;
    private int totalCount; //总数

    public List<T> getList() {
        return list;
    }

    /**
     * Returns the myinfo field; null when absent.
     */
    public UserProfile5 getMyGuardInfo() {
        return myinfo;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
