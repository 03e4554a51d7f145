/*
 * Signs in as one account and drives the home work grid, using the row and position numbers that
 * the inherited open helper takes. The first test walks a table of grid row, position, expected
 * activity class and expected toolbar title. For each entry it opens the screen, reads its title,
 * taps back and checks that the screen is finishing. The second test tears down and rebuilds the
 * view of the fragment tagged "WorkFragment". It then checks the item count of each of the four
 * grid lists, and opens one entry to show the rebuilt grid still starts its screen.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.Activity.Affairs.CarApplyActivity;
import com.example.achcoasystemad.Activity.Affairs.TicketApplyActivity;
import com.example.achcoasystemad.Activity.BBS.MeetingActivity;
import com.example.achcoasystemad.Activity.BBS.ZBbbsActivity;
import com.example.achcoasystemad.Activity.BBS.ZkroolsActivity;
import com.example.achcoasystemad.Activity.Base.ContactsActivity;
import com.example.achcoasystemad.Activity.Base.HomeActivity;
import com.example.achcoasystemad.Activity.Common.KaoqinActivity;
import com.example.achcoasystemad.Activity.Common.PeixunActivity;
import com.example.achcoasystemad.Activity.Common.QuestionnaireActivity;
import com.example.achcoasystemad.Activity.Common.SalaryActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRPersonalActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRScheduleActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaCQActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaJBActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandDelayActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetyActivity;
import com.example.achcoasystemad.Activity.Quyang.QuyangActivity;

import java.time.Duration;

import org.junit.Test;

/** Every entry of the home work grid opens its screen with its title, and back closes it. */
public class HomeGridTest extends AppTestBase {

    @Test
    public void everyMenuEntryOpensItsScreenAndBackReturns() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        // Each row is {grid row, position in that row, activity class the tap must start, toolbar
        // title}; rows here count from 1 and positions from 0. The first two entries both start
        // ZBbbsActivity, so only their titles tell them apart.
        Object[][] entries = {
                {1, 0, ZBbbsActivity.class, "招标公告"}, {1, 1, ZBbbsActivity.class, "公司公告"},
                {1, 2, MeetingActivity.class, "会议管理"}, {1, 3, SalaryActivity.class, "薪资查询"},
                {1, 4, KaoqinActivity.class, "考勤查询"}, {1, 5, PeixunActivity.class, "员工培训"},
                {1, 6, QuyangActivity.class, "取样"},
                {2, 0, HRScheduleActivity.class, "HR日程"}, {2, 1, HRpaJBActivity.class, "加班单"},
                {2, 2, HRpaCQActivity.class, "出勤单"}, {2, 3, HRAbsenceActivity.class, "请假"},
                {2, 4, HrErrandActivity.class, "公务外出"}, {2, 5, HrErrandDelayActivity.class, "出差延期单"},
                {2, 6, HRPersonalActivity.class, "个人档案"}, {2, 7, ContactsActivity.class, "通讯录"},
                {3, 0, CarApplyActivity.class, "公务派车"}, {3, 1, TicketApplyActivity.class, "订票申请"},
                {3, 2, ZkroolsActivity.class, "规章制度"}, {3, 3, QuestionnaireActivity.class, "问卷调查"},
                {4, 0, ElectricalSafetyActivity.class, "电气安全"},
        };
        for (Object[] e : entries) {
            // The suppression covers the unchecked cast of e[2] to Class<? extends Activity>; the
            // casts of e[0] and e[1] to Integer throw ClassCastException if a row is mistyped.
            @SuppressWarnings("unchecked")
            Activity screen = open(home, (Integer) e[0], (Integer) e[1], (Class<? extends Activity>) e[2]);
            // Every screen in the table is read through the same toolbarTitle and bt_back ids, so
            // a screen whose layout lacks them fails here with a cast or null error.
            String title = ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString();
            assertEquals(e[3], title);
            tap(screen.findViewById(R.id.bt_back));
            // isFinishing turns true once the back handler has called finish, before any looper
            // time passes, so no idling is needed between the tap and the check.
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aRebuiltGridShowsEachEntryOnce() throws Exception {
        HomeActivity home = signIn("zhangwei", "123456");
        Fragment work = home.getSupportFragmentManager().findFragmentByTag("WorkFragment");
        // Detach and attach run as two separate commitNow calls, so the fragment's view is
        // destroyed and then built again at once, without waiting on the main looper.
        home.getSupportFragmentManager().beginTransaction().detach(work).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(work).commitNow();
        // Advancing the main looper clock by 100 ms lets the work posted by the rebuild, such as
        // adapter setup and layout, run before the counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] ids = {R.id.recyclerView1, R.id.recyclerView2, R.id.recyclerView3, R.id.recyclerView4};
        // Expected counts follow the order of ids: recyclerView1 and recyclerView2 hold 8 entries
        // each, and recyclerView3 and recyclerView4 hold 4 each; a rebuild that added its entries
        // again would report more.
        int[] counts = {8, 8, 4, 4};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], ((RecyclerView) home.findViewById(ids[i])).getAdapter().getItemCount());
        }
        // Opening row 3, position 0 after the rebuild shows that taps on the rebuilt grid still
        // reach CarApplyActivity.
        open(home, 3, 0, CarApplyActivity.class);
    }
}
