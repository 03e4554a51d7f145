/*
 * Carries one attendance row as getter-only strings. Only one date field, startdate, sits beside
 * both starttime and endtime, unlike the rows that also carry an enddate.
 */
package com.example.achcoasystemad.Entity.HRrenshi;

/**
 * One attendance form of the attendance list (checkCQForApplyMan).
 */
public class HRpaCQViewEntity {
    private String frmno;
    private String frmstate;
    private String reason;
    private String startdate;
    private String starttime;
    private String endtime;
    /**
     * Arrives as text, so parse it before doing any sums.
     */
    private String hours;
    private String nextsigner;

    public String getFrmno() {
        return frmno;
    }

    public String getFrmstate() {
        return frmstate;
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

    public String getEndtime() {
        return endtime;
    }

    public String getHours() {
        return hours;
    }

    public String getNextsigner() {
        return nextsigner;
    }
}
