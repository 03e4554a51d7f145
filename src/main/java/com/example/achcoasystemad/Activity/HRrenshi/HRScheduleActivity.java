/*
 * Shows a calendar of the employee's schedule one month at a time, stepping back freely or forward
 * to at most the month after today's. onCreate fills the calendar with placeholder days, works out
 * that forward limit from today's date and requests the current month. Arrow clicks shift monthKey
 * and yearKey, move the calendar, and request again after a short delay. getHRScheduledata posts
 * the session fields plus the month to the schedule service, and parseObjectNew turns the JSON
 * reply into a 31-day list for the calendar, offering a fresh login on code 9.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import com.example.achcoasystemad.Entity.HRrenshi.HRScheduleEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.DateUtilCommon;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.example.achcoasystemad.View.CustomCalendar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HRScheduleActivity extends BaseActivity {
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
    @BindView(R.id.cal)
    CustomCalendar cal;

    /**
     * The arrow handlers keep this as two digits by padding; it is compared as text against "01",
     * "12" and Maxmonth and is sent as the request's month.
     */
    private String monthKey;
    private String yearKey;
    private int month;
    private int year;
    private ProgressDialog proDialog;
    /**
     * One map is reused by every request; each call overwrites the same keys, so it always holds
     * the month last asked for.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Maxmonth and Maxyear mark the latest month the right arrow may reach: the month after the
     * current one.
     */
    private String Maxmonth;
    private String Maxyear;
    private HRScheduleEntity hrScheduleEntity;
    private List<DaySchdule> list;
    /**
     * Static, so one throttle window covers both arrows and outlives this activity instance.
     */
    private static long lastClickTime=0;
    private final static int MIN_CLICK_DELAY_TIME = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_schedule);
        initial();
        ButterKnife.bind(this);

        list=new ArrayList<>();
        // hrScheduleEntity is set only in parseObjectNew, so on a fresh create this takes the else
        // branch and shows 31 blank days until the reply arrives.
        if (hrScheduleEntity!=null){
            for(int i=0; i<hrScheduleEntity.getDetails().size();i++){
                list.add(new DaySchdule(Integer.valueOf(hrScheduleEntity.getDetails().get(i).getDay()),hrScheduleEntity.getDetails().get(i).getSchedule()));
            }
        }else {
            for(int i=0; i<31;i++){
                list.add(new DaySchdule(i+1,""));
            }
        }

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Date date = new Date(System.currentTimeMillis());
        String year = DateUtilCommon.formatDirDateYear(date);//年
        String month =DateUtilCommon.formatDirDateMonth(date);
        monthKey = month;
        yearKey = year;
        // December rolls into January of the next year; any other month adds one and pads it, e.g.
        // "03" becomes 3, then 4, then "04".
        if(monthKey.equals("12")){
            Maxyear=String.valueOf(Integer.valueOf(yearKey)+1);
            Maxmonth="01";
        }else{
            Maxyear=yearKey;
            Maxmonth=String.valueOf(Integer.valueOf(monthKey)+1);
            if(Maxmonth.length()==1){
                Maxmonth="0"+Maxmonth;
            }
        }

        // Integer.valueOf drops a leading zero, so month "03" gives a title of the year, 年, 3 and
        // 月.
        cal.setRenwu(year+"年"+Integer.valueOf(month)+"月", list);

        // Called after the month keys are set, because the request reads monthKey and yearKey.
        getHRScheduledata();

        cal.setOnClickListener(new CustomCalendar.onClickListener() {
            @Override
            public void onWeekClick(int position, String week) {
            }

            @Override
            public void onTitleClick(String year, Date month) {
            }

            @Override
            public void onDayClick(int position, String string, DaySchdule dayschdule) {
                Log.w("","点击了日期:"+string);

            }

            @Override
            public void onLeftRowClick() {
                // A press less than 1000 ms after the last accepted press on either arrow is only
                // logged.
                long curClickTime = System.currentTimeMillis();
                if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime=curClickTime;
                    System.out.println("点击了并请求");
                Log.d("aa","执行了点击");
                    ToastUtil.show(HRScheduleActivity.this,getString(R.string.HRSchedule_last_month));
                    // January wraps to December of the previous year; otherwise subtract one and
                    // pad, e.g. "10" becomes 9, then "09".
                    if (monthKey.equals("01")){
                        monthKey="12";
                        yearKey=String.valueOf(Integer.valueOf(yearKey)-1);
                    }else {
                        monthKey=String.valueOf(Integer.valueOf(monthKey)-1);
                        if(monthKey.length()==1){
                            monthKey="0"+monthKey;
                        }
                    }

                    // The keys were already moved above, so the delayed request below asks for the
                    // month the calendar now shows.
                    cal.monthChange(-1);
                    //设置延迟时间
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(100);
                                //在主线程执行的方法
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getHRScheduledata();
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }.start();

                }else {
                    Log.d("bb","终止了点击事件");
                    System.out.println(lastClickTime);

                    System.out.println("点击了不请求");
                }
            }

            @Override
            public void onRightRowClick() {
                long curClickTime = System.currentTimeMillis();
                if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = curClickTime;
                    // At the limit the click is refused, but lastClickTime was already updated, so
                    // this press still starts a new throttle window.
                    if (yearKey.equals(Maxyear) && monthKey.equals(Maxmonth)) {
                        ToastUtil.show(HRScheduleActivity.this, getString(R.string.hrSchedule_max));
                        return;
                    }
                        System.out.println("点击了并请求");
                    Log.d("aa","执行了点击");
                    ToastUtil.show(HRScheduleActivity.this,getString(R.string.HRSchedule_next_month));
                    // December wraps to "01" of the next year.
                    if (monthKey.equals("12")){
                        monthKey="01";
                        yearKey=String.valueOf(Integer.valueOf(yearKey)+1);
                    }else {
                        monthKey=String.valueOf(Integer.valueOf(monthKey)+1);
                        if(monthKey.length()==1){
                            monthKey="0"+monthKey;
                        }
                    }

                    cal.monthChange(1);
                    //设置延迟时间
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(100);
                                //在主线程执行的方法
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getHRScheduledata();
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }.start();

                }else {
                    Log.d("bb","终止了点击事件");
                    System.out.println(lastClickTime);

                    System.out.println("点击了不请求");
                }

            }
        });

    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.hrSchedule_Title));
    }

    /**
     * Fills the shared map from the session fields in F and the current month keys, and sends it
     * to HttpUtil.getRequestUrl with the service path as a POST request.
     */
    public void getHRScheduledata() {
        map.put("mobile", F.phone);
        map.put("year", yearKey);
        map.put("month", monthKey);
        map.put("empno", F.empno);
        map.put("token", F.token);
        map.put("OU1",F.ou1);
        map.put("costCenter",F.costCenter);

        // Both the reply and error callbacks dismiss this dialog.
        proDialog = ProgressDialog.show(HRScheduleActivity.this, "", "数据加载中");

        RequestQueue queue = HttpUtil.getRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.HRSchedule_person, map), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                proDialog.dismiss();
                parseObjectNew(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(HRScheduleActivity.this, getString(R.string.network_unavailable1));
            }
        }
        ) {
        };
        //超时设置
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }

    /**
     * Parses the reply, shows the server message or the re-login dialog depending on the code,
     * then rebuilds the day list whatever the outcome.
     */
    private void parseObjectNew(String body) {
        Gson gson = new Gson();
        // An empty body parses to null and a body that is not JSON throws; either way the entity
        // is null and the month below shows blank days.
        try {
            hrScheduleEntity = gson.fromJson(body, HRScheduleEntity.class);
        } catch (JsonSyntaxException e) {
            hrScheduleEntity = null;
        }
        if (hrScheduleEntity == null) {
            ToastUtil.show(HRScheduleActivity.this, getString(R.string.network_unavailable1));
        } else if (hrScheduleEntity.getCode() == 1) {
            proDialog.dismiss();
            ToastUtil.show(HRScheduleActivity.this,hrScheduleEntity.getMsg());
        } else if (hrScheduleEntity.getCode() == 9) {
            showdialog(HRScheduleActivity.this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(HRScheduleActivity.this,hrScheduleEntity.getMsg());
        }
        list.removeAll(Collections.singleton(true));
        // A new list replaces the old one, and every branch below fills it with exactly 31
        // entries.
        list = new ArrayList<>();
        if (hrScheduleEntity!=null){
            if(hrScheduleEntity.getDetails()!=null){

                for(int i=1; i<=31;i++){
                    // Reply entries fill the list in order and blank days pad the rest, e.g. 30
                    // entries give days from the reply plus a blank day 31; entries past the 31st
                    // are dropped.
                    if (hrScheduleEntity.getDetails().size()>=i){
                        // The day number comes from the reply entry rather than from i.
                        list.add(new DaySchdule(Integer.valueOf(hrScheduleEntity.getDetails().get(i-1).getDay()),hrScheduleEntity.getDetails().get(i-1).getSchedule()));

                    }else {
                        list.add(new DaySchdule(i+1-1,""));
                    }
                }
            }else {
                // A reply with no details shows days 1 to 31 with empty schedules.
                for(int i=0; i<=30;i++){
                    list.add(new DaySchdule(i+1,""));
                }
            }
        }else {
            for(int i=0; i<=30;i++){
                list.add(new DaySchdule(i+1,""));
            }
        }

        // This one-argument form passes only the days; the title-setting form is used only in
        // onCreate.
        cal.setRenwu(list);

    }

    /**
     * Starts LoginPageActivity when confirmed; this activity is not finished here.
     */
    public void showdialog(Activity activity) {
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
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * One calendar day: a 1-based day of the month and its schedule text, empty for a blank day.
     * The calendar receives these and passes them back in onDayClick.
     */
    public class DaySchdule{

        public int day;
        public  String schedule;
        public DaySchdule(int day,String schedule) {
            this.day=day;
            this.schedule=schedule;
        }
    }
    }
