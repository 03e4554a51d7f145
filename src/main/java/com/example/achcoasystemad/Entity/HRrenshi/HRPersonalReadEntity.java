/*
 * Models a two-level record: a code, a msg and a list of Detail entries, where each Detail has
 * data and title text plus its own list of Subproject entries. Detail and Subproject are both
 * static nested classes directly under HRPersonalReadEntity, so Subproject is named
 * HRPersonalReadEntity.Subproject even though it is reached only through Detail. All three types
 * are mutable beans with an implicit no-argument constructor and one getter and one setter per
 * field. They have no checks or computed values, so they can be filled and read in any order.
 */
package com.example.achcoasystemad.Entity.HRrenshi;

import java.util.List;

/**
 * None of the three classes overrides equals, hashCode or toString, so two instances holding the
 * same values are still unequal and print in the default Object form.
 */
public class HRPersonalReadEntity {
    /**
     * Primitive int, unlike the boxed Integer code in PeixunEntity, so an unset code reads as 0
     * rather than null.
     */
    private int code;
    /**
     * Null until setDetails is called; there is no empty-list default.
     */
    private List<Detail> details;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this object.
     */
    public List<Detail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One element of details; it holds no reference back to the enclosing HRPersonalReadEntity.
     */
    public static class Detail {
        private String data;
        /**
         * Typed with the sibling Subproject class declared alongside Detail, not a class nested
         * inside Detail.
         */
        private List<Subproject> subproject;
        private String title;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        /**
         * Returns the stored list or null; there is no empty default, so callers that iterate it
         * should check for null first.
         */
        public List<Subproject> getSubproject() {
            return subproject;
        }

        public void setSubproject(List<Subproject> subproject) {
            this.subproject = subproject;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Flat holder of 32 fields, all Strings, so every value is kept as raw text and any parsing or
     * conversion is left to callers.
     */
    public static class Subproject {
        private String city;
        private String email;
        private String famsa;
        private String fanam;
        private String favor;
        private String fgbdt;
        private String gender;
        private String icnum;
        private String ictyp;
        private String insti;
        private String locat;
        private String slabs;
        private String sland;
        private String slart;
        private String sltp1;
        private String sname;
        private String telephone;
        private String zalive;
        private String zecontact;
        private String zeducation;
        private String zedusys;
        private String zengrade;
        private String zfaculty;
        private String zfamst;
        private String zgbdat;
        private String zgesch;
        private String zhtown;
        private String zmajor;
        private String znotes;
        private String zracky;
        private String zsevorg;
        private String ztitle;

        /**
         * The accessors follow a different order from the field declarations above. Each of the 32
         * fields has exactly one getter and one setter, so a new field needs both to be readable
         * and writable through the bean interface.
         */
        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getZeducation() {
            return zeducation;
        }

        public void setZeducation(String zeducation) {
            this.zeducation = zeducation;
        }

        public String getZfamst() {
            return zfamst;
        }

        public void setZfamst(String zfamst) {
            this.zfamst = zfamst;
        }

        public String getZgbdat() {
            return zgbdat;
        }

        public void setZgbdat(String zgbdat) {
            this.zgbdat = zgbdat;
        }

        public String getZgesch() {
            return zgesch;
        }

        public void setZgesch(String zgesch) {
            this.zgesch = zgesch;
        }

        public String getZhtown() {
            return zhtown;
        }

        public void setZhtown(String zhtown) {
            this.zhtown = zhtown;
        }

        public String getZracky() {
            return zracky;
        }

        public void setZracky(String zracky) {
            this.zracky = zracky;
        }

        public String getIcnum() {
            return icnum;
        }

        public void setIcnum(String icnum) {
            this.icnum = icnum;
        }

        public String getIctyp() {
            return ictyp;
        }

        public void setIctyp(String ictyp) {
            this.ictyp = ictyp;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getLocat() {
            return locat;
        }

        public void setLocat(String locat) {
            this.locat = locat;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getZecontact() {
            return zecontact;
        }

        public void setZecontact(String zecontact) {
            this.zecontact = zecontact;
        }

        public String getFamsa() {
            return famsa;
        }

        public void setFamsa(String famsa) {
            this.famsa = famsa;
        }

        public String getFgbdt() {
            return fgbdt;
        }

        public void setFgbdt(String fgbdt) {
            this.fgbdt = fgbdt;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getFanam() {
            return fanam;
        }

        public void setFanam(String fanam) {
            this.fanam = fanam;
        }

        public String getFavor() {
            return favor;
        }

        public void setFavor(String favor) {
            this.favor = favor;
        }

        public String getZalive() {
            return zalive;
        }

        public void setZalive(String zalive) {
            this.zalive = zalive;
        }

        public String getZnotes() {
            return znotes;
        }

        public void setZnotes(String znotes) {
            this.znotes = znotes;
        }

        public String getZsevorg() {
            return zsevorg;
        }

        public void setZsevorg(String zsevorg) {
            this.zsevorg = zsevorg;
        }

        public String getZtitle() {
            return ztitle;
        }

        public void setZtitle(String ztitle) {
            this.ztitle = ztitle;
        }

        public String getInsti() {
            return insti;
        }

        public void setInsti(String insti) {
            this.insti = insti;
        }

        public String getSlabs() {
            return slabs;
        }

        public void setSlabs(String slabs) {
            this.slabs = slabs;
        }

        public String getSland() {
            return sland;
        }

        public void setSland(String sland) {
            this.sland = sland;
        }

        public String getSlart() {
            return slart;
        }

        public void setSlart(String slart) {
            this.slart = slart;
        }

        public String getSltp1() {
            return sltp1;
        }

        public void setSltp1(String sltp1) {
            this.sltp1 = sltp1;
        }

        public String getZedusys() {
            return zedusys;
        }

        public void setZedusys(String zedusys) {
            this.zedusys = zedusys;
        }

        public String getZengrade() {
            return zengrade;
        }

        public void setZengrade(String zengrade) {
            this.zengrade = zengrade;
        }

        public String getZfaculty() {
            return zfaculty;
        }

        public void setZfaculty(String zfaculty) {
            this.zfaculty = zfaculty;
        }

        public String getZmajor() {
            return zmajor;
        }

        public void setZmajor(String zmajor) {
            this.zmajor = zmajor;
        }
    }
}
