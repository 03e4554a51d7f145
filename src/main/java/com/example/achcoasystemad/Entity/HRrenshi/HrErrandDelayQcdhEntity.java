/*
 * Holds one response envelope and its list of detail rows as plain mutable objects, with nothing
 * computed or checked. The outer object carries an int code, three String fields and a List of
 * DetailsBean. Each DetailsBean carries 39 String fields, each with a get/set pair. Values enter
 * only through the setters and leave only through the getters, so whatever fills the object
 * decides every value. Nothing is validated or converted: a field never set reads back as null, or
 * 0 for code.
 */
package com.example.achcoasystemad.Entity.HRrenshi;

import java.util.List;

public class HrErrandDelayQcdhEntity {
    /**
     * As an int this defaults to 0 when setCode is never called, so a stored 0 cannot be told
     * apart from a code that was never set.
     */
    private int code;
    private String db;
    private String msg;
    private String server;
    /**
     * Stays null until setDetails is called, so callers must null-check before iterating rather
     * than assume an empty list.
     */
    private List<DetailsBean> details;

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

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing rows through the
     * result changes this object's contents; it may be null.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here, and passing null clears the rows.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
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
     * Declared static, so a DetailsBean can be created on its own without an enclosing instance
     * and keeps no link back to the envelope that lists it.
     */
    public static class DetailsBean {

        /**
         * Every field in this row is a String, including ones whose names suggest dates or counts,
         * so any comparison or arithmetic must parse the text first and handle null, since no
         * format is enforced here.
         */
        private String ccyqagentname_1;
        private String ccyqapplyman;
        private String ccyqapplyname;
        private String ccyqapplyno;
        private String ccyqapplytitle;
        private String ccyqapplyunit;
        /**
         * The four date fields are independent slots; setting one leaves the others as they were,
         * and nothing checks their order or that they are filled together.
         */
        private String ccyqdate_1;
        private String ccyqdate_2;
        private String ccyqdate_3;
        private String ccyqdate_4;
        /**
         * ccyqdays and ccyqdays_1 are separate stored values, and neither is derived from the
         * other or from any date field.
         */
        private String ccyqdays;
        private String ccyqdays_1;
        private String ccyqdelaydesc;
        /**
         * The _1, _2 and _3 suffixes form parallel groups across ccyqdelydays, ccyqdelyedate,
         * ccyqdelysdate and ccyqinumber, but they are linked only by name; nothing makes slot 2 of
         * one group imply slot 2 of another.
         */
        private String ccyqdelydays_1;
        private String ccyqdelydays_2;
        private String ccyqdelydays_3;
        private String ccyqdelyedate_1;
        private String ccyqdelyedate_2;
        private String ccyqdelyedate_3;
        private String ccyqdelysdate_1;
        private String ccyqdelysdate_2;
        private String ccyqdelysdate_3;
        private String ccyqendtime_1;
        private String ccyqform;
        private String ccyqformname;
        private String ccyqfrmno;
        private String ccyqfrmstate;
        private String ccyqfromtime_1;
        private String ccyqinumber_1;
        private String ccyqinumber_2;
        private String ccyqinumber_3;
        private String ccyqnextsigner;
        private String ccyqplace;
        private String ccyqplant;
        private String ccyqposition;
        /**
         * Stored as given rather than summed from the per-slot day fields, so whatever sets the
         * slot values must also set this one if they are to agree.
         */
        private String ccyqtotaldays;
        private String ccyqzdate;
        private String ccyqzdhlb;
        /**
         * Unsuffixed and separate from ccyqinumber_1 through ccyqinumber_3; a setter on any one of
         * these four never touches the others.
         */
        private String ccyqinumber;

        /**
         * Each accessor name is get or set followed by the field name with its first letter
         * capitalised and the underscore kept, so a field rename that skips its accessor pair
         * breaks any code that finds properties by accessor name.
         */
        public String getCcyqagentname_1() {
            return ccyqagentname_1;
        }

        public void setCcyqagentname_1(String ccyqagentname_1) {
            this.ccyqagentname_1 = ccyqagentname_1;
        }

        public String getCcyqapplyman() {
            return ccyqapplyman;
        }

        public void setCcyqapplyman(String ccyqapplyman) {
            this.ccyqapplyman = ccyqapplyman;
        }

        public String getCcyqapplyname() {
            return ccyqapplyname;
        }

        public void setCcyqapplyname(String ccyqapplyname) {
            this.ccyqapplyname = ccyqapplyname;
        }

        public String getCcyqapplyno() {
            return ccyqapplyno;
        }

        public void setCcyqapplyno(String ccyqapplyno) {
            this.ccyqapplyno = ccyqapplyno;
        }

        public String getCcyqapplytitle() {
            return ccyqapplytitle;
        }

        public void setCcyqapplytitle(String ccyqapplytitle) {
            this.ccyqapplytitle = ccyqapplytitle;
        }

        public String getCcyqapplyunit() {
            return ccyqapplyunit;
        }

        public void setCcyqapplyunit(String ccyqapplyunit) {
            this.ccyqapplyunit = ccyqapplyunit;
        }

        public String getCcyqdate_1() {
            return ccyqdate_1;
        }

        public void setCcyqdate_1(String ccyqdate_1) {
            this.ccyqdate_1 = ccyqdate_1;
        }

        public String getCcyqdate_2() {
            return ccyqdate_2;
        }

        public void setCcyqdate_2(String ccyqdate_2) {
            this.ccyqdate_2 = ccyqdate_2;
        }

        public String getCcyqdate_3() {
            return ccyqdate_3;
        }

        public void setCcyqdate_3(String ccyqdate_3) {
            this.ccyqdate_3 = ccyqdate_3;
        }

        public String getCcyqdate_4() {
            return ccyqdate_4;
        }

        public void setCcyqdate_4(String ccyqdate_4) {
            this.ccyqdate_4 = ccyqdate_4;
        }

        public String getCcyqdays() {
            return ccyqdays;
        }

        public void setCcyqdays(String ccyqdays) {
            this.ccyqdays = ccyqdays;
        }

        public String getCcyqdays_1() {
            return ccyqdays_1;
        }

        public void setCcyqdays_1(String ccyqdays_1) {
            this.ccyqdays_1 = ccyqdays_1;
        }

        public String getCcyqdelaydesc() {
            return ccyqdelaydesc;
        }

        public void setCcyqdelaydesc(String ccyqdelaydesc) {
            this.ccyqdelaydesc = ccyqdelaydesc;
        }

        public String getCcyqdelydays_1() {
            return ccyqdelydays_1;
        }

        public void setCcyqdelydays_1(String ccyqdelydays_1) {
            this.ccyqdelydays_1 = ccyqdelydays_1;
        }

        public String getCcyqdelydays_2() {
            return ccyqdelydays_2;
        }

        public void setCcyqdelydays_2(String ccyqdelydays_2) {
            this.ccyqdelydays_2 = ccyqdelydays_2;
        }

        public String getCcyqdelydays_3() {
            return ccyqdelydays_3;
        }

        public void setCcyqdelydays_3(String ccyqdelydays_3) {
            this.ccyqdelydays_3 = ccyqdelydays_3;
        }

        public String getCcyqdelyedate_1() {
            return ccyqdelyedate_1;
        }

        public void setCcyqdelyedate_1(String ccyqdelyedate_1) {
            this.ccyqdelyedate_1 = ccyqdelyedate_1;
        }

        public String getCcyqdelyedate_2() {
            return ccyqdelyedate_2;
        }

        public void setCcyqdelyedate_2(String ccyqdelyedate_2) {
            this.ccyqdelyedate_2 = ccyqdelyedate_2;
        }

        public String getCcyqdelyedate_3() {
            return ccyqdelyedate_3;
        }

        public void setCcyqdelyedate_3(String ccyqdelyedate_3) {
            this.ccyqdelyedate_3 = ccyqdelyedate_3;
        }

        public String getCcyqdelysdate_1() {
            return ccyqdelysdate_1;
        }

        public void setCcyqdelysdate_1(String ccyqdelysdate_1) {
            this.ccyqdelysdate_1 = ccyqdelysdate_1;
        }

        public String getCcyqdelysdate_2() {
            return ccyqdelysdate_2;
        }

        public void setCcyqdelysdate_2(String ccyqdelysdate_2) {
            this.ccyqdelysdate_2 = ccyqdelysdate_2;
        }

        public String getCcyqdelysdate_3() {
            return ccyqdelysdate_3;
        }

        public void setCcyqdelysdate_3(String ccyqdelysdate_3) {
            this.ccyqdelysdate_3 = ccyqdelysdate_3;
        }

        public String getCcyqendtime_1() {
            return ccyqendtime_1;
        }

        public void setCcyqendtime_1(String ccyqendtime_1) {
            this.ccyqendtime_1 = ccyqendtime_1;
        }

        public String getCcyqform() {
            return ccyqform;
        }

        public void setCcyqform(String ccyqform) {
            this.ccyqform = ccyqform;
        }

        public String getCcyqformname() {
            return ccyqformname;
        }

        public void setCcyqformname(String ccyqformname) {
            this.ccyqformname = ccyqformname;
        }

        public String getCcyqfrmno() {
            return ccyqfrmno;
        }

        public void setCcyqfrmno(String ccyqfrmno) {
            this.ccyqfrmno = ccyqfrmno;
        }

        public String getCcyqfrmstate() {
            return ccyqfrmstate;
        }

        public void setCcyqfrmstate(String ccyqfrmstate) {
            this.ccyqfrmstate = ccyqfrmstate;
        }

        public String getCcyqfromtime_1() {
            return ccyqfromtime_1;
        }

        public void setCcyqfromtime_1(String ccyqfromtime_1) {
            this.ccyqfromtime_1 = ccyqfromtime_1;
        }

        public String getCcyqinumber_1() {
            return ccyqinumber_1;
        }

        public void setCcyqinumber_1(String ccyqinumber_1) {
            this.ccyqinumber_1 = ccyqinumber_1;
        }

        public String getCcyqinumber_2() {
            return ccyqinumber_2;
        }

        public void setCcyqinumber_2(String ccyqinumber_2) {
            this.ccyqinumber_2 = ccyqinumber_2;
        }

        public String getCcyqinumber_3() {
            return ccyqinumber_3;
        }

        public void setCcyqinumber_3(String ccyqinumber_3) {
            this.ccyqinumber_3 = ccyqinumber_3;
        }

        public String getCcyqnextsigner() {
            return ccyqnextsigner;
        }

        public void setCcyqnextsigner(String ccyqnextsigner) {
            this.ccyqnextsigner = ccyqnextsigner;
        }

        public String getCcyqplace() {
            return ccyqplace;
        }

        public void setCcyqplace(String ccyqplace) {
            this.ccyqplace = ccyqplace;
        }

        public String getCcyqplant() {
            return ccyqplant;
        }

        public void setCcyqplant(String ccyqplant) {
            this.ccyqplant = ccyqplant;
        }

        public String getCcyqposition() {
            return ccyqposition;
        }

        public void setCcyqposition(String ccyqposition) {
            this.ccyqposition = ccyqposition;
        }

        public String getCcyqtotaldays() {
            return ccyqtotaldays;
        }

        public void setCcyqtotaldays(String ccyqtotaldays) {
            this.ccyqtotaldays = ccyqtotaldays;
        }

        public String getCcyqzdate() {
            return ccyqzdate;
        }

        public void setCcyqzdate(String ccyqzdate) {
            this.ccyqzdate = ccyqzdate;
        }

        public String getCcyqzdhlb() {
            return ccyqzdhlb;
        }

        public void setCcyqzdhlb(String ccyqzdhlb) {
            this.ccyqzdhlb = ccyqzdhlb;
        }

        public String getCcyqinumber() {
            return ccyqinumber;
        }

        public void setCcyqinumber(String ccyqinumber) {
            this.ccyqinumber = ccyqinumber;
        }
    }
}
