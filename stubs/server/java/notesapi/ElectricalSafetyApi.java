/*
 * Stand-in NotesAPI: the endpoints of the electrical-safety power-cut / power-restore forms (切送电).
 * Seed forms (elec.json) wait for their duty person ("待操作"), one row per equipment with its QR
 * code; operating a row (notesOperateQSD4) marks it with description and photo, and a form whose
 * rows are all operated goes on to its reviewer with a guardian (notesQSDSDWZG3, "待复核").
 * key 1 = 切电单 (type QD), key 2 = 送电单 (type SD).
 */
package notesapi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class ElectricalSafetyApi {
    static final String WAITING = "待操作";
    static final String REVIEW = "待复核";
    static final String SEED_PHOTO = "qsd-seed.jpg";
    static final String[] ROW_KEYS = {"operate", "pdsname", "pno", "sbnumber", "sbname", "beizhu", "description", "mage"};

    static void register(NotesServer server) throws java.io.IOException {
        server.forms.seed("elec.json");
        // the seed rows' photo: a plain black picture served beside the uploaded ones
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        server.open("/files/" + SEED_PHOTO, r -> photo.toByteArray());
        for (String type : new String[]{"QD", "SD"}) {
            for (Map<String, Object> f : server.forms.of(type)) {
                for (Map<String, Object> row : rows(f)) {
                    if (SEED_PHOTO.equals(row.get("mage"))) {
                        row.put("mage", server.url() + "/files/" + SEED_PHOTO);
                    }
                }
            }
        }

        // the list: each form with its rows' values "&#"-joined, one "&#" after each row
        server.signedIn("/notesqsd/checkQSDForDutyMan", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> f : waiting(server, r)) {
                Map<String, Object> item = head(f);
                item.put("rowcount", String.valueOf(rows(f).size()));
                for (String k : ROW_KEYS) {
                    StringBuilder joined = new StringBuilder();
                    for (Map<String, Object> row : rows(f)) {
                        joined.append(row.get(k)).append("&#");
                    }
                    item.put(k, joined.toString());
                }
                items.add(item);
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("checkitems", items);
            return out;
        });
        // a scanned QR code: the equipment row it names in the caller's waiting forms of the kind
        server.signedIn("/notesqsd/checkQRcode", r -> {
            for (Map<String, Object> f : waiting(server, r)) {
                for (Map<String, Object> row : rows(f)) {
                    if (r.p("qrcode").equals(row.get("qrcode"))) {
                        if ("1".equals(row.get("operate"))) {
                            return NotesServer.reply(0, "设备" + row.get("sbname") + "已操作");
                        }
                        Map<String, Object> item = head(f);
                        for (String k : ROW_KEYS) {
                            item.put(k, row.get(k));
                        }
                        Map<String, Object> out = NotesServer.reply(1, "");
                        out.put("checkitems", List.of(item));
                        return out;
                    }
                }
            }
            return NotesServer.reply(0, "未找到此二维码对应的待操作设备");
        });
        server.signedIn("/notesqsd/notesOperateQSD4", r -> {
            Map<String, Object> f = form(server, r);
            Map<String, Object> row = null;
            for (Map<String, Object> x : f == null ? List.<Map<String, Object>>of() : rows(f)) {
                if (r.p("sbnumber").equals(x.get("sbnumber"))) {
                    row = x;
                }
            }
            if (row == null) {
                return NotesServer.reply(0, "未找到此单据的设备");
            }
            if ("1".equals(row.get("operate"))) {
                return NotesServer.reply(0, "设备" + row.get("sbname") + "已操作");
            }
            if (r.p("description").isEmpty()) {
                return NotesServer.reply(0, "请填写操作描述");
            }
            if (r.p("mage").isEmpty()) {
                return NotesServer.reply(0, "请先上传照片");
            }
            row.put("operate", "1");
            row.put("description", r.p("description"));
            row.put("mage", r.p("mage"));
            row.put("operator", r.user("username"));
            row.put("nextsigner", r.p("nextSigner"));
            row.put("jianhuman", r.p("jianhuMan"));
            return NotesServer.reply(1, "设备" + row.get("sbname") + "操作已提交");
        });
        server.signedIn("/notesqsd/notesQSDSDWZG3", r -> {
            Map<String, Object> f = form(server, r);
            if (f == null) {
                return NotesServer.reply(0, "未找到此单据");
            }
            for (Map<String, Object> row : rows(f)) {
                if (!"1".equals(row.get("operate"))) {
                    return NotesServer.reply(0, "设备" + row.get("sbname") + "尚未操作");
                }
            }
            if (!NotesServer.list((String) f.get("zbzgdeptflow")).contains(r.p("nextSigner"))) {
                return NotesServer.reply(0, "请挑选复核人员");
            }
            if (!NotesServer.list((String) f.get("jhdeptflow")).contains(r.p("jianhuMan"))) {
                return NotesServer.reply(0, "请挑选监护人");
            }
            if (r.p("jianhuMan").equals(r.user("username"))) {
                return NotesServer.reply(0, "监护人不能为自己");
            }
            f.put("frmstate", REVIEW);
            f.put("nextsigner", r.p("nextSigner"));
            f.put("jianhuman", r.p("jianhuMan"));
            return NotesServer.reply(1, "单据" + f.get("frmno") + "已提交，监护人" + r.p("jianhuMan")
                    + "，待" + r.p("nextSigner") + "复核");
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> form) {
        return (List<Map<String, Object>>) form.get("rows");
    }

    /** The caller's forms of the key's kind that wait for the duty person. */
    static List<Map<String, Object>> waiting(NotesServer server, NotesServer.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        String type = r.p("key").equals("1") ? "QD" : r.p("key").equals("2") ? "SD" : null;
        for (Map<String, Object> f : type == null ? List.<Map<String, Object>>of() : server.forms.of(type)) {
            if (r.user("username").equals(f.get("dutyman")) && WAITING.equals(f.get("frmstate"))) {
                out.add(f);
            }
        }
        return out;
    }

    static Map<String, Object> form(NotesServer server, NotesServer.Request r) {
        for (Map<String, Object> f : waiting(server, r)) {
            if (r.p("frmNo").equals(f.get("frmno"))) {
                return f;
            }
        }
        return null;
    }

    static Map<String, Object> head(Map<String, Object> f) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String k : new String[]{"frmno", "form", "system", "zbzgdeptflow", "jhdeptflow"}) {
            item.put(k, f.get(k));
        }
        return item;
    }
}
