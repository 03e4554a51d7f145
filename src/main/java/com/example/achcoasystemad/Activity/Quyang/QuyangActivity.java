/*
 * Hosts three sampling entry buttons and the QR scan flow that serves them. Each button stores a
 * business type in key and opens a form screen with that type. A scan returned under request code
 * 11002 becomes the form number, and key then picks one of three lookups that post the same
 * service with key 1, 2 or 3 plus the stored phone and token. Each reply is parsed into one shared
 * entity: code 1 opens the matching form with fields from the first check item, code 9 asks for a
 * new login, any other code shows the server message. Requests carry this activity as their tag,
 * so onDestroy can cancel them.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.achcoasystemad.Activity.Base.HomeActivity;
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

public class QuyangActivity extends BaseActivity {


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
	@BindView(R.id.quyangjilu)
	Button quyangjilu;
	@BindView(R.id.yangpinqueren)
	Button yangpinqueren;
	@BindView(R.id.yangpinjieshou)
	Button yangpinjieshou;

	/**
	 * Shown while a lookup runs; each lookup replaces it, and both the success and error callbacks
	 * dismiss it.
	 */
	private ProgressDialog proDialog;
	/**
	 * Holds the most recently parsed lookup reply; every parse overwrites it.
	 */
	private CheckQYJLForDutyManEntity checkQYJLForDutyManEntity;

	/**
	 * The scanned code, sent as frmnob in each lookup and passed on to the form screen.
	 */
	String frmnob;
	/**
	 * Business type from the last tapped button, 1, 2 or 3; onActivityResult reads it to choose
	 * which lookup to run.
	 */
	String key;
	/**
	 * Image value of the first check item, with null turned into an empty string before it goes
	 * into an intent.
	 */
	String mage;
	private String scanResultString;

	/**
	 * Request parameters shared by all three lookups; each call writes the same four keys, so no
	 * value from an earlier lookup survives into the next one.
	 */
	Map<String, Object> map = new HashMap<>();


	/**
	 * Views are bound before the listeners below are attached, because the button fields stay null
	 * until ButterKnife.bind runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quyang);
		ButterKnife.bind(this);
		initial();

		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing here keeps the sampling screen off the back stack once the home screen
				// is shown again.
				QuyangActivity.this.finish();
				//进入首页并跳至首页的任务页面
				Intent intent = new Intent(QuyangActivity.this, HomeActivity.class);
				// 设置标志位-首页已存在时清除其上的页面并复用
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// 任务页面
				intent.putExtra("NAVIGATE_TO_FRAGMENT", "WorkFragment");
				startActivity(intent);
			}
		});
		// Each button gets its own listener instance, which dispatches on the clicked view's id.
		quyangjilu.setOnClickListener(new MyOnClickListener());
		yangpinqueren.setOnClickListener(new MyOnClickListener());
		yangpinjieshou.setOnClickListener(new MyOnClickListener());

	}


	/**
	 * Sets up the toolbar through the base class, then puts the sampling title on it.
	 */
	@Override
	protected void initial() {
		super.initial();
		initToolbar();
		setToolbarTitle(getString(R.string.title_quyang));
	}


	/**
	 * 开启扫描二维码
	 */
	private void startQrCode() {
		// 申请相机权限
		if (ActivityCompat.checkSelfPermission(QuyangActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// 申请权限
			if (ActivityCompat.shouldShowRequestPermissionRationale(QuyangActivity.this,
					Manifest.permission.CAMERA))
				Toast.makeText(QuyangActivity.this, "请至权限中心打开本应用的相机访问权限", Toast.LENGTH_SHORT)
						.show();
			// Requests the camera and returns without scanning; the answer arrives in
			// onRequestPermissionsResult under code 11003, and the scan starts only on a later
			// call once the permission is held.
			ActivityCompat.requestPermissions(QuyangActivity.this,
					new String[]{Manifest.permission.CAMERA}, 11003);
			return;
		}
		// 申请文件读写权限
		if (ActivityCompat.checkSelfPermission(QuyangActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			// 申请权限
			if (ActivityCompat.shouldShowRequestPermissionRationale(QuyangActivity.this,
					Manifest.permission.READ_EXTERNAL_STORAGE))
				Toast.makeText(QuyangActivity.this, "请至权限中心打开本应用的文件读写权限", Toast.LENGTH_SHORT).show();
			// Code 11004 routes the result to the file-permission branch.
			ActivityCompat.requestPermissions(QuyangActivity.this,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11004);
			// Storage is checked only after the camera permission is held, so each call makes at
			// most one permission request.
			return;
		}
		// 二维码扫码
		Intent intent = new Intent(QuyangActivity.this, CaptureActivity.class);
		// Request code 11002 is what onActivityResult matches to read the scanned text.
		startActivityForResult(intent, 11002);

	}

	/**
	 * A grant does nothing here. A denial, or an empty result array (which Android delivers when
	 * the request is interrupted), opens a dialog that points to the settings page.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 摄像头权限申请
		if (requestCode == 11003) {
			// 用户允许改权限，0：允许，-1：不允许
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				// 用户不允许，可提示用户，或者强制用户开启
				showPermissionDeniedDialog("相机");
			}
		}
		// 文件读写权限申请
		else if (requestCode == 11004) {
			// 用户允许改权限，0：允许，-1：不允许
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				// 用户不允许，可提示用户，或者强制用户开启
				showPermissionDeniedDialog("文件读写");
			}
		}
	}

	/**
	 * Not cancelable, so the user must pick either this app's settings page or the button that
	 * closes the dialog.
	 */
	private void showPermissionDeniedDialog(String permissionName) {
		new AlertDialog.Builder(this)
				.setTitle("权限被拒绝")
				.setMessage("请到设置中开启" + permissionName + "权限，以继续使用本应用的功能。")
				.setPositiveButton("去设置", new DialogInterface.OnClickListener() { // 跳转到系统设置页的事件监听
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						// The package URI opens the settings screen on this app's own details page
						// rather than on the list of apps.
						intent.setData(Uri.fromParts("package", getPackageName(), null));
						startActivity(intent);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() { // 关闭对话框的事件监听
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setCancelable(false)
				.show();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A lookup still answering must not reach the closed screen.
		HttpUtil.getRequestQueue(this).cancelAll(this);
	}

	/**
	 * Only a successful result for request code 11002 is handled; a cancelled scan returns here
	 * with no effect.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 扫码结果回调
		if (requestCode == 11002 && resultCode == RESULT_OK) {
			// Reads the text the scanner screen stores under qr_scan_result.
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("qr_scan_result");
			// 按当前业务类型请求扫描出的单号
			if (!TextUtils.isEmpty(scanResult)) {
				scanResultString = scanResult;
				frmnob = scanResult;
				// The three checks are separate ifs, but key holds one value, so at most one
				// lookup starts; a key other than 1, 2 or 3 starts none.
				if (key.equals("1")) {
					getQYJL();
				}
				if (key.equals("2")) {
					getYPQR();
				}
				if (key.equals("3")) {
					getYPJS();
				}
			} else {
				// 信息为空时做出相关提示
				AlertDialog.Builder builder = new AlertDialog.Builder(QuyangActivity.this);
				builder.setCancelable(false);
				builder.setTitle("提示");
				builder.setMessage("此二维码信息异常");
				builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		}
	}


	/**
	 * Posts the form number with key 1 and the logged-in phone and token from F to the duty-man
	 * check service, then hands the reply body to parseQYJL.
	 */
	public void getQYJL() {
		map.put("frmnob", frmnob);
		map.put("key", "1");
		map.put("mobile", F.phone);
		map.put("token", F.token);
		// Both the success and the error listener dismiss this dialog, so every path that ends the
		// request must keep calling dismiss.
		proDialog = ProgressDialog.show(this, "", "数据加载中");
		// The queue comes from the application context, but the tag set below is this activity, so
		// onDestroy can cancel by it.
		RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
		StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.checkQYJLForDutyMan, map),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String s) {
						// Dismissing before parsing keeps the spinner from staying above the
						// screen or dialog the parse opens.
						proDialog.dismiss();
						parseQYJL(s);

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						proDialog.dismiss();
						// Volley routes network failures, timeouts and non-2xx replies here; the
						// user sees one generic toast and nothing is retried.
						ToastUtil.show(QuyangActivity.this, QuyangActivity.this.getString(R.string.internet_erro));
					}
				});
		// Timeout 20000 ms, zero retries, backoff multiplier 1.0: a server that stays silent gives
		// a single attempt that reaches the error listener after about 20 seconds.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
		stringRequest.setTag(this);
		mQueue.add(stringRequest);
	}

	private void parseQYJL(String s) {
		Gson gson = new Gson();
		// Gson fills the shared entity from the body, and the branch below is chosen by its code
		// field.
		checkQYJLForDutyManEntity = gson.fromJson(s, CheckQYJLForDutyManEntity.class);
		if (checkQYJLForDutyManEntity.getCode() == 1) {
			Intent intent = new Intent(QuyangActivity.this, QuyangjiluFormActivity.class);
			intent.putExtra("frmnob", frmnob);
			intent.putExtra("itemname", checkQYJLForDutyManEntity.getCheckitems().get(0).getItemname());
			intent.putExtra("samplinglocation", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplinglocation());
			intent.putExtra("samplingdate", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingdate());
			intent.putExtra("samplingoperator", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingoperator());
			intent.putExtra("accompanyflow", checkQYJLForDutyManEntity.getCheckitems().get(0).getAccompanyflow());
			intent.putExtra("plasticbinderid", checkQYJLForDutyManEntity.getCheckitems().get(0).getPlasticbinderid());
			mage = checkQYJLForDutyManEntity.getCheckitems().get(0).getMage();
			// A null image becomes an empty string, and an empty one is reassigned unchanged, so
			// the form always receives a non-null string.
			if (mage == null || mage.isEmpty()) {
				mage = "";
			}
			intent.putExtra("mage", mage);
			startActivity(intent);
		} else if (checkQYJLForDutyManEntity.getCode() == 9) {
			showdialog(QuyangActivity.this);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(QuyangActivity.this);
			builder.setCancelable(false);
			builder.setTitle("提示");
			builder.setMessage(checkQYJLForDutyManEntity.getMsg());
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/**
	 * Same request as getQYJL with key 2; its reply goes to parseYPQR.
	 */
	public void getYPQR() {
		map.put("frmnob", frmnob);
		map.put("key", "2");
		map.put("mobile", F.phone);
		map.put("token", F.token);
		proDialog = ProgressDialog.show(this, "", "数据加载中");
		RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
		StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.checkQYJLForDutyMan, map),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String s) {
						proDialog.dismiss();
						parseYPQR(s);

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						proDialog.dismiss();
						ToastUtil.show(QuyangActivity.this, QuyangActivity.this.getString(R.string.internet_erro));
					}
				});
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
		stringRequest.setTag(this);
		mQueue.add(stringRequest);
	}

	/**
	 * Opens the confirmation form with the same eight extras that parseQYJL sends to the record
	 * form.
	 */
	private void parseYPQR(String s) {
		Gson gson = new Gson();
		checkQYJLForDutyManEntity = gson.fromJson(s, CheckQYJLForDutyManEntity.class);
		if (checkQYJLForDutyManEntity.getCode() == 1) {
			Intent intent = new Intent(QuyangActivity.this, QuyangquerenFormActivity.class);
			intent.putExtra("frmnob", frmnob);
			intent.putExtra("itemname", checkQYJLForDutyManEntity.getCheckitems().get(0).getItemname());
			intent.putExtra("samplinglocation", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplinglocation());
			intent.putExtra("samplingdate", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingdate());
			intent.putExtra("samplingoperator", checkQYJLForDutyManEntity.getCheckitems().get(0).getSamplingoperator());
			intent.putExtra("accompanyflow", checkQYJLForDutyManEntity.getCheckitems().get(0).getAccompanyflow());
			intent.putExtra("plasticbinderid", checkQYJLForDutyManEntity.getCheckitems().get(0).getPlasticbinderid());
			mage = checkQYJLForDutyManEntity.getCheckitems().get(0).getMage();
			if (mage == null || mage.isEmpty()) {
				mage = "";
			}
			intent.putExtra("mage", mage);
			startActivity(intent);
		} else if (checkQYJLForDutyManEntity.getCode() == 9) {
			showdialog(QuyangActivity.this);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(QuyangActivity.this);
			builder.setCancelable(false);
			builder.setTitle("提示");
			builder.setMessage(checkQYJLForDutyManEntity.getMsg());
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/**
	 * Same request again with key 3; its reply goes to parseYPJS.
	 */
	public void getYPJS() {
		map.put("frmnob", frmnob);
		map.put("key", "3");
		map.put("mobile", F.phone);
		map.put("token", F.token);
		proDialog = ProgressDialog.show(this, "", "数据加载中");
		RequestQueue mQueue = HttpUtil.getRequestQueue(getApplicationContext());
		StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.checkQYJLForDutyMan, map),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String s) {
						proDialog.dismiss();
						parseYPJS(s);

					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						proDialog.dismiss();
						ToastUtil.show(QuyangActivity.this, QuyangActivity.this.getString(R.string.internet_erro));
					}
				});
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
		stringRequest.setTag(this);
		mQueue.add(stringRequest);
	}

	/**
	 * Unlike the other two parsers, this one gives the receive form only four extras: frmnob, item
	 * name, binder id and mage.
	 */
	private void parseYPJS(String s) {
		Gson gson = new Gson();
		checkQYJLForDutyManEntity = gson.fromJson(s, CheckQYJLForDutyManEntity.class);
		if (checkQYJLForDutyManEntity.getCode() == 1) {
			Intent intent = new Intent(QuyangActivity.this, QuyangjieshouFormActivity.class);
			intent.putExtra("frmnob", frmnob);
			intent.putExtra("itemname", checkQYJLForDutyManEntity.getCheckitems().get(0).getItemname());
			intent.putExtra("plasticbinderid", checkQYJLForDutyManEntity.getCheckitems().get(0).getPlasticbinderid());
			mage = checkQYJLForDutyManEntity.getCheckitems().get(0).getMage();
			if (mage == null || mage.isEmpty()) {
				mage = "";
			}
			intent.putExtra("mage", mage);
			startActivity(intent);
		} else if (checkQYJLForDutyManEntity.getCode() == 9) {
			showdialog(QuyangActivity.this);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(QuyangActivity.this);
			builder.setCancelable(false);
			builder.setTitle("提示");
			builder.setMessage(checkQYJLForDutyManEntity.getMsg());
			builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/**
	 * Cancelable notice that the account signed in on another device; confirming opens the login
	 * page without finishing this screen, so back returns here.
	 */
	public void showdialog(Activity activity) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("异地登录提醒");
		dialog.setMessage("账号在其他设备登录，请重新登录！");
		dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent(activity, LoginPageActivity.class);
				startActivity(intent);
			}
		});
		dialog.create().show();
	}

	/**
	 * Stores the chosen type in key before opening the form screen, so a scan result that later
	 * reaches this activity runs the matching lookup.
	 */
	private class MyOnClickListener extends OnMultiClickListener {
		@Override
		public void onMultiClick(View v) {
			Intent intent;
			switch (v.getId()) {
				case R.id.quyangjilu:
					key = "1";
					intent = new Intent(QuyangActivity.this, QuyangFormActivity.class);
					intent.putExtra("key", "1");
					startActivity(intent);

					break;
				case R.id.yangpinqueren:
					key = "2";
					intent = new Intent(QuyangActivity.this, QuyangFormActivity.class);
					intent.putExtra("key", "2");
					startActivity(intent);
					break;
				case R.id.yangpinjieshou:
					key = "3";
					intent = new Intent(QuyangActivity.this, QuyangFormActivity.class);
					intent.putExtra("key", "3");
					startActivity(intent);
					break;
				default:
					break;
			}
		}
	}


}
