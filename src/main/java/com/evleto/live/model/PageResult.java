package com.evleto.live.model;

import java.util.List;

//分页结果
public class PageResult<T> {
    private List<T> list;   //list列表
    private UserProfile5 myinfo;
    private int totalCount; //总数
    private int totalPage;
    private String baseUrl;
    private String sumCash;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /** The base URL the page's media paths are relative to. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The cash total of the records (cash log pages). */
    public String getSumCash() {
        return sumCash;
    }
}
