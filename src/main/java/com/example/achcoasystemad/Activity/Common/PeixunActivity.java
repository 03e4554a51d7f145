/*
 * Queries an employee's training records for a chosen year or month and lists them, opening a
 * detail screen when a row is tapped. A radio pair picks year or month mode, and a non-editable
 * date field is filled by one of two wheel pickers. The query button (and onCreate, for the
 * current year) sends the field's text through getdata to a Volley POST. parseObject turns the
 * JSON reply into thirteen parallel string lists that hold one entry per row. The RecyclerView
 * adapter reads those activity lists directly by position. A reply code of 9 sends the user to the
 * login screen.
 */
package com.example.achcoasystemad.Activity.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.Common.PeixunEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 培训 */
public class PeixunActivity  extends BaseActivity {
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
    @BindView(R.id.tv_empno)
    TextView tvEmpno;
    @BindView(R.id.et_yearmonth)
    EditText etYearmonth;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_alltimetotal)
    TextView tvAlltimetotal;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    /**
     * Bound to the year/month radio pair. The touch listener, the query button and the year picker
     * all look up its checked button, and each change of it rewrites the date field through
     * selectRadioButton.
     */
    @BindView(R.id.radioGroup_gender)
    RadioGroup radioGroupYearMonth;


    /**
     * The most recently parsed reply, replaced on every successful response.
     */
    private PeixunEntity peixunEntity;
    /**
     * Scratch values reused inside the parseObject loops. Each holds the current detail's or
     * subproject's raw field before it is split.
     */
    String rowcount, enddate, realtime,trainname
            ,traintype,classmode,lecturer,trainclass,vol,ifpass,begdate,begtime
            ,endtime,company;
    /**
     * Separator used to split every field. Neither '&' nor '#' is special in a Java regex, so
     * split matches the two characters literally.
     */
    String regString = "&#";

    /**
     * Parallel lists indexed by row: entry i of each list belongs to row i. They are cleared in
     * place on every reply, because the adapter reads them directly rather than through its own
     * data.
     */
    List<String> enddateList = new ArrayList<>(),
            realtimeList = new ArrayList<>(),
            trainnameList = new ArrayList<>(),
            traintypeList = new ArrayList<>(),
            classmodeList = new ArrayList<>(),
            lecturerList = new ArrayList<>(),
            trainclassList = new ArrayList<>(),
            volList = new ArrayList<>(),
            ifpassList = new ArrayList<>(),
            begdateList = new ArrayList<>(),
            begtimeList = new ArrayList<>(),
            endtimeList = new ArrayList<>(),
            companyList = new ArrayList<>();

    /**
     * Handed to the adapter only as its data argument. The adapter does not read it when binding
     * or counting rows.
     */
    List<String> rowcountList = new ArrayList<>();
    /**
     * Each getdata call shows a new dialog and stores it here, and both response callbacks dismiss
     * whichever one is stored.
     */
    private ProgressDialog proDialog;
    private MyAdapter adapter;
    private TimePickerView pvTime;
    private TimePickerView pvCustomTime;
    /**
     * One parameter map shared by every request; each getdata call overwrites the same four keys
     * rather than building a new map.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Set only in initial() and by the query button, not by radio switches or picker choices, so a
     * request sends whatever the field held at the last accepted query.
     */
    private String etYMtemp;   //年月输入框的值，作为请求参数发送
    private String etyear = "";//当选择年时，用来保留选择日期的值
    private String etmonth = "";//当选择月时，用来保留选择日期的值


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peixun);
        ButterKnife.bind(this);
        handler = new Handler();
        // initial() must run before getdata(), because it sets etYMtemp to the current year, which
        // the first request sends as its year parameter.
        initial();
        getdata();
        // Every change of the checked radio button rewrites the date field for the new mode.
        radioGroupYearMonth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioButton();
            }
        });
        //时间选择器
        initTimePicker();
        //自定义时间选择器
        initCustomTimePicker();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The date field is not focusable, so touching it opens a picker instead of a keyboard.
        etYearmonth.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This relies on one radio button always being checked. With no selection,
                // findViewById(-1) returns null and the getId call throws.
                int radioid = findViewById(radioGroupYearMonth.getCheckedRadioButtonId()).getId();
                // Month mode opens the year-and-month picker and year mode opens the year-only
                // picker. Any other id does nothing.
                switch (radioid) {
                    case R.id.rb_month:
                        pvTime.show(v);
                        break;
                    case R.id.rb_year:
                        pvCustomTime.show();
                        break;
                }
                // Returning false leaves the touch event unconsumed, so the view still receives
                // it.
                return false;
            }
        });

        //发送按钮
        btQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取当前月份几号
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Day of the month in the device's default calendar, from 1 to 31.
                int mday = calendar.get(Calendar.DAY_OF_MONTH);
                //当当前月的1号时，点击发送，做限制与提示
                if (mday ==1) {
                    ToastUtil.show(PeixunActivity.this, getString(R.string.Peixun_title_xinxi));
                    return;
                }

                // The field text is copied into the request parameter only after the day check has
                // passed.
                etYMtemp = etYearmonth.getText().toString().trim();

                // The field becomes empty when the month picker is cancelled, so a query right
                // after a cancel is stopped here.
                if (TextUtils.isEmpty(etYMtemp) == true) {
                    ToastUtil.show(PeixunActivity.this, getString(R.string.salary_9));
                    return;
                }
                //获取单选按钮
                int radioid = findViewById(radioGroupYearMonth.getCheckedRadioButtonId()).getId();
                // Both modes issue the same request. The only difference is the text sent as the
                // year parameter: yyyy from year mode or yyyyMM from month mode.
                switch (radioid) {
                    case R.id.rb_month:
                        getdata();
                        break;
                    case R.id.rb_year:
                        getdata();
                        break;
                }
            }
        });
    }




    @Override
    protected void initial() {
        super.initial();
        //传入toolbar对象
        initToolbar();
        //传入Title的文字信息
        setToolbarTitle(getString(R.string.home_title13));
        tvEmpno.setText(F.empno);
        //设置edittext不能输入，不能弹出输入键盘
        etYearmonth.setFocusable(false);
        etYearmonth.setFocusableInTouchMode(false);

        //设置当前年的值到EditText上去
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int myear = calendar.get(Calendar.YEAR);//获取年
        etYearmonth.setText(String.valueOf(myear));
        // The parameter is set together with the field, so the automatic first request asks for
        // the current year.
        etYMtemp = String.valueOf(myear);

    }

    /**
     * 单选按钮切换年/月时，设置输入框的值
     */
    private void selectRadioButton() {
        // Resolves the checked button through findViewById, so a group with nothing checked would
        // give null here.
        RadioButton radioButton = findViewById(radioGroupYearMonth.getCheckedRadioButtonId());
        //获取当前日期
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int myear = calendar.get(Calendar.YEAR);//获取年
        // Calendar.MONTH counts from 0, so January is 0 and December is 11.
        int mmonth = calendar.get(Calendar.MONTH); //获取月
        switch (radioButton.getId()) {
            case R.id.rb_month://月
                //优先使用已选择的月份
                if (TextUtils.isEmpty(etmonth) == false) {
                    etYearmonth.setText(etmonth);
                } else {
                    // Turns the 0-based month into 1 to 12. For March, MONTH is 2, which becomes
                    // 3.
                    mmonth++; //1、获取当前月的值
                    String month = "";
                    if (1 <= mmonth && mmonth <= 9) {
                        // The int 0 is concatenated with a String, which yields "03" for 3. The
                        // field therefore always holds a six-digit yyyyMM value.
                        month = 0 + String.valueOf(mmonth);   //1-9月加0
                    } else {
                        month = String.valueOf(mmonth);    //10~12月不用加
                    }
                    String currentyear = String.valueOf(myear);
                    etYearmonth.setText(currentyear + month);           }
                break;
            case R.id.rb_year://年
                // A year chosen earlier in the year picker wins over the current year.
                if (TextUtils.isEmpty(etyear) == false) {
                    etYearmonth.setText(etyear);
                } else {
                    String currentyear = String.valueOf(myear);
                    etYearmonth.setText(currentyear);
                }
                break;
        }
        // Confirms the switch with a toast that ends in the checked button's label.
        Toast.makeText(PeixunActivity.this, getString(R.string.salary_8) + radioButton.getText(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Pickerview时间插件的，月选项封装
     * */
    private void initTimePicker() {
        //Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable month in the month picker.
        startDate.set(2010, Calendar.JANUARY, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        // Sets the end to the calendar's own year, month and day, so the range ends today and no
        // later month can be chosen.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        // Called when a date is confirmed. It formats the date as yyyyMM, shows it, remembers it
        // for mode switches and writes it to the field.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//choice date callback
                ToastUtil.show(PeixunActivity.this, getYearMonth(date));
                etmonth = getYearMonth(date); //获取通过月份选择的日期
                etYearmonth.setText(getYearMonth(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancelling clears the field but leaves etmonth as it was, so switching
                    // radios later restores the last chosen month.
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                        etYearmonth.setText("");
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.f)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker sits in a container that is stretched full width, pinned to
        // the bottom and slid in with a dimmed backdrop. When no dialog exists, nothing is
        // adjusted.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }


    }


    /**
     * Pickerview时间插件的，年选项的封装
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable date for the year-only picker.
        startDate.set(2010, Calendar.FEBRUARY, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        // Adds one to the month. Calendar is lenient by default, so in December (MONTH 11) the end
        // becomes January of the next year, and that year appears on the wheel.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DATE));


        //注意：自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Called with the wheel's date when returnData runs from the finish button below.
            @Override
            public void onTimeSelect(Date date, View v) {//choice date callback
                //获取单选按钮
                int radioid = findViewById(radioGroupYearMonth.getCheckedRadioButtonId()).getId();
                switch (radioid) {
                    case R.id.rb_year:
                        etyear = getYear(date); //获取通过年份选择的日期
                        break;
                    default:
                        break;
                 }
                etYearmonth.setText(getYear(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tv_finish and iv_cancel, because both are
                        // used here without a null check.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);

                        tvSubmit.setTextColor(0xFF057DFF);
                        ivCancel.setTextColor(0xFF057DFF);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel date to onTimeSelect above,
                                // and dismiss then closes the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker, leaving the field and etyear
                                // unchanged.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.f)
                .isAlphaGradient(true)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFFD5D5D5)
                .build();

    }

    /**
     * Uses the device's default locale and time zone. Only the year and month of the chosen date
     * survive the format.
     */
    @SuppressLint("SimpleDateFormat")
    private String getYearMonth(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        String time = format.format(date);
        return time;
    }

    @SuppressLint("SimpleDateFormat")
    private String getYear(Date date){
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Four-digit year of the chosen date in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String time = format.format(date);
        return time;
    }


    /**
     * 通过volley请求方式获取json数据
     */
    public void getdata() {
        //设置请求参数
        map.put("year", etYMtemp);
        // Identity values come from the shared F holder and are sent with every request alongside
        // the year parameter.
        map.put("empno", F.empno);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        //加载提示框
        proDialog=ProgressDialog.show(this, "", "数据加载中");
        // Endpoint for training records. The parameters are passed to HttpUtil.getRequestUrl
        // together with this URL.
        String url = Services_Interface.training;
        // 1.获取RequestQueue对象。
        RequestQueue mQueue = HttpUtil.getRequestQueue(PeixunActivity.this);
        // 2.创建一个StringRequest对象。
        final StringRequest request = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(url, map), new Response.Listener<String>() {
            // Volley delivers responses on the main thread, so parseObject can update views
            // directly.
            @Override
            public void onResponse(String s) {
                //取消加载信息
                proDialog.dismiss();
                parseObject(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(PeixunActivity.this, getString(R.string.network_unavailable1));
            }
        });
        // A 20-second timeout with zero retries, so each query makes a single attempt before the
        // error toast.
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing starts the request asynchronously, and getdata returns before any reply arrives.
        mQueue.add(request);

    }

    /**
     * 使用Gson解析json数据
     *
     * @param s
     */
    private void parseObject(String s) {
        Gson gson = new Gson();
        // An empty reply body would make Gson return null, and the getCode call below would then
        // throw.
        peixunEntity = gson.fromJson(s, PeixunEntity.class);
        enddateList.clear();  //允许重复写值
        realtimeList.clear();  //允许重复写值
        trainnameList.clear();
        traintypeList.clear();  //允许重复写值
        classmodeList.clear();  //允许重复写值
        lecturerList.clear();
        trainclassList.clear();
        volList.clear();
        ifpassList.clear();
        begdateList.clear();
        begtimeList.clear();
        endtimeList.clear();
        companyList.clear();
        // Replaced rather than cleared, because the list assigned below comes from Arrays.asList
        // and has a fixed size.
        rowcountList = new ArrayList<>();
        // Code 1 means records follow. Code 9 and every other code hide the list and clear the
        // total.
        if (peixunEntity.getCode() == 1) {
            //总课时
            tvAlltimetotal.setText(peixunEntity.getAlltimetotal());
            //获取数组details
            for (int i = 0; i < peixunEntity.getDetails().size(); i++) {
                // Row i is built from details entry i. After the trim below, each list ends this
                // iteration with exactly i + 1 entries.
                enddate = peixunEntity.getDetails().get(i).getEnddate();
                realtime = peixunEntity.getDetails().get(i).getRealtime();
                trainname = peixunEntity.getDetails().get(i).getTrainname();
                // Each field may hold several pieces joined by the separator. For example, "A&#B"
                // splits into [A, B], and only A will remain after the trim. A field that Gson
                // left null makes split throw.
                String[] enddateParts = enddate.split(regString);
                String[] realtimeParts = realtime.split(regString);
                String[] trainnameParts = trainname.split(regString);
                enddateList.addAll(Arrays.asList(enddateParts));
                realtimeList.addAll(Arrays.asList(realtimeParts));
                trainnameList.addAll(Arrays.asList(trainnameParts));
                //遍历subprojectDTO数组
                for (int j = 0; j < peixunEntity.getDetails().get(i).getSubproject().size(); j++) {
                    // Every subproject of this detail adds its pieces to the subproject lists, but
                    // the trim below keeps only the first one.
                    traintype = peixunEntity.getDetails().get(i).getSubproject().get(j).getTraintype();
                    classmode = peixunEntity.getDetails().get(i).getSubproject().get(j).getClassmode();
                    lecturer = peixunEntity.getDetails().get(i).getSubproject().get(j).getLecturer();
                    trainclass = peixunEntity.getDetails().get(i).getSubproject().get(j).getTrainclass();
                    vol = peixunEntity.getDetails().get(i).getSubproject().get(j).getVol();
                    ifpass = peixunEntity.getDetails().get(i).getSubproject().get(j).getIfpass();
                    begdate = peixunEntity.getDetails().get(i).getSubproject().get(j).getBegdate();
                    begtime = peixunEntity.getDetails().get(i).getSubproject().get(j).getBegtime();
                    endtime = peixunEntity.getDetails().get(i).getSubproject().get(j).getEndtime();
                    company = peixunEntity.getDetails().get(i).getSubproject().get(j).getCompany();
                    String[] traintypeParts = traintype.split(regString);
                    String[] classmodeParts = classmode.split(regString);
                    String[] lecturerParts = lecturer.split(regString);
                    String[] trainclassParts = trainclass.split(regString);
                    String[] volParts = vol.split(regString);
                    String[] ifpassParts = ifpass.split(regString);
                    String[] begdateParts = begdate.split(regString);
                    String[] begtimeParts = begtime.split(regString);
                    String[] endtimeParts = endtime.split(regString);
                    String[] companyParts = company.split(regString);
                    traintypeList.addAll(Arrays.asList(traintypeParts));
                    classmodeList.addAll(Arrays.asList(classmodeParts));
                    lecturerList.addAll(Arrays.asList(lecturerParts));
                    trainclassList.addAll(Arrays.asList(trainclassParts));
                    volList.addAll(Arrays.asList(volParts));
                    ifpassList.addAll(Arrays.asList(ifpassParts));
                    begdateList.addAll(Arrays.asList(begdateParts));
                    begtimeList.addAll(Arrays.asList(begtimeParts));
                    endtimeList.addAll(Arrays.asList(endtimeParts));
                    companyList.addAll(Arrays.asList(companyParts));
                }
                // Row i reads entry i of every list, so each detail keeps exactly one entry per
                // list: its first piece and its first subproject's, blank when it has none.
                for (List<String> list : Arrays.asList(enddateList, realtimeList, trainnameList, traintypeList,
                        classmodeList, lecturerList, trainclassList, volList, ifpassList, begdateList,
                        begtimeList, endtimeList, companyList)) {
                    // For example, with i = 0 and trainnameList holding [A, B], subList(1, 2) is
                    // cleared and leaves [A].
                    list.subList(Math.min(i + 1, list.size()), list.size()).clear();
                    // Pads a list that gained nothing, such as the subproject lists of a detail
                    // with no subprojects, so that index i still exists.
                    while (list.size() <= i) {
                        list.add("");
                    }
                }
            }
            //setAdapter
            rowcount = String.valueOf(peixunEntity.getDetails().size());
            // rowcount holds only a decimal count such as "3", which never contains "&#", so this
            // split always yields a one-element list. The adapter's row count comes from rowcount,
            // not from the size of rowcountList.
            rowcountList = Arrays.asList(rowcount.split(regString, -1));

            //声明一个线性布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // The adapter and layout manager are recreated on every successful reply, so the list
            // always starts over from the new data.
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //绑定布局管理器
            rv.setLayoutManager(layoutManager);
            //初始化适配器
            adapter = new MyAdapter(this, rowcountList);
            //绑定适配器
            rv.setAdapter(adapter);
            DividerItemDecoration dividerHorizontal = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);      /*设置分隔线*/
            // Without this check, each query would stack another divider onto the same
            // RecyclerView.
            if (rv.getItemDecorationCount() == 0) {  //只在第一次查询时加分隔线
                rv.addItemDecoration(dividerHorizontal);
            }
            rv.setVisibility(View.VISIBLE);
            //刷新数据
            adapter.notifyDataSetChanged();
        }else if (peixunEntity.getCode() ==9){//异地登录时提示
            tvAlltimetotal.setText("");
            showdialog(PeixunActivity.this);
            rv.setVisibility(View.GONE);
        } else {
            // The progress dialog was already dismissed in onResponse. The server's message is
            // shown as a toast.
            tvAlltimetotal.setText("");
            proDialog.dismiss();
            ToastUtil.show(this, peixunEntity.getMsg());
            rv.setVisibility(View.GONE);
        }

    }




    /**
     * adapter 适配器封装
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        public static final String EXTRA_MESSAGE = "myAdapter";

        private Context mContext;
        private List<String> mData;
        private LayoutInflater mInflater; //界面管理者


        //1.在适配器的构造方法中，将数据源传递进来
        public MyAdapter(Context context, List<String> mData) {
            //传递进来之后，需要初始化布局管理器
            this.mInflater = LayoutInflater.from(context);
            // The data list is kept, but binding and counting rows use the activity's lists and
            // rowcount instead.
            this.mData = mData;
            this.mContext = context;
        }

        public Object getItem(int position) {
            return null;
        }


        //3.创建ViewHolder 内部类

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Filled once in onCreateViewHolder through findViewById rather than in the
             * constructor.
             */
            TextView rl1_tvleft, rl1_tvright, rl2_tvleft;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }


        //4.实现相关方法

        //4.1 实现onCreateViewHolder()方法
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            //找到布局文件中的每一条item layout
            View view = mInflater.inflate(R.layout.activity_peixun_view, viewGroup, false);
            //创建实例
            final ViewHolder holder = new ViewHolder(view);
            //获取上面定义的控件的id 名
            holder.rl1_tvleft = view.findViewById(R.id.rl1_tvleft);
            // These views must exist in activity_peixun_view, because onBindViewHolder calls
            // setText on them without a null check.
            holder.rl1_tvright = view.findViewById(R.id.rl1_tvright);
            holder.rl2_tvleft = view.findViewById(R.id.rl2_tvleft);
            return holder;
        }

        //4.2 实现onBindViewHolder()方法，根据position, 获取每个控件里面的数据源， ViewHolder类用于控件的初始化
        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder viewHolder, int position) {
            //设置itemview的数据

            viewHolder.rl1_tvleft.setText("结束日期:" + enddateList.get(position));
            // Reads the activity's parallel lists by position. This only works because parseObject
            // gave every list exactly one entry per row.
            viewHolder.rl1_tvright.setText("实际课时:" + realtimeList.get(position));
            viewHolder.rl2_tvleft.setText("课程名称:" + trainnameList.get(position));
            //获取Subproject数组以内的值
            final String traintypeData = traintypeList.get(position);
            final String classmodeData = classmodeList.get(position);
            final String lecturerData = lecturerList.get(position);
            final String trainclassData = trainclassList.get(position);
            final String volData = volList.get(position);
            final String ifpassData = ifpassList.get(position);
            final String begdateData = begdateList.get(position);
            final String begtimeData = begtimeList.get(position);
            final String enddateData = enddateList.get(position);
            final String endtimeData = endtimeList.get(position);
            final String trainnameData = trainnameList.get(position);
            final String companyData = companyList.get(position);
            //每条itemView的点击事件是唯一的详细界面的跳转
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys must match the names that PeixunFormActivity reads.
                    Intent intent = new Intent(PeixunActivity.this, PeixunFormActivity.class);
                    //将获取的数据传递给下个activity
                    intent.putExtra("traintypeData", traintypeData);
                    intent.putExtra("classmodeData", classmodeData);
                    intent.putExtra("lecturerData", lecturerData);
                    intent.putExtra("trainclassData", trainclassData);
                    intent.putExtra("volData", volData);
                    intent.putExtra("ifpassData", ifpassData);
                    intent.putExtra("begdateData", begdateData);
                    intent.putExtra("begtimeData", begtimeData);
                    intent.putExtra("enddateData", enddateData);
                    intent.putExtra("endtimeData", endtimeData);
                    intent.putExtra("trainnameData", trainnameData);
                    intent.putExtra("companyData", companyData);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count is the number of details entries, and every list holds one entry per
            // detail. With 3 details, rows 0 to 2 are bound, and each row reads index 0 to 2 of
            // every list.
            if (!rowcount.isEmpty()) {
                // rowcount is set from a list size right before the adapter is created, so
                // parseInt always receives a decimal count.
                return Integer.parseInt(rowcount);
            } else {
                return 0;
            }
        }
    }

    /**
     * 异地登录时，提醒账号异地登录强制退出
     * @param a
     */
    public void showdialog(Activity a) {
        // Built with the activity that is passed in.
        AlertDialog.Builder dialog = new AlertDialog.Builder(a);
        dialog.setTitle("异地登录提醒");
        dialog.setMessage("账号在其他设备登录，请重新登录！");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Opens the login screen without finishing this activity, so this activity stays
                // on the back stack.
                Intent intent = new Intent(a, LoginPageActivity.class);
                startActivity(intent);
            }
        });
        //交给dialog.create(),才算将dialog创建好
        dialog.create().show();
    }
}
