package com.example.achcoasystemad.Entity.BBS;

import java.util.List;

/**
 * Reply of the notice lists (招标公告, 公司公告, 规章制度, 问卷调查): {code, msg, checkitems:[...]},
 * in the form of the meeting list.
 */
public class BbsListEntity {
    /**
     * Same code and msg pair as the meeting list.
     */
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

    /**
     * One notice row, in reply order. date stays the string received, so it is not sorted or
     * compared as a date here.
     */
    public static class CheckitemsDTO {
        //标题
        private String title;
        //发布人
        private String author;
        //发布日期
        private String date;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getDate() {
            return date;
        }
    }
}
