package com.example.achcoasystemad.Entity;

/**
 * Company name and form name shown in a form's header.
 */
public class CompanyTableNameEntity {
    private int code;
    private String companyname;
    /**
     * Shown in the header beside companyname.
     */
    private String frmname;

    public int getCode() {
        return code;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getFrmname() {
        return frmname;
    }
}
