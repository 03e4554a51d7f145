package com.example.achcoasystemad.Entity;

/**
 * A reply with only a code and a message.
 */
public class MsgUtilsEntity {
    /**
     * The other replies share this code and msg pair, e.g. DeleteFormEntity.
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
