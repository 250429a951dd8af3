/*
 * Pairs a count with a list of AnchorInfo items; the list stays null until set, and nothing keeps
 * counts in step with its size.
 */
package com.evleto.live.model;

import java.util.List;

public class ListResult {
    private int counts;
    private List<AnchorInfo> list;

    public int getCounts() {
        return counts;
    }

    public List<AnchorInfo> getList() {
        return list;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setList(final List<AnchorInfo> list) {
        this.list = list;
    }
}
