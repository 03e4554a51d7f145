/*
 * Wraps the employee reply so that code can be checked before checkitems is read. The list and
 * every item field stay null when the reply leaves them out.
 */
package com.example.achcoasystemad.Entity;

import java.util.List;

/**
 * The company's employees for the contact lists: code 1 ok, 9 signed in elsewhere.
 */
public class GetAllHREmployeeEntity {
    private int code;
    private String msg;
    private List<CheckitemsBean> checkitems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CheckitemsBean> getCheckitems() {
        return checkitems;
    }

    /**
     * Static nested class, so a parser can build items without an outer instance. ou1 and ou2 are
     * kept exactly as sent.
     */
    public static class CheckitemsBean {
        private String username;
        private String jobnumber;
        private String ou1;
        private String ou2;

        public String getUsername() {
            return username;
        }

        public String getJobnumber() {
            return jobnumber;
        }

        public String getOu1() {
            return ou1;
        }

        public String getOu2() {
            return ou2;
        }
    }
}
