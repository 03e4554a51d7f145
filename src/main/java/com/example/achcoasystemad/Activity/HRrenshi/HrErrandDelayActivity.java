/*
 * Supplies the four hooks that HRpaCQActivity asks for: the title string, the label of the "mine"
 * tab, a Fragment_HrErrandDelay for each tab index, and the form class opened for a new request.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import androidx.fragment.app.Fragment;

import com.example.achcoasystemad.Fragment.Fragment_HrErrandDelay;
import com.example.achcoasystemad.R;

/**
 * 出差延期单 (trip extensions): the tabbed list of HRpaCQActivity over Fragment_HrErrandDelay, whose 申请 opens HrErrandDelayFormActivity.
 */
public class HrErrandDelayActivity extends HRpaCQActivity {

    @Override
    protected int titleRes() {
        return R.string.HrErrandDelay_title_short;
    }

    @Override
    protected String mineTab() {
        return "我的延期";
    }

    @Override
    protected Fragment tab(int index) {
        return Fragment_HrErrandDelay.newInstance(index);
    }

    @Override
    protected Class<?> formClass() {
        return HrErrandDelayFormActivity.class;
    }
}
