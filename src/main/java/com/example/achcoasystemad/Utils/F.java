package com.example.achcoasystemad.Utils;

/**
 * Session globals: the signed-in user's data (set at sign-in) and the values that screens hand on
 * to each other. All start as "" so split and setText are safe.
 */
public class F {
    //会话
    public static String token = "";
    /**
     * Static fields live as long as the process does. Nothing here persists them, and a new
     * process starts them all over at "".
     */
    public static String phone = "";
    public static String empno = "";
    //我的域账号
    public static String usernname = "";
    public static String costCenter = "";
    public static String ou1 = "";
    public static String ou2 = "";
    public static String position = "";
    public static String positionGrade = "";
    public static String agentManCompany = "";

    //选人页面的结果
    public static String signFlow = "";
    public static String agent = "";
    public static String notesagent = "";

    //bbs类别
    public static String bbsType = "";

    //前次出差单
    public static String qcdhCheck = "";
    public static String qcdhCcrq = "";
    public static String qcdhCcts = "";
    public static String qcdhCcdt = "";

    //切送电单的复核人员与监护人
    public static String zbzgdeptflow = "";
    public static String jhdeptflow = "";
    public static String zbzgdeptflow_form = "";
    public static String jhdeptflow_form = "";

    //查看图片
    public static String showfilepath = "";
    public static String phototype = "";
}
