package com.example.achcoasystemad.Activity.Common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.DateUtilCommon;
import com.example.achcoasystemad.Utils.F;

import java.util.Date;

/** 考勤查询：按月(月度查询)或按年(年度查询)查询本人的考勤 */
public class KaoqinActivity extends BaseActivity {
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_empno)
    TextView tvEmpno;
    @BindView(R.id.rb_kaoqinydcx)
    RadioButton rbKaoqinydcx;
    @BindView(R.id.rb_kaoqinndcx)
    RadioButton rbKaoqinndcx;
    @BindView(R.id.radioGroup_gender)
    RadioGroup radioGroupGender;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.et_yearmonth)
    EditText etYearmonth;
    @BindView(R.id.expend_list)
    ExpandableListView expandableListView;
    @BindView(R.id.ll_bonus)
    LinearLayout llBonus;
    @BindView(R.id.expand_bonus)
    ExpandableListView expandBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqin);
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.title_kaoqin));
        tvEmpno.setText(F.empno);
        //设置edittext不能输入，不能弹出输入键盘
        etYearmonth.setFocusable(false);
        etYearmonth.setFocusableInTouchMode(false);
        //月度查询：默认当前年月，如"202403"
        Date date = new Date();
        etYearmonth.setText(DateUtilCommon.formatDirDateYear(date) + DateUtilCommon.formatDirDateMonth(date));
    }
}
