package com.example.achcoasystemad.Entity.HRrenshi;

/**
 * Reply to the trip-extension day count: days (延期天数) and totaldays (出差总天数) as decimal strings.
 */
public class HrErrandDelayFormCelDaysEntity {
    private int code;
    /**
     * Decimal strings, e.g. "1.5". Parse them before comparing or adding, since "10" sorts before
     * "9" as text.
     */
    private String days;
    private String totaldays;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getDays() {
        return days;
    }

    public String getTotaldays() {
        return totaldays;
    }

    public String getMsg() {
        return msg;
    }
}
