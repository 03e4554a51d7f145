/*
 * Holds a three-level tree of mutable data. At the top are a code and msg pair, a pernr and an
 * alltimetotal string, plus a list of DetailsDTO entries, and each DetailsDTO carries its own list
 * of SubprojectDTO entries. Every type has an implicit no-argument constructor and one getter and
 * one setter per field, with no validation, defaults or derived values. Callers can therefore fill
 * it with setters, or with a reflective binder, and read it back with getters in any order. Apart
 * from the lists, every value is kept as text.
 */
package com.example.achcoasystemad.Entity.Common;

import java.util.List;

public class PeixunEntity {
    /**
     * Boxed Integer, so an unset code reads as null rather than 0, and unboxing it without a null
     * check throws NullPointerException.
     */
    private Integer code;
    private String msg;
    private String pernr;
    /**
     * Kept as a String and never computed from the nested entries, so nothing here keeps it in
     * step with details; it holds whatever was set.
     */
    private String alltimetotal;
    /**
     * Null until setDetails is called; there is no empty-list default.
     */
    private List<DetailsDTO> details;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPernr() {
        return pernr;
    }

    public void setPernr(String pernr) {
        this.pernr = pernr;
    }

    public String getAlltimetotal() {
        return alltimetotal;
    }

    public void setAlltimetotal(String alltimetotal) {
        this.alltimetotal = alltimetotal;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * entity's contents.
     */
    public List<DetailsDTO> getDetails() {
        return details;
    }

    /**
     * Stores the reference passed in without copying, so later changes the caller makes to that
     * list show through getDetails.
     */
    public void setDetails(List<DetailsDTO> details) {
        this.details = details;
    }

    /**
     * Static nested, so instances can be created without an enclosing PeixunEntity, which lets
     * reflective tools build them through the no-argument constructor.
     */
    public static class DetailsDTO {
        private String enddate;
        /**
         * The field keeps its underscore but the accessors below do not, so JavaBeans-based tools
         * see the property as realtime; the name real_time is reached only through direct field
         * access.
         */
        private String real_time;
        private String trainname;
        /**
         * Null until set; each element is an independent SubprojectDTO with no link back to this
         * entry.
         */
        private List<SubprojectDTO> subproject;

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getRealtime() {
            return real_time;
        }

        public void setRealtime(String real_time) {
            this.real_time = real_time;
        }

        public String getTrainname() {
            return trainname;
        }

        public void setTrainname(String trainname) {
            this.trainname = trainname;
        }

        public List<SubprojectDTO> getSubproject() {
            return subproject;
        }

        public void setSubproject(List<SubprojectDTO> subproject) {
            this.subproject = subproject;
        }

        /**
         * Innermost level of the tree. Every field is a String, including begdate, begtime,
         * endtime and amount, so any parsing or comparison of these values is left to callers.
         */
        public static class SubprojectDTO {
            private String amount;
            private String begdate;
            private String begtime;
            private String classmode;
            private String courseTime;
            private String ename;
            private String endtime;
            private String ifcheck;
            private String ifpass;
            private String lecturer;
            private String marks;
            private String meno;
            /**
             * Separate from the outer PeixunEntity pernr; nothing here keeps the two equal.
             */
            private String pernr;
            /**
             * Same underscore field name as in DetailsDTO, but here the accessors are getRealTime
             * and setRealTime, so the bean property is realTime with a capital T, unlike realtime
             * one level up.
             */
            private String real_time;
            private String srcdata;
            private String trainclass;
            private String traintype;
            private String vol;
            private String company;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBegdate() {
                return begdate;
            }

            public void setBegdate(String begdate) {
                this.begdate = begdate;
            }

            public String getBegtime() {
                return begtime;
            }

            public void setBegtime(String begtime) {
                this.begtime = begtime;
            }

            public String getClassmode() {
                return classmode;
            }

            public void setClassmode(String classmode) {
                this.classmode = classmode;
            }

            public String getCourseTime() {
                return courseTime;
            }

            public void setCourseTime(String courseTime) {
                this.courseTime = courseTime;
            }

            public String getEname() {
                return ename;
            }

            public void setEname(String ename) {
                this.ename = ename;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getIfcheck() {
                return ifcheck;
            }

            public void setIfcheck(String ifcheck) {
                this.ifcheck = ifcheck;
            }

            public String getIfpass() {
                return ifpass;
            }

            public void setIfpass(String ifpass) {
                this.ifpass = ifpass;
            }

            public String getLecturer() {
                return lecturer;
            }

            public void setLecturer(String lecturer) {
                this.lecturer = lecturer;
            }

            public String getMarks() {
                return marks;
            }

            public void setMarks(String marks) {
                this.marks = marks;
            }

            public String getMeno() {
                return meno;
            }

            public void setMeno(String meno) {
                this.meno = meno;
            }

            public String getPernr() {
                return pernr;
            }

            public void setPernr(String pernr) {
                this.pernr = pernr;
            }

            public String getRealTime() {
                return real_time;
            }

            public void setRealTime(String real_time) {
                this.real_time = real_time;
            }

            public String getSrcdata() {
                return srcdata;
            }

            public void setSrcdata(String srcdata) {
                this.srcdata = srcdata;
            }

            public String getTrainclass() {
                return trainclass;
            }

            public void setTrainclass(String trainclass) {
                this.trainclass = trainclass;
            }

            public String getTraintype() {
                return traintype;
            }

            public void setTraintype(String traintype) {
                this.traintype = traintype;
            }

            public String getVol() {
                return vol;
            }

            public void setVol(String vol) {
                this.vol = vol;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }
        }
    }
}
