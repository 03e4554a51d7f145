/*
 * Stand-in NotesAPI: the forms users file (seeded from the areas' data files, then what the app submits), kept
 * per form type with their number, applicant and state; voiding, and the photo upload.
 */
package notesapi;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FormStore {
    public static final String SIGNING = "签核中";
    public static final String ARCHIVED = "已归档";
    public static final String RETURNED = "已退回";
    public static final String VOIDED = "已作废";

    private final NotesServer server;
    private final Map<String, List<Map<String, Object>>> byType;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int seq;

    FormStore(NotesServer server) {
        this.server = server;
        byType = new LinkedHashMap<>();
    }

    /** Adds the seed forms of a data file: {type: [forms]}. */
    public synchronized void seed(String dataFile) {
        Map<String, List<Map<String, Object>>> seeds = NotesServer.GSON.fromJson(server.data(dataFile),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        seeds.forEach((type, forms) -> of(type).addAll(forms));
    }

    /** All forms of a type (e.g. "QJ"), seeded and filed. */
    public synchronized List<Map<String, Object>> of(String type) {
        return byType.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /** Files a form: a new number (type + date + sequence), the applicant, state 签核中. */
    public synchronized Map<String, Object> create(String type, String applicant, Map<String, ?> fields) {
        Map<String, Object> form = new LinkedHashMap<>(fields);
        form.put("frmno", type + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", ++seq));
        form.put("frmstate", SIGNING);
        form.put("applicant", applicant);
        of(type).add(form);
        return form;
    }

    /** The applicant's forms for a list tab: key 1 签核中, 2 已归档, 3 已退回, 4 all of them. */
    public synchronized List<Map<String, Object>> list(String type, String applicant, String key) {
        String state = key.equals("1") ? SIGNING : key.equals("2") ? ARCHIVED : key.equals("3") ? RETURNED : null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : of(type)) {
            if (applicant.equals(f.get("applicant")) && (state == null || state.equals(f.get("frmstate")))) {
                out.add(f);
            }
        }
        return out;
    }

    /** The form with that number, of any type, or null. */
    public synchronized Map<String, Object> find(String frmno) {
        for (List<Map<String, Object>> forms : byType.values()) {
            for (Map<String, Object> f : forms) {
                if (frmno.equals(f.get("frmno"))) {
                    return f;
                }
            }
        }
        return null;
    }

    /** An uploaded photo by its name, or null. */
    byte[] file(String name) {
        return files.get(name);
    }

    void register() {
        server.signedIn("/notesccd/notessetzuofei", r -> {
            Map<String, Object> f = find(r.p("fromno"));
            if (f == null || !r.user("username").equals(f.get("applicant"))) {
                return NotesServer.reply(0, "未找到此单据");
            }
            if (!RETURNED.equals(f.get("frmstate"))) {
                return NotesServer.reply(0, "只有已退回的单据可以作废");
            }
            f.put("frmstate", VOIDED);
            return NotesServer.reply(1, "单据" + f.get("frmno") + "已作废");
        });
        server.signedIn("/main/upload", r -> {
            if (r.body.length == 0) {
                return NotesServer.reply(0, "没有收到图片");
            }
            String name = "photo" + files.size() + ".jpg";
            files.put(name, r.body);
            Map<String, Object> out = NotesServer.reply(1, "上传成功");
            out.put("url", server.url() + "/files/" + name);
            return out;
        });
    }
}
