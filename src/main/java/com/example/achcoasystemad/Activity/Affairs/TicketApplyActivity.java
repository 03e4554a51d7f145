/*
 * Ticket-booking list screen: it keeps CarApplyActivity's tab layout and swaps the title, the
 * own-forms tab label, the fragment built for each tab and the form class.
 */
package com.example.achcoasystemad.Activity.Affairs;

import androidx.fragment.app.Fragment;

import com.example.achcoasystemad.Fragment.Fragment_TicketApply;
import com.example.achcoasystemad.R;

/**
 * 订票申请: the tabs of CarApplyActivity over the user's ticket booking forms.
 */
public class TicketApplyActivity extends CarApplyActivity {

    @Override
    protected int titleRes() {
        return R.string.title_bookTicket;
    }

    @Override
    protected String mineTab() {
        return "我的订票";
    }

    @Override
    protected Fragment tab(int index) {
        // Each tab index is passed on unchanged to Fragment_TicketApply.
        return Fragment_TicketApply.newInstance(index);
    }

    @Override
    protected Class<?> formClass() {
        return TicketApplyFormActivity.class;
    }
}
