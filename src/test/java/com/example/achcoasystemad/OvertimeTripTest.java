/*
 * Drives four HR filing screens under Robolectric: overtime, attendance, business out and trip
 * extension. Each screen is reached from the home grid through `open(home, 2, n, …)`; the tests
 * check that a filed form reaches `server`, shows on tab 1 and reopens filled in with its apply
 * button hidden. The later tests cover validation toasts, computed totals, the monthly overtime
 * limit, sign-flow rules, voiding from the returned tab, and a stale session. Every helper follows
 * one pattern: tap a view, take the dialog or started activity Robolectric recorded, act on it,
 * then idle the main looper until the expected text appears. Requests are checked through
 * `server.lastParams`, and stored forms through `server.forms`.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceGcdFormActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaCQActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaCQFormActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaJBActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaJBRBFormActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandDelayActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandDelayFormActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandDelayQcdhActivity;
import com.google.android.material.tabs.TabLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Overtime, attendance apply, business out (公出) and trip extension, each from the home work grid against the
 * stand-in: filed, listed under 签核中 and opened read-only; then the rules the forms rest on.
 */
public class OvertimeTripTest extends AppTestBase {
    /**
     * This matches the date text the forms display, so expected strings can be built from
     * LocalDate values.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    // ---- the jobs

    @Test
    public void overtimeIsFiledListedAndShownReadOnly() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HRpaJBActivity host = open(home, 2, 1, HRpaJBActivity.class);
        assertEquals("加班单", text(host, R.id.toolbarTitle));
        // Tab 1 already holds one form before anything is filed; the new one must appear next to
        // it.
        assertEquals("JB20250512001", frmno(waitRows(tab(host, 1), 1).get(0)));

        String yesterday = LocalDate.now().minusDays(1).format(DAY);
        HRpaJBRBFormActivity form = apply(host, HRpaJBRBFormActivity.class);
        assertEquals("填写加班日报表", text(form, R.id.toolbarTitle));
        type(form, R.id.et_reason, "版本发布");
        pickDate(form.findViewById(R.id.tv_startDate), LocalDate.now().minusDays(1));
        // 21*60+30 = 1290 and 23*60+15 = 1395 minutes of the day; their difference, 105, is the
        // total the form shows in minutes.
        pickOvertime(form, 21 * 60 + 30, 23 * 60 + 15);
        assertEquals("105", text(form, R.id.tv_totalTimes));
        pickSignFlow(form, "李强");
        String frmno = submit(form, "加班日报表开立成功");
        // The chosen sign flow reaches the create request as its deptflow parameter.
        assertEquals("李强", server.lastParams("/notesjbsq/notescreateJBSQD").get("deptflow"));

        // The screen is reopened from home, so the list is reloaded and must now include the form
        // just filed.
        ListView list = tab(open(home, 2, 1, HRpaJBActivity.class), 1);
        View row = waitRow(list, frmno);
        // rl4_tvright holds the next signer, who is the single person picked in the flow.
        assertEquals("李强", ((TextView) row.findViewById(R.id.rl4_tvright)).getText().toString());
        HRpaJBRBFormActivity view = openRow(list, frmno, HRpaJBRBFormActivity.class);
        assertEquals(frmno, text(view, R.id.toolbarTitle));
        assertEquals("签核中", text(view, R.id.tv_status));
        assertEquals("版本发布", text(view, R.id.et_reason));
        assertEquals(yesterday, text(view, R.id.tv_startDate));
        assertEquals("21:30 - 23:15", text(view, R.id.tv_startEndTime));
        assertEquals("105", text(view, R.id.tv_totalTimes));
        // Reopened from the list, the form is read-only, which shows as the apply button being
        // gone.
        assertEquals(View.GONE, view.findViewById(R.id.bt_apply).getVisibility());
    }

    @Test
    public void attendanceIsFiledWithTheDefaultScheduleListedAndShownReadOnly() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HRpaCQActivity host = open(home, 2, 2, HRpaCQActivity.class);
        HRpaCQFormActivity form = apply(host, HRpaCQFormActivity.class);
        // The default schedule arrives after the form opens; reading the times earlier would see
        // empty text.
        idleUntil(() -> text(form, R.id.tv_startTimehm).length() > 0);
        assertEquals("填写出勤单", text(form, R.id.toolbarTitle));
        assertEquals("出勤单", text(form, R.id.tv_tableName));
        assertEquals("08:30", text(form, R.id.tv_startTimehm));
        assertEquals("17:30", text(form, R.id.tv_endTimehm));
        LocalDate day = LocalDate.now().plusDays(3);
        type(form, R.id.et_reason, "假日抢修");
        pickDate(form.findViewById(R.id.tv_startTimeymd), day);
        pickTime(form.findViewById(R.id.tv_endTimehm), "18:00");
        // Only the end moves, from 17:30 to 18:00; the form computes 8.5, and the same text is
        // sent as the hours parameter.
        calculate(form);
        assertEquals("8.5", text(form, R.id.tv_total));
        pickSignFlow(form, "李强");
        String frmno = submit(form, "出勤单开立成功");
        assertEquals("8.5", server.lastParams("/notescq/notescreateCQD").get("hours"));

        ListView list = tab(open(home, 2, 2, HRpaCQActivity.class), 1);
        waitRow(list, frmno);
        HRpaCQFormActivity view = openRow(list, frmno, HRpaCQFormActivity.class);
        // In read-only mode, fields fill in after the company name loads, so the test waits for
        // that name before comparing.
        idleUntil(() -> text(view, R.id.tv_tableCompany).length() > 0);
        assertEquals(frmno, text(view, R.id.toolbarTitle));
        assertEquals("签核中", text(view, R.id.tv_status));
        assertEquals("假日抢修", text(view, R.id.et_reason));
        assertEquals(day.format(DAY), text(view, R.id.tv_startTimeymd));
        assertEquals("08:30", text(view, R.id.tv_startTimehm));
        assertEquals("18:00", text(view, R.id.tv_endTimehm));
        assertEquals("8.5", text(view, R.id.tv_total));
        assertEquals(View.GONE, view.findViewById(R.id.bt_apply).getVisibility());
    }

    @Test
    public void businessOutIsFiledListedAndShownReadOnly() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HrErrandActivity host = open(home, 2, 4, HrErrandActivity.class);
        assertEquals("公务外出", text(host, R.id.toolbarTitle));
        LocalDate from = LocalDate.now().plusDays(1);
        // fileTrip sets 08:00 on `from` and 12:00 on the next day, and expects the form to compute
        // 1.5 days.
        String frmno = fileTrip(host, from, from.plusDays(1), "1.5");

        ListView list = tab(open(home, 2, 4, HrErrandActivity.class), 1);
        waitRow(list, frmno);
        HRAbsenceGcdFormActivity view = openRow(list, frmno, HRAbsenceGcdFormActivity.class);
        assertEquals(frmno, text(view, R.id.toolbarTitle));
        assertEquals("签核中", text(view, R.id.tv_status));
        assertEquals("杭州", text(view, R.id.et_place));
        assertEquals("设备验收", text(view, R.id.et_reason));
        assertEquals(from.format(DAY), text(view, R.id.tv_startTimeymd));
        assertEquals("08:00", text(view, R.id.tv_startTimehm));
        assertEquals(from.plusDays(1).format(DAY), text(view, R.id.tv_endTimeymd));
        assertEquals("12:00", text(view, R.id.tv_endTimehm));
        assertEquals("1.5", text(view, R.id.tv_total));
        // A reopened business-out form hides its end-date picker icon.
        assertEquals(View.GONE, view.findViewById(R.id.iv_endTimeymd).getVisibility());
    }

    @Test
    public void aTripJustFiledIsExtendedListedAndShownReadOnly() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        LocalDate from = LocalDate.now().plusDays(1);
        // A trip is filed first so that the extension's trip picker has a known number to offer.
        String trip = fileTrip(open(home, 2, 4, HrErrandActivity.class), from, from.plusDays(1), "1.5");

        HrErrandDelayActivity host = open(home, 2, 5, HrErrandDelayActivity.class);
        assertEquals("出差延期单", text(host, R.id.toolbarTitle));
        HrErrandDelayFormActivity form = apply(host, HrErrandDelayFormActivity.class);
        pickTrip(form, trip);
        // Picking the trip copies its date range, its days and its place into the extension form.
        assertEquals(from.format(DAY) + "-" + from.plusDays(1).format(DAY), text(form, R.id.tv_ccrq));
        assertEquals("1.5", text(form, R.id.et_day_1));
        assertEquals("杭州", text(form, R.id.et_place));
        LocalDate delay = from.plusDays(2);
        // The delay runs over two days, 08:00 to 17:00, starting two days after the trip starts.
        fillDelay(form, delay, delay.plusDays(1));
        assertEquals("2", text(form, R.id.et_days));
        // 3.5 is the trip's 1.5 days plus the 2 delay days.
        assertEquals("3.5", text(form, R.id.et_total_days));
        pickSignFlow(form, "李强");
        String frmno = submit(form, "出差延期单开立成功");

        ListView list = tab(open(home, 2, 5, HrErrandDelayActivity.class), 1);
        waitRow(list, frmno);
        HrErrandDelayFormActivity view = openRow(list, frmno, HrErrandDelayFormActivity.class);
        assertEquals(frmno, text(view, R.id.toolbarTitle));
        assertEquals("签核中", text(view, R.id.tv_status));
        assertEquals(trip, text(view, R.id.tv_qcdh));
        assertEquals(from.format(DAY) + "-" + from.plusDays(1).format(DAY), text(view, R.id.tv_ccrq));
        assertEquals("1.5", text(view, R.id.et_day_1));
        assertEquals("杭州", text(view, R.id.et_place));
        assertEquals("验收延期", text(view, R.id.et_reason));
        assertEquals(delay.format(DAY), text(view, R.id.tv_startTimeymd));
        assertEquals(delay.plusDays(1).format(DAY), text(view, R.id.tv_endTimeymd));
        assertEquals("2", text(view, R.id.et_days));
        assertEquals("3.5", text(view, R.id.et_total_days));
    }

    // ---- the rules

    /** 00:30 to 00:00 crosses midnight: 1410 minutes; a second one reaches the month's 36 h, asked before sending on. */
    @Test
    public void overtimeTotalCrossesMidnightAndTheMonthlyLimitAsksBeforeFiling() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        // A start of 30 with an end of 0 runs from 00:30 to midnight: 1440 − 30 = 1410 minutes.
        HRpaJBRBFormActivity first = overtime(home, 30);
        assertEquals("1410", text(first, R.id.tv_totalTimes));
        submit(first, "加班日报表开立成功");

        HRpaJBRBFormActivity second = overtime(home, 30);
        // Sending the second report lets the server reply with the limit question instead of a
        // form number.
        confirm(second);
        idleUntil(() -> "加班已达上限，是否继续送签?".equals(title()));
        // The first attempt goes out with flag "0", and the server answers with the question
        // rather than filing.
        assertEquals("0", server.lastParams("/notesjbsq/notescreateJBSQD").get("flag"));
        press(second.getString(R.string.cancle));
        // Cancel leaves 2 stored forms: the one listed beforehand and the first filing. The
        // refused attempt stored nothing.
        assertEquals(1, server.forms.list("JB", "张伟", "1").size() - 1);

        confirm(second);
        idleUntil(() -> "加班已达上限，是否继续送签?".equals(title()));
        // Agreeing resends the same form, this time with flag "1", which files it.
        press("确定");
        idleUntil(() -> "加班日报表开立成功".equals(title()));
        // the first sending's progress is closed as well, not left showing under the answer
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertEquals("1", server.lastParams("/notesjbsq/notescreateJBSQD").get("flag"));
        // The report listed beforehand, the first filing and this forced one make 3.
        assertEquals(3, server.forms.list("JB", "张伟", "1").size());
    }

    /** Each form names what is missing first, and refuses a start after its end. */
    @Test
    public void incompleteFormsAndAStartAfterTheEndAreRefused() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HRAbsenceGcdFormActivity trip = apply(open(home, 2, 4, HrErrandActivity.class), HRAbsenceGcdFormActivity.class);
        // The checks run in a fixed order, and each toast names the first field still missing,
        // starting with the reason.
        assertToast("请填写公出事由", trip.findViewById(R.id.bt_apply));
        type(trip, R.id.et_reason, "设备验收");
        assertToast("请填写公出地点", trip.findViewById(R.id.bt_apply));
        type(trip, R.id.et_place, "杭州");
        assertToast("请输入完整公出日期时间", trip.findViewById(R.id.bt_apply));
        LocalDate day = LocalDate.now().plusDays(1);
        pickDate(trip.findViewById(R.id.tv_startTimeymd), day);
        pickTime(trip.findViewById(R.id.tv_startTimehm), "17:00");
        pickDate(trip.findViewById(R.id.tv_endTimeymd), day);
        // Same day, 17:00 to 08:00: the start is after the end, so the calculate button refuses
        // it.
        pickTime(trip.findViewById(R.id.tv_endTimehm), "08:00");
        assertToast("开始时间大于结束时间，请重新挑选起讫时间", trip.findViewById(R.id.bt_celtimes));
        pickTime(trip.findViewById(R.id.tv_endTimehm), "17:30");
        // With the order put right, apply still refuses until the days have been calculated.
        assertToast("公出天数为空，请先计算", trip.findViewById(R.id.bt_apply));

        HrErrandDelayFormActivity delay = apply(open(home, 2, 5, HrErrandDelayActivity.class), HrErrandDelayFormActivity.class);
        // An extension checks first that a previous trip has been picked.
        assertToast("请挑选前次单号", delay.findViewById(R.id.bt_apply));
        pickTrip(delay, "CCD20250506002");
        type(delay, R.id.et_reason, "培训延长");
        pickDate(delay.findViewById(R.id.tv_startTimeymd), day.plusDays(1));
        pickTime(delay.findViewById(R.id.tv_startTimehm), "08:00");
        pickDate(delay.findViewById(R.id.tv_endTimeymd), day);
        pickTime(delay.findViewById(R.id.tv_endTimehm), "17:00");
        // Here the start day is one day after the end day, and apply itself refuses it.
        assertToast("开始时间大于结束时间，请重新挑选起讫时间", delay.findViewById(R.id.bt_apply));

        HRpaJBRBFormActivity overtime = apply(open(home, 2, 1, HRpaJBActivity.class), HRpaJBRBFormActivity.class);
        assertToast("请填写加班事由", overtime.findViewById(R.id.bt_apply));
        type(overtime, R.id.et_reason, "版本发布");
        pickDate(overtime.findViewById(R.id.tv_startDate), LocalDate.now());
        // The same 00:30 to 00:00 span that the limit test files for yesterday is refused when the
        // date is today.
        pickOvertime(overtime, 30, 0);
        assertToast("加班开始时间大于结束时间,请重新挑选起讫时间", overtime.findViewById(R.id.bt_apply));
    }

    /** The delay days come back as a decimal the form compares with 1: one day is refused, two go on. */
    @Test
    public void anExtensionOfOneDayIsRefusedTwoDaysGoOn() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HrErrandDelayFormActivity form = apply(open(home, 2, 5, HrErrandDelayActivity.class), HrErrandDelayFormActivity.class);
        pickTrip(form, "CCD20250506002");
        LocalDate day = LocalDate.now().plusDays(5);
        // A single day from 08:00 to 17:00 computes as 1 delay day. Its total of 4 means the
        // picked trip already carries 3 days.
        fillDelay(form, day, day);
        assertEquals("1", text(form, R.id.et_days));
        assertEquals("4", text(form, R.id.et_total_days));
        // 1 is not more than 1, so apply refuses with the toast telling the user to file a
        // business-out form instead.
        assertToast("延期天数必须大于1天,1天以内请填公出单！", form.findViewById(R.id.bt_apply));

        pickDate(form.findViewById(R.id.tv_endTimeymd), day.plusDays(1));
        // Moving the end one day later and recalculating gives 2 days, which passes the check.
        calculate(form);
        assertEquals("2", text(form, R.id.et_days));
        pickSignFlow(form, "李强");
        assertTrue(submit(form, "出差延期单开立成功").startsWith("CCYQ"));
    }

    /** The unit manager has no sign flow and files through the manager address; others need one ending with him. */
    @Test
    public void theManagerFilesDirectlyOthersNeedASignFlowEndingWithTheManager() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HRpaCQFormActivity form = apply(open(home, 2, 2, HRpaCQActivity.class), HRpaCQFormActivity.class);
        idleUntil(() -> text(form, R.id.tv_startTimehm).length() > 0);
        // For a user who is not the unit manager, the sign-flow row is shown and must be filled
        // in.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_sign).getVisibility());
        type(form, R.id.et_reason, "假日值班");
        pickDate(form.findViewById(R.id.tv_startTimeymd), LocalDate.now().plusDays(2));
        calculate(form);
        // The default 08:30 to 17:30 schedule computes as 8 hours.
        assertEquals("8", text(form, R.id.tv_total));
        assertToast(form.getString(R.string.form_sign_title_hint), form.findViewById(R.id.bt_apply));
        pickSignFlow(form, "王芳");
        // A flow whose last signer is not the manager is refused, and the toast appends the
        // manager's name.
        assertToast(form.getString(R.string.form_sign_endnodeptmanager_hint) + " 李强", form.findViewById(R.id.bt_apply));
        // The picker keeps the earlier pick, so adding the manager gives a two-person flow ending
        // with him.
        pickSignFlow(form, "李强");
        assertEquals("王芳,李强", text(form, R.id.tv_signflow));
        submit(form, "出勤单开立成功");
        // Index 1 skips the form that was already listed, and the stored form's next signer is the
        // first person in the flow.
        assertEquals("王芳", server.forms.list("CQ", "张伟", "1").get(1).get("nextsigner"));

        HomeActivity manager = signIn("liqiang", "123456");
        HRpaCQFormActivity own = apply(open(manager, 2, 2, HRpaCQActivity.class), HRpaCQFormActivity.class);
        idleUntil(() -> text(own, R.id.tv_startTimehm).length() > 0);
        // For the manager, the sign-flow row is hidden and no flow is picked before submitting.
        assertEquals(View.GONE, own.findViewById(R.id.ll_sign).getVisibility());
        type(own, R.id.et_reason, "假日值班");
        pickDate(own.findViewById(R.id.tv_startTimeymd), LocalDate.now().plusDays(2));
        calculate(own);
        submit(own, "出勤单开立成功");
        // The manager's filing goes to a separate create endpoint with an empty deptflow.
        assertEquals("", server.lastParams("/notescq/notescreatedwzgCQD").get("deptflow"));
        // The manager had no forms before this one, so index 0 is the new one, and he is its next
        // signer.
        assertEquals("李强", server.forms.list("CQ", "李强", "1").get(0).get("nextsigner"));
    }

    /** Only the returned tab offers 作废; a voided extension leaves it. Its footer loads again when tapped, every time. */
    @Test
    public void aReturnedExtensionIsVoidedOnlyFromTheReturnedTab() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HrErrandDelayActivity host = open(home, 2, 5, HrErrandDelayActivity.class);
        View signing = waitRows(tab(host, 1), 1).get(0);
        // Rows under 签核中 hide the rl5 block, which holds the void button, and show rl4 instead.
        assertEquals(View.GONE, signing.findViewById(R.id.rl5).getVisibility());
        assertEquals(View.VISIBLE, signing.findViewById(R.id.rl4).getVisibility());

        ListView returned = tab(host, 3);
        View row = waitRow(returned, "CCYQ20250511003");
        // On the returned tab the two blocks swap, so rl5_btright, the void button, can be tapped.
        assertEquals(View.GONE, row.findViewById(R.id.rl4).getVisibility());
        tap(row.findViewById(R.id.rl5_btright));
        assertEquals(host.getString(R.string.form_zuofei_confirm_title), title());
        press("确定");
        // The success message names the voided form; the next 确定 dismisses it.
        idleUntil(() -> "单据CCYQ20250511003已作废".equals(latestDialogMessage()));
        press("确定");
        // The voided form leaves the returned tab, and the server marks it as 已作废.
        assertEquals(0, rows(returned).size());
        assertEquals("已作废", server.forms.find("CCYQ20250511003").get("frmstate"));

        // The last adapter position is the footer that HeaderViewListAdapter appends after the
        // form rows.
        TextView footer = (TextView) returned.getAdapter().getView(returned.getAdapter().getCount() - 1, null, returned);
        for (int i = 0; i < 20; i++) { // also once the tab's 19 reloads are spent
            tap(footer);
            assertEquals(host.getString(R.string.xlistview_footer_hint_loading), footer.getText().toString());
            // Each load-more waits 2 s before the footer goes back to its normal hint.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertEquals(host.getString(R.string.xlistview_footer_hint_normal), footer.getText().toString());
        }
    }

    /** Leaving the list within the 2 s a load-more waits drops that load. */
    @Test
    public void aLoadMoreStillWaitingWhenTheListIsLeftIsDropped() throws Exception {
        signIn("zhangwei", "123456");
        ActivityController<HrErrandDelayActivity> screen = Robolectric.buildActivity(HrErrandDelayActivity.class).setup();
        ListView list = tab(screen.get(), 1);
        waitRows(list, 1);
        // Tapping the footer starts a load-more that is still waiting its 2 s.
        tap((View) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
        // The screen is destroyed inside that wait. The idle that follows runs the delayed load,
        // and the test passes only if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Signed in on another device: a list and a submission both lead back to sign-in (code 9). */
    @Test
    public void aStaleTokenOnAListOrASubmissionLeadsBackToSignIn() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HRAbsenceGcdFormActivity form = apply(open(home, 2, 4, HrErrandActivity.class), HRAbsenceGcdFormActivity.class);
        LocalDate day = LocalDate.now().plusDays(1);
        fillTrip(form, day, day, "0.5");
        pickSignFlow(form, "李强");
        // A second sign-in for the same user, made directly over HTTP, makes this session's token
        // stale.
        HttpURLConnection other = (HttpURLConnection) new URL(server.url()
                + "/main/NotesLogin?username=zhangwei&password=123456").openConnection();
        other.setRequestMethod("POST");
        assertEquals(200, other.getResponseCode());

        // The submission is sent with the stale token, and the reply leads to the "signed in
        // elsewhere" dialog.
        confirm(form);
        idleUntil(() -> "账号在其他设备登录，请重新登录！".equals(latestDialogMessage()));
        press("确认");
        // Its 确认 starts the sign-in screen from the form.
        next(form, LoginPageActivity.class);

        HrErrandDelayActivity host = open(home, 2, 5, HrErrandDelayActivity.class);
        // Showing a list tab loads it with the same stale token, which leads to the same dialog
        // and then back to sign-in.
        tab(host, 1);
        idleUntil(() -> "账号在其他设备登录，请重新登录！".equals(latestDialogMessage()));
        press("确认");
        next(host, LoginPageActivity.class);
    }

    // ---- filling in

    private String fileTrip(HrErrandActivity host, LocalDate from, LocalDate to, String days) throws Exception {
        // Shared by the business-out and extension tests; it returns the number of the form it
        // files.
        HRAbsenceGcdFormActivity form = apply(host, HRAbsenceGcdFormActivity.class);
        assertEquals("填写公出单", text(form, R.id.toolbarTitle));
        fillTrip(form, from, to, days);
        pickSignFlow(form, "李强");
        return submit(form, "公出单开立成功");
    }

    /** 杭州, 设备验收, from 08:00 to 12:00, then 计算 gives the days. */
    private void fillTrip(HRAbsenceGcdFormActivity form, LocalDate from, LocalDate to, String days) throws Exception {
        type(form, R.id.et_place, "杭州");
        type(form, R.id.et_reason, "设备验收");
        pickDate(form.findViewById(R.id.tv_startTimeymd), from);
        pickTime(form.findViewById(R.id.tv_startTimehm), "08:00");
        pickDate(form.findViewById(R.id.tv_endTimeymd), to);
        pickTime(form.findViewById(R.id.tv_endTimehm), "12:00");
        // The day count comes from the form's own calculation; the caller supplies the text it
        // expects to see.
        calculate(form);
        assertEquals(days, text(form, R.id.tv_total));
    }

    /** 验收延期, from 08:00 to 17:00, then 计算. */
    private void fillDelay(HrErrandDelayFormActivity form, LocalDate from, LocalDate to) throws Exception {
        type(form, R.id.et_reason, "验收延期");
        pickDate(form.findViewById(R.id.tv_startTimeymd), from);
        pickTime(form.findViewById(R.id.tv_startTimehm), "08:00");
        pickDate(form.findViewById(R.id.tv_endTimeymd), to);
        pickTime(form.findViewById(R.id.tv_endTimehm), "17:00");
        calculate(form);
    }

    /** An overtime report of yesterday from `start` to 00:00 (across midnight), sign flow 李强. */
    private HRpaJBRBFormActivity overtime(HomeActivity home, int start) throws Exception {
        // Yesterday's date is used; the rules test shows the same span dated today is refused.
        HRpaJBRBFormActivity form = apply(open(home, 2, 1, HRpaJBActivity.class), HRpaJBRBFormActivity.class);
        type(form, R.id.et_reason, "夜间割接");
        pickDate(form.findViewById(R.id.tv_startDate), LocalDate.now().minusDays(1));
        // An end of 0 is midnight, so the span crosses into the next day.
        pickOvertime(form, start, 0);
        pickSignFlow(form, "李强");
        return form;
    }

    /** Start then end time in the overtime pickers (the end picker opens by itself), as minutes of the day. */
    private static void pickOvertime(Activity form, int start, int end) {
        tap(form.findViewById(R.id.tv_startEndTime));
        // Minutes are split into hour and minute wheels: 30 gives 0 and 30, and 1290 gives 21 and
        // 30.
        choose(start / 60, start % 60);
        choose(end / 60, end % 60);
    }

    /** 申请 on a list screen opens its form; waits for the company name. */
    private static <T extends Activity> T apply(Activity host, Class<T> cls) throws Exception {
        // toolbarRightFrame is the list screen's 申请 action.
        tap(host.findViewById(R.id.toolbarRightFrame));
        T form = next(host, cls);
        // The company name loads last, so waiting for it means the form has finished setting up.
        idleUntil(() -> text(form, R.id.tv_tableCompany).length() > 0);
        assertEquals("示例水务公司", text(form, R.id.tv_tableCompany));
        return form;
    }

    private static void calculate(Activity form) throws Exception {
        // The extension form writes its result into et_days, and the other forms write theirs into
        // tv_total.
        TextView total = form.findViewById(form instanceof HrErrandDelayFormActivity ? R.id.et_days : R.id.tv_total);
        // Clearing the field first makes the wait below see the new result rather than one left
        // from an earlier calculation.
        total.setText("");
        tap(form.findViewById(R.id.bt_celtimes));
        idleUntil(() -> total.length() > 0);
    }

    /** 提交, 确定, and the form number from the success dialog, whose 确定 leaves the form. */
    private static String submit(Activity form, String success) throws Exception {
        confirm(form);
        idleUntil(() -> success.equals(title()));
        String message = latestDialogMessage();
        // The success message is "单号为：" followed by the form number, and the number is cut off
        // after that prefix.
        assertTrue(message, message.startsWith("单号为："));
        press("确定");
        // 确定 on the success dialog must also close the form.
        assertTrue(form.isFinishing());
        return message.substring("单号为：".length());
    }

    /** 提交 and 确定 in the confirm dialog. */
    private static void confirm(Activity form) throws Exception {
        String confirm = form.getString(R.string.form_apply_confirm_title);
        tap(form.findViewById(R.id.bt_apply));
        idleUntil(() -> confirm.equals(title()));
        // If the dialog never appears, the failure message carries the latest toast, which is
        // usually the validation refusal.
        assertEquals("toast " + ShadowToast.getTextOfLatestToast(), confirm, title());
        press("确定");
    }

    private void pickTrip(HrErrandDelayFormActivity form, String trip) throws Exception {
        tap(form.findViewById(R.id.iv_qcdh));
        // The request is read before the picker is taken, so the picker's result can later be
        // handed back with it.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        HrErrandDelayQcdhActivity picker = next(form, HrErrandDelayQcdhActivity.class);
        RecyclerView rv = picker.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            // The trailing space keeps a number from matching a longer number that merely starts
            // with it.
            if (((TextView) item.findViewById(R.id.tvQcdh)).getText().toString().startsWith(trip + " ")) {
                tap(item.findViewById(R.id.ll_Item));
                assertTrue(picker.isFinishing());
                // Robolectric does not return results by itself, so the picker's result is handed
                // to the form here.
                shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
                assertEquals(trip, text(form, R.id.tv_qcdh));
                return;
            }
        }
        fail("trip " + trip + " not offered");
    }

    /** Ticks the names in the sign-flow picker (which keeps the last flow) and confirms it. */
    private static void pickSignFlow(Activity form, String... names) throws Exception {
        tap(form.findViewById(R.id.iv_signflow));
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        CommonSignFlowFormActivity picker = next(form, CommonSignFlowFormActivity.class);
        RecyclerView rv = picker.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The picker shows the flow it already holds; names found there are not tapped again.
        List<String> chosen = java.util.Arrays.asList(text(picker, R.id.tv_signflow).split(","));
        for (String name : names) {
            if (chosen.contains(name)) {
                continue; // kept from the last time
            }
            ((EditText) picker.findViewById(R.id.filter_edit)).setText(name);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rv.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(name, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            row.findViewById(R.id.cb_person).performClick();
        }
        tap(picker.findViewById(R.id.toolbarRightFrame));
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    // ---- pickers and dialogs

    private static void pickDate(View field, LocalDate day) {
        tap(field);
        // The month wheel counts from 0, so May is 4.
        choose(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    /** A time of the half-hour list (00:00 ... 23:30, 23:59). */
    private static void pickTime(View field, String hhmm) {
        tap(field);
        // Each hour takes two entries, so "17:30" is 17 * 2 + 1 = 35; "23:59" is the extra last
        // entry, 48.
        choose("23:59".equals(hhmm) ? 48 : Integer.parseInt(hhmm.substring(0, 2)) * 2 + (hhmm.endsWith("30") ? 1 : 0));
    }

    /** Turns the wheels of the picker on screen to the values and taps its 确定. */
    private static void choose(int... values) {
        // Wheels are found inside the latest dialog, and their count must match the number of
        // values given.
        List<NumberPicker> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals(values.length, wheels.size());
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // setValue does not notify the listener, so it is called directly; that lets a later
            // wheel's bounds move before that wheel is set.
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // as a scroll does, which moves the next wheels' bounds
            NumberPicker.OnValueChangeListener turned = shadowOf(wheel).getOnValueChangeListener();
            if (turned != null) {
                turned.onValueChange(wheel, old, wheel.getValue());
            }
        }
        press("确定");
    }

    /** Taps the button of that text in the dialog on screen. */
    private static void press(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (Button b : views(dialog.getWindow().getDecorView(), Button.class)) {
            if (label.equals(b.getText().toString())) {
                b.performClick();
                // Idling runs whatever the click posted, such as dismissals and follow-up dialogs,
                // before the caller checks anything.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + label);
    }

    private static String title() {
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert dialog has been shown yet.
        return d == null ? null : String.valueOf(shadowOf(d).getTitle());
    }

    private static void assertToast(String toast, View button) throws Exception {
        // Resetting stops a toast from an earlier step from satisfying the wait.
        ShadowToast.reset();
        tap(button);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    // ---- lists

    /** Shows a tab (1 签核中 ... 4) of a list screen and returns its list. */
    private static ListView tab(Activity host, int tab) {
        ((TabLayout) host.findViewById(R.id.mTabLayout)).getTabAt(tab - 1).select();
        // Idling lets the selected tab's fragment attach and create its list view.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its 1-based tab number as the "index" argument.
            if (f.getArguments().getInt("index") == tab) {
                return (ListView) f.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The list's form rows (without its header and footer). */
    private static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // The adapter is null before the first load, which gives an empty list; the wrapped
        // adapter leaves out the header and footer.
        if (adapter != null) {
            ListAdapter forms = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            for (int i = 0; i < forms.getCount(); i++) {
                rows.add(forms.getView(i, null, list));
            }
        }
        return rows;
    }

    private static List<View> waitRows(ListView list, int count) throws Exception {
        // It waits for at least `count` rows, so rows seeded or filed earlier still count.
        idleUntil(() -> rows(list).size() >= count);
        return rows(list);
    }

    private static String frmno(View row) {
        return ((TextView) row.findViewById(R.id.rl2_tvright)).getText().toString();
    }

    private static View waitRow(ListView list, String frmno) throws Exception {
        idleUntil(() -> rows(list).stream().anyMatch(r -> frmno.equals(frmno(r))));
        for (View r : rows(list)) {
            if (frmno.equals(frmno(r))) {
                return r;
            }
        }
        throw new AssertionError(frmno + " not listed");
    }

    /** Taps a form's row (the list's header is position 0) and returns the form it opens. */
    private static <T extends Activity> T openRow(ListView list, String frmno, Class<T> cls) {
        List<View> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (frmno.equals(frmno(rows.get(i)))) {
                // Position is i + 1 because the header takes position 0, and the id is the row's
                // index among the forms.
                list.performItemClick(rows.get(i), i + 1, i);
                return next((Activity) list.getContext(), cls);
            }
        }
        throw new AssertionError(frmno + " not listed");
    }

    // ---- views

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // The search does not descend into a NumberPicker, so its internal child views are never
        // returned as wheels or buttons.
        if (root instanceof ViewGroup && !(root instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
