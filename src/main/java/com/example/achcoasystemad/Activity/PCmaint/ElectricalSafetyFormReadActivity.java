/*
 * Shows one power-cut or power-send form as read-only rows. When every row is marked ready, it
 * also lets the user pick a reviewer and a guardian and submit the form. All data arrives as
 * intent extras: each per-row field is a single string joined with "&#", which getData splits into
 * parallel lists that the inner MyAdapter reads by row index, with the row count taken from the
 * rowcount extra. onCreate runs initial (sign section, form key, listeners), then getData (lists
 * and RecyclerView), then getCompanyTableName, which fills the company label from a Volley POST.
 * The apply button leads to checkForm, then setForm, then parseSetForm.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Activity.Common.ShowImageActivity;
import com.example.achcoasystemad.Entity.CompanyTableNameEntity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.BottomOneMenu;
import com.example.achcoasystemad.Utils.ClearEditText;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElectricalSafetyFormReadActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.tv_back)
    TextView tvBack;




    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_pdsname)
    TextView tvPdsname;

    // 申请时代办
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    /**
     * Reviewer name, made non-editable in initial so it only changes when onActivityResult copies
     * the picker result into it.
     */
    @BindView(R.id.tv_signflow)
    ClearEditText tvSignflow;
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;

    @BindView(R.id.ll_jhsign)
    LinearLayout llJhsign;

    @BindView(R.id.di_sign)
    View diSign;

    /**
     * Guardian name; its trimmed text is sent as jianhuMan by setForm whether or not the sign
     * section is visible.
     */
    @BindView(R.id.tv_jhsignflow)
    ClearEditText tvJhsignflow;
    @BindView(R.id.iv_jhsignflow)
    ImageView ivJhsignflow;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;

    /**
     * Built once in getData; its row count comes from rowcount, not from the list passed to it.
     */
    private MyAdapter adapter;

    private CreatFormEntity creatFormEntity;
    private CompanyTableNameEntity companyTableNameEntity;

    private ProgressDialog proDialog;

    /**
     * Form number from the Frmno extra, sent as frmNo when the form is submitted.
     */
    String frmNo;
    /**
     * Row count as a string from the intent, parsed with Integer.parseInt in initial, checkForm
     * and getItemCount, so it must be a decimal integer (or empty, which getItemCount treats as
     * 0).
     */
    String rowcount;
    String system;
    String pdsname;
    String pno;
    String sbnumber;
    String sbname;
    String beizhu;
    String description;
    String mage;
    /**
     * Per-row flags joined with "&#"; the sign section is shown only when the count of "1" entries
     * equals rowcount.
     */
    String operate;

    String formName;
    /**
     * "1" for the frmMain form (切电单), otherwise "2" (送电单); sent to the server as key and used by
     * the adapter to show the call icon.
     */
    String key;

    /**
     * Separator between rows inside every per-row extra, for example "A&#B&#C" splits into three
     * rows.
     */
    String regString = "&#";
    /**
     * Separator inside one remark; the last piece after splitting on it is taken as the phone
     * number to dial.
     */
    String regbzString = "-";

    /**
     * These start as empty lists and are replaced in getData by fixed-size Arrays.asList views;
     * index i of each list belongs to row i.
     */
    List<String> pdsnameList = new ArrayList<>();
    List<String> pnoList = new ArrayList<>();
    List<String> sbnumberList = new ArrayList<>();
    List<String> sbnameList = new ArrayList<>();
    List<String> beizhuList = new ArrayList<>();
    List<String> descriptionList = new ArrayList<>();
    List<String> mageList = new ArrayList<>();
    /**
     * Overwritten on every call icon tap with the pieces of that row's remark.
     */
    List<String> phoneNumberList = new ArrayList<>();


    List<String> operateList = new ArrayList<>();


    /**
     * Request codes for the two picker screens, matched again in onActivityResult.
     */
    private final int SIGN = 2;
    private final int SIGNJH = 3;
    /**
     * Shared by both requests and never cleared, so the submit request also carries the empno,
     * costCenter, OU1 and tableName entries put by getCompanyTableName, and repeated submits
     * overwrite the same keys.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_safety_form_read);
        ButterKnife.bind(this);
        // initial sets key, formName and the sign section, and getData builds the lists and
        // attaches the adapter; both read the same extras, and a bad EXTRA_MESSAGE makes each of
        // them show its own error dialog.
        initial();
        getData();

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onActivityResult reads these shared fields after a RESULT_OK, so clearing them here
        // stops a value left from an earlier screen from being shown unless it is set again.
        F.zbzgdeptflow_form = "";
        F.jhdeptflow_form = "";
        getCompanyTableName();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();

        Intent intent = getIntent();
        String message = intent.getStringExtra("EXTRA_MESSAGE");
        // Only the Fragment_PCmElectricalSafety caller is accepted; any other or missing message
        // shows a blocking dialog that leaves the screen.
        if(message != null  &&  message.equals("Fragment_PCmElectricalSafety")){
            operate = intent.getStringExtra("operate");
            // split without a limit drops trailing empty strings; for example operate "1&#1&#0"
            // with rowcount "3" counts 2 ones, so the sign section and apply button stay hidden.
            String[] str = operate.split(regString);
            operateList = Arrays.asList(str);
            int countop = countOf(operateList, "1");
            rowcount = intent.getStringExtra("rowcount");
            if(countop == Integer.parseInt(rowcount)){
                llSign.setVisibility(View.VISIBLE);
                llJhsign.setVisibility(View.VISIBLE);
                diSign.setVisibility(View.VISIBLE);

                // Both signer fields are made read-only so their text can only come from the
                // picker screens.
                tvSignflow.setFocusable(false);
                tvSignflow.setFocusableInTouchMode(false);
                tvSignflow.setKeyListener(null);

                tvJhsignflow.setFocusable(false);
                tvJhsignflow.setFocusableInTouchMode(false);
                tvJhsignflow.setKeyListener(null);

                btApply.setVisibility(View.VISIBLE);
            }else{
                llSign.setVisibility(View.GONE);
                llJhsign.setVisibility(View.GONE);
                diSign.setVisibility(View.GONE);
                btApply.setVisibility(View.GONE);
            }

            //抓出签核单位
            F.zbzgdeptflow = intent.getStringExtra("zbzgdeptflow");
            F.jhdeptflow = intent.getStringExtra("jhdeptflow");

            // The toolbar title is the form number itself.
            setToolbarTitle(intent.getStringExtra("Frmno"));
            frmNo = intent.getStringExtra("Frmno");
            String formname = intent.getStringExtra("form");
            // Picks the form type; key and formName set here are what setForm and the adapter read
            // later.
            if (formname.equals("frmMain")) {
                formName = "切电单";
                key = "1";tvTableName.setText("切电单");
            } else {
                formName = "送电单";
                key = "2";tvTableName.setText("送电单");
            }
            // getData sets another MyOnClickListener on btApply, which replaces the one set here.
            ivSignflow.setOnClickListener(new MyOnClickListener());
            ivJhsignflow.setOnClickListener(new MyOnClickListener());
            btApply.setOnClickListener(new MyOnClickListener());

        }else {
            // Not cancelable, so the only way out is the button, which calls onBackPressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(ElectricalSafetyFormReadActivity.this);
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage("切送电表单信息获取失败，请重试");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            builder.create().show();

        }

    }
    /**
     * Counts entries exactly equal to target; for example ["1","0","1"] with "1" gives 2.
     */
    public static int countOf(List<String> list, String target) {
        int count = 0;
        for (String num : list) {
            if (num.equals(target)) {
                ++count;
            }
        }
        return count;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        switch (requestCode){
            case SIGN:
                if(resultCode == RESULT_OK) {
                    tvSignflow.setText(F.zbzgdeptflow_form);
                }
                break;
            case SIGNJH:
                if(resultCode == RESULT_OK) {
                    tvJhsignflow.setText(F.jhdeptflow_form);
                }
                break;

        }
    }


    /**
     * Splits every per-row extra into the lists the adapter indexes by position, fills the header
     * labels and attaches the RecyclerView adapter.
     */
    private void getData() {
        Intent intent = getIntent();
        String message = intent.getStringExtra("EXTRA_MESSAGE");
        if(message != null  &&  message.equals("Fragment_PCmElectricalSafety")){
            setToolbarTitle(intent.getStringExtra("Frmno"));

            String formname = intent.getStringExtra("form");
            if (formname.equals("frmMain")) {
                tvTableName.setText("切电单");
            } else {
                tvTableName.setText("送电单");
            }

            rowcount = intent.getStringExtra("rowcount");
            system = intent.getStringExtra("system");
            pdsname = intent.getStringExtra("pdsname");
            pno = intent.getStringExtra("pno");
            sbnumber = intent.getStringExtra("sbnumber");
            sbname = intent.getStringExtra("sbname");
            beizhu = intent.getStringExtra("beizhu");
            description = intent.getStringExtra("description");
            mage = intent.getStringExtra("mage");

            // The limit of -1 keeps trailing empty strings, so "a&#" gives ["a",""] and the blank
            // last row keeps its place instead of being dropped.
            String[] pdsnames = pdsname.split(regString, -1);
            String[] pnos = pno.split(regString, -1);
            String[] sbnumbers = sbnumber.split(regString, -1);
            String[] sbnames = sbname.split(regString, -1);
            String[] beizhus = beizhu.split(regString, -1);
            // A description with no separator is replaced by a single space, so "ok" becomes [" "]
            // and row 0 shows blank text.
            if(!description.contains(regString))
            {
                description = " ";
            }
            String[] descriptions = description.split(regString, -1);
            // Same rule for image paths; the resulting " " is later skipped by the blank check in
            // the image click handler.
            if(!mage.contains(regString))
            {
                mage = " ";
            }
            String[] mages = mage.split(regString, -1);

            pdsnameList = Arrays.asList(pdsnames);
            pnoList = Arrays.asList(pnos);
            sbnumberList = Arrays.asList(sbnumbers);
            sbnameList = Arrays.asList(sbnames);
            beizhuList = Arrays.asList(beizhus);
            descriptionList = Arrays.asList(descriptions);
            mageList = Arrays.asList(mages);

            tvSystem.setText(system);
            // The header shows only the first row's name.
            tvPdsname.setText(pdsnameList.get(0));

            btApply.setOnClickListener(new MyOnClickListener());
            //创建默认的线性LayoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(linearLayoutManager);
            //创建并设置Adapter
            adapter =new MyAdapter(this, mageList);

            // The adapter is given mageList, but binding reads all the outer lists by position,
            // and getItemCount uses rowcount, so each list must have at least rowcount entries.
            rv.setAdapter(adapter);

            DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            rv.addItemDecoration(dividerItemDecoration1);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ElectricalSafetyFormReadActivity.this);
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage("切送电表单信息获取失败，请重试");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            builder.create().show();

        }

    }
    /**
     * Re-reads the intent instead of reusing state from initial, applying the same all-rows-ready
     * rule; when the message does not match, nothing is submitted.
     */
    private void checkForm(){
        Intent intent = getIntent();
        String message = intent.getStringExtra("EXTRA_MESSAGE");
        if(message != null  &&  message.equals("Fragment_PCmElectricalSafety"))
        {

            operate = intent.getStringExtra("operate");
            String[] str = operate.split(regString);
            operateList = Arrays.asList(str);
            int countop = countOf(operateList, "1");
            rowcount = intent.getStringExtra("rowcount");
            if(countop == Integer.parseInt(rowcount)){
                String nextSigner = tvSignflow.getText().toString().trim();
                String jhNextSigner = tvJhsignflow.getText().toString().trim();

                // Checks run in order: reviewer chosen, guardian chosen, then guardian not the
                // logged-in user (F.usernname); the first failure shows a toast and stops.
                if(TextUtils.isEmpty(nextSigner)){
                    ToastUtil.show(ElectricalSafetyFormReadActivity.this, "请挑选复核人员");
                    return;
                }else if(TextUtils.isEmpty(jhNextSigner)){
                    ToastUtil.show(ElectricalSafetyFormReadActivity.this, "请挑选监护人");
                    return;
                }else if(F.usernname.equals(jhNextSigner)){
                    ToastUtil.show(ElectricalSafetyFormReadActivity.this, "监护人不能为自己");
                    return;
                }else{
                    setForm(nextSigner);
                }

            }else{
                // When not every row is ready, the form is submitted at once with an empty next
                // signer and no checks; the sign section is hidden in this case.
                String nextSigner = "";
                setForm(nextSigner);
            }

        }

    }

    /**
     * Asks the server for the company name of the qiesongdian table for this user's employee
     * number, cost center and OU1. Failure, either network or a non-1 code, shows a blocking
     * dialog that leaves the screen.
     */
    private void getCompanyTableName(){
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("tableName", "qiesongdian");
        final RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseCompanyTableName(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ElectricalSafetyFormReadActivity.this);
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage(getString(R.string.string_getCompanyTableName_fail));
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
                builder.create().show();
            }
        };
        // HttpUtil.getRequestUrl builds the URL from the service name and the shared map; the
        // request is a POST.
        StringRequest request = new StringRequest(Request.Method.POST,
                //网络请求方式，网络请求URL，请求成功监听，请求失败监听
                HttpUtil.getRequestUrl(Services_Interface.getCompanyTableName, map), listener, errorListener);
        // 20 second timeout with zero retries and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
                0, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Adds the session, form and signer entries to the shared map and posts them. The progress
     * dialog stays up until either listener runs.
     */
    public void setForm(String nextSigner){
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("key", key);
        map.put("frmNo", frmNo);
        map.put("nextSigner", nextSigner);
        // Read from the field even when the guardian row is hidden, so it then carries whatever
        // text the box holds.
        map.put("jianhuMan", tvJhsignflow.getText().toString().trim());

        proDialog = ProgressDialog.show(ElectricalSafetyFormReadActivity.this, "", "数据加载中");
        final RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                proDialog.dismiss();
                parseSetForm(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(ElectricalSafetyFormReadActivity.this, getString(R.string.network_unavailable1));

            }
        };
        StringRequest request = new StringRequest(Request.Method.POST,
                //网络请求方式，网络请求URL，请求成功监听，请求失败监听
                HttpUtil.getRequestUrl(Services_Interface.pcm_EletricalSafety_setFormDYState3, map), listener, errorListener) {
        };
        request.setRetryPolicy(new DefaultRetryPolicy(20000,
                0, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Code 1 puts the company name in the header label; any other code shows the same blocking
     * failure dialog as a network error.
     */
    private void parseCompanyTableName(String str) {
        Gson gson = new Gson();
        companyTableNameEntity = gson.fromJson(str,
                CompanyTableNameEntity.class);

        if (companyTableNameEntity.getCode() == 1) {
            tvTableCompany.setText(companyTableNameEntity.getCompanyname());

        } else{
            AlertDialog.Builder builder = new AlertDialog.Builder(ElectricalSafetyFormReadActivity.this);
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage(getString(R.string.string_getCompanyTableName_fail));
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            builder.create().show();

        }
    }


    /**
     * Three outcomes: code 1 shows the server message in a blocking dialog that leaves the screen,
     * code 9 asks the user to log in again, and any other code shows the server message as a
     * toast.
     */
    private void parseSetForm( String str) {
        Gson gson = new Gson();
        creatFormEntity = gson.fromJson(str,
                CreatFormEntity.class);

        if (creatFormEntity.getCode() == 1) {
            proDialog.dismiss();
            btApply.setKeyListener(null);
            AlertDialog.Builder builder = new AlertDialog.Builder(ElectricalSafetyFormReadActivity.this);
            builder.setCancelable(false);
            builder.setTitle("提示");
            builder.setMessage(creatFormEntity.getMsg());
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            builder.create().show();

        }else if (creatFormEntity.getCode() == 9) {
            //挤号
            proDialog.dismiss();
            // Code 9 returns here without leaving the screen; the login screen opens only if the
            // user presses the dialog button.
            showdialog(ElectricalSafetyFormReadActivity.this);
            return;
        }
        else {
            proDialog.dismiss();
            //创建表单失败弹出提示
            ToastUtil.show(ElectricalSafetyFormReadActivity.this, creatFormEntity.getMsg());
        }
    }

    /**
     * The dialog is cancelable, and its button opens LoginPageActivity on top without finishing
     * this activity.
     */
    public void showdialog(Activity activity) {
        // 创建dialog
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

        // 开始创建
        builder.create().show();
    }



    /**
     * Holds mData, mInflater and mContext, but rows are filled from the outer activity's lists,
     * key and F fields.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<String> mData;
        private LayoutInflater mInflater;
        private Context mContext;
        public static final String EXTRA_MESSAGE = "myAdapter";

        public MyAdapter(Context context, List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.mContext = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = mInflater.inflate(R.layout.activity_electrical_safety_form_read_item, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);

            // The holder's views are looked up once here, so binding only sets their content.
            viewHolder.tvpno = view.findViewById(R.id.tv_pno);
            viewHolder.tvsbnumber = view.findViewById(R.id.tv_sbnumber);
            viewHolder.tvsbname = view.findViewById(R.id.tv_sbname);
            viewHolder.tvbeizhu = view.findViewById(R.id.tv_beizhu);
            viewHolder.tvdescription = view.findViewById(R.id.tv_description);

            viewHolder.imageView = view.findViewById(R.id.image);
            viewHolder.ivcall = view.findViewById(R.id.iv_call);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // position indexes every parallel list directly, so row 2 shows element 2 of each
            // split extra.
            holder.tvpno.setText(pnoList.get(position));
            holder.tvsbnumber.setText(sbnumberList.get(position));
            holder.tvsbname.setText(sbnameList.get(position));
            holder.tvbeizhu.setText(beizhuList.get(position));
            holder.tvdescription.setText(descriptionList.get(position));
            // Glide loads the row's path string; a blank " " path leaves nothing useful to show.
            Glide.with(ElectricalSafetyFormReadActivity.this).load(mageList.get(position)).into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mage = mageList.get(position);
                    // Blank paths, such as the " " fallback from getData, do not open the image
                    // viewer; others are passed through static F fields with phototype "2".
                    if(!mage.trim().isEmpty()){
                        F.showfilepath = mage;
                        F.phototype = "2";
                        Intent intent = new Intent(ElectricalSafetyFormReadActivity.this, ShowImageActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // The call icon is visible only for the 送电单 form (key "2") and kept INVISIBLE
            // otherwise, so row layout does not shift.
            if(key=="2"){
                holder.ivcall.setVisibility(View.VISIBLE);
            }else {
                holder.ivcall.setVisibility(View.INVISIBLE);
            }
            holder.ivcall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone number is the last "-" piece of the remark: "A-B-C" gives "C", and
                    // a remark with no "-" gives the whole remark.
                    String rowBeizhu = beizhuList.get(position);
                    String[] beizhuPieces = rowBeizhu.split(regbzString, -1);
                    phoneNumberList = Arrays.asList(beizhuPieces);
                    String phone = phoneNumberList.get(phoneNumberList .size() - 1);
                    final BottomOneMenu menu = new BottomOneMenu(ElectricalSafetyFormReadActivity.this);
                    menu.setButton("呼叫："+phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));  // 隐式意图
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);  // 传入隐式意图，跳转页面
                            menu.hide();
                        }
                    });
                    menu.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            int count;
            if(!rowcount.isEmpty()){
                count = Integer.parseInt(rowcount);
            }else{
                count = 0;
            }

            return count;
        }
        public Object getItem(int position) {
            return null;
        }
        /**
         * Fields are assigned in onCreateViewHolder rather than in this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvpno;
            TextView tvsbnumber;
            TextView tvsbname;
            TextView tvbeizhu;
            TextView tvdescription;
            ImageView imageView;
            ImageView ivcall;

            public ViewHolder(View view) {
                super(view);

            }

        }


    }




    /**
     * Shared handler for the two picker icons and the apply button, chosen by view id; the picker
     * screens are started with SIGN or SIGNJH so onActivityResult can tell their results apart.
     */
    private class MyOnClickListener extends OnMultiMinClickListener {
        Intent intent, intentjh;
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.iv_signflow:
                    intent = new Intent(ElectricalSafetyFormReadActivity.this,ElectricalSafetySignActivity.class);
                    startActivityForResult(intent, SIGN);
                    break;
                case R.id.iv_jhsignflow:
                    intentjh = new Intent(ElectricalSafetyFormReadActivity.this,ElectricalSafetySignJHActivity.class);
                    startActivityForResult(intentjh, SIGNJH);
                    break;
                // After checkForm the case falls into default, which only breaks.
                case R.id.bt_apply:
                    checkForm();
                default:
                    break;
            }
        }
    }


}
