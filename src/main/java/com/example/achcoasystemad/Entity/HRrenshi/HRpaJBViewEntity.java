package com.example.achcoasystemad.Entity.HRrenshi;

import java.util.List;

/**
 * Reply to the overtime list (checkJBSQForApplyMan): code, db and server (for voiding), and one
 * CheckitemsBean per overtime daily report.
 */
public class HRpaJBViewEntity {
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
        private String overtimedate;
        private String starttime;
        private String endtime;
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
}
