/*
 * Stand-in NotesAPI: the endpoints of the meetings, salary, attendance query, training, HR schedule and personal HR data.
 * Seed data: home_common.json. Queries filter it by the employee number sent and by `year`, which is "yyyy" for a
 * yearly and "yyyyMM" for a monthly query; the personal records are kept per server and changed by the saves.
 */
package notesapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeCommonApi {
    private static final String[] FAMILY = {"famsa", "fanam", "favor", "gender", "fgbdt", "ztitle", "zsevorg", "zalive", "znotes"};
    private static final String[] CONTACT = {"city", "locat", "telephone", "email", "zecontact"};

    private final JsonObject seed;

    private HomeCommonApi(JsonObject seed) {
        this.seed = seed;
    }

    static void register(NotesServer server) {
        HomeCommonApi api = new HomeCommonApi(server.data("home_common.json").getAsJsonObject());
        server.signedIn("/noteshygl/managemeet", api::meetings);
        server.signedIn("/sap/ZPERSONAL_XZCX", api::payslip);
        server.signedIn("/sap/ZPERSONAL_BONUS", r -> api.bonus(r, "bonus"));
        server.signedIn("/sap/ZPERSONAL_BONUSNEW", r -> api.bonus(r, "bonusNZJ"));
        server.signedIn("/sapKQCX/ZPERSONAL_KQCX", api::attendance);
        server.signedIn("/sappxjl/ZHR_APP_TRAINING", api::training);
        server.signedIn("/main/noteshrSchedule", api::schedule);
        server.signedIn("/noteszzygzl/GET_PERSONAL_BASIC", api::personal);
        server.signedIn("/noteszzygzl/FAMST_COMMUNICATION_OPERATION", api::saveContact);
        server.signedIn("/noteszzygzl/RELATIONS_OPERATION", api::saveRelation);
    }

    /** The company's room reservations (view ResByDateForAPP: by start date). */
    private Object meetings(NotesServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("meetings")) {
            if (s(e, "company").equals(r.p("companyString"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparing(m -> s(m, "startdate")));
        return answer(rows.isEmpty(), "暂无会议室预约", "checkitems", rows);
    }

    /** Payslip: a month as 应发/扣款/实发 groups; a year as one group per month (net pay). */
    private Object payslip(NotesServer.Request r) {
        String period = r.p("year");
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonObject p : rows("payslips", r.p("empno"), "month", period)) {
            List<Map<String, Object>> pay = new ArrayList<>();
            List<Map<String, Object>> deduct = new ArrayList<>();
            for (Map.Entry<String, JsonElement> item : p.getAsJsonObject("items").entrySet()) {
                (item.getValue().getAsBigDecimal().signum() < 0 ? deduct : pay).add(row(item.getKey(), money(item.getValue().getAsBigDecimal())));
            }
            if (period.length() == 6) {
                groups.add(group("应发项目", pay));
                groups.add(group("扣款项目", deduct));
                groups.add(group("实发工资", net(p), List.of()));
            } else {
                String month = s(p, "month");
                groups.add(group(month.substring(0, 4) + "年" + month.substring(4) + "月", net(p),
                        List.of(row("应发合计", sum(pay)), row("扣款合计", sum(deduct)))));
            }
        }
        return answer(groups.isEmpty(), "未查询到薪资记录", "details", groups);
    }

    /** Year-end bonus (kind "bonus") or the added one (kind "bonusNZJ") of the year: one group per record. */
    private Object bonus(NotesServer.Request r, String kind) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonObject b : rows(kind, r.p("empno"), "year", r.p("year"))) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map.Entry<String, JsonElement> item : b.getAsJsonObject("items").entrySet()) {
                items.add(row(item.getKey(), money(item.getValue().getAsBigDecimal())));
            }
            groups.add(group(s(b, "title"), net(b), items));
        }
        return answer(groups.isEmpty(), "未查询到年终奖金", "details", groups);
    }

    /** Attendance: a month grouped by type (hours summed), a year grouped by month (records counted). */
    private Object attendance(NotesServer.Request r) {
        boolean month = r.p("year").length() == 6;
        Map<String, List<Map<String, Object>>> byKey = new LinkedHashMap<>();
        Map<String, BigDecimal> hours = new LinkedHashMap<>();
        for (JsonObject a : rows("attendance", r.p("empno"), "date", r.p("year"))) {
            String date = s(a, "date");
            String key = month ? s(a, "type") : date.substring(0, 4) + "年" + date.substring(5, 7) + "月";
            String text = (month ? "" : s(a, "type") + " ") + s(a, "note") + " " + s(a, "hours") + "小时";
            byKey.computeIfAbsent(key, k -> new ArrayList<>()).add(row(date, text));
            hours.merge(key, a.get("hours").getAsBigDecimal(), BigDecimal::add);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        byKey.forEach((key, items) -> groups.add(group(key,
                month ? "合计" + hours.get(key).stripTrailingZeros().toPlainString() + "小时" : items.size() + "条", items)));
        return answer(groups.isEmpty(), "未查询到考勤记录", "details", groups);
    }

    /** Trainings ended in the year or month: one detail each, its subprojects as seeded or else itself, hours summed. */
    private Object training(NotesServer.Request r) {
        List<Map<String, Object>> details = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject t : rows("trainings", r.p("empno"), "enddate", r.p("year"))) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("enddate", s(t, "enddate"));
            d.put("real_time", s(t, "real_time"));
            d.put("trainname", s(t, "trainname"));
            d.put("subproject", t.has("subproject") ? t.get("subproject") : List.of(t));
            details.add(d);
            total = total.add(t.get("real_time").getAsBigDecimal());
        }
        Map<String, Object> out = answer(details.isEmpty(), "未查询到培训记录", "details", details);
        out.put("pernr", r.p("empno"));
        out.put("alltimetotal", total.stripTrailingZeros().toPlainString());
        return out;
    }

    /** The month's shifts from the employee's shift cycle: one entry per day 1..N in order. */
    private Object schedule(NotesServer.Request r) {
        JsonObject plan = seed.getAsJsonObject("schedules").getAsJsonObject(r.p("empno"));
        if (plan == null) {
            return NotesServer.reply(0, "未查询到排班信息");
        }
        LocalDate start = LocalDate.parse(s(plan, "start"));
        JsonArray cycle = plan.getAsJsonArray("cycle");
        LocalDate first = LocalDate.of(Integer.parseInt(r.p("year")), Integer.parseInt(r.p("month")), 1);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            long n = ChronoUnit.DAYS.between(start, first.withDayOfMonth(d));
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", String.valueOf(d));
            day.put("schedule", cycle.get((int) Math.floorMod(n, (long) cycle.size())).getAsString());
            days.add(day);
        }
        return answer(false, "", "details", days);
    }

    /**
     * The personal record in its five sections, in the order the screen reads them. A subproject may hold several
     * entries, each column joining them with "&#" (as zhangwei's ID documents, children and education are seeded).
     */
    private Object personal(NotesServer.Request r) {
        JsonObject p = seed.getAsJsonObject("personal").getAsJsonObject(r.p("empno"));
        if (p == null) {
            return NotesServer.reply(0, "未查询到个人档案");
        }
        List<Map<String, Object>> details = new ArrayList<>();
        details.add(section("基本信息", List.of(p.get("basic"))));
        details.add(section("证件信息", p.get("ids")));
        details.add(section("通信数据", List.of(p.get("contact"))));
        details.add(section("家庭成员", p.get("family")));
        details.add(section("教育经历", p.get("education")));
        return answer(false, "", "details", details);
    }

    /** Saves marital status and contact data of pernr. */
    private Object saveContact(NotesServer.Request r) {
        JsonObject p = seed.getAsJsonObject("personal").getAsJsonObject(r.p("pernr"));
        if (p == null) {
            return NotesServer.reply(0, "未查询到个人档案");
        }
        p.getAsJsonObject("basic").addProperty("zfamst", r.p("zfamst"));
        for (String k : CONTACT) {
            p.getAsJsonObject("contact").addProperty(k, r.p(k));
        }
        return NotesServer.reply(1, "上传成功");
    }

    /**
     * Adds a family member (old* empty) or changes the one matching the old relation, names and gender; each saved
     * member is a subproject of its own (the app edits no 子/女 row, the only joined family subproject seeded).
     */
    private Object saveRelation(NotesServer.Request r) {
        JsonObject p = seed.getAsJsonObject("personal").getAsJsonObject(r.p("pernr"));
        if (p == null) {
            return NotesServer.reply(0, "未查询到个人档案");
        }
        if (!r.p("fgbdt").matches("\\d{4}/\\d{2}/\\d{2}")) {
            return NotesServer.reply(0, "出生日期格式应为yyyy/MM/dd");
        }
        JsonArray family = p.getAsJsonArray("family");
        JsonObject member = null;
        if (r.p("oldfamsa").isEmpty()) {
            member = new JsonObject();
            family.add(member);
        } else {
            for (JsonElement e : family) {
                if (s(e, "famsa").equals(r.p("oldfamsa")) && s(e, "fanam").equals(r.p("oldfanam"))
                        && s(e, "favor").equals(r.p("oldfavor")) && s(e, "gender").equals(r.p("oldgender"))) {
                    member = e.getAsJsonObject();
                }
            }
            if (member == null) {
                return NotesServer.reply(0, "未找到该家庭成员");
            }
        }
        for (String k : FAMILY) {
            member.addProperty(k, r.p(k));
        }
        return NotesServer.reply(1, r.p("oldfamsa").isEmpty() ? "家庭成员添加成功" : "家庭成员修改成功");
    }

    /** The kind's seed rows of the employee whose `field` (a date, month or year) lies in the period. */
    private List<JsonObject> rows(String kind, String empno, String field, String period) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            if (s(e, "empno").equals(empno) && !period.isEmpty() && s(e, field).replace("-", "").startsWith(period)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Code 0 with the message when there is nothing, else code 1 with the rows under key. */
    private static Map<String, Object> answer(boolean none, String msg, String key, Object rows) {
        Map<String, Object> out = none ? NotesServer.reply(0, msg) : NotesServer.reply(1, "查询成功");
        out.put(key, rows);
        return out;
    }

    private static Map<String, Object> section(String title, Object subproject) {
        Map<String, Object> m = row(title, "");
        m.put("subproject", subproject);
        return m;
    }

    private static Map<String, Object> group(String title, List<Map<String, Object>> items) {
        return group(title, sum(items), items);
    }

    private static Map<String, Object> group(String title, String data, List<Map<String, Object>> items) {
        Map<String, Object> m = row(title, data);
        m.put("subproject", items);
        return m;
    }

    private static Map<String, Object> row(String title, String data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("data", data);
        return m;
    }

    private static String net(JsonObject record) {
        BigDecimal net = BigDecimal.ZERO;
        for (Map.Entry<String, JsonElement> item : record.getAsJsonObject("items").entrySet()) {
            net = net.add(item.getValue().getAsBigDecimal());
        }
        return money(net);
    }

    private static String sum(List<Map<String, Object>> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> m : rows) {
            sum = sum.add(new BigDecimal((String) m.get("data")));
        }
        return money(sum);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2).toPlainString();
    }

    private static String s(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null ? "" : v.getAsString();
    }
}
