/*
 * Carries an integer id and a data string, exposed only through getters.
 */
package com.evleto.live.model;

public class DataItem {
    private int id;
    private String name;
    private String data;

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

}
