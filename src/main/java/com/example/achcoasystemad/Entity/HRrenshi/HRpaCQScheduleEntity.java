package com.example.achcoasystemad.Entity.HRrenshi;

/**
 * Reply of getScheduleDefineDWSA01: the default schedule's start and end times (HH:mm).
 */
public class HRpaCQScheduleEntity {
    private int code;
    private String msg;
    /**
     * HH:mm strings, e.g. "08:00"; they are not parsed here, so a malformed value passes through.
     */
    private String starttime;
    private String endtime;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
