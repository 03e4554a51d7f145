/*
 * Maps the duty-man sampling reply that both Quyang screens read. Every field is a getter-only
 * value filled by reflection, so its name must match the reply key. The item carries what the
 * record screen shows and, in plasticbinderid and mage, what the two screens send back.
 */
package com.example.achcoasystemad.Entity.Quyang;

import java.util.List;

/**
 * Reply of checkQYJLForDutyMan / checkQYJLForDutyManpcno: code 1 with the sampling form found in
 * checkitems (the screens read the first one), 9 for a session used elsewhere, else msg.
 */
public class CheckQYJLForDutyManEntity {
    private int code;
    private String msg;
    /**
     * Left null when the reply omits the key. Code that reads the first item must check that the
     * list is neither null nor empty.
     */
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

    public static class CheckitemsBean {
        private String itemname;
        private String samplinglocation;
        private String samplingdate;
        private String samplingoperator;
        private String accompanyflow;
        /**
         * The Quyang screens submit this value and mage under these same key names, so renaming
         * either field breaks that match.
         */
        private String plasticbinderid;
        private String mage;

        public String getItemname() {
            return itemname;
        }

        public String getSamplinglocation() {
            return samplinglocation;
        }

        public String getSamplingdate() {
            return samplingdate;
        }

        public String getSamplingoperator() {
            return samplingoperator;
        }

        public String getAccompanyflow() {
            return accompanyflow;
        }

        public String getPlasticbinderid() {
            return plasticbinderid;
        }

        public String getMage() {
            return mage;
        }
    }
}
