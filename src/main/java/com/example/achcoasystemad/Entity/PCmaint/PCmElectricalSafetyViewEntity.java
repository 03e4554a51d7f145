package com.example.achcoasystemad.Entity.PCmaint;

/**
 * One power-cut / power-restore form waiting for the duty person (checkQSDForDutyMan), or the one
 * equipment row a scanned QR code names (checkQRcode). In the list the per-equipment values (operate,
 * pdsname, pno, sbnumber, sbname, beizhu, description, mage) are "&#"-joined, one "&#" after each row.
 */
public class PCmElectricalSafetyViewEntity {
    private String frmno;
    private String form;
    /**
     * Read together with the joined values below.
     */
    private String rowcount;
    /**
     * With two rows a joined value reads "A&#B&#". split("&#") drops trailing empty pieces, so
     * "A&#&#" yields one piece, not two. From checkQRcode these fields hold one row's plain
     * values.
     */
    private String operate;
    private String zbzgdeptflow;
    private String jhdeptflow;
    private String system;
    private String pdsname;
    private String pno;
    private String sbnumber;
    private String sbname;
    private String beizhu;
    private String description;
    private String mage;

    public String getFrmno() {
        return frmno;
    }

    public String getForm() {
        return form;
    }

    public String getRowcount() {
        return rowcount;
    }

    public String getOperate() {
        return operate;
    }

    public String getZbzgdeptflow() {
        return zbzgdeptflow;
    }

    public String getJhdeptflow() {
        return jhdeptflow;
    }

    public String getSystem() {
        return system;
    }

    public String getPdsname() {
        return pdsname;
    }

    public String getPno() {
        return pno;
    }

    public String getSbnumber() {
        return sbnumber;
    }

    public String getSbname() {
        return sbname;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public String getDescription() {
        return description;
    }

    public String getMage() {
        return mage;
    }
}
