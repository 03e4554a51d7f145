/*
 * Holds another response envelope with the same outer shape of int code, three Strings and one
 * list, but its rows are CheckitemsBean objects under checkitems. The row fields drop the prefix
 * used in HrErrandDelayQcdhEntity and differ in content: chucrq, chucts and qcnumber appear only
 * here, while agentname_1, formname, zdate and zdhlb have no counterpart. Code copying rows
 * between the two types must therefore map each field by name and leave those unmatched ones out.
 * As in the other entity, the classes only store and return values and nothing is checked or
 * converted.
 */
package com.example.achcoasystemad.Entity.HRrenshi;

import java.util.List;

public class HrErrandDelayViewEntity {
    /**
     * Defaults to 0 when unset, the same as in the other envelope, so 0 gives no sign of whether a
     * code was ever supplied.
     */
    private int code;
    private String db;
    private String msg;
    private String server;
    /**
     * Null until setCheckitems is called, so an envelope with no rows reads back as null, not an
     * empty list.
     */
    private List<CheckitemsBean> checkitems;

    /**
     * Hands back the stored list reference, not a copy, so changes made through it alter this
     * envelope's rows.
     */
    public List<CheckitemsBean> getCheckitems() {
        return checkitems;
    }

    /**
     * Stores the given list by reference without copying, and null is kept as is.
     */
    public void setCheckitems(List<CheckitemsBean> checkitems) {
        this.checkitems = checkitems;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Static nested class, so rows can be built independently of any HrErrandDelayViewEntity and
     * hold no reference to one.
     */
    public static class CheckitemsBean {


        /**
         * All 38 row fields are Strings that start out null; no setter trims, parses or rejects
         * its argument.
         */
        private String applyman;
        private String applyname;
        private String applyno;
        private String applytitle;
        private String applyunit;
        /**
         * These two fields and qcnumber exist only in this row type, so data read into
         * HrErrandDelayQcdhEntity rows has nowhere to keep them.
         */
        private String chucrq;
        private String chucts;
        /**
         * Four independent date slots; each setter changes only its own field, and no ordering
         * between them is checked.
         */
        private String date_1;
        private String date_2;
        private String date_3;
        private String date_4;
        private String days;
        private String days_1;
        private String delaydesc;
        /**
         * The numbered day, start-date, end-date and inumber fields line up by suffix in three
         * slots, but each is stored alone, so keeping slot n filled across every group is up to
         * the caller.
         */
        private String delydays_1;
        private String delydays_2;
        private String delydays_3;
        private String delyedate_1;
        private String delyedate_2;
        private String delyedate_3;
        private String delysdate_1;
        private String delysdate_2;
        private String delysdate_3;
        private String endtime_1;
        private String form;
        private String frmno;
        private String frmstate;
        private String fromtime_1;
        /**
         * The unsuffixed inumber is its own field apart from inumber_1 to inumber_3, declared here
         * before them, while the other entity declares its version after; declaration order has no
         * effect on the accessors.
         */
        private String inumber;
        private String inumber_1;
        private String inumber_2;
        private String inumber_3;
        private String nextsigner;
        private String place;
        private String plant;
        private String position;
        private String qcnumber;
        /**
         * Kept as the value supplied, not computed from days, days_1 or the numbered day fields,
         * so it can disagree with them if they are set separately.
         */
        private String totaldays;

        public String getApplyman() {
            return applyman;
        }

        public void setApplyman(String applyman) {
            this.applyman = applyman;
        }

        public String getApplyname() {
            return applyname;
        }

        public void setApplyname(String applyname) {
            this.applyname = applyname;
        }

        public String getApplyno() {
            return applyno;
        }

        public void setApplyno(String applyno) {
            this.applyno = applyno;
        }

        public String getApplytitle() {
            return applytitle;
        }

        public void setApplytitle(String applytitle) {
            this.applytitle = applytitle;
        }

        public String getApplyunit() {
            return applyunit;
        }

        public void setApplyunit(String applyunit) {
            this.applyunit = applyunit;
        }

        public String getChucrq() {
            return chucrq;
        }

        public void setChucrq(String chucrq) {
            this.chucrq = chucrq;
        }

        public String getChucts() {
            return chucts;
        }

        public void setChucts(String chucts) {
            this.chucts = chucts;
        }

        public String getDate_1() {
            return date_1;
        }

        public void setDate_1(String date_1) {
            this.date_1 = date_1;
        }

        public String getDate_2() {
            return date_2;
        }

        public void setDate_2(String date_2) {
            this.date_2 = date_2;
        }

        public String getDate_3() {
            return date_3;
        }

        public void setDate_3(String date_3) {
            this.date_3 = date_3;
        }

        public String getDate_4() {
            return date_4;
        }

        public void setDate_4(String date_4) {
            this.date_4 = date_4;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDays_1() {
            return days_1;
        }

        public void setDays_1(String days_1) {
            this.days_1 = days_1;
        }

        public String getDelaydesc() {
            return delaydesc;
        }

        public void setDelaydesc(String delaydesc) {
            this.delaydesc = delaydesc;
        }

        public String getDelydays_1() {
            return delydays_1;
        }

        public void setDelydays_1(String delydays_1) {
            this.delydays_1 = delydays_1;
        }

        public String getDelydays_2() {
            return delydays_2;
        }

        public void setDelydays_2(String delydays_2) {
            this.delydays_2 = delydays_2;
        }

        public String getDelydays_3() {
            return delydays_3;
        }

        public void setDelydays_3(String delydays_3) {
            this.delydays_3 = delydays_3;
        }

        public String getDelyedate_1() {
            return delyedate_1;
        }

        public void setDelyedate_1(String delyedate_1) {
            this.delyedate_1 = delyedate_1;
        }

        public String getDelyedate_2() {
            return delyedate_2;
        }

        public void setDelyedate_2(String delyedate_2) {
            this.delyedate_2 = delyedate_2;
        }

        public String getDelyedate_3() {
            return delyedate_3;
        }

        public void setDelyedate_3(String delyedate_3) {
            this.delyedate_3 = delyedate_3;
        }

        public String getDelysdate_1() {
            return delysdate_1;
        }

        public void setDelysdate_1(String delysdate_1) {
            this.delysdate_1 = delysdate_1;
        }

        public String getDelysdate_2() {
            return delysdate_2;
        }

        public void setDelysdate_2(String delysdate_2) {
            this.delysdate_2 = delysdate_2;
        }

        public String getDelysdate_3() {
            return delysdate_3;
        }

        public void setDelysdate_3(String delysdate_3) {
            this.delysdate_3 = delysdate_3;
        }

        public String getEndtime_1() {
            return endtime_1;
        }

        public void setEndtime_1(String endtime_1) {
            this.endtime_1 = endtime_1;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getFrmno() {
            return frmno;
        }

        public void setFrmno(String frmno) {
            this.frmno = frmno;
        }

        public String getFrmstate() {
            return frmstate;
        }

        public void setFrmstate(String frmstate) {
            this.frmstate = frmstate;
        }

        public String getFromtime_1() {
            return fromtime_1;
        }

        public void setFromtime_1(String fromtime_1) {
            this.fromtime_1 = fromtime_1;
        }

        public String getInumber() {
            return inumber;
        }

        public void setInumber(String inumber) {
            this.inumber = inumber;
        }

        public String getInumber_1() {
            return inumber_1;
        }

        public void setInumber_1(String inumber_1) {
            this.inumber_1 = inumber_1;
        }

        public String getInumber_2() {
            return inumber_2;
        }

        public void setInumber_2(String inumber_2) {
            this.inumber_2 = inumber_2;
        }

        public String getInumber_3() {
            return inumber_3;
        }

        public void setInumber_3(String inumber_3) {
            this.inumber_3 = inumber_3;
        }

        public String getNextsigner() {
            return nextsigner;
        }

        public void setNextsigner(String nextsigner) {
            this.nextsigner = nextsigner;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getPlant() {
            return plant;
        }

        public void setPlant(String plant) {
            this.plant = plant;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getQcnumber() {
            return qcnumber;
        }

        public void setQcnumber(String qcnumber) {
            this.qcnumber = qcnumber;
        }

        public String getTotaldays() {
            return totaldays;
        }

        public void setTotaldays(String totaldays) {
            this.totaldays = totaldays;
        }
    }
}
