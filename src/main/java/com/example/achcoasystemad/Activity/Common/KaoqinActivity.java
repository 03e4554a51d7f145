/*
 * Queries attendance for the employee number shown on screen and lists the returned groups in an
 * expandable list. The form's text holds six digits for a month query or four for a year query.
 * Two pickers supply it, and the last pick in each mode is kept when the radio selection changes.
 * getdata posts the shared map to a given url, appends code-1 results into a GroupList, then calls
 * onLoaded. layout(), query() and onLoaded() are the hooks SalaryActivity overrides to reuse this
 * flow with its own layout and a chain of requests.
 */
package com.example.achcoasystemad.Activity.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.Common.QueryGroupEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.DateUtilCommon;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤查询：按月(月度查询，年月"yyyyMM")或按年(年度查询，"yyyy")查询工号的考勤，结果分组显示在可展开列表中。
 * 查询表单(工号、年/月单选、年月选择、查询)与培训查询相同；薪资查询(SalaryActivity)沿用本页。
 */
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
    /**
     * Checked for month queries; both the text click handler and selectRadioButton test it, and
     * any other selection means a year query.
     */
    @BindView(R.id.rb_kaoqinydcx)
    RadioButton rbKaoqinydcx;
    @BindView(R.id.rb_kaoqinndcx)
    RadioButton rbKaoqinndcx;
    @BindView(R.id.radioGroup_gender)
    RadioGroup radioGroupYearMonth;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.et_yearmonth)
    EditText etYearmonth;
    @BindView(R.id.expend_list)
    ExpandableListView expandableListView;
    /**
     * Only SalaryActivity uses these, but they are bound here, so every layout() this class binds
     * must contain ll_bonus and expand_bonus.
     */
    @BindView(R.id.ll_bonus)
    LinearLayout llBonus;
    @BindView(R.id.expand_bonus)
    ExpandableListView expandBonus;

    private ProgressDialog proDialog;
    private TimePickerView pvTime;       //月份选择
    private TimePickerView pvCustomTime; //年份选择
    private String etyear = "";  //当选择年时，用来保留选择日期的值
    private String etmonth = ""; //当选择月时，用来保留选择日期的值
    /**
     * Shared by every getdata call. Each call overwrites the same four keys, so no stale value
     * carries over.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Result list of the main query. It is created in onCreate before initial() runs and before
     * the first query uses it.
     */
    GroupList list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is read before ButterKnife.bind, so a subclass's layout supplies the bound
        // views.
        setContentView(layout());
        ButterKnife.bind(this);
        list = new GroupList(expandableListView);
        initial();
        btBack.setOnClickListener(v -> finish());
        radioGroupYearMonth.setOnCheckedChangeListener((group, checkedId) -> selectRadioButton());
        pvTime = initTimePicker(true);
        pvCustomTime = initTimePicker(false);
        // The radio state is read at click time, so the picker shown always matches the current
        // mode.
        etYearmonth.setOnClickListener(v -> (rbKaoqinydcx.isChecked() ? pvTime : pvCustomTime).show(v));
        btQuery.setOnClickListener(v -> {
            String yearmonth = etYearmonth.getText().toString().trim();
            //取消选择后年月为空，不查询
            if (TextUtils.isEmpty(yearmonth)) {
                ToastUtil.show(activity, getString(R.string.salary_9));
                return;
            }
            query(yearmonth);
        });
        //首次按当前年月查询
        query(etYearmonth.getText().toString());
    }

    protected int layout() {
        return R.layout.activity_kaoqin;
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
        etYearmonth.setText(currentMonth());
    }

    private static String currentMonth() {
        Date date = new Date();
        // Joins the year and month parts that DateUtilCommon gives for now. Query modes are told
        // apart by the length of this text.
        return DateUtilCommon.formatDirDateYear(date) + DateUtilCommon.formatDirDateMonth(date);
    }

    /** 考勤查询：年月6位按月、4位按年 */
    protected void query(String yearmonth) {
        // Clearing first means old groups disappear even when the new request fails.
        list.clear();
        getdata(Services_Interface.kaoqincx, yearmonth, list);
    }

    /** 一次查询完成(code 9 除外)后调用，可接着发下一个查询 */
    protected void onLoaded(String url, String yearmonth) {
    }

    /**
     * 单选按钮切换年/月时，设置输入框的值：优先用已选择的值，否则用当前年或年月
     */
    private void selectRadioButton() {
        RadioButton radioButton = findViewById(radioGroupYearMonth.getCheckedRadioButtonId());
        if (radioButton == rbKaoqinydcx) {
            // etmonth and etyear hold the last value picked in each mode, so switching back
            // restores it. Before any pick, the current month or year is used.
            etYearmonth.setText(TextUtils.isEmpty(etmonth) ? currentMonth() : etmonth);
        } else {
            etYearmonth.setText(TextUtils.isEmpty(etyear) ? DateUtilCommon.formatDirDateYear(new Date()) : etyear);
        }
        Toast.makeText(activity, getString(R.string.salary_8) + radioButton.getText(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Pickerview时间插件：month 为 true 时选年月，否则只选年；取消时清空输入框
     */
    private TimePickerView initTimePicker(final boolean month) {
        // The range runs from the fixed start set here to the current moment, so no future period
        // can be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, Calendar.JANUARY, 1);
        return new TimePickerBuilder(this, (date, v) -> {
            // Month mode gives yyyyMM, six characters, and year mode gives yyyy, four characters.
            // SalaryActivity relies on these lengths.
            String value = new SimpleDateFormat(month ? "yyyyMM" : "yyyy").format(date);
            if (month) {
                etmonth = value;
            } else {
                etyear = value;
            }
            etYearmonth.setText(value);
        }).setType(new boolean[]{true, month, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(v -> etYearmonth.setText(""))
                .setRangDate(startDate, Calendar.getInstance())
                .build();
    }

    /**
     * 按工号与年月(year)查询，结果的分组加到 into
     */
    protected void getdata(final String url, final String yearmonth, final GroupList into) {
        // The key is year in both modes; the server gets the six- or four-digit text unchanged.
        map.put("year", yearmonth);
        map.put("empno", tvEmpno.getText().toString());
        map.put("mobile", F.phone);
        map.put("token", F.token);
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(url, map), s -> {
            proDialog.dismiss();
            QueryGroupEntity entity = new Gson().fromJson(s, QueryGroupEntity.class);
            // Shows BaseActivity's sign-in-again dialog and leaves the list as it was cleared.
            if (entity.getCode() == 9) {//异地登录时提示
                showdialog(activity);
                return;
            }
            if (entity.getCode() == 1) {
                // Only code 1 adds groups. Other codes show msg but still reach onLoaded, so a
                // chain continues past a failed step.
                into.add(entity.getDetails());
            } else {
                ToastUtil.show(activity, entity.getMsg());
            }
            onLoaded(url, yearmonth);
        }, error -> {
            proDialog.dismiss();
            // A network error never calls onLoaded, so any chain stops at the failed request.
            ToastUtil.show(activity, getString(R.string.network_unavailable1));
        });
        // 20-second timeout, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        HttpUtil.getRequestQueue(this).add(request);
    }

    /** 可展开列表的分组：每组与每个子项显示 title 与 data */
    static class GroupList {
        private static final String[] FROM = {"title", "data"};
        private static final int[] TO = {android.R.id.text1, android.R.id.text2};
        /**
         * These lists back the adapter directly. They are changed in place and the adapter is then
         * notified; they are never replaced.
         */
        final List<Map<String, Object>> groups = new ArrayList<>();
        final List<List<Map<String, Object>>> children = new ArrayList<>();
        final SimpleExpandableListAdapter adapter;

        GroupList(ExpandableListView view) {
            // Group rows and child rows use the same two-line layout and the same title and data
            // keys.
            adapter = new SimpleExpandableListAdapter(view.getContext(), groups, android.R.layout.simple_expandable_list_item_2,
                    FROM, TO, children, android.R.layout.simple_expandable_list_item_2, FROM, TO);
            view.setAdapter(adapter);
        }

        void clear() {
            groups.clear();
            children.clear();
            adapter.notifyDataSetChanged();
        }

        @SuppressWarnings("unchecked")
        void add(List<Map<String, Object>> details) {
            // Each detail map is itself a group row, and its subproject list becomes that group's
            // children. Both lists are appended together, so index i of children belongs to group
            // i.
            for (Map<String, Object> d : details) {
                groups.add(d);
                children.add((List<Map<String, Object>>) d.get("subproject"));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
