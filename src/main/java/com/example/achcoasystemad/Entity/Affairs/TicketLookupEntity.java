package com.example.achcoasystemad.Entity.Affairs;

/**
 * Reply of the ticket form's lookups: getCostcenter gives costcenter, getdeptapprove gives approve.
 */
public class TicketLookupEntity {
    private int code;
    private String msg;
    /**
     * Each lookup fills only its own field; the other stays null.
     */
    private String costcenter;
    private String approve;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCostcenter() {
        return costcenter;
    }

    public String getApprove() {
        return approve;
    }
}
