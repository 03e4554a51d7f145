package com.example.achcoasystemad.Activity.Affairs;

import androidx.fragment.app.Fragment;

import com.example.achcoasystemad.Activity.HRrenshi.HRpaCQActivity;
import com.example.achcoasystemad.Fragment.Fragment_CarApply;
import com.example.achcoasystemad.R;

/**
 * 公务派车: the tabbed list of HRpaCQActivity over the user's dispatch forms (Fragment_CarApply),
 * whose 申请 opens CarApplyFormActivity. TicketApplyActivity is the same screen for ticket booking.
 */
public class CarApplyActivity extends HRpaCQActivity {

    /**
     * HRpaCQActivity builds the whole screen from these four overrides. TicketApplyActivity
     * replaces every one of them and keeps the rest.
     */
    @Override
    protected int titleRes() {
        return R.string.title_carApply;
    }

    @Override
    protected String mineTab() {
        return "我的派车";
    }

    @Override
    protected Fragment tab(int index) {
        // Each call returns a new fragment that is set only by the tab index.
        return Fragment_CarApply.newInstance(index);
    }

    @Override
    protected Class<?> formClass() {
        return CarApplyFormActivity.class;
    }
}
