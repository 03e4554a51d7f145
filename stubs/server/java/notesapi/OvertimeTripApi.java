/*
 * Stand-in NotesAPI: the endpoints of the overtime, attendance apply, business-out and trip-extension forms.
 * Forms are kept in FormStore as types JB (加班日报表), CQ (出勤单), CCD (公出单) and CCYQ (出差延期单), seeded
 * from overtime_forms.json; hours and days come from the dates and times sent and the schedule in
 * overtime_schedule.json.
 */
package notesapi;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OvertimeTripApi {
    /** Overtime limit: the applicant's overtime of one month (签核中 and 已归档 forms plus the new one) reaching 36 h. */
    static final int MONTH_LIMIT_MINUTES = 36 * 60;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    private final NotesServer server;
    /** The schedule's minutes of the day: work start and end, rest start and end. */
    private final int start, end, restStart, restEnd;
    private final String startText, endText;

    private OvertimeTripApi(NotesServer server) {
        this.server = server;
        JsonObject s = server.data("overtime_schedule.json").getAsJsonObject();
        startText = s.get("starttime").getAsString();
        endText = s.get("endtime").getAsString();
        start = minutes(startText);
        end = minutes(endText);
        restStart = minutes(s.get("reststart").getAsString());
        restEnd = minutes(s.get("restend").getAsString());
    }

    static void register(NotesServer server) {
        server.forms.seed("overtime_forms.json");
        new OvertimeTripApi(server).register();
    }

    private void register() {
        list("/notesjbsq/checkJBSQForApplyMan", "JB", "jbsq.nsf");
        list("/notescq/checkCQForApplyMan", "CQ", "cq.nsf");
        list("/notesccd/checkCCQForApplyMan", "CCD", "ccd.nsf");
        list("/notesccyq/checkCCYQForApplyMan", "CCYQ", "ccyq.nsf");

        server.signedIn("/notesjbsq/notescreateJBSQD", r -> {
            String refused = missing(r, "reason", "overTimeDate", "startTime", "endTime", "totalTime");
            if (refused == null) {
                refused = signFlowRefused(r, false);
            }
            if (refused != null) {
                return NotesServer.reply(0, refused);
            }
            int monthMinutes = Integer.parseInt(r.p("totalTime"));
            String yearMonth = r.p("overTimeDate").substring(0, 7);
            for (Map<String, Object> f : server.forms.of("JB")) {
                if (r.user("username").equals(f.get("applicant")) && counts(f)
                        && String.valueOf(f.get("overtimedate")).startsWith(yearMonth)) {
                    monthMinutes += Integer.parseInt(String.valueOf(f.get("totaltime")));
                }
            }
            if (monthMinutes >= MONTH_LIMIT_MINUTES && !"1".equals(r.p("flag"))) {
                Map<String, Object> out = NotesServer.reply(1, "本月加班已达" + MONTH_LIMIT_MINUTES / 60 + "小时上限");
                out.put("sign", "0");
                return out;
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("reason", r.p("reason"));
            f.put("overtimedate", r.p("overTimeDate"));
            f.put("starttime", r.p("startTime"));
            f.put("endtime", r.p("endTime"));
            f.put("totaltime", r.p("totalTime"));
            f.put("allwork", "1".equals(r.p("allWork")) ? "1" : "0");
            Map<String, Object> out = file(r, "JB", f, false);
            out.put("sign", "1");
            return out;
        });

        server.signedIn("/notescq/getScheduleDefineDWSA01", r -> {
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("starttime", startText);
            out.put("endtime", endText);
            return out;
        });
        server.signedIn("/notescq/setScheduleDefineDWSAHours", r -> {
            LocalDate[] days = range(r);
            if (days == null) {
                return NotesServer.reply(0, "请输入正确的出勤起讫时间");
            }
            int minutes = 0;
            for (LocalDate d = days[0]; !d.isAfter(days[1]); d = d.plusDays(1)) {
                int[] w = window(r, d, days);
                minutes += w[1] - w[0] - overlap(w[0], w[1], restStart, restEnd);
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("hours", decimal(new BigDecimal(minutes).divide(new BigDecimal(60), 1, RoundingMode.HALF_UP)));
            return out;
        });
        create("/notescq/notescreateCQD", "/notescq/notescreatedwzgCQD", (r, managerPath) -> {
            String refused = missing(r, "summary", "startdate", "startTime", "endTime", "hours");
            if (refused != null) {
                return NotesServer.reply(0, refused);
            }
            Map<String, Object> f = fields(r);
            f.put("hours", r.p("hours"));
            return file(r, "CQ", f, managerPath);
        });

        server.signedIn("/notesccd/setCCdays", r -> days(r, null));
        create("/notesccd/notescreateCCD", "/notesccd/notescreatedwzgCCD", (r, managerPath) -> {
            String refused = missing(r, "Place", "summary", "startdate", "startTime", "enddate", "endTime", "days");
            if (refused != null) {
                return NotesServer.reply(0, refused);
            }
            Map<String, Object> f = fields(r);
            f.put("place", r.p("Place"));
            f.put("enddate", r.p("enddate"));
            f.put("days", r.p("days"));
            return file(r, "CCD", f, managerPath);
        });

        server.signedIn("/notesccyq/getCCDNo", r -> {
            List<Map<String, Object>> details = new ArrayList<>();
            for (Map<String, Object> trip : server.forms.list("CCD", r.user("username"), "4")) {
                if (counts(trip)) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("ccyqfrmno", trip.get("frmno"));
                    d.put("ccyqzdhlb", trip.get("frmno") + " " + trip.get("place") + " "
                            + trip.get("startdate") + "-" + trip.get("enddate"));
                    d.put("ccyqdate_3", trip.get("startdate"));
                    d.put("ccyqzdate", trip.get("enddate"));
                    d.put("ccyqtotaldays", trip.get("days"));
                    d.put("ccyqplace", trip.get("place"));
                    details.add(d);
                }
            }
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("details", details);
            return out;
        });
        server.signedIn("/notesccyq/setCCYQdays", r -> days(r, r.p("CCTS")));
        create("/notesccyq/notescreateCCYQ", "/notesccyq/notescreatedwzgCCYQ", (r, managerPath) -> {
            String refused = missing(r, "QCNumber", "summary", "startdate", "startTime", "enddate", "endTime", "days",
                    "TotalDays");
            Map<String, Object> trip = server.forms.find(r.p("QCNumber"));
            if (refused == null && (trip == null || !server.forms.of("CCD").contains(trip)
                    || !r.user("username").equals(trip.get("applicant")))) {
                refused = "未找到前次出差单" + r.p("QCNumber");
            }
            if (refused != null) {
                return NotesServer.reply(0, refused);
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("form", "出差延期单");
            f.put("qcnumber", trip.get("frmno"));
            f.put("chucrq", trip.get("startdate") + "-" + trip.get("enddate"));
            f.put("chucts", trip.get("days"));
            f.put("place", trip.get("place"));
            f.put("delaydesc", r.p("summary"));
            f.put("date_1", r.p("startdate"));
            f.put("fromtime_1", r.p("startTime"));
            f.put("date_2", r.p("enddate"));
            f.put("endtime_1", r.p("endTime"));
            f.put("days", r.p("days"));
            f.put("totaldays", r.p("TotalDays"));
            return file(r, "CCYQ", f, managerPath);
        });
    }

    /** A list of the caller's forms of a type for the tab key (1 签核中, 2 已归档, 3 已退回, 4 all). */
    private void list(String path, String type, String db) {
        server.signedIn(path, r -> {
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("server", "NotesHR/ACHC");
            out.put("db", db);
            out.put("checkitems", server.forms.list(type, r.user("username"), r.p("key")));
            return out;
        });
    }

    /** Forms that stand: being signed or archived (not returned or voided). */
    private static boolean counts(Map<String, Object> form) {
        return FormStore.SIGNING.equals(form.get("frmstate")) || FormStore.ARCHIVED.equals(form.get("frmstate"));
    }

    private static String missing(NotesServer.Request r, String... keys) {
        for (String k : keys) {
            if (r.p(k).isEmpty()) {
                return "表单资料不完整: " + k;
            }
        }
        return null;
    }

    /**
     * The manager addresses (notescreatedwzg*) are for the unit's manager only; on the others the sign flow must
     * end with the unit's manager (the overtime form's only address, where a manager's flow is the manager).
     */
    private static String signFlowRefused(NotesServer.Request r, boolean managerPath) {
        String manager = r.user("manager");
        if (managerPath) {
            return manager.equals(r.user("username")) ? null : "您不是单位主管，请选择签核流程";
        }
        List<String> flow = NotesServer.list(r.p("deptflow"));
        return !flow.isEmpty() && flow.get(flow.size() - 1).equals(manager) ? null : "签核流程最后一位须为单位主管 " + manager;
    }

    /** The fields the attendance and business-out forms share. */
    private static Map<String, Object> fields(NotesServer.Request r) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("reason", r.p("summary"));
        f.put("startdate", r.p("startdate"));
        f.put("starttime", r.p("startTime"));
        f.put("endtime", r.p("endTime"));
        return f;
    }

    /** Files the form once the sign flow fits the address; the next signer is the flow's first name (or the applicant). */
    private Map<String, Object> file(NotesServer.Request r, String type, Map<String, Object> fields, boolean managerPath) {
        String refused = signFlowRefused(r, managerPath);
        if (refused != null) {
            return NotesServer.reply(0, refused);
        }
        List<String> flow = NotesServer.list(r.p("deptflow"));
        fields.put("deptflow", r.p("deptflow"));
        fields.put("nextsigner", managerPath || flow.isEmpty() ? r.user("username") : flow.get(0));
        Map<String, Object> form = server.forms.create(type, r.user("username"), fields);
        Map<String, Object> out = NotesServer.reply(1, "开立成功");
        out.put("frmno", form.get("frmno"));
        return out;
    }

    interface Creator {
        Object create(NotesServer.Request r, boolean managerPath) throws Exception;
    }

    /** A form's two submit addresses: the sign-flow one and the unit manager's (notescreatedwzg*). */
    private void create(String path, String managerPath, Creator creator) {
        server.signedIn(path, r -> creator.create(r, false));
        server.signedIn(managerPath, r -> creator.create(r, true));
    }

    /** Days of a business trip (setCCdays) or of an extension (setCCYQdays, with the trip's days in CCTS). */
    private Map<String, Object> days(NotesServer.Request r, String tripDays) {
        LocalDate[] range = range(r);
        if (range == null) {
            return NotesServer.reply(0, "请输入正确的出差起讫时间");
        }
        BigDecimal days = BigDecimal.ZERO;
        int half = (end - start - (restEnd - restStart)) / 2;
        for (LocalDate d = range[0]; !d.isAfter(range[1]); d = d.plusDays(1)) {
            int[] w = window(r, d, range);
            int worked = overlap(w[0], w[1], start, end) - overlap(w[0], w[1], restStart, restEnd);
            days = days.add(new BigDecimal((worked + half - 1) / half).divide(new BigDecimal(2)));
        }
        Map<String, Object> out = NotesServer.reply(1, "");
        out.put("days", decimal(days));
        if (tripDays != null) {
            out.put("totaldays", decimal(days.add(new BigDecimal(tripDays.isEmpty() ? "0" : tripDays))));
        }
        return out;
    }

    /** FDate..TDate, or null when a date or time is missing or the start is not before the end. */
    private static LocalDate[] range(NotesServer.Request r) {
        try {
            LocalDate from = LocalDate.parse(r.p("FDate"), DAY);
            LocalDate to = LocalDate.parse(r.p("TDate"), DAY);
            if (from.atTime(LocalTime.parse(r.p("FTime"))).isBefore(to.atTime(LocalTime.parse(r.p("TTime"))))) {
                return new LocalDate[]{from, to};
            }
        } catch (RuntimeException e) {
            // a missing or malformed date or time
        }
        return null;
    }

    /** The minutes of day d inside the range: from FTime on the first day, to TTime on the last. */
    private static int[] window(NotesServer.Request r, LocalDate d, LocalDate[] range) {
        return new int[]{d.equals(range[0]) ? minutes(r.p("FTime")) : 0, d.equals(range[1]) ? minutes(r.p("TTime")) : 24 * 60};
    }

    private static int overlap(int a, int b, int c, int d) {
        return Math.max(0, Math.min(b, d) - Math.max(a, c));
    }

    private static int minutes(String hhmm) {
        LocalTime t = LocalTime.parse(hhmm);
        return t.getHour() * 60 + t.getMinute();
    }

    private static String decimal(BigDecimal b) {
        return b.stripTrailingZeros().toPlainString();
    }
}
