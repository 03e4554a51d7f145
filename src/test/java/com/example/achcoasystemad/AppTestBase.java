package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.SharedPfUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import notesapi.NotesServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs each test against a fresh NotesAPI stand-in on 127.0.0.1, which the app reaches through the
 * server-address setting, the way a user's install is pointed at its server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected NotesServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port; server.url() carries the port actually bound. A new server
        // for each test means no state is shared between tests.
        server = NotesServer.start(0);
        // The address must be stored before any screen is built, because the app reads its server
        // from this setting.
        SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo)
                .putString(RuntimeEnvironment.getApplication(), LoginPageActivity.SERVER_ADDRESS, server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley answers from its own threads), at most ~10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 × 50 ms ≈ 10 s. A timeout does not fail the test, so callers assert the
        // condition afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs whatever the last reply posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view after a pause, so the screens' double-tap guards let it through. */
    public static void tap(View view) {
        // Advancing the looper clock by 1 s lets double-tap guards see a gap, even for
        // back-to-back taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the launcher screen as a user would and returns the home screen it opens. */
    protected HomeActivity signIn(String account, String password) throws Exception {
        LoginPageActivity login = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.bt_login));
        // A failed sign-in never finishes the screen. After about 10 s, next then fails because no
        // screen was started.
        idleUntil(login::isFinishing);
        return next(login, HomeActivity.class);
    }

    /** Builds the screen that the given one started last, after checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This takes the intent off Robolectric's list, so asking twice for the same start finds
        // nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the started intent hands its extras to the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps entry `position` of home grid `grid` (1-4) and returns the screen it opens. */
    protected static <T extends Activity> T open(HomeActivity home, int grid, int position, Class<T> cls) {
        // grid is 1-based: 0 or 5 throws. The cell at position must be laid out.
        int[] ids = {R.id.recyclerView1, R.id.recyclerView2, R.id.recyclerView3, R.id.recyclerView4};
        RecyclerView rv = home.findViewById(ids[grid - 1]);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(home, cls);
    }

    /** The text of the latest dialog's message (androidx or framework AlertDialog); none while "数据加载中" spins. */
    protected static String latestDialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A ProgressDialog is skipped so that its loading text is never taken for a reply. With no
        // dialog, the result is null.
        TextView msg = d == null || d instanceof ProgressDialog ? null : d.findViewById(android.R.id.message);
        return msg == null ? null : msg.getText().toString();
    }
}
