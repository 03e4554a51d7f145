package com.example.achcoasystemad.Activity.Quyang;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.UploadImageEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * What the three sampling steps share (取样记录 key 1, 样品确认 key 2, 样品接收 key 3): the record
 * QuyangFormActivity found (its extras), scanning a bag id, a photo from the camera app uploaded
 * to imageurl, and the submit: notesOperate by the scanned form number (code "1") or
 * notesOperatepcno by the typed batch number, with the step's key and its own fields (putFields).
 */
public abstract class QuyangBaseFormActivity extends BaseActivity {
    /** Record extras and the TextViews showing them, where a step's layout has one. */
    private static final String[] RECORD = {"itemname", "samplinglocation", "samplingdate",
            "samplingoperator", "accompanyflow", "plasticbinderid"};
    /**
     * Index-aligned with RECORD: entry i shows extra RECORD[i]. The loop runs over RECORD.length,
     * so this array must be at least as long.
     */
    private static final int[] RECORD_VIEWS = {R.id.tv_itemname, R.id.tv_samplinglocation,
            R.id.tv_samplingdate, R.id.tv_samplingoperator, R.id.tv_accompanyflow, R.id.tv_plasticbinderid};

    String key;
    String code;
    String frmnob;
    String pcno;
    /** Address of the photo this step uploaded, "" until then. */
    String mage = "";
    /**
     * JPEG bytes of the last shot, null until one is taken.
     */
    private byte[] photo;
    /**
     * Kept for the activity's life, so a second submit resends the first one's entries; putFields
     * overwrites only the keys it writes.
     */
    Map<String, Object> map = new HashMap<>();
    private ProgressDialog proDialog;

    /** The step's own fields sent with the submit. */
    abstract void putFields(Map<String, Object> map);

    /** Where a scanned code goes (steps with iv_saoma). */
    EditText scanTarget() {
        // Called only after a scan result, so a step that returns null here must not have iv_saoma
        // in its layout.
        return null;
    }

    /** Where the photo taken shows (steps with iv_take). */
    ImageView photoView() {
        // Called only after a camera result, so a step that returns null here must not have
        // iv_take in its layout.
        return null;
    }

    /** From initial(): title, the record, an earlier step's photo in R.id.image, the shared buttons. */
    void initForm(String key, int title) {
        initToolbar();
        setToolbarTitle(getString(title));
        this.key = key;
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        frmnob = intent.getStringExtra("frmnob");
        pcno = intent.getStringExtra("pcno");
        for (int i = 0; i < RECORD.length; i++) {
            TextView textView = findViewById(RECORD_VIEWS[i]);
            // A step whose layout lacks one of these views skips that extra.
            if (textView != null) {
                textView.setText(intent.getStringExtra(RECORD[i]));
            }
        }
        String earlier = intent.getStringExtra("mage");
        if (!TextUtils.isEmpty(earlier)) {
            // The layout needs R.id.image whenever the mage extra is non-empty.
            Glide.with(this).load(earlier).into((ImageView) findViewById(R.id.image));
        }
        // Only views present in the layout get the listener, so a step enables only the actions it
        // shows.
        for (int id : new int[]{R.id.bt_apply, R.id.iv_saoma, R.id.iv_take, R.id.bt_upload}) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(new MyOnClickListener());
            }
        }
    }

    /** Keeps an entry's "n/30" counter up to date. */
    void watchCount(final EditText editText, final TextView count) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters only; nothing here stops input past 30.
                count.setText(editText.length() + "/30");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /** The scanner and the camera need the camera; once it is granted the user taps again. */
    private boolean cameraGranted() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The result of this request is checked only for denial below; nothing starts on its
            // own once it is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request gives an empty result array, which is treated here as denied.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show(this, "请到设置中开启相机权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11002 is the QR scanner and 11005 the camera app; cancelled results change nothing.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("qr_scan_result");
            if (TextUtils.isEmpty(result)) {
                ToastUtil.show(this, "此二维码信息异常");
            } else {
                scanTarget().setText(result);
            }
        } else if (requestCode == 11005 && resultCode == Activity.RESULT_OK) {
            // the camera app's shot (its thumbnail), kept as JPEG for the upload
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            photo = out.toByteArray();
            photoView().setImageBitmap(bitmap);
            // A new shot drops the url of an earlier upload; until it is uploaded, the submit
            // sends mage as "".
            mage = "";
        }
    }

    /** Uploads the photo taken (the image bytes as the body); the reply's url becomes mage. */
    private void upload() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        post(HttpUtil.getRequestUrl(Services_Interface.imageurl, params), photo);
    }

    private void submit() {
        String urlOperate;
        // Code "1" submits by form number; any other code, null included, submits by batch number.
        if ("1".equals(code)) {
            map.put("frmnob", frmnob);
            urlOperate = Services_Interface.notesOperate;
        } else {
            map.put("pcno", pcno);
            urlOperate = Services_Interface.notesOperatepcno;
        }
        map.put("key", key);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // putFields runs last, so a step's fields can overwrite the shared keys.
        putFields(map);
        post(HttpUtil.getRequestUrl(urlOperate, map), null);
    }

    /** POSTs to url (with the photo as the body when uploading) and handles the reply. */
    private void post(final String url, final byte[] body) {
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        // The application context keeps the queue from holding on to this activity.
        RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                proDialog.dismiss();
                // A reply counts as an upload's only when the url starts with imageurl.
                parseObject(s, url.startsWith(Services_Interface.imageurl));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(QuyangBaseFormActivity.this, getString(R.string.internet_erro));
            }
        }) {
            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "image/jpeg";
            }
        };
        // 20-second timeout and no retries, so Volley never resends a POST.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(stringRequest);
    }

    /** code 1: an upload keeps the url, a submit shows msg and closes the step; 9 re-login; else msg. */
    private void parseObject(String json, boolean upload) {
        // Both kinds of reply are read as UploadImageEntity; a submit's reply uses only code and
        // msg.
        UploadImageEntity entity = new Gson().fromJson(json, UploadImageEntity.class);
        // Code 9 is checked first and opens showdialog, whichever request it answers.
        if (entity.getCode() == 9) {
            showdialog(this);
        } else if (entity.getCode() != 1) {
            ToastUtil.show(this, entity.getMsg());
        } else if (upload) {
            mage = entity.getUrl();
            ToastUtil.show(this, entity.getMsg());
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(entity.getMsg());
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            dialog.create().show();
        }
    }

    private class MyOnClickListener extends OnMultiClickListener {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.iv_saoma:
                    if (cameraGranted()) {
                        startActivityForResult(new Intent(QuyangBaseFormActivity.this, CaptureActivity.class), 11002);
                    }
                    break;
                case R.id.iv_take:
                    if (cameraGranted()) {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 11005);
                    }
                    break;
                case R.id.bt_upload:
                    upload();
                    break;
                case R.id.bt_apply:
                    submit();
                    break;
                default:
                    break;
            }
        }
    }
}
