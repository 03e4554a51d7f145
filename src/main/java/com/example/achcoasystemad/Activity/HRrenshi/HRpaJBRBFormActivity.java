/*
 * Drives an overtime daily report form in one of two modes, chosen in initial() from the launching
 * intent. In view mode, a read-only record is filled from intent extras. In create mode, the user
 * enters a reason, picks a date and a start–end time pair, and sends the form. On submit,
 * checkForm validates the times against the clock. It then calls CheckIsDeptManagersign, which
 * fetches the department supervisor; parseDeptManagerSign then checks the sign flow and asks for
 * confirmation before setFormNotManagers posts the form. The shared map collects request
 * parameters across every call, and flag carries the "continue past the limit" answer from
 * parseCreateForm into the resubmission.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.annotation.SuppressLint;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CompanyTableNameEntity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.Entity.GetDeptManagersEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditTextForm;
import com.example.achcoasystemad.Utils.EquipmentUtil;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;

import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 加班日报表
 */
public class HRpaJBRBFormActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate, so no field below may be used before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_back)
    LinearLayout btBack;

    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.iv_startDate)
    ImageView ivStartDate;
    @BindView(R.id.tv_startEndTime)
    TextView tvStartEndTime;
    @BindView(R.id.iv_startEndTime)
    ImageView ivStartEndTime;
    @BindView(R.id.tv_totalTimes)
    TextView tvTotalTimes;
    @BindView(R.id.cb_lianBan)
    CheckBox cbLianBan;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_signflow)
    ClearEditTextForm tvSignflow;
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.ll_lianban)
    LinearLayout llLianban;
    @BindView(R.id.di_lianBan)
    View diLianBan;

    //表单信息接收数据的entity
    private GetDeptManagersEntity getDeptManagersEntity;
    /**
     * Holds the last reply of the create-form call; parseCreateForm reads its code, sign flag and
     * form number.
     */
    private CreatFormEntity creatFormEntity;
    /**
     * Holds the reply to the company-name lookup, used only to fill the header texts.
     */
    private CompanyTableNameEntity companyTableNameEntity;
    //加班日期 选择器
    private TimePickerView pvTime;
    //点击开始时间 条件选择器
    private TimePickerView pvStartTime;
    //点击结束时间 条件选择器
    private TimePickerView pvEndTime;
    //该类计数，限制最大文字数量
    private Boolean limitToastArmed = false;
    /**
     * Start and end times as "HH:mm" strings, written by the two time pickers and read by
     * checkForm and setFormNotManagers. They stay null until a start time is first picked, and
     * endTimeString is reset to "" whenever a new start is picked or either picker is cancelled.
     */
    private String startTimeString, endTimeString;
    //提交表单信息，需要不同步骤传入不同参数，不方便定义成多个，所以统一定义成成员变量
    Map<String, Object> map = new HashMap<>();
    //加班达上限时是否继续送签
    String flag = "0";
    //提交等待框
    private ProgressDialog proDialog;

    /**
     * Binds views, sets up the chosen mode, then asks the server for the company name; that lookup
     * runs in both view and create mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrpa_jbrb_form);
        ButterKnife.bind(this);
        // initial() must follow ButterKnife.bind because it touches the bound views at once.
        initial();
        btBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取模块的公司名称
        getCompanyTableName();
    }

    /**
     * Picks the mode from the "EXTRA_MESSAGE" extra. Only the exact value "Fragment_HRpaJB" gives
     * view mode; a missing or different extra gives create mode.
     */
    @Override
    protected void initial() {
        super.initial();
        initToolbar();

        // The sign-flow field is made non-editable so its text comes only from the sign-flow
        // screen via onActivityResult.
        tvSignflow.setFocusable(false);
        tvSignflow.setFocusableInTouchMode(false);
        tvSignflow.setKeyListener(null);
        Intent intent = getIntent();
        String extra = intent.getStringExtra("EXTRA_MESSAGE");
        // View mode strips backgrounds, key listeners and picker icons so each field reads as
        // plain text. It hides the sign row and apply button, and it attaches no click listeners,
        // so nothing here can change or submit the record.
        if (extra != null && extra.equals("Fragment_HRpaJB")) {
            rlReason.setBackground(null);
            etReason.setKeyListener(null);
            etReason.setGravity(Gravity.CENTER_VERTICAL);
            idEditorDetailFontCount.setVisibility(View.GONE);

            tvStartDate.setBackground(null);
            ivStartDate.setVisibility(View.GONE);

            tvStartEndTime.setKeyListener(null);
            tvStartEndTime.setBackground(null);
            ivStartEndTime.setVisibility(View.GONE);

            tvTotalTimes.setBackground(null);

            llSign.setVisibility(View.GONE);
            diSign.setVisibility(View.GONE);
            ivSignflow.setVisibility(View.GONE);
            btApply.setVisibility(View.GONE);

            setToolbarTitle(intent.getStringExtra("Frmno"));
            tvStatus.setText(intent.getStringExtra("Frmstate"));
            etReason.setText(intent.getStringExtra("reason"));
            tvStartDate.setText(intent.getStringExtra("overtimedate"));
            // Start and end arrive as separate extras and are joined as "start - end", the same
            // form the end-time picker writes in create mode.
            tvStartEndTime.setText(intent.getStringExtra("starttime") + " - " + intent.getStringExtra("endtime"));
            tvTotalTimes.setText(intent.getStringExtra("totaltime"));
            // An "allwork" value of "1" shows a checked box that cannot be toggled. Any other
            // value hides the whole consecutive-shift row and its divider.
            if (intent.getStringExtra("allwork").equals("1")) {
                cbLianBan.setChecked(true);
                cbLianBan.setClickable(false);
            } else {
                cbLianBan.setChecked(false);
                cbLianBan.setVisibility(View.GONE);
                diLianBan.setVisibility(View.GONE);
                llLianban.setVisibility(View.GONE);
            }
        } else {
            // The watcher keeps the "n/30" counter under the reason box current; see TextChange
            // for the limit toast.
            TextChange textChangeListener = new TextChange();
            etReason.addTextChangedListener(textChangeListener);
            //请求接口，查看此人是否是本部门的部门主管
            checkIsDeptManager();

            setToolbarTitle("填写加班日报表");

            // Both the text and the icon of each field share one listener class; MyOnClickListener
            // tells them apart by view id.
            tvStartEndTime.setOnClickListener(new HRpaJBRBFormActivity.MyOnClickListener());
            ivStartEndTime.setOnClickListener(new HRpaJBRBFormActivity.MyOnClickListener());
            ivSignflow.setOnClickListener(new HRpaJBRBFormActivity.MyOnClickListener());
            btApply.setOnClickListener(new HRpaJBRBFormActivity.MyOnClickListener());
            tvStartDate.setOnClickListener(new HRpaJBRBFormActivity.MyOnClickListener());
            ivStartDate.setOnClickListener(new HRpaJBRBFormActivity.MyOnClickListener());

            // The pickers are built last. The listeners above only show them on a click, which
            // cannot come before initial() returns.
            initTimePicker();
        }
    }

    /**
     * Request code 1 is the one the sign-flow icon uses. The chosen flow is read from the static
     * F.signFlow, not from the returned intent, so nothing is read when the user backs out without
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tvSignflow.setText(F.signFlow);
        }
    }

    //初始化时间选择器
    private void initTimePicker() {
        //设置“现在”的时间
        Calendar nowDate = Calendar.getInstance();
        //设置开始时间
        Calendar startDate = Calendar.getInstance();
        //设置开始时间，设置Calendar对象
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH) - 1);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        //设置结束时间，设置Calendar对象
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        //加班日期 设置
        pvTime = new TimePickerBuilder(HRpaJBRBFormActivity.this, new OnTimeSelectListener() {
            // The date is written as "yyyy/MM/dd", the same pattern checkForm uses when it
            // compares it with today.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //回显字符串
                tvStartDate.setText(getYearMonthDate(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式

                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling clears the date, so checkForm will ask for it again.
                        tvStartDate.setText("");
                    }
                })
                //时间的 初始化显示当前，和 开始时间和结束时间
                .setDate(nowDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .setItemVisibleCount(5)//设置显示行数
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .isAlphaGradient(true)//显示渐变
                .build();
        // Each picker dialog is changed the same way: its container spans the full width at the
        // bottom, it slides in, and the backdrop is dimmed to 0.3. The null checks skip the change
        // if the library gives no dialog or window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置遮罩背景的深度
            }
        }

        //开始时间，条件选择器
        pvStartTime = new TimePickerBuilder(HRpaJBRBFormActivity.this, new OnTimeSelectListener() {
            // Picking a start time saves it, shows it alone in the range field, clears any earlier
            // end, and opens the end picker at once. A start is therefore always followed by an
            // end choice or a cancel that clears both.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //回显字符串
                tvStartEndTime.setText(getHHMM(date));
                //设置开始时间
                startTimeString = getHHMM(date);
                //清空结束时间
                endTimeString = "";
                //弹出结束时间的选择框
                pvEndTime.show();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                .isDialog(true)//是否显示为对话框样式

                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling the start clears the whole range and the total, so a
                        // half-chosen pair cannot reach checkForm.
                        tvStartEndTime.setText("");
                        tvTotalTimes.setText("");
                        startTimeString = "";
                        endTimeString = "";
                    }
                })
                //时间的 初始化显示当前，和 开始时间和结束时间
                .setDate(nowDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .setItemVisibleCount(5)//设置显示行数
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .isAlphaGradient(true)//显示渐变
                .build();
        // Same bottom-sheet layout and window styling as the date picker above.
        Dialog mDialog0 = pvStartTime.getDialog();
        if (mDialog0 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog0.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置遮罩背景的深度
            }
        }

        //结束时间，条件选择器
        pvEndTime = new TimePickerBuilder(HRpaJBRBFormActivity.this, new OnTimeSelectListener() {
            // Picking the end time shows "start - end" and works out the span in minutes from the
            // two "HH:mm" strings.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //设置结束时间
                endTimeString = getHHMM(date);
                //回显字符串
                tvStartEndTime.setText(startTimeString + " - " + endTimeString);

                // Each time is turned into minutes from midnight. substring(0, 2) depends on
                // getHHMM always giving a two-digit hour, and the minutes are the text after the
                // colon.
                int startHour, startMin, startTotal, endHour, endMin, endTotal;
                startHour = Integer.parseInt(startTimeString.substring(0, 2)) * 60;
                startMin = Integer.parseInt(startTimeString.substring(startTimeString.indexOf(":") + 1));
                startTotal = startHour + startMin;
                endHour = Integer.parseInt(endTimeString.substring(0, 2)) * 60;
                endMin = Integer.parseInt(endTimeString.substring(endTimeString.indexOf(":") + 1));
                endTotal = endHour + endMin;

                // An end earlier than the start is taken as crossing midnight, so a day of 1440
                // minutes is added. For example, 22:30 to 01:15 gives 1350 and 75, so 1440 + 75 -
                // 1350 = 165. 08:00 to 10:30 gives 630 - 480 = 150. Equal times give 0.
                if (startTotal <= endTotal) {
                    tvTotalTimes.setText(String.valueOf(endTotal - startTotal));
                } else {
                    tvTotalTimes.setText(String.valueOf(24 * 60 + endTotal - startTotal));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                .isDialog(true)//是否显示为对话框样式

                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling the end clears the start as well, so the user must choose
                        // both again.
                        tvStartEndTime.setText("");
                        tvTotalTimes.setText("");
                        startTimeString = "";
                        endTimeString = "";
                    }
                })
                //时间的 初始化显示当前，和 开始时间和结束时间
                .setDate(nowDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .setItemVisibleCount(5)//设置显示行数
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .isAlphaGradient(true)//显示渐变
                .build();
        // Same bottom-sheet layout and window styling as the other two pickers.
        Dialog mDialog1 = pvEndTime.getDialog();
        if (mDialog1 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog1.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置遮罩背景的深度
            }
        }
    }

    //时间
    @SuppressLint("SimpleDateFormat")
    private String getYearMonthDate(Date date) {
        // The pattern must match the "yyyy/MM/dd" patterns in checkForm, or the equality test with
        // today would never hold.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    //时分
    @SuppressLint("SimpleDateFormat")
    private String getHHMM(Date date) {
        // "HH" gives a zero-padded 24-hour value, which the fixed-width parsing in the end picker
        // and checkForm depend on.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    /**
     * Checks fields in a fixed order and shows a toast for the first problem only. The reason,
     * date, both times and total must be present. Then the time span is checked against the
     * current clock, and only a passing form goes on to the supervisor check.
     */
    private void checkForm() {
        if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            ToastUtil.show(this, "请填写加班事由");
        } else {
            String overtimeDate = tvStartDate.getText().toString().trim();
            if (TextUtils.isEmpty(overtimeDate)) {
                ToastUtil.show(this, "请选择加班日期");
            } else if (TextUtils.isEmpty(startTimeString) || TextUtils.isEmpty(endTimeString)) {
                ToastUtil.show(this, "请选择起讫时间");
            } else if (TextUtils.isEmpty(tvTotalTimes.getText().toString().trim())) {
                ToastUtil.show(this, "加班时间为空，请选择起讫时间");
            } else {
                // sdf gives today's date in the picker's own format, while sdf2 parses the date
                // and end time together into one instant.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
                try {
                    // The minutes from midnight are recomputed the same way as in the end picker,
                    // to tell a same-day span from one that crosses midnight.
                    int startHour = Integer.parseInt(startTimeString.substring(0, 2)) * 60;
                    int startMin = Integer.parseInt(startTimeString.substring(startTimeString.indexOf(":") + 1));
                    int startTotal = startHour + startMin;
                    int endHour = Integer.parseInt(endTimeString.substring(0, 2)) * 60;
                    int endMin = Integer.parseInt(endTimeString.substring(endTimeString.indexOf(":") + 1));
                    int endTotal = endHour + endMin;
                    // The end instant is built from the chosen date plus the end time. For a span
                    // that crosses midnight, the check below moves it on to the next day.
                    Date end = sdf2.parse(overtimeDate + " " + endTimeString);
                    // Both checks below compare against the clock at the moment of submission, not
                    // when the times were picked.
                    Date now = new Date(System.currentTimeMillis());
                    String today = sdf.format(now);
                    // For today, a span crossing midnight would end tomorrow, so it is refused
                    // outright. A same-day span must already have ended; an end equal to now is
                    // refused too.
                    if (overtimeDate.equals(today)) {
                        if (startTotal > endTotal) {
                            ToastUtil.show(this, "加班开始时间大于结束时间,请重新挑选起讫时间");
                        } else if (end.getTime() >= now.getTime()) {
                            ToastUtil.show(this, "加班结束时间大于当前时间,请重新挑选起讫时间");
                        } else {
                            CheckIsDeptManagersign();
                        }
                    } else {
                        // For an earlier date (the picker only offers yesterday or today), a
                        // normal span is accepted as is. A span across midnight is checked against
                        // now by its end time placed on the day after the overtime date.
                        if (startTotal > endTotal) {
                            // 24 * 60 * 60 * 1000L is one day, 86,400,000 ms, so the end lands on
                            // the following day. For example, a 22:00–02:00 span on yesterday's
                            // date ends at 02:00 today; submitting at 01:00 today is refused, and
                            // at 03:00 it is allowed.
                            if (end.getTime() + 24 * 60 * 60 * 1000L >= now.getTime()) {
                                ToastUtil.show(this, "跨天加班结束时间大于当前时间,请重新挑选起讫时间");
                            } else {
                                CheckIsDeptManagersign();
                            }
                        } else {
                            CheckIsDeptManagersign();
                        }
                    }
                } catch (ParseException px) {
                    px.printStackTrace();
                    CheckIsDeptManagersign();
                }
            }
        }
    }

    /**
     * Puts the user's ids and the table key into the shared map before building the URL. These
     * keys stay in the map, so they travel with every later request too, including the create-form
     * body.
     */
    private void getCompanyTableName() {
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("tableName", "qingjiadan");
        RequestQueue queue = HttpUtil.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                //拼接HttpUtil类的url与参数的方法
                HttpUtil.getRequestUrl(Services_Interface.getCompanyTableName, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        parseCompanyTableName(json);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows a dialog that cannot be dismissed; its only button
                // leaves the screen through onBackPressed.
                AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle("提示");
                dialog.setMessage(getString(R.string.string_getCompanyTableName_fail));
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
                dialog.create().show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,//超时时间
                0,//不重试
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(stringRequest);
    }

    /**
     * Only code 1 fills the header with the returned company name and a fixed form title. Any
     * other code gives the same dialog that leaves the screen, as the network-error path does.
     */
    private void parseCompanyTableName(String json) {
        Gson gson = new Gson();
        companyTableNameEntity = gson.fromJson(json, CompanyTableNameEntity.class);
        if (companyTableNameEntity.getCode() == 1) {
            tvTableCompany.setText(companyTableNameEntity.getCompanyname());
            tvTableName.setText("加班日报表");
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(getString(R.string.string_getCompanyTableName_fail));
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            dialog.create().show();
        }
    }

    /**
     * Adds the username to the shared map and asks the getDeptManager service for the supervisor
     * chain; parseDeptManager uses the reply only to show or hide the sign row.
     */
    private void checkIsDeptManager() {
        map.put("username", F.usernname);
        RequestQueue queue = HttpUtil.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                //拼接HttpUtil类的url与参数的方法
                HttpUtil.getRequestUrl(Services_Interface.getDeptManager, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        parseDeptManager(json);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle("提示");
                dialog.setMessage(getString(R.string.string_getDeptManager_fail));
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
                dialog.create().show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,//超时时间
                0,//不重试
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(stringRequest);
    }

    /**
     * The supervisor string is split on "/", and its first part is compared with the current
     * username. When they match, the user is the supervisor and needs no sign flow, so the sign
     * row is hidden; otherwise it is shown.
     */
    private void parseDeptManager(String json) {
        Gson gson = new Gson();
        getDeptManagersEntity = gson.fromJson(json, GetDeptManagersEntity.class);
        if (getDeptManagersEntity.getCode() == 1) {
            //切割，管理员
            String[] deptflow = getDeptManagersEntity.getDomainzg().split("/");
            //判断，自己是否是管理员
            if (F.usernname.equals(deptflow[0])) {
                //若自己是管理员，则隐藏，不需要签字
                llSign.setVisibility(View.GONE);
                diSign.setVisibility(View.GONE);
            } else {
                llSign.setVisibility(View.VISIBLE);
                diSign.setVisibility(View.VISIBLE);
            }
        } else {
            // A non-1 code is treated like a network failure: a dialog that cannot be dismissed
            // sends the user back.
            AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(getString(R.string.string_getDeptManager_fail));
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            dialog.create().show();
        }
    }

    /**
     * Calls the same service as checkIsDeptManager, but sends the reply to parseDeptManagerSign.
     * The submit decision therefore rests on a reply fetched at submit time, and that reply also
     * refreshes getDeptManagersEntity, which setFormNotManagers reads.
     */
    private void CheckIsDeptManagersign() {
        map.put("username", F.usernname);
        RequestQueue queue = HttpUtil.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                //拼接HttpUtil类的url与参数的方法
                HttpUtil.getRequestUrl(Services_Interface.getDeptManager, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        parseDeptManagerSign(json);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle("提示");
                dialog.setMessage("未获取到您的单位主管信息，请重新登录或咨询资讯处");
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
                dialog.create().show();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,//超时时间
                0,//不重试
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(stringRequest);
    }

    /**
     * Decides whether the form may be sent. A supervisor goes straight to confirmation. Anyone
     * else must have a sign flow whose last name equals the supervisor's name. If the lookup
     * fails, the server message is shown as a toast and the user stays on the form.
     */
    private void parseDeptManagerSign(String json) {
        Gson gson = new Gson();
        getDeptManagersEntity = gson.fromJson(json, GetDeptManagersEntity.class);
        if (getDeptManagersEntity.getCode() == 1) {
            //切割，管理员
            String[] deptflow = getDeptManagersEntity.getDomainzg().split("/");
            //获取签字流
            String signflow = tvSignflow.getText().toString().trim();
            //判断，自己是否是管理员
            if (F.usernname.equals(deptflow[0])) {
                //若自己是管理员，则不需要签字，确认后直接开立表单
                AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.form_apply_confirm_title));
                // The button in the negative slot is labelled "确定" and sends the form, while the
                // positive slot holds the cancel text and does nothing; the same layout is used in
                // parseCreateForm.
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setFormNotManagers();
                    }
                });
                dialog.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.create().show();
            } else {
                //若自己不是管理员，则需要签字，查看签字流最后一人是否为管理员
                if (TextUtils.isEmpty(signflow)) {
                    ToastUtil.show(this, (getString(R.string.form_sign_title_hint)));
                } else {
                    //分割签字流的人名
                    String[] signers = signflow.split(",");
                    //判断签字流的最后一个人是否是管理员
                    if (signers[signers.length - 1].equals(deptflow[0])) {
                        //确认开立
                        AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
                        dialog.setCancelable(false);
                        dialog.setTitle(getString(R.string.form_apply_confirm_title));
                        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setFormNotManagers();
                            }
                        });
                        dialog.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dialog.create().show();
                    } else {
                        // The toast adds the expected supervisor name so the user can see who must
                        // close the sign flow.
                        ToastUtil.show(this, (getString(R.string.form_sign_endnodeptmanager_hint) + " " + deptflow[0]));
                    }
                }
            }
        } else {
            ToastUtil.show(this, getDeptManagersEntity.getMsg());
        }
    }

    //开立表单
    public void setFormNotManagers() {
        //判断是否连班的数值
        String AllWork;
        // The consecutive-shift choice is sent as "1" when checked and "0" otherwise, the same
        // values view mode reads from "allwork".
        if (cbLianBan.isChecked()) {
            AllWork = "1";
        } else {
            AllWork = "0";
        }
        map.put("username", F.usernname);
        map.put("costCenter", F.costCenter);
        map.put("empno", F.empno);
        map.put("ou1", F.ou1);
        map.put("ou2", F.ou2);
        map.put("overTimeDate", tvStartDate.getText().toString().trim());
        map.put("reason", etReason.getText().toString());
        map.put("startTime", startTimeString);
        map.put("endTime", endTimeString);
        map.put("totalTime", tvTotalTimes.getText().toString().trim());
        map.put("allWork", AllWork);
        //切割，管理员
        String[] deptflow = getDeptManagersEntity.getDomainzg().split("/");
        //若自己是管理员
        if (F.usernname.equals(deptflow[0])) {
            map.put("deptflow", F.usernname);
        } else {
            map.put("deptflow", tvSignflow.getText().toString().trim());
        }
        //表单代号，加班日报表对应 表单为2
        map.put("frm", "2");
        map.put("mobile", F.phone);
        //加班达上限时是否继续送签，默认0
        map.put("flag", flag);
        map.put("token", F.token);
        map.put("PhoneAppType", "Android");
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());

        // This dialog must be closed on every outcome except the limit question noted in
        // parseCreateForm. The error listener dismisses it. One still showing from that question
        // is closed before the resubmission shows its own.
        if (proDialog != null) proDialog.dismiss();
        // The progress dialog is kept in proDialog, so the response handlers can dismiss the
        // dialog that belongs to this send.
        proDialog = ProgressDialog.show(HRpaJBRBFormActivity.this, "", "数据加载中");

        RequestQueue queue = HttpUtil.getRequestQueue(this);
        // JSONObject(map) turns every entry in the map into the body. That includes keys put by
        // earlier calls, such as "tableName" and "OU1", beside the lowercase "ou1" added above.
        JSONObject obj = new JSONObject(map);
        String url = Services_Interface.hr_HRPaJB_setFormNotManagers;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        parseCreateForm(jsonObject.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(HRpaJBRBFormActivity.this, getString(R.string.network_unavailable1));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Both headers state that the body and reply are JSON, matching the
                // JsonObjectRequest body.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,//超时时间
                0,//不重试
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(jsonObjectRequest);
    }

    /**
     * Handles the create-form reply by its code. Code 1 with sign "0" means the overtime limit is
     * reached and asks whether to go on. Code 1 with any other sign is success. Code 9 means the
     * account is logged in elsewhere. Any other code shows the server message.
     */
    private void parseCreateForm(String json) {
        Gson gson = new Gson();
        creatFormEntity = gson.fromJson(json, CreatFormEntity.class);
        if (creatFormEntity.getCode() == 1) {
            String msg1 = "0";
            // On this path the progress dialog is left showing while the question is open. Either
            // answer deals with it: cancel dismisses it, and continuing lets setFormNotManagers
            // replace it.
            if (msg1.equals(creatFormEntity.getSign())) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle("加班已达上限，是否继续送签?");
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The resubmission dismisses the earlier progress dialog before it
                        // shows a new one in proDialog.
                        flag = "1";
                        setFormNotManagers();
                    }
                });
                dialog.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        proDialog.dismiss();
                    }
                });
                dialog.create().show();
            } else {
                // This is the success path. The progress dialog is dismissed, and pressing OK
                // leaves the screen through onBackPressed.
                proDialog.dismiss();
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(HRpaJBRBFormActivity.this);
                dialog1.setCancelable(false);
                dialog1.setTitle("加班日报表开立成功");
                dialog1.setMessage("单号为：" + creatFormEntity.getFrmno());
                dialog1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
                dialog1.create().show();
            }
        } else if (creatFormEntity.getCode() == 9) {
            // The progress dialog is closed before the re-login prompt, so the prompt is not
            // hidden behind it.
            proDialog.dismiss();
            showdialog(HRpaJBRBFormActivity.this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(HRpaJBRBFormActivity.this, creatFormEntity.getMsg());
        }
    }

    /**
     * Keeps the "n/30" counter under the reason box current. It shows the limit toast once when
     * the text reaches 30 characters, but only after the count has passed through 29.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int detailTextCount = etReason.length();
            idEditorDetailFontCount.setText(detailTextCount + "/" + 30);
            // Reaching 29 arms the toast, and reaching 30 fires it and disarms it. Typing 28→29→30
            // shows one toast. Deleting back to 29 and retyping shows it again. Pasting from 25
            // straight to 30 shows none unless the toast was already armed.
            if (detailTextCount == 29) {
                limitToastArmed = true;
            }
            if (detailTextCount == 30) {
                if (limitToastArmed) {
                    ToastUtil.show(HRpaJBRBFormActivity.this, HRpaJBRBFormActivity.this.getString(R.string.string_editor_detail_input_limit));
                    limitToastArmed = false;
                }
            }
        }
    }

    /**
     * On a finger-down outside the focused EditText, the soft keyboard is hidden before normal
     * dispatch. Every other event goes to the window first and falls back to onTouchEvent when the
     * window does not consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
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
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen box. The bounds are strict, so with left 100 and width 200, a touch at x = 300
     * counts as outside. A null or non-EditText focus returns false.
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
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Shown when the server reports code 9. Confirming opens the login screen, and this activity
     * is not finished here.
     */
    public void showdialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * One listener class serves every clickable field in create mode. The subclass implements
     * onMultiClick, and the switch picks the action from the view id.
     */
    private class MyOnClickListener extends OnMultiMinClickListener {

        /**
         * Reused for each sign-flow launch; it only holds the intent about to be started.
         */
        Intent intent;

        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.iv_startDate:
                case R.id.tv_startDate:
                    pvTime.show();
                    break;
                case R.id.iv_signflow:
                    intent = new Intent(HRpaJBRBFormActivity.this, CommonSignFlowFormActivity.class);
                    // Request code 1 matches the check in onActivityResult, which then reads the
                    // chosen flow from F.signFlow.
                    startActivityForResult(intent, 1);
                    break;
                case R.id.bt_apply:
                    // Apply only starts validation; the request itself is sent after checkForm,
                    // the supervisor check and the confirm dialog.
                    checkForm();
                    break;
                case R.id.iv_startEndTime:
                case R.id.tv_startEndTime:
                    // Only the start picker is opened here. The end picker opens from the start
                    // picker's select handler, so the two are always chosen in order.
                    pvStartTime.show();
                    break;
            }
        }
    }
}
