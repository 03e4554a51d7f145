package com.example.achcoasystemad.Entity.Common;

import java.util.List;
import java.util.Map;

/**
 * Reply of the salary and attendance queries (salaryxz, salarybonus, salarybonusNZJ, kaoqincx):
 * {code, msg, details:[{title, data, subproject:[{title, data}]}]}, one group per detail.
 */
public class QueryGroupEntity {
    private int code;
    private String msg;
    /**
     * Groups stay untyped maps: readers pick title, data and subproject by key and cast them,
     * subproject being a list of such maps.
     */
    private List<Map<String, Object>> details;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Map<String, Object>> getDetails() {
        return details;
    }
}
