package com.example.achcoasystemad.Entity.HRrenshi;

/**
 * Reply of a form's 计算: the attendance hours (setScheduleDefineDWSAHours) or the business-out days
 * (setCCdays), as decimal strings.
 */
public class HrFormCelTimesEntity {
    private int code;
    private String msg;
    /**
     * Each call fills only one of these: hours for attendance, days for business-out. The other
     * stays null.
     */
    private String hours;
    private String days;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getHours() {
        return hours;
    }

    public String getDays() {
        return days;
    }
}
