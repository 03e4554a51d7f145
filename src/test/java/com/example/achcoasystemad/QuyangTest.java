/*
 * Drives the app's water-sampling screens under Robolectric, from sign-in through the sampling
 * home and its lookup screen to the three step forms, and checks both what each screen shows and
 * the parameters that reach the test server. A form is found either by a scan, which sends the
 * code as frmnob, or by a typed batch number, which goes to a separate pcno endpoint; the form
 * screen that opens carries code "1" or "2" to show which way was used. The private helpers act as
 * a user would: they tap controls, grant each permission the screen asks for, feed scanner and
 * camera results back, and wait for the dialog or toast that ends a submit. Server answers arrive
 * asynchronously, so every wait polls with idleUntil instead of idling the looper once. The
 * record-confirm-receive test must run its steps in order, because each form shows what the step
 * before it wrote on the server.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.Quyang.QuyangActivity;
import com.example.achcoasystemad.Activity.Quyang.QuyangFormActivity;
import com.example.achcoasystemad.Activity.Quyang.QuyangjieshouFormActivity;
import com.example.achcoasystemad.Activity.Quyang.QuyangjiluFormActivity;
import com.example.achcoasystemad.Activity.Quyang.QuyangquerenFormActivity;
import com.google.zxing.activity.CaptureActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Water sampling (取样): find a sample form by scan or batch number, then record, confirm and receive it. */
public class QuyangTest extends AppTestBase {

    @Test
    public void eachStepOpensTheLookupWithItsKeyAndBackReturnsToTheWorkGrid() throws Exception {
        QuyangActivity quyang = open(signIn("zhangwei", "123456"), 1, 6, QuyangActivity.class);
        int[] steps = {R.id.quyangjilu, R.id.yangpinqueren, R.id.yangpinjieshou};
        String[] titles = {"取样", "样品确认", "样品接收"};
        for (int i = 0; i < steps.length; i++) {
            tap(quyang.findViewById(steps[i]));
            QuyangFormActivity lookup = next(quyang, QuyangFormActivity.class);
            // The key extra is the step's 1-based position in steps, so quyangjilu gives "1" and
            // yangpinjieshou "3"; the lookup test below sees the same key sent with a batch-number
            // search.
            assertEquals(String.valueOf(i + 1), lookup.getIntent().getStringExtra("key"));
            assertEquals(titles[i], text(lookup, R.id.toolbarTitle));
        }
        tap(quyang.findViewById(R.id.bt_back));
        assertTrue(quyang.isFinishing());
        Intent back = shadowOf(quyang).peekNextStartedActivity();
        assertEquals("WorkFragment", back.getStringExtra(HomeActivity.NAVIGATE_TO_FRAGMENT));
        // Only these two bits are compared, so other flags on the intent do not matter: getFlags()
        // & flags equals flags only when both are set.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);
        // The shown grid shows that the extra really brought the home screen back to its work
        // fragment.
        assertTrue(next(quyang, HomeActivity.class).findViewById(R.id.recyclerView1).isShown());
    }

    @Test
    public void aSampleFormIsFoundByScanningAndAnotherByItsBatchNumber() throws Exception {
        QuyangFormActivity lookup = lookup(signIn("zhangwei", "123456"), R.id.quyangjilu);
        List<String> asked = scan(lookup, lookup.findViewById(R.id.toolbarRightFrame), "QY20250301001");
        // The toolbar scan asks for CAMERA and then READ_EXTERNAL_STORAGE, each once, before the
        // scanner starts; the list keeps that order.
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), asked);
        QuyangjiluFormActivity byScan = opened(lookup, QuyangjiluFormActivity.class);
        // A scanned code is sent as frmnob to checkQYJLForDutyMan, while a typed batch number goes
        // to the pcno endpoint with the step key.
        assertEquals("QY20250301001", server.lastParams("/notesdyrlqy/checkQYJLForDutyMan").get("frmnob"));
        assertEquals("1", byScan.getIntent().getStringExtra("code"));
        assertEquals("QY20250301001", byScan.getIntent().getStringExtra("frmnob"));
        assertEquals("一号泵房水箱出水口", text(byScan, R.id.tv_samplinglocation));

        ((EditText) lookup.findViewById(R.id.tv_pcno)).setText("PC20250301-02");
        tap(lookup.findViewById(R.id.bt_apply));
        QuyangjiluFormActivity byBatch = opened(lookup, QuyangjiluFormActivity.class);
        assertEquals("1", server.lastParams("/notesdyrlqy/checkQYJLForDutyManpcno").get("key"));
        assertEquals("2", byBatch.getIntent().getStringExtra("code"));
        assertEquals("PC20250301-02", byBatch.getIntent().getStringExtra("pcno"));
        assertEquals("二号泵房水箱出水口", text(byBatch, R.id.tv_samplinglocation));
        assertEquals("浊度、余氯", text(byBatch, R.id.tv_itemname));
        assertEquals("2025/03/01", text(byBatch, R.id.tv_samplingdate));
        assertEquals("张伟", text(byBatch, R.id.tv_samplingoperator));
        assertEquals("王芳", text(byBatch, R.id.tv_accompanyflow));
    }

    /** Jobs 3-5 on one form, in order: each step's screen shows what the earlier step entered. */
    @Test
    public void aSampleFormIsRecordedConfirmedAndReceived() throws Exception {
        // The sampling home is opened once and serves all three lookups below.
        QuyangActivity quyang = open(signIn("zhangwei", "123456"), 1, 6, QuyangActivity.class);

        // 取样记录: the plastic-bag id, typed with its counter, then scanned
        QuyangjiluFormActivity jilu = byBatch(lookup(quyang, R.id.quyangjilu), "PC20250301-01", QuyangjiluFormActivity.class);
        assertEquals("浊度、余氯、菌落总数", text(jilu, R.id.tv_itemname));
        // With no bag id, submit is refused with a toast and the form stays open.
        submitRefused(jilu, "请扫码或者填写封袋编号");
        EditText bag = jilu.findViewById(R.id.et_plasticbinderid);
        bag.setText("FD-0301");
        // "FD-0301" has 7 characters against a 30-character limit, so the counter reads 7/30.
        assertEquals("7/30", text(jilu, R.id.id_editor_detail_font_count));
        // The scanned code replaces the typed text in the bag field.
        scan(jilu, jilu.findViewById(R.id.iv_saoma), "FD20250301001");
        assertEquals("FD20250301001", bag.getText().toString());
        submit(jilu, "取样记录已提交");
        // This form was opened by batch number, so it submits to the pcno endpoint; queren below
        // is opened by scan and submits to notesOperate with frmnob.
        Map<String, String> sent = server.lastParams("/notesdyrlqy/notesOperatepcno");
        assertEquals("PC20250301-01", sent.get("pcno"));
        assertEquals("1", sent.get("key"));
        assertEquals("FD20250301001", sent.get("plasticbinderid"));

        // 样品确认: shows the bag id; a photo is taken, uploaded and submitted
        QuyangFormActivity lookup = lookup(quyang, R.id.yangpinqueren);
        // The scanned form number belongs to the form batch PC20250301-01 found above, which is
        // why the bag id just submitted shows here.
        scan(lookup, lookup.findViewById(R.id.toolbarRightFrame), "QY20250301001");
        QuyangquerenFormActivity queren = opened(lookup, QuyangquerenFormActivity.class);
        assertEquals("FD20250301001", text(queren, R.id.tv_plasticbinderid));
        assertEquals("一号泵房水箱出水口", text(queren, R.id.tv_samplinglocation));
        submitRefused(queren, "请先拍照并上传样品照片");
        takeAndUpload(queren, R.id.image);
        submit(queren, "样品确认已提交");
        sent = server.lastParams("/notesdyrlqy/notesOperate");
        assertEquals("QY20250301001", sent.get("frmnob"));
        assertEquals("2", sent.get("key"));
        // The uploaded photo's address is sent under "mage"; served() fetches it and checks that
        // the server returns it as a JPEG.
        String photo = sent.get("mage");
        assertTrue(served(photo) > 0);

        // 样品接收: shows the bag id and the confirmation photo; seal intact, check bag scanned, photo
        QuyangjieshouFormActivity jieshou = byBatch(lookup(quyang, R.id.yangpinjieshou), "PC20250301-01", QuyangjieshouFormActivity.class);
        assertEquals("FD20250301001", text(jieshou, R.id.tv_plasticbinderid));
        // The confirmation photo's address reaches the receive screen as the "mage" extra; the
        // image loads asynchronously, hence the wait.
        assertEquals(photo, jieshou.getIntent().getStringExtra("mage"));
        ImageView confirmed = jieshou.findViewById(R.id.image);
        idleUntil(() -> confirmed.getDrawable() != null);
        assertNotNull(confirmed.getDrawable());
        // The reason row stays hidden while the seal is not marked broken, so "是" is sent below.
        assertEquals(View.GONE, jieshou.findViewById(R.id.rl_reason).getVisibility());
        scan(jieshou, jieshou.findViewById(R.id.iv_saoma), "JC20250301001");
        takeAndUpload(jieshou, R.id.image1);
        submit(jieshou, "样品接收已提交");
        sent = server.lastParams("/notesdyrlqy/notesOperatepcno");
        assertEquals("3", sent.get("key"));
        assertEquals("是", sent.get("seal"));
        assertEquals("JC20250301001", sent.get("jcplasticbinderid"));
        assertTrue(served(sent.get("mage1")) > 0);
        // After record, confirm and receive the server holds the form at step "4".
        assertEquals("4", server.forms.find("QY20250301001").get("step"));
    }

    @Test
    public void withoutAScanOrABatchNumberNothingIsLookedUp() throws Exception {
        QuyangFormActivity lookup = lookup(signIn("zhangwei", "123456"), R.id.quyangjilu);
        tap(lookup.findViewById(R.id.bt_apply));
        assertEquals("请扫码或者填写批次编号", ShadowToast.getTextOfLatestToast());
        // Neither lookup endpoint was called and no screen was started.
        assertNull(server.lastParams("/notesdyrlqy/checkQYJLForDutyManpcno"));
        assertNull(server.lastParams("/notesdyrlqy/checkQYJLForDutyMan"));
        assertNull(shadowOf(lookup).getNextStartedActivity());
    }

    @Test
    public void aLookupTheServerRefusesShowsItsMsg() throws Exception {
        QuyangFormActivity lookup = lookup(signIn("zhangwei", "123456"), R.id.quyangjilu);
        // Each case is a batch number and the message the server's refusal shows in a dialog.
        String[][] cases = {
                {"PC20990101-01", "未找到批次编号为PC20990101-01的取样单"},
                {"PC20250227-04", "您不是此取样单的责任人"},
                {"PC20250228-03", "此取样单当前环节为：样品接收"},
        };
        for (String[] c : cases) {
            ((EditText) lookup.findViewById(R.id.tv_pcno)).setText(c[0]);
            tap(lookup.findViewById(R.id.bt_apply));
            // Dialogs from earlier cases are still counted, so the wait is for the newest dialog
            // to carry this case's text.
            idleUntil(() -> c[1].equals(latestDialogMessage()));
            assertEquals(c[1], latestDialogMessage());
        }
        assertNull(shadowOf(lookup).getNextStartedActivity());
    }

    /** The lookup screen is closed (left or turned) before its answer comes: the answer opens nothing. */
    @Test
    public void aLookupAnsweredAfterItsScreenClosedOpensNothing() throws Exception {
        QuyangActivity quyang = open(signIn("zhangwei", "123456"), 1, 6, QuyangActivity.class);
        tap(quyang.findViewById(R.id.quyangjilu));
        // Built through a controller so the test can close the screen itself while its lookup is
        // in flight.
        ActivityController<QuyangFormActivity> lookup = Robolectric.buildActivity(QuyangFormActivity.class,
                shadowOf(quyang).getNextStartedActivity()).setup();
        ((EditText) lookup.get().findViewById(R.id.tv_pcno)).setText("PC20250301-02");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        lookup.get().findViewById(R.id.bt_apply).performClick();
        // The screen is destroyed after the request is sent and before its answer has been
        // handled.
        lookup.pause().stop().destroy();
        // Waiting ends once the server has seen the request; the sleep then gives the answer time
        // to come back, and idle runs whatever it posted to the main looper.
        idleUntil(() -> server.lastParams("/notesdyrlqy/checkQYJLForDutyManpcno") != null);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // A handler that still acted on the closed screen would start the form screen here.
        assertNull(shadowOf(lookup.get()).getNextStartedActivity());
    }

    @Test
    public void aBrokenSealIsReceivedOnlyWithItsReason() throws Exception {
        // The lookup test above shows PC20250228-03 already at reception, so it is opened here at
        // the reception step, by a different user.
        QuyangFormActivity lookup = lookup(signIn("wangfang", "123456"), R.id.yangpinjieshou);
        QuyangjieshouFormActivity jieshou = byBatch(lookup, "PC20250228-03", QuyangjieshouFormActivity.class);
        assertEquals("FD20250228003", text(jieshou, R.id.tv_plasticbinderid));
        tap(jieshou.findViewById(R.id.rb_no));
        assertEquals(View.VISIBLE, jieshou.findViewById(R.id.rl_reason).getVisibility());
        ((EditText) jieshou.findViewById(R.id.et_jcplasticbinderid)).setText("JC20250228003");
        // Once the seal is marked broken, a missing note blocks submit even though the check bag
        // id is filled.
        submitRefused(jieshou, "请填写封签异常说明");
        ((EditText) jieshou.findViewById(R.id.et_sealnnotes)).setText("封签有撕裂");
        // The note "封签有撕裂" has 5 characters, so the counter reads 5/30.
        assertEquals("5/30", text(jieshou, R.id.id_editor_detail_font_count));
        submit(jieshou, "样品接收已提交");
        Map<String, String> sent = server.lastParams("/notesdyrlqy/notesOperatepcno");
        assertEquals("否", sent.get("seal"));
        assertEquals("封签有撕裂", sent.get("sealnnotes"));
    }

    @Test
    public void aStaleSessionAtSubmitLeadsBackToSignIn() throws Exception {
        QuyangFormActivity lookup = lookup(signIn("zhangwei", "123456"), R.id.quyangjilu);
        QuyangjiluFormActivity jilu = byBatch(lookup, "PC20250301-02", QuyangjiluFormActivity.class);
        // Signing the same user in again over a separate connection leaves the app's session
        // stale, so the submit below is answered with the signed-in-elsewhere dialog.
        HttpURLConnection other = (HttpURLConnection) new URL(server.url()
                + "/main/NotesLogin?username=zhangwei&password=123456").openConnection();
        other.setRequestMethod("POST");
        assertEquals(200, other.getResponseCode());
        ((EditText) jilu.findViewById(R.id.et_plasticbinderid)).setText("FD20250301002");
        tap(jilu.findViewById(R.id.bt_apply));
        idleUntil(() -> "账号在其他设备登录，请重新登录！".equals(latestDialogMessage()));
        assertEquals("账号在其他设备登录，请重新登录！", latestDialogMessage());
        // The positive button of that dialog leads to the sign-in screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        next(jilu, LoginPageActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the sampling home from the grid, then the lookup of one step. */
    private static QuyangFormActivity lookup(HomeActivity home, int step) {
        // Opens the sampling home with the same open arguments the tests use, then the step's
        // lookup.
        return lookup(open(home, 1, 6, QuyangActivity.class), step);
    }

    private static QuyangFormActivity lookup(QuyangActivity quyang, int step) {
        tap(quyang.findViewById(step));
        return next(quyang, QuyangFormActivity.class);
    }

    /** The screen the lookup opens once the server has answered (the scanner started before it). */
    private static <T extends Activity> T opened(Activity lookup, Class<T> cls) throws InterruptedException {
        // Peek leaves the matching intent in place for next() to take.
        idleUntil(() -> {
            Intent started = shadowOf(lookup).peekNextStartedActivity();
            return started != null && started.getComponent() != null
                    && cls.getName().equals(started.getComponent().getClassName());
        });
        return next(lookup, cls);
    }

    private static <T extends Activity> T byBatch(QuyangFormActivity lookup, String pcno, Class<T> cls) throws InterruptedException {
        ((EditText) lookup.findViewById(R.id.tv_pcno)).setText(pcno);
        tap(lookup.findViewById(R.id.bt_apply));
        return opened(lookup, cls);
    }

    /**
     * Scans as a user would: taps the scan control, types the code into the scanner and hands its
     * answer back. Returns the permissions asked for on the way.
     */
    private static List<String> scan(Activity screen, View trigger, String code) {
        List<String> asked = new ArrayList<>();
        ShadowActivity.IntentForResult started = startedAfterPermissions(screen, trigger, asked);
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // The scanner's content holds a form whose first child takes the code and whose second
        // child confirms it; the test relies on that order.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        tap(form.getChildAt(1));
        // The scanner's result code and intent are handed to the screen that asked, as the system
        // would do on return.
        shadowOf(screen).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return asked;
    }

    /**
     * Taps the control; while the screen asks for a permission instead, grants it (into asked) and
     * taps again, as the user must. Returns the screen it then started for a result.
     */
    private static ShadowActivity.IntentForResult startedAfterPermissions(Activity screen, View trigger, List<String> asked) {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult started;
        // Each null from tapFor means the tap asked for a permission instead. For a toolbar scan:
        // the first tap asks for CAMERA, which is granted; the second asks for
        // READ_EXTERNAL_STORAGE; the third starts the scanner, so asked ends as [CAMERA,
        // READ_EXTERNAL_STORAGE].
        while ((started = tapFor(shadow, trigger)) == null) {
            // Only the first permission of each request is recorded and granted.
            String permission = shadow.getLastRequestedPermission().requestedPermissions[0];
            // A permission asked for again after it was granted fails here, instead of looping
            // forever.
            assertTrue("asked twice for " + permission, !asked.contains(permission));
            asked.add(permission);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        return started;
    }

    /** Taps, then what it started for a result, if anything but the permission dialog. */
    private static ShadowActivity.IntentForResult tapFor(ShadowActivity shadow, View trigger) {
        // Earlier for-result starts are drained so that the one read after the tap belongs to this
        // tap.
        while (shadow.getNextStartedActivityForResult() != null) {
            // screens started before (the list keeps every start)
        }
        tap(trigger);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Robolectric records a permission request as a for-result start with
        // ACTION_REQUEST_PERMISSIONS; that case, like a tap that starts nothing, gives null.
        return started == null || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction()) ? null : started;
    }

    /** Takes a photo (the camera app answers with a stand-in picture) and uploads it. */
    private static void takeAndUpload(Activity screen, int photoView) throws InterruptedException {
        // The permissions asked for are not checked here, so the list is thrown away.
        ShadowActivity.IntentForResult camera = startedAfterPermissions(screen, screen.findViewById(R.id.iv_take), new ArrayList<>());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The camera reply carries the bitmap under the "data" extra with RESULT_OK, so the screen
        // can show it before the upload.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertNotNull(((ImageView) screen.findViewById(photoView)).getDrawable());
        toastAfter(screen.findViewById(R.id.bt_upload), "上传成功");
    }

    /** The photo at that address, as the server serves it. */
    private static int served(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("image/jpeg", c.getContentType());
        // Returns the byte count so that the caller can assert the photo is not empty.
        return c.getInputStream().readAllBytes().length;
    }

    private static void submit(Activity step, String msg) throws InterruptedException {
        tap(step.findViewById(R.id.bt_apply));
        idleUntil(() -> msg.equals(latestDialogMessage()));
        assertEquals(msg, latestDialogMessage());
        // The negative button of the success dialog closes the step screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(step.isFinishing());
    }

    private static void submitRefused(Activity step, String msg) throws InterruptedException {
        toastAfter(step.findViewById(R.id.bt_apply), msg);
        assertTrue(!step.isFinishing());
    }

    /** Taps and waits for the reply's toast. */
    private static void toastAfter(View view, String msg) throws InterruptedException {
        // The count is taken before the tap, so a toast shown earlier with the same text cannot
        // end the wait.
        int shown = ShadowToast.shownToastCount();
        tap(view);
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
    }
}
