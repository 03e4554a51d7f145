/*
 * Shows a searchable, letter-indexed list of HR employees with a checkbox on each row, so the user
 * can pick several people whose names are kept in F.notesagent and in the account's shared
 * preferences. On create it reads a cached JSON employee list; if there is none, or when refresh
 * is tapped, it posts a request, parses the reply, caches it and rebuilds the list. Every
 * displayed entry is a copy given a section letter from the pinyin of its name, sorted with
 * PinyinComparator, drawn with letter headers by TitleItemDecoration and reachable through the
 * wave side bar. Each adapter seeds its checkbox states from F.notesagent by name, and each
 * checkbox click updates two selection lists, saves them and rewrites both the summary TextView
 * and F.notesagent. The confirm button returns RESULT_OK with a resultCode extra.
 */
package com.example.achcoasystemad.Activity.Base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.GetAllHREmployeeEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditText;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.PinyinComparator;
import com.example.achcoasystemad.Utils.PinyinUtils;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.SharedPfUtils;
import com.example.achcoasystemad.Utils.SortModel;

import com.example.achcoasystemad.Utils.TitleItemDecoration;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xp.wavesidebar.WaveSideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Function: 多选联系人页面
 */
public class ContactsNotesAgentActivity extends BaseActivity {
    /**
     * Bound by ButterKnife, then looked up again by id in initViews and refreshViews.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    /**
     * Set in initViews; refreshViews and filterData sort with their own new PinyinComparator
     * instances.
     */
    private PinyinComparator mComparator;
    /**
     * The list both the adapter and the TitleItemDecoration display: sorted copies made from
     * listsignflowNonHR, refilled in place by filterData.
     */
    private List<SortModel> mPersonList;
    /**
     * Full, unfiltered employee list from the cache or the server; every rebuild and every filter
     * starts from it. It stays null until one of those two sources yields a list.
     */
    private List<SortModel> listsignflowNonHR;
    /**
     * Replaced on each rebuild and each filter; the side bar listener reads this field when
     * touched, so it always scrolls the current manager.
     */
    private LinearLayoutManager manager;
    private SharedPreferences sp;

    /**
     * Sent back as the "resultCode" extra of the confirm result.
     */
    public static final String EXTRA_MESSAGE = "ContactsNotesAgentActivity";
    /**
     * Request parameters; each refresh puts the same two keys again, overwriting the earlier
     * values.
     */
    Map<String, Object> map = new HashMap<String, Object>();
    /**
     * Shown by getallHREmployee and dismissed in the response and error callbacks.
     */
    private ProgressDialog proDialog;
    /**
     * Last parsed server reply, or null when the reply could not be parsed.
     */
    private GetAllHREmployeeEntity getAllHREmployeeEntity;

    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    /**
     * A new adapter is built on every rebuild and every filter keystroke; the checked state lives
     * in the adapter, so each new one re-derives it from F.notesagent.
     */
    private SortSignFlowAdapter mAdapter;

    /**
     * Comma-separated names of the selected people; filled in onCreate and rewritten after every
     * checkbox click.
     */
    @BindView(R.id.tv_signflow)
    TextView tvSignflow;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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


    /**
     * Built over mPersonList, so it sees the in-place changes filterData makes to that list.
     */
    private TitleItemDecoration mDecoration;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_sign_flow);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Builds the toolbar and puts the confirm and refresh labels into the two right-hand
        // frames whose click listeners are set next.
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Selections are already saved to F.notesagent and preferences on every checkbox click, so
        // the result carries only the marker extra.
        toolbarRightFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //传递参数返回到上一页
                Intent intent = new Intent();
                intent.putExtra("resultCode", EXTRA_MESSAGE);
                ContactsNotesAgentActivity.this.setResult(RESULT_OK, intent);
                ContactsNotesAgentActivity.this.finish();
            }
        });
        // Refresh always goes to the server, whether or not a cached list exists.
        toolbarRightFrame0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getallHREmployee();
            }
        });

        //读取缓存的HR人员列表，没有则从网络获取
        String data= SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(
                ContactsNotesAgentActivity.this,"listJsonSignNotesHR");
        Gson gson = new Gson();
        Type listType=new TypeToken<List<SortModel>>() {}.getType();
        // Gson returns null for null or empty input, so a missing cache entry leads to the network
        // branch below.
        listsignflowNonHR =gson.fromJson(data, listType);

        // With a cached list the views are built at once and no request is sent until refresh is
        // tapped.
        if(listsignflowNonHR!=null){
            initViews();
        }else{
            getallHREmployee();
        }


        sp = getSharedPreferences("default", MODE_PRIVATE);
        // F.notesagent holds earlier selected names joined by commas; for example "A,,B" splits
        // into "A", "" and "B", and an empty string splits into a single "".
        String[] notesagent = F.notesagent.split(",");
        List<String> notesagentList = new ArrayList<>(Arrays.asList(notesagent));

        // Below API level N the empty entries stay in the list and are joined into the text like
        // any other name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Build.VERSION_CODES.N为android7.0系统
            notesagentList.removeIf(String::isEmpty);
        }


        // Each pass reads the current text back and appends the next name, so ["Li", "Wang"] gives
        // "Li" and then "Li,Wang"; any text the view already holds comes first.
        for (int i = 0; i < notesagentList.size(); i++) {
            String s = tvSignflow.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                tvSignflow.setText(notesagentList.get(i).toString());
            } else {
                tvSignflow.setText(s + "," + notesagentList.get(i).toString());
            }
        }
    }

    @Override
    protected void initial() {
        // The base class setup runs before the toolbar is configured.
        super.initial();

        initToolbar();
        setToolbarTitle(getString(R.string.contact_title));
        TextView textView ;
        textView = new TextView(activity);
        textView.setText(R.string.common_confirm);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);

        // A fresh TextView is created for the second frame, so each frame gets its own child view.
        textView = new TextView(activity);
        textView.setText(R.string.common_refresh);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame0(textView);

    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mSideBar = findViewById(R.id.sideBar);
        // The listener reads mAdapter and manager when the letter changes, so after a filter or
        // refresh it jumps within the list shown at that moment; -1 means no row has that letter
        // and nothing scrolls.
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mRecyclerView = findViewById(R.id.rv);

        // filledData makes copies, so sorting here never reorders listsignflowNonHR itself.
        mPersonList = filledData(listsignflowNonHR);
        mComparator = new PinyinComparator();
        Collections.sort(mPersonList, mComparator);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortSignFlowAdapter(this, mPersonList);
        // Receives the same list object as the adapter, which keeps headers and rows in step.
        mDecoration = new TitleItemDecoration(this, mPersonList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mClearEditText = findViewById(R.id.filter_edit);
        // Filters on every change of the search text, including clearing it.
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called after a successful server load; rebuilds the list the way initViews does, from the
     * listsignflowNonHR that parseObjectNew has just replaced.
     */
    private void refreshViews() {
        mSideBar = findViewById(R.id.sideBar);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mRecyclerView = findViewById(R.id.rv);

        // Copies the new server list, so later filtering and sorting act on copies only.
        mPersonList = filledData(listsignflowNonHR);
        PinyinComparator comparator = new PinyinComparator();
        Collections.sort(mPersonList, comparator);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The new adapter reads F.notesagent and the saved selection again when constructed, so
        // people chosen before the refresh stay checked when their names match.
        mAdapter = new SortSignFlowAdapter(this, mPersonList);

        // Removes the title decoration and the divider of an earlier call, so each refresh draws
        // one of each.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            while (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecorationAt(0);
            }
            // Both branches add the same two decorations in the same order; only the first removes
            // old ones before that.
            mDecoration = new TitleItemDecoration(this, mPersonList);
            //如果add两个，那么按照先后顺序，依次渲染。
            mRecyclerView.addItemDecoration(mDecoration);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        } else {
            mDecoration = new TitleItemDecoration(this, mPersonList);
            //如果add两个，那么按照先后顺序，依次渲染。
            mRecyclerView.addItemDecoration(mDecoration);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }


        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mClearEditText = findViewById(R.id.filter_edit);
        // Each call to refreshViews adds another TextWatcher, so after several refreshes filterData
        // runs once per registered watcher on every keystroke.
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 为ListView填充数据
     *
     * @param : date
     * @return
     */
    private List<SortModel> filledData(List<SortModel> objectList) {
        // Each entry becomes a new SortModel holding name, job number and both ou fields, plus a
        // section letter derived here.
        List<SortModel> mSortList = new ArrayList<>();

        // objectList must not be null; the callers only pass listsignflowNonHR after it has been
        // set.
        for (int i = 0; i < objectList.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(objectList.get(i).getName());
            sortModel.setJobnumber(objectList.get(i).getJobnumber());
            sortModel.setOu1(objectList.get(i).getOu1());
            sortModel.setOu2(objectList.get(i).getOu2());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(objectList.get(i).getName());
            // The pinyin string must not be empty, because substring(0, 1) needs one character; a
            // first character of 'z' gives "Z", while '7' fails [A-Z] and becomes "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 为ListView填充HR人员数据
     *
     * @param : date
     * @return
     */
    private List<SortModel> filledServerData(GetAllHREmployeeEntity getAllHREmployeeEntity) {
        // Same mapping as filledData, but reads the server items and takes each display name from
        // getUsername.
        List<SortModel> mSortList = new ArrayList<>();

        // getCheckitems() is called on each step and must not return null.
        for (int i = 0; i < getAllHREmployeeEntity.getCheckitems().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(getAllHREmployeeEntity.getCheckitems().get(i).getUsername());
            sortModel.setJobnumber(getAllHREmployeeEntity.getCheckitems().get(i).getJobnumber());
            sortModel.setOu1(getAllHREmployeeEntity.getCheckitems().get(i).getOu1());
            sortModel.setOu2(getAllHREmployeeEntity.getCheckitems().get(i).getOu2());

            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(getAllHREmployeeEntity.getCheckitems().get(i).getUsername());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * filterStr
     */
    private void filterData(String filterStr) {
        // The result replaces the contents of mPersonList, so it must be a list of its own and not
        // mPersonList itself.
        List<SortModel> filterList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter restores the whole list as fresh copies.
            filterList = filledData(listsignflowNonHR);
        } else {
            filterList.clear();
            // Matches are the objects from listsignflowNonHR themselves, not copies.
            for (SortModel sortModel : listsignflowNonHR) {
                String name = sortModel.getName();
                // A row matches when its name contains the filter, or when its first-spell string
                // starts with the filter as typed, in lowercase or in uppercase; if getFirstSpell
                // gave "ZS", then "zs" and "ZS" match but "Zs" matches none of the three tests.
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        //不区分大小写
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())) {
                    filterList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterList, new PinyinComparator());
        // mPersonList is cleared and refilled in place rather than replaced, because the
        // TitleItemDecoration built in initViews keeps a reference to this same list object.
        mPersonList.clear();
        mPersonList.addAll(filterList);

        // Layout manager and adapter are replaced on each keystroke; the new adapter marks rows by
        // name, so checks follow people rather than positions.
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new SortSignFlowAdapter(this, mPersonList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void getallHREmployee() {
        // F.phone and F.token are put into the map on each call.
        map.put("mobile", F.phone);
        map.put("token", F.token);

        proDialog = ProgressDialog.show(this, "", "数据加载中");
        //获取请求队列
        RequestQueue mQueue = HttpUtil.getRequestQueue(ContactsNotesAgentActivity.this);
        // Both parameters go to HttpUtil.getRequestUrl together with the endpoint; the empty
        // anonymous subclass overrides nothing, so the POST adds no body parameters of its own.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST
                , HttpUtil.getRequestUrl(Services_Interface.getCommonACM, map)
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // The dialog is dismissed before parsing, whatever the reply holds.
                proDialog.dismiss();
                //数据解析
                parseObjectNew(result);
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(ContactsNotesAgentActivity.this, getString(R.string.network_unavailable1));
            }
        }
        ) {
        };
        // One attempt with zero retries may wait up to 200000 ms; with no retry the backoff
        // multiplier never applies.
        int socketTimeout = 200000;//200秒
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        mQueue.add(stringRequest);
    }

    @SuppressLint("WrongConstant")
    private void parseObjectNew(String result) {
        Gson gson = new Gson();
        try {
            // A reply that is not valid JSON throws JsonSyntaxException, which is turned into null
            // here.
            getAllHREmployeeEntity = gson.fromJson(result, GetAllHREmployeeEntity.class);
        } catch (JsonSyntaxException e) {
            getAllHREmployeeEntity = null;
        }
        // An empty or non-JSON reply shows the network message, as a failed request does.
        if (getAllHREmployeeEntity == null) {
            ToastUtil.show(this, getString(R.string.network_unavailable1));
            return;
        }

        // Code 1 means success and fills both the cache and the view. Code 9 means the account was
        // signed in elsewhere and shows a re-login prompt. Any other code closes the progress
        // dialog and shows the server's message.
        if (getAllHREmployeeEntity.getCode() == 1) {
            // This list is used only to write the cache.
            List<SortModel> sortModelsNotesHR = filledServerData(getAllHREmployeeEntity);
            //将list转化为String,缓存到SharedPreferences
            String JsonStr = new Gson().toJson(sortModelsNotesHR);
            SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString(
                    ContactsNotesAgentActivity.this,"listJsonSignNotesHR", JsonStr);


            // A second conversion of the same reply becomes the working list that refreshViews
            // copies and sorts.
            listsignflowNonHR = filledServerData(getAllHREmployeeEntity);
            refreshViews();

        } else if (getAllHREmployeeEntity.getCode() == 9) {
            // Opens the re-login prompt; the list is left as it was.
            showdialog(ContactsNotesAgentActivity.this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(this, getAllHREmployeeEntity.getMsg());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down triggers the keyboard check, and it then uses the normal Activity
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //隐藏键盘
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is not null here, since isShouldHideInput returns true only for a non-null
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused EditText's bounds in window coordinates; only a
     * touch outside a focused EditText returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The tests are strict, so a touch on the border counts as outside: for an EditText at
            // left 20 and width 300, right is 320 and x = 320 returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略它。
        return false;
    }

    /**
     * 适配器
     */
    public class SortSignFlowAdapter extends RecyclerView.Adapter<SortSignFlowAdapter.ViewHolder> {
        public static final String EXTRA_MESSAGE = "SortSignFlowAdapter";
        /**
         * The same list object as mPersonList, so rows and headers always show the same entries.
         */
        private List<SortModel> mData;

        /**
         * 存储CheckBox是否选中状态，true为选中，false为未选中。
         */
        private Map<Integer, Boolean> checkStatus;
        private LayoutInflater mInflater;
        /**
         * One placeholder string per row; its size decides how many positions initCheck fills.
         */
        private List<String> list;
        private Context mContext;
        //已选人员姓名列表
        String data = F.notesagent;
        String[] names = data.split(",");
        //将数组转化为LIST
        List<String> listsignflow = new ArrayList<>(Arrays.asList(names));

        //已选人员的SortModel列表
        String dataCommon = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(
                ContactsNotesAgentActivity.this,"listJsonSignNotes").trim();

        Gson gson1 = new Gson();
        Type listType1=new TypeToken<List<SortModel>>() {}.getType();
        /**
         * Gson gives null for an empty saved string; the click handler creates the list in that
         * case.
         */
        List<SortModel> listsignflow_common = gson1.fromJson(dataCommon, listType1);


        public SortSignFlowAdapter(Context context, List<SortModel> data) {
            this.checkStatus = new HashMap<Integer, Boolean>();
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.mContext = context;

            // initData needs mData, so it runs after the fields are assigned.
            initData();
        }

        @SuppressLint("WrongConstant")
        private void initData() {
            // One entry per row, so initCheck below covers every position.
            list = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                list.add("CheckBox" + i);
            }

            //默认全部不选中
            initCheck(false);

            //去掉空字符串，仅Android7.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Build.VERSION_CODES.N为android7.0系统
                listsignflow.removeIf(String::isEmpty);
            }

            //根据已选人员列表判断选中、未选中
            if (listsignflow != null) {
                // Checks by name: every row whose name equals any selected name is checked, so two
                // employees with the same name are both checked.
                for (int i = 0; i < mData.size(); i++) {
                    for (int j = 0; j < listsignflow.size(); j++) {
                        String s = mData.get(i).getName();
                        if (s.equals(listsignflow.get(j).toString())) {
                            initCheckAt(i, true);
                        }
                    }
                }
            }

        }

        private void initData1() {
            if (listsignflow == null) {
                for (int i = 0; i < mData.size(); i++) {
                    list.add("CheckBox" + i);
                    //默认全部不选中
                    initCheck(false);
                }
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    list.add("CheckBox" + i);
                    for (int j = 0; j < listsignflow.size(); j++) {
                        String s = mData.get(i).getName();
                        if (s.equals(listsignflow.get(j).toString())) {
                            initCheckAt(i, true);
                        } else {
                            initCheckAt(i, false);
                        }
                    }
                }
            }
        }

        /**
         * 全选
         */
        public void selectAll() {
            initCheck(true);
            notifyDataSetChanged();
        }

        /**
         * 全不选
         */
        public void unSelectAll() {
            initCheck(false);
            notifyDataSetChanged();
        }

        /**
         * 将所有CheckBox设为同一选中状态
         */
        public void initCheck(boolean flag) {
            // Writes keys 0 to list.size() - 1, which matches the row count only while mData is
            // unchanged.
            for (int i = 0; i < list.size(); i++) {
                checkStatus.put(i, flag);
            }
        }

        /**
         * 设置指定位置CheckBox的选中状态
         */
        public void initCheckAt(int i, boolean flag) {
            checkStatus.put(i, flag);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The CheckBox is found in the ViewHolder constructor; the other views are found here.
            View view = mInflater.inflate(R.layout.item_signflow_person, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.llItemPerson = view.findViewById(R.id.ll_ItemPerson);
            holder.tvName = view.findViewById(R.id.tvName);
            holder.tvJobnumber = view.findViewById(R.id.tvJobnumber);
            holder.tvOu1 = view.findViewById(R.id.tvOu1);
            holder.tvOu2 = view.findViewById(R.id.tvOu2);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            //先注销再注册,否则导致错乱数据,原因: CheckBox状态变化引起另外行CheckBox状态变化
            holder.cbperson.setOnCheckedChangeListener(null);
            //重新设置CheckBox状态
            holder.cbperson.setChecked(checkStatus.get(position));
            holder.cbperson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each bound row records its own position in the map.
                    checkStatus.put(position, isChecked);
                }
            });

            holder.tvName.setText(mData.get(position).getName());
            holder.tvJobnumber.setText(mData.get(position).getJobnumber());
            holder.tvOu1.setText(mData.get(position).getOu1());
            holder.tvOu2.setText(mData.get(position).getOu2());

            // A click first toggles the box, which fires the change listener above, so checkStatus
            // already holds the new state when this runs.
            holder.cbperson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking adds the name to listsignflow and a copy of the row's fields to
                    // listsignflow_common.
                    if (checkStatus.get(position)) {
                        //存list
                        String datainsert = mData.get(position).getName();
                        if (listsignflow != null) {
                            listsignflow.add(datainsert);
                        } else {
                            listsignflow = new ArrayList<>();
                            listsignflow.add(datainsert);
                        }

                        //存list1
                        if (listsignflow_common != null) {
                            SortModel sortModel = new SortModel();
                            sortModel.setName(mData.get(position).getName());
                            sortModel.setJobnumber(mData.get(position).getJobnumber());
                            sortModel.setOu1(mData.get(position).getOu1());
                            sortModel.setOu2(mData.get(position).getOu2());
                            listsignflow_common.add(sortModel);
                        } else {
                            listsignflow_common = new ArrayList<>();
                            SortModel sortModel = new SortModel();
                            sortModel.setName(mData.get(position).getName());
                            sortModel.setJobnumber(mData.get(position).getJobnumber());
                            sortModel.setOu1(mData.get(position).getOu1());
                            sortModel.setOu2(mData.get(position).getOu2());
                            listsignflow_common.add(sortModel);
                        }
                    } else {
                        //从List取出数据删除
                        if (listsignflow != null) {
                            String datadelete = mData.get(position).getName();
                            // Unchecking removes every entry equal to the name, so duplicates
                            // leave together.
                            Iterator<String> iterator = listsignflow.iterator();
                            while (iterator.hasNext()) {
                                String next = iterator.next();
                                if (next.equals(datadelete)) {
                                    iterator.remove();
                                }
                            }
                            for (String next : listsignflow) {
                                System.out.println("每个listsignflow"+next);
                            }
                        }

                        //从list1删除
                        if (listsignflow_common != null) {
                            String datadelete = mData.get(position).getName();
                            Iterator<SortModel> iterator = listsignflow_common.iterator();
                            while (iterator.hasNext()) {
                                SortModel next = iterator.next();
                                if (next.getName().equals(datadelete)) {
                                    iterator.remove();
                                }
                            }
                            for (SortModel next : listsignflow_common) {
                                System.out.println("每个listsignflow_common"+next);
                            }
                        }

                    }

                    //将list转化为String
                    String Json = new Gson().toJson(listsignflow);
                    // Saves the names under listStrSignNotes and the row copies under
                    // listJsonSignNotes; the latter is what each new adapter reads back at
                    // construction.
                    SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString(
                            ContactsNotesAgentActivity.this,"listStrSignNotes", Json);

                    //存list数据
                    String JsonCommon = new Gson().toJson(listsignflow_common);
                    SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString(
                            ContactsNotesAgentActivity.this,"listJsonSignNotes", JsonCommon);


                    //重新显示签批人
                    tvSignflow.setText("");

                    if (listsignflow == null) {
                        tvSignflow.setText("");
                        F.notesagent = "";
                    } else {
                        F.notesagent = "";
                        // F.notesagent ends equal to the summary text: for ["A", "B", "C"] both
                        // read "A", then "A,B", then "A,B,C".
                        for (int i = 0; i < listsignflow.size(); i++) {
                            String s = tvSignflow.getText().toString().trim();
                            if (TextUtils.isEmpty(s)) {
                                tvSignflow.setText(listsignflow.get(0).toString());
                                F.notesagent = listsignflow.get(0).toString();
                            } else {
                                tvSignflow.setText(s + "," + listsignflow.get(i).toString());
                                F.notesagent = s + "," + listsignflow.get(i).toString();
                            }
                        }
                    }


                }
            });

        }

        @Override
        public int getItemCount() {
            // Row count follows mData, the same list the checkbox map was built for.
            return mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox cbperson;
            LinearLayout llItemPerson;
            TextView tvName;
            TextView tvJobnumber;
            TextView tvOu1;
            TextView tvOu2;

            public ViewHolder(View view) {
                super(view);
                cbperson = view.findViewById(R.id.cb_person);
            }
        }

        /**
         * 更新列表数据
         */
        public void updateList(List<SortModel> list) {
            mData = list;
            notifyDataSetChanged();
        }

        public Object getItem(int position) {
            return mData.get(position);
        }

        /**
         * 根据ListView的当前位置获取分类的首字母的Char ascii值
         */
        public int getSectionForPosition(int position) {
            return mData.get(position).getLetters().charAt(0);
        }

        /**
         * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
         * getPositionForSection
         */
        public int getPositionForSection(int sectionIndex) {
            // Linear scan for the first row whose letter matches; the char is compared by its
            // numeric value, so touching 'W' looks for code 87, and -1 comes back when no row has
            // that letter.
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = mData.get(i).getLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }
    }

    public void showdialog(final Activity activity) {
        // A dialog telling the user the account is signed in on another device.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // 设置对话框标题
        builder.setTitle("异地登录提醒");
        // 设置提示消息
        builder.setMessage("账号在其他设备登录，请重新登录！");
        // 设置确认按钮，跳转到登录页
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirm closes the dialog and opens the login page; this activity is not
                // finished here.
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginPageActivity.class);

                startActivity(intent);

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
