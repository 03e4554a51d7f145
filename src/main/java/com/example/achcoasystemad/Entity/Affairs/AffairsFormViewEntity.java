/*
 * Holds one list row from the server reply. Every field is a String with only a getter, so only
 * reflection-based parsing fills them, and renaming a field breaks its match with the reply key.
 */
package com.example.achcoasystemad.Entity.Affairs;

/**
 * One car dispatch form (checkGWPCForApplyMan) or ticket booking form (checkDPForApplyMan) of the
 * list; costcenter and approve belong to the ticket form only.
 */
public class AffairsFormViewEntity {
    private String frmno;
    private String frmstate;
    private String applicant;
    private String reason;
    private String startdate;
    /**
     * Date and time come as separate strings, so a span is startdate plus starttime through
     * enddate plus endtime. Nothing here parses them or checks their order.
     */
    private String starttime;
    private String enddate;
    private String endtime;
    /**
     * Left null when a reply omits the key, so code that shows this value must cope with null.
     */
    private String costcenter;
    private String approve;
    private String nextsigner;

    public String getFrmno() {
        return frmno;
    }

    public String getFrmstate() {
        return frmstate;
    }

    public String getApplicant() {
        return applicant;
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

    public String getCostcenter() {
        return costcenter;
    }

    public String getApprove() {
        return approve;
    }

    public String getNextsigner() {
        return nextsigner;
    }
}
