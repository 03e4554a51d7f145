/*
 * Flat mutable bean holding a numeric code plus six text values (db, docid, formname, frmno, msg,
 * server), each with a plain getter and setter and no validation or defaults beyond Java's own.
 */
package com.example.achcoasystemad.Entity;

public class CreatDelayFormEntity {
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicitly set
     * 0.
     */
    private int code;
    private String db;
    private String docid;
    private String formname;
    private String frmno;
    private String msg;
    private String server;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getFormname() {
        return formname;
    }

    public void setFormname(String formname) {
        this.formname = formname;
    }

    public String getFrmno() {
        return frmno;
    }

    public void setFrmno(String frmno) {
        this.frmno = frmno;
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
}
