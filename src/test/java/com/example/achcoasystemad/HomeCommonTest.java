/*
 * Drives the home screen's common and HR screens under Robolectric: each test signs in, opens a
 * screen with the inherited open helper, waits for its requests, then reads the rendered views and
 * the parameters the fake server last received. Waiting is done by idling the main looper until no
 * progress dialog shows, or until a calendar or toast reaches an expected state. Private helpers
 * at the bottom turn pickers, tap buttons, bind list rows and flatten adapters into "text1 text2"
 * strings, so assertions compare plain string lists. Calendar helpers rely on a fixed child layout
 * inside CustomCalendar, and shift() recomputes the seeded weekday/weekend cycle so expected
 * values follow the real current month.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.Activity.BBS.MeetingActivity;
import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.Common.KaoqinActivity;
import com.example.achcoasystemad.Activity.Common.PeixunActivity;
import com.example.achcoasystemad.Activity.Common.PeixunFormActivity;
import com.example.achcoasystemad.Activity.Common.SalaryActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRPersonalActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRPersonalfamsaActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRScheduleActivity;
import com.example.achcoasystemad.View.CustomCalendar;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.View.XListView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Meetings, salary, attendance query, training, HR schedule and personal HR data, each opened from
 * the home grid and run against the stand-in's seed data (stubs/server/data/home_common.json).
 */
public class HomeCommonTest extends AppTestBase {
    /**
     * Request paths used as keys into server.lastParams; a new map instance for a path means a new
     * request was made, which the tests check with assertSame and assertNotSame.
     */
    private static final String MEETING = "/noteshygl/managemeet";
    private static final String PAYSLIP = "/sap/ZPERSONAL_XZCX";
    private static final String ATTENDANCE = "/sapKQCX/ZPERSONAL_KQCX";

    @Test
    public void meetingsListTheCompanysReservationsByDateAndReloadOnPullAndOnLoadMore() throws Exception {
        // Meetings are opened from the home grid and the test waits for the first list request
        // before reading rows.
        MeetingActivity meeting = open(signIn("zhangwei", "123456"), 1, 2, MeetingActivity.class);
        awaitReply();
        XListView list = meeting.findViewById(R.id.tv_selview);
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Rows come from the wrapped adapter, so the pull header and the load-more footer that
        // HeaderViewListAdapter adds are not counted.
        for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
            View row = adapter.getWrappedAdapter().getView(i, null, list);
            rows.add(text(row, R.id.rl1_tvcenter) + " " + text(row, R.id.rl2_tvcenter) + " "
                    + text(row, R.id.rl3_tvright) + " " + text(row, R.id.rl4_tvright));
        }
        assertEquals(Arrays.asList(
                "李强 三楼第一会议室 安全生产培训 2025-02-27 09:00-2025-02-27 11:00",
                "张伟 三楼第一会议室 信息化项目周例会 2025-03-03 09:00-2025-03-03 10:30",
                "赵敏 二楼小会议室 季度预算评审 2025-03-05 14:00-2025-03-05 16:00"), rows);
        // The meeting request is filtered by the signed-in user's company name, not by the user.
        assertEquals("示例水务公司", server.lastParams(MEETING).get("companyString"));

        // pulled down past the header and let go, the list reloads after 2 s
        Map<String, String> last = server.lastParams(MEETING);
        // A down at y=10, a move to y=400 and an up make a 390 px pull, which is far enough for
        // the header to trigger a reload on release.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        // The reload is posted with a 2 s delay, so the looper must be advanced by that much
        // before the request exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitReply();
        // Only the map's identity is compared: a reload with identical parameters still stores a
        // fresh map.
        assertNotSame(last, server.lastParams(MEETING));
        View header = adapter.getView(0, null, list);
        // After the reload finishes, the header is hidden again and its label is back to its
        // pull-down prompt.
        assertEquals(View.INVISIBLE, header.getVisibility());
        assertEquals("下拉刷新", ((TextView) ((ViewGroup) header).getChildAt(0)).getText().toString());

        // the footer loads more, and is ready again for the next time
        TextView footer = (TextView) adapter.getView(adapter.getCount() - 1, null, list);
        // Two rounds show the footer goes back to its idle label after each load, so a second tap
        // still loads.
        for (int i = 0; i < 2; i++) {
            last = server.lastParams(MEETING);
            tap(footer);
            assertEquals("正在加载...", footer.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            awaitReply();
            assertNotSame(last, server.lastParams(MEETING));
            assertEquals("查看更多", footer.getText().toString());
        }
        // Still three rows after one reload and two loads: each reply replaces the list rather
        // than appending to it.
        assertEquals(3, adapter.getWrappedAdapter().getCount());
    }

    @Test
    public void pastTheReloadBudgetPullAndFooterStillCloseAndAPendingReloadDiesWithTheScreen() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        MeetingActivity meeting = open(home, 1, 2, MeetingActivity.class);
        awaitReply();
        // Each onRefresh is given its 2 s delay and its reply before the next, so every call
        // counts as a finished reload.
        for (int i = 0; i < 19; i++) {  // the budget of 20 allows 19 reloads
            meeting.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            awaitReply();
        }
        Map<String, String> last = server.lastParams(MEETING);
        XListView list = meeting.findViewById(R.id.tv_selview);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        // Here the footer is taken from the header-wrapping adapter itself, whose last position is
        // the footer.
        TextView footer = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
        tap(footer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View header = list.getAdapter().getView(0, null, list);
        assertEquals(View.INVISIBLE, header.getVisibility());
        assertEquals("下拉刷新", ((TextView) ((ViewGroup) header).getChildAt(0)).getText().toString());
        assertEquals("查看更多", footer.getText().toString());
        // With the budget spent, the pull and the footer tap still reset header and footer, but no
        // new request reaches the server.
        assertSame(last, server.lastParams(MEETING));

        // pulled, then the screen is left before the 2 s are up: no reload on the closed screen
        ((RecyclerView) home.findViewById(R.id.recyclerView1)).findViewHolderForAdapterPosition(2).itemView.performClick();
        ActivityController<MeetingActivity> screen = Robolectric.buildActivity(MeetingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        awaitReply();
        screen.get().onRefresh();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The screen is destroyed inside the 2 s window of its pending reload.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The latest dialog is unchanged, so the reload posted before destruction did not run and
        // showed no progress dialog.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void salaryShowsThePayslipsOfTwoMonthsAndTheYearsPayslipsAndBonuses() throws Exception {
        SalaryActivity salary = open(signIn("zhangwei", "123456"), 1, 3, SalaryActivity.class);
        awaitReply();
        // The employee number is filled in from the signed-in account before any query.
        assertEquals("10001", text(salary, R.id.tv_empno));
        ExpandableListView payslip = salary.findViewById(R.id.expend_list);

        // Wheel values 2025 and month index 0 make the request's "year" parameter "202501"; index
        // 1 gives February.
        query(salary, 2025, 0);
        assertEquals("202501", server.lastParams(PAYSLIP).get("year"));
        assertEquals("10001", server.lastParams(PAYSLIP).get("empno"));
        // The three groups add up: 10700.00 earned minus 2139.00 deducted is 8561.00 paid.
        assertEquals(Arrays.asList("应发项目 10700.00", "扣款项目 -2139.00", "实发工资 8561.00"), groups(payslip));
        // Group 0's children sum to its total: 8000 + 1500 + 1200 = 10700.
        assertEquals(Arrays.asList("基本工资 8000.00", "岗位津贴 1500.00", "绩效奖金 1200.00"), children(payslip, 0));
        // In monthly mode the bonus section is hidden; it appears only after a yearly query.
        assertEquals(View.GONE, salary.findViewById(R.id.ll_bonus).getVisibility());

        query(salary, 2025, 1);
        assertEquals(Arrays.asList("应发项目 10900.00", "扣款项目 -2159.00", "实发工资 8741.00"), groups(payslip));

        // This radio button switches the salary screen to yearly mode, so the next picker has only
        // a year wheel.
        tap(salary.findViewById(R.id.rb_kaoqinndcx));
        assertEquals("已切换为年度查询", ShadowToast.getTextOfLatestToast());
        query(salary, 2024);
        // In yearly mode each group is a month with its net pay: 10400.00 minus 2109.00 is
        // 8291.00.
        assertEquals(Arrays.asList("2024年12月 8291.00"), groups(payslip));
        assertEquals(Arrays.asList("应发合计 10400.00", "扣款合计 -2109.00"), children(payslip, 0));
        assertEquals(View.VISIBLE, salary.findViewById(R.id.ll_bonus).getVisibility());
        ExpandableListView bonus = salary.findViewById(R.id.expand_bonus);
        // Bonus groups show net amounts: 24000.00 minus 2190.00 tax is 21810.00.
        assertEquals(Arrays.asList("2024年度年终奖金 21810.00", "2024年度专项奖励(新增) 2700.00"), groups(bonus));
        assertEquals(Arrays.asList("年终奖金 24000.00", "个人所得税 -2190.00"), children(bonus, 0));
    }

    @Test
    public void attendanceGroupsTheMonthByTypeAndTheYearByMonth() throws Exception {
        KaoqinActivity kaoqin = open(signIn("zhangwei", "123456"), 1, 4, KaoqinActivity.class);
        awaitReply();
        ExpandableListView list = kaoqin.findViewById(R.id.expend_list);

        // Monthly attendance groups entries by type, each group labelled with its total hours.
        query(kaoqin, 2025, 0);
        assertEquals("202501", server.lastParams(ATTENDANCE).get("year"));
        assertEquals("10001", server.lastParams(ATTENDANCE).get("empno"));
        assertEquals(Arrays.asList("请假 合计8小时", "加班 合计5小时", "迟到 合计0.5小时"), groups(list));
        // Group 1's children add up to its total: 3 + 2 = 5 hours.
        assertEquals(Arrays.asList("2025-01-15 系统上线 3小时", "2025-01-23 月末结账支持 2小时"), children(list, 1));

        query(kaoqin, 2025, 1);
        assertEquals(Arrays.asList("出差 合计16小时"), groups(list));

        // In yearly mode the groups become months, each labelled with a record count, and the
        // children are full records.
        tap(kaoqin.findViewById(R.id.rb_kaoqinndcx));
        query(kaoqin, 2025);
        assertEquals(Arrays.asList("2025年01月 4条", "2025年02月 1条"), groups(list));
        assertEquals(Arrays.asList("2025-02-10 出差 上海 项目调研 16小时"), children(list, 1));
    }

    @Test
    public void trainingListsTheYearsRecordsAndOpensOne() throws Exception {
        PeixunActivity peixun = open(signIn("zhangwei", "123456"), 1, 5, PeixunActivity.class);
        awaitReply();
        // The year field of this screen opens its picker on a touch, so touch() is used instead of
        // tap().
        touch(peixun.findViewById(R.id.et_yearmonth));
        pick("完成", 2025);
        // On the first day of a month the screen refuses to query, so the rest of the test cannot
        // run and it ends early.
        if (!queryTraining(peixun)) {
            return;
        }
        // The header shows the sum of hours of the year's records; the second row's 3.5 is part of
        // that 11.5.
        assertEquals("11.5", text(peixun, R.id.tv_alltimetotal));
        RecyclerView rv = peixun.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = row(rv, 1);
        assertEquals("结束日期:2025-03-18", text(row, R.id.rl1_tvleft));
        assertEquals("实际课时:3.5", text(row, R.id.rl1_tvright));
        assertEquals("课程名称:网络安全意识培训", text(row, R.id.rl2_tvleft));
        // Tapping a row opens the form screen for that record, which next() returns.
        tap(row);
        PeixunFormActivity form = next(peixun, PeixunFormActivity.class);
        assertEquals("网络安全意识培训", text(form, R.id.tv_tableName));
        assertEquals("示例水务公司", text(form, R.id.tv_tableCompany));
        assertEquals("王教授", text(form, R.id.tv_lecturer));
        assertEquals("外训", text(form, R.id.tv_traintype));
        // The begin date and begin time are separate views, joined here with a space.
        assertEquals("2025-03-18 09:00", text(form, R.id.tv_begdate) + " " + text(form, R.id.tv_begtime));

        touch(peixun.findViewById(R.id.et_yearmonth));
        pick("完成", 2024);
        queryTraining(peixun);
        assertEquals("2", text(peixun, R.id.tv_alltimetotal));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("课程名称:安全生产月培训", text(row(rv, 0), R.id.rl2_tvleft));

        // a training with no session record before one with: each row opens its own
        touch(peixun.findViewById(R.id.et_yearmonth));
        pick("完成", 2023);
        queryTraining(peixun);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Expected name and lecturer for each row; the first record has no session record, so its
        // lecturer is empty.
        String[][] shown = {{"消防演练", ""}, {"急救知识培训", "刘医生"}};
        for (int i = 0; i < 2; i++) {
            // Each row is tapped in turn and its own form checked, so a record without a session
            // record does not shift the data shown for the next one.
            tap(row(rv, i));
            form = next(peixun, PeixunFormActivity.class);
            assertEquals(shown[i][0] + " " + shown[i][1], text(form, R.id.tv_tableName) + " " + text(form, R.id.tv_lecturer));
        }
    }

    @Test
    public void scheduleShowsTheMonthsShiftsMovesByMonthAndShowsATappedDay() throws Exception {
        // The calendar starts on the real current month, so every expected shift is computed from
        // today's date.
        Calendar month = thisMonth();
        CustomCalendar cal = openSchedule(month);
        tapDay(cal, 15);
        // The detail line is the tapped date as yyyy-MM-dd, two spaces, then that day's shift.
        assertEquals(new SimpleDateFormat("yyyy-MM-", Locale.CHINA).format(month.getTime()) + "15  "
                + shift(month, 15), detail(cal));

        tapArrow(cal, 0);
        // The left arrow shows a toast and loads the previous month.
        assertEquals("上一月", ShadowToast.getTextOfLatestToast());
        month.add(Calendar.MONTH, -1);
        awaitMonth(cal, month);
        Map<String, String> sent = server.lastParams("/main/noteshrSchedule");
        // Year and month go as separate parameters, the month zero-padded: March 2025 gives "2025
        // 03".
        assertEquals(new SimpleDateFormat("yyyy MM", Locale.CHINA).format(month.getTime()), sent.get("year") + " " + sent.get("month"));
        assertEquals("10001", sent.get("empno"));
        // The detail line is emptied when the month changes, until a day is tapped again.
        assertEquals("", detail(cal));
        tapDay(cal, 3);
        assertTrue(detail(cal).endsWith("03  " + shift(month, 3)));
    }

    @Test
    public void personalRecordShowsTheFileAndAFamilyMemberAddedOrChangedIsListedAfterSaving() throws Exception {
        HRPersonalActivity personal = open(signIn("zhangwei", "123456"), 2, 6, HRPersonalActivity.class);
        awaitReply();
        // The file header fields are read from separate views and joined with spaces.
        assertEquals("张伟 男 1990/05/12 初婚 本科", text(personal, R.id.tv_sname) + " " + text(personal, R.id.tv_zgesch)
                + " " + text(personal, R.id.tv_zgbdat) + " " + text(personal, R.id.tv_zfamst) + " " + text(personal, R.id.tv_zeducation));
        // Row 1 of the ID document list is bound to read its type and number.
        assertEquals("护照 E12345678", text(row(personal.findViewById(R.id.rv), 1), R.id.tv_ictyp) + " "
                + text(row(personal.findViewById(R.id.rv), 1), R.id.tv_icnum));
        assertEquals("13800000001", text(personal, R.id.tv_telephone));
        assertEquals("南京大学", text(row(personal.findViewById(R.id.rv2), 0), R.id.tv_insti));
        // the ID documents, the children and the education are each one subproject joining two entries
        assertEquals(2, ((RecyclerView) personal.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) personal.findViewById(R.id.rv2)).getAdapter().getItemCount());
        assertEquals("东南大学 项目管理", text(row(personal.findViewById(R.id.rv2), 1), R.id.tv_insti) + " "
                + text(row(personal.findViewById(R.id.rv2), 1), R.id.tv_zmajor));
        // The seeded record has four family members before anything is added.
        assertEquals(4, family(personal).size());
        // Each family row joins nine columns; empty columns still add a separator, which leaves
        // the double spaces seen here.
        assertEquals("女 张 小雨 女 2021/09/10   存 ", family(personal).get(3));

        // The family section's right frame opens an empty family form.
        tap(personal.findViewById(R.id.familyRightFrame));
        HRPersonalfamsaActivity add = next(personal, HRPersonalfamsaActivity.class);
        tap(add.findViewById(R.id.tv_famsa));
        // Value 3 of the relation wheel picks the relation that the later assertion expects for
        // the new member.
        pick("确定", 3);
        ((EditText) add.findViewById(R.id.tv_fanam)).setText("张");
        ((EditText) add.findViewById(R.id.tv_favor)).setText("丽");
        tap(add.findViewById(R.id.tv_gender));
        pick("确定", 1);
        touch(add.findViewById(R.id.tv_fgbdt));
        // The date wheels take year, zero-based month index and day, so 1995, 6, 8 is saved and
        // shown as 1995/07/08.
        pick("确定", 1995, 6, 8);
        tap(add.findViewById(R.id.toolbarRightFrame));
        // Saving returns the reopened record screen, which replaces the old one, so the list is
        // read from the new instance.
        personal = afterSaving(add, "家庭成员添加成功");
        List<String> family = family(personal);
        assertEquals(5, family.size());
        // trim() removes the separators left by the empty trailing columns.
        assertEquals("兄弟姐妹 张 丽 女 1995/07/08", family.get(4).trim());

        // a member's row opens the same form filled in; the change replaces that member
        tap(row(personal.findViewById(R.id.rv1), 0));
        HRPersonalfamsaActivity edit = next(personal, HRPersonalfamsaActivity.class);
        assertEquals("配偶 李 娜", text(edit, R.id.tv_famsa) + " " + text(edit, R.id.tv_fanam) + " " + text(edit, R.id.tv_favor));
        ((EditText) edit.findViewById(R.id.tv_ztitle)).setText("高级教师");
        tap(edit.findViewById(R.id.toolbarRightFrame));
        family = family(afterSaving(edit, "家庭成员修改成功"));
        // The change request carries the member's previous relation as "oldfamsa", so the server
        // can find the entry to replace.
        assertEquals("配偶", server.lastParams("/noteszzygzl/RELATIONS_OPERATION").get("oldfamsa"));
        // The count stays at five: editing replaces the member and adds none.
        assertEquals(5, family.size());
        // The row itself is passed as the failure message, so a mismatch shows the whole joined
        // line.
        assertTrue(family.get(0), family.get(0).startsWith("配偶 李 娜 女 1991/08/20 高级教师 南京市第一中学"));
    }

    @Test
    public void personalRecordSaveChecksTheFieldsInOrderAndTheSavedDataComeBack() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HRPersonalActivity personal = open(home, 2, 6, HRPersonalActivity.class);
        awaitReply();
        // The toolbar's right frame holds a label that toggles between edit and save mode.
        TextView label = (TextView) ((ViewGroup) personal.findViewById(R.id.toolbarRightFrame)).getChildAt(0);
        assertEquals("编辑", label.getText().toString());
        EditText telephone = personal.findViewById(R.id.tv_telephone);
        // A null key listener means the field cannot be typed into; entering edit mode gives it
        // one.
        assertEquals(null, telephone.getKeyListener());
        tap(personal.findViewById(R.id.toolbarRightFrame));
        label = (TextView) ((ViewGroup) personal.findViewById(R.id.toolbarRightFrame)).getChildAt(0);
        assertEquals("保存", label.getText().toString());
        assertTrue(telephone.getKeyListener() != null);

        // Each row is field id, text to enter, and the expected toast, or null when the text is
        // valid and no save is tried. The order follows the checks: city, phone, e-mail, then
        // emergency contact.
        Object[][] edits = {{R.id.tv_city, "", "请填写户口地址"}, {R.id.tv_city, "上海市浦东新区", null},
                {R.id.tv_telephone, "1391234567", "请11位手机号码"}, {R.id.tv_telephone, "13912345678", null},
                {R.id.tv_email, "zw@", "邮箱格式不正确"}, {R.id.tv_email, "zw@example.cn", null},
                {R.id.tv_zecontact, "", "请填写紧急联络人"}, {R.id.tv_zecontact, "李娜 13900000009", null}};
        for (Object[] r : edits) {
            ((EditText) personal.findViewById((Integer) r[0])).setText((String) r[1]);
            // A save is tried only after an invalid value, and each toast proves the earlier
            // fields now pass; for example, 1391234567 has ten digits and fails the 11-digit phone
            // check.
            if (r[2] != null) {
                tap(personal.findViewById(R.id.toolbarRightFrame));
                assertEquals(r[2], ShadowToast.getTextOfLatestToast());
            }
        }
        tap(personal.findViewById(R.id.tv_zfamst));
        // Value 2 of the marital status wheel sets the status that the next assertion reads.
        pick("确定", 2);
        assertEquals("再婚", text(personal, R.id.tv_zfamst));
        tap(personal.findViewById(R.id.toolbarRightFrame));
        // The save request must finish before its result dialog can be read.
        awaitReply();
        assertEquals("上传个人信息成功！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The save is sent with the employee number as "pernr".
        assertEquals("10001", server.lastParams("/noteszzygzl/FAMST_COMMUNICATION_OPERATION").get("pernr"));
        // After saving, the fields are read-only again.
        assertEquals(null, telephone.getKeyListener());

        // Opening the record again fetches it anew, so the edited values must come back from the
        // server.
        HRPersonalActivity again = open(home, 2, 6, HRPersonalActivity.class);
        awaitReply();
        assertEquals("再婚 上海市浦东新区 13912345678 zw@example.cn 李娜 13900000009", text(again, R.id.tv_zfamst) + " "
                + text(again, R.id.tv_city) + " " + text(again, R.id.tv_telephone) + " " + text(again, R.id.tv_email)
                + " " + text(again, R.id.tv_zecontact));
    }

    @Test
    public void anEmptyYearMonthIsRefusedWithTheCodesMessage() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        KaoqinActivity kaoqin = open(home, 1, 4, KaoqinActivity.class);
        awaitReply();
        Map<String, String> last = server.lastParams(ATTENDANCE);
        // Here the year field answers a click, unlike the training screen, which answers a touch.
        tap(kaoqin.findViewById(R.id.et_yearmonth));
        // Cancelling the picker leaves the field empty, and a query on an empty field is refused
        // without any request.
        pick("取消");
        assertEquals("", text(kaoqin, R.id.et_yearmonth));
        tap(kaoqin.findViewById(R.id.bt_query));
        assertEquals("请选择查询年月", ShadowToast.getTextOfLatestToast());
        assertSame(last, server.lastParams(ATTENDANCE));
        // switching the kind of query fills in the current year again
        tap(kaoqin.findViewById(R.id.rb_kaoqinndcx));
        // Switching to yearly mode writes the current year into the field again.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(kaoqin, R.id.et_yearmonth));

        PeixunActivity peixun = open(home, 1, 5, PeixunActivity.class);
        awaitReply();
        tap(peixun.findViewById(R.id.rb_month));
        assertEquals("已切换为按月查询", ShadowToast.getTextOfLatestToast());
        touch(peixun.findViewById(R.id.et_yearmonth));
        pick("取消");
        tap(peixun.findViewById(R.id.bt_query));
        // On the first of a month the date check runs before the empty-field check, so the
        // expected toast depends on today.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? "每月1号系统数据更新，请明天再查询" : "请选择查询年月",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduleGoesNoFurtherThanNextMonthAndShowsOnlyTheDaysOfShorterMonths() throws Exception {
        Calendar month = thisMonth();
        CustomCalendar cal = openSchedule(month);
        // Index 2 of the head row is the right arrow; one step ahead from the current month is
        // allowed.
        tapArrow(cal, 2);
        assertEquals("下一月", ShadowToast.getTextOfLatestToast());
        month.add(Calendar.MONTH, 1);
        awaitMonth(cal, month);
        // A second step forward is refused with a toast and the title stays on next month.
        tapArrow(cal, 2);
        assertEquals("最多只能查看下个月的日程", ShadowToast.getTextOfLatestToast());
        assertEquals(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(month.getTime()), title(cal));

        // back to a month shorter than 31 days: the blank entries padded after its last day show nowhere
        do {
            tapArrow(cal, 0);
            month.add(Calendar.MONTH, -1);
            awaitMonth(cal, month);
        } while (month.getActualMaximum(Calendar.DAY_OF_MONTH) == 31);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The last real day still shows its shift.
        assertEquals(shift(month, days), shiftShown(cal, days));
        // No cell carries the day after the last one, so padding after the month's end has no
        // label.
        assertEquals(null, dayCell(cal, days + 1));
        // Day 31 is checked separately because for February days + 1 is 29 or 30.
        assertEquals(null, dayCell(cal, 31));
    }

    @Test
    public void aScheduleReplyThatIsNotJsonLeavesTheDaysBlankAndSaysSo() throws Exception {
        CustomCalendar cal = openSchedule(thisMonth());
        // Schedule requests made while signed in are now answered with a body that is not JSON.
        server.signedIn("/main/noteshrSchedule", r -> "<html>502 Bad Gateway</html>".getBytes());
        tapArrow(cal, 0);
        // The parse failure is reported as a network error toast.
        idleUntil(() -> "网络不可用，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The shifts of the newly shown month stay empty.
        assertEquals("", shiftShown(cal, 1));
    }

    @Test
    public void aStaleTokenClosesTheProgressAndAsksToSignInAgain() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        // the server no longer knows this device's token (the account signed in elsewhere since)
        F.token = "stale-" + F.token;

        open(home, 1, 2, MeetingActivity.class);
        idleUntil(() -> "账号在其他设备登录，请重新登录！".equals(latestDialogMessage()));
        // After the rejection, no progress dialog may still be showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }

        SalaryActivity salary = open(home, 1, 3, SalaryActivity.class);
        awaitReply();
        assertEquals("账号在其他设备登录，请重新登录！", latestDialogMessage());
        // The positive button of the rejection dialog leads to the sign-in screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        next(salary, LoginPageActivity.class);
    }

    // ---- helpers

    /** Runs the main looper until no progress dialog is showing (the screen's request chain is answered). */
    private static void awaitReply() throws InterruptedException {
        // Both sides of the check read the latest dialog, so a dialog shown after the request does
        // not count as waiting.
        idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Picks a period in the query form's picker (year[, month index]) and queries. */
    private static void query(Activity screen, int... wheels) throws InterruptedException {
        // The picker opens on a click of the year field; the wheels are set, confirmed and the
        // query is sent.
        tap(screen.findViewById(R.id.et_yearmonth));
        pick("确定", wheels);
        tap(screen.findViewById(R.id.bt_query));
        awaitReply();
    }

    /** Queries training; on the 1st of a month the screen refuses with its own message instead. */
    private static boolean queryTraining(PeixunActivity peixun) throws InterruptedException {
        tap(peixun.findViewById(R.id.bt_query));
        // The branch follows the real date, the same rule the screen applies.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) {
            assertEquals("每月1号系统数据更新，请明天再查询", ShadowToast.getTextOfLatestToast());
            return false;
        }
        awaitReply();
        return true;
    }

    /** Turns the latest picker's wheels to the values, as a user would, then taps the button named. */
    private static void pick(String button, int... values) {
        // Wheels are found in the latest dialog in view-tree order, so values[i] goes to the i-th
        // NumberPicker, left to right; with no values, only the button is tapped.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = find(root, v -> v instanceof NumberPicker);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify its listener, so the listener is called by
            // hand as a user's scroll would.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        // The first TextView whose text equals the button name is tapped; if there is none, get(0)
        // throws.
        tap(find(root, v -> v instanceof TextView && button.equals(((TextView) v).getText().toString())).get(0));
    }

    private static void touch(View v) {
        // A down and an up at the same point, without a click, for views that react to touch
        // events.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static List<View> find(View v, java.util.function.Predicate<View> test) {
        // Depth-first, parent before children, which sets the order pick() relies on.
        List<View> out = new ArrayList<>();
        if (test.test(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) v).getChildAt(i), test));
            }
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        // The id must resolve to a TextView under the given view, or the cast or the null result
        // fails.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row i of a RecyclerView, as its adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A new holder is created and bound for position i, so the row is read even when the
        // RecyclerView has not laid out that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static List<String> groups(ExpandableListView list) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) {
            // Group views are built fresh with no recycled view and read through
            // android.R.id.text1 and text2, which the adapter's layouts must contain.
            View v = a.getGroupView(g, false, null, list);
            out.add(text(v, android.R.id.text1) + " " + text(v, android.R.id.text2));
        }
        return out;
    }

    private static List<String> children(ExpandableListView list, int group) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int c = 0; c < a.getChildrenCount(group); c++) {
            // The last child is flagged as last, as ExpandableListView itself would pass it.
            View v = a.getChildView(group, c, c == a.getChildrenCount(group) - 1, null, list);
            out.add(text(v, android.R.id.text1) + " " + text(v, android.R.id.text2));
        }
        return out;
    }

    /** The family rows of the personal record, their nine columns joined by spaces. */
    private static List<String> family(HRPersonalActivity personal) {
        RecyclerView rv = personal.findViewById(R.id.rv1);
        // The nine columns, in display order: relation, family name, given name, gender, birth
        // date, title, employer, alive and notes.
        int[] ids = {R.id.tv_famsa, R.id.tv_fanam, R.id.tv_favor, R.id.tv_gender, R.id.tv_fgbdt, R.id.tv_ztitle,
                R.id.tv_zsevorg, R.id.tv_zalive, R.id.tv_znotes};
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            StringBuilder s = new StringBuilder();
            for (int id : ids) {
                // A space goes before every column but the first, even when a column is empty.
                s.append(s.length() == 0 ? "" : " ").append(text(row, id));
            }
            out.add(s.toString());
        }
        return out;
    }

    /** Confirms the family form's saved dialog and returns the record it reopens in place of the old one. */
    private static HRPersonalActivity afterSaving(HRPersonalfamsaActivity form, String msg) throws InterruptedException {
        awaitReply();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(msg, shadowOf(dialog).getTitle().toString());
        // The negative button closes the dialog and returns to the record screen.
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        Intent intent = shadowOf(form).peekNextStartedActivity();
        // The record must be started with FLAG_ACTIVITY_CLEAR_TOP, so it replaces the earlier
        // record screen instead of stacking on it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        HRPersonalActivity record = next(form, HRPersonalActivity.class);
        // The reopened record loads again; its list is read only after that reply.
        awaitReply();
        return record;
    }

    // -- the calendar: a head row (<, title, >), the week row, six rows of day cells (day, shift), the tapped day

    private static Calendar thisMonth() {
        Calendar month = Calendar.getInstance();
        // Day 1 so that adding or subtracting months never rolls over from a day like the 31st.
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }

    /** Opens the HR schedule from the grid and waits for the month's shifts. */
    private CustomCalendar openSchedule(Calendar month) throws Exception {
        // The schedule is not waited for with awaitReply; the wait is for the month's shifts to
        // appear in the calendar.
        HRScheduleActivity schedule = open(signIn("zhangwei", "123456"), 2, 0, HRScheduleActivity.class);
        CustomCalendar cal = schedule.findViewById(R.id.cal);
        awaitMonth(cal, month);
        return cal;
    }

    private static View arrow(CustomCalendar cal, int index) {
        // Child 0 of the calendar is the head row: 0 the left arrow, 1 the title, 2 the right
        // arrow.
        return ((ViewGroup) cal.getChildAt(0)).getChildAt(index);
    }

    /** The arrows drop a tap within 1 s of wall-clock time of the last one (a static System.currentTimeMillis check). */
    private static void tapArrow(CustomCalendar cal, int index) throws InterruptedException {
        // The delay is real time, because the arrows' one-second guard reads the wall clock and is
        // not moved by the Robolectric looper.
        Thread.sleep(1000);
        tap(arrow(cal, index));
    }

    private static String title(CustomCalendar cal) {
        return ((TextView) arrow(cal, 1)).getText().toString();
    }

    private static String detail(CustomCalendar cal) {
        // The last child of the calendar is the tapped day's detail line.
        return ((TextView) cal.getChildAt(cal.getChildCount() - 1)).getText().toString();
    }

    /** The cell of that day of the shown month, or null when the month has no such day. */
    private static LinearLayout dayCell(CustomCalendar cal, int day) {
        // Rows 2 to 7 are the six week rows of seven cells; the first cell whose day label matches
        // is returned.
        for (int r = 2; r < 8; r++) {
            ViewGroup row = (ViewGroup) cal.getChildAt(r);
            for (int c = 0; c < 7; c++) {
                LinearLayout cell = (LinearLayout) row.getChildAt(c);
                if (String.valueOf(day).equals(((TextView) cell.getChildAt(0)).getText().toString())) {
                    return cell;
                }
            }
        }
        return null;
    }

    private static String shiftShown(CustomCalendar cal, int day) {
        // Child 1 of a cell is its shift label; this fails with a null pointer when the day is not
        // shown.
        return ((TextView) dayCell(cal, day).getChildAt(1)).getText().toString();
    }

    private static void tapDay(CustomCalendar cal, int day) {
        tap(dayCell(cal, day));
    }

    /** zhangwei's seed shift cycle: weekdays 白班, weekends 休. */
    private static String shift(Calendar month, int day) {
        // The clone keeps the caller's month unchanged while the day is set.
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        int dow = c.get(Calendar.DAY_OF_WEEK);
        // Saturday and Sunday are rest days, every other weekday is a day shift.
        return dow == Calendar.SATURDAY || dow == Calendar.SUNDAY ? "休" : "白班";
    }

    /** Waits until the calendar shows that month with its shifts, and checks every day of it. */
    private static void awaitMonth(CustomCalendar cal, Calendar month) throws InterruptedException {
        // A month counts as loaded only once day 1 exists and has a shift, since the title can
        // change before the reply arrives.
        idleUntil(() -> dayCell(cal, 1) != null && !shiftShown(cal, 1).isEmpty());
        assertEquals(new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(month.getTime()), title(cal));
        // Every day of the month is checked against the cycle, and the day is named in the failure
        // message.
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            assertEquals("day " + d, shift(month, d), shiftShown(cal, d));
        }
    }
}
