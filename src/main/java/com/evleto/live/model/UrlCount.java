/*
 * Pairs a URL string with a count, both readable through getters only.
 */
package com.evleto.live.model;

public class UrlCount {
    private int count;          // 数量
    private String url;

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

}
