/*
 * Tests the leave screens the way a user works through them: the hub and its four tabs, the apply
 * menu, filing a form as an ordinary employee and as a manager, the agent and contact pickers, the
 * notes-agent settings, validation messages, rest-day hours and the loss of a session. Each test
 * signs in, opens the hub or directory from the home grid, and acts only through taps, touches and
 * dialogs. The private helpers at the bottom carry those steps. choose drives a picker and feeds
 * its result back to the form, and row fills a form row through picker dialogs that turn operates.
 * apply and confirm answer the submit dialogs. The inherited server records the last parameters
 * sent to each path, which the tests use to check what the screens sent.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.achcoasystemad.Activity.Base.CommonAgentFormActivity;
import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
import com.example.achcoasystemad.Activity.Base.ContactsActivity;
import com.example.achcoasystemad.Activity.Base.ContactsNotesAgentActivity;
import com.example.achcoasystemad.Activity.Base.ContactsSignFlowActivity;
import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.Base.NotesAgentActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceFormActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceGcdFormActivity;
import com.example.achcoasystemad.Entity.HRrenshi.HRAbsenceViewEntity;
import com.example.achcoasystemad.Utils.SortModel;
import com.example.achcoasystemad.View.XListView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Leave (请假, home grid 2 position 3), its pickers and the contacts directory (grid 2 position 7). */
public class LeaveTest extends AppTestBase {
    /**
     * Same pattern as the dates the form shows, so expected row dates can be built from MON.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** A Monday one to two weeks ahead: inside the date pickers' range, on the stand-in's Mon-Fri schedule. */
    private static final LocalDate MON = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1);

    @Test
    public void theTabsListMyLeaveFormsByState() throws Exception {
        // Tab indexes are 0-based here; tabs 0 to 2 each list one form, and tab 3 is checked only
        // for its size, 3, which equals the sum of the other three.
        HRAbsenceActivity hub = hub("zhangwei");
        assertEquals(List.of("QJ20240108001"), frmnos(tab(hub, 0)));
        assertEquals(List.of("QJ20231120002"), frmnos(tab(hub, 1)));
        assertEquals(List.of("QJ20231205003"), frmnos(tab(hub, 2)));
        assertEquals(3, frmnos(tab(hub, 3)).size());
    }

    @Test
    public void theApplyMenuOffersTheLeaveAndTheTripForm() throws Exception {
        HRAbsenceActivity hub = hub("zhangwei");
        // The right toolbar frame opens a dialog of form types; choosing the trip form button must
        // start HRAbsenceGcdFormActivity.
        tap(hub.findViewById(R.id.toolbarRightFrame));
        tap(button(ShadowDialog.getLatestDialog(), "公出单"));
        next(hub, HRAbsenceGcdFormActivity.class);
    }

    @Test
    public void aNonManagerFilesATwoRowLeaveWithAnAgentAndASignFlow() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        HRAbsenceActivity hub = open(home, 2, 3, HRAbsenceActivity.class);
        HRAbsenceFormActivity form = newForm(hub);
        assertEquals("示例水务公司", text(form, R.id.tv_tableCompany));
        // The sign-flow block only becomes visible after the form has loaded, so the test waits
        // for it before filling anything.
        idleUntil(() -> form.findViewById(R.id.ll_sign).getVisibility() == View.VISIBLE);

        choose(form, R.id.iv_agent, CommonAgentFormActivity.class, "wf");
        assertEquals("王芳", text(form, R.id.tv_agent));
        // Waits until the agent check request has reached the server, so the form is not filled
        // while that reply is still pending.
        idleUntil(() -> server.lastParams("/notes2/Dlrjiandang") != null);
        ((TextView) form.findViewById(R.id.et_reason)).setText("家事");
        // Row 1 is a single full day and row 2 runs from one afternoon into the next morning; the
        // expected hours are 8 and 6, totalling 8 + 6 = 14.
        row(form, 1, MON, "08:30", MON, "17:30", "事假");
        tap(form.findViewById(R.id.bt_add_item));
        row(form, 2, MON.plusDays(1), "13:00", MON.plusDays(2), "10:00", "年休假");
        calculate(form);
        assertEquals(List.of("8", "6", "14"), texts(form, R.id.et_hours1, R.id.et_hours2, R.id.et_total_hours));
        choose(form, R.id.iv_signflow, CommonSignFlowFormActivity.class, "ly", "lq");
        assertEquals("刘洋,李强", text(form, R.id.tv_signflow));
        String frmno = apply(form);
        // The sign flow is sent as the names joined by a comma, in the order they were ticked.
        assertEquals("刘洋,李强", server.lastParams("/notes2/notescreateQJ").get("deptflow"));

        // The hub is opened again so that its tabs load afresh and include the new form.
        HRAbsenceActivity again = open(home, 2, 3, HRAbsenceActivity.class);
        XListView signing = tab(again, 0);
        assertTrue(frmnos(tab(again, 3)).contains(frmno));
        // XListView wraps its rows in a HeaderViewListAdapter with a header row, so the list
        // position is the row index plus 1.
        signing.performItemClick(null, frmnos(signing).indexOf(frmno) + 1, 0);
        HRAbsenceFormActivity view = next(again, HRAbsenceFormActivity.class);
        assertEquals(List.of(frmno, "签核中", "王芳", "家事", "14"),
                texts(view, R.id.toolbarTitle, R.id.tv_status, R.id.tv_agent, R.id.et_reason, R.id.et_total_hours));
        assertEquals(List.of(MON.format(DATE), "08:30", MON.format(DATE), "17:30", "事假", "8",
                        MON.plusDays(1).format(DATE), "13:00", MON.plusDays(2).format(DATE), "10:00", "年休假", "6"),
                texts(view, R.id.tv_startTimeymd1, R.id.tv_startTimehm1, R.id.tv_endTimeymd1, R.id.tv_endTimehm1,
                        R.id.tv_type1, R.id.et_hours1, R.id.tv_startTimeymd2, R.id.tv_startTimehm2, R.id.tv_endTimeymd2,
                        R.id.tv_endTimehm2, R.id.tv_type2, R.id.et_hours2));
        // A form opened from the list is read-only, so its apply button is gone.
        assertEquals(View.GONE, view.findViewById(R.id.bt_apply).getVisibility());
    }

    @Test
    public void aManagerFilesWithoutASignFlow() throws Exception {
        // liqiang is a manager: his form hides the sign-flow block and goes to a different create
        // path, notescreatedwzgQJ.
        HRAbsenceFormActivity form = newForm(hub("liqiang"));
        choose(form, R.id.iv_agent, CommonAgentFormActivity.class, "zw");
        ((TextView) form.findViewById(R.id.et_reason)).setText("私事处理");
        row(form, 1, MON, "13:00", MON, "17:30", "事假");
        calculate(form);
        apply(form);
        assertEquals(View.GONE, form.findViewById(R.id.ll_sign).getVisibility());
        assertEquals("张伟", server.lastParams("/notes2/notescreatedwzgQJ").get("agentMan"));
    }

    @Test
    public void theAgentPickerSearchesByNameJumpsByLetterAndRefreshesFromTheServer() throws Exception {
        HRAbsenceFormActivity form = newForm(hub("zhangwei"));
        tap(form.findViewById(R.id.iv_agent));
        CommonAgentFormActivity picker = next(form, CommonAgentFormActivity.class);
        RecyclerView rv = picker.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter() != null);
        settle();
        // The picker starts with 12 people; the letter jump then brings the first L entry to the
        // top of the visible rows.
        assertEquals(12, rv.getAdapter().getItemCount());
        touchLetter(picker, "L");
        assertEquals("李强", rowName(rv, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()));
        search(picker, "芳");
        assertEquals("王芳", rowName(rv, 0));
        assertEquals(1, rv.getAdapter().getItemCount());

        // The map reference is kept because the comparison below is by identity, so even a refresh
        // that sends equal parameters counts as a new request.
        Map<String, String> before = server.lastParams("/main/allHRnEmployee");
        tap(picker.findViewById(R.id.toolbarRightFrame0));
        idleUntil(() -> server.lastParams("/main/allHRnEmployee") != before);
        assertNotSame(before, server.lastParams("/main/allHRnEmployee"));
    }

    @Test
    public void theNotesAgentSettingsOpenFromHomeLoadAndKeepWhatIsSubmitted() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        tap(home.findViewById(R.id.toolbarRightFrame));
        NotesAgentActivity settings = next(home, NotesAgentActivity.class);
        idleUntil(() -> !text(settings, R.id.tv_MAgent).isEmpty());
        assertEquals("王芳", text(settings, R.id.tv_MAgent));
        choose(settings, R.id.iv_AgentName, ContactsNotesAgentActivity.class, "zm");
        tap(settings.findViewById(R.id.iv_PubSDate));
        // The date wheels are year, month and day, and the month wheel is 0-based, so 11 is shown
        // later as month 12 in tv_PubSDate.
        turn(2026, 11, 20);
        tap(settings.findViewById(R.id.iv_AgentStart));
        tap(settings.findViewById(R.id.bt_apply));
        idleUntil(() -> "代理人设置已保存".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("代理人设置已保存", ShadowToast.getTextOfLatestToast());

        tap(home.findViewById(R.id.toolbarRightFrame));
        NotesAgentActivity again = next(home, NotesAgentActivity.class);
        idleUntil(() -> !text(again, R.id.tv_AgentName).isEmpty());
        assertEquals(List.of("王芳", "赵敏", "2026/12/20", "李强"),
                texts(again, R.id.tv_MAgent, R.id.tv_AgentName, R.id.tv_PubSDate, R.id.tv_SubmitAgent));
        // The switch tapped before submitting stays checked when the settings are opened again,
        // showing that the server's saved state is loaded back.
        assertTrue(((Switch) again.findViewById(R.id.iv_AgentStart)).isChecked());
        tap(again.findViewById(R.id.bt_clean));
        assertEquals("", text(again, R.id.tv_AgentName));
    }

    @Test
    public void anEmptyDirectoryReplyShowsTheNetworkMessage() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        // The directory path is replaced by a handler that returns an empty body; the directory
        // must treat that as a network failure.
        server.signedIn("/main/allHREmployee", r -> new byte[0]);
        open(home, 2, 7, ContactsActivity.class);
        idleUntil(() -> "网络不可用，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDirectoryGroupsColleaguesByPinyinLetterAndFindsThemByInitials() throws Exception {
        ContactsActivity contacts = open(signIn("zhangwei", "123456"), 2, 7, ContactsActivity.class);
        RecyclerView rv = contacts.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter() != null);
        settle();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            letters.add(item(rv, i).getLetters());
        }
        // Entries are sorted by the pinyin initial of each name, and names with the same letter
        // sit next to each other.
        assertEquals(List.of("C", "H", "L", "L", "M", "S", "W", "W", "Z", "Z", "Z", "Z"), letters);
        // In the plain directory, the per-person checkbox and the sign-flow summary are hidden;
        // the pickers reuse the layout with them shown.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.cb_person).getVisibility());
        assertEquals(View.GONE, contacts.findViewById(R.id.tv_signflow).getVisibility());

        // Searching by name initials, such as zm, finds the one matching colleague.
        search(contacts, "zm");
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("赵敏", rowName(rv, 0));
        assertEquals("财务部", ((TextView) rv.getChildAt(0).findViewById(R.id.tvOu2)).getText().toString());

        // a finger on 返回 reaches it, not 刷新
        View back = contacts.findViewById(R.id.bt_back);
        // getLeft and getTop are relative to the parent, so the centre point is computed in the
        // bar's frame and dispatched to the bar; the bar's own hit testing then decides which
        // child gets the touch.
        ViewGroup bar = (ViewGroup) back.getParent();
        float x = back.getLeft() + back.getWidth() / 2f;
        float y = back.getTop() + back.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void theFormRefusesTheApplicantAsAgentAndAnEmptyReason() throws Exception {
        HRAbsenceFormActivity form = newForm(hub("zhangwei"));
        choose(form, R.id.iv_agent, CommonAgentFormActivity.class, "zw");
        // Choosing the applicant as agent is refused at once with a toast; apply then refuses
        // again with its own message.
        idleUntil(() -> "请假人本人不能担任代理人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请假人本人不能担任代理人", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("请假人不能为代理人！", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.tv_agent)).setText("王芳");
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("请填写申请事由", ShadowToast.getTextOfLatestToast());

        // a reason pasted at once up to the limit is counted and the limit named
        ((TextView) form.findViewById(R.id.et_reason)).setText("家".repeat(30));
        assertEquals("30/30", ((TextView) form.findViewById(R.id.id_editor_detail_font_count)).getText().toString());
        assertEquals("最多输入30个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowStartingAfterItEndsIsRefused() throws Exception {
        HRAbsenceFormActivity form = newForm(hub("zhangwei"));
        // The first row ends a day before it starts; the second row starts and ends on the same
        // day, with the end time before the start time. Each is refused with its own message.
        row(form, 1, MON.plusDays(1), "08:30", MON, "17:30", "事假");
        tap(form.findViewById(R.id.bt_celtimes));
        assertEquals("请确认第1行请假日期", ShadowToast.getTextOfLatestToast());
        row(form, 1, MON, "13:00", MON, "12:00", "事假");
        tap(form.findViewById(R.id.bt_celtimes));
        assertEquals("第1行开始时间必须小于结束时间", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request, so the hours endpoint never records parameters.
        assertNull(server.lastParams("/notes2/calculateHrScheduleHours"));
    }

    @Test
    public void hoursLeaveOutRestDaysAndNameThem() throws Exception {
        HRAbsenceFormActivity form = newForm(hub("zhangwei"));
        // MON minus 3 is a Friday, so the row covers Friday afternoon to Monday noon; only those
        // working parts count, 8 hours, and Saturday and Sunday are named in the dialog, joined by
        // 、.
        row(form, 1, MON.minusDays(3), "13:00", MON, "12:00", "病假");
        calculate(form);
        assertEquals(List.of("8", "8"), texts(form, R.id.et_hours1, R.id.et_total_hours));
        assertEquals("以下日期为休息日，不计请假时数：" + MON.minusDays(2).format(DATE) + "、" + MON.minusDays(1).format(DATE),
                latestDialogMessage());
    }

    @Test
    public void theSignFlowMustEndWithTheManagerAndAStaleSessionAsksToSignInAgain() throws Exception {
        HRAbsenceFormActivity form = newForm(hub("zhangwei"));
        ((TextView) form.findViewById(R.id.tv_agent)).setText("王芳");
        ((TextView) form.findViewById(R.id.et_reason)).setText("家事");
        // The hours are typed in by hand, so this test reaches the sign-flow checks without asking
        // the server to calculate.
        row(form, 1, MON, "08:30", MON, "12:00", "事假");
        ((TextView) form.findViewById(R.id.et_hours1)).setText("3.5");
        ((TextView) form.findViewById(R.id.et_total_hours)).setText("3.5");
        tap(form.findViewById(R.id.bt_apply));
        idleUntil(() -> "请选择签核流程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请选择签核流程", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_signflow)).setText("李强,王芳");
        tap(form.findViewById(R.id.bt_apply));
        idleUntil(() -> ShadowToast.getTextOfLatestToast().endsWith(" 李强"));
        assertEquals("签核流程最后一位须为单位主管: 李强", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.tv_signflow)).setText("王芳,李强");
        // A second sign-in of the same account, sent straight over HTTP to the test server, makes
        // the form's session stale before it submits.
        HttpURLConnection other = (HttpURLConnection) new URL(server.url()
                + "/main/NotesLogin?username=zhangwei&password=123456").openConnection();
        other.setRequestMethod("POST");
        assertEquals(200, other.getResponseCode());
        tap(form.findViewById(R.id.bt_apply));
        confirm();
        idleUntil(() -> "账号在其他设备登录，请重新登录！".equals(latestDialogMessage()));
        Dialog relogin = ShadowDialog.getLatestDialog();
        // The positive button of the sign-in-again dialog must start LoginPageActivity.
        tap(((AlertDialog) relogin).getButton(AlertDialog.BUTTON_POSITIVE));
        next(form, LoginPageActivity.class);
        // 计算时数 then says why it failed
        tap(form.findViewById(R.id.bt_celtimes));
        // A later request on the stale session shows a fresh dialog with the same message; waiting
        // for a dialog other than relogin keeps the old one from passing the check.
        idleUntil(() -> ShadowDialog.getLatestDialog() != relogin);
        assertEquals("账号在其他设备登录，请重新登录！", latestDialogMessage());
    }

    // --- the screens, as a user goes through them

    private HRAbsenceActivity hub(String account) throws Exception {
        return open(signIn(account, "123456"), 2, 3, HRAbsenceActivity.class);
    }

    /** 申请 -> 请假单: the new form, once its header has come. */
    private static HRAbsenceFormActivity newForm(HRAbsenceActivity hub) throws Exception {
        // The form only counts as ready once its header has filled tv_tableName, which is why the
        // helper waits for that text before returning.
        tap(hub.findViewById(R.id.toolbarRightFrame));
        tap(button(ShadowDialog.getLatestDialog(), "请假单"));
        HRAbsenceFormActivity form = next(hub, HRAbsenceFormActivity.class);
        idleUntil(() -> "请假单".equals(text(form, R.id.tv_tableName)));
        assertEquals("请假单", text(form, R.id.tv_tableName));
        return form;
    }

    /** Shows tab i of the hub and returns its list once loaded. */
    private static XListView tab(HRAbsenceActivity hub, int i) throws Exception {
        ViewPager pager = hub.findViewById(R.id.mViewPager);
        // The hub's fragments are found by their "index" argument, which counts from 1, so tab i
        // matches index i + 1; the wait requires the tab to show at least one form.
        pager.setCurrentItem(i);
        XListView list = hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("index") == i + 1).findFirst().get()
                .getView().findViewById(R.id.tv_selview);
        idleUntil(() -> !frmnos(list).isEmpty());
        return list;
    }

    private static List<String> frmnos(XListView list) {
        // Unwrapping the HeaderViewListAdapter leaves out the header row, so the returned list
        // holds only form numbers in display order.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            out.add(((HRAbsenceViewEntity) rows.getItem(i)).getFrmno());
        }
        return out;
    }

    /** Opens a contact picker from the form, ticks the first name each search finds, confirms; the form gets the result. */
    private static void choose(Activity form, int opener, Class<? extends Activity> cls, String... searches)
            throws Exception {
        tap(form.findViewById(opener));
        // The started intent is only peeked, so it stays available to next; it is kept as the
        // request that receiveResult must be matched against.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity picker = next(form, cls);
        RecyclerView rv = picker.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter() != null);
        settle();
        for (String s : searches) {
            search(picker, s);
            // After each search, the checkbox of the first laid-out row is ticked, so each search
            // string must put its person first.
            rv.getChildAt(0).findViewById(R.id.cb_person).performClick();
        }
        tap(picker.findViewById(R.id.toolbarRightFrame));
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result by itself, so its result code and
        // intent are passed back to the form here by hand.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void search(Activity picker, String text) {
        ((TextView) picker.findViewById(R.id.filter_edit)).setText(text);
        settle();
    }

    /** Lets the screen lay out (frames run as the clock moves on). */
    private static void settle() {
        // Moves the main looper clock by 100 ms so that posted layout and frame callbacks run;
        // findViewHolderForAdapterPosition returns null for rows that are not yet laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void touchLetter(Activity picker, String letter) {
        View bar = picker.findViewById(R.id.sideBar);
        // The side bar is split into 27 equal bands, A to Z then #, and the touch lands in the
        // middle of the letter's band; for L, index 11, the touch is at height × 11.5 / 27, so 230
        // on a 540-pixel bar.
        float y = bar.getHeight() * ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) / 27;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        settle();
    }

    private static SortModel item(RecyclerView rv, int position) {
        // The directory and the agent picker both use
        // ContactsSignFlowActivity.SortSignFlowAdapter, which is why this cast works for both.
        return (SortModel) ((ContactsSignFlowActivity.SortSignFlowAdapter) rv.getAdapter()).getItem(position);
    }

    private static String rowName(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName))
                .getText().toString();
    }

    /** Fills row n through its date, time and type pickers. */
    private static void row(Activity form, int n, LocalDate from, String fromTime, LocalDate to, String toTime,
            String type) {
        // View ids are looked up by name with the row number appended, for example iv_type2 for
        // row 2.
        pickDate(view(form, "iv_startTimeymd" + n), from);
        pickOption(view(form, "iv_startTimehm" + n), fromTime);
        pickDate(view(form, "iv_endTimeymd" + n), to);
        pickOption(view(form, "iv_endTimehm" + n), toTime);
        pickOption(view(form, "iv_type" + n), type);
    }

    private static void pickDate(View opener, LocalDate date) {
        // The date picker opens on ACTION_DOWN, so a touch is dispatched instead of a tap; the
        // month is decreased by 1 because the month wheel counts from 0.
        opener.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        turn(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    private static void pickOption(View opener, String value) {
        tap(opener);
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0);
        // The option is chosen by its index among the wheel's displayed values, so the label must
        // match one of them exactly.
        turn(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
    }

    /** Turns the shown picker's wheels to the values, one after the other as a finger would, and taps 确定. */
    private static void turn(int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Wheels come in layout order, so values[i] must follow it, for example year, month, day
        // for a date picker.
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify its listener, so the listener is called
            // directly, as a real scroll would trigger it.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        tap(button(picker, "确定"));
    }

    private static void calculate(Activity form) throws Exception {
        tap(form.findViewById(R.id.bt_celtimes));
        // The total field stays empty until the server's hours reply has been applied, so its
        // first text marks the end of the calculation.
        idleUntil(() -> !text(form, R.id.et_total_hours).isEmpty());
    }

    /** 申请, confirmed: returns the form number the success dialog shows, and leaves the form with 确定. */
    private static String apply(Activity form) throws Exception {
        tap(form.findViewById(R.id.bt_apply));
        confirm();
        // String.valueOf turns a missing message into "null", so the prefix check fails quietly
        // until the success dialog shows.
        idleUntil(() -> String.valueOf(latestDialogMessage()).startsWith("单号为："));
        String frmno = latestDialogMessage().substring("单号为：".length());
        assertTrue(frmno, frmno.startsWith("QJ"));
        // On these dialogs the confirming button is the negative one, both here and in confirm.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(form.isFinishing());
        return frmno;
    }

    /** Answers 确定 to the submit question once it shows. */
    private static void confirm() throws Exception {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "确定提交此表单吗？"
                .equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    }

    private static View view(Activity a, String id) {
        // Resolves an id by its name at runtime, for ids that are built from a string, as row
        // does.
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(a, id));
        }
        return out;
    }

    private static Button button(Dialog d, String label) {
        // Returns the first button whose text equals the label; if none matches, get() throws
        // NoSuchElementException.
        return find(d.getWindow().getDecorView(), Button.class).stream()
                .filter(b -> label.equals(b.getText().toString())).findFirst().get();
    }

    /**
     * Walks the view tree depth first, a parent before its children, which keeps matches in layout
     * order.
     */
    private static <T extends View> List<T> find(View v, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) v).getChildAt(i), cls));
            }
        }
        return out;
    }
}
