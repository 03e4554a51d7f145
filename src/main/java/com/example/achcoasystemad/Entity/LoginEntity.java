/*
 * Maps the sign-in reply. code decides which other fields matter, and any field the reply leaves
 * out stays null.
 */
package com.example.achcoasystemad.Entity;

/**
 * Reply to the Notes sign-in: code 1 signed in, with the session token and the user's data; else
 * msg says why.
 */
public class LoginEntity {
    private int code;
    private String msg;
    /**
     * May be null when code is not 1, so read it only after checking code.
     */
    private String token;
    private String phone;
    private String empno;
    private String username;
    private String costCenter;
    private String ou1;
    private String ou2;
    private String position;
    private String positionGrade;
    /**
     * Like every field here, it has only a getter, so it is filled by reflection and must keep the
     * reply's key name.
     */
    private String agentManCompany;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmpno() {
        return empno;
    }

    public String getUsername() {
        return username;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public String getOu1() {
        return ou1;
    }

    public String getOu2() {
        return ou2;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionGrade() {
        return positionGrade;
    }

    public String getAgentManCompany() {
        return agentManCompany;
    }
}
