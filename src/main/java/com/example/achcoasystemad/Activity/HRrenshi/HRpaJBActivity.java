package com.example.achcoasystemad.Activity.HRrenshi;

import androidx.fragment.app.Fragment;

import com.example.achcoasystemad.Fragment.Fragment_HRpaJB;
import com.example.achcoasystemad.R;

/**
 * 加班单 (overtime daily reports): the tabbed list of HRpaCQActivity over Fragment_HRpaJB, whose 申请 opens HRpaJBRBFormActivity.
 */
public class HRpaJBActivity extends HRpaCQActivity {

    @Override
    protected int titleRes() {
        // Only the title, the personal tab label, the tab fragments and the form class differ from
        // HRpaCQActivity. Everything else is inherited.
        return R.string.HRpaJB_title_short;
    }

    @Override
    protected String mineTab() {
        return "我的加班";
    }

    @Override
    protected Fragment tab(int index) {
        return Fragment_HRpaJB.newInstance(index);
    }

    @Override
    protected Class<?> formClass() {
        return HRpaJBRBFormActivity.class;
    }
}
