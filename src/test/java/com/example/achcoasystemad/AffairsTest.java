/*
 * Walks through the affairs screens that the home grid opens, each test signing in against the
 * per-test server. The notice-board, rules and questionnaire lists are read through `listed` and
 * `column`. The car-dispatch and ticket forms are opened by `newForm`, filled by `fill` and
 * `signFlow`, and sent by `submit`, which returns the form number the server issued. Later steps
 * reopen the list to find that number, and for tickets open it read-only. The refusal tests read
 * the latest toast and use `server.lastParams` being null to show that no create request was sent.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.achcoasystemad.Activity.Affairs.CarApplyActivity;
import com.example.achcoasystemad.Activity.Affairs.CarApplyFormActivity;
import com.example.achcoasystemad.Activity.Affairs.TicketApplyActivity;
import com.example.achcoasystemad.Activity.Affairs.TicketApplyFormActivity;
import com.example.achcoasystemad.Activity.BBS.ZBbbsActivity;
import com.example.achcoasystemad.Activity.BBS.ZkroolsActivity;
import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Common.QuestionnaireActivity;
import com.example.achcoasystemad.Utils.F;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notice boards, rules, questionnaires, car dispatch and ticket booking, from the home grid. */
public class AffairsTest extends AppTestBase {

    /** One column (a row view id) of the rows a screen's list shows. */
    private static List<String> column(Activity screen, int id) {
        // The screen must already have inflated its list, or `findViewById` gives null and the
        // next line throws.
        ListView list = screen.findViewById(R.id.tv_selview);
        // The list carries header and footer views, so its adapter is a `HeaderViewListAdapter`;
        // unwrapping it leaves only the data rows, with the first row at index 0.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convert view makes the adapter build a fresh row for each index, so
            // the text read belongs to row `i`; the view under `id` must be a `TextView`.
            out.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static List<String> listed(Activity screen, int id) throws InterruptedException {
        // Rows arrive with an asynchronous reply, so this polls until the list exists and has at
        // least one row. The null check comes first, so `column` is never called on a missing
        // list. If no row arrives within the wait, the empty column is returned and the caller's
        // assertion fails, showing the difference.
        idleUntil(() -> screen.findViewById(R.id.tv_selview) != null && !column(screen, id).isEmpty());
        return column(screen, id);
    }

    /** Taps the view of the latest dialog (picker or alert) that shows the text. */
    private static void clickInDialog(String text) {
        // Searches the decor view of whichever dialog was shown last, so the picker or alert must
        // already be up. `find` returns the first match in depth-first order.
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        tap(v);
    }

    /**
     * Matches any `TextView`, and a `Button` is one, so both dialog buttons and message text can
     * match. The comparison is exact, not by prefix.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The loop test re-checks `instanceof` on each pass, so a leaf view skips the loop and the
        // method returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes the reason and picks start date, start time, end date and end time (the pickers' now). */
    private static void fill(Activity form, String reason) {
        ((EditText) form.findViewById(R.id.et_reason)).setText(reason);
        // Each tap opens a picker, and "确定" accepts the value it shows, so start and end both take
        // the pickers' current values. The success tests show that such equal or near-equal ends
        // pass the order check.
        for (int id : new int[]{R.id.tv_startTimeymd, R.id.tv_startTimehm, R.id.tv_endTimeymd, R.id.tv_endTimehm}) {
            tap(form.findViewById(id));
            clickInDialog("确定");
        }
    }

    /** Picks the sign flow through the picker screen, which hands its choice on in F.signFlow. */
    private static void signFlow(Activity form, String names) {
        // The icon starts the picker for a result, but the test never builds the picker screen. It
        // only checks the picker's class.
        tap(form.findViewById(R.id.iv_signflow));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CommonSignFlowFormActivity.class.getName(), picker.getComponent().getClassName());
        // This must be set before `receiveResult`, because the form picks up `F.signFlow` when the
        // result arrives; set afterwards, the form would see the earlier value. The result carries
        // null data.
        F.signFlow = names;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, null);
    }

    /** Submits, confirms, and returns the number the success dialog shows. */
    private static String submit(Activity form) throws InterruptedException {
        tap(form.findViewById(R.id.bt_apply));
        // The first tap only brings up a confirmation `AlertDialog`. Nothing is sent until its
        // "确定" is pressed.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
        // `String.valueOf` turns the null from `latestDialogMessage` into "null" while the
        // progress dialog spins, so the poll does not throw before the reply arrives.
        idleUntil(() -> String.valueOf(latestDialogMessage()).startsWith("单号为："));
        assertTrue(latestDialogMessage().startsWith("单号为："));
        // The prefix "单号为：" is 4 characters, so for a message "单号为：GWPC…" this is `substring(4)`,
        // the bare form number.
        String frmno = latestDialogMessage().substring("单号为：".length());
        clickInDialog("确定");
        // Pressing "确定" on the result dialog closes the form, which is why it must be finishing
        // here.
        assertTrue(form.isFinishing());
        return frmno;
    }

    /** Opens the list of grid 3 entry `position`, taps 申请 and returns the new form. */
    private static <T extends Activity> T newForm(HomeActivity home, int position, Class<T> cls) {
        // In grid 3, entry 0 opens `CarApplyActivity`; any other position is assumed to open
        // `TicketApplyActivity`.
        Class<? extends Activity> host = position == 0 ? CarApplyActivity.class : TicketApplyActivity.class;
        Activity list = open(home, 3, position, host);
        // The toolbar's right frame is the 申请 button that starts a new form.
        tap(list.findViewById(R.id.toolbarRightFrame));
        return next(list, cls);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tenderAndCompanyBoardsEachListTheirOwnNotices() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        // Both boards use `ZBbbsActivity`; grid 1 entry 0 is the tender board and entry 1 the
        // company board, and the two show different rows.
        List<String> tender = listed(open(home, 1, 0, ZBbbsActivity.class), R.id.rl1_tvcenter);
        assertEquals(Arrays.asList("水质检测设备采购招标公告", "2024年度管网改造工程施工招标公告", "办公楼物业服务招标公告"), tender);
        List<String> company = listed(open(home, 1, 1, ZBbbsActivity.class), R.id.rl1_tvcenter);
        assertEquals(Arrays.asList("关于端午节放假安排的通知", "关于开展安全生产月活动的通知"), company);
        // The company board's request must carry the signed-in user's company name as
        // `companyString`.
        assertEquals("示例水务公司", server.lastParams("/main/notesreceiveGsgg").get("companyString"));
    }

    @Test
    public void rulesAreListed() throws Exception {
        ZkroolsActivity rules = open(signIn("zhangwei", "123456"), 3, 2, ZkroolsActivity.class);
        assertEquals(Arrays.asList("差旅费报销管理办法", "公务用车管理规定", "员工考勤管理办法"), listed(rules, R.id.rl1_tvcenter));
        // The second text column of the third rule row holds its issuing department.
        assertEquals("人力资源部", column(rules, R.id.rl2_tvcenter).get(2));
    }

    @Test
    public void questionnairesAreListed() throws Exception {
        QuestionnaireActivity q = open(signIn("zhangwei", "123456"), 3, 3, QuestionnaireActivity.class);
        assertEquals(Arrays.asList("2024年员工满意度调查", "职工食堂服务质量问卷"), listed(q, R.id.rl1_tvcenter));
    }

    @Test
    public void carDispatchFormIsFiledThenListed() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        CarApplyFormActivity form = newForm(home, 0, CarApplyFormActivity.class);
        // the manager check and the form name come back in two replies, in either order
        idleUntil(() -> form.findViewById(R.id.ll_sign).getVisibility() == View.VISIBLE
                && !text(form, R.id.tv_tableName).isEmpty());
        assertEquals("公务派车单", text(form, R.id.tv_tableName));
        fill(form, "送设备去水厂");
        signFlow(form, "王芳,李强");
        String frmno = submit(form);
        // Car-dispatch numbers start with "GWPC", matching the `notescreateGWPC` endpoint they are
        // created through.
        assertTrue(frmno.startsWith("GWPC"));
        Map<String, String> sent = server.lastParams("/notes/notescreateGWPC");
        // `empno` is the employee number set at sign-in; the start-up test shows the same account
        // gets "10001".
        assertEquals("10001", sent.get("empno"));
        // The sign flow is sent exactly as picked, comma-separated, as `deptflow`.
        assertEquals("王芳,李强", sent.get("deptflow"));

        // The home screen is still alive after the form finished, so tapping the grid again
        // fetches a fresh list that now holds the new form.
        CarApplyActivity again = open(home, 3, 0, CarApplyActivity.class);
        assertEquals(Arrays.asList(frmno), listed(again, R.id.rl2_tvright));
        // The fourth row's right column shows the first name of the chosen flow.
        assertEquals("王芳", column(again, R.id.rl4_tvright).get(0));
    }

    @Test
    public void ticketBookingFormIsFiledThenListedAndShownReadOnly() throws Exception {
        HomeActivity home = signIn("liqiang", "123456");
        TicketApplyFormActivity form = newForm(home, 1, TicketApplyFormActivity.class);
        // The ticket form fills its approver field from a server reply, so the test waits for it
        // before checking the filled fields.
        idleUntil(() -> !text(form, R.id.tv_approve).isEmpty());
        assertEquals("CC002", text(form, R.id.tv_costcenter));
        assertEquals("李强", text(form, R.id.tv_approve));
        // Ticket forms hide the sign-flow row, and `submit` goes through without a flow being
        // picked.
        assertEquals(View.GONE, form.findViewById(R.id.ll_sign).getVisibility());
        fill(form, "赴省公司开会");
        String frmno = submit(form);
        assertTrue(frmno.startsWith("DP"));

        TicketApplyActivity again = open(home, 3, 1, TicketApplyActivity.class);
        assertEquals(Arrays.asList(frmno), listed(again, R.id.rl2_tvright));
        ListView rows = again.findViewById(R.id.tv_selview);
        // Position 1 is the first data row, because the list's header sits at position 0.
        shadowOf(rows).performItemClick(1);
        TicketApplyFormActivity shown = next(again, TicketApplyFormActivity.class);
        assertEquals(frmno, text(shown, R.id.toolbarTitle));
        assertEquals("赴省公司开会", text(shown, R.id.et_reason));
        assertEquals("CC002", text(shown, R.id.tv_costcenter));
        // A form opened from the list is read-only: its fields are filled from the server and its
        // apply button is gone.
        assertEquals(View.GONE, shown.findViewById(R.id.bt_apply).getVisibility());
    }

    @Test
    public void aFormMissingAFieldIsRefusedWithItsMessage() throws Exception {
        CarApplyFormActivity form = newForm(signIn("zhangwei", "123456"), 0, CarApplyFormActivity.class);
        // These checks run on the device, so the toast is read right after the tap without
        // waiting. They run in order: reason, then all four date and time fields, then their
        // order.
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("请填写事由", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_reason)).setText("接送客户");
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("请输入完整起讫日期时间", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.tv_startTimeymd)).setText("2030/01/02");
        ((TextView) form.findViewById(R.id.tv_startTimehm)).setText("09:00");
        ((TextView) form.findViewById(R.id.tv_endTimeymd)).setText("2030/01/01");
        ((TextView) form.findViewById(R.id.tv_endTimehm)).setText("17:00");
        // Start 2030/01/02 09:00 is a day after end 2030/01/01 17:00, so the order check refuses
        // it. The texts are set directly, bypassing the pickers.
        tap(form.findViewById(R.id.bt_apply));
        assertEquals("开始时间大于结束时间，请重新挑选起讫时间", ShadowToast.getTextOfLatestToast());
        // No refusal sent a create request.
        assertNull(server.lastParams("/notes/notescreateGWPC"));
    }

    @Test
    public void managerFilesWithoutFlowOthersNeedAFlowEndingWithTheManager() throws Exception {
        CarApplyFormActivity form = newForm(signIn("zhangwei", "123456"), 0, CarApplyFormActivity.class);
        fill(form, "接送客户");
        tap(form.findViewById(R.id.bt_apply));
        // This refusal waits, unlike the field checks, so the form only knows after a reply
        // whether the user is a manager.
        idleUntil(() -> "请选择签核流程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请选择签核流程", ShadowToast.getTextOfLatestToast());
        signFlow(form, "王芳");
        tap(form.findViewById(R.id.bt_apply));
        // The message ends with the name of the user's unit manager, which the flow's last entry
        // must match; a flow holding only another person is refused.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" 李强"));
        assertEquals("签核流程最后一位须为单位主管: 李强", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastParams("/notes/notescreateGWPC"));

        CarApplyFormActivity managerForm = newForm(signIn("liqiang", "123456"), 0, CarApplyFormActivity.class);
        fill(managerForm, "接送客户");
        submit(managerForm);
        // A manager files without a flow. The request goes to `notescreatedwzg` with the manager
        // alone as `deptflow`, and never to the `GWPC` endpoint.
        assertEquals("李强", server.lastParams("/notes/notescreatedwzg").get("deptflow"));
        assertNull(server.lastParams("/notes/notescreateGWPC"));
    }
}
