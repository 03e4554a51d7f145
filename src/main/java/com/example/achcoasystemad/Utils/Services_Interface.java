/*
 * Holds the server addresses the app calls as public static strings, each made of a base address
 * plus a fixed path. The class initializer builds them in text order from the starting value of
 * domain, and after that nothing ties them to domain. setDomain changes only domain, while
 * setZSorTEST rewrites the built addresses from a new base and leaves domain alone. A string
 * already read from a field keeps its old value after either switch. AccountInfo, getLockInfo,
 * lockWorkReport and lockRecordReport carry no base, and neither switch touches them.
 */
package com.example.achcoasystemad.Utils;

/**
 * Every member is static and every address field is non-final, so one mutable set of addresses is
 * shared by all code in the process.
 */
public class Services_Interface {
    // 线上地址
    public static String domain = "https://notesapp-api.example:8099/NotesAPI";


    //登录接口
    public static String nlogin = domain + "/main/NotesLogin";
    //用户登录登陆接口
    public static String mlogin = domain + "/main/MobileLogin";
    //手机注册接口
    public static String regist1 = domain + "/main/verifyRegistCode";
    //手机绑定接口
    public static String bdmobile = domain + "/main/NotesTellNo";
    //解锁接口
    public static String notesAPPUnlock = domain + "/main/NotesAppUnlock";
    //升级接口
    public static String updateVersion = domain + "/main/QueryVersion";
    //招标公告
    public static String zbgg = domain + "/main/notesreceiveZbgg";
    //规章制度
    public static String zkrools = domain + "/main/notesreceiveGzzd";
    //公司公告
    public static String gsgg = domain + "/main/notesreceiveGsgg";
    //会议管理
    public static String meeting = domain + "/noteshygl/managemeet";
    //问卷调查
    public static String questionnaire = domain + "/main/notesreceiveQuestion";
    //重新获取验证码
    public static String getYzm1 = domain + "/main/verifyRegistReCode";
    //修改密码
    public static String changepwd = domain + "/main/NotesChangePassword";
    //解锁
    public static String notesUnlock = domain + "/main/NotesUnlock";
    //查询代理人设置
    public static String checkNotesAgent = domain + "/main/NotesCheckAgent";
    //提交代理人设置
    public static String setNotesAgent = domain + "/main/NotesSetAgent";
    //薪资条查询接口
    public static String salaryxz = domain + "/sap/ZPERSONAL_XZCX";
    //年终奖金查询接口
    public static String salarybonus = domain + "/sap/ZPERSONAL_BONUS";
    //年终奖金新增接口
    public static String salarybonusNZJ = domain + "/sap/ZPERSONAL_BONUSNEW";
    //考勤查询接口
    public static String kaoqincx = domain + "/sapKQCX/ZPERSONAL_KQCX";

    //根据用户工号获取用户名
    public static String appusername = domain + "/main/appusername";
    //获取某人的HR日程
    public static String HRSchedule_person = domain + "/main/noteshrSchedule";

    //获取员工集合
    public static String getCommonACM = domain + "/main/allHREmployee";

    //获取员工集合
    public static String getAllHREmployee = domain + "/main/allHRnEmployee";

    //作废单据
    public static String deleteForm = domain + "/notesccd/notessetzuofei";

    /**
     * Returns the starting base or the value setDomain last set. setZSorTEST does not change it,
     * so after that switch the base returned here can differ from the base inside the address
     * fields.
     */
    public static String getDomain(){
        return domain;
    };

    /**
     * Replaces only the base string. The address fields were concatenated when the class was
     * initialized and keep the previous base. To move them too, call setZSorTEST with the same
     * value; calling both keeps getDomain and the fields in agreement.
     */
    public static void setDomain(String domain){
        Services_Interface.domain = domain;
    };

    //公文抛出模块
    public static String affairs_gwpc = domain + "/notes/notescreateGWPC";
    /**
     * Built from domain once at class initialization, like the field above. setZSorTEST rebuilds
     * it with the same /notes/notescreatedwzg path.
     */
    public static String affairs_gwpcZG = domain + "/notes/notescreatedwzg";
    public static String affairs_gwpc_view = domain + "/notes/checkGWPCForApplyMan";

    /**
     * 请假
     */
    //检查请假代理人
    public static String hr_HRAbsence_checkAgent = domain + "/notes2/Dlrjiandang";
    //请假计算时间
    public static String hr_HRAbsence_celTimes = domain + "/notes2/calculateHrScheduleHours";
    //请假提交
    public static String hr_HRAbsence_setFormNotManagers = domain + "/notes2/notescreateQJ";
    /**
     * The second submit path under /notes2, next to notescreateQJ. Both addresses take their base
     * from domain only at class load or from setZSorTEST.
     */
    public static String hr_HRAbsence_setFormManagers = domain + "/notes2/notescreatedwzgQJ";
    //请假查看
    public static String hr_HRAbsence_QJview = domain + "/notes2/checkQJForApplyMan";

    /**
     * 缺勤
     */
    //缺勤提交
    public static String hr_HRPaJB_setFormNotManagers = domain + "/notesjbsq/notescreateJBSQD";
    //查询缺勤
    public static String hr_HRPaJB_view = domain + "/notesjbsq/checkJBSQForApplyMan";

    /**
     * 出勤
     */
    //获取出勤默认配置
    public static String getScheduleDefineDWSA01 = domain + "/notescq/getScheduleDefineDWSA01";
    //计算时数
    public static String hr_HRPaCQ_celTimes = domain + "/notescq/setScheduleDefineDWSAHours";
    //出勤非经理
    public static String hr_HRPaCQ_setFormNotManagers = domain + "/notescq/notescreateCQD";
    /**
     * Shares the /notescq prefix with the other attendance paths. Only the last path segment
     * separates it from the submit address above.
     */
    public static String hr_HRPaCQ_setFormManagers = domain + "/notescq/notescreatedwzgCQD";
    //查看出勤
    public static String hr_HRPaCQ_view = domain + "/notescq/checkCQForApplyMan";

    /**
     * 出差
     */
    //计算时数
    public static String hr_HrErrand_celTimes = domain + "/notesccd/setCCdays";
    //填写出差单
    public static String hr_HrErrand_setFormNotManagers = domain + "/notesccd/notescreateCCD";
    /**
     * Lives under /notesccd, the same prefix deleteForm uses. A change to that prefix has to be
     * applied to every field that carries it.
     */
    public static String hr_HrErrand_setFormManagers = domain + "/notesccd/notescreatedwzgCCD";
    //查询出差单
    public static String hr_HrErrand_view = domain + "/notesccd/checkCCQForApplyMan";

    /**
     * 出差延期申请
     */
    //计算时数
    public static String hr_HrErrandDelay_celTimes = domain + "/notesccyq/setCCYQdays";
    //填写出差延期单
    public static String hr_HrErrandDelay_setFormNotManagers = domain + "/notesccyq/notescreateCCYQ";
    /**
     * Uses /notesccyq, not /notesccd. The delay group has its own prefix even though its names
     * mirror the hr_HrErrand group.
     */
    public static String hr_HrErrandDelay_setFormManagers = domain + "/notesccyq/notescreatedwzgCCYQ";
    //查询出差延期申请
    public static String hr_HrErrandDelay_view = domain + "/notesccyq/checkCCYQForApplyMan";
    //查询出差单
    public static String hr_HrErrandDelay_getQcdh = domain + "/notesccyq/getCCDNo";

    /**
     * 自然保护系统二维码检查的模块
     */
    //查询自然保护系统日志
    public static String pcm_EletricalSafety_view = domain + "/notesqsd/checkQSDForDutyMan";
    //自然保护系统接收QR码，提交保存
    public static String pcm_EletricalSafety_setFormDY3 = domain + "/notesqsd/notesOperateQSD4";
    //自然保护系统接收QR码，投入自动保持
    public static String pcm_EletricalSafety_setFormDYState3 = domain + "/notesqsd/notesQSDSDWZG3";
    //通过QR码获取信息
    public static String pcm_EletricalSafety_getQrCodeDetails = domain + "/notesqsd/checkQRcode";


    // 上传图片
    public static String imageurl = domain + "/main/upload";

    //发票提交
    public static String affair_ticket_setFormNotManagers = domain + "/notesdp/notescreateDP";
    /**
     * The second submit path under /notesdp. Like every address here except the /lock entries and
     * AccountInfo, it starts with the base address.
     */
    public static String affair_ticket_setFormManagers = domain + "/notesdp/notescreatedwzgDP";
    //发票查询
    public static String affairs_ticket_view = domain + "/notesdp/checkDPForApplyMan";
    //获取成本中心
    public static String affairs_getCostcenter = domain + "/notesdp/getCostcenter";
    //获取经理审批人
    public static String affairs_getDeptApprove = domain + "/notesdp/getdeptapprove";
    //根据UserName查询用户关联的单据表名
    public static String getCompanyTableName = domain + "/common/getfromName";
    //判断是否经理
    public static String checkIsDeptManager = domain + "/notes/checkforuser";
    //根据工号返回经理签名
    public static String getDeptManager = domain + "/common/getDeptManager";

    /**
     * 门禁锁
     */
    public static String AccountInfo = "AccountInfo";//主用户信息表

    //锁盒坐标及信息查询
    public static String getLockInfo = "/lock/getLockInfo";

    //锁告警信息提交
    public static String lockWorkReport = "/lock/workReport";

    //巡查上报信息提交
    public static String lockRecordReport = "/lock/lockRecordReport";

    /**
     * HR个人信息
     */
    //员工档案相关信息读取
    public static String hr_HRPersonalRead = domain + "/noteszzygzl/GET_PERSONAL_BASIC";
    //员工档案相关信息修改(除关系人)
    public static String hr_HRPersonalSetData = domain + "/noteszzygzl/FAMST_COMMUNICATION_OPERATION";
    //员工档案相关信息修改(关系人)
    public static String hr_HRPersonalRelations = domain + "/noteszzygzl/RELATIONS_OPERATION";

    /**
     * 动力认领
     */
    //查询动力认领表单
    public static String checkDLRForApplyMan = domain + "/notesdlr/checkDLRForApplyMan";
    //获取上级领导
    public static String checkDLRCompany = domain + "/notesdlr/checkDLRCompany";
    //提交动力认领
    public static String notessetDLR = domain + "/notesdlr/notessetDLR";

    /**
     * 二次供水
     */
    //查询日志
    public static String checkQYJLForDutyMan = domain + "/notesdyrlqy/checkQYJLForDutyMan";
    //查询日志(按批次编号)
    public static String checkQYJLForDutyManpcno = domain + "/notesdyrlqy/checkQYJLForDutyManpcno";
    //提交表单
    public static String notesOperate = domain + "/notesdyrlqy/notesOperate";
    //提交表单(按批次编号)
    public static String notesOperatepcno = domain + "/notesdyrlqy/notesOperatepcno";

    //员工培训
    public static String training = domain + "/sappxjl/ZHR_APP_TRAINING";

    //将接口地址切换到指定的服务器地址
    public static void setZSorTEST(String s) {
        // Each assignment repeats the path from its field initializer, so an endpoint added or
        // renamed above must also change here. Otherwise a switch leaves it on the old base.
        // Example: s = "B" gives nlogin = "B/main/NotesLogin". s is joined exactly as given: a
        // trailing slash doubles the separator, and a null s yields "null/main/NotesLogin" through
        // Java string concatenation.
        nlogin = s + "/main/NotesLogin";
        mlogin = s + "/main/MobileLogin";
        regist1 = s + "/main/verifyRegistCode";
        bdmobile = s + "/main/NotesTellNo";
        notesAPPUnlock = s + "/main/NotesAppUnlock";
        updateVersion = s + "/main/QueryVersion";
        zbgg = s + "/main/notesreceiveZbgg";
        zkrools = s + "/main/notesreceiveGzzd";
        gsgg = s + "/main/notesreceiveGsgg";
        // meeting is the one entry in this first run whose prefix is /noteshygl rather than /main.
        // Keep that prefix when syncing.
        meeting = s + "/noteshygl/managemeet";
        questionnaire = s + "/main/notesreceiveQuestion";
        getYzm1 = s + "/main/verifyRegistReCode";
        changepwd = s + "/main/NotesChangePassword";
        notesUnlock = s + "/main/NotesUnlock";
        checkNotesAgent = s + "/main/NotesCheckAgent";
        setNotesAgent = s + "/main/NotesSetAgent";
        salaryxz = s + "/sap/ZPERSONAL_XZCX";
        salarybonus = s + "/sap/ZPERSONAL_BONUS";
        salarybonusNZJ = s + "/sap/ZPERSONAL_BONUSNEW";
        // The prefix here is /sapKQCX, not /sap like the three salary addresses above. A blanket
        // edit of /sap paths must not merge them.
        kaoqincx = s + "/sapKQCX/ZPERSONAL_KQCX";
        appusername = s + "/main/appusername";
        HRSchedule_person = s + "/main/noteshrSchedule";
        getCommonACM = s + "/main/allHREmployee";
        getAllHREmployee = s + "/main/allHRnEmployee";
        // deleteForm is rebuilt under /notesccd, the prefix of the hr_HrErrand addresses, even
        // though it is declared among the /main entries.
        deleteForm = s + "/notesccd/notessetzuofei";
        affairs_gwpc = s + "/notes/notescreateGWPC";
        affairs_gwpcZG = s + "/notes/notescreatedwzg";
        affairs_gwpc_view = s + "/notes/checkGWPCForApplyMan";
        hr_HRAbsence_checkAgent = s + "/notes2/Dlrjiandang";
        hr_HRAbsence_celTimes = s + "/notes2/calculateHrScheduleHours";
        hr_HRAbsence_setFormNotManagers = s + "/notes2/notescreateQJ";
        // The lines are independent assignments, so their order has no effect on the result. A
        // missing line, though, silently leaves that field on the previous base.
        hr_HRAbsence_setFormManagers = s + "/notes2/notescreatedwzgQJ";
        hr_HRAbsence_QJview = s + "/notes2/checkQJForApplyMan";
        hr_HRPaJB_setFormNotManagers = s + "/notesjbsq/notescreateJBSQD";
        hr_HRPaJB_view = s + "/notesjbsq/checkJBSQForApplyMan";
        getScheduleDefineDWSA01 = s + "/notescq/getScheduleDefineDWSA01";
        hr_HRPaCQ_celTimes = s + "/notescq/setScheduleDefineDWSAHours";
        hr_HRPaCQ_setFormNotManagers = s + "/notescq/notescreateCQD";
        hr_HRPaCQ_setFormManagers = s + "/notescq/notescreatedwzgCQD";
        hr_HRPaCQ_view = s + "/notescq/checkCQForApplyMan";
        // The hr_HrErrand block uses setCCdays while the delay block below uses setCCYQdays. The
        // two calculation paths are separate and must not be swapped.
        hr_HrErrand_celTimes = s + "/notesccd/setCCdays";
        hr_HrErrand_setFormNotManagers = s + "/notesccd/notescreateCCD";
        hr_HrErrand_setFormManagers = s + "/notesccd/notescreatedwzgCCD";
        hr_HrErrand_view = s + "/notesccd/checkCCQForApplyMan";
        hr_HrErrandDelay_celTimes = s + "/notesccyq/setCCYQdays";
        hr_HrErrandDelay_setFormNotManagers = s + "/notesccyq/notescreateCCYQ";
        hr_HrErrandDelay_setFormManagers = s + "/notesccyq/notescreatedwzgCCYQ";
        hr_HrErrandDelay_view = s + "/notesccyq/checkCCYQForApplyMan";
        // getCCDNo sits under /notesccyq even though it reads an errand number. It is rebuilt with
        // the delay group, not the errand group.
        hr_HrErrandDelay_getQcdh = s + "/notesccyq/getCCDNo";
        pcm_EletricalSafety_view = s + "/notesqsd/checkQSDForDutyMan";
        pcm_EletricalSafety_setFormDY3 = s + "/notesqsd/notesOperateQSD4";
        pcm_EletricalSafety_setFormDYState3 = s + "/notesqsd/notesQSDSDWZG3";
        pcm_EletricalSafety_getQrCodeDetails = s + "/notesqsd/checkQRcode";
        // The upload address follows the same base switch as the form addresses. After a switch,
        // uploads and form submits go to the same server.
        imageurl = s + "/main/upload";
        affair_ticket_setFormNotManagers = s + "/notesdp/notescreateDP";
        affair_ticket_setFormManagers = s + "/notesdp/notescreatedwzgDP";
        affairs_ticket_view = s + "/notesdp/checkDPForApplyMan";
        affairs_getCostcenter = s + "/notesdp/getCostcenter";
        affairs_getDeptApprove = s + "/notesdp/getdeptapprove";
        // These three hr_HRPersonal assignments come before getCompanyTableName here but after
        // getDeptManager in the declarations. When syncing the two lists, match fields by name,
        // not by position.
        hr_HRPersonalRead = s + "/noteszzygzl/GET_PERSONAL_BASIC";
        hr_HRPersonalSetData = s + "/noteszzygzl/FAMST_COMMUNICATION_OPERATION";
        hr_HRPersonalRelations = s + "/noteszzygzl/RELATIONS_OPERATION";
        getCompanyTableName = s + "/common/getfromName";
        checkIsDeptManager = s + "/notes/checkforuser";
        // getDeptManager and getCompanyTableName use /common, a prefix no other group here shares.
        getDeptManager = s + "/common/getDeptManager";
        checkDLRForApplyMan = s + "/notesdlr/checkDLRForApplyMan";
        checkDLRCompany = s + "/notesdlr/checkDLRCompany";
        notessetDLR = s + "/notesdlr/notessetDLR";
        // The two pcno variants differ from their plain counterparts only in the path suffix. Each
        // needs its own line, or a switch leaves one of the pair behind.
        checkQYJLForDutyMan = s + "/notesdyrlqy/checkQYJLForDutyMan";
        checkQYJLForDutyManpcno = s + "/notesdyrlqy/checkQYJLForDutyManpcno";
        notesOperate = s + "/notesdyrlqy/notesOperate";
        notesOperatepcno = s + "/notesdyrlqy/notesOperatepcno";
        // training is the last rebuilt address. AccountInfo and the three /lock paths are not
        // assigned here and keep the values they were declared with.
        training = s + "/sappxjl/ZHR_APP_TRAINING";
    }
}
