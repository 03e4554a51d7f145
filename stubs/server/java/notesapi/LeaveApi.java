/*
 * Stand-in NotesAPI: the endpoints of the leave forms (请假, form type "QJ"): the agent check, the
 * hours of each row on the employee's schedule (seed file leave_schedules.json), filing with and
 * without a sign flow, and the applicant's forms per list tab (seed forms in leave.json).
 */
package notesapi;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LeaveApi {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** What the app files (HRAbsenceFormActivity), kept lower-cased as the list reads them (HRAbsenceViewEntity). */
    private static final String[] FIELDS = {"agentMan", "daysDescription", "TotalRestHours", "CancelAbsence",
            "fDate", "fTime", "tDate", "tTime", "type", "hours", "deptflow"};

    static void register(NotesServer server) {
        server.forms.seed("leave.json");
        JsonObject schedules = server.data("leave_schedules.json").getAsJsonObject();

        // 检查请假代理人: one employee of the applicant's company, not the applicant
        server.open("/notes2/Dlrjiandang", r -> {
            String agent = r.p("AgentName");
            Map<String, Object> u = server.users.get(agent);
            if (agent.contains(",")) {
                return NotesServer.reply(0, "请假代理人只能挑选一人");
            } else if (agent.equals(r.p("applyName"))) {
                return NotesServer.reply(0, "请假人本人不能担任代理人");
            } else if (u == null || !r.p("OU1").equals(u.get("ou1"))) {
                return NotesServer.reply(0, agent + "不是本公司员工，不能担任代理人");
            }
            return NotesServer.reply(1, "");
        });

        server.signedIn("/notes2/calculateHrScheduleHours", r -> {
            JsonObject s = schedules.has(r.p("empno")) ? schedules.getAsJsonObject(r.p("empno"))
                    : schedules.getAsJsonObject("default");
            return hours(r, NotesServer.GSON.fromJson(s.get("work"), String[].class),
                    List.of(NotesServer.GSON.fromJson(s.get("rest"), String[].class)));
        });

        server.signedIn("/notes2/notescreateQJ", create(server, false));
        server.signedIn("/notes2/notescreatedwzgQJ", create(server, true));

        server.signedIn("/notes2/checkQJForApplyMan", r -> {
            Map<String, Object> out = NotesServer.reply(1, "");
            out.put("checkitems", server.forms.list("QJ", r.user("username"), r.p("key")));
            return out;
        });
    }

    /** Files a leave form: a unit manager without a sign flow, anyone else with one ending at the manager. */
    private static NotesServer.Endpoint create(NotesServer server, boolean managerPath) {
        return r -> {
            String me = r.user("username");
            String manager = r.user("manager");
            List<String> flow = NotesServer.list(r.p("deptflow"));
            if (managerPath != me.equals(manager)) {
                return NotesServer.reply(0, managerPath ? "您不是单位主管，请挑选签核流程" : "单位主管无需签核流程");
            } else if (!managerPath && (flow.isEmpty() || !flow.get(flow.size() - 1).equals(manager))) {
                return NotesServer.reply(0, "签核流程最后一关须为单位主管 " + manager);
            } else if (r.p("agentMan").isEmpty() || r.p("agentMan").equals(me) || r.p("daysDescription").isEmpty()) {
                return NotesServer.reply(0, "请填写代理人及申请事由");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            for (String f : FIELDS) {
                fields.put(f.toLowerCase(), managerPath && f.equals("deptflow") ? "" : r.p(f));
            }
            fields.put("nextsigner", managerPath ? "" : flow.get(0));
            Map<String, Object> out = NotesServer.reply(1, "请假单开立成功");
            out.put("frmno", server.forms.create("QJ", me, fields).get("frmno"));
            return out;
        };
    }

    /**
     * Hours of each row (start date+time to end date+time) that fall in the schedule's work periods
     * ("08:30-12:00"), rest days (e.g. "SATURDAY") left out and reported; rows in the app's order.
     */
    private static Object hours(NotesServer.Request r, String[] work, List<String> rest) {
        List<String> fd = NotesServer.list(r.p("startTimeymd"));
        List<String> ft = NotesServer.list(r.p("startTime"));
        List<String> td = NotesServer.list(r.p("endTimeymd"));
        List<String> tt = NotesServer.list(r.p("endTime"));
        if (fd.isEmpty() || ft.size() != fd.size() || td.size() != fd.size() || tt.size() != fd.size()) {
            return NotesServer.reply(0, "请假项次资料不完整");
        }
        List<Map<String, String>> details = new ArrayList<>();
        List<String> offdays = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < fd.size(); i++) {
            LocalDateTime from = LocalDate.parse(fd.get(i), DATE).atTime(LocalTime.parse(ft.get(i)));
            LocalDateTime to = LocalDate.parse(td.get(i), DATE).atTime(LocalTime.parse(tt.get(i)));
            long minutes = 0;
            for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) {
                if (rest.contains(d.getDayOfWeek().name())) {
                    offdays.add(d.format(DATE));
                    continue;
                }
                for (String period : work) {
                    LocalDateTime start = d.atTime(LocalTime.parse(period.substring(0, 5)));
                    LocalDateTime end = d.atTime(LocalTime.parse(period.substring(6)));
                    start = start.isBefore(from) ? from : start;
                    end = end.isAfter(to) ? to : end;
                    minutes += Math.max(0, Duration.between(start, end).toMinutes());
                }
            }
            total += minutes;
            details.add(Map.of("hours", hoursOf(minutes)));
        }
        Map<String, Object> out = NotesServer.reply(1, "");
        out.put("details", details);
        out.put("totalhours", hoursOf(total));
        out.put("offdayssingle", offdays);
        out.put("offdaysmsg", offdays.isEmpty() ? "" : "以下日期为休息日，不计请假时数：" + String.join("、", offdays));
        return out;
    }

    /** Minutes as plain hours with at most one decimal, e.g. 450 -> "7.5", 480 -> "8". */
    private static String hoursOf(long minutes) {
        return BigDecimal.valueOf(minutes).divide(BigDecimal.valueOf(60), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
