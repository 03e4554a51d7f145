/*
 * Reuses the Fragment_CarApply list screen for tickets by overriding its two hooks: url gives the
 * ticket view address from Services_Interface, and formClass names TicketApplyFormActivity as the
 * form screen the list opens.
 */
package com.example.achcoasystemad.Fragment;

import android.app.Activity;

import com.example.achcoasystemad.Activity.Affairs.TicketApplyFormActivity;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 订票单列表: one tab of TicketApplyActivity, the list of Fragment_CarApply on the ticket address.
 */
public class Fragment_TicketApply extends Fragment_CarApply {

    public static Fragment_TicketApply newInstance(int index) {
        return withIndex(new Fragment_TicketApply(), index);
    }

    @Override
    protected String url() {
        return Services_Interface.affairs_ticket_view;
    }

    @Override
    protected Class<? extends Activity> formClass() {
        return TicketApplyFormActivity.class;
    }
}
