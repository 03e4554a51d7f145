/*
 * Drives a business-trip delay form screen that either shows an existing form read-only or lets
 * the user fill in and submit a new one, depending on the EXTRA_MESSAGE intent extra. In edit mode
 * the user picks a previous form and a sign flow on other screens, which report back through
 * onActivityResult and fields of F. The user then picks start and end dates and half-hour times
 * and asks the server to compute the delay days and total days. Submitting runs checkForm, then a
 * fresh department-manager lookup in parseDeptManagerSign, then a confirm dialog, and finally one
 * of two JSON endpoints whose reply parseCreateForm handles. Every request is built from the
 * single shared map field, which is never cleared, so each request also carries the keys added by
 * earlier ones.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CompanyTableNameEntity;
import com.example.achcoasystemad.Entity.CreatDelayFormEntity;
import com.example.achcoasystemad.Entity.GetDeptManagersEntity;
import com.example.achcoasystemad.Entity.HRrenshi.HrErrandDelayFormCelDaysEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditText;
import com.example.achcoasystemad.Utils.ClearEditTextForm;
import com.example.achcoasystemad.Utils.EquipmentUtil;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;

import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uses initToolbar and setToolbarTitle inherited from its base class, and overrides initial(),
 * which onCreate calls explicitly after the views are bound.
 */
public class HrErrandDelayFormActivity extends BaseActivity {

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate and stays null until that
     * call, so initial() and any listener setup must come after it.
     */
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.iv_startTimeymd)
    ImageView ivStartTimeymd;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.tv_startTimehm)
    TextView tvStartTimehm;
    @BindView(R.id.iv_startTimehm)
    ImageView ivStartTimehm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.tv_startTimeymd)
    TextView tvStartTimeymd;
    @BindView(R.id.iv_endTimehm)
    ImageView ivEndTimehm;
    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;
    /**
     * Holds the comma-separated sign flow returned from CommonSignFlowFormActivity through
     * F.signFlow. initial() makes it non-editable, so it only changes through that result.
     * parseDeptManagerSign splits it on commas to check its last node.
     */
    @BindView(R.id.tv_signflow)
    ClearEditTextForm tvSignflow;
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;
    @BindView(R.id.tv_endTimehm)
    TextView tvEndTimehm;
    /**
     * Shows the delay days returned by the calculation request, or the stored value in read-only
     * mode. checkForm parses this text as a decimal and requires it to be strictly above 1.
     */
    @BindView(R.id.et_days)
    TextView etDays;
    /**
     * Holds the total trip days returned together with etDays by parseCelDays. Before submitting,
     * checkForm only checks that it is not empty.
     */
    @BindView(R.id.et_total_days)
    EditText etTotalDays;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.bt_celtimes)
    Button btCeltimes;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.iv_endTimeymd)
    ImageView ivEndTimeymd;
    @BindView(R.id.iv_qcdh)
    ImageView ivQcdh;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    @BindView(R.id.tv_endTimeymd)
    TextView tvEndTimeymd;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.di_sign)
    View diSign;
    /**
     * Holds the previous form number picked on HrErrandDelayQcdhActivity (request code 2).
     * initial() removes its key listener and focusability, so it cannot be typed into.
     */
    @BindView(R.id.tv_qcdh)
    ClearEditText tvQcdh;
    @BindView(R.id.tv_ccrq)
    TextView tvCcrq;
    /**
     * Holds the previous form's trip days taken from F.qcdhCcts. checkFormCelDays requires it, and
     * celDays sends it as CCTS.
     */
    @BindView(R.id.et_day_1)
    TextView etDay1;
    @BindView(R.id.rl_place)
    RelativeLayout rlPlace;
    @BindView(R.id.id_editor_detail_font_count1)
    TextView idEditorDetailFontCount1;
    @BindView(R.id.ib)
    ImageView ib;
    /**
     * pvStartDate/pvEndDate pick the start and end dates, pvStartTime/pvEndTime pick the start and end
     * clock times. They are only built in the editable branch of initial(), so in the read-only
     * view they stay null.
     */
    private TimePickerView pvStartDate, pvEndDate;
    private OptionsPickerView pvStartTime, pvEndTime;
    /**
     * Half-hour clock labels shared by both time pickers. getNoLinkDataTime fills the list once,
     * before initNoLinkOptionsPicker hands it to the pickers, so a picker index maps straight into
     * this list.
     */
    private ArrayList<String> timeStringList = new ArrayList<String>();
    /**
     * Stays null until the reason first reaches 29 characters. It is set to true at 29 and back to
     * false once the toast fires at 30, so the limit toast shows at 30 only if the count has been
     * 29 since the last toast.
     */
    private Boolean limitToastArmed;
    /**
     * Created by celDays and by both submit methods. Each of their success and error paths
     * dismisses it. The error listener in checkIsDeptManager checks it for null because that
     * lookup can fail before any dialog was ever created.
     */
    private ProgressDialog proDialog;
    /**
     * One parameter map reused by every request in this screen. Keys are added or overwritten but
     * never removed, so, for example, the submit body also contains FDate or tableName if those
     * were put earlier.
     */
    Map<String, Object> map = new HashMap<>();//访问服务器 加载 对象
    /**
     * Last parsed company-name reply; each response replaces it.
     */
    private CompanyTableNameEntity companyTableNameEntity;
    /**
     * Last parsed manager reply. It is written both by the lookup at page start and by the lookup
     * at submit time.
     */
    private GetDeptManagersEntity getDeptManagersEntity;
    /**
     * Last parsed create-form reply, read by parseCreateForm for its code, form number and
     * message.
     */
    private CreatDelayFormEntity creatDelayFormEntity;
    /**
     * Last parsed day-calculation reply, whose days and totaldays fill etDays and etTotalDays.
     */
    private HrErrandDelayFormCelDaysEntity hrErrandDelayFormCelDaysEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_errand_delay_form);
        // Binding must happen before initial(), which touches almost every bound view.
        ButterKnife.bind(this);
        // The page mode is set up before the company-name request goes out, and that request runs
        // in both modes.
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getCompanyTableName();

    }

    /**
     * Counts the characters of etReason itself, not of the Editable it receives, so attaching it
     * to another field would still count the reason. It only keeps the counter label and the limit
     * toast in step.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Writes the label as count over 30; for example, 12 characters shows "12/30".
            int number = etReason.length();
            idEditorDetailFontCount.setText(number + "/30");
            // Arming at 29 means a single keystroke from 29 to 30 triggers the toast once. Going
            // back to 29 and up again re-arms it.
            if (number == 29) {
                limitToastArmed = true;
            }
            // Boolean.TRUE.equals tolerates the initial null, so reaching 30 before ever reaching
            // 29 shows no toast.
            if (number == 30 && Boolean.TRUE.equals(limitToastArmed)) {
                ToastUtil.show(HrErrandDelayFormActivity.this, getString(R.string.string_editor_detail_input_limit));
                limitToastArmed = false;
            }


        }

    }

    @Override
    protected void initial() {
        super.initial();

        initToolbar();
        // Both the previous-form and sign-flow fields lose focus and key input in both modes, so
        // their text only comes from the picker screens or intent extras.
        tvQcdh.setFocusable(false);
        tvQcdh.setFocusableInTouchMode(false);
        tvQcdh.setKeyListener(null);
        tvSignflow.setFocusable(false);
        tvSignflow.setFocusableInTouchMode(false);
        tvSignflow.setKeyListener(null);
        Intent intent = getIntent();
        String extra = intent.getStringExtra("EXTRA_MESSAGE");
        // Read-only mode is chosen only when the extra equals "Fragment_HrErrandDelay" exactly. A
        // missing extra or any other value opens the editable form.
        if (extra != null && extra.equals("Fragment_HrErrandDelay")) {
            // Strips backgrounds, picker icons and counters, and hides the sign row, apply button
            // and calculate button, so the page shows stored values only. No picker or click
            // listener is created in this branch, so the picker fields stay null.
            tvQcdh.setBackground(null);
            ivQcdh.setVisibility(View.INVISIBLE);
            tvQcdh.setClickable(false);
            tvQcdh.setClearIconVisibleGone();
            rlReason.setBackground(null);
            etReason.setKeyListener(null);
            etReason.setGravity(Gravity.CENTER_VERTICAL);
            idEditorDetailFontCount.setVisibility(View.GONE);//字数统计
            rlPlace.setBackground(null);
            etPlace.setKeyListener(null);
            etPlace.setGravity(Gravity.CENTER_VERTICAL);
            idEditorDetailFontCount1.setVisibility(View.GONE);//字数统计
            tvStartTimeymd.setBackground(null);
            ivStartTimeymd.setVisibility(View.GONE);
            tvStartTimehm.setBackground(null);
            ivStartTimehm.setVisibility(View.GONE);
            tvEndTimeymd.setBackground(null);
            ivEndTimeymd.setVisibility(View.GONE);
            tvEndTimehm.setBackground(null);
            ivEndTimehm.setVisibility(View.GONE);
            etDays.setBackground(null);
            etTotalDays.setBackground(null);
            llSign.setVisibility(View.GONE);
            diSign.setVisibility(View.GONE);
            ivSignflow.setVisibility(View.GONE);
            btApply.setVisibility(View.GONE);
            btCeltimes.setVisibility(View.GONE);
            // Every displayed value comes from intent extras under these keys. A missing extra
            // yields null, which a TextView shows as empty text.
            setToolbarTitle(intent.getStringExtra("frmno"));
            tvStatus.setText(intent.getStringExtra("frmstate"));
            tvQcdh.setText(intent.getStringExtra("qcnumber"));
            tvCcrq.setText(intent.getStringExtra("chucrq"));
            etDay1.setText(intent.getStringExtra("chucts"));
            etPlace.setText(intent.getStringExtra("place"));
            etReason.setText(intent.getStringExtra("delaydesc"));
            tvStartTimeymd.setText(intent.getStringExtra("date_1"));
            tvStartTimehm.setText(intent.getStringExtra("fromtime_1"));
            tvEndTimeymd.setText(intent.getStringExtra("date_2"));
            tvEndTimehm.setText(intent.getStringExtra("endtime_1"));
            etDays.setText(intent.getStringExtra("days"));
            etTotalDays.setText(intent.getStringExtra("totaldays"));
        } else {
            // Only the reason gets the character counter. The place stays read-only in edit mode
            // too, because it is filled from the chosen previous form.
            TextChange textChange = new TextChange();
            etReason.addTextChangedListener(textChange);
            rlPlace.setBackground(null);
            etPlace.setKeyListener(null);
            etPlace.setGravity(Gravity.CENTER_VERTICAL);
            idEditorDetailFontCount1.setVisibility(View.GONE);//字数统计
            setToolbarTitle("填写出差延期单");
            // Starts the async manager lookup whose reply decides whether the sign-flow row and
            // its divider are visible.
            checkIsDeptManager();
            // Must run before initNoLinkOptionsPicker, which passes timeStringList to the time
            // pickers when building them.
            getOptionData();
            initTimePicker();
            initNoLinkOptionsPicker();
            // Each view gets its own MyOnClickListener instance. Text views and icons share one
            // case per picker, so tapping either opens it.
            ivQcdh.setOnClickListener(new MyOnClickListener());
            ivSignflow.setOnClickListener(new MyOnClickListener());
            btCeltimes.setOnClickListener(new MyOnClickListener());
            btApply.setOnClickListener(new MyOnClickListener());
            tvStartTimeymd.setOnClickListener(new MyOnClickListener());
            ivStartTimeymd.setOnClickListener(new MyOnClickListener());
            tvStartTimehm.setOnClickListener(new MyOnClickListener());
            ivStartTimehm.setOnClickListener(new MyOnClickListener());
            tvEndTimeymd.setOnClickListener(new MyOnClickListener());
            ivEndTimeymd.setOnClickListener(new MyOnClickListener());
            tvEndTimehm.setOnClickListener(new MyOnClickListener());
            ivEndTimehm.setOnClickListener(new MyOnClickListener());
        }

    }

    /**
     * Only wraps getNoLinkDataTime, which appends to timeStringList. A second call would append
     * the 49 labels again.
     */
    private void getOptionData() {
        getNoLinkDataTime();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those passed to startActivityForResult in MyOnClickListener. Results
        // are read from fields of F rather than from the data intent.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://签核流程
                // Any result other than RESULT_OK, such as backing out of the picker, leaves the
                // current sign flow unchanged.
                if (resultCode == RESULT_OK) {
                    tvSignflow.setText(F.signFlow);
                }
                break;
            case 2://前次单号
                if (resultCode == RESULT_OK) {
                    // A chosen previous form fills the number, trip date, trip days and place
                    // together. The trip days later feed the CCTS parameter of the calculation
                    // request.
                    tvQcdh.setText(F.qcdhCheck);
                    tvCcrq.setText(F.qcdhCcrq);
                    etDay1.setText(F.qcdhCcts);
                    etPlace.setText(F.qcdhCcdt);
                }
                break;
        }


    }

    /**
     * Builds the start and end date pickers as bottom dialogs. Both open on today and only allow
     * dates from today through December 31 of the following year.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Sets year, month and day back to their current values, so startDate keeps today
        // including the time of day. The lower bound is therefore today.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and Calendar.DECEMBER supplies the right constant, so the
        // upper bound is the last day of the year after the current one.
        endDate.set(endDate.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        pvStartDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the picked date as yyyy/MM/dd, the same pattern checkForm parses when it
                // compares start and end.
                tvStartTimeymd.setText(getYearMonthDate(date));

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//默认false,是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling clears the field instead of keeping the old value, so
                        // checkForm and checkFormCelDays will then report the range as incomplete.
                        tvStartTimeymd.setText("");

                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)//是否循环滚动
                .setItemVisibleCount(5)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // When the builder produced a dialog, its content is stretched to full width and pinned to
        // the bottom. Its window then gets a slide animation, bottom gravity and a 0.3 background
        // dim.
        Dialog mDialog = pvStartDate.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartDate.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰色背景的设置,设置背景灰色的dim值
            }
        }
        // Configured the same way as pvStartDate except for cyclic scrolling, and it writes into
        // the end-date field instead.
        pvEndDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTimeymd.setText(getYearMonthDate(date));

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//默认false,是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimeymd.setText("");

                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)//是否循环滚动
                .setItemVisibleCount(5)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // Applies the same bottom full-width layout and dialog window settings as the start
        // picker.
        Dialog mDialog2 = pvEndDate.getDialog();
        if (mDialog2 != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndDate.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰色背景的设置,设置背景灰色的dim值
            }
        }
    }

    /**
     * Creates a new SimpleDateFormat on every call and formats the picked date with slashes, for
     * example year, two-digit month and two-digit day.
     */
    private String getYearMonthDate(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Builds two single-column pickers over timeStringList. The selected index options1 picks the
     * label, so index 0 is "00:00" and index 48 is "23:59".
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        //时间选择器
        pvStartTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = timeStringList.get(options1);
                // Only the first column exists, so option2 and options3 are not used here.
                tvStartTimehm.setText(tx);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling clears the start time, so the calculation and submit checks
                        // will require it again.
                        tvStartTimehm.setText("");

                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .build();
        // The list must already be filled at this point. setPicker is given the list as it is when
        // this line runs.
        pvStartTime.setPicker(timeStringList);
        // Preselects index 0, which is "00:00".
        pvStartTime.setSelectOptions(0);
        // Mirrors pvStartTime but writes into the end-time field.
        pvEndTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = timeStringList.get(options1);
                tvEndTimehm.setText(tx);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimehm.setText("");

                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .build();
        pvEndTime.setPicker(timeStringList);
        // Preselects index 0 for the end time as well.
        pvEndTime.setSelectOptions(0);
    }

    /**
     * 获取时间列表
     */
    private void getNoLinkDataTime() {
        //时间选择器 ，自定义时间
        for (int i = 0; i <= 23; i++) {
            // z takes only 0 and 30, because adding 30 again gives 60 and ends the loop. That
            // makes two labels per hour, 48 in total.
            for (int z = 0; z <= 30; z += 30) {
                // Hours below 10 get a leading zero: i=7 gives "07:00" and "07:30", while i=14
                // gives "14:00" and "14:30".
                if (i <= 9) {
                    if (z == 0) {
                        timeStringList.add("0" + String.valueOf(i) + ":00");
                    } else {
                        timeStringList.add("0" + String.valueOf(i) + ":30");
                    }
                } else {
                    if (z == 0) {
                        timeStringList.add(String.valueOf(i) + ":00");
                    } else {
                        timeStringList.add(String.valueOf(i) + ":30");
                    }
                }
            }
        }
        // Appended after the 48 half-hour labels to offer an end-of-day choice, bringing the list
        // to 49 entries.
        timeStringList.add("23:59");
    }

    /**
     * Requires both dates, both times and the previous form's trip days before asking the server.
     * Unlike checkForm, it does not compare start with end.
     */
    private void checkFormCelDays() {
        String time1 = tvStartTimeymd.getText().toString().trim();
        String timehm1 = tvStartTimehm.getText().toString().trim();
        String time2 = tvEndTimeymd.getText().toString().trim();
        String timehm2 = tvEndTimehm.getText().toString().trim();
        String cts = etDay1.getText().toString().trim();
        // Any empty field shows one combined toast; the method does not say which field is
        // missing.
        if(!TextUtils.isEmpty(time1)&&!TextUtils.isEmpty(timehm1)&&!TextUtils.isEmpty(time2)
                &&!TextUtils.isEmpty(timehm2)&&!TextUtils.isEmpty(cts)){
            celDays(time1,timehm1,time2,timehm2,cts);
        }else{
            ToastUtil.show(this, "请输入完整出差日期时间");
            return;
        }
    }

    /**
     * Adds the user fields, the picked range and the trip days to the shared map, then posts to
     * the calculation endpoint. HttpUtil.getRequestUrl builds the URL from the map.
     */
    private void celDays(String time1,String timehm1,String time2,String timehm2,String cts) {
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("empno", F.empno);
        map.put("FDate", time1);
        map.put("FTime", timehm1);
        map.put("TDate", time2);
        map.put("TTime", timehm2);
        map.put("CCTS", cts);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The progress dialog is dismissed in both the success and failure paths of
        // parseCelDays, and in the error listener.
        proDialog = ProgressDialog.show(HrErrandDelayFormActivity.this, "", "数据加载中");
        RequestQueue volley = HttpUtil.getRequestQueue(this);//固定写法，获取请求队列，用于向服务器发送请求
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.hr_HrErrandDelay_celTimes, map), new Response.Listener<String>() {//获取到服务器响应
            @Override
            public void onResponse(String s) {
                parseCelDays(s);
            }
        }, new Response.ErrorListener() {//无法获取到服务器响应，例如网络异常等
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(HrErrandDelayFormActivity.this, getString(R.string.network_unavailable1));
            }
        });
        // Sets a 20-second timeout with 0 retries, so a slow server produces a single error
        // callback instead of a resent request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volley.add(stringRequest);//将得到的数据添加至该volley队列
    }

    /**
     * Expects the reply to carry code, days, totaldays and msg. Only code 1 is treated as success.
     */
    private void parseCelDays(String s) {
            Gson gson  = new Gson();
            hrErrandDelayFormCelDaysEntity = gson.fromJson(s, HrErrandDelayFormCelDaysEntity.class);
            if (hrErrandDelayFormCelDaysEntity.getCode() == 1) {
                // Overwrites any earlier calculation, so recalculating after changing dates
                // replaces both day counts.
                etDays.setText(hrErrandDelayFormCelDaysEntity.getDays());
                etTotalDays.setText(hrErrandDelayFormCelDaysEntity.getTotaldays());
                proDialog.dismiss();
            } else {
                proDialog.dismiss();
                // On any code other than 1, a non-cancelable alert shows the server message, and
                // its button leaves the page through onBackPressed, dropping what was entered.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle("提示");
                builder1.setMessage(hrErrandDelayFormCelDaysEntity.getMsg());
                builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onBackPressed();
                    }
                });
                builder1.create().show();
                return;
            }

    }

    /**
     * Validates in order: previous form, reason, all four date and time fields, start date not
     * after end date, days, total days, and finally a delay above 1. The first failure shows a
     * toast and stops.
     */
    private void checkForm() {
        if (TextUtils.isEmpty(tvQcdh.getText().toString().trim())) {
            ToastUtil.show(this, "请挑选前次单号");
            return;
        } else if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            ToastUtil.show(this, "请填写延期事由");
            return;
        } else {
            String time1 = tvStartTimeymd.getText().toString().trim();
            String timehm1 = tvStartTimehm.getText().toString().trim();
            String time2 = tvEndTimeymd.getText().toString().trim();
            String timehm2 = tvEndTimehm.getText().toString().trim();
            if(!TextUtils.isEmpty(time1)&&!TextUtils.isEmpty(timehm1)&&!TextUtils.isEmpty(time2)
                    &&!TextUtils.isEmpty(timehm2)){
                // Only the dates are compared and the times are ignored. The same start and end
                // date passes even when the end time is earlier than the start time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    Date date1 = sdf.parse(time1);//开始日期
                    Date date2 = sdf.parse(time2);//结束日期
                    // Rejects only a start date strictly after the end date; equal dates pass.
                    if (date1.getTime() > date2.getTime()) {//开始时间大于结束时间
                        ToastUtil.show(this, "开始时间大于结束时间，请重新挑选起讫时间");
                        return;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                ToastUtil.show(this, "请输入完整出差日期时间");
                return;
            }
            if(TextUtils.isEmpty(etDays.getText().toString().trim())){
                ToastUtil.show(this, "延期天数为空");
                return;
            }
            if(TextUtils.isEmpty(etTotalDays.getText().toString().trim())){
                ToastUtil.show(this, "出差总天数为空");
                return;
            }
            // BigDecimal.compareTo ignores scale, so "1" and "1.0" both count as equal to one.
            BigDecimal one =  new BigDecimal("1");//将当前字符串转换为Decimal
            BigDecimal delayDays =  new BigDecimal(etDays.getText().toString());//将当前字符串转换为Decimal
            // "Not equal to 1 and at least 1" means strictly greater than 1. For example, "1" and
            // "0.5" are rejected, while "1.5" and "2" pass.
            if (delayDays.compareTo(one) !=0 && delayDays.compareTo(one) >=0) {//判断大小 -- 大于1天才生成单据
                //下一步
                CheckIsDeptManagerSign();
            }else{
                ToastUtil.show(this, "延期天数必须大于1天,1天以内请填公出单！");
                return;
            }
        }
    }

    /**
     * Runs in both modes. A code-1 reply writes the company name and a fixed table title, while a
     * network error or any other code shows a non-cancelable alert whose button leaves the page.
     */
    private void getCompanyTableName() {
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1",F.ou1);
        // This key stays in the shared map afterwards, so it is also sent with every later request
        // from this screen.
        map.put("tableName", "qingjiadan");
        RequestQueue volley = HttpUtil.getRequestQueue(this);//固定写法，获取请求队列，用于向服务器发送请求
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.getCompanyTableName, map), new Response.Listener<String>() {//获取到服务器响应
            @Override
            public void onResponse(String s) {
                parseCompanyTableName(s);
            }
        }, new Response.ErrorListener() {//无法获取到服务器响应，例如网络异常等
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(HrErrandDelayFormActivity.this);
                builder1.setCancelable(false);
                builder1.setTitle("提示");
                builder1.setMessage(getString(R.string.string_getCompanyTableName_fail));
                builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onBackPressed();
                    }
                });
                builder1.create().show();
            }
        });
        // Same policy as the other requests: 20-second timeout and no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volley.add(stringRequest);//将得到的数据添加至该volley队列
    }


    /**
     * Uses only code and companyname from the reply. The table title is fixed text, not taken from
     * the server.
     */
    private void parseCompanyTableName(String s) {
        Gson gson  = new Gson();
        companyTableNameEntity = gson.fromJson(s, CompanyTableNameEntity.class);
        if (companyTableNameEntity.getCode() == 1) {
            tvTableCompany.setText(companyTableNameEntity.getCompanyname());
            tvTableName.setText("出差延期单");
        }else{
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setCancelable(false);
            builder1.setTitle("提示");
            builder1.setMessage(getString(R.string.string_getCompanyTableName_fail));
            builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            builder1.create().show();
        }

    }


    /**
     * Fires during initial() in edit mode. Its reply only toggles the sign-flow row, and a failure
     * shows an alert that leaves the page.
     */
    private void checkIsDeptManager() {
        map.put("username", F.usernname);
        RequestQueue volley = HttpUtil.getRequestQueue(this);//固定写法，获取请求队列，用于向服务器发送请求
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.getDeptManager, map), new Response.Listener<String>() {//获取到服务器响应
            @Override
            public void onResponse(String s) {
                parseDeptManager(s);
            }
        }, new Response.ErrorListener() {//无法获取到服务器响应，例如网络异常等
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (proDialog != null) {
                    proDialog.dismiss();
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(HrErrandDelayFormActivity.this);
                builder1.setCancelable(false);
                builder1.setTitle("提示");
                builder1.setMessage(getString(R.string.string_getDeptManager_fail));
                builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onBackPressed();
                    }
                });
                builder1.create().show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volley.add(stringRequest);//将得到的数据添加至该volley队列
    }


    /**
     * domainzg is split on "/", and only the first entry is compared with the user name. For
     * "mgr/deputy", "mgr" is the manager; without a "/", split returns the whole string as the
     * single element.
     */
    private void parseDeptManager(String s) {
        Gson gson  = new Gson();
        getDeptManagersEntity = gson.fromJson(s, GetDeptManagersEntity.class);
        if (getDeptManagersEntity.getCode() == 1) {
            String[] managers = getDeptManagersEntity.getDomainzg().split("/");
            // The manager gets no sign-flow row, because managers submit without one. Everyone
            // else sees the row and must pick a flow before submitting.
            if(F.usernname.equals(managers[0])){
                llSign.setVisibility(View.GONE);
                diSign.setVisibility(View.GONE);
            }else{
                llSign.setVisibility(View.VISIBLE);
                diSign.setVisibility(View.VISIBLE);
            }

        }else{
            // A code other than 1 shows the lookup-failure alert, and its button leaves the page.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setCancelable(false);
            builder1.setTitle("提示");
            builder1.setMessage(getString(R.string.string_getDeptManager_fail));
            builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            builder1.create().show();
        }
    }

    /**
     * Asks the server for the department manager again at submit time, then picks which endpoint
     * to submit to in parseDeptManagerSign.
     */
    private void CheckIsDeptManagerSign() {
        // Puts the same username key again. The map already holds it when checkIsDeptManager ran
        // earlier, so this only refreshes the value.
        map.put("username", F.usernname);
        RequestQueue volley = HttpUtil.getRequestQueue(this);//固定写法，获取请求队列，用于向服务器发送请求
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.getDeptManager, map), new Response.Listener<String>() {//获取到服务器响应
            @Override
            public void onResponse(String s) {
                parseDeptManagerSign(s);
            }
        }, new Response.ErrorListener() {//无法获取到服务器响应，例如网络异常等
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error at submit time shows a fixed message and leaves the page, even
                // though the form was already validated.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(HrErrandDelayFormActivity.this);
                builder1.setCancelable(false);
                builder1.setTitle("提示");
                builder1.setMessage("未获取到您的单位主管信息，请重新登录或咨询资讯处");
                builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onBackPressed();
                    }
                });
                builder1.create().show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volley.add(stringRequest);//将得到的数据添加至该volley队列
    }


    /**
     * Chooses the submit path from the fresh reply. The manager goes straight to a confirm dialog,
     * while others need a sign flow whose last node is the manager.
     */
    private void parseDeptManagerSign(String s) {
        Gson gson = new Gson();
        getDeptManagersEntity = gson.fromJson(s, GetDeptManagersEntity.class);
        if (getDeptManagersEntity.getCode() == 1) {
            String[] managers = getDeptManagersEntity.getDomainzg().split("/");//split截取这个字符串，然后转化成字符串数组
            // Equality with the first "/" entry of domainzg is the same test parseDeptManager used
            // to hide the sign row.
            if (F.usernname.equals(managers[0])) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle(getString(R.string.form_apply_confirm_title));
                // The confirm text sits on the negative-slot button, and that button starts the
                // manager submit. The positive-slot button carries the cancel text and only closes
                // the dialog.
                builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setFormManagers();
                    }
                });
                builder1.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder1.create().show();
            } else {
                String signflow = tvSignflow.getText().toString().trim();
                // Non-managers with no sign flow get a hint toast and nothing is sent.
                if (TextUtils.isEmpty(signflow)) {
                    ToastUtil.show(this, getString(R.string.form_sign_title_hint));
                    return;
                } else {
                    // Only the last comma-separated node is checked. For example, "a,b,mgr" passes
                    // when managers[0] is "mgr", but "mgr,a" fails.
                    String[] signers = signflow.split(",");
                    if (signers[signers.length - 1].equals(managers[0])) {//最后一个节点为部门主管才能申请
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1.setCancelable(false);
                        builder1.setTitle(getString(R.string.form_apply_confirm_title));
                        builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                setFormNotManagers();
                            }
                        });
                        builder1.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        builder1.create().show();
                    } else {
                        // The toast appends the expected manager name so the user knows whom the
                        // flow must end with.
                        ToastUtil.show(this, getString(R.string.form_sign_endnodeptmanager_hint) + " " + managers[0]);
                        return;
                    }
                }
            }
        } else {
            // A code other than 1 only shows the server message. The page stays open, so the user
            // can press apply again.
            ToastUtil.show(this, getDeptManagersEntity.getMsg());
            return;
        }
    }

    /**
     * Submits the whole form as a JSON body to the manager endpoint. Apart from the URL, the body
     * is the same as setFormNotManagers, and both responses go through parseCreateForm.
     */
    public void setFormManagers() {
        // Fills the shared map with user data, every form field and device details. Keys left from
        // earlier requests, such as FDate, CCTS or tableName, remain in the map as well.
        map.put("username", F.usernname);
        map.put("costCenter", F.costCenter);
        map.put("empno", F.empno);
        map.put("ou1", F.ou1);
        map.put("ou2", F.ou2);
        map.put("Position", F.position);
        map.put("PositionGrade", F.positionGrade);
        map.put("QCNumber",tvQcdh.getText().toString().trim());
        map.put("Place",etPlace.getText().toString().trim());
        map.put("summary",etReason.getText().toString().trim());
        map.put("startdate",tvStartTimeymd.getText().toString().trim());
        map.put("enddate",tvEndTimeymd.getText().toString().trim());
        map.put("startTime",tvStartTimehm.getText().toString().trim());
        map.put("endTime",tvEndTimehm.getText().toString().trim());
        map.put("days",etDays.getText().toString().trim());
        map.put("TotalDays",etTotalDays.getText().toString().trim());
        map.put("deptflow",tvSignflow.getText().toString().trim());
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("PhoneAppType", "Android");
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());
        // The progress dialog is dismissed by parseCreateForm on every code, or by the error
        // listener below.
        proDialog = ProgressDialog.show(HrErrandDelayFormActivity.this, "", "数据加载中");
        RequestQueue volley = HttpUtil.getRequestQueue(this);//固定写法，获取请求队列，用于向服务器发送请求
        // JSONObject(map) takes every current entry of the shared map, so the body holds exactly
        // what the map contains at this moment.
        JSONObject jsonObject = new JSONObject(map);//将要发送的map转换成JSON形式
        JsonRequest<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Services_Interface.hr_HrErrandDelay_setFormManagers, jsonObject, new Response.Listener<JSONObject>() {//获取到服务器响应
            @Override
            public void onResponse(JSONObject jsonObject) {
                parseCreateForm(jsonObject.toString());
            }
        }, new Response.ErrorListener() {//无法获取到服务器响应，例如网络异常等
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(HrErrandDelayFormActivity.this, getString(R.string.network_unavailable1));
            }
        }) {
            // Overrides the headers to declare a JSON body and a JSON reply.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Accept", "application/json");
                header.put("Content-Type", "application/json; charset=UTF-8");
                return header;
            }

        };
        // With a 20-second timeout and no retries, a timeout reports a network error instead of
        // posting the form twice.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volley.add(jsonObjectRequest);//将得到的数据添加至该volley队列
    }

    /**
     * Builds the same body and headers as setFormManagers but posts to the non-manager endpoint.
     * It is reached only after the sign flow's last node matched the manager.
     */
    public void setFormNotManagers() {
        map.put("username", F.usernname);
        map.put("costCenter", F.costCenter);
        map.put("empno", F.empno);
        map.put("ou1", F.ou1);
        map.put("ou2", F.ou2);
        map.put("Position", F.position);
        map.put("PositionGrade", F.positionGrade);
        map.put("QCNumber",tvQcdh.getText().toString().trim());
        map.put("Place",etPlace.getText().toString().trim());
        map.put("summary",etReason.getText().toString().trim());
        map.put("startdate",tvStartTimeymd.getText().toString().trim());
        map.put("enddate",tvEndTimeymd.getText().toString().trim());
        map.put("startTime",tvStartTimehm.getText().toString().trim());
        map.put("endTime",tvEndTimehm.getText().toString().trim());
        map.put("days",etDays.getText().toString().trim());
        map.put("TotalDays",etTotalDays.getText().toString().trim());
        map.put("deptflow",tvSignflow.getText().toString().trim());
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("PhoneAppType", "Android");
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());
        proDialog = ProgressDialog.show(HrErrandDelayFormActivity.this, "", "数据加载中");
        RequestQueue volley = HttpUtil.getRequestQueue(this);//固定写法，获取请求队列，用于向服务器发送请求
        // Converted from the map after all fields are put, so the sign flow in deptflow is the one
        // that was just validated.
        JSONObject jsonObject = new JSONObject(map);//将要发送的map转换成JSON形式

        JsonRequest<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Services_Interface.hr_HrErrandDelay_setFormNotManagers, jsonObject, new Response.Listener<JSONObject>() {//获取到服务器响应
            @Override
            public void onResponse(JSONObject jsonObject) {
                parseCreateForm(jsonObject.toString());


            }
        }, new Response.ErrorListener() {//无法获取到服务器响应，例如网络异常等
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(HrErrandDelayFormActivity.this, getString(R.string.network_unavailable1));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Accept", "application/json");
                header.put("Content-Type", "application/json; charset=UTF-8");
                return header;
            }

        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        volley.add(jsonObjectRequest);//将得到的数据添加至该volley队列
    }


    /**
     * Handles replies from both submit endpoints. Code 1 shows the new form number and leaves the
     * page when confirmed, code 9 opens the re-login prompt, and any other code shows the server
     * message and keeps the form for another try.
     */
    private void parseCreateForm(String s) {
        Gson gson = new Gson();
        creatDelayFormEntity = gson.fromJson(s, CreatDelayFormEntity.class);
        if (creatDelayFormEntity.getCode() == 1) {
            proDialog.dismiss();
            // Removes the apply button's key listener; its click listener stays attached.
            btApply.setKeyListener(null);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(HrErrandDelayFormActivity.this);
            builder1.setCancelable(false);
            builder1.setTitle("出差延期单开立成功");
            // The success dialog cannot be cancelled, so the only way on is the button that calls
            // onBackPressed.
            builder1.setMessage("单号为：" + creatDelayFormEntity.getFrmno());
            builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            builder1.create().show();
        }else if(creatDelayFormEntity.getCode()  == 9){//异地登录
            // Dismisses the progress dialog before the prompt so both dialogs are not left on
            // screen together.
            proDialog.dismiss();
            showdialog(this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(HrErrandDelayFormActivity.this, creatDelayFormEntity.getMsg());
            return;
        }
    }
    //点击空白处收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press start is inspected. The keyboard is hidden when the focused view is an
        // EditText and the touch lands outside it, and the event is then dispatched normally
        // either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                //获取InputMethodManager，隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {

                    // Hides the keyboard using the focused field's window token.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focus is an EditText and the touch lies outside its bounds. A
     * null or non-EditText focus returns false, so the keyboard is left alone.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. A field at (40,200) sized 300×60 treats only 40<x<340 and
            // 200<y<260 as inside, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Shows the re-login prompt on the given activity. Its confirm button closes the dialog and
     * starts LoginPageActivity from this screen, and the dialog keeps AlertDialog's default
     * cancelable behaviour.
     */
    public void showdialog(final Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                //跳转到登录界面
                Intent intent = new Intent(activity, LoginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }


    /**
     * Routes clicks by view id from onMultiClick. It is attached only in edit mode, where the
     * pickers have been built, so the show calls below never see a null picker.
     */
    private class MyOnClickListener extends OnMultiMinClickListener {
        /**
         * Each listener instance keeps its own intent field, which is reused for whichever picker
         * screen that view opens.
         */
        Intent intent;

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.iv_startTimeymd:
                case R.id.tv_startTimeymd:
                    pvStartDate.show();//年月日选择器
                    break;
                case R.id.iv_startTimehm:
                case R.id.tv_startTimehm:
                    pvStartTime.show();//自定义时间选择器
                    break;
                case R.id.iv_endTimeymd:
                case R.id.tv_endTimeymd:
                    pvEndDate.show();//年月日选择器
                    break;
                case R.id.iv_endTimehm:
                case R.id.tv_endTimehm:
                    pvEndTime.show();//自定义时间选择器
                    break;
                case R.id.iv_signflow:
                    intent = new Intent(HrErrandDelayFormActivity.this, CommonSignFlowFormActivity.class);
                    // Request code 1 must match the sign-flow case in onActivityResult.
                    startActivityForResult(intent, 1);
                    break;
                case R.id.bt_celtimes:
                    // Validates the range and trip days first; the server call only happens if all
                    // five fields are filled.
                    checkFormCelDays();
                    break;
                case R.id.bt_apply:
                    // Starts the whole validation and submit chain.
                    checkForm();
                    break;
                case R.id.iv_qcdh:
                case R.id.tv_qcdh:
                    intent = new Intent(HrErrandDelayFormActivity.this, HrErrandDelayQcdhActivity.class);
                    // Request code 2 must match the previous-form case in onActivityResult, which
                    // fills four fields at once.
                    startActivityForResult(intent, 2);
                    break;
            }
        }
    }
}
