package com.example.achcoasystemad.Activity.Affairs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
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

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 公务派车单, in the way of HrErrandDelayFormActivity: reason, start and end date and time, and for
 * anyone but the unit manager a sign flow ending with the manager; applicant data come from F. A
 * unit manager files through affairs_gwpcZG, anyone else through affairs_gwpc. Opened from a list
 * row (EXTRA_MESSAGE set) it shows that form read-only. TicketApplyFormActivity is the same form
 * for ticket booking.
 */
public class CarApplyFormActivity extends BaseActivity {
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
    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;
    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_startTimeymd)
    TextView tvStartTimeymd;
    @BindView(R.id.iv_startTimeymd)
    ImageView ivStartTimeymd;
    @BindView(R.id.tv_startTimehm)
    TextView tvStartTimehm;
    @BindView(R.id.iv_startTimehm)
    ImageView ivStartTimehm;
    @BindView(R.id.tv_endTimeymd)
    TextView tvEndTimeymd;
    @BindView(R.id.iv_endTimeymd)
    ImageView ivEndTimeymd;
    @BindView(R.id.tv_endTimehm)
    TextView tvEndTimehm;
    @BindView(R.id.iv_endTimehm)
    ImageView ivEndTimehm;
    @BindView(R.id.ll_costcenter)
    LinearLayout llCostcenter;
    @BindView(R.id.tv_costcenter)
    TextView tvCostcenter;
    @BindView(R.id.ll_approve)
    LinearLayout llApprove;
    @BindView(R.id.tv_approve)
    TextView tvApprove;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.tv_signflow)
    ClearEditTextForm tvSignflow;
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;
    @BindView(R.id.bt_apply)
    Button btApply;

    /** Opened from a list row: the form is shown, not filled in. */
    protected boolean readOnly;
    private ProgressDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affairs_form);
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getCompanyTableName();
    }

    /** getfromName's tableName for this form. */
    protected String tableName() {
        return "gongwupaiche";
    }

    protected String formName() {
        return "公务派车单";
    }

    protected String submitUrl(boolean manager) {
        return manager ? Services_Interface.affairs_gwpcZG : Services_Interface.affairs_gwpc;
    }

    /** The form's own fields besides those every form sends. */
    protected void putFields(Map<String, Object> map) {
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        tvSignflow.setFocusable(false);
        tvSignflow.setFocusableInTouchMode(false);
        tvSignflow.setKeyListener(null);
        Intent intent = getIntent();
        readOnly = intent.getStringExtra("EXTRA_MESSAGE") != null;
        if (readOnly) {
            rlReason.setBackground(null);
            etReason.setKeyListener(null);
            etReason.setGravity(Gravity.CENTER_VERTICAL);
            for (View v : new View[]{tvStartTimeymd, tvStartTimehm, tvEndTimeymd, tvEndTimehm}) {
                v.setBackground(null);
            }
            for (View v : new View[]{ivStartTimeymd, ivStartTimehm, ivEndTimeymd, ivEndTimehm, btApply}) {
                v.setVisibility(View.GONE);
            }
            setToolbarTitle(intent.getStringExtra("frmno"));
            tvStatus.setText(intent.getStringExtra("frmstate"));
            etReason.setText(intent.getStringExtra("reason"));
            tvStartTimeymd.setText(intent.getStringExtra("startdate"));
            tvStartTimehm.setText(intent.getStringExtra("starttime"));
            tvEndTimeymd.setText(intent.getStringExtra("enddate"));
            tvEndTimehm.setText(intent.getStringExtra("endtime"));
        } else {
            setToolbarTitle("填写" + formName());
            checkIsDeptManager(false);
            picker(tvStartTimeymd, ivStartTimeymd, false);
            picker(tvStartTimehm, ivStartTimehm, true);
            picker(tvEndTimeymd, ivEndTimeymd, false);
            picker(tvEndTimehm, ivEndTimehm, true);
            ivSignflow.setOnClickListener(new OnMultiMinClickListener() {
                @Override
                public void onMultiClick(View v) {
                    startActivityForResult(new Intent(activity, CommonSignFlowFormActivity.class), 1);
                }
            });
            btApply.setOnClickListener(new OnMultiMinClickListener() {
                @Override
                public void onMultiClick(View v) {
                    checkForm();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            tvSignflow.setText(F.signFlow);
        }
    }

    /** A date (yyyy/MM/dd) or time (HH:mm) picker opened from the field or its icon; cancel clears the field. */
    private void picker(final TextView field, View icon, final boolean time) {
        final TimePickerView pv = new TimePickerBuilder(this, (date, v) ->
                field.setText(new SimpleDateFormat(time ? "HH:mm" : "yyyy/MM/dd").format(date)))
                .setType(time ? new boolean[]{false, false, false, true, true, false}
                        : new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(v -> field.setText(""))
                .build();
        OnMultiMinClickListener show = new OnMultiMinClickListener() {
            @Override
            public void onMultiClick(View v) {
                pv.show();
            }
        };
        field.setOnClickListener(show);
        icon.setOnClickListener(show);
    }

    /** Reason, then complete start and end, start not after end; then the manager check. */
    private void checkForm() {
        String start = tvStartTimeymd.getText() + " " + tvStartTimehm.getText();
        String end = tvEndTimeymd.getText() + " " + tvEndTimehm.getText();
        if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            ToastUtil.show(this, "请填写事由");
        } else if (TextUtils.isEmpty(tvStartTimeymd.getText()) || TextUtils.isEmpty(tvStartTimehm.getText())
                || TextUtils.isEmpty(tvEndTimeymd.getText()) || TextUtils.isEmpty(tvEndTimehm.getText())) {
            ToastUtil.show(this, "请输入完整起讫日期时间");
        } else if (start.compareTo(end) > 0) {
            ToastUtil.show(this, "开始时间大于结束时间，请重新挑选起讫时间");
        } else {
            checkIsDeptManager(true);
        }
    }

    /** A query-string request; a failed request shows failMsg and leaves the screen. */
    protected void post(String url, Map<String, Object> map, Response.Listener<String> listener, final String failMsg) {
        RequestQueue volley = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(url, map),
                listener, volleyError -> failDialog(failMsg));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        volley.add(stringRequest);
    }

    /** A dialog that cannot be cancelled and leaves the screen when confirmed. */
    protected void failDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setNegativeButton("确定", (dialog, i) -> onBackPressed());
        builder.create().show();
    }

    private void getCompanyTableName() {
        Map<String, Object> map = new HashMap<>();
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("tableName", tableName());
        post(Services_Interface.getCompanyTableName, map, s -> {
            CompanyTableNameEntity entity = new Gson().fromJson(s, CompanyTableNameEntity.class);
            if (entity.getCode() == 1) {
                tvTableCompany.setText(entity.getCompanyname());
                tvTableName.setText(entity.getFrmname());
            } else {
                failDialog(getString(R.string.string_getCompanyTableName_fail));
            }
        }, getString(R.string.string_getCompanyTableName_fail));
    }

    /**
     * The unit manager is the first part of getDeptManager's "manager/unit/company". On entry it
     * hides the sign flow row for the manager; on submit the manager files without a flow, anyone
     * else needs a flow whose last name is the manager.
     */
    private void checkIsDeptManager(final boolean submit) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", F.usernname);
        post(Services_Interface.getDeptManager, map, s -> {
            GetDeptManagersEntity entity = new Gson().fromJson(s, GetDeptManagersEntity.class);
            if (entity.getCode() != 1) {
                if (submit) {
                    ToastUtil.show(this, entity.getMsg());
                } else {
                    failDialog(getString(R.string.string_getDeptManager_fail));
                }
                return;
            }
            String manager = entity.getDomainzg().split("/")[0];
            boolean isManager = F.usernname.equals(manager);
            if (!submit) {
                llSign.setVisibility(isManager ? View.GONE : View.VISIBLE);
                diSign.setVisibility(isManager ? View.GONE : View.VISIBLE);
                return;
            }
            String[] flow = tvSignflow.getText().toString().trim().split(",");
            if (!isManager && TextUtils.isEmpty(flow[0])) {
                ToastUtil.show(this, getString(R.string.form_sign_title_hint));
            } else if (!isManager && !flow[flow.length - 1].equals(manager)) {
                ToastUtil.show(this, getString(R.string.form_sign_endnodeptmanager_hint) + " " + manager);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.form_apply_confirm_title));
                builder.setNegativeButton("确定", (dialog, i) -> setForm(isManager));
                builder.setPositiveButton(getString(R.string.cancle), null);
                builder.create().show();
            }
        }, getString(R.string.string_getDeptManager_fail));
    }

    private void setForm(boolean manager) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", F.usernname);
        map.put("costCenter", F.costCenter);
        map.put("empno", F.empno);
        map.put("ou1", F.ou1);
        map.put("ou2", F.ou2);
        map.put("reason", etReason.getText().toString().trim());
        map.put("startdate", tvStartTimeymd.getText().toString());
        map.put("starttime", tvStartTimehm.getText().toString());
        map.put("enddate", tvEndTimeymd.getText().toString());
        map.put("endtime", tvEndTimehm.getText().toString());
        map.put("deptflow", manager ? F.usernname : tvSignflow.getText().toString().trim());
        putFields(map);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("PhoneAppType", "Android");
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue volley = Volley.newRequestQueue(this);
        JsonRequest<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, submitUrl(manager),
                new JSONObject(map), jsonObject -> {
            proDialog.dismiss();
            parseObjectNew4(jsonObject.toString());
        }, volleyError -> {
            proDialog.dismiss();
            ToastUtil.show(this, getString(R.string.network_unavailable1));
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Accept", "application/json");
                header.put("Content-Type", "application/json; charset=UTF-8");
                return header;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        volley.add(jsonObjectRequest);
    }

    /** Code 1 shows the new number and leaves the screen when confirmed; 9 signed in elsewhere; else the message. */
    private void parseObjectNew4(String s) {
        CreatFormEntity creatFormEntity = new Gson().fromJson(s, CreatFormEntity.class);
        if (creatFormEntity.getCode() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(formName() + "开立成功");
            builder.setMessage("单号为：" + creatFormEntity.getFrmno());
            builder.setNegativeButton("确定", (dialog, i) -> onBackPressed());
            builder.create().show();
        } else if (creatFormEntity.getCode() == 9) {
            showdialog(this);
        } else {
            ToastUtil.show(this, creatFormEntity.getMsg());
        }
    }
}
