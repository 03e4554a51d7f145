/*
 * Carries one leave row from the list reply. All thirteen fields are getter-only strings, so
 * values such as hours and totalresthours arrive as text, and any arithmetic on them needs
 * conversion by the caller.
 */
package com.example.achcoasystemad.Entity.HRrenshi;

/**
 * One leave form of the leave list (checkQJForApplyMan).
 */
public class HRAbsenceViewEntity {
    private String frmno;
    private String frmstate;
    private String nextsigner;
    private String agentman;
    private String daysdescription;
    private String totalresthours;
    private String cancelabsence;
    private String fdate;
    private String ftime;
    private String tdate;
    private String ttime;
    private String type;
    /**
     * Kept as a String like the rest. A caller summing rows must parse it and handle null or
     * non-numeric text.
     */
    private String hours;

    public String getFrmno() {
        return frmno;
    }

    public String getFrmstate() {
        return frmstate;
    }

    public String getNextsigner() {
        return nextsigner;
    }

    public String getAgentman() {
        return agentman;
    }

    public String getDaysdescription() {
        return daysdescription;
    }

    public String getTotalresthours() {
        return totalresthours;
    }

    public String getCancelabsence() {
        return cancelabsence;
    }

    public String getFdate() {
        return fdate;
    }

    public String getFtime() {
        return ftime;
    }

    public String getTdate() {
        return tdate;
    }

    public String getTtime() {
        return ttime;
    }

    public String getType() {
        return type;
    }

    public String getHours() {
        return hours;
    }
}
