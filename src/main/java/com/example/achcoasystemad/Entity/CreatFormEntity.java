package com.example.achcoasystemad.Entity;

/**
 * Reply to a submitted form: code 1 created (frmno), 9 signed in elsewhere, else msg says why; sign "0" asks to confirm past the overtime limit.
 */
public class CreatFormEntity {
    private int code;
    /**
     * sign is a string, so compare it with "0", not with a number.
     */
    private String sign;
    /**
     * Only meaningful when code is 1.
     */
    private String frmno;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getSign() {
        return sign;
    }

    public String getFrmno() {
        return frmno;
    }

    public String getMsg() {
        return msg;
    }
}
