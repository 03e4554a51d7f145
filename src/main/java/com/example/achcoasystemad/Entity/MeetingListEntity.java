/*
 * Maps the reservation list reply. checkitems is null rather than empty when the key is absent, so
 * check code and null before iterating.
 */
package com.example.achcoasystemad.Entity;

import java.util.List;

/**
 * Reply of the meeting-room reservations (/noteshygl/managemeet): {code, msg, checkitems:[...]}.
 */
public class MeetingListEntity {
    private int code;
    private String msg;
    private List<CheckitemsDTO> checkitems;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CheckitemsDTO> getCheckitems() {
        return checkitems;
    }

    public static class CheckitemsDTO {
        //预约人
        private String reservedfor;
        //资源(会议室)
        private String resourcename;
        //主题
        private String topic;
        /**
         * Kept as raw strings. Nothing here parses them or checks that enddate comes after
         * startdate.
         */
        private String startdate;
        private String enddate;

        public String getReservedfor() {
            return reservedfor;
        }

        public String getResourcename() {
            return resourcename;
        }

        public String getTopic() {
            return topic;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getEnddate() {
            return enddate;
        }
    }
}
