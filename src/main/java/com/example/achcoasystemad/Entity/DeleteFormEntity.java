package com.example.achcoasystemad.Entity;

/**
 * Reply to voiding a form.
 */
public class DeleteFormEntity {
    /**
     * Same code and msg pair as MsgUtilsEntity.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
