/*
 * Shows an employee's HR record and lets the user edit the marital status and contact fields.
 * onCreate binds the views and locks the editable fields through initial, then getdata posts the
 * session values. parseObjectNew maps five sections of the reply onto header text views and three
 * RecyclerViews, whose adapters read the activity's parallel lists by row position. The toolbar
 * button, handled by MyOnClickListener with its state in buttonText, switches between an editing
 * state and a save step. The save step validates the fields and sends them with setpersonalData,
 * whose reply goes to parseSaveResult, and the shared map carries request parameters for both the
 * load and the save.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.Entity.HRrenshi.HRPersonalReadEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;

import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Relies on inherited members that are not declared here: initial, initToolbar, setToolbarTitle,
 * addToolbarRightFrame and the activity field used as a Context.
 */
public class HRPersonalActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.tv_sname)
    TextView tvSname;
    @BindView(R.id.tv_zgesch)
    TextView tvZgesch;
    @BindView(R.id.tv_zgbdat)
    TextView tvZgbdat;
    @BindView(R.id.tv_zracky)
    TextView tvZracky;
    @BindView(R.id.tv_zfamst)
    TextView tvZfamst;
    @BindView(R.id.tv_zhtown)
    TextView tvZhtown;
    @BindView(R.id.tv_zeducation)
    TextView tvZeducation;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Scratch values for the identity-document subproject being read in parseObjectNew; each holds
     * several entries joined with regString.
     */
    String icnum;
    String ictyp;
    /**
     * Separator between the values packed into one server string. String.split treats it as a
     * regular expression, and neither character is special, so it matches the two characters
     * literally: "A&#B" splits into "A" and "B".
     */
    String regString = "&#";
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.familyRightFrame)
    TextView familyRightFrame;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_locat)
    TextView tvLocat;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_zecontact)
    TextView tvZecontact;

    /**
     * Parallel columns filled by parseObjectNew and read by the adapters at the row position.
     * Nothing here clears them, so they hold the entries of the single load that getdata starts
     * from onCreate.
     */
    List<String> ictypList = new ArrayList<>();
    List<String> icnumList = new ArrayList<>();
    List<String> famsaList = new ArrayList<>();
    List<String> fanamList = new ArrayList<>();
    List<String> favorList = new ArrayList<>();
    List<String> genderList = new ArrayList<>();
    List<String> fgbdtList = new ArrayList<>();
    List<String> ztitleList = new ArrayList<>();
    List<String> zsevorgList = new ArrayList<>();
    List<String> zaliveList = new ArrayList<>();
    List<String> znotesList = new ArrayList<>();
    List<String> slartList = new ArrayList<>();
    List<String> instiList = new ArrayList<>();
    List<String> slandList = new ArrayList<>();
    List<String> slabsList = new ArrayList<>();
    List<String> sltp1List = new ArrayList<>();
    List<String> zmajorList = new ArrayList<>();
    List<String> zfacultyList = new ArrayList<>();
    List<String> zedusysList = new ArrayList<>();
    List<String> zengradeList = new ArrayList<>();

    /**
     * Per-subproject scratch values for the family section; each is split into the matching family
     * list above.
     */
    String famsa;
    String fanam;
    String favor;
    String gender;
    String fgbdt;
    String ztitle;
    String zsevorg;
    String zalive;
    String znotes;


    /**
     * Per-subproject scratch values for the education section, split into the education lists in
     * the same way.
     */
    String slart;
    String insti;
    String sland;
    String slabs;
    String sltp1;
    String zmajor;
    String zfaculty;
    String zedusys;
    String zengrade;


    /**
     * Decimal row counts for the three tables, set in parseObjectNew before each adapter is
     * created; each getItemCount parses its count back into an int.
     */
    String rowcount;
    String rowcount1;
    String rowcount2;
    private HRPersonalReadEntity hrPersonalReadEntity;
    private MyAdapter adapter;
    /**
     * One-element lists built from the row counts and passed to the adapters as their data list;
     * the row contents come from the column lists.
     */
    List<String> rowcountList = new ArrayList<>();
    private MyAdapter1 adapter1;
    List<String> rowcountList1 = new ArrayList<>();

    @BindView(R.id.rv2)
    RecyclerView rv2;
    List<String> rowcountList2 = new ArrayList<>();
    private MyAdapter2 adapter2;
    /**
     * Fixed option labels, filled once from initial. The picker's selected index maps straight
     * into zfamstString.
     */
    private ArrayList<String> zfamstString = new ArrayList<>();
    private ArrayList<String> famsaString = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptionsR1;
    private OptionsPickerView pvNoLinkOptionsR2;
    /**
     * Values read from the editable fields in the save branch and put into the request by
     * setpersonalData. zfamst is also set or cleared by the picker.
     */
    private String zfamst;
    private String city;
    private String locat;
    private String telephone;
    private String email;
    private String zecontact;
    private CreatFormEntity creatFormEntity;

    /**
     * Mode of the toolbar button. "编辑" means the fields are locked and the next click unlocks
     * them; "保存" means the next click validates and saves. MyOnClickListener compares against
     * these exact strings.
     */
    String buttonText="编辑";
    private ProgressDialog proDialog;
        /**
         * Shared by getdata and setpersonalData. Keys put by the load stay in the map, so the save
         * body also carries empno, while mobile and token are overwritten with the same F values.
         */
        Map<String, Object> map = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initial, because initial already changes the bound
        // text views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrpersonal_form);
        ButterKnife.bind(this);
        initial();

        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The toolbar button shares MyOnClickListener with tvZfamst; the listener tells them apart
        // by view id.
        toolbarRightFrame.setOnClickListener(new MyOnClickListener());

        familyRightFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the family screen from the header passes modify "N" and no row values,
                // unlike a tapped family row.
                Intent intent =new Intent(HRPersonalActivity.this,HRPersonalfamsaActivity.class);
                intent.putExtra("modify","N");
                startActivity(intent);
            }
        });
        getdata();

    }
    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.home_title11));
        TextView textView = new TextView(activity);
        textView.setText("编辑");
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);
        tvZfamst.setFocusable(false);
        tvZfamst.setFocusableInTouchMode(false);
        tvZfamst.setOnClickListener(null);
        tvZfamst.setBackground(null);

        tvCity.setFocusable(false);
        tvCity.setFocusableInTouchMode(false);
        tvCity.setKeyListener(null);
        tvCity.setBackground(null);

        tvLocat.setFocusable(false);
        tvLocat.setFocusableInTouchMode(false);
        tvLocat.setKeyListener(null);
        tvLocat.setBackground(null);

        tvTelephone.setFocusable(false);
        tvTelephone.setFocusableInTouchMode(false);
        tvTelephone.setKeyListener(null);
        tvTelephone.setBackground(null);

        tvEmail.setFocusable(false);
        tvEmail.setFocusableInTouchMode(false);
        tvEmail.setKeyListener(null);
        tvEmail.setBackground(null);

        tvZecontact.setFocusable(false);
        tvZecontact.setFocusableInTouchMode(false);
        tvZecontact.setKeyListener(null);
        tvZecontact.setBackground(null);
        getNoLinkDataZfamst();
        getNoLinkDataFamsa();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Marital-status options in picker order, with "未婚" at index 0; the picker reads its selection
     * back from this list by index.
     */
    private void getNoLinkDataZfamst() {
        zfamstString.add("未婚");
        zfamstString.add("初婚");
        zfamstString.add("再婚");
        zfamstString.add("离异");
        zfamstString.add("丧偶");
    }
    /**
     * Six relation labels in fixed order for the family section.
     */
    private void getNoLinkDataFamsa() {
        famsaString.add("配偶");
        famsaString.add("父亲");
        famsaString.add("母亲");
        famsaString.add("兄弟姐妹");
        famsaString.add("监护人");
        famsaString.add("其他社会关系");
    }


    /**
     * Posts the session values F.empno, F.phone and F.token to the read service, building the
     * address from the service path and the map through HttpUtil.getRequestUrl. A progress dialog
     * covers the call. Success dismisses it and hands the raw text to parseObjectNew; failure
     * shows a non-cancelable dialog whose button goes back.
     */
    public void getdata() {


        map.put("empno", F.empno);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The dialog is kept in proDialog, which setpersonalData later replaces, so each request
        // dismisses the dialog it opened.
        proDialog = ProgressDialog.show(HRPersonalActivity.this, "", "数据加载中");

        RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        String url = Services_Interface.hr_HRPersonalRead;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(url, map),
                new Response.Listener<String>() {// 成功的监听器
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so no reply code leaves the progress dialog
                        // open.
                        proDialog.dismiss();
                        parseObjectNew(response);

                    }
                }, new Response.ErrorListener() {// 失败的监听器
            @Override
            public void onErrorResponse(VolleyError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HRPersonalActivity.this);
                proDialog.dismiss();
                // Not cancelable, so the only way out is the button, which calls onBackPressed and
                // leaves this screen.
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage(HRPersonalActivity.this.getString(R.string.string_getCompanyTableName_fail));
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onBackPressed();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();


            }
        });

        //设置超时机制
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20 * 1000, 0, 1.0f));

        // The policy above gives a 20000 ms timeout, 0 retries and a backoff multiplier of 1.0. A
        // slow server therefore produces one error callback after about 20 seconds.
        requestQueue.add(stringRequest);


    }

    /**
     * Parses the read reply with Gson. Code 1 fills the screen, code 9 asks the user to log in
     * again through showdialog, and any other code shows the server's msg. On code 1 the reply
     * must hold at least five details entries, and entries 0 and 2 must each have a first
     * subproject, since these are read by fixed index.
     */
    private void parseObjectNew(String response) {
        Gson g = new Gson();
        // The whole reply stays in hrPersonalReadEntity; each section below is reached by its
        // index in details.
        hrPersonalReadEntity = g.fromJson(response,HRPersonalReadEntity.class);

        if (hrPersonalReadEntity.getCode() == 1) {

            //个人信息显示
            tvSname.setText(hrPersonalReadEntity.getDetails().get(0).getSubproject().get(0).getSname());

            tvZgesch.setText(hrPersonalReadEntity.getDetails().get(0).getSubproject().get(0).getZgesch());

            tvZgbdat.setText(hrPersonalReadEntity.getDetails().get(0).getSubproject().get(0).getZgbdat());

            tvZracky.setText(hrPersonalReadEntity.getDetails().get(0).getSubproject().get(0).getZracky());

            // This text is also what the picker preselects and what the save step sends if the
            // user does not change it.
            tvZfamst.setText(hrPersonalReadEntity.getDetails().get(0).getSubproject().get(0).getZfamst());
            tvZhtown.setText(hrPersonalReadEntity.getDetails().get(0).getSubproject().get(0).getZhtown());
            tvZeducation.setText(hrPersonalReadEntity.getDetails().get(0).getSubproject().get(0).getZeducation());

            // Each ID subproject may pack several documents. Appending the pieces of every
            // subproject makes ictypList and icnumList one flat table, so two subprojects with
            // ictyp "A&#B" and "C" give three rows.
            for (int i = 0; i < hrPersonalReadEntity.getDetails().get(1).getSubproject().size(); i++) {
                icnum = hrPersonalReadEntity.getDetails().get(1).getSubproject().get(i).getIcnum();
                ictyp = hrPersonalReadEntity.getDetails().get(1).getSubproject().get(i).getIctyp();
                // The limit -1 keeps empty pieces, so "a&#" gives ["a", ""] and every column of a
                // subproject yields as many entries as it joins.
                String[] icnumParts = icnum.split(regString, -1);
                String[] ictypParts = ictyp.split(regString, -1);
                icnumList.addAll(Arrays.asList(icnumParts));
                ictypList.addAll(Arrays.asList(ictypParts));
            }


            // The row count is the number of split entries. Splitting its decimal string on "&#"
            // with limit -1 always yields a one-element list. For example, 3 gives "3" and then
            // ["3"]. The adapter's item count comes from the rowcount string, not from the size of
            // that list.
            rowcount = String.valueOf(ictypList.size());
            rowcountList = Arrays.asList(rowcount.split(regString, -1));
            // Each table gets its own layout manager, because one LayoutManager cannot be attached
            // to two RecyclerViews.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            //设置布局管理器
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            rv.setLayoutManager(linearLayoutManager);
            //设置适配器
            adapter = new MyAdapter(this, rowcountList);
            rv.setAdapter(adapter);
            //设置分隔线
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            rv.addItemDecoration(dividerItemDecoration);

 //个人基础信息--通信数据
            tvCity.setText(hrPersonalReadEntity.getDetails().get(2).getSubproject().get(0).getCity());
            // Section 2 holds the contact data; only its first subproject is shown, and these are
            // the fields the save step sends back.
            tvLocat.setText(hrPersonalReadEntity.getDetails().get(2).getSubproject().get(0).getLocat());
            tvTelephone.setText(hrPersonalReadEntity.getDetails().get(2).getSubproject().get(0).getTelephone());
            tvEmail.setText(hrPersonalReadEntity.getDetails().get(2).getSubproject().get(0).getEmail());
            tvZecontact.setText(hrPersonalReadEntity.getDetails().get(2).getSubproject().get(0).getZecontact());

            // The nine family columns are split and appended in parallel, keeping empty pieces.
            // Row i shows the i-th piece of every column, so the columns must keep the same number
            // of pieces to stay aligned.
            for (int i = 0; i < hrPersonalReadEntity.getDetails().get(3).getSubproject().size(); i++) {
                famsa = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getFamsa();
                fanam = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getFanam();
                favor = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getFavor();
                gender = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getGender();
                fgbdt = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getFgbdt();
                ztitle = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getZtitle();
                zsevorg = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getZsevorg();
                zalive = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getZalive();
                znotes = hrPersonalReadEntity.getDetails().get(3).getSubproject().get(i).getZnotes();
                String[] famsaParts = famsa.split(regString, -1);
                String[] fanamParts = fanam.split(regString, -1);
                String[] favorParts = favor.split(regString, -1);
                String[] genderParts = gender.split(regString, -1);
                String[] fgbdtParts = fgbdt.split(regString, -1);
                String[] ztitleParts = ztitle.split(regString, -1);
                String[] zsevorgParts = zsevorg.split(regString, -1);
                String[] zaliveParts = zalive.split(regString, -1);
                String[] znotesParts = znotes.split(regString, -1);
                famsaList.addAll(Arrays.asList(famsaParts));
                fanamList.addAll(Arrays.asList(fanamParts));
                favorList.addAll(Arrays.asList(favorParts));
                genderList.addAll(Arrays.asList(genderParts));
                fgbdtList.addAll(Arrays.asList(fgbdtParts));
                ztitleList.addAll(Arrays.asList(ztitleParts));
                zsevorgList.addAll(Arrays.asList(zsevorgParts));
                zaliveList.addAll(Arrays.asList(zaliveParts));
                znotesList.addAll(Arrays.asList(znotesParts));

            }
            // As with the ID table, the family row count follows famsaList alone, so the other
            // eight family lists must hold at least as many entries for onBindViewHolder to read
            // each row.
            rowcount1 = String.valueOf(famsaList.size());
            rowcountList1 = Arrays.asList(rowcount1.split(regString, -1));
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
            //设置布局管理器
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

            rv1.setLayoutManager(linearLayoutManager1);
            //设置适配器
            adapter1 = new MyAdapter1(this, rowcountList1);
            rv1.setAdapter(adapter1);
            //设置分隔线
            DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            rv1.addItemDecoration(dividerItemDecoration1);

            // Education section: nine columns split and appended in parallel like the family
            // section, then shown in rv2.
            for (int i = 0; i < hrPersonalReadEntity.getDetails().get(4).getSubproject().size(); i++) {
                slart = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getSlart();
                insti = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getInsti();
                sland = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getSland();
                slabs = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getSlabs();
                sltp1 = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getSltp1();
                zmajor = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getZmajor();
                zfaculty = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getZfaculty();
                zedusys = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getZedusys();
                zengrade = hrPersonalReadEntity.getDetails().get(4).getSubproject().get(i).getZengrade();
                String[] slartParts = slart.split(regString, -1);
                String[] instiParts = insti.split(regString, -1);
                String[] slandParts = sland.split(regString, -1);
                String[] slabsParts = slabs.split(regString, -1);
                String[] sltp1Parts = sltp1.split(regString, -1);
                String[] zmajorParts = zmajor.split(regString, -1);
                String[] zfacultyParts = zfaculty.split(regString, -1);
                String[] zedusysParts = zedusys.split(regString, -1);
                String[] zengradeParts = zengrade.split(regString, -1);


                slartList.addAll(Arrays.asList(slartParts));
                instiList.addAll(Arrays.asList(instiParts));
                slandList.addAll(Arrays.asList(slandParts));
                slabsList.addAll(Arrays.asList(slabsParts));
                sltp1List.addAll(Arrays.asList(sltp1Parts));
                zmajorList.addAll(Arrays.asList(zmajorParts));
                zfacultyList.addAll(Arrays.asList(zfacultyParts));
                zedusysList.addAll(Arrays.asList(zedusysParts));
                zengradeList.addAll(Arrays.asList(zengradeParts));

            }


            // rowcount2 follows slartList only, so the other eight education lists must hold at
            // least as many entries as it.
            rowcount2 = String.valueOf(slartList.size());
            rowcountList2 = Arrays.asList(rowcount2.split(regString, -1));
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
            //设置布局管理器
            linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

            rv2.setLayoutManager(linearLayoutManager2);
            //设置适配器
            adapter2 = new MyAdapter2(this, rowcountList2);
            rv2.setAdapter(adapter2);
            //设置分隔线
            DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            rv2.addItemDecoration(dividerItemDecoration2);




        }else if (hrPersonalReadEntity.getCode() == 9) {
            // Code 9 raises the relogin dialog; the progress dialog was already dismissed in
            // onResponse.
            showdialog(HRPersonalActivity.this);

        } else{
            // Any other code shows the server's msg as a toast, and none of the three tables gets
            // an adapter.
            proDialog.dismiss();
            ToastUtil.show(this, hrPersonalReadEntity.getMsg());

        }
    }
    /**
     * Rows of the ID-document table. Each row reads ictypList and icnumList at its position, and
     * the row count comes from rowcount rather than from the list passed in.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        public static final String EXTRA_MESSAGE = "myAdapter";
        private LayoutInflater mInflater;
        private List<String> mData;
        private Context mContext;

        public MyAdapter(Context context, List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.mContext = context;

        }

        // 把XML布局填充成View供ViewHolder使用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = mInflater.inflate(R.layout.activity_hrpersonal_form_ictyp, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.tvictyp = view.findViewById(R.id.tv_ictyp);
            viewHolder.tvicnum = view.findViewById(R.id.tv_icnum);

            return viewHolder;

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {


            holder.tvictyp.setText(ictypList.get(position));
            holder.tvicnum.setText(icnumList.get(position));
            // Alternating stripes: even positions, starting with the first row at 0, are white and
            // odd ones grey. The color is set on every bind because a recycled view keeps the
            // color of its previous row.
            if (position % 2 == 0)
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
            else
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGrey));

        }

        @Override
        public int getItemCount() {
            // rowcount comes from String.valueOf, so "3" gives 3 rows and an empty string gives 0.
            // It is set before this adapter is created.
            return (!rowcount.isEmpty()) ? Integer.parseInt(rowcount) : 0;
        }

        public Object getItem(int position) {
            return null;
        }

        /**
         * The two text views are assigned in onCreateViewHolder, not in this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvictyp, tvicnum;


            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }
    /**
     * Rows of the family table. Each row shows the nine family columns at its position and, for
     * most relations, opens the family edit screen when tapped.
     */
    public class MyAdapter1 extends RecyclerView.Adapter<MyAdapter1.ViewHolder> {

        public static final String EXTRA_MESSAGE = "myAdapter";
        private LayoutInflater mInflater;
        private List<String> mData;
        private Context mContext;

        public MyAdapter1(Context context, List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.mContext = context;

        }

        // 把XML布局填充成View供ViewHolder使用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.activity_hrpersonal_form_famsa, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.tvfamsa = view.findViewById(R.id.tv_famsa);
            viewHolder.tvfanam = view.findViewById(R.id.tv_fanam);
            viewHolder.tvfavor = view.findViewById(R.id.tv_favor);
            viewHolder.tvgender= view.findViewById(R.id.tv_gender);
            viewHolder.tvfgbdt= view.findViewById(R.id.tv_fgbdt);
            viewHolder.tvztitle= view.findViewById(R.id.tv_ztitle);
            viewHolder.tvzsevorg= view.findViewById(R.id.tv_zsevorg);
            viewHolder.tvzalive= view.findViewById(R.id.tv_zalive);
            viewHolder.tvznotes= view.findViewById(R.id.tv_znotes);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

                holder.tvfamsa.setText(famsaList.get(position));
                holder.tvfanam.setText(fanamList.get(position));
                holder.tvfavor.setText(favorList.get(position));
                holder.tvgender.setText(genderList.get(position));
                holder.tvfgbdt.setText(fgbdtList.get(position));
                holder.tvztitle.setText(ztitleList.get(position));
                holder.tvzsevorg.setText(zsevorgList.get(position));
                holder.tvzalive.setText(zaliveList.get(position));
                holder.tvznotes.setText(znotesList.get(position));

            // The bound text is copied into final locals, so the click listener made now keeps
            // this row's values even after the holder is recycled for another row.
            final String famsaData = holder.tvfamsa.getText().toString();
            final String fanamData = holder.tvfanam.getText().toString();
            final String favorData = holder.tvfavor.getText().toString();
            final String genderData = holder.tvgender.getText().toString();
            final String fgbdtData = holder.tvfgbdt.getText().toString();
            final String ztitleData = holder.tvztitle.getText().toString();
            final String zsevorgData = holder.tvzsevorg.getText().toString();
            final String zaliveData = holder.tvzalive.getText().toString();
            final String znotesData = holder.tvznotes.getText().toString();


            if (position % 2 == 0)
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
            else
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGrey));

            // A relation of exactly "子" or "女" gets a listener that does nothing, so those rows do
            // not open. Every other row opens HRPersonalfamsaActivity with its nine values. A
            // listener is set in both branches, so a recycled view never keeps the previous row's
            // listener.
            if (famsaData.equals("子")||famsaData.equals("女")){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Extras use the field name plus "Data" as key, and modify "Y" goes with
                        // the row's values.
                        Intent intent = new Intent(HRPersonalActivity.this, HRPersonalfamsaActivity.class);
                        intent.putExtra("famsaData", famsaData);
                        intent.putExtra("fanamData", fanamData);
                        intent.putExtra("favorData", favorData);
                        intent.putExtra("genderData", genderData);
                        intent.putExtra("fgbdtData", fgbdtData);
                        intent.putExtra("ztitleData", ztitleData);
                        intent.putExtra("zsevorgData", zsevorgData);
                        intent.putExtra("zaliveData", zaliveData);
                        intent.putExtra("znotesData", znotesData);
                        intent.putExtra("modify","Y");

                        startActivity(intent);
                    }
                });
            }
        }
        @Override
        public int getItemCount() {
            // Parses rowcount1 the same way as MyAdapter, so "4" gives four family rows.
            return (!rowcount1.isEmpty()) ? Integer.parseInt(rowcount1) : 0;
        }

        public Object getItem(int position) {
            return null;
        }

        /**
         * The constructor resolves all nine views by id; onCreateViewHolder assigns the same ids
         * again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView  tvfamsa,tvfanam,tvfavor,tvgender,tvfgbdt,tvztitle,tvzsevorg,tvzalive,tvznotes;

            public ViewHolder(View itemView) {
                super(itemView);

                tvfamsa= itemView.findViewById(R.id.tv_famsa);
                tvfanam= itemView.findViewById(R.id.tv_fanam);
                tvfavor= itemView.findViewById(R.id.tv_favor);
                tvgender= itemView.findViewById(R.id.tv_gender);
                tvfgbdt= itemView.findViewById(R.id.tv_fgbdt);
                tvztitle= itemView.findViewById(R.id.tv_ztitle);
                tvzsevorg= itemView.findViewById(R.id.tv_zsevorg);
                tvzalive= itemView.findViewById(R.id.tv_zalive);
                tvznotes= itemView.findViewById(R.id.tv_znotes);

            }


        }



    }

    /**
     * Rows of the education table. It reads the nine education lists at the row position and uses
     * the same striping and row-count rule as the other adapters.
     */
    public class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.ViewHolder> {
        public static final String EXTRA_MESSAGE = "myAdapter";
        private LayoutInflater mInflater;
        private List<String> mData;
        private Context mContext;

        public MyAdapter2(Context context, List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
            this.mContext = context;

        }

        // 把XML布局填充成View供ViewHolder使用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.activity_hrpersonal_form_slart, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.tvslart = view.findViewById(R.id.tv_slart);
            viewHolder.tvinsti = view.findViewById(R.id.tv_insti);
            viewHolder.tvsland = view.findViewById(R.id.tv_sland);

            viewHolder.tvslabs = view.findViewById(R.id.tv_slabs);
            viewHolder.tvsltp1= view.findViewById(R.id.tv_sltp1);
            viewHolder.tvzmajor= view.findViewById(R.id.tv_zmajor);
            viewHolder.tvzfaculty= view.findViewById(R.id.tv_zfaculty);
            viewHolder.tvzedusys= view.findViewById(R.id.tv_zedusys);
            viewHolder.tvzengrade= view.findViewById(R.id.tv_zengrade);



            return viewHolder;

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {


            holder.tvslart.setText(slartList.get(position));
            holder.tvinsti.setText(instiList.get(position));
            holder.tvsland.setText(slandList.get(position));

            holder.tvslabs.setText(slabsList.get(position));
            holder.tvsltp1.setText(sltp1List.get(position));
            holder.tvzmajor.setText(zmajorList.get(position));
            holder.tvzfaculty.setText(zfacultyList.get(position));
            holder.tvzedusys.setText(zedusysList.get(position));
            holder.tvzengrade.setText(zengradeList.get(position));

            if (position % 2 == 0)
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorWhite));
            else
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGrey));

        }

        @Override
        public int getItemCount() {
            // Row count from rowcount2: "2" gives two education rows and an empty string gives 0.
            return (!rowcount2.isEmpty()) ? Integer.parseInt(rowcount2) : 0;
        }

        public Object getItem(int position) {
            return null;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvslart,tvinsti,tvsland,tvslabs,tvsltp1,tvzmajor,tvzfaculty,tvzedusys,tvzengrade;


            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }
    /**
     * 不联动的多级选项
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项

        // Builds the marital-status picker and preselects the entry equal to the current text.
        // indexOf returns -1 when the text is not one of the five labels, for example when the
        // field is empty.
        String zfamstData=tvZfamst.getText().toString();
        int positionzfamst=zfamstString.indexOf(zfamstData);
        pvNoLinkOptionsR1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is an index into zfamstString, so choosing index 2 sets both the field
                // and zfamst to "再婚".
                tvZfamst.setText(zfamstString.get(options1));
                zfamst =zfamstString.get(options1);
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//点取消的操作
                        tvZfamst.setText(tvZfamst.getText().toString());
                        // Cancel keeps the shown text and clears only zfamst. The save branch
                        // reads zfamst again from the field, so the text on screen is what is
                        // sent.
                        zfamst="";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(false, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsR1.setPicker(zfamstString);
        pvNoLinkOptionsR1.setSelectOptions(positionzfamst);
    }

    /**
     * Sends the validated contact fields as a JSON body to the save service. It must run after the
     * save branch has set zfamst, city, locat, telephone, email and zecontact from the fields.
     */
    public void setpersonalData() {
        map.put("pernr", F.empno);
        map.put("zfamst", zfamst);
        map.put("city", city);
        map.put("locat", locat);
        map.put("telephone", telephone);
        map.put("email", email);
        map.put("zecontact", zecontact);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The progress dialog is dismissed on every path, either in the error callback or in each
        // branch of parseSaveResult.
        proDialog = ProgressDialog.show(HRPersonalActivity.this, "", "数据加载中");

        RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        // The body is built from every key the map holds at this moment, including those left by
        // getdata.
        final JSONObject jsonObject = new JSONObject(map);
        String url_Request = Services_Interface.hr_HRPersonalSetData;
        final JsonRequest<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url_Request, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply JSON is turned back into text, so parseSaveResult can parse it
                        // with Gson into CreatFormEntity.
                        parseSaveResult(response.toString());

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //请求失败

                proDialog.dismiss();
                ToastUtil.show(HRPersonalActivity.this,HRPersonalActivity.this.getString(R.string.network_unavailable1));


            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Accept", "application/json");
                header.put("Content-Type", "application/json; charset=UTF-8");
                return header;
            }
        };

        //设置超时机制
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20 * 1000, 0, 1.0f));

        // Same policy as the load: a 20 second timeout and no retry.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Reads the save reply. Code 1 shows a non-cancelable success dialog whose button only closes
     * it, code 9 raises the relogin dialog, and other codes toast msg. The fields were locked
     * before sending, so after a failure the user clicks "编辑" to try again.
     */
    private void parseSaveResult(String response) {
        Gson g = new Gson();
        creatFormEntity = g.fromJson(response, CreatFormEntity.class);
        if (creatFormEntity.getCode() == 1) {
            proDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("上传个人信息成功！");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else if (creatFormEntity.getCode() == 9) {
            proDialog.dismiss();
            showdialog(HRPersonalActivity.this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(this,creatFormEntity.getMsg());

        }
    }


    /**
     * Handles both the toolbar button and tv_zfamst by switching on the view id. The toolbar case
     * is a two-state toggle kept in buttonText, and each toolbar click builds a new label
     * TextView.
     */
    private class MyOnClickListener extends OnMultiMinClickListener {
        Intent intent;

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {

                case R.id.toolbarRightFrame:
                    // Rebuilt on every toolbar click, so the preselected entry follows the current
                    // text; the tv_zfamst case below relies on this having run first.
                    initNoLinkOptionsPicker();
                    TextView textView = new TextView(activity);

                    if(buttonText.equals("编辑")){
                        // Giving tvZfamst an instance of this listener sends its taps to the
                        // tv_zfamst case, which opens the picker.
                        tvZfamst.setOnClickListener(new MyOnClickListener());
                        tvZfamst.setBackgroundResource(R.drawable.edit_background);

                        tvCity.setFocusableInTouchMode(true);
                        tvCity.setFocusable(true);
                        // Restores typing. Capitalize.CHARACTERS upper-cases every typed letter,
                        // and false turns off auto-text correction.
                        tvCity.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS,false));
                        tvCity.setBackgroundResource(R.drawable.edit_background);

                        tvLocat.setFocusable(true);
                        tvLocat.setFocusableInTouchMode(true);
                        tvLocat.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS,false));
                        tvLocat.setBackgroundResource(R.drawable.edit_background);

                        tvTelephone.setFocusable(true);
                        tvTelephone.setFocusableInTouchMode(true);
                        tvTelephone.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS,false));
                        tvTelephone.setBackgroundResource(R.drawable.edit_background);

                        tvEmail.setFocusable(true);
                        tvEmail.setFocusableInTouchMode(true);
                        tvEmail.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS,false));
                        tvEmail.setBackgroundResource(R.drawable.edit_background);

                        tvZecontact.setFocusable(true);
                        tvZecontact.setFocusableInTouchMode(true);
                        tvZecontact.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS,false));
                        tvZecontact.setBackgroundResource(R.drawable.edit_background);

                        textView.setText("保存");
                        buttonText="保存";
                    }else if (buttonText.equals("保存")){


                        // Checks run in field order and stop at the first failure with a toast.
                        // The return leaves buttonText at "保存" and the fields unlocked, so the
                        // user can correct them and click again.
                        zfamst = tvZfamst.getText().toString().trim();
                        if (TextUtils.isEmpty(zfamst)) {
                            ToastUtil.show(HRPersonalActivity.this, "请选择婚姻状况");
                            return;
                        }
                        city = tvCity.getText().toString().trim();
                        if (TextUtils.isEmpty(city)) {
                            ToastUtil.show(HRPersonalActivity.this, "请填写户口地址");
                            return;
                        }
                        locat = tvLocat.getText().toString().trim();
                        if (TextUtils.isEmpty(locat)) {
                            ToastUtil.show(HRPersonalActivity.this, "请填写现住地址！");
                            return;
                        }
                        telephone = tvTelephone.getText().toString().trim();
                        if (TextUtils.isEmpty(telephone)) {
                            ToastUtil.show(HRPersonalActivity.this, "请填写手机号码");
                            return;
                        }
                        // The whole trimmed string must be exactly 11 digits: "13800001111"
                        // passes, while "+8613800001111" or "138-0000-1111" fail.
                        if (!Pattern.compile("\\d{11}").matcher(telephone).matches()) {
                            ToastUtil.show(HRPersonalActivity.this, "请11位手机号码");
                            return;
                        }
                        email = tvEmail.getText().toString().trim();
                        if (TextUtils.isEmpty(email)) {
                            ToastUtil.show(HRPersonalActivity.this, "请填写个人邮箱！");
                            return;
                        }
                        if (!isEmail(email)) {
                            ToastUtil.show(HRPersonalActivity.this, "邮箱格式不正确");
                            return;
                        }
                        zecontact = tvZecontact.getText().toString().trim();
                        if (TextUtils.isEmpty(zecontact)) {
                            ToastUtil.show(HRPersonalActivity.this, "请填写紧急联络人");
                            return;
                        }
                        // Only after every check passes are the fields locked again, in the same
                        // way as initial.
                        tvZfamst.setOnClickListener(null);
                        tvZfamst.setBackground(null);

                        tvCity.setFocusable(false);
                        tvCity.setFocusableInTouchMode(false);
                        tvCity.setKeyListener(null);
                        tvCity.setBackground(null);

                        tvLocat.setFocusable(false);
                        tvLocat.setFocusableInTouchMode(false);
                        tvLocat.setKeyListener(null);
                        tvLocat.setBackground(null);

                        tvTelephone.setFocusable(false);
                        tvTelephone.setFocusableInTouchMode(false);
                        tvTelephone.setKeyListener(null);
                        tvTelephone.setBackground(null);

                        tvEmail.setFocusable(false);
                        tvEmail.setFocusableInTouchMode(false);
                        tvEmail.setKeyListener(null);
                        tvEmail.setBackground(null);

                        tvZecontact.setFocusable(false);
                        tvZecontact.setFocusableInTouchMode(false);
                        tvZecontact.setKeyListener(null);
                        tvZecontact.setBackground(null);

                        textView.setText("编辑");
                        buttonText="编辑";
                        // The request is sent after the fields are locked and the label is
                        // switched, so a failed save leaves them locked until "编辑" is clicked
                        // again.
                        setpersonalData();

                    }
                    textView.setTextColor(getResources().getColor(R.color.colorWhite));

                    // Reached only when no check returned early; the new label shows the mode just
                    // entered.
                    addToolbarRightFrame(textView);

                    break;
                case R.id.tv_zfamst:
                    // pvNoLinkOptionsR1 is built by the toolbar case before this listener is
                    // attached, so it is set when this runs.
                    pvNoLinkOptionsR1.show();
                    break;
            }
        }

    }
    /**
     * Parses with BigDecimal first, so null or unparsable text returns false. It then checks the
     * canonical string against an optional minus, digits and an optional fraction. "+5" becomes
     * "5" and passes, and "1.50" passes, but "1e3" becomes "1E+3" and fails.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        String s;
        try {
            s = new BigDecimal(str).toString();
        } catch (Exception e) {
            return false;
        }
        Matcher isNum = pattern.matcher(s);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
    public static boolean isEmail(String email) {
        String str = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, the keyboard is hidden when the focused view is an EditText and the
        // touch lies outside it. The event is then dispatched normally, so the tap still reaches
        // its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // When no view in the window consumed a non-down event, it falls back to the activity's
        // own onTouchEvent.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for an EditText whose bounds in the window do not contain the touch; the
     * event's x and y are window coordinates here too. The comparisons are strict, so an edge
     * counts as outside: for a field at left 100 with width 200, x 300 hides the keyboard and x
     * 299.5 does not.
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
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
    /**
     * Tells the user the account was signed in on another device. Confirming opens
     * LoginPageActivity without finishing this activity, and the dialog keeps the default
     * cancelable setting.
     */
    public void showdialog(final Activity activity){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent =new Intent(activity, LoginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();

    }
}
