/*
 * Overrides KaoqinActivity's layout, query and onLoaded hooks. In year mode, each reply's onLoaded
 * starts the next request, so the three calls run one after another into the main and bonus lists.
 */
package com.example.achcoasystemad.Activity.Common;

import android.view.View;

import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.Services_Interface;

/**
 * 薪资查询（薪资条、年终奖金），查询表单同考勤查询：月度查询该月薪资条(salaryxz)；年度查询该年各月薪资条，
 * 并在奖金栏依次显示年终奖金(salarybonus)与新增年终奖金(salarybonusNZJ)。
 */
public class SalaryActivity extends KaoqinActivity {
    private GroupList bonus;

    @Override
    protected int layout() {
        return R.layout.activity_salary;
    }

    @Override
    protected void initial() {
        super.initial();
        setToolbarTitle(getString(R.string.title_salary));
        // Created in initial(), which KaoqinActivity.onCreate calls after binding, so expandBonus
        // already exists.
        bonus = new GroupList(expandBonus);
    }

    @Override
    protected void query(String yearmonth) {
        list.clear();
        bonus.clear();
        llBonus.setVisibility(yearmonth.length() == 4 ? View.VISIBLE : View.GONE);
        getdata(Services_Interface.salaryxz, yearmonth, list);
    }

    @Override
    protected void onLoaded(String url, String yearmonth) {
        // A six-character value means month mode, which stops after the salary slip.
        if (yearmonth.length() != 4) {
            return;
        }
        if (url.equals(Services_Interface.salaryxz)) {
            getdata(Services_Interface.salarybonus, yearmonth, bonus);
        } else if (url.equals(Services_Interface.salarybonus)) {
            getdata(Services_Interface.salarybonusNZJ, yearmonth, bonus);
        }
    }
}
