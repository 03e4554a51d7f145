package com.example.achcoasystemad.Entity.HRrenshi;

import java.util.List;

/**
 * Reply of one month's schedule (/main/noteshrSchedule): {code, msg, details:[{day, schedule}]},
 * one entry per day of the month in order.
 */
public class HRScheduleEntity {
    private int code;
    private String msg;
    /**
     * details[i] is day i+1 of the month, e.g. index 4 holds day "5". day is also given, so
     * readers need not rely on the index.
     */
    private List<DetailsDTO> details;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DetailsDTO> getDetails() {
        return details;
    }

    public static class DetailsDTO {
        //几号，如"5"
        private String day;
        //当天的班次
        private String schedule;

        public String getDay() {
            return day;
        }

        public String getSchedule() {
            return schedule;
        }
    }
}
