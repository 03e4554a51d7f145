/*
 * Stand-in NotesAPI: the endpoints of the notice boards, rules, questionnaires, car dispatch and ticket booking.
 * Notices, rules and questionnaires come from affairs.json; dispatch (GWPC) and booking (DP) forms are kept in the
 * FormStore (seeds in affairs_forms.json); cost centres and approvers come from the users.
 */
package notesapi;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AffairsBbsApi {
    /** The fields every dispatch and booking form carries. */
    private static final String[] FIELDS = {"reason", "startdate", "starttime", "enddate", "endtime"};
    private static final String[] TICKET_FIELDS = {"reason", "startdate", "starttime", "enddate", "endtime",
            "costcenter", "approve"};

    static void register(NotesServer server) {
        JsonElement seed = server.data("affairs.json");
        board(server, "/main/notesreceiveZbgg", seed.getAsJsonObject().get("zbgg"));
        board(server, "/main/notesreceiveGsgg", seed.getAsJsonObject().get("gsgg"));
        board(server, "/main/notesreceiveGzzd", seed.getAsJsonObject().get("zkrools"));
        board(server, "/main/notesreceiveQuestion", seed.getAsJsonObject().get("questionnaire"));

        server.forms.seed("affairs_forms.json");
        server.users.table("gongwupaiche", "公务派车单");
        server.users.table("dingpiao", "订票申请单");
        list(server, "/notes/checkGWPCForApplyMan", "GWPC");
        list(server, "/notesdp/checkDPForApplyMan", "DP");
        create(server, "/notes/notescreateGWPC", "GWPC", false, FIELDS);
        create(server, "/notes/notescreatedwzg", "GWPC", true, FIELDS);
        create(server, "/notesdp/notescreateDP", "DP", false, TICKET_FIELDS);
        create(server, "/notesdp/notescreatedwzgDP", "DP", true, TICKET_FIELDS);

        server.signedIn("/notesdp/getCostcenter", r -> {
            Map<String, Object> u = server.users.find("empno", r.p("empno"));
            if (u == null) {
                return NotesServer.reply(0, "未找到成本中心");
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("costcenter", u.get("costCenter"));
            return out;
        });
        server.signedIn("/notesdp/getdeptapprove", r -> {
            Map<String, Object> u = server.users.find("costCenter", r.p("costCenter"));
            if (u == null) {
                return NotesServer.reply(0, "未找到成本中心" + r.p("costCenter") + "的审批人");
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("approve", u.get("manager"));
            return out;
        });
    }

    /** A notice list: the items of the caller's company (companyString), newest first. */
    private static void board(NotesServer server, String path, JsonElement items) {
        List<Map<String, Object>> all = NotesServer.GSON.fromJson(items,
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        server.signedIn(path, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : all) {
                if (r.p("companyString").equals(n.get("company"))) {
                    out.add(n);
                }
            }
            if (out.isEmpty()) {
                return NotesServer.reply(0, "暂无数据");
            }
            out.sort((a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
            Map<String, Object> reply = NotesServer.reply(1, "");
            reply.put("checkitems", out);
            return reply;
        });
    }

    /** The caller's forms of a type for a list tab (key). */
    private static void list(NotesServer server, String path, String type) {
        server.signedIn(path, r -> {
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("db", type.toLowerCase() + ".nsf");
            out.put("server", "NotesServer");
            out.put("checkitems", server.forms.list(type, r.user("username"), r.p("key")));
            return out;
        });
    }

    /**
     * Files a form: every field present, start not after end; the manager path only for the unit manager,
     * the other path only with a sign flow whose last name is the unit manager. The first of the flow signs next.
     */
    private static void create(NotesServer server, String path, String type, boolean managerPath, String[] fields) {
        server.signedIn(path, r -> {
            Map<String, Object> form = new LinkedHashMap<>();
            for (String f : fields) {
                if (r.p(f).isEmpty()) {
                    return NotesServer.reply(0, "缺少" + f);
                }
                form.put(f, r.p(f));
            }
            if ((r.p("startdate") + r.p("starttime")).compareTo(r.p("enddate") + r.p("endtime")) > 0) {
                return NotesServer.reply(0, "开始时间大于结束时间");
            }
            String manager = r.user("manager");
            List<String> flow = NotesServer.list(r.p("deptflow"));
            boolean isManager = manager.equals(r.user("username"));
            if (managerPath && !isManager) {
                return NotesServer.reply(0, "您不是单位主管");
            }
            if (!managerPath && (flow.isEmpty() || !flow.get(flow.size() - 1).equals(manager))) {
                return NotesServer.reply(0, "签核流程最后一位须为单位主管 " + manager);
            }
            form.put("deptflow", r.p("deptflow"));
            form.put("nextsigner", managerPath ? manager : flow.get(0));
            Map<String, Object> created = server.forms.create(type, r.user("username"), form);
            Map<String, Object> out = NotesServer.reply(1, "开立成功");
            out.put("frmno", created.get("frmno"));
            return out;
        });
    }
}
