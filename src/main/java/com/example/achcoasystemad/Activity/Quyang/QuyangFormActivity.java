/*
 * Looks up one sample record, either from a scanned QR code or from a typed batch number, and then
 * opens the matching follow-up form. The incoming key extra ("1", "2" or "3") sets the toolbar
 * title and picks which of three lookups runs. Each lookup sends the lookup value with key, phone
 * and token, and its parser opens a different activity on success. The shared fields frmnob, pcno
 * and code carry the lookup mode: code "1" looks up by the scanned value, any other value by the
 * typed batch number. A scan first needs camera and then storage permission before CaptureActivity
 * is launched, and its result starts the lookup at once, while the apply button starts it from the
 * text field.
 */
package com.example.achcoasystemad.Activity.Quyang;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.Quyang.CheckQYJLForDutyManEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;

import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

public class QuyangFormActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    LinearLayout btBack;

    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;

    @BindView(R.id.tv_pcno)
    EditText tvPcno;

    @BindView(R.id.bt_apply)
    Button btApply;

    @BindView(R.id.ib)
    ImageView ib;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;

    @BindView(R.id.tv_tableName)
    TextView tvTableName;

    @BindView(R.id.di_sign)
    View diSign;

    /**
     * Screen mode from the "key" extra, replaced by "keyN" when that is present; it is compared
     * against "1", "2" and "3" both for the title and to pick the lookup.
     */
    String key;
    /**
     * Trimmed batch number from the text field, refreshed on each submit; it stays "" until then
     * and is passed to the next screen in every mode.
     */
    String pcno="";
    /**
     * Last non-empty scan result; it stays until another scan replaces it, so a later submit with
     * an empty field still looks it up.
     */
    String frmnob = "";
    /**
     * Lookup mode: "1" sends frmnob to checkQYJLForDutyMan, and any other value sends pcno to
     * checkQYJLForDutyManpcno; it is passed on unchanged to the follow-up screen.
     */
    String code = "";
    /**
     * Set by the confirm and receive parsers to the first item's mage, or to "" when that is null
     * or empty.
     */
    String mage;
    /**
     * 扫描二维码扫描结果
     */
    private String scanResultString;
    /**
     * Parameters for the lookup URL, shared by all three lookups; entries are only added or
     * replaced here, so a key put by an earlier lookup stays in the map for later ones.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Progress dialog of the running lookup; each lookup replaces it, and both its success and
     * error listeners dismiss it.
     */
    private ProgressDialog proDialog;
    /**
     * Result of the latest parse, read only inside that same parse.
     */
    private CheckQYJLForDutyManEntity checkQYJLForDutyManEntity;
    /**
     * Endpoint of the latest lookup, chosen from code.
     */
    private String urlOperate;

    /**
     * Binds the views, sets up the toolbar and the mode, then wires the back row and the two
     * MyOnClickListener targets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quyang_form);
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen and starts a fresh QuyangActivity instead of only
                // returning to the previous entry.
                finish();
                Intent intent = new Intent(QuyangFormActivity.this, QuyangActivity.class);
                startActivity(intent);
            }
        });
        // One listener class serves both the scan frame and the apply button and switches on the
        // view id.
        toolbarRightFrame.setOnClickListener(new QuyangFormActivity.MyOnClickListener());
        btApply.setOnClickListener(new QuyangFormActivity.MyOnClickListener());

    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();

        // Text label added through addToolbarRightFrame; the scan itself starts from clicks on
        // toolbarRightFrame.
        TextView textView = new TextView(activity);
        textView.setText("扫码");
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);



        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        code = intent.getStringExtra("code");
        // A missing code extra becomes "" so the later equals checks on code never meet null.
        if (code == null) {
            code = "";
        }
        String keyn = intent.getStringExtra("keyN");
        // keyN wins over key when both are given.
        if (keyn != null) {
            key = keyn;
        }
        // The three checks are independent; a key outside "1" to "3" sets no title here, and scans
        // and submits then start no lookup.
        if (key.equals("1")){
            setToolbarTitle(getString(R.string.title_quyang));
        }
        if (key.equals("2")){
            setToolbarTitle(getString(R.string.title_queren));
        }
        if (key.equals("3")){
            setToolbarTitle(getString(R.string.title_jieshou));
        }







    }
    /**
     * Launches the scanner only when both camera and storage read permission are granted;
     * otherwise it requests the first missing one and returns, so the user has to tap scan again
     * after granting.
     */
    private void startQrCode() {
        // 申请相机权限
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // Shown only when Android reports that a rationale is due; the request below is
                // made either way.
                Toast.makeText(this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT).show();
            }
            // 11003 is matched in onRequestPermissionsResult to pick the camera wording.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }

        // 申请文件读写权限
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
            }
            // Request code 11004 is matched to choose the storage wording.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);
            return;
        }

        // 二维码扫码
        Intent intent = new Intent(QuyangFormActivity.this, CaptureActivity.class);
        // 11002 is the request code that onActivityResult checks before reading the scan text.
        startActivityForResult(intent, 11002);
    }
    /**
     * 权限申请结果回调
     *
     * @param requestCode   请求码
     * @param permissions   权限
     * @param grantResults  授权状态
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only denials are handled, and a grant does not resume the scan; an empty grantResults,
        // as Android gives for an interrupted request, counts as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11003) {
            //处理相机权限申请结果
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝相机权限，给出弹窗提示
                showPermissionDeniedDialog("相机");
            }
        } else if (requestCode == 11004) {
            //处理文件读写权限申请结果
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝文件读写权限，给出弹窗提示
                showPermissionDeniedDialog("文件读写");
            }
        }
    }
    /**
     * 显示权限申请被拒绝弹框
     *
     * @param permissionName 需要开启的权限名称
     */
    private void showPermissionDeniedDialog(String permissionName) {
        // Not cancelable, so only its two buttons close it; the settings button opens this app's
        // system details page, addressed by a package URI built from getPackageName.
        new AlertDialog.Builder(this).setTitle("权限被拒绝")
                .setMessage("请到设置中开启" + permissionName + "权限，以继续使用本应用的功能。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", QuyangFormActivity.this.getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A lookup still answering must not reach the closed screen.
        HttpUtil.getRequestQueue(this).cancelAll(this);
    }
    /**
     * 扫码结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan (11002 with RESULT_OK) is handled; a cancelled scan changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 二维码扫码
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // The scanner hands back its text under the "qr_scan_result" extra.
            String result = extras.getString("qr_scan_result");
            if (!TextUtils.isEmpty(result)) {
                scanResultString = result;
                // The scan becomes frmnob; code was already set to "1" when the scan started, so
                // the lookup below goes by frmnob.
                frmnob = result;
                // Same key dispatch as the apply button, so a valid scan starts its lookup at once
                // without a submit.
                if (key.equals("1")){
                    getQYJL();
                }
                if (key.equals("2")){
                    getYPQR();
                }
                if (key.equals("3")){
                    getYPJS();
                }
            } else {
                // An empty scan leaves frmnob and code as they were and only shows a notice.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setCancelable(false);
                dialog.setTitle("提示");
                dialog.setMessage("此二维码信息异常");
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();

            }
        }

    }
    /*取样*/
    public void getQYJL(){
        // Sampling lookup. Example: code "1" with frmnob "X" puts frmnob=X and uses
        // checkQYJLForDutyMan; code "2" with pcno "A12" puts pcno=A12 and uses
        // checkQYJLForDutyManpcno.
        if (code.equals("1")){
            map.put("frmnob", frmnob);
            urlOperate = Services_Interface.checkQYJLForDutyMan;
        }else {
            map.put("pcno", pcno);
            urlOperate = Services_Interface.checkQYJLForDutyManpcno;
        }
        // getYPQR and getYPJS build the same request and differ only in sending "2" and "3" here
        // and in which parser they call.
        map.put("key", "1");
        // The login phone and token from F go with every lookup; a reply with code 9 leads to the
        // re-login dialog.
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // Blocking progress dialog, dismissed by whichever listener answers.
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
        // The parameters go into the URL through HttpUtil.getRequestUrl; this StringRequest adds
        // no body of its own.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(urlOperate, map), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                proDialog.dismiss();
                parseQYJL(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                // Any Volley failure, the timeout below included, only shows a toast, and nothing
                // is retried.
                ToastUtil.show(QuyangFormActivity.this, getString(R.string.internet_erro));
            }
        });
        // 20000 ms timeout, zero retries, backoff multiplier 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // Tagged with this activity, the same tag that onDestroy passes to cancelAll.
        stringRequest.setTag(this);
        mQueue.add(stringRequest);

    }
    /**
     * Reply code 1 opens the sampling record form; code 9 means the account was logged in on
     * another device and shows the re-login dialog; any other code shows the server's msg.
     */
    private void parseQYJL(String json) {
        Gson gson = new Gson();//Gson解析
        checkQYJLForDutyManEntity = gson.fromJson(json, CheckQYJLForDutyManEntity.class);
        if (checkQYJLForDutyManEntity.getCode() == 1) {
            Intent intent = new Intent(QuyangFormActivity.this, QuyangjiluFormActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("frmnob", frmnob);
            intent.putExtra("pcno", pcno);
            // Only the first check item is read; the extras carry its six sampling fields together
            // with code, frmnob and pcno.
            intent.putExtra("itemname", checkQYJLForDutyManEntity.getCheckitems().get(0).getItemname());
            intent.putExtra("samplinglocation", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplinglocation());
            intent.putExtra("samplingdate", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingdate());
            intent.putExtra("samplingoperator", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingoperator());
            intent.putExtra("accompanyflow", checkQYJLForDutyManEntity.getCheckitems().get(0).getAccompanyflow());
            intent.putExtra("plasticbinderid", checkQYJLForDutyManEntity.getCheckitems().get(0).getPlasticbinderid());
            startActivity(intent);
        } else if (checkQYJLForDutyManEntity.getCode() == 9) {
            showdialog(this);
        } else {
            // Non-cancelable notice whose OK button only closes it.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(checkQYJLForDutyManEntity.getMsg());
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }

    }
//确认
    public void getYPQR(){
        // Confirm lookup, with the same parameter and endpoint choice as getQYJL.
        if (code.equals("1")){
            map.put("frmnob", frmnob);
            urlOperate = Services_Interface.checkQYJLForDutyMan;
        }else {
            map.put("pcno", pcno);
            urlOperate = Services_Interface.checkQYJLForDutyManpcno;
        }
        map.put("key", "2");
        map.put("mobile", F.phone);
        map.put("token", F.token);
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(urlOperate, map), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                proDialog.dismiss();
                parseYPQR(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(QuyangFormActivity.this, getString(R.string.internet_erro));
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        stringRequest.setTag(this);
        mQueue.add(stringRequest);
    }

    /**
     * Like parseQYJL, but opens the confirm form and also passes mage.
     */
    private void parseYPQR(String json) {
        Gson gson = new Gson();//Gson解析
        checkQYJLForDutyManEntity = gson.fromJson(json, CheckQYJLForDutyManEntity.class);

        if (checkQYJLForDutyManEntity.getCode() == 1) {
            Intent intent = new Intent(QuyangFormActivity.this, QuyangquerenFormActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("frmnob", frmnob);
            intent.putExtra("pcno", pcno);
            intent.putExtra("itemname", checkQYJLForDutyManEntity.getCheckitems().get(0).getItemname());
            intent.putExtra("samplinglocation", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplinglocation());
            intent.putExtra("samplingdate", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingdate());
            intent.putExtra("samplingoperator", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingoperator());
            intent.putExtra("accompanyflow", checkQYJLForDutyManEntity.getCheckitems().get(0).getAccompanyflow());
            intent.putExtra("plasticbinderid", checkQYJLForDutyManEntity.getCheckitems().get(0).getPlasticbinderid());
            // A null or empty mage is passed on as "", so the confirm screen always receives a
            // non-null string.
            if(checkQYJLForDutyManEntity.getCheckitems().get(0).getMage()==null||checkQYJLForDutyManEntity.getCheckitems().get(0).getMage().isEmpty()){
                mage="";
            }else{
                mage = checkQYJLForDutyManEntity.getCheckitems().get(0).getMage();
            }
            intent.putExtra("mage", mage);
            startActivity(intent);
        } else if (checkQYJLForDutyManEntity.getCode() == 9) {
            showdialog(this);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(checkQYJLForDutyManEntity.getMsg());
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }

    }

    //接收
    public void getYPJS(){
        // Receive lookup, built the same way as the other two.
        if (code.equals("1")){
            map.put("frmnob", frmnob);
            urlOperate = Services_Interface.checkQYJLForDutyMan;
        }else {
            map.put("pcno", pcno);
            urlOperate = Services_Interface.checkQYJLForDutyManpcno;
        }
        map.put("key", "3");
        map.put("mobile", F.phone);
        map.put("token", F.token);
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(urlOperate, map), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                proDialog.dismiss();
                parseYPJS(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(QuyangFormActivity.this, getString(R.string.internet_erro));
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        stringRequest.setTag(this);
        mQueue.add(stringRequest);
    }

    /**
     * Same handling as parseQYJL, but the receiving screen is given only the item name, binder
     * id and mage, with no sampling details.
     */
    private void parseYPJS(String json) {
        Gson gson = new Gson();//Gson解析
        checkQYJLForDutyManEntity = gson.fromJson(json, CheckQYJLForDutyManEntity.class);
        if (checkQYJLForDutyManEntity.getCode() == 1) {
            Intent intent = new Intent(QuyangFormActivity.this, QuyangjieshouFormActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("frmnob", frmnob);
            intent.putExtra("pcno", pcno);
            intent.putExtra("itemname", checkQYJLForDutyManEntity.getCheckitems().get(0).getItemname());
            intent.putExtra("plasticbinderid", checkQYJLForDutyManEntity.getCheckitems().get(0).getPlasticbinderid());
            // Same conversion of a null or empty mage to "" as in parseYPQR.
            if(checkQYJLForDutyManEntity.getCheckitems().get(0).getMage()==null||checkQYJLForDutyManEntity.getCheckitems().get(0).getMage().isEmpty()){
                mage="";
            }else{
                mage = checkQYJLForDutyManEntity.getCheckitems().get(0).getMage();
            }
            intent.putExtra("mage", mage);
            startActivity(intent);

        } else if (checkQYJLForDutyManEntity.getCode() == 9) {
            showdialog(this);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(checkQYJLForDutyManEntity.getMsg());
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }

    }


    /**
     * Re-login prompt for reply code 9; its button dismisses the dialog and starts
     * LoginPageActivity while this screen stays on the stack. The dialog is cancelable, so back
     * closes it without navigating.
     */
    public void showdialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The passed activity is only the intent's context; startActivity itself runs on
                // this screen.
                Intent intent = new Intent(activity, LoginPageActivity.class);
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Click handler for the scan frame and the apply button, built on onMultiClick from
     * OnMultiClickListener.
     */
    private class MyOnClickListener extends OnMultiClickListener {


        @Override
        public void onMultiClick(View v) {
            // Only the two ids below are handled; clicks on any other view do nothing.
            switch (v.getId()) {
                case R.id.toolbarRightFrame:

                    // Whether scanning starts now or a permission request is made instead, the
                    // line below still sets code.
                    startQrCode();

                    // Set right after startQrCode returns, before any scan result arrives, so the
                    // lookup that a scan result starts goes by frmnob; submit decides afresh.
                    code = "1";

                    break;


                    case R.id.bt_apply:



                        // The typed batch number is read fresh on each submit; if the field is
                        // empty, an earlier scan result lets submission go ahead by frmnob.
                        pcno = tvPcno.getText().toString().trim();
                        if (!TextUtils.isEmpty(pcno)){

                             // A typed number takes priority over any earlier scan.
                             code = "2";

                        } else {
                            code = frmnob.isEmpty() ? "" : "1";
                        }

                        // Neither a scan result has come back nor a batch number is typed, so there
                        // is nothing to look up.
                        if (code.isEmpty()){

                            ToastUtil.show(QuyangFormActivity.this,"请扫码或者填写批次编号");

                            return;
                        }

                        // Dispatch by mode; each lookup reads the code, frmnob and pcno just set.
                        if (key.equals("1")){
                            getQYJL();
                        }
                        if (key.equals("2")){
                            getYPQR();
                        }
                        if (key.equals("3")){
                            getYPJS();
                        }




                        break;




            }


        }
    }
}
