/*
 * Holds a code, db, msg and server together with a list of CheckitemsDTO entries, where each entry
 * is a flat set of twelve text values. Both types are mutable beans with an implicit no-argument
 * constructor and plain per-field getters and setters. There is no validation and no default
 * beyond null, so they can be filled and read in any order.
 */
package com.example.achcoasystemad.Entity;

import java.util.List;

public class NotesAgentCheckEntity {
    /**
     * Boxed Integer, so absence shows up as null; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer code;
    private String db;
    private String msg;
    private String server;
    /**
     * Null until setCheckitems is called; there is no empty-list default.
     */
    private List<CheckitemsDTO> checkitems;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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
     * Returns the held reference rather than a copy, so edits to the returned list change this
     * object.
     */
    public List<CheckitemsDTO> getCheckitems() {
        return checkitems;
    }

    /**
     * Stores the given list as is without copying; passing null clears the items.
     */
    public void setCheckitems(List<CheckitemsDTO> checkitems) {
        this.checkitems = checkitems;
    }

    /**
     * Static nested, so it can be built without an outer instance. All twelve fields are Strings,
     * including those whose names end in date or switch, so any parsing of them is done by
     * callers.
     */
    public static class CheckitemsDTO {
        private String agentname;
        private String agentstart;
        private String magent;
        private String magtswitch;
        private String medate;
        private String msdate;
        private String pubedate;
        private String pubsdate;
        private String subagedate;
        private String subagsdate;
        private String subagtswitch;
        private String submitagent;

        public String getAgentname() {
            return agentname;
        }

        public void setAgentname(String agentname) {
            this.agentname = agentname;
        }

        public String getAgentstart() {
            return agentstart;
        }

        public void setAgentstart(String agentstart) {
            this.agentstart = agentstart;
        }

        public String getMagent() {
            return magent;
        }

        public void setMagent(String magent) {
            this.magent = magent;
        }

        public String getMagtswitch() {
            return magtswitch;
        }

        public void setMagtswitch(String magtswitch) {
            this.magtswitch = magtswitch;
        }

        public String getMedate() {
            return medate;
        }

        public void setMedate(String medate) {
            this.medate = medate;
        }

        public String getMsdate() {
            return msdate;
        }

        public void setMsdate(String msdate) {
            this.msdate = msdate;
        }

        public String getPubedate() {
            return pubedate;
        }

        public void setPubedate(String pubedate) {
            this.pubedate = pubedate;
        }

        public String getPubsdate() {
            return pubsdate;
        }

        public void setPubsdate(String pubsdate) {
            this.pubsdate = pubsdate;
        }

        public String getSubagedate() {
            return subagedate;
        }

        public void setSubagedate(String subagedate) {
            this.subagedate = subagedate;
        }

        public String getSubagsdate() {
            return subagsdate;
        }

        public void setSubagsdate(String subagsdate) {
            this.subagsdate = subagsdate;
        }

        public String getSubagtswitch() {
            return subagtswitch;
        }

        public void setSubagtswitch(String subagtswitch) {
            this.subagtswitch = subagtswitch;
        }

        public String getSubmitagent() {
            return submitagent;
        }

        public void setSubmitagent(String submitagent) {
            this.submitagent = submitagent;
        }
    }
}
