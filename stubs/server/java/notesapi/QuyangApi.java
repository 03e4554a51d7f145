/*
 * Stand-in NotesAPI: the endpoints of the water sampling (取样) forms. A sample form (seed data
 * quyang.json, type QYJL) has its form number (frmno, what its QR code holds), batch number (pcno),
 * duty people (dutyman, Notes names) and the step it waits for: 1 取样记录, 2 样品确认, 3 样品接收,
 * 4 done. The lookups find the signed-in duty person's form by form number or batch number at the
 * step asked (key); each step's submit stores that step's fields on the form and moves it on.
 */
package notesapi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class QuyangApi {
    static final String TYPE = "QYJL";
    static final String[] STEPS = {"", "取样记录", "样品确认", "样品接收", "已完成"};
    /** What a lookup gives of a form: the record the step's screen shows. */
    static final String[] SHOWN = {"itemname", "samplinglocation", "samplingdate", "samplingoperator",
            "accompanyflow", "plasticbinderid", "mage"};
    /** The fields each step's submit stores (index = key). */
    static final String[][] FIELDS = {{}, {"plasticbinderid"}, {"mage"}, {"seal", "sealnnotes", "jcplasticbinderid", "mage1"}};

    static void register(NotesServer server) {
        server.forms.seed("quyang.json");
        server.signedIn("/notesdyrlqy/checkQYJLForDutyMan", r -> check(server, r, "frmno", r.p("frmnob")));
        server.signedIn("/notesdyrlqy/checkQYJLForDutyManpcno", r -> check(server, r, "pcno", r.p("pcno")));
        server.signedIn("/notesdyrlqy/notesOperate", r -> operate(server, r, "frmno", r.p("frmnob")));
        server.signedIn("/notesdyrlqy/notesOperatepcno", r -> operate(server, r, "pcno", r.p("pcno")));
    }

    private static Object check(NotesServer server, NotesServer.Request r, String field, String value) {
        Object found = find(server, r, field, value);
        if (!(found instanceof List)) {
            return found;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object o : (List<?>) found) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : SHOWN) {
                item.put(k, ((Map<?, ?>) o).get(k) == null ? "" : ((Map<?, ?>) o).get(k));
            }
            items.add(item);
        }
        Map<String, Object> out = NotesServer.reply(1, "查询成功");
        out.put("checkitems", items);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object operate(NotesServer server, NotesServer.Request r, String field, String value) {
        Object found = find(server, r, field, value);
        if (!(found instanceof List)) {
            return found;
        }
        int key = Integer.parseInt(r.p("key"));
        String missing = key == 1 && r.p("plasticbinderid").isEmpty() ? "请扫码或者填写封袋编号"
                : key == 2 && r.p("mage").isEmpty() ? "请先拍照并上传样品照片"
                : key == 3 && !r.p("seal").matches("是|否") ? "请选择封签是否完好"
                : key == 3 && r.p("seal").equals("否") && r.p("sealnnotes").isEmpty() ? "请填写封签异常说明"
                : key == 3 && r.p("jcplasticbinderid").isEmpty() ? "请扫码或者填写检测袋编号" : null;
        if (missing != null) {
            return NotesServer.reply(0, missing);
        }
        synchronized (server.forms) {
            Map<String, Object> form = ((List<Map<String, Object>>) found).get(0);
            for (String k : FIELDS[key]) {
                form.put(k, r.p(k));
            }
            form.put("operator" + key, r.user("username"));
            form.put("step", String.valueOf(key + 1));
        }
        return NotesServer.reply(1, STEPS[key] + "已提交");
    }

    /** The duty person's forms with that number at step key (a List), or the reply saying why there are none. */
    private static Object find(NotesServer server, NotesServer.Request r, String field, String value) {
        List<Map<String, Object>> mine = new ArrayList<>();
        boolean any = false;
        synchronized (server.forms) {
            for (Map<String, Object> f : server.forms.of(TYPE)) {
                if (!value.isEmpty() && value.equals(f.get(field))) {
                    any = true;
                    if (NotesServer.list(String.valueOf(f.get("dutyman"))).contains(r.user("username"))) {
                        mine.add(f);
                    }
                }
            }
        }
        if (!any) {
            return NotesServer.reply(0, field.equals("frmno") ? "未找到此二维码对应的取样单" : "未找到批次编号为" + value + "的取样单");
        }
        if (mine.isEmpty()) {
            return NotesServer.reply(0, "您不是此取样单的责任人");
        }
        List<Map<String, Object>> atStep = new ArrayList<>();
        for (Map<String, Object> f : mine) {
            if (r.p("key").matches("[123]") && r.p("key").equals(f.get("step"))) {
                atStep.add(f);
            }
        }
        if (atStep.isEmpty()) {
            return NotesServer.reply(0, "此取样单当前环节为：" + STEPS[Integer.parseInt(String.valueOf(mine.get(0).get("step")))]);
        }
        return atStep;
    }
}
