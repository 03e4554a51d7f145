package com.example.achcoasystemad.Entity;

/**
 * Reply of imageurl (/main/upload): code 1 with the uploaded picture's url.
 * The sampling submits (notesOperate, notesOperatepcno) reply the same way, without url.
 */
public class UploadImageEntity {
    /**
     * Gson fills these fields from the reply. There are no setters, so the fields are only ever
     * read through the getters.
     */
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
