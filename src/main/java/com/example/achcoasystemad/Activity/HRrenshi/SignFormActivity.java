/*
 * Runs a form screen in one of two modes, picked from the launching intent. In read-only mode it
 * is filled from the extras its list passes. In fill-in mode the user picks a start date and
 * half-hour start and end times, has the server compute the total, picks a sign flow and submits.
 * Lookups and the total go through query, a POST carrying the shared map in its URL, while the
 * final submit posts that same map as a JSON body. The map is never cleared, so keys put by an
 * earlier call go out again with every later one. Subclasses pass their layout, names and
 * addresses to the constructor and override the protected hooks to add their own fields, checks
 * and sent keys.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CompanyTableNameEntity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.Entity.GetDeptManagersEntity;
import com.example.achcoasystemad.Entity.HRrenshi.HrFormCelTimesEntity;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A form of the kind of HrErrandDelayFormActivity (出勤单, 公出单, 公务派车单, 订票申请单): filled in,
 * its total computed by the server (计算, HR forms), then sent to the unit manager's address or, with
 * a sign flow whose last name is the manager, to the other one; or shown read-only from the extras
 * its list passes (EXTRA_MESSAGE = the list's name). Reason, start date and time, end time and sign
 * flow are common; a form adds its own fields, checks, addresses and names.
 */
public abstract class SignFormActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;
    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.et_reason)
    protected EditText etReason;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.tv_startTimeymd)
    protected TextView tvStartTimeymd;
    @BindView(R.id.iv_startTimeymd)
    protected ImageView ivStartTimeymd;
    @BindView(R.id.tv_startTimehm)
    protected TextView tvStartTimehm;
    @BindView(R.id.iv_startTimehm)
    protected ImageView ivStartTimehm;
    @BindView(R.id.tv_endTimehm)
    protected TextView tvEndTimehm;
    @BindView(R.id.iv_endTimehm)
    protected ImageView ivEndTimehm;
    @BindView(R.id.bt_celtimes)
    Button btCeltimes;
    /**
     * Emptied whenever a date or time changes, so a stale total cannot be submitted.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    /**
     * Written only by onActivityResult; initial makes it impossible to type into.
     */
    @BindView(R.id.tv_signflow)
    ClearEditTextForm tvSignflow;
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.bt_apply)
    Button btApply;

    //所有请求共用的参数
    protected Map<String, Object> map = new HashMap<>();
    /**
     * Replaced by each manager lookup and read only inside the reply that set it.
     */
    private GetDeptManagersEntity getDeptManagersEntity;
    /**
     * One dialog slot shared by the compute and submit calls; each reply or error dismisses it.
     */
    private ProgressDialog proDialog;
    /**
     * Null until the reason first reaches 29 characters; see TextChange.
     */
    private Boolean limitToastArmed;
    //00:00 至 23:30 每半小时, 以及 23:59
    private final ArrayList<String> timeStringList = new ArrayList<>();
    /**
     * Built in editForm, so setTimes works only after editForm has run in fill-in mode.
     */
    private OptionsPickerView pvStartTimehm, pvEndTimehm;

    private final int layout;
    /** The form's kind, e.g. "出勤": its name is kind + "单". */
    private final String kind;
    /** The EXTRA_MESSAGE of the list that opens the form read-only. */
    private final String listName;
    /** The computed total: its key (计算 reply, submission, extras: "hours" or "days") and its name. */
    private final String totalKey, totalName;
    /**
     * celTimesUrl computes the total; of the two submit addresses, the first is for a user who is
     * the unit manager, the second for anyone else whose flow ends at the manager.
     */
    private final String celTimesUrl, setFormManagersUrl, setFormNotManagersUrl;

    /**
     * Each concrete form passes its fixed configuration here, and nothing else sets these fields.
     */
    protected SignFormActivity(int layout, String kind, String listName, String totalKey, String totalName,
                               String celTimesUrl, String setFormManagersUrl, String setFormNotManagersUrl) {
        this.layout = layout;
        this.kind = kind;
        this.listName = listName;
        this.totalKey = totalKey;
        this.totalName = totalName;
        this.celTimesUrl = celTimesUrl;
        this.setFormManagersUrl = setFormManagersUrl;
        this.setFormNotManagersUrl = setFormNotManagersUrl;
    }

    /** The end date: the start date unless the form has its own. */
    protected String endDate() {
        // Used in checkTimes, as TDate for the total and as enddate on submit, so an override
        // changes all three.
        return text(tvStartTimeymd);
    }

    /** getfromName's tableName, and the form name shown from its reply. */
    protected String tableName() {
        return "qingjiadan";
    }

    protected String tableTitle(CompanyTableNameEntity entity) {
        // The default ignores the reply entity; a subclass may read it.
        return kind + "单";
    }

    /** What a failed manager lookup on submit says before leaving. */
    protected String signManagerFail() {
        return "未获取到您的单位主管信息，请重新登录或咨询资讯处";
    }

    /** The form's own fields: read-only from the extras, set up for filling in, checked, sent. */
    protected void showForm(Intent intent) {
    }

    /** Reason counter, half-hour time pickers from 00:00, start date picker and 计算. */
    protected void editForm() {
        // The watcher updates the counter and the limit toast on every edit.
        etReason.addTextChangedListener(new TextChange());
        // i / 2 gives the hour and i % 2 * 30 the minute: i = 0 gives 00:00, i = 1 gives 00:30, i
        // = 47 gives 23:30; 23:59 then lands at index 48, for 49 options.
        for (int i = 0; i < 48; i++) {
            timeStringList.add(String.format("%02d:%02d", i / 2, i % 2 * 30));
        }
        timeStringList.add("23:59");
        pvStartTimehm = timePicker(tvStartTimehm);
        pvEndTimehm = timePicker(tvEndTimehm);
        // The date picker is built once here; both the text and its icon open it.
        onClick(datePicker(tvStartTimeymd)::show, tvStartTimeymd, ivStartTimeymd);
        onClick(pvStartTimehm::show, tvStartTimehm, ivStartTimehm);
        onClick(pvEndTimehm::show, tvEndTimehm, ivEndTimehm);
        onClick(this::checkFormCelTimes, btCeltimes);
    }

    /** The first thing missing in the form's own fields, or null. */
    protected String checkFields() {
        return null;
    }

    /** The sent fields of an HR form; `manager`: sent to the unit manager's address. */
    protected void putFields(boolean manager) {
        // Called by setForm after the common keys and before mobile and token; the default ignores
        // manager, and an override may add or replace keys.
        map.put("Position", F.position);
        map.put("PositionGrade", F.positionGrade);
        map.put("summary", text(etReason));
        map.put("startTime", text(tvStartTimehm));
        map.put("endTime", text(tvEndTimehm));
        // The total goes under totalKey, with the value the 计算 reply filled in.
        map.put(totalKey, text(tvTotal));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initial reads them; the company name lookup then runs in both
        // modes.
        setContentView(layout);
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(v -> finish());
        getCompanyTableName();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        // Not focusable and without a key listener, the sign flow can only come from the picker
        // screen.
        tvSignflow.setFocusable(false);
        tvSignflow.setFocusableInTouchMode(false);
        tvSignflow.setKeyListener(null);
        Intent intent = getIntent();
        // Read-only mode when the extra equals listName; any other or missing extra opens the
        // fill-in mode.
        if (listName.equals(intent.getStringExtra("EXTRA_MESSAGE"))) {
            // Hides every editing control, including the sign flow row and the submit button.
            for (View v : new View[]{idEditorDetailFontCount, ivStartTimeymd, ivStartTimehm, ivEndTimehm,
                    btCeltimes, llSign, diSign, btApply}) {
                v.setVisibility(View.GONE);
            }
            for (View v : new View[]{rlReason, tvStartTimeymd, tvStartTimehm, tvEndTimehm, tvTotal}) {
                // Without backgrounds the values look like plain text.
                v.setBackground(null);
            }
            // Without a key listener the reason cannot be typed into.
            etReason.setKeyListener(null);
            etReason.setGravity(Gravity.CENTER_VERTICAL);
            setToolbarTitle(intent.getStringExtra("frmno"));
            tvStatus.setText(intent.getStringExtra("frmstate"));
            etReason.setText(intent.getStringExtra("reason"));
            tvStartTimeymd.setText(intent.getStringExtra("startdate"));
            tvStartTimehm.setText(intent.getStringExtra("starttime"));
            tvEndTimehm.setText(intent.getStringExtra("endtime"));
            // The extra's key is the same totalKey used for the compute reply and the submit.
            tvTotal.setText(intent.getStringExtra(totalKey));
            showForm(intent);
        } else {
            setToolbarTitle("填写" + kind + "单");
            // Runs at open so the sign row is already shown or hidden before the user fills in the
            // form.
            checkIsDeptManager();
            // Request code 1 is matched in onActivityResult.
            onClick(() -> startActivityForResult(new Intent(this, CommonSignFlowFormActivity.class), 1), ivSignflow);
            onClick(() -> {
                // Local checks come first; only a form that passes them triggers the second
                // manager lookup.
                String message = checkForm();
                if (message != null) {
                    ToastUtil.show(this, message);
                } else {
                    CheckIsDeptManagerSign();
                }
            }, btApply);
            editForm();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //签核流程
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tvSignflow.setText(F.signFlow);
        }
    }

    protected static String text(TextView view) {
        // Trimmed, so a field holding only spaces counts as empty in the checks.
        return view.getText().toString().trim();
    }

    /** Each tap (at most one a half second) on the views runs the action. */
    protected void onClick(final Runnable action, View... views) {
        // One listener per view, all running the same action.
        for (View view : views) {
            view.setOnClickListener(new OnMultiMinClickListener() {
                @Override
                public void onMultiClick(View v) {
                    action.run();
                }
            });
        }
    }

    /** A date picker for the field, today to the end of next year; a choice clears the total. */
    protected TimePickerView datePicker(final TextView field) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The upper bound is 31 December of next year and the lower bound is now, so past dates
        // cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR) + 1, Calendar.DECEMBER, 31);
        TimePickerView picker = new TimePickerBuilder(this, (date, v) -> {
            // Same yyyy/MM/dd pattern that checkTimes parses; clearing the total forces a new 计算,
            // since checkForm rejects an empty total.
            field.setText(new SimpleDateFormat("yyyy/MM/dd").format(date));
            tvTotal.setText("");
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(v -> field.setText(""))
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // Only in dialog mode is there a dialog; it is pinned to the bottom at full width, with a
        // slide animation and light dimming.
        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            picker.getDialogContainerLayout().setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setDimAmount(0.3f);
            }
        }
        return picker;
    }

    private OptionsPickerView timePicker(final TextView field) {
        OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes timeStringList directly, e.g. 17 gives 08:30.
            field.setText(timeStringList.get(options1));
            tvTotal.setText("");
        })
                .addOnCancelClickListener(v -> field.setText(""))
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        picker.setPicker(timeStringList);
        // Opens at 00:00 until setTimes moves it.
        picker.setSelectOptions(0);
        return picker;
    }

    /** Fills in the start and end times (e.g. the schedule's), where the time pickers then start. */
    protected void setTimes(String start, String end) {
        tvStartTimehm.setText(start);
        tvEndTimehm.setText(end);
        // The pickers then open on the given times when those times are in the list.
        pvStartTimehm.setSelectOptions(timeStringList.indexOf(start));
        pvEndTimehm.setSelectOptions(timeStringList.indexOf(end));
    }

    /** The first thing wrong with the dates and times, or null. */
    private String checkTimes() {
        // The end date comes from endDate, so a one-day form compares two times on the start date.
        String start = text(tvStartTimeymd) + " " + text(tvStartTimehm);
        String end = endDate() + " " + text(tvEndTimehm);
        if (TextUtils.isEmpty(text(tvStartTimeymd)) || TextUtils.isEmpty(text(tvStartTimehm))
                || TextUtils.isEmpty(endDate()) || TextUtils.isEmpty(text(tvEndTimehm))) {
            return "请输入完整" + kind + "日期时间";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            // before is strict, so equal start and end, e.g. 08:00 to 08:00 on one day, is
            // rejected as well.
            if (!sdf.parse(start).before(sdf.parse(end))) {
                return "开始时间大于结束时间，请重新挑选起讫时间";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void checkFormCelTimes() {
        // Computing needs the same time checks as submitting.
        String message = checkTimes();
        if (message != null) {
            ToastUtil.show(this, message);
            return;
        }
        // Added to the shared map; keys from earlier calls, such as tableName and username, go
        // along too.
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("FDate", text(tvStartTimeymd));
        map.put("FTime", text(tvStartTimehm));
        map.put("TDate", endDate());
        map.put("TTime", text(tvEndTimehm));
        map.put("mobile", F.phone);
        map.put("token", F.token);
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        query(celTimesUrl, s -> {
            proDialog.dismiss();
            HrFormCelTimesEntity entity = new Gson().fromJson(s, HrFormCelTimesEntity.class);
            // Code 1 carries the total, code 9 goes to showdialog, and any other code shows the
            // server's message.
            if (entity.getCode() == 1) {
                // Picks days or hours by totalKey, e.g. totalKey "hours" reads getHours.
                tvTotal.setText("days".equals(totalKey) ? entity.getDays() : entity.getHours());
            } else if (entity.getCode() == 9) {
                showdialog(this);
            } else {
                ToastUtil.show(this, entity.getMsg());
            }
        }, () -> {
            proDialog.dismiss();
            ToastUtil.show(this, getString(R.string.network_unavailable1));
        });
    }

    /** The first thing wrong with the form before it goes to the manager check, or null. */
    protected String checkForm() {
        // Checks run in order: reason, the form's own fields, times, then total; the first failure
        // is returned.
        String message = TextUtils.isEmpty(text(etReason)) ? "请填写" + kind + "事由" : checkFields();
        if (message == null) {
            message = checkTimes();
        }
        // The total is checked only when everything else has passed.
        if (message == null && TextUtils.isEmpty(text(tvTotal))) {
            message = totalName + "为空，请先计算";
        }
        return message;
    }

    /** A POST with the shared map in the query string; onError runs on a network failure. */
    protected void query(String url, Response.Listener<String> listener, final Runnable onError) {
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(url, map), listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        onError.run();
                    }
                });
        // A 20-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        HttpUtil.getRequestQueue(this).add(request);
    }

    /** A dialog that cannot be cancelled; its 确定 leaves the screen. */
    protected void leave(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        // The only button calls onBackPressed, so the user cannot stay on a screen whose setup
        // failed.
        dialog.setNegativeButton("确定", (d, which) -> onBackPressed());
        dialog.create().show();
    }

    private void getCompanyTableName() {
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        // tableName() lets a subclass choose which form's name is fetched.
        map.put("tableName", tableName());
        query(Services_Interface.getCompanyTableName, s -> {
            CompanyTableNameEntity entity = new Gson().fromJson(s, CompanyTableNameEntity.class);
            // Any failure, whether in the reply or on the network, leaves the screen.
            if (entity.getCode() == 1) {
                tvTableCompany.setText(entity.getCompanyname());
                tvTableName.setText(tableTitle(entity));
            } else {
                leave(getString(R.string.string_getCompanyTableName_fail));
            }
        }, () -> leave(getString(R.string.string_getCompanyTableName_fail)));
    }

    //本部门主管不需要签核流程
    private void checkIsDeptManager() {
        map.put("username", F.usernname);
        query(Services_Interface.getDeptManager, s -> {
            getDeptManagersEntity = new Gson().fromJson(s, GetDeptManagersEntity.class);
            if (getDeptManagersEntity.getCode() == 1) {
                // The manager's user name is the part of domainzg before the first slash, e.g.
                // "u01/Name" gives "u01"; the sign row is hidden when that is the user.
                int sign = F.usernname.equals(getDeptManagersEntity.getDomainzg().split("/")[0]) ? View.GONE : View.VISIBLE;
                llSign.setVisibility(sign);
                diSign.setVisibility(sign);
            } else {
                leave(getString(R.string.string_getDeptManager_fail));
            }
        }, () -> leave(getString(R.string.string_getDeptManager_fail)));
    }

    //提交前再次查询主管: 主管直接开立, 其他人的签核流程最后一人须为主管
    private void CheckIsDeptManagerSign() {
        map.put("username", F.usernname);
        // Looked up again at submit, so the decision rests on a fresh reply rather than the one
        // from opening.
        query(Services_Interface.getDeptManager, s -> {
            getDeptManagersEntity = new Gson().fromJson(s, GetDeptManagersEntity.class);
            if (getDeptManagersEntity.getCode() != 1) {
                ToastUtil.show(this, getDeptManagersEntity.getMsg());
                return;
            }
            String manager = getDeptManagersEntity.getDomainzg().split("/")[0];
            // Comma-separated, and only the last name counts: "u02,u03,u01" passes with manager
            // u01.
            String[] flow = text(tvSignflow).split(",");
            // The manager submits straight to setFormManagersUrl, whatever the flow holds.
            if (F.usernname.equals(manager)) {
                confirm(setFormManagersUrl);
            } else if (TextUtils.isEmpty(text(tvSignflow))) {
                ToastUtil.show(this, getString(R.string.form_sign_title_hint));
            } else if (flow[flow.length - 1].equals(manager)) {
                confirm(setFormNotManagersUrl);
            } else {
                ToastUtil.show(this, getString(R.string.form_sign_endnodeptmanager_hint) + " " + manager);
            }
        }, () -> leave(signManagerFail()));
    }

    private void confirm(final String url) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.form_apply_confirm_title));
        // The negative button carries 确定 and submits; the positive one only closes the dialog.
        dialog.setNegativeButton("确定", (d, which) -> setForm(url));
        dialog.setPositiveButton(getString(R.string.cancle), null);
        dialog.create().show();
    }

    private void setForm(String url) {
        // Common keys come first, then the form's own through putFields, then device details.
        map.put("username", F.usernname);
        map.put("costCenter", F.costCenter);
        map.put("empno", F.empno);
        map.put("ou1", F.ou1);
        map.put("ou2", F.ou2);
        map.put("startdate", text(tvStartTimeymd));
        map.put("enddate", endDate());
        map.put("deptflow", text(tvSignflow));
        // manager is true only for the unit manager's address chosen in CheckIsDeptManagerSign.
        putFields(url.equals(setFormManagersUrl));
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("PhoneAppType", "Android");
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        // Unlike query, this sends the map as a JSON body to the plain url.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(map),
                jsonObject -> {
                    proDialog.dismiss();
                    CreatFormEntity entity = new Gson().fromJson(jsonObject.toString(), CreatFormEntity.class);
                    // On success the dialog shows the new form number, and its 确定 leaves the
                    // screen.
                    if (entity.getCode() == 1) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setCancelable(false);
                        dialog.setTitle(kind + "单开立成功");
                        dialog.setMessage("单号为：" + entity.getFrmno());
                        dialog.setNegativeButton("确定", (d, which) -> onBackPressed());
                        dialog.create().show();
                    } else if (entity.getCode() == 9) {
                        // The same code 9 handling as the compute reply.
                        showdialog(this);
                    } else {
                        ToastUtil.show(this, entity.getMsg());
                    }
                }, error -> {
                    proDialog.dismiss();
                    ToastUtil.show(this, getString(R.string.network_unavailable1));
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Declares JSON in both directions to match the JSONObject body.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        // The same 20-second, no-retry policy as query.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        HttpUtil.getRequestQueue(this).add(request);
    }

    //字数统计, 上限30
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field's whole length rather than the edit, so deletions update the counter
            // too.
            int number = etReason.length();
            idEditorDetailFontCount.setText(number + "/30");
            // Arming at 29 makes the toast fire once on reaching 30; dropping back to 29 rearms
            // it, while jumping straight to 30, e.g. by a paste, shows nothing.
            if (number == 29) {
                limitToastArmed = true;
            }
            // Boolean.TRUE.equals treats the initial null as not armed.
            if (number == 30 && Boolean.TRUE.equals(limitToastArmed)) {
                ToastUtil.show(SignFormActivity.this, getString(R.string.string_editor_detail_input_limit));
                limitToastArmed = false;
            }
        }
    }
}
