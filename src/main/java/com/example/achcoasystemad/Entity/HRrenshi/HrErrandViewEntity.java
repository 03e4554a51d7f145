/*
 * Carries one business-out row as getter-only strings. The span runs from startdate and starttime
 * to enddate and endtime, and days comes from the reply rather than being counted from that span.
 */
package com.example.achcoasystemad.Entity.HRrenshi;

/**
 * One 公出单 of the business-out list (checkCCQForApplyMan).
 */
public class HrErrandViewEntity {
    private String frmno;
    private String frmstate;
    private String place;
    private String reason;
    private String startdate;
    private String starttime;
    private String enddate;
    private String endtime;
    /**
     * Kept as text, so convert it before comparing or adding values.
     */
    private String days;
    private String nextsigner;

    public String getFrmno() {
        return frmno;
    }

    public String getFrmstate() {
        return frmstate;
    }

    public String getPlace() {
        return place;
    }

    public String getReason() {
        return reason;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getDays() {
        return days;
    }

    public String getNextsigner() {
        return nextsigner;
    }
}
