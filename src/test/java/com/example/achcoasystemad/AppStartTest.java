/*
 * Checks start-up and session handling against the per-test server. A good sign-in fills the
 * shared `F` fields and shows twenty labelled grid entries, a wrong password leaves the sign-in
 * screen in place, and a second sign-in elsewhere makes the next request lead back to sign-in. One
 * test calls `ToastUtil` from a thread without a looper. The grid test also prints the labels and
 * draws the home window into a PNG, which needs the native graphics mode set on the class.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.Activity.BBS.MeetingActivity;
import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: signing in on the launcher opens the home work grid. Run alone (README) it prints the
 * grid's labels and saves a picture of it to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void signInOpensTheWorkGridWithItsTwentyEntries() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        // Sign-in copies the user's name and employee number from the server reply into these
        // static fields.
        assertEquals("张伟", F.usernname);
        assertEquals("10001", F.empno);
        assertEquals("工作", ((TextView) home.findViewById(R.id.toolbarTitle)).getText().toString());

        List<String> labels = new ArrayList<>();
        // The four grids are read in order, so the expected list runs from grid 1 to grid 4.
        for (int id : new int[]{R.id.recyclerView1, R.id.recyclerView2, R.id.recyclerView3, R.id.recyclerView4}) {
            RecyclerView grid = home.findViewById(id);
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                // `findViewHolderForAdapterPosition` gives null for a cell that is not laid out,
                // so every cell must fit on the screen or this throws.
                String label = ((TextView) grid.findViewHolderForAdapterPosition(i).itemView
                        .findViewById(R.id.form_title)).getText().toString();
                // Cells with an empty title are skipped, so the twenty labels count only named
                // entries.
                if (!label.isEmpty()) {
                    labels.add(label);
                }
            }
        }
        System.out.println("Home work grid of " + F.usernname + ": " + labels);
        assertEquals(Arrays.asList("招标公告", "公司公告", "会议管理", "薪资查询", "考勤查询", "员工培训", "取样",
                "HR日程", "加班申请", "出勤申请", "请假", "公务外出", "出差延期", "个人档案", "通讯录",
                "公务派车", "订票申请", "规章制度", "问卷调查", "电气安全"), labels);

        View root = home.getWindow().getDecorView().getRootView();
        // The bitmap takes the root view's laid-out size; a zero width or height would make
        // `createBitmap` throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The path is relative to the working directory the tests run in.
        File out = new File("target/home.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }

    @Test
    public void aWrongPasswordStaysOnTheSignInScreenWithTheServersMessage() throws Exception {
        // Built directly rather than through `signIn`, which would wait for the screen to finish.
        LoginPageActivity login = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        tap(login.findViewById(R.id.bt_login));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A failed sign-in starts no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aToastAskedForOnAThreadWithoutALooperIsShownAndTheThreadGoesOn() throws Exception {
        // Clears the cached toast in `ToastUtil`'s static field, so a toast left by an earlier
        // test is not reused.
        Field shared = ToastUtil.class.getDeclaredField("mToast");
        shared.setAccessible(true);
        shared.set(null, null);
        // A plain `Thread` has no `Looper`, which is the case under test.
        Thread worker = new Thread(() -> ToastUtil.show(RuntimeEnvironment.getApplication(), "已保存"));
        worker.start();
        worker.join(5000);
        // The worker must end within 5 s, so `show` neither blocked nor waited on the main thread.
        assertFalse(worker.isAlive());
        // The toast only appears once the main looper runs what the worker posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStaleTokenLeadsBackToSignIn() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        // the same account signs in on another device: this one's token goes stale
        HttpURLConnection other = (HttpURLConnection) new URL(server.url()
                + "/main/NotesLogin?username=zhangwei&password=123456").openConnection();
        // A second sign-in by plain HTTP POST gives the account a new token, so the token this app
        // holds goes stale.
        other.setRequestMethod("POST");
        assertEquals(200, other.getResponseCode());

        // The meeting screen's first request is the first one sent with the stale token.
        MeetingActivity meeting = open(home, 1, 2, MeetingActivity.class);
        idleUntil(() -> "账号在其他设备登录，请重新登录！".equals(latestDialogMessage()));
        assertEquals("账号在其他设备登录，请重新登录！", latestDialogMessage());
        // The dialog's positive button takes the user back to the sign-in screen.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        next(meeting, LoginPageActivity.class);
    }
}
