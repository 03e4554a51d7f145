/*
 * Stand-in NotesAPI: the users and employees (seed file users.json), sign-in, the lookups
 * every form screen makes: company and form name, unit manager, the employee lists, and each
 * user's Notes agent settings (a user's "notesAgent", blank until set).
 */
package notesapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Users {
    /** The Notes agent settings' names, as NotesAgentActivity sends them and NotesAgentCheckEntity reads them. */
    private static final String[] AGENT = {"magent", "msdate", "medate", "magtswitch", "agentname", "pubsdate",
            "pubedate", "agentstart", "submitagent", "subagsdate", "subagedate", "subagtswitch"};
    private final NotesServer server;
    private final Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
    private final Map<String, String> tables;

    Users(NotesServer server) {
        this.server = server;
        JsonObject seed = server.data("users.json").getAsJsonObject();
        List<Map<String, Object>> all = NotesServer.GSON.fromJson(seed.get("users"),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> u : all) {
            byName.put((String) u.get("username"), u);
        }
        tables = NotesServer.GSON.fromJson(seed.get("tables"), new TypeToken<Map<String, String>>() {}.getType());
    }

    /** Names a form for getfromName's tableName. */
    void table(String tableName, String frmname) {
        tables.put(tableName, frmname);
    }

    Map<String, Object> get(String username) {
        return byName.get(username);
    }

    /** The user whose field has that value, or null. */
    Map<String, Object> find(String field, String value) {
        for (Map<String, Object> u : byName.values()) {
            if (value.equals(u.get(field))) {
                return u;
            }
        }
        return null;
    }

    void register() {
        server.open("/main/NotesLogin", r -> {
            Map<String, Object> u = find("account", r.p("username"));
            if (u == null || !r.p("password").equals(u.get("password"))) {
                return NotesServer.reply(0, "账号或密码错误");
            }
            Map<String, Object> out = NotesServer.reply(1, "登录成功");
            out.put("token", server.newToken((String) u.get("username")));
            for (String k : new String[]{"phone", "empno", "username", "costCenter", "ou1", "ou2", "position",
                    "positionGrade", "agentManCompany"}) {
                out.put(k, u.get(k));
            }
            return out;
        });
        server.open("/common/getfromName", r -> {
            Map<String, Object> u = find("empno", r.p("empno"));
            String frmname = tables.get(r.p("tableName"));
            if (u == null || frmname == null) {
                return NotesServer.reply(0, "未找到公司或表单");
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("companyname", u.get("ou1"));
            out.put("frmname", frmname);
            return out;
        });
        server.open("/common/getDeptManager", r -> {
            Map<String, Object> u = byName.get(r.p("username"));
            if (u == null) {
                return NotesServer.reply(0, "未获取到您的单位主管信息，请重新登录或咨询资讯处");
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("domainzg", u.get("manager") + "/" + u.get("ou2") + "/" + u.get("ou1"));
            return out;
        });
        NotesServer.Endpoint employees = r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> u : byName.values()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("username", u.get("username"));
                item.put("jobnumber", u.get("empno"));
                item.put("ou1", u.get("ou1"));
                item.put("ou2", u.get("ou2"));
                items.add(item);
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("checkitems", items);
            return out;
        };
        server.signedIn("/main/allHREmployee", employees);
        server.signedIn("/main/allHRnEmployee", employees);
        server.signedIn("/main/NotesCheckAgent", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> saved = (Map<String, Object>) r.user.getOrDefault("notesAgent", Map.of());
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : AGENT) {
                item.put(k, saved.getOrDefault(k, ""));
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("checkitems", List.of(item));
            return out;
        });
        server.signedIn("/main/NotesSetAgent", r -> {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : AGENT) {
                item.put(k, r.p(k));
            }
            r.user.put("notesAgent", item);
            return NotesServer.reply(1, "代理人设置已保存");
        });
    }
}
