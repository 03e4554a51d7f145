package com.example.achcoasystemad.Entity;

import java.util.List;

/**
 * Reply of a form list (the tabs of my forms): code 1 ok, 9 signed in elsewhere; db and server
 * are sent back to void a form; one item per form.
 */
public class FormListEntity<I> {
    private int code;
    private String msg;
    /**
     * Echoed back unchanged when voiding a form from this list.
     */
    private String db;
    private String server;
    private List<I> checkitems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDb() {
        return db;
    }

    public String getServer() {
        return server;
    }

    public List<I> getCheckitems() {
        return checkitems;
    }
}
