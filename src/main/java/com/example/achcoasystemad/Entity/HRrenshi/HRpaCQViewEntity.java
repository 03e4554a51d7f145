package com.example.achcoasystemad.Entity.HRrenshi;

import java.util.List;

/**
 * Reply to the attendance list (checkCQForApplyMan): code, db and server (for voiding), and one
 * CheckitemsBean per attendance form.
 */
public class HRpaCQViewEntity {
    private int code;
    private String db;
    private String msg;
    private String server;
    private List<CheckitemsBean> checkitems;

    public int getCode() {
        return code;
    }

    public String getDb() {
        return db;
    }

    public String getMsg() {
        return msg;
    }

    public String getServer() {
        return server;
    }

    public List<CheckitemsBean> getCheckitems() {
        return checkitems;
    }

    public static class CheckitemsBean {
        private String frmno;
        private String frmstate;
        private String reason;
        private String cqdate;
        private String starttime;
        private String endtime;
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

        public String getCqdate() {
            return cqdate;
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
}
