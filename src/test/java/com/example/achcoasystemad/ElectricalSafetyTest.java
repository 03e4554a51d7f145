/*
 * Drives the electrical-safety screens (grid 4, entry 0) as their duty person. The list is a
 * `ViewPager` with a 切电单 tab and a 送电单 tab, and tapping a row opens the read screen. A scanned row
 * code opens the edit screen, where a description, a photo upload and two picked people operate
 * one row. The read screen then sends the whole form once every row is done. The picker and
 * scanner screens are built by the test, and their results are passed back by hand. `openList`,
 * `pick` and `operate` chain these steps, and the `home` field holds one signed-in session.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.Common.ShowImageActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetyActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetyFormEditActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetyFormReadActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetySignActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetySignJHActivity;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.View.XListView;
import com.google.zxing.activity.CaptureActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 电气安全 (home grid 4, entry 0), signed in as 张伟, the duty person of the seed forms: the
 * 切电单 QD20240601001 (two rows to operate), the 送电单 SD20240602001 (one of three rows operated,
 * with a photo) and SD20240602002 (both rows operated).
 */
public class ElectricalSafetyTest extends AppTestBase {
    /**
     * Set by the first `openList` call and reused afterwards. JUnit makes a new instance for each
     * test, so each test signs in once.
     */
    private HomeActivity home;

    @Test
    public void listsTheDutyPersonsFormsByKindAndOpensOne() throws Exception {
        ElectricalSafetyActivity es = openList(0);
        // Only forms whose duty person is the signed-in user are listed.
        assertEquals(List.of("QD20240601001"), forms(es)); // 赵敏's 切电单 is not listed
        ElectricalSafetyFormReadActivity read = openForm(es, "QD20240601001");
        assertEquals("QD20240601001", text(read, R.id.toolbarTitle));
        assertEquals("切电单", text(read, R.id.tv_tableName));
        assertEquals("示例水务公司", text(read, R.id.tv_tableCompany));
        assertEquals("一期供水系统", text(read, R.id.tv_system));
        assertEquals("1#配电室", text(read, R.id.tv_pdsname));
        RecyclerView rv = read.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("2#出线柜", text(row(rv, 1), R.id.tv_sbname));
        // A missing remark shows as an empty string.
        assertEquals("", text(row(rv, 1), R.id.tv_beizhu)); // the last row has no remark

        ((ViewPager) es.findViewById(R.id.mViewPager)).setCurrentItem(1);
        assertEquals(List.of("SD20240602001", "SD20240602002"), forms(es));
    }

    @Test
    public void aRowsPhotoOpensFullScreenAndAPowerRestoreRowCallsItsContact() throws Exception {
        ElectricalSafetyFormReadActivity read = openForm(openList(1), "SD20240602001");
        RecyclerView rv = read.findViewById(R.id.rv);
        View row = row(rv, 0);
        assertEquals("已送电，运行正常", text(row, R.id.tv_description));
        tap(row.findViewById(R.id.image));
        next(read, ShowImageActivity.class);
        // The image screen gets its path through `F.showfilepath`, built from the server URL and
        // the row's file, and its kind through `F.phototype`.
        assertEquals(server.url() + "/files/qsd-seed.jpg", F.showfilepath);
        assertEquals("2", F.phototype);

        // On a 送电单 row the call icon is visible; a 切电单 row keeps it `INVISIBLE`.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_call).getVisibility());
        tap(row.findViewById(R.id.iv_call));
        // The dialog button's label is "呼叫：" plus the contact's number; tapping it starts a dial
        // intent, not a call.
        tap(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫：13900000001"));
        Intent dial = shadowOf(read).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    /** The whole job: each row operated on its own screen, then the form sent on. */
    @Test
    public void eachRowIsOperatedByItsQrCodeThenTheFormGoesToReviewerAndGuardian() throws Exception {
        ElectricalSafetyActivity es = openList(0);
        // Each of the form's two rows is operated by its own code, and each sends its own operate
        // request.
        operate(es, "QR-SB-101", "已断开1#进线柜", "设备1#进线柜操作已提交");
        operate(es, "QR-SB-102", "已断开2#出线柜", "设备2#出线柜操作已提交");
        // Closing the list and opening a fresh one makes the read screen load the updated rows.
        tap(es.findViewById(R.id.bt_back));

        ElectricalSafetyFormReadActivity read = openForm(openList(0), "QD20240601001");
        RecyclerView rv = read.findViewById(R.id.rv);
        assertEquals("已断开1#进线柜", text(row(rv, 0), R.id.tv_description));
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.iv_call).getVisibility());
        // The sign row appears because both rows are now operated.
        assertEquals(View.VISIBLE, read.findViewById(R.id.ll_sign).getVisibility());
        // guardian first, then reviewer: both stay
        pick(read, R.id.iv_jhsignflow, ElectricalSafetySignJHActivity.class, "王芳");
        pick(read, R.id.iv_signflow, ElectricalSafetySignActivity.class, "李强");
        assertEquals("王芳", text(read, R.id.tv_jhsignflow));
        assertEquals("李强", text(read, R.id.tv_signflow));
        tap(read.findViewById(R.id.bt_apply));
        idleUntil(() -> latestDialogMessage() != null);
        assertEquals("单据QD20240601001已提交，监护人王芳，待李强复核", latestDialogMessage());
        // A 切电单 is sent with `key` "1"; a 送电单 uses "2".
        assertEquals("1", server.lastParams("/notesqsd/notesQSDSDWZG3").get("key"));
        // The photo upload returned a file URL under the server's `/files/`, and the operate
        // request sends it as `mage`.
        assertTrue(server.lastParams("/notesqsd/notesOperateQSD4").get("mage").startsWith(server.url() + "/files/"));
    }

    @Test
    public void signRowsStayHiddenUntilEveryRowIsOperated() throws Exception {
        ElectricalSafetyActivity es = openList(1);
        ElectricalSafetyFormReadActivity partly = openForm(es, "SD20240602001");
        // With one of three rows operated, the reviewer row, guardian row, divider and apply
        // button all stay hidden.
        for (int id : new int[]{R.id.ll_sign, R.id.ll_jhsign, R.id.di_sign, R.id.bt_apply}) {
            assertEquals(View.GONE, partly.findViewById(id).getVisibility());
        }
        ElectricalSafetyFormReadActivity done = openForm(es, "SD20240602002");
        for (int id : new int[]{R.id.ll_sign, R.id.ll_jhsign, R.id.di_sign, R.id.bt_apply}) {
            assertEquals(View.VISIBLE, done.findViewById(id).getVisibility());
        }
    }

    /** A 送电单 goes with key 2 once a reviewer and a guardian other than oneself are chosen. */
    @Test
    public void applyNeedsAReviewerAndAGuardianOtherThanOneself() throws Exception {
        ElectricalSafetyFormReadActivity read = openForm(openList(1), "SD20240602002");
        pick(read, R.id.iv_jhsignflow, ElectricalSafetySignJHActivity.class, "王芳");
        // Both checks run on the device, so each toast is read right after the tap. The reviewer
        // is checked first, then the guardian against the signed-in user.
        tap(read.findViewById(R.id.bt_apply));
        assertEquals("请挑选复核人员", ShadowToast.getTextOfLatestToast());
        pick(read, R.id.iv_signflow, ElectricalSafetySignActivity.class, "李强");
        pick(read, R.id.iv_jhsignflow, ElectricalSafetySignJHActivity.class, "张伟");
        tap(read.findViewById(R.id.bt_apply));
        assertEquals("监护人不能为自己", ShadowToast.getTextOfLatestToast());
        // Neither refusal sent a submit request.
        assertNull(server.lastParams("/notesqsd/notesQSDSDWZG3"));

        // Picking again replaces the earlier guardian.
        pick(read, R.id.iv_jhsignflow, ElectricalSafetySignJHActivity.class, "刘洋");
        tap(read.findViewById(R.id.bt_apply));
        idleUntil(() -> latestDialogMessage() != null);
        assertEquals("单据SD20240602002已提交，监护人刘洋，待李强复核", latestDialogMessage());
        assertEquals("2", server.lastParams("/notesqsd/notesQSDSDWZG3").get("key"));
    }

    @Test
    public void aCodeOfNoWaitingRowOrOfAnOperatedRowIsRefusedWithTheServersMessage() throws Exception {
        ElectricalSafetyActivity es = openList(1);
        // This code belongs to a row that is already operated; the server refuses it, and the app
        // shows the server's message in a dialog.
        scanCode(es, "QR-SB-201");
        idleUntil(() -> latestDialogMessage() != null);
        assertEquals("设备1#变压器已操作", latestDialogMessage());
        // A code is looked up only among the shown tab's waiting rows, so the 切电单 row's code is
        // not found here.
        scanCode(es, "QR-SB-101"); // a 切电单's row, scanned on the 送电单 tab
        idleUntil(() -> "未找到此二维码对应的待操作设备".equals(latestDialogMessage()));
        // Neither refusal opened the edit screen.
        assertNull(shadowOf(es).getNextStartedActivity());
    }

    @Test
    public void operatingAfterSigningInElsewhereLeadsBackToSignIn() throws Exception {
        ElectricalSafetyActivity es = openList(0);
        // The edit screen is opened while the token is still valid; the second sign-in makes only
        // its submit see the stale token.
        ElectricalSafetyFormEditActivity edit = scan(es, "QR-SB-101");
        HttpURLConnection other = (HttpURLConnection) new URL(server.url()
                + "/main/NotesLogin?username=zhangwei&password=123456").openConnection();
        other.setRequestMethod("POST");
        assertEquals(200, other.getResponseCode());

        ((EditText) edit.findViewById(R.id.et_description)).setText("已断开");
        pick(edit, R.id.iv_signflow, ElectricalSafetySignActivity.class, "李强");
        pick(edit, R.id.iv_jhsignflow, ElectricalSafetySignJHActivity.class, "王芳");
        tap(edit.findViewById(R.id.bt_apply));
        idleUntil(() -> latestDialogMessage() != null);
        assertEquals("账号在其他设备登录，请重新登录！", latestDialogMessage());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        next(edit, LoginPageActivity.class);
    }

    // ---- steps a user takes

    /** Signs in as 张伟 (first time) and opens 电气安全 on tab 0 切电单 or 1 送电单. */
    private ElectricalSafetyActivity openList(int tab) throws Exception {
        if (home == null) {
            home = signIn("zhangwei", "123456");
        }
        // The tab is set after the screen opens, and the main looper is idled so the chosen page's
        // fragment view exists before `list` reads it.
        ElectricalSafetyActivity es = open(home, 4, 0, ElectricalSafetyActivity.class);
        ((ViewPager) es.findViewById(R.id.mViewPager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return es;
    }

    private static XListView list(ElectricalSafetyActivity es) throws Exception {
        ViewPager pager = es.findViewById(R.id.mViewPager);
        // Takes the current page's fragment from the pager's adapter and looks up its list.
        XListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.tv_selview);
        // The count includes the header and footer, so more than 2 means at least one form has
        // arrived.
        idleUntil(() -> list.getCount() > 2); // beyond header and footer
        return list;
    }

    /** The form numbers the shown tab lists. */
    private static List<String> forms(ElectricalSafetyActivity es) throws Exception {
        XListView list = list(es);
        List<String> out = new ArrayList<>();
        // Index 0 is the header and the last index the footer; for a count of 4 this reads rows 1
        // and 2.
        for (int i = 1; i < list.getCount() - 1; i++) {
            out.add(text(list.getAdapter().getView(i, null, list), R.id.rl2_tvright));
        }
        return out;
    }

    private static ElectricalSafetyFormReadActivity openForm(ElectricalSafetyActivity es, String frmno) throws Exception {
        XListView list = list(es);
        for (int i = 1; i < list.getCount() - 1; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (frmno.equals(text(row, R.id.rl2_tvright))) {
                // Position and id are both the row's index in the adapter, header included.
                list.performItemClick(row, i, i);
                ElectricalSafetyFormReadActivity read = next(es, ElectricalSafetyFormReadActivity.class);
                // The company field is filled by the form's reply, so an empty field means the
                // read screen is still loading.
                idleUntil(() -> !text(read, R.id.tv_tableCompany).isEmpty());
                return read;
            }
        }
        // Failing here names the missing form number instead of leaving a null screen.
        throw new AssertionError(frmno + " not listed");
    }

    /** 扫码, the code typed into the scanner stand-in. */
    private static void scanCode(ElectricalSafetyActivity es, String code) {
        // Granting the camera permission lets the scan button start the scanner rather than ask
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(es.findViewById(R.id.toolbarRightFrame));
        Intent request = startedForResult(es);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        // In the scanner's content view, the first child holds the code box at index 0 and the
        // confirm control at index 1.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
        // The scanner's result code and intent go back to the list, which looks up the code with
        // the server.
        shadowOf(es).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private static ElectricalSafetyFormEditActivity scan(ElectricalSafetyActivity es, String code) throws Exception {
        scanCode(es, code);
        // `peek` leaves the started intent in place, so `next` can still take it and check its
        // class.
        idleUntil(() -> shadowOf(es).peekNextStartedActivity() != null);
        return next(es, ElectricalSafetyFormEditActivity.class);
    }

    /** Scans the row's code, describes it, takes and uploads a photo, picks 李强 / 王芳, submits. */
    private void operate(ElectricalSafetyActivity es, String code, String description, String reply) throws Exception {
        ElectricalSafetyFormEditActivity edit = scan(es, code);
        ((EditText) edit.findViewById(R.id.et_description)).setText(description);
        // The counter shows length over 30; "已断开1#进线柜" is 8 characters, so it reads "8/30".
        assertEquals(description.length() + "/30", text(edit, R.id.id_editor_detail_font_count));
        tap(edit.findViewById(R.id.iv_take));
        Intent camera = startedForResult(edit);
        // The photo button starts the camera through `ACTION_IMAGE_CAPTURE`.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera's stand-in: a plain picture
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        // Clearing old toasts lets the wait below stop at the upload's own toast, not at an
        // earlier one.
        ShadowToast.reset();
        tap(edit.findViewById(R.id.bt_upload));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        pick(edit, R.id.iv_signflow, ElectricalSafetySignActivity.class, "李强");
        pick(edit, R.id.iv_jhsignflow, ElectricalSafetySignJHActivity.class, "王芳");
        tap(edit.findViewById(R.id.bt_apply));
        idleUntil(() -> reply.equals(latestDialogMessage()));
        assertEquals(reply, latestDialogMessage());
        // Tapping the reply dialog's negative button closes the edit screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(edit.isFinishing());
    }

    /** Taps the picker icon, then the name in the picker screen, and hands its result back. */
    private static void pick(Activity from, int icon, Class<? extends Activity> picker, String name) {
        // The icon starts the picker for a result, and its class is checked before the picker is
        // built from that intent.
        tap(from.findViewById(icon));
        Intent request = startedForResult(from);
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(picker, request).setup().get();
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            if (name.equals(text(v, R.id.tvName))) {
                // Clicking the row sets the picker's result, which is then passed back to the
                // calling screen.
                v.performClick();
                shadowOf(from).receiveResult(request, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
                return;
            }
        }
        // Reached only if no row shows the name.
        fail(name + " not offered");
    }

    /** The screen the activity started for a result (taken off both of Robolectric's lists). */
    private static Intent startedForResult(Activity from) {
        // The first call consumes the matching entry in the plain started list, so a later `next`
        // or `getNextStartedActivity` does not return this intent again.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first and idling gets the row laid out; without it,
        // `findViewHolderForAdapterPosition` can return null for an off-screen position.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View button(View root, String label) {
        // Only a `Button` matches, so a dialog message with the same text is passed over; the
        // search is depth-first and returns the first match.
        if (root instanceof Button && label.equals(((Button) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
