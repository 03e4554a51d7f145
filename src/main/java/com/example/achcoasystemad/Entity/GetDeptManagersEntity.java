package com.example.achcoasystemad.Entity;

/**
 * The unit manager of a user: domainzg is "name/...", its first part the manager's user name.
 */
public class GetDeptManagersEntity {
    private int code;
    /**
     * Take the part before the first "/" for the user name, e.g. "name/x" gives "name".
     */
    private String domainzg;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getDomainzg() {
        return domainzg;
    }

    public String getMsg() {
        return msg;
    }
}
