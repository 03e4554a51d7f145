package com.example.achcoasystemad.Entity.HRrenshi;

import java.util.List;

/**
 * Reply of the leave hours calculation: hours per row in row order, the total, and the off days
 * found in the ranges with a message about them; msg says why a calculation failed.
 */
public class HRAbsenceFormCelTimesEntity {
    private int code;
    private String msg;
    /**
     * Index matches the form's rows: details[i].hours belongs to row i.
     */
    private List<DetailsBean> details;
    /**
     * A string, not a sum made here.
     */
    private String totalhours;
    /**
     * One entry per off day found in the ranges; offdaysmsg describes them.
     */
    private List<String> offdayssingle;
    private String offdaysmsg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public String getTotalhours() {
        return totalhours;
    }

    public List<String> getOffdayssingle() {
        return offdayssingle;
    }

    public String getOffdaysmsg() {
        return offdaysmsg;
    }

    public static class DetailsBean {
        private String hours;

        public String getHours() {
            return hours;
        }
    }
}
