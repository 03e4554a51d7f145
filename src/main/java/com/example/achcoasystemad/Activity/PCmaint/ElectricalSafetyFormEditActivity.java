/*
 * Builds the operation screen from the launching Intent, then sends three requests (company name,
 * photo upload, submit) through one helper, post. That helper shows a progress dialog and hands
 * the reply to a handler passed in by each caller. Reviewer and guardian picks leave through
 * startActivityForResult and come back through static F fields, which onCreate empties first. A
 * photo must be taken and then uploaded before its url (mage) goes into the submit, and taking a
 * new one clears that url. Apply runs checkForm, then setForm, and a success dialog ends the
 * screen.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CompanyTableNameEntity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.Entity.UploadImageEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.BottomOneMenu;
import com.example.achcoasystemad.Utils.ClearEditText;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Operates one equipment row of a power-cut / power-restore form, opened from a scan of the
 * equipment's QR code (ElectricalSafetyActivity): a description, a photo (camera, then upload to
 * imageurl), reviewer and guardian picked as on ElectricalSafetyFormReadActivity, submitted through
 * pcm_EletricalSafety_setFormDY3, after which the row counts as operated. The lock block is left
 * hidden: the lock is a Bluetooth device (LockUtils builds its frames) and nothing ties the
 * operation to it.
 */
public class ElectricalSafetyFormEditActivity extends BaseActivity {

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
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;
    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_pdsname)
    TextView tvPdsname;
    @BindView(R.id.tv_sbname)
    TextView tvSbname;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.iv_take)
    ImageView ivTake;
    @BindView(R.id.bt_apply)
    Button btApply;
    @BindView(R.id.bt_upload)
    Button btUpload;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.tv_sbnumber)
    TextView tvSbnumber;
    @BindView(R.id.tv_pno)
    TextView tvPno;
    @BindView(R.id.tv_signflow)
    ClearEditText tvSignflow;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_jhsignflow)
    ClearEditText tvJhsignflow;
    @BindView(R.id.iv_jhsignflow)
    ImageView ivJhsignflow;
    @BindView(R.id.ll_jhsign)
    LinearLayout llJhsign;
    @BindView(R.id.lock_sign)
    View lockSign;
    @BindView(R.id.lock_view)
    LinearLayout lockView;
    @BindView(R.id.lock_operate)
    LinearLayout lockOperate;
    @BindView(R.id.bt_openlock)
    Button btOpenLock;
    @BindView(R.id.bt_closelock)
    Button btCloseLock;
    @BindView(R.id.lock_saoma)
    ImageView lockSaoma;

    /**
     * Distinct request codes let onActivityResult tell the reviewer picker, the guardian picker
     * and the camera apart.
     */
    private final int SIGN = 2;
    private final int SIGNJH = 3;
    private final int TAKE = 4;

    private ProgressDialog proDialog;
    /**
     * Comes from the "Frmno" extra, shows as the toolbar title and is sent as frmNo.
     */
    private String frmNo;
    /**
     * Holds "1" for 切电单 or "2" for 送电单. It is sent as key and also decides whether the call icon
     * shows.
     */
    private String key;
    private String phone;
    /**
     * Holds the last picture returned by the camera and stays null until one comes back; upload
     * refuses to run without it.
     */
    private Bitmap photo;
    /**
     * Holds the url returned by the last successful upload, or "" when there has been none since
     * the last photo.
     */
    private String mage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_safety_form_edit);
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onActivityResult copies these static fields into the signer boxes, so they are emptied
        // before any picker can run and this screen starts from blank values.
        F.zbzgdeptflow_form = "";
        F.jhdeptflow_form = "";
        // Any failure here, whether a code other than 1 or a network error, opens a dialog whose
        // only button leaves the screen.
        getCompanyTableName();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        Intent intent = getIntent();
        frmNo = intent.getStringExtra("Frmno");
        setToolbarTitle(frmNo);
        // Only the exact extra "frmMain" gives key "1"; any other value, including a missing one,
        // gives key "2" and 送电单.
        if ("frmMain".equals(intent.getStringExtra("form"))) {
            key = "1";
            tvTableName.setText("切电单");
        } else {
            key = "2";
            tvTableName.setText("送电单");
        }
        // These are stored in static F fields rather than in this activity, so they stay readable
        // outside it.
        F.zbzgdeptflow = intent.getStringExtra("zbzgdeptflow");
        F.jhdeptflow = intent.getStringExtra("jhdeptflow");
        tvSystem.setText(intent.getStringExtra("system"));
        tvPdsname.setText(intent.getStringExtra("pdsname"));
        tvPno.setText(intent.getStringExtra("pno"));
        tvSbnumber.setText(intent.getStringExtra("sbnumber"));
        tvSbname.setText(intent.getStringExtra("sbname"));
        String beizhu = intent.getStringExtra("beizhu");
        // beizhu also supplies phone: "x-138" gives "138". With no "-", lastIndexOf returns -1, so
        // the whole text becomes the number.
        tvBeizhu.setText(beizhu);
        // 送电单: the phone after the last "-" of beizhu can be called
        phone = beizhu.substring(beizhu.lastIndexOf("-") + 1);
        // INVISIBLE, not GONE, keeps the icon's space in the layout for 切电单.
        ivCall.setVisibility(key.equals("2") ? View.VISIBLE : View.INVISIBLE);

        // The signer boxes take neither focus nor keys, so only picker results can fill them.
        tvSignflow.setFocusable(false);
        tvSignflow.setFocusableInTouchMode(false);
        tvSignflow.setKeyListener(null);
        tvJhsignflow.setFocusable(false);
        tvJhsignflow.setFocusableInTouchMode(false);
        tvJhsignflow.setKeyListener(null);
        lockSign.setVisibility(View.GONE);
        lockView.setVisibility(View.GONE);

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 30, e.g. 12 characters give "12/30". The 30 is
                // only text here; this watcher does not cap the entry.
                idEditorDetailFontCount.setText(s.length() + "/30");
            }
        });
        // One listener instance serves all six views and dispatches on the view id.
        MyOnClickListener listener = new MyOnClickListener();
        for (View v : new View[]{ivSignflow, ivJhsignflow, ivTake, btUpload, btApply, ivCall}) {
            v.setOnClickListener(listener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves every field as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SIGN:
                // The box is filled from the static F value, not from the result Intent.
                tvSignflow.setText(F.zbzgdeptflow_form);
                break;
            case SIGNJH:
                tvJhsignflow.setText(F.jhdeptflow_form);
                break;
            case TAKE:
                // the camera's picture, to be uploaded
                photo = (Bitmap) data.getExtras().get("data");
                image.setImageBitmap(photo);
                // A new photo makes the earlier upload's url stale, so the user must upload again
                // or the submit sends mage as "".
                mage = "";
                break;
        }
    }

    /** The camera needs its permission; once it is granted the user taps again. */
    private void takePhoto() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE);
    }

    private void call() {
        final BottomOneMenu menu = new BottomOneMenu(this);
        menu.setButton("呼叫：" + phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                menu.hide();
            }
        });
        menu.show();
    }

    private void getCompanyTableName() {
        Map<String, Object> map = new HashMap<>();
        // The table name "qiesongdian", together with the user's employee number, cost center and
        // OU1, selects which company name comes back for tvTableCompany.
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("tableName", "qiesongdian");
        post(HttpUtil.getRequestUrl(Services_Interface.getCompanyTableName, map), null, response -> {
            CompanyTableNameEntity entity = new Gson().fromJson(response, CompanyTableNameEntity.class);
            if (entity.getCode() == 1) {
                tvTableCompany.setText(entity.getCompanyname());
            } else {
                companyTableNameFail();
            }
        }, this::companyTableNameFail);
    }

    private void companyTableNameFail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog can't be dismissed by tapping outside it; its only button goes back, so the
        // screen is not used without a company name.
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage(getString(R.string.string_getCompanyTableName_fail));
        builder.setNegativeButton("确定", (dialog, which) -> onBackPressed());
        builder.create().show();
    }

    /** Sends the photo's JPEG bytes to imageurl; its url is what the operation sends as mage. */
    private void upload() {
        if (photo == null) {
            ToastUtil.show(this, "请先拍照");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The photo is sent as JPEG at quality 90 as the raw request body, and post then labels it
        // image/jpeg.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        post(HttpUtil.getRequestUrl(Services_Interface.imageurl, map), out.toByteArray(), response -> {
            UploadImageEntity entity = new Gson().fromJson(response, UploadImageEntity.class);
            // Code 1 stores the returned url as mage, code 9 goes to showdialog, and any other
            // code only shows msg.
            if (entity.getCode() == 1) {
                mage = entity.getUrl();
                ToastUtil.show(this, entity.getMsg());
            } else if (entity.getCode() == 9) {
                showdialog(this);
            } else {
                ToastUtil.show(this, entity.getMsg());
            }
        }, () -> ToastUtil.show(this, getString(R.string.network_unavailable1)));
    }

    private void checkForm() {
        String nextSigner = tvSignflow.getText().toString().trim();
        String jhNextSigner = tvJhsignflow.getText().toString().trim();
        // The checks run in order and stop at the first failure: with both boxes empty, only the
        // reviewer message appears.
        if (TextUtils.isEmpty(nextSigner)) {
            ToastUtil.show(this, "请挑选复核人员");
        } else if (TextUtils.isEmpty(jhNextSigner)) {
            ToastUtil.show(this, "请挑选监护人");
        } else if (F.usernname.equals(jhNextSigner)) {
            ToastUtil.show(this, "监护人不能为自己");
        } else {
            setForm(nextSigner, jhNextSigner);
        }
    }

    private void setForm(String nextSigner, String jianhuMan) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("key", key);
        map.put("frmNo", frmNo);
        // sbnumber is read back from the TextView that initial filled from the extra.
        map.put("sbnumber", tvSbnumber.getText().toString());
        map.put("description", etDescription.getText().toString().trim());
        // This is "" if nothing was uploaded, or if a photo was retaken after the upload.
        map.put("mage", mage);
        map.put("nextSigner", nextSigner);
        map.put("jianhuMan", jianhuMan);
        post(HttpUtil.getRequestUrl(Services_Interface.pcm_EletricalSafety_setFormDY3, map), null, response -> {
            CreatFormEntity entity = new Gson().fromJson(response, CreatFormEntity.class);
            // On success the dialog can't be cancelled, and its button closes the screen.
            if (entity.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage(entity.getMsg());
                builder.setNegativeButton("确定", (dialog, which) -> finish());
                builder.create().show();
            } else if (entity.getCode() == 9) {
                showdialog(this);
            } else {
                ToastUtil.show(this, entity.getMsg());
            }
        }, () -> ToastUtil.show(this, getString(R.string.network_unavailable1)));
    }

    /** POSTs to the url (body: image bytes, or none) with the progress dialog up meanwhile. */
    private void post(String url, final byte[] body, Response.Listener<String> listener, Runnable onError) {
        // Each call replaces proDialog, and both the success and the error path dismiss it before
        // the caller's handler runs.
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            proDialog.dismiss();
            listener.onResponse(response);
        }, error -> {
            proDialog.dismiss();
            onError.run();
        }) {
            @Override
            public String getBodyContentType() {
                // With no body, Volley's default content type is kept; the JPEG upload is labelled
                // image/jpeg.
                return body == null ? super.getBodyContentType() : "image/jpeg";
            }

            @Override
            public byte[] getBody() {
                // A null body sends no content; every parameter travels in the URL built by
                // getRequestUrl.
                return body;
            }
        };
        // The request gets a 20-second timeout and zero retries, so a timed-out POST is reported
        // through onError instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        HttpUtil.getRequestQueue(this).add(request);
    }

    /**
     * Ids not listed in the switch fall to default and are ignored.
     */
    private class MyOnClickListener extends OnMultiMinClickListener {
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.iv_signflow:
                    // The picked name returns through F.zbzgdeptflow_form, read under SIGN in
                    // onActivityResult.
                    startActivityForResult(new Intent(ElectricalSafetyFormEditActivity.this, ElectricalSafetySignActivity.class), SIGN);
                    break;
                case R.id.iv_jhsignflow:
                    startActivityForResult(new Intent(ElectricalSafetyFormEditActivity.this, ElectricalSafetySignJHActivity.class), SIGNJH);
                    break;
                case R.id.iv_take:
                    takePhoto();
                    break;
                case R.id.bt_upload:
                    upload();
                    break;
                case R.id.iv_call:
                    call();
                    break;
                case R.id.bt_apply:
                    checkForm();
                    break;
                default:
                    break;
            }
        }
    }
}
