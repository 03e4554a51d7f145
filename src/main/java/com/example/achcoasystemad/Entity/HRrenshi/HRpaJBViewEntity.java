/*
 * Carries one overtime report row as getter-only strings. One overtimedate sits beside starttime
 * and endtime, and totaltime is kept as sent rather than worked out from them.
 */
package com.example.achcoasystemad.Entity.HRrenshi;

/**
 * One overtime daily report of the overtime list (checkJBSQForApplyMan).
 */
public class HRpaJBViewEntity {
    private String frmno;
    private String frmstate;
    private String reason;
    private String overtimedate;
    private String starttime;
    private String endtime;
    /**
     * Not checked against starttime and endtime here, so any mismatch in the reply passes through
     * unchanged.
     */
    private String totaltime;
    private String allwork;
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

    public String getOvertimedate() {
        return overtimedate;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public String getAllwork() {
        return allwork;
    }

    public String getNextsigner() {
        return nextsigner;
    }
}
