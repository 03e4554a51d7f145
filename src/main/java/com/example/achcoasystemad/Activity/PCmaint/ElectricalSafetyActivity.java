/*
 * Sets up a two-tab pager of power-cut and power-restore lists and a 扫码 toolbar action. A scan
 * runs through a camera permission check, the scanner activity under request code 11002, its
 * qr_scan_result text, and then a POST with that text and the shown tab's number. On code 1 the
 * edit screen opens for the first returned row. An empty scan text or a server error ends in a
 * message dialog, and a network error in a toast.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Adapter.MyPagerTabFragmentAdapter;
import com.example.achcoasystemad.Entity.FormListEntity;
import com.example.achcoasystemad.Entity.PCmaint.PCmElectricalSafetyViewEntity;
import com.example.achcoasystemad.Fragment.Fragment_PCmElectricalSafety;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电气安全: the duty person's power-cut (切电单) and power-restore (送电单) forms, one
 * Fragment_PCmElectricalSafety per tab. The tab number is sent as key, 1 切电单 / 2 送电单, the
 * same numbering ElectricalSafetyFormReadActivity sends for the two forms. "扫码" reads an
 * equipment's QR code (checkQRcode, in the shown tab's forms) and opens that row to operate it.
 */
public class ElectricalSafetyActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<String> mTitle;
    private List<Fragment> mFragment;
    private ProgressDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_safety);
        ButterKnife.bind(this);
        // initial runs before the listeners are set; it sets the toolbar title and places the 扫码
        // text.
        initial();

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarRightFrame.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startQrCode();
            }
        });

        // Titles and fragments are parallel lists: index 0 is 切电单 and index 1 is 送电单.
        mTitle = new ArrayList<>();
        mTitle.add("切电单");
        mTitle.add("送电单");
        mFragment = new ArrayList<>();
        for (int i = 0; i < mTitle.size(); i++) {
            // Fragments get i + 1, so the tabs carry 1 and 2, the same numbers sent as key for a
            // scan.
            mFragment.add(Fragment_PCmElectricalSafety.newInstance(i + 1));
        }
        MyPagerTabFragmentAdapter.addTab(mTabLayout, mViewPager, mFragment, mTitle, getSupportFragmentManager());
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.title_electricalSafety));
        TextView textView = new TextView(activity);
        textView.setText("扫码");
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);
    }

    /** The scanner needs the camera; once it is granted the user taps 扫码 again. */
    private void startQrCode() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 11003 only tags the permission request; 11002 tags the scan.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11003);
            return;
        }
        startActivityForResult(new Intent(this, CaptureActivity.class), 11002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or any other request code is ignored.
        if (requestCode == 11002 && resultCode == Activity.RESULT_OK) {
            // The scanner returns its text under qr_scan_result.
            String result = data.getExtras().getString("qr_scan_result");
            if (!TextUtils.isEmpty(result)) {
                getQrCodeDetails(result);
            } else {
                showMsg("此二维码信息异常");
            }
        }
    }

    private void getQrCodeDetails(String qrcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The shown tab decides which form list is searched: tab 0 sends "1" and tab 1 sends "2".
        map.put("key", String.valueOf(mViewPager.getCurrentItem() + 1));
        map.put("qrcode", qrcode);
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(Services_Interface.pcm_EletricalSafety_getQrCodeDetails, map), response -> {
            // Both the reply and the error handler dismiss the progress dialog first.
            proDialog.dismiss();
            parseObject(response);
        }, error -> {
            proDialog.dismiss();
            ToastUtil.show(this, getString(R.string.internet_erro));
        });
        // A 20-second timeout and no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        HttpUtil.getRequestQueue(this).add(stringRequest);
    }

    /** code 1: the scanned row, to operate in ElectricalSafetyFormEditActivity. */
    private void parseObject(String json) {
        // The TypeToken keeps the generic row type, so getCheckitems yields
        // PCmElectricalSafetyViewEntity rows.
        FormListEntity<PCmElectricalSafetyViewEntity> entity = new Gson().fromJson(json,
                new TypeToken<FormListEntity<PCmElectricalSafetyViewEntity>>() {}.getType());
        if (entity.getCode() == 1) {
            // Only the first row of the reply is opened.
            startActivity(Fragment_PCmElectricalSafety.putForm(
                    new Intent(this, ElectricalSafetyFormEditActivity.class), entity.getCheckitems().get(0)));
        } else if (entity.getCode() == 9) {
            showdialog(this);
        } else {
            showMsg(entity.getMsg());
        }
    }

    private void showMsg(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        // A null listener only dismisses the dialog; the screen stays open.
        dialog.setNegativeButton("确定", null);
        dialog.create().show();
    }
}
