/*
 * Shows a pinyin-sorted, searchable employee directory in which the user ticks people for a sign
 * flow, and keeps those picks in account preferences. onCreate reads a cached directory from the
 * "listJsonSignNonHR" preference and builds the list with initViews. If nothing is cached, it
 * fetches the directory with getallHREmployee, whose success path caches the reply and rebuilds
 * the list with refreshViews. Both paths run filledData to give each row a letter, sort with
 * PinyinComparator, and attach a new SortSignFlowAdapter and TitleItemDecoration over the shared
 * mPersonList. The adapter reads the saved picks when it is created, rewrites the "listStrSign"
 * and "listJsonSign" preferences on every checkbox click, and redraws tvSignflow.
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
 * 通讯录页面
 *
 */

public class ContactsSignFlowActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    /**
     * initViews, refreshViews and filterData each replace this with a new instance. The sidebar
     * listener reads this field each time, so it always asks the current adapter.
     */
    private SortSignFlowAdapter mAdapter;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    /**
     * Working list shown by the adapter and handed to TitleItemDecoration. filledData builds it
     * from listsignflowNonHR, and filterData refills it in place.
     */
    private List<SortModel> mPersonList;
    /**
     * 根据拼音来排列RecyclerView里面的数据类
     */
    private PinyinComparator mComparator;
    /**
     * Recreated along with each new adapter. The sidebar listener scrolls through whichever
     * manager is current.
     */
    private LinearLayoutManager manager;

    private TitleItemDecoration mDecoration;
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    public static final String EXTRA_MESSAGE = "ContactsSignFlowActivity";
    private SharedPreferences sp;
    /**
     * Full directory, either parsed from the cached preference in onCreate or built from the
     * server reply in parseObjectNew. filledData and filterData both iterate it, so it must be
     * non-null before either runs.
     */
    private List<SortModel> listsignflowNonHR;
    private GetAllHREmployeeEntity getAllHREmployeeEntity;
    /**
     * Request parameters reused by every fetch. Each call overwrites the same two keys instead of
     * adding new ones.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Shown by getallHREmployee and dismissed in both the success and error callbacks.
     */
    private ProgressDialog proDialog;

    /**
     * Holds the picked names joined by commas. It is rebuilt in onCreate and after every checkbox
     * click.
     */
    @BindView(R.id.tv_signflow)
    TextView tvSignflow;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;//刷新加载

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_sign_flow);
        // Binding must follow setContentView so that the annotated views exist before initial()
        // and the listeners below use them.
        ButterKnife.bind(this);
        initial();
        //返回按钮
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result carries only this marker string. The chosen names are not put in the
                // intent; they stay in the preferences written by the adapter's click handler.
                intent.putExtra("resultCode", "ContactsSignFlowActivity");//设置结果标志
                setResult(RESULT_OK, intent);//改变了result值
                ContactsSignFlowActivity.this.finish();
            }
        });

        //参照了BaseActivity.addToolbarRightFrame()
        //在标题栏添加“菜单button”的view

        //确认/提交--因为toolbarRightFrame加入的不是按钮无点击事件，只能这里另写
        toolbarRightFrame.setOnClickListener((view)->{
            // Gives exactly the same result as the back button, so confirming and going back
            // differ only in which view was tapped.
            Intent intent = new Intent();
            intent.putExtra("resultCode", "ContactsSignFlowActivity");//设置结果标志
            setResult(RESULT_OK, intent);//改变了result值
            ContactsSignFlowActivity.this.finish();
        });
        //刷新按钮
        toolbarRightFrame0.setOnClickListener((view)->{
            // Fetches the directory again. On success the cache is overwritten and the list is
            // rebuilt through refreshViews.
            getallHREmployee();
        });

        //如果之前没有本地存储，进行网络请求；如果有本地存储，直接读取显示
        String JsonNonHR=SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(ContactsSignFlowActivity.this,
                "listJsonSignNonHR");
        // Gson returns null here when nothing parsable was cached, and that sends the screen to
        // the network. After one successful fetch the cached list is used until refresh is tapped.
        listsignflowNonHR= new Gson().fromJson(JsonNonHR, new TypeToken<List<SortModel>>() {
        }.getType());
        if (listsignflowNonHR==null){
            getallHREmployee();
        }else {
            initViews();
        }


        //拿到上次选中的人名
        sp = getSharedPreferences("default", Context.MODE_PRIVATE);
        // Rebuilds the picked-names line from the saved name list, in the same format the adapter
        // writes after each click.
        String liststrsign=SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(ContactsSignFlowActivity.this,
                "listStrSign");
        List<String> listsignflow = new Gson().fromJson(liststrsign, new TypeToken<List<String>>() {}.getType());

        if (listsignflow==null){
            tvSignflow.setText("");
        }else {
            // Each pass reads back the trimmed text and appends the next name. For example,
            // ["A","B","C"] gives "A", then "A,B", then "A,B,C".
            for (int i = 0; i < listsignflow.size(); i++) {
                String name=tvSignflow.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    //当第一个不为空的时候开始把人名添加进去。
                    tvSignflow.setText(listsignflow.get(i).toString());
                }else {
                    //第二次的时候要注意逗号问题
                    tvSignflow.setText(name+","+listsignflow.get(i).toString());
                }

            }
        }
    }

    @Override
    protected void initial() {
        super.initial();

        // Base-class helpers set up the toolbar and put a plain text view into each right frame.
        // Clicks on those frames are wired in onCreate.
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

    private void initViews() {
        //侧边栏初始化
        mSideBar = findViewById(R.id.sideBar);
        // getPositionForSection matches the touched letter against the row letters. A result of -1
        // means no row has that letter, so the list does not move.
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    // An offset of 0 puts the first row of the letter group at the top of the
                    // visible list.
                    manager.scrollToPositionWithOffset(position,0);
                }
            }
        });

        mRecyclerView = findViewById(R.id.rv);
        // The cached list must be non-null here. onCreate only calls this after the preference
        // parsed into a list, and parseObjectNew sets it before refreshViews.
        mPersonList = filledData(listsignflowNonHR);
        // 根据a-z进行排序源数据
        mComparator = new PinyinComparator();
        // The list must be sorted before the adapter and the decoration receive it, because both
        // read it by position.
        Collections.sort(mPersonList, mComparator);
        //RecyclerView设置manager
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //实例化adapter1
        mAdapter = new SortSignFlowAdapter(this, mPersonList);
        //添加ItemDecoration
        mDecoration = new TitleItemDecoration(this, mPersonList);
        mRecyclerView.addItemDecoration(mDecoration);
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //模糊查询框初始化
        mClearEditText = findViewById(R.id.filter_edit);
        //根据输入框输入值的变化过滤查询数据
        mClearEditText.addTextChangedListener(new TextWatcher() {
            // Every change to the text rebuilds the filtered list and creates a new adapter.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //内容改变后执行过滤数据方法
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * 刷新数据
     */

    private void refreshViews() {
        //侧边栏初始化
        mSideBar = findViewById(R.id.sideBar);
        // Registered again because this method replaces mAdapter and manager. The listener reads
        // the fields at touch time, so it uses the newest ones.
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position,0);
                }
            }
        });

        mRecyclerView = findViewById(R.id.rv);
        // parseObjectNew has just set listsignflowNonHR from the server reply before calling this
        // method.
        mPersonList = filledData(listsignflowNonHR);
        // 根据a-z进行排序源数据
        PinyinComparator pinyinComparator = new PinyinComparator();
        Collections.sort(mPersonList, pinyinComparator);
        //RecyclerView设置manager
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //实例化adapter1
        mAdapter = new SortSignFlowAdapter(this, mPersonList);

        // The refresh path can run on a RecyclerView that already has decorations. The old title
        // decoration and divider are removed before the new ones are added so that neither is
        // drawn twice.
        if (mRecyclerView.getItemDecorationCount()>0)
        {
            while (mRecyclerView.getItemDecorationCount() > 0) {
                mRecyclerView.removeItemDecorationAt(0);
            }
            //添加ItemDecoration
            mDecoration = new TitleItemDecoration(this, mPersonList);
            mRecyclerView.addItemDecoration(mDecoration);
            //添加分割线
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        }
        else
        {
            //添加ItemDecoration
            mDecoration = new TitleItemDecoration(this, mPersonList);
            mRecyclerView.addItemDecoration(mDecoration);
            //添加分割线
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        }

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        //模糊查询框初始化
        mClearEditText = findViewById(R.id.filter_edit);
        //根据输入框输入值的变化过滤查询数据
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //内容改变后执行过滤数据方法
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }


    /**
     * 根据原始人名字符串数组装载实体类ser数据
     */
    private List<SortModel> filledData(List<SortModel> employees) {
        // Copies name, job number and both ou fields into new SortModel objects, so sorting and
        // filtering never reorder the source list. The letter is the uppercased first character of
        // the name's pinyin, and anything outside A–Z becomes "#". For example, a pinyin starting
        // with 'z' gives "Z", and one starting with '7' gives "#". Each name must yield a pinyin
        // of at least one character, because substring(0, 1) needs one.
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < employees.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(employees.get(i).getName());
            sortModel.setJobnumber(employees.get(i).getJobnumber());
            sortModel.setOu1(employees.get(i).getOu1());
            sortModel.setOu2(employees.get(i).getOu2());
            //将数字和非中文字符放在#后面
            String pinyin = PinyinUtils.getPingYin(employees.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            //如果是英文字母就存入sortModel中，否则是#号
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    private List<SortModel> filledServerData(GetAllHREmployeeEntity entity) {
        // Same conversion as filledData, but the rows come from the server entity's check items
        // and the name is taken from getUsername. The entity's item list must be non-null.
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < entity.getCheckitems().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(entity.getCheckitems().get(i).getUsername());
            sortModel.setJobnumber(entity.getCheckitems().get(i).getJobnumber());
            sortModel.setOu1(entity.getCheckitems().get(i).getOu1());
            sortModel.setOu2(entity.getCheckitems().get(i).getOu2());
            //将数字和非中文字符放在#后面
            String pinyin = PinyinUtils.getPingYin(entity.getCheckitems().get(i).getUsername());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            //如果是英文字母就存入sortModel中，否则是#号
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
     * 根据字符串过滤查询相应数据
     * @param string
     */
    private void filterData(String string) {
        // Empty input restores the full directory through filledData. Any other input keeps the
        // rows that pass the test below and then sorts them.
        List<SortModel> list = new ArrayList<>();
        if (TextUtils.isEmpty(string)) {
            //如果输入为空的话，就将原始对应数据过滤出来
            list = filledData(listsignflowNonHR);
        } else {
            list.clear();
            for (SortModel sortModel : listsignflowNonHR) {
                String name = sortModel.getName();
                // A row passes if its name contains the text anywhere, or if the initials from
                // PinyinUtils.getFirstSpell start with the text as typed, lowercased or
                // uppercased. For example, typing "zs" matches both "zs..." and "ZS..." initials.
                // The text itself is never case-folded.
                if (name.indexOf(string.toString()) != -1 || PinyinUtils.getFirstSpell(name).startsWith(string.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(string.toString()) || PinyinUtils.getFirstSpell(name).toUpperCase()
                        .startsWith(string.toString())) {
                    list.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(list, new PinyinComparator());
        // mPersonList is the list that TitleItemDecoration was given. It is refilled in place
        // instead of replaced, so the group headers still follow the filtered rows.
        mPersonList.clear();
        mPersonList.addAll(list);
        //RecyclerView设置manager
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //实例化adapter1
        mAdapter = new SortSignFlowAdapter(this, mPersonList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    //adapter中实现多选的部分
    public class SortSignFlowAdapter extends RecyclerView.Adapter<SortSignFlowAdapter.ViewHolder> {
        public static final String EXTRA_MESSAGE = "SortSignFlowAdapter";
        /**
         * These initializers run on every construction. Each new adapter therefore starts from the
         * picks last saved by a click, not from the previous adapter's state.
         */
        String  data = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(ContactsSignFlowActivity.this,
                "listStrSign");
        Gson gson = new Gson();
        Type listType=new TypeToken<List<String>>(){}.getType();
        /**
         * Names of picked people, or null when nothing has been saved yet.
         */
        List<String> listsignflow = gson.fromJson(data,listType);
        String  dataCommon=SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(ContactsSignFlowActivity.this,
                "listJsonSign");
        Gson gson1 = new Gson();
        Type listType1 =new TypeToken<List<SortModel>>(){}.getType();
        /**
         * Full records of picked people. The click handler keeps this list in step with
         * listsignflow, adding and removing by name.
         */
        List<SortModel> listsignflow_common=gson1.fromJson(dataCommon,listType1);
        public class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox cbperson;
            LinearLayout llItemPerson;
            TextView tvName,tvJobnumber,tvOu1,tvOu2;
            public ViewHolder(View itemView) {
                super(itemView);
                cbperson =itemView.findViewById(R.id.cb_person);
            }
        }

        private List<SortModel> mData;
        /**
         * Check state keyed by row position in mData. onBindViewHolder unboxes the stored value,
         * so every position needs an entry, and initData puts one in for each row.
         */
        private Map<Integer, Boolean> checkStatus;
        private LayoutInflater mInflater;
        private Context mContext;
        private List<String> list;

        public SortSignFlowAdapter(Context context, List<SortModel> mData) {
            checkStatus=new HashMap<>();
            mInflater = LayoutInflater.from(context);
            this.mData = mData;
            mContext=context;
            initData();
        }

        /**
         * Adds one placeholder per row so that list.size() equals the row count, then uses
         * initCheck to set every position to false. After that, any row whose name equals a saved
         * name is checked. Matching is by name only, so two rows with the same name are both
         * checked.
         */
        private void initData() {

            list = new ArrayList<>();
            for(int i = 0; i < mData.size(); i++) {
                list.add("CheckBox" + i); //初始化数据
            }
            initCheck(false);

            if (listsignflow!=null) {
                for (int i=0;i<mData.size();i++){
                    for (int j=0;j<listsignflow.size();j++){
                        //初始化数据
                        if (mData.get(i).getName().equals(listsignflow.get(j).toString())){
                            initCheckAt(i,true);
                        }
                    }
                }
            }
        }

        private void initData1() {

            if (listsignflow==null) {
                for (int i = 0; i < mData.size(); i++) {
                    list.add("CheckBox" + i); //初始化数据
                    initCheck(false);
                }
            }else {
                for (int i = 0; i < mData.size(); i++) {
                    list.add("CheckBox" + i); //初始化数据
                    for (int j = 0; j < listsignflow.size(); j++) {
                        //初始化数据
                        if (mData.get(i).getName().equals(listsignflow.get(j).toString())) {
                            initCheckAt(i, true);
                        } else {
                            initCheckAt(i, false);
                        }
                    }
                }
            }
        }


        /*选中全部*/
        public void selectAll() {
            // Changes only the displayed check state. The saved name lists are written only by the
            // checkbox click handler.
            initCheck(true);
            notifyDataSetChanged();
        }
        /*全部取消*/
        public void unSelectAll() {
            initCheck(false);
            notifyDataSetChanged();
        }

        /*初始化*/
        public void initCheck(boolean flag){
            // Covers positions 0 to list.size()-1. This matches the rows only after initData has
            // filled list.
            for(int i = 0; i < list.size(); i++){
                checkStatus.put(i, flag);
            }
        }

        public void initCheckAt(int i,boolean flag){
            checkStatus.put(i,flag);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView=mInflater.inflate(R.layout.item_signflow_person, parent, false);
            ViewHolder viewHolder = new SortSignFlowAdapter.ViewHolder(convertView);
            viewHolder.llItemPerson = convertView.findViewById(R.id.ll_ItemPerson);
            viewHolder.tvName=convertView.findViewById(R.id.tvName);
            viewHolder.tvJobnumber = convertView.findViewById(R.id.tvJobnumber);
            viewHolder.tvOu1 = convertView.findViewById(R.id.tvOu1);
            viewHolder.tvOu2 = convertView.findViewById(R.id.tvOu2);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SortSignFlowAdapter.ViewHolder holder, int position) {
            // Clearing the listener first stops setChecked on a recycled view from firing the old
            // row's listener and writing into that row's entry.
            holder.cbperson.setOnCheckedChangeListener(null);//要首先设置setOnCheckedChanged监听器为null
            holder.cbperson.setChecked(checkStatus.get(position));
            //为CheckBox设置checked change监听，在监听事件中修改map集合中对应position的CheckBox的选中状况，然后再设置checkbox的选中状态。
            holder.cbperson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position is the value captured at bind time. A later bind of this holder
                    // replaces this listener with one for the new position.
                    checkStatus.put(position, isChecked);
                }

            });
            holder.tvName.setText(mData.get(position).getName());
            holder.tvJobnumber.setText(mData.get(position).getJobnumber());
            holder.tvOu1.setText(mData.get(position).getOu1());
            holder.tvOu2.setText(mData.get(position).getOu2());
            // CompoundButton toggles its state, which fires the change listener above, before it
            // runs this click listener. By the time this runs, checkStatus already holds the new
            // state.
            holder.cbperson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkStatus.get(position)){

                        String signname=mData.get(position).getName();

                        if(listsignflow!=null){
                            // Checking appends the name, and a copy of the row's fields, to the
                            // two saved lists. Either list is created here if nothing was saved
                            // before.
                            listsignflow.add(signname);
                        }else{
                            listsignflow=new ArrayList<>();
                            listsignflow.add(signname);
                        }

                        if (listsignflow_common!=null){
                            SortModel sortModel=new SortModel();
                            sortModel.setName(mData.get(position).getName());
                            sortModel.setJobnumber(mData.get(position).getJobnumber());
                            sortModel.setOu1(mData.get(position).getOu1());
                            sortModel.setOu2(mData.get(position).getOu2());
                            listsignflow_common.add(sortModel);
                        }else {
                            listsignflow_common=new ArrayList<>();
                            SortModel sortModel=new SortModel();
                            sortModel.setName(mData.get(position).getName());
                            sortModel.setJobnumber(mData.get(position).getJobnumber());
                            sortModel.setOu1(mData.get(position).getOu1());
                            sortModel.setOu2(mData.get(position).getOu2());
                            listsignflow_common.add(sortModel);
                        }

                    }else{
                        //数组remove
                        if(listsignflow!=null){
                            String signname=mData.get(position).getName();
                            // Unchecking removes every entry with this name. The iterator's remove
                            // lets entries be dropped during the loop without a
                            // ConcurrentModificationException.
                            Iterator<String> iter=listsignflow.iterator();

                            while (iter.hasNext()){
                                String name= iter.next();
                                if (name.equals(signname)){
                                    iter.remove();
                                }
                            }
                            for (String strsignlist:listsignflow) {
                                System.out.println("每个listsignflow"+strsignlist);
                            }
                            System.out.println("数组listsignflow"+listsignflow);

                        }

                        if(listsignflow_common!=null){
                            String signname=mData.get(position).getName();
                            Iterator<SortModel> iter=listsignflow_common.iterator();
                            while (iter.hasNext()){
                                SortModel name= iter.next();
                                if (name.getName().equals(signname)){
                                    iter.remove();
                                }
                            }
                            for (SortModel sortModellist:listsignflow_common) {
                                System.out.println("每个listsignflow_common"+sortModellist);
                            }
                            System.out.println("数组listsignflow_common"+listsignflow_common);
                        }
                    }

                    //保存数组list到本地
                    String JsonNames=new Gson().toJson(listsignflow);
                    SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString(ContactsSignFlowActivity.this, "listStrSign",JsonNames);
                    //保存动态数组list到本地
                    String JsonStr=new Gson().toJson(listsignflow_common);
                    SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString(ContactsSignFlowActivity.this,
                            "listJsonSign",JsonStr);

                    //编辑框名字显示
                    tvSignflow.setText("");
                    if (listsignflow==null){
                        tvSignflow.setText("");
                    }else {
                        for (int i=0;i<listsignflow.size();i++){
                            String name=tvSignflow.getText().toString().trim();
                            if(TextUtils.isEmpty(name)){
                                //当第一个不为空的时候开始把人名添加进去。
                                tvSignflow.setText(listsignflow.get(0).toString());;
                            }else {
                                //第二次的时候要注意逗号问题
                                tvSignflow.setText(name+","+listsignflow.get(i).toString());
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

        public void updateList(List<SortModel> list) {
            this.mData = list;
            notifyDataSetChanged();
        }

        public Object getItem(int position) {
            return mData.get(position);
        }

        public int getSectionForPosition(int position) {
            // Returns the character code of the row's letter; for example, "A" gives 65 and "#"
            // gives 35.
            return mData.get(position).getLetters().charAt(0);
        }

        /**
         * Linear scan for the first row whose uppercased letter equals the given char code. With
         * letters A, A, B and section 'B' it returns 2. Because the rows are sorted, that row
         * starts its group.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = mData.get(i).getLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }
    }

    //拦截事件处理核心----------------------------------------------------------------------

    /**
     * 拦截事件处理
     * 拦截事件传递从dispatchTouchEvent开始的,首先，Touch事件会从Activity开始被分发，实现在Activity的dispatchTouchEvent方法中。
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press the keyboard is hidden when the focused view is a text field and the touch
        // falls outside it. The event is then passed on normally, so the tapped view still
        // receives it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();//获取焦点
            if(isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);//onTouchEvent函数模拟与用户通信的操作
    }
    /**
     * Compares the touch point with the view's box in window coordinates, and the comparisons are
     * strict. For example, with left 100 and width 200, x = 150 keeps the keyboard, while x = 100
     * or x = 300 hides it. A focus that is null or not an EditText never hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v!=null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };//左和上
            v.getLocationInWindow(leftTop);//获取窗口位置
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /*联网获取通讯录*/
    public void getallHREmployee(){
        // Uses the phone number and token held in F. Both must be set before this call for the
        // request to carry them.
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The dialog stays up until one of the two callbacks dismisses it.
        proDialog= ProgressDialog.show(this, "", "数据加载中");
        RequestQueue queue = HttpUtil.getRequestQueue(this);
        String url = HttpUtil.getRequestUrl(Services_Interface.getCommonACM,map);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        proDialog.dismiss();
                        parseObjectNew(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(ContactsSignFlowActivity.this, getString(R.string.network_unavailable1));
            }
        }) {

        };
        // A timeout of 200000 ms with zero retries, so a slow or failing POST is sent only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);
    }

    /**
     * Turns the server reply into the directory. Only code 1 changes listsignflowNonHR, the cache
     * or the list shown.
     */
    private void parseObjectNew(String jiequString) {
        Gson gson = new Gson();
        try {
            getAllHREmployeeEntity = gson.fromJson(jiequString, GetAllHREmployeeEntity.class);
        } catch (JsonSyntaxException e) {
            getAllHREmployeeEntity = null;
        }
        // An empty or non-JSON reply shows the network message, as a failed request does.
        if (getAllHREmployeeEntity == null) {
            ToastUtil.show(this, getString(R.string.network_unavailable1));
            return;
        }
        // Code 1 means success and code 9 means the account is signed in elsewhere. The dialog was
        // already dismissed in onResponse, so the extra dismiss for other codes does nothing
        // further; those codes show the server's message.
        if (getAllHREmployeeEntity.getCode() == 1) {
            //保存通讯录动态数组list到本地然后读取
            List<SortModel> sortModelsNonHR=filledServerData(getAllHREmployeeEntity);
            // Saved before the list is rebuilt, so the next opening of the screen reads this list
            // instead of fetching it again.
            String JsonStr=new Gson().toJson(sortModelsNonHR);
            SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).putString(ContactsSignFlowActivity.this,
                    "listJsonSignNonHR",JsonStr);

            // Converted a second time, so refreshViews works on objects separate from the ones
            // just serialized.
            listsignflowNonHR=filledServerData(getAllHREmployeeEntity);
            //刷新

            refreshViews();
        } else if ((getAllHREmployeeEntity.getCode() == 9)) {
            showdialog(ContactsSignFlowActivity.this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(this, getAllHREmployeeEntity.getMsg());
        }
    }


    /**
     * 声明AlertDialog构造器弹出警告！
     */
    public void showdialog(Activity a) {
        // Modal warning with a single confirm button, shown when the server reports the account
        // signed in on another device.
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        //Builder创建dialog
        builder.setTitle("异地登录提醒");//设置alertdialog的标题
        builder.setMessage("账号在其他设备登录，请重新登录！");//设置alertdialog的内容
        //点击确定的dialog处理事件
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming opens the login page. This screen is not finished here, so it stays
                // in the back stack under the login page.
                Intent intentLogin = new Intent(a, LoginPageActivity.class);
                ContactsSignFlowActivity.this.startActivity(intentLogin);
            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        //显示对话框
        dialog.show();
    }
}
