/*
 * Shows a searchable, letter-indexed list of employees with a checkbox on each row for picking
 * agents, and keeps the picked names in shared preferences. onCreate reads the cached employee
 * list under "listJsonSignHR": if it parses, initViews builds the sorted list; if not,
 * getallHREmployee posts to the server, and parseObjectNew caches the reply and calls
 * refreshViews. The adapter restores ticks from the stored "listStrSignAgent" names. Each checkbox
 * click rewrites that name list and the "listJsonSignAgent" record list, then rebuilds the
 * comma-joined summary in tvSignflow. Typing in the filter box calls filterData, which narrows the
 * source list and swaps in a new adapter.
 */
package com.example.achcoasystemad.Activity.Base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 代理人列表
 */
public class ContactsAgentActivity extends BaseActivity {
    /**
     * Request parameters for getallHREmployee; the same two keys are overwritten on each call, so
     * repeated refreshes send the latest values.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Sent back in the "resultCode" extra, both when leaving through the back button and through
     * the confirm frame.
     */
    public static final String EXTRA_MESSAGE = "ContactsAgentActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.tv_signflow)
    TextView tvSignflow;


    /**
     * Shown while the employee request runs; both the success and the error callbacks dismiss it.
     */
    private ProgressDialog proDialog;
    private GetAllHREmployeeEntity getAllHREmployeeEntity;
    private SortSignFlowAdapter mAdapter;
    /**
     * The rows on screen. TitleItemDecoration is built on this same list object, so filterData
     * changes it in place rather than replacing it.
     */
    private List<SortModel> mPersonList;
    private TitleItemDecoration mDecoration;
    private PinyinComparator mComparator;
    private LinearLayoutManager manager;
    private SharedPreferences sp;
    /**
     * Source list that every rebuild and filter reads from, filled either from the
     * "listJsonSignHR" cache or from the server reply.
     */
    private List<SortModel> listsignflowNonHR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_agent);
        ButterKnife.bind(this);
        initial();
        // Back and confirm behave the same: both return RESULT_OK and finish. The selection has
        // already been saved on each click, so neither button needs to save it.
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("resultCode", EXTRA_MESSAGE);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        toolbarRightFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("resultCode", EXTRA_MESSAGE);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Refresh always refetches from the server, even when a cached list exists.
        toolbarRightFrame0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getallHREmployee();
            }
        });


//        从通讯录（人力资源） 数组拿出来
        String listJsonSignHR = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString
                (this, "listJsonSignHR");
        // When the cache holds no parsable list, the parse yields null and the list is fetched
        // from the server instead.
        Gson gsonsignHR = new Gson();
        Type listTypeSignHR = new TypeToken<List<SortModel>>() {
        }.getType();
        listsignflowNonHR = gsonsignHR.fromJson(listJsonSignHR, listTypeSignHR);
        if (listsignflowNonHR != null) {
            initViews();
        } else {
            getallHREmployee();
        }


        sp = getSharedPreferences("default", MODE_PRIVATE);
        String listStrSignAgent = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(this
                , "listStrSignAgent");
        Gson gsonAgent = new Gson();
        Type listTypeAgent = new TypeToken<List<String>>() {
        }.getType();
        // Builds the summary of previously chosen agents. For example, stored ["A","B"] gives "A"
        // on the first pass and "A,B" on the second, because each pass appends to the text already
        // in the view.
        List<String> listsignflow = gsonAgent.fromJson(listStrSignAgent, listTypeAgent);
        if (listsignflow == null) {
            tvSignflow.setText("");
        } else {
            for (int i = 0; i < listsignflow.size(); i++) {
                String names = tvSignflow.getText().toString().trim();
                if (TextUtils.isEmpty(names)) {
                    tvSignflow.setText(listsignflow.get(i).toString());
                } else {
                    tvSignflow.setText(names + "," + listsignflow.get(i).toString());
                }
            }
        }
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.contact_title));
        TextView confirm = new TextView(activity);
        confirm.setText(R.string.common_confirm);
        confirm.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(confirm);


        TextView refresh = new TextView(activity);
        refresh.setText(R.string.common_refresh);
        refresh.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame0(refresh);

    }

    /**
     * Builds the list the first time. Data is converted, then sorted, and only then given to the
     * adapter and the decoration, because both read row positions from the sorted order.
     */
    private void initViews() {
//        设置右侧触摸监听
        mSideBar = findViewById(R.id.sideBar);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                // -1 means no row carries that letter, so the list does not scroll.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        //        初始化RecyclerView
        mRecyclerView = findViewById(R.id.rv);

//        初始化Data和Adapter


        mPersonList = filledData(listsignflowNonHR);
//          对数据进行排序
        mComparator = new PinyinComparator();
        // Sorting must come before the adapter is built: getPositionForSection returns the first
        // row whose letter matches, which is the start of that group only when rows of a group are
        // next to each other.
        Collections.sort(mPersonList, mComparator);

//        初始化LayoutManager
        manager = new LinearLayoutManager(this);
//        指定为垂直布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);
//        设置LinearLayoutManager
        mRecyclerView.setLayoutManager(manager);
        // The adapter restores ticks by matching stored names against row positions, so it has to
        // be built from the sorted list.
        mAdapter = new SortSignFlowAdapter(this, mPersonList);

        //添加分组标题和分割线
        mDecoration = new TitleItemDecoration(this, mPersonList);
        // The header decoration reads the letters of mPersonList to draw group titles above the
        // rows.
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //根据输入框输入值的改变来过滤搜索
        mClearEditText = findViewById(R.id.filter_edit);
        // Every text change, including clearing the box, runs filterData with the full current
        // text.
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Same setup as initViews, used after a server reload. It first removes any existing
     * decorations, so repeated refreshes do not stack duplicate headers and dividers.
     */
    private void refreshViews() {
//        设置右侧触摸监听
        mSideBar = findViewById(R.id.sideBar);
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        //        初始化RecyclerView
        mRecyclerView = findViewById(R.id.rv);

//        初始化Data和Adapter


        mPersonList = filledData(listsignflowNonHR);
//          对数据进行排序
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(mPersonList, pinyinComparator);

//        初始化LayoutManager
        manager = new LinearLayoutManager(this);
//        指定为垂直布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);
//        设置LinearLayoutManager
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortSignFlowAdapter(this, mPersonList);

        //替换分组标题并添加分割线
        if (mRecyclerView.getItemDecorationCount() > 0) {
            // Removing index 0 until the count reaches 0 drops the header and divider decorations
            // added by an earlier build.
            while (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecorationAt(0);
            }
            mDecoration = new TitleItemDecoration(this, mPersonList);
            mRecyclerView.addItemDecoration(mDecoration);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        } else {
            mDecoration = new TitleItemDecoration(this, mPersonList);
            mRecyclerView.addItemDecoration(mDecoration);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //根据输入框输入值的改变来过滤搜索
        mClearEditText = findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }


    /**
     * 为RecyclerView 填充数据
     *
     * @param employees
     */

    private List<SortModel> filledData(List<SortModel> employees) {
        // Makes a fresh SortModel for each entry, copying name, job number and the two ou fields,
        // and derives the group letter from the first pinyin character. The pinyin of every name
        // must be non-empty, since substring(0, 1) is taken from it.
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < employees.size(); i++) {

            SortModel sortModel = new SortModel();

            sortModel.setName(employees.get(i).getName());
            sortModel.setJobnumber(employees.get(i).getJobnumber());
            sortModel.setOu1(employees.get(i).getOu1());
            sortModel.setOu2(employees.get(i).getOu2());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(employees.get(i).getName());
            // Only the first character of the pinyin decides the group; for example a name whose
            // pinyin starts with "wang" goes under "W".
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
     * 为RecyclerView 填充数据
     *
     * @param entity
     */
    private List<SortModel> filledServerData(GetAllHREmployeeEntity entity) {
        // Same conversion as filledData, but it reads the server entity's checkitems and takes the
        // display name from getUsername.
        List<SortModel> mSortList = new ArrayList<>();


        for (int i = 0; i < entity.getCheckitems().size(); i++) {
            SortModel sortModel = new SortModel();

            sortModel.setName(entity.getCheckitems().get(i).getUsername());
            sortModel.setJobnumber(entity.getCheckitems().get(i).getJobnumber());
            sortModel.setOu1(entity.getCheckitems().get(i).getOu1());
            sortModel.setOu2(entity.getCheckitems().get(i).getOu2());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(entity.getCheckitems().get(i).getUsername());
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
     * 根据输入框中的值来过滤数据并更新RecyclerView,用于监听输入框中内容的变化
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty filter rebuilds the full list from the source. Otherwise a row is kept when its
        // name contains the text, or its first-letter spelling starts with the text as typed,
        // lower-cased or upper-cased. For example, initials "ZS" match "zs" through the lower-case
        // check, while a mixed case such as "Zs" matches only if the initials themselves start
        // that way.
        List<SortModel> mSortList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // filledData gives fresh copies with letters set, so the cleared filter shows the full
            // grouped list again.
            mSortList = filledData(this.listsignflowNonHR);
        } else {
            mSortList.clear();
            // Matching rows are the cached records, not copies from filledData, so their Letters
            // value comes from how the cache was saved. The cache written in parseObjectNew holds
            // filledServerData output, which includes it.
            for (SortModel sortModel : listsignflowNonHR) {
                String name = sortModel.getName();
                // The text is compared as typed; only the initials checks vary the case of the
                // initials, never the case of the name.
                if (name.indexOf(filterStr.toString()) != -1
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        //不区分大小写
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        ) {
                    mSortList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        // mPersonList is updated in place, not replaced, because TitleItemDecoration was built on
        // this same list and must draw headers for the filtered rows.
        mPersonList.clear();
        mPersonList.addAll(mSortList);
        // A new adapter is built on every keystroke. Its constructor rereads "listStrSignAgent",
        // so ticks made before filtering reappear on the matching rows by name rather than by old
        // position.
        manager = new LinearLayoutManager(this);
        //        指定为垂直布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);
//        设置LinearLayoutManager
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortSignFlowAdapter(this, mPersonList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the two parameters into map, passes map with the service path to HttpUtil.getRequestUrl
     * to build the POST URL, and hands the reply text to parseObjectNew.
     */
    public void getallHREmployee() {
        map.put("mobile", F.phone);
        map.put("token", F.token);

        // The dialog is shown before the request is queued, so the callbacks can dismiss it.
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue queue = HttpUtil.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(
                Services_Interface.getAllHREmployee, map), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                proDialog.dismiss();
                parseObjectNew(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(ContactsAgentActivity.this, getString(R.string.network_unavailable1));
            }
        }) {

        };
        // A 200000 ms (200 second) timeout with 0 retries, so a slow or failed request reports an
        // error once instead of being resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);


    }

    /**
     * Turns the reply into GetAllHREmployeeEntity. A JSON syntax error is treated the same way as
     * a missing body.
     */
    private void parseObjectNew(String json) {
        Gson gson = new Gson();

        try {
            getAllHREmployeeEntity = gson.fromJson(json, GetAllHREmployeeEntity.class);
        } catch (JsonSyntaxException e) {
            getAllHREmployeeEntity = null;
        }
        // An empty or non-JSON reply shows the network message, as a failed request does.
        if (getAllHREmployeeEntity == null) {
            ToastUtil.show(this, getString(R.string.network_unavailable1));
            return;
        }
        // The server code decides what happens: 1 stores and shows the list, 9 means the account
        // logged in on another device, and any other code shows the server's message.
        int code = getAllHREmployeeEntity.getCode();
        switch (code) {
            case 1: {
                // The list is converted twice: one copy is serialised into the "listJsonSignHR"
                // cache that onCreate reads next time, and the other becomes the in-memory source.
                List<SortModel> sortModelsSignHR = filledServerData(getAllHREmployeeEntity);
//                          在需要存数据的时候
                String listJsonSignHR = new Gson().toJson(sortModelsSignHR);
                SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString(this,
                        "listJsonSignHR", listJsonSignHR);
                listsignflowNonHR = filledServerData(getAllHREmployeeEntity);
                // refreshViews, not initViews, because decorations may already be attached from an
                // earlier build.
                refreshViews();
                break;
            }
            case 9:
                // Code 9 shows the re-login dialog and leaves the current list unchanged.
                showdialog(this);
                break;

            default:
                proDialog.dismiss();
                ToastUtil.show(this, getAllHREmployeeEntity.getMsg());
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is not null here, because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. For example, for a field at left 40 with width 300, a touch at x 20 returns true.
     * The comparisons are strict, so a touch exactly on the edge also counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            int[] l = {0, 0};

            v.getLocationInWindow(l);

            int left = l[0],

                    top = l[1],

                    bottom = top + v.getHeight(),

                    right = left + v.getWidth();

            return !(event.getX() > left && event.getX() < right

                    && event.getY() > top && event.getY() < bottom);

        }

        return false;

    }


    /**
     * Code 9 from the server leads here. Confirming opens LoginPageActivity; this activity is not
     * finished.
     */
    public void showdialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity,
                        LoginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }


    /**
     * Adapter for the picker rows. checkStatus maps each row position to its tick state.
     * listsignflow holds the chosen names and listsignflow_common the matching records; both are
     * saved back to preferences on every checkbox click.
     */
    public class SortSignFlowAdapter extends RecyclerView.Adapter<SortSignFlowAdapter.ViewHolder> {
        public static final String EXTRA_MESSAGE = "SortSignFlowAdapter";

        private List<SortModel> mData;
        private Context mContext;
        private LayoutInflater mInflater;
        private List<String> list;
        private Map<Integer, Boolean> checkStatus;

        String data;

        {
            // Instance initializers run in source order before the constructor body, so the stored
            // names are parsed before initData reads them.
            data = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString
                    (ContactsAgentActivity.this, "listStrSignAgent");
        }

        Gson gson;

        {
            gson = new Gson();
        }

        Type listType;

        {
            listType = new TypeToken<List<String>>() {
            }.getType();
        }

        List<String> listsignflow;

        {
            // null when nothing parsable is stored; the click handler creates the list on the
            // first tick in that case.
            listsignflow = gson.fromJson(data, listType);
        }


        //共有的数据存储
        String dataCommon;

        {
            dataCommon = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString
                    (ContactsAgentActivity.this, "listJsonSignAgent");
        }

        Gson gson1 = new Gson();
        Type listType1 = new TypeToken<List<SortModel>>() {
        }.getType();
        /**
         * Full records of the chosen agents, kept alongside the name list and removed by name when
         * a row is unticked.
         */
        List<SortModel> listsignflow_common = gson1.fromJson(dataCommon, listType1);


        /**
         * checkStatus must exist before initData, which fills it.
         */
        public SortSignFlowAdapter(Context context, List<SortModel> data) {
            checkStatus = new HashMap<Integer, Boolean>();
            mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.mContext = context;
            initData();

        }

        //        数据源改变后重新加载适配器
        private void initData() {
            // The placeholder list only sets how many positions initCheck covers, one per row.
            // Every row starts unticked, and then each row whose name is in the stored list is
            // ticked. For example, stored ["Li"] with rows ["Wang","Li"] ticks position 1 only.
            list = new ArrayList<>();

            for (int i = 0; i < mData.size(); i++) {
                list.add("CheckBox" + i);
            }
            initCheck(false);
//            恢复已选中的代理人
            if (listsignflow != null) {
                for (int i = 0; i < mData.size(); i++) {
                    for (int j = 0; j < listsignflow.size(); j++) {
                        if (mData.get(i).getName().equals(listsignflow.get(j).toString())) {
                            initCheckAt(i, true);
                        }
                    }
                }
            }

        }

//        数据源改变后重新加载适配器
        private void initData1() {
            if (listsignflow == null) {
                for (int i = 0; i < mData.size(); i++) {
                    list.add("CheckBox" + i);
                    initCheck(false);
                }
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    list.add("CheckBox" + i);
                    for (int j = 0; j < listsignflow.size(); j++) {
                        if (mData.get(i).getName().equals(listsignflow.get(j).toString())) {
                            initCheckAt(i, true);
                        } else {
                            initCheckAt(i, false);
                        }
                    }
                }
            }
        }

        //    全选
        public void selectAll() {
            // Changes only the tick states; the stored name and record lists are updated only by
            // row clicks.
            initCheck(true);
            notifyDataSetChanged();
        }

        //    全不选
        public void unSelectAll() {
            initCheck(false);
            notifyDataSetChanged();
        }

        /**
         * 初始化check的值，默认是false
         *
         * @param flag
         */
        public void initCheck(boolean flag) {
            // Covers as many positions as the placeholder list, which initData sizes to the rows.
            for (int i = 0; i < list.size(); i++) {
                checkStatus.put(i, flag);
            }
        }

        /**
         * 初始化check的值
         *
         * @param flag
         */
        public void initCheckAt(int i, boolean flag) {
            checkStatus.put(i, flag);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only cbperson is looked up in the ViewHolder constructor; the other child views are
            // bound here.
            View view = mInflater.inflate(R.layout.item_signflow_person, parent, false);
            //利用自定义ViewHolder绑定子视图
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
            //先移除监听再设置选中状态，避免复用时触发回调
            holder.cbperson.setOnCheckedChangeListener(null);
            // The value is unboxed, so every position needs an entry; initData fills one per row.
            holder.cbperson.setChecked(checkStatus.get(position));
            holder.cbperson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //将checked的值加入到map中
                    checkStatus.put(position, isChecked);
                }
            });

            holder.tvName.setText(mData.get(position).getName());
            holder.tvJobnumber.setText(mData.get(position).getJobnumber());
            holder.tvOu1.setText(mData.get(position).getOu1());
            holder.tvOu2.setText(mData.get(position).getOu2());
            // When a CheckBox is clicked it toggles first and fires the checked-change listener
            // above before onClick runs, so checkStatus already holds the new state when this
            // handler reads it.
            holder.cbperson.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Ticked: append the name and a copied record. Unticked: remove every entry
                    // with that name from both lists.
                    if (checkStatus.get(position)) {
                        String personSign = mData.get(position).getName();
                        if (listsignflow != null) {
                            listsignflow.add(personSign);
                        } else {
                            listsignflow = new ArrayList<>();
                            listsignflow.add(personSign);
                        }

//                        共有
                        if (listsignflow_common != null) {
                            SortModel sign = new SortModel();
                            sign.setName(mData.get(position).getName());
                            sign.setJobnumber(mData.get(position).getJobnumber());
                            sign.setOu1(mData.get(position).getOu1());
                            sign.setOu2(mData.get(position).getOu2());
                            listsignflow_common.add(sign);
                        } else {
                            listsignflow_common = new ArrayList<>();
                            SortModel sign = new SortModel();
                            sign.setName(mData.get(position).getName());
                            sign.setJobnumber(mData.get(position).getJobnumber());
                            sign.setOu1(mData.get(position).getOu1());
                            sign.setOu2(mData.get(position).getOu2());
                            listsignflow_common.add(sign);
                        }
                    } else {
//                数组去除选中checkbox
                        if (listsignflow != null) {
                            String personSign = mData.get(position).getName();

                            // Removing through the iterator allows deletion during the loop, and
                            // it drops every copy of the name, not just the first.
                            Iterator<String> iter = listsignflow.iterator();
                            while (iter.hasNext()) {
                                if (iter.next().equals(personSign)) {
                                    iter.remove();
                                }
                            }


                            for (String listStr : listsignflow) {
                                System.out.println("每个listsignflow" + listStr);
                            }
                            System.out.println("数组listsignflow" + listsignflow);
                        }
//                        共有
                        if (listsignflow_common != null) {
                            String personSignCommon = mData.get(position).getName();
                            Iterator<SortModel> iterCommon = listsignflow_common.iterator();
                            while (iterCommon.hasNext()) {
                                if (iterCommon.next().getName().equals(personSignCommon)) {
                                    iterCommon.remove();
                                }
                            }


                            for (SortModel listStr : listsignflow_common) {
                                System.out.println("每个listsignflow_common" + listStr);
                            }
                            System.out.println("数组listsignflow_common" + listsignflow_common);
                        }
                    }
                    // Both lists are written after every click, ticked or not, so the preferences
                    // always mirror the current selection.
                    String signAgent = new Gson().toJson(listsignflow);
                    SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString
                            (ContactsAgentActivity.this, "listStrSignAgent", signAgent);


                    String listJsonSignAgent = new Gson().toJson(listsignflow_common);
                    SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString
                            (ContactsAgentActivity.this, "listJsonSignAgent",
                                    listJsonSignAgent);

                    // The text is cleared first because the loop below appends to whatever the
                    // view already shows.
                    tvSignflow.setText("");
                    if (listsignflow == null) {
                        tvSignflow.setText("");
                    } else {
                        for (int i = 0; i < listsignflow.size(); i++) {
                            String names = tvSignflow.getText().toString().trim();
                            if (TextUtils.isEmpty(names)) {
                                // This reads index 0 instead of i; it only runs while the
                                // text is empty, which is the first pass, so the result matches
                                // onCreate.
                                tvSignflow.setText(listsignflow.get(0).toString());
                            } else {
                                tvSignflow.setText(names + "," + listsignflow.get(i).toString());
                            }
                        }
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        //提供给Activity刷新数据
        public void updateList(List<SortModel> list) {
            // Only the data reference changes; checkStatus is left as it was.
            mData = list;
            notifyDataSetChanged();
        }


        public Object getItem(int position) {
            return mData.get(position);
        }

        /**
         * 提供给Activity可以根据当前位置获取分类的首字母的Char ascii值
         */
        public int getSectionForPosition(int position) {
            // Returns the character code of the group letter, for example 65 for "A" or 35 for
            // "#".
            return mData.get(position).getLetters().charAt(0);
        }

        /**
         * 提供给Activity分类字母首次出现的位置，以便于滚动RecyclerView
         */
        public int getPositionForSection(int section) {
            // A linear scan that returns the first row in the group, or -1 when no row matches.
            // The letter is upper-cased before it is compared, so "#" rows match the '#' section.
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = mData.get(i).getLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        //自定义适配器ViewHolder
        public class ViewHolder extends RecyclerView.ViewHolder {


            /**
             * Only this view is bound in the constructor; the other fields are set in
             * onCreateViewHolder.
             */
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
    }


}
