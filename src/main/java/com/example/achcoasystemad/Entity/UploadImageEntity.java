package com.example.achcoasystemad.Entity;

/**
 * Reply of the photo upload (imageurl, /main/upload): code, msg and the url the photo is served at.
 * The sampling submits reply the same way without url.
 */
public class UploadImageEntity {
    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
