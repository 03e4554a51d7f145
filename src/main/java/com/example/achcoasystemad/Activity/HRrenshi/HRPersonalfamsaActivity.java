/*
 * Shows an editable form for one family-relation entry of the signed-in employee, prefilled from
 * Intent extras, and posts it as JSON to an HR service. The "modify" extra picks add or edit mode:
 * "N" leaves the old* key fields empty and lets the relation field open a picker, while any other
 * value keeps the incoming relation, names and gender as old* values and locks the relation field.
 * Three option pickers and one date picker are built once in initial, preselected from the text
 * the fields already hold, and each writes back into its field and a matching String field. The
 * save button copies four fields, checks them, and calls setpersonalData, whose response goes to
 * parseSaveResult to return to HRPersonalActivity, ask for a new login, or show the server
 * message. dispatchTouchEvent hides the soft keyboard when a tap lands outside the focused
 * EditText.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.OnMultiClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HRPersonalfamsaActivity extends BaseActivity {

    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.tv_famsa)
    EditText tvFamsa;
    @BindView(R.id.tv_fanam)
    EditText tvFanam;
    @BindView(R.id.tv_favor)
    EditText tvFavor;
    @BindView(R.id.tv_gender)
    EditText tvGender;
    @BindView(R.id.tv_fgbdt)
    EditText tvFgbdt;
    @BindView(R.id.tv_ztitle)
    EditText tvZtitle;
    @BindView(R.id.tv_zsevorg)
    EditText tvZsevorg;
    @BindView(R.id.tv_zalive)
    EditText tvZalive;
    @BindView(R.id.tv_znotes)
    EditText tvZnotes;
    /**
     * R1 picks from famsaString, R2 from genderString, R3 from zaliveString; all are built in
     * initNoLinkOptionsPicker and shown by MyOnClickListener.
     */
    private OptionsPickerView pvNoLinkOptionsR1, pvNoLinkOptionsR2, pvNoLinkOptionsR3;
    /**
     * Date picker for tvFgbdt, built in initTimePicker and shown from the touch listener set in
     * onCreate.
     */
    private TimePickerView pvTimeS;
    private ArrayList<String> famsaString = new ArrayList<>();
    private ArrayList<String> genderString = new ArrayList<>();
    private ArrayList<String> zaliveString = new ArrayList<>();
    /**
     * Raw "modify" extra; "N" means a new entry, any other value means editing an existing one.
     */
    private String modify;
    /**
     * famsa, fanam, favor and fgbdt are overwritten from their fields on each save before sending;
     * gender and zalive are set by the pickers, but the request reads those two fields' text
     * instead.
     */
    private String famsa, fanam, favor, gender, fgbdt, zalive;
    /**
     * Key values of the entry before editing, sent with every save; all four are empty strings
     * when adding.
     */
    private String oldfamsa, oldfanam, oldfavor, oldgender;
    private ProgressDialog proDialog;
    private CreatFormEntity creatFormEntity;
    /**
     * Kept as a field, so repeated saves reuse it and each put replaces the previous value under
     * the same key.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrpersonal_form_famsan);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initial reads and writes the bound views.
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save, gender and status share one listener class, which tells them apart by view id.
        toolbarRightFrame.setOnClickListener(new MyOnClickListener());
        tvGender.setOnClickListener(new MyOnClickListener());
        tvZalive.setOnClickListener(new MyOnClickListener());
        // The date field uses a touch listener instead of a click listener; returning false lets
        // the EditText still receive the touch.
        tvFgbdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pvTimeS.show(v);
                return false;
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.home_title11));
        TextView tvR = new TextView(activity);
        tvR.setText("保存");
        tvR.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(tvR);
        // Each extra fills its field; a missing extra gives null, which setText shows as empty
        // text.
        Intent intent = getIntent();
        tvFamsa.setText(intent.getStringExtra("famsaData"));
        tvFanam.setText(intent.getStringExtra("fanamData"));
        tvFavor.setText(intent.getStringExtra("favorData"));
        tvGender.setText(intent.getStringExtra("genderData"));
        tvFgbdt.setText(intent.getStringExtra("fgbdtData"));
        tvZtitle.setText(intent.getStringExtra("ztitleData"));
        tvZsevorg.setText(intent.getStringExtra("zsevorgData"));
        tvZalive.setText(intent.getStringExtra("zaliveData"));
        tvZnotes.setText(intent.getStringExtra("znotesData"));
        modify = intent.getStringExtra("modify");
        // Add mode: the old* keys are blank and the relation can be chosen.
        if (modify.equals("N")){
            oldfamsa ="";oldfanam ="";oldfavor ="";oldgender ="";
            tvFamsa.setOnClickListener(new MyOnClickListener());
            tvFamsa.setBackgroundResource(R.drawable.edit_background);
        } else {
            oldfamsa = intent.getStringExtra("famsaData");oldfanam = intent.getStringExtra("fanamData");
            oldfavor = intent.getStringExtra("favorData");oldgender = intent.getStringExtra("genderData");
            // Edit mode: the relation field gets no listener and no edit background, so picker R1
            // can never be opened.
            tvFamsa.setOnClickListener(null);
            tvFamsa.setBackground(null);
        }
        // These three fields are not focusable, so tapping them never brings up the keyboard and
        // their text changes only through the pickers.
        tvFamsa.setFocusable(false);
        tvFamsa.setFocusableInTouchMode(false);
        tvGender.setFocusable(false);
        tvGender.setFocusableInTouchMode(false);
        tvZalive.setFocusable(false);
        tvZalive.setFocusableInTouchMode(false);
        // The lists must be filled before the pickers are built, because initNoLinkOptionsPicker
        // looks up the current field text in them.
        getNoLinkDataFamsa();
        getNoLinkDataGender();
        getNoLinkDataZalive();
        initNoLinkOptionsPicker();
        initTimePicker();
    }

    private void getNoLinkDataFamsa() {
        famsaString.add("配偶");
        famsaString.add("父亲");
        famsaString.add("母亲");
        famsaString.add("兄弟姐妹");
        famsaString.add("其他社会关系");
    }

    private void getNoLinkDataGender() {
        genderString.add("男");
        genderString.add("女");
    }

    private void getNoLinkDataZalive() {
        zaliveString.add("存");
        zaliveString.add("殁");
    }

    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        String famsaname = tvFamsa.getText().toString();
        // indexOf gives -1 when the field text is not one of the five entries, for example an
        // empty field in add mode.
        int famsaid = famsaString.indexOf(famsaname);
        pvNoLinkOptionsR1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list given to setPicker, so get() stays in range.
                tvFamsa.setText(famsaString.get(options1));
                famsa =famsaString.get(options1);
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel sets the same text again, so the field keeps its value and only famsa is
                // cleared; the save handler reads famsa back from the field, so cancel does not
                // change what is sent.
                tvFamsa.setText(tvFamsa.getText().toString());
                famsa = "";
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setCyclic(false, false, false)
                .setItemVisibleCount(6) //选项个数
                .build();
        pvNoLinkOptionsR1.setPicker(famsaString);
        pvNoLinkOptionsR1.setSelectOptions(famsaid);

        String gendername = tvGender.getText().toString();
        int genderid = genderString.indexOf(gendername);
        pvNoLinkOptionsR2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvGender.setText(genderString.get(options1));
                gender = genderString.get(options1);
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the relation picker, the field keeps its text; the request reads gender
                // from the field, so clearing gender here has no effect on the save.
                tvGender.setText(tvGender.getText().toString());
                gender = "";
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setCyclic(false, false, false)
                .setItemVisibleCount(2) //选项个数
                .build();
        pvNoLinkOptionsR2.setPicker(genderString);
        pvNoLinkOptionsR2.setSelectOptions(genderid);


        String zalivename = tvZalive.getText().toString();
        int zaliveid = zaliveString.indexOf(zalivename);
        pvNoLinkOptionsR3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvZalive.setText(zaliveString.get(options1));
                zalive = zaliveString.get(options1);
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field keeps its text and the request reads zalive from it, so this cleared
                // value is not what gets sent.
                tvZalive.setText(tvZalive.getText().toString());
                zalive = "";
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setCyclic(false, false, false)
                .setItemVisibleCount(2) //选项个数
                .build();
        pvNoLinkOptionsR3.setPicker(zaliveString);
        pvNoLinkOptionsR3.setSelectOptions(zaliveid);
    }


    private void initTimePicker() {//时间选择器
        // The same yyyy/MM/dd pattern parses the field and formats picks in getYearMonthDate, so a
        // picked date round-trips; 2 March 1990 becomes "1990/03/02".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String selectedDate = tvFgbdt.getText().toString();
        // An empty field starts the picker at today's date.
        if (selectedDate.equals("") || selectedDate.equals(null)) {
            selectedDate = sdf.format(new Date());
        }
        try {
            // Text not in yyyy/MM/dd form throws ParseException and jumps to the catch, skipping
            // every builder step below.
            Date date = sdf.parse(selectedDate);
            Calendar selectedDated = Calendar.getInstance();// 获取当前时间
            selectedDated.setTime(date);
            int year = selectedDated.get(Calendar.YEAR);
            int month = selectedDated.get(Calendar.MONTH);
            int day = selectedDated.get(Calendar.DATE);
            selectedDated.set(year, month, day);

            pvTimeS = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    tvFgbdt.setText(getYearMonthDate(date));
                    fgbdt = getYearMonthDate(date);
                }
            })
                    .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                        @Override
                        public void onTimeSelectChanged(Date date) {
                        }
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isDialog(true)
                    .addOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unlike the option pickers, cancel here clears the field itself, so a
                            // later save fails the empty-field check until a date is picked again.
                            tvFgbdt.setText("");
                            fgbdt = "";
                        }
                    })
                    .setDate(selectedDated)
                    .isCyclic(false)
                    .setItemVisibleCount(5) //选项个数
                    .setLineSpacingMultiplier(2.0f)
                    .isAlphaGradient(true)
                    .build();
            // isDialog(true) gives the picker its own Dialog; its content is stretched full width
            // and pinned to the bottom with a slide animation and 0.3 dim behind it.
            Dialog mDialog = pvTimeS.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pvTimeS.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);//弹出时，除去选择框以外部分的透明度
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private String getYearMonthDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");// 设置日期格式
        return sdf.format(date);
    }

    public void setpersonalData() {//提交数据
        // Employee number, phone and token come from static fields of F.
        map.put("pernr", F.empno);
        map.put("famsa", famsa);
        map.put("fanam", fanam);
        map.put("favor", favor);
        // These fields are read straight from the views at send time, while famsa, fanam, favor
        // and fgbdt come from the values the save handler copied.
        map.put("gender", tvGender.getText().toString().trim());
        map.put("fgbdt", fgbdt);
        map.put("ztitle", tvZtitle.getText().toString().trim());
        map.put("zsevorg", tvZsevorg.getText().toString().trim());
        map.put("zalive", tvZalive.getText().toString().trim());
        map.put("znotes", tvZnotes.getText().toString().trim());
        map.put("oldfamsa", oldfamsa);
        map.put("oldfanam", oldfanam);
        map.put("oldfavor", oldfavor);
        map.put("oldgender", oldgender);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The progress dialog is dismissed in every branch of parseSaveResult and in the error
        // listener.
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue requestQueueCreat = HttpUtil.getRequestQueue(this);
        JSONObject jsonObjectCreat = new JSONObject(map);
        String httpUrlCreat = Services_Interface.hr_HRPersonalRelations;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, httpUrlCreat, jsonObjectCreat, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseSaveResult(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(HRPersonalfamsaActivity.this, getString(R.string.network_unavailable1));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        // 20 s timeout with 0 retries, so the POST is sent once and a timeout goes straight to the
        // error listener.
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueueCreat.add(jsonObjectRequest);
    }

    private void parseSaveResult(String json) {
        Gson gson = new Gson();
        // Gson maps the reply onto CreatFormEntity; code 1 is treated as success, code 9 asks for
        // a new login, and any other code shows the server message.
        creatFormEntity = gson.fromJson(json, CreatFormEntity.class);
        if (creatFormEntity.getCode() == 1) {
            proDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the user must press the button, which moves on to
            // HRPersonalActivity.
            builder.setCancelable(false);
            builder.setTitle(creatFormEntity.getMsg());
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(HRPersonalfamsaActivity.this, HRPersonalActivity.class);
                    // CLEAR_TOP closes this screen and the record under it; the record opens anew
                    // and shows the change.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            builder.create().show();
        } else if (creatFormEntity.getCode() == 9) {
            // Code 9 leads to showdialog, whose text says the account signed in on another device.
            proDialog.dismiss();
            showdialog(this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(HRPersonalfamsaActivity.this, creatFormEntity.getMsg());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN the keyboard is hidden when the tap is outside the focused EditText, then
        // the event is dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
// 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // Other actions go to the window and then to onTouchEvent, the same path the base Activity
        // takes except that onUserInteraction is not called.
        return onTouchEvent(event);
    }

    /**
     * Returns true when the tap falls outside the focused EditText's rectangle in window
     * coordinates; any other focused view returns false.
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
            // Bounds are strict, so a tap exactly on an edge counts as outside. A field at left
            // 40, top 200, 600 wide and 100 high accepts x 40–640 and y 200–300; a tap at (100,
            // 350) returns true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
// 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * One class serves the save label and the three picker fields, choosing the action by the
     * clicked view's id.
     */
    private class MyOnClickListener extends OnMultiClickListener {

        Intent intent;

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.toolbarRightFrame:
                    // Values are trimmed before the check, so a field with only spaces counts as
                    // empty.
                    famsa = tvFamsa.getText().toString().trim();
                    fanam = tvFanam.getText().toString().trim();
                    favor = tvFavor.getText().toString().trim();
                    fgbdt = tvFgbdt.getText().toString().trim();

                    // All four of relation, surname, given name and birth date must be non-empty
                    // before anything is sent.
                    if (!TextUtils.isEmpty(famsa) && !TextUtils.isEmpty(fanam)
                            && !TextUtils.isEmpty(favor) && !TextUtils.isEmpty(fgbdt)) {
                        setpersonalData();
                    } else {
                        ToastUtil.show(HRPersonalfamsaActivity.this, "家庭成员关系、姓氏、名字、出生日期不能为空");
                    }
                    break;
                case R.id.tv_famsa:
                    // Reached only in add mode, because the relation field gets this listener only
                    // when modify is "N".
                    pvNoLinkOptionsR1.show();
                    break;
                case R.id.tv_gender:
                    pvNoLinkOptionsR2.show();
                    break;
                case R.id.tv_zalive:
                    pvNoLinkOptionsR3.show();
                    break;
            }
        }
    }

    /**
     * Shows the sign-in-elsewhere notice; confirming opens LoginPageActivity without finishing
     * this screen.
     */
    public void showdialog(final Activity activity) {
        //利用AlertDialog.Builder类
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        // The positive button closes the dialog before starting the login screen.
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginPageActivity.class);
                startActivity(intent);
            }
        });
//显示
        builder.create().show();
    }
}
