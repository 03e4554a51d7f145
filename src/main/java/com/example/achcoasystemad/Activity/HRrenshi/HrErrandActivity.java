package com.example.achcoasystemad.Activity.HRrenshi;

import androidx.fragment.app.Fragment;

import com.example.achcoasystemad.Fragment.Fragment_HrErrand;
import com.example.achcoasystemad.R;

/**
 * 公务外出 (business out): the tabbed list of HRpaCQActivity over Fragment_HrErrand, whose 申请 opens HRAbsenceGcdFormActivity.
 */
public class HrErrandActivity extends HRpaCQActivity {

    @Override
    protected int titleRes() {
        // As with the other list subclasses, only these four hooks change. Tabs, toolbar and
        // binding come from HRpaCQActivity.
        return R.string.HrErrand_title_short;
    }

    @Override
    protected String mineTab() {
        return "我的公出";
    }

    @Override
    protected Fragment tab(int index) {
        return Fragment_HrErrand.newInstance(index);
    }

    @Override
    protected Class<?> formClass() {
        return HRAbsenceGcdFormActivity.class;
    }
}
