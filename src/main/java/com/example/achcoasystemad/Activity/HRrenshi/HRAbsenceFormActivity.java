/*
 * Runs an absence-request form screen with up to six leave rows, each holding a start date and
 * time, an end date and time, a leave type and an hours value. When the intent's EXTRA_MESSAGE is
 * "Fragment_HR_Absence", initial fills the rows from comma-separated intent extras and locks every
 * field; otherwise it wires date, time, type and reason pickers that write each choice both into a
 * text view and into a matching String field. The calc button runs checkFormCeltimes, which
 * validates the visible rows from those fields and sends them through celTimes so that
 * parseCelTimes can fill the per-row and total hours. The apply button runs checkForm and
 * checkFormItem, re-queries the department manager in CheckIsDeptManagersign and, after a
 * confirmation dialog, posts everything through setFormManagers or setFormNotManagers to
 * parseCreateForm. All six requests put their parameters into the one shared map, so keys added by
 * an earlier request are still present in later ones.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.achcoasystemad.Activity.Base.CommonAgentFormActivity;
import com.example.achcoasystemad.Activity.Base.CommonSignFlowFormActivity;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.CompanyTableNameEntity;
import com.example.achcoasystemad.Entity.CreatFormEntity;
import com.example.achcoasystemad.Entity.GetDeptManagersEntity;
import com.example.achcoasystemad.Entity.HRrenshi.HRAbsenceFormCelTimesEntity;
import com.example.achcoasystemad.Entity.MsgUtilsEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.ClearEditText;
import com.example.achcoasystemad.Utils.ClearEditTextForm;
import com.example.achcoasystemad.Utils.EquipmentUtil;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;

import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The activity keeps the whole form state in its own fields. The picker callbacks, click handlers
 * and network callbacks below all read and write those same fields rather than passing values to
 * each other.
 */
public class HRAbsenceFormActivity extends BaseActivity {

    //Toolbar定义
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;

    //界面自定义控件
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    //公共自定义控件
    @BindView(R.id.tv_tableCompany)
    TextView tvTableCompany;
    @BindView(R.id.tv_tableName)
    TextView tvTableName;
    /**
     * Tapping ivSignflow starts CommonSignFlowFormActivity with request code 1, and
     * onActivityResult then writes F.signFlow into tvSignflow.
     */
    @BindView(R.id.iv_signflow)
    ImageView ivSignflow;
    /**
     * Made non-editable in initial, so its text changes only through onActivityResult.
     * parseDeptManagerSign splits it on commas and requires its last node to equal the manager
     * name.
     */
    @BindView(R.id.tv_signflow)
    ClearEditTextForm tvSignflow;
    /**
     * The apply button gets its click listener only in editable mode and is hidden in read-only
     * mode; its handler is checkForm.
     */
    @BindView(R.id.bt_apply)
    Button btApply;

    //界面自定义控件
    @BindView(R.id.tv_agent)
    ClearEditText tvAgent;
    /**
     * ivAgent opens CommonAgentFormActivity with request code 2. The result lands in tvAgent,
     * which initial makes non-editable, so the chooser is the only way to fill it.
     */
    @BindView(R.id.iv_agent)
    ImageView ivAgent;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    /**
     * Reason area: the EditText can be typed into or filled from pvNoLinkOptionsR1, the counter
     * shows the current length out of 30, and ivReason opens the picker.
     */
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.iv_reason)
    ImageView ivReason;
    /**
     * Cancel-absence row: container, divider and checkbox. checkFormCeltimes and checkForm turn
     * the checkbox state into the "1" or "0" string that is sent to the server.
     */
    @BindView(R.id.ll_cancelabsence)
    LinearLayout llCancelabsence;
    @BindView(R.id.di_cancelabsence)
    View diCancelabsence;
    @BindView(R.id.cb_cancelAbsence)
    CheckBox cbCancelAbsence;
    /**
     * Total hours is filled by parseCelTimes or typed by hand. checkForm accepts it only when it
     * is non-empty and passes isNumeric.
     */
    @BindView(R.id.et_total_hours)
    EditText etTotalHours;
    /**
     * Row views follow one pattern. In llItemN_k and diItemN_k, N is the row from 1 to 6 and k is
     * the line within that row from 1 to 3, and each ivX/tvX pair is a picker icon and the text it
     * fills. Rows 2 to 6 are shown or hidden as a group of three containers and three dividers, by
     * the add and remove buttons and by the read-only branch of initial.
     */
    @BindView(R.id.ll_item1_1)
    LinearLayout llItem11;
    @BindView(R.id.iv_startTimeymd1)
    ImageView ivStartTimeymd1;
    @BindView(R.id.tv_startTimeymd1)
    TextView tvStartTimeymd1;
    @BindView(R.id.ll_item1_2)
    LinearLayout llItem12;
    @BindView(R.id.iv_startTimehm1)
    ImageView ivStartTimehm1;
    @BindView(R.id.tv_startTimehm1)
    TextView tvStartTimehm1;
    @BindView(R.id.ll_item1_3)
    LinearLayout llItem13;
    @BindView(R.id.iv_endTimeymd1)
    ImageView ivEndTimeymd1;
    @BindView(R.id.tv_endTimeymd1)
    TextView tvEndTimeymd1;
    @BindView(R.id.ll_item2_1)
    LinearLayout llItem21;
    @BindView(R.id.iv_startTimeymd2)
    ImageView ivStartTimeymd2;
    @BindView(R.id.tv_startTimeymd2)
    TextView tvStartTimeymd2;
    @BindView(R.id.ll_item2_2)
    LinearLayout llItem22;
    @BindView(R.id.iv_startTimehm2)
    ImageView ivStartTimehm2;
    @BindView(R.id.tv_startTimehm2)
    TextView tvStartTimehm2;
    @BindView(R.id.ll_item2_3)
    LinearLayout llItem23;
    @BindView(R.id.iv_endTimeymd2)
    ImageView ivEndTimeymd2;
    @BindView(R.id.tv_endTimeymd2)
    TextView tvEndTimeymd2;
    @BindView(R.id.ll_item3_1)
    LinearLayout llItem31;
    @BindView(R.id.iv_startTimeymd3)
    ImageView ivStartTimeymd3;
    @BindView(R.id.tv_startTimeymd3)
    TextView tvStartTimeymd3;
    @BindView(R.id.ll_item3_2)
    LinearLayout llItem32;
    @BindView(R.id.iv_startTimehm3)
    ImageView ivStartTimehm3;
    @BindView(R.id.tv_startTimehm3)
    TextView tvStartTimehm3;
    @BindView(R.id.ll_item3_3)
    LinearLayout llItem33;
    @BindView(R.id.iv_endTimeymd3)
    ImageView ivEndTimeymd3;
    @BindView(R.id.tv_endTimeymd3)
    TextView tvEndTimeymd3;
    @BindView(R.id.ll_item4_1)
    LinearLayout llItem41;
    @BindView(R.id.iv_startTimeymd4)
    ImageView ivStartTimeymd4;
    @BindView(R.id.tv_startTimeymd4)
    TextView tvStartTimeymd4;
    @BindView(R.id.ll_item4_2)
    LinearLayout llItem42;
    @BindView(R.id.iv_startTimehm4)
    ImageView ivStartTimehm4;
    @BindView(R.id.tv_startTimehm4)
    TextView tvStartTimehm4;
    @BindView(R.id.ll_item4_3)
    LinearLayout llItem43;
    @BindView(R.id.iv_endTimeymd4)
    ImageView ivEndTimeymd4;
    @BindView(R.id.tv_endTimeymd4)
    TextView tvEndTimeymd4;
    @BindView(R.id.ll_item5_1)
    LinearLayout llItem51;
    @BindView(R.id.iv_startTimeymd5)
    ImageView ivStartTimeymd5;
    @BindView(R.id.tv_startTimeymd5)
    TextView tvStartTimeymd5;
    @BindView(R.id.ll_item5_2)
    LinearLayout llItem52;
    @BindView(R.id.iv_startTimehm5)
    ImageView ivStartTimehm5;
    @BindView(R.id.tv_startTimehm5)
    TextView tvStartTimehm5;
    @BindView(R.id.ll_item5_3)
    LinearLayout llItem53;
    @BindView(R.id.iv_endTimeymd5)
    ImageView ivEndTimeymd5;
    @BindView(R.id.tv_endTimeymd5)
    TextView tvEndTimeymd5;
    @BindView(R.id.ll_item6_1)
    LinearLayout llItem61;
    @BindView(R.id.iv_startTimeymd6)
    ImageView ivStartTimeymd6;
    @BindView(R.id.tv_startTimeymd6)
    TextView tvStartTimeymd6;
    @BindView(R.id.ll_item6_2)
    LinearLayout llItem62;
    @BindView(R.id.iv_startTimehm6)
    ImageView ivStartTimehm6;
    @BindView(R.id.tv_startTimehm6)
    TextView tvStartTimehm6;
    @BindView(R.id.ll_item6_3)
    LinearLayout llItem63;
    @BindView(R.id.iv_endTimeymd6)
    ImageView ivEndTimeymd6;
    @BindView(R.id.tv_endTimeymd6)
    TextView tvEndTimeymd6;
    /**
     * End time-of-day views for rows 1 to 6. They are declared apart from the other row views but
     * driven the same way, through pvNoLinkOptionsE1 to E6 and the endTimehmN fields.
     */
    @BindView(R.id.iv_endTimehm1)
    ImageView ivEndTimehm1;
    @BindView(R.id.tv_endTimehm1)
    TextView tvEndTimehm1;
    @BindView(R.id.iv_endTimehm2)
    ImageView ivEndTimehm2;
    @BindView(R.id.tv_endTimehm2)
    TextView tvEndTimehm2;
    @BindView(R.id.iv_endTimehm3)
    ImageView ivEndTimehm3;
    @BindView(R.id.tv_endTimehm3)
    TextView tvEndTimehm3;
    @BindView(R.id.iv_endTimehm4)
    ImageView ivEndTimehm4;
    @BindView(R.id.tv_endTimehm4)
    TextView tvEndTimehm4;
    @BindView(R.id.iv_endTimehm5)
    ImageView ivEndTimehm5;
    @BindView(R.id.tv_endTimehm5)
    TextView tvEndTimehm5;
    @BindView(R.id.iv_endTimehm6)
    ImageView ivEndTimehm6;
    @BindView(R.id.tv_endTimehm6)
    TextView tvEndTimehm6;
    /**
     * These two buttons move itemCount up or down by one, within the range 1 to 6, in
     * MyOnClickListener.
     */
    @BindView(R.id.bt_add_item)
    Button btAddItem;
    @BindView(R.id.bt_remove_item)
    Button btRemoveItem;
    /**
     * Leave-type views for rows 1 to 6, filled from typeString through pvNoLinkOptionsT1 to T6.
     */
    @BindView(R.id.iv_type1)
    ImageView ivType1;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.iv_type2)
    ImageView ivType2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.iv_type3)
    ImageView ivType3;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.iv_type4)
    ImageView ivType4;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.iv_type5)
    ImageView ivType5;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.iv_type6)
    ImageView ivType6;
    @BindView(R.id.tv_type6)
    TextView tvType6;
    /**
     * Dividers that are shown and hidden together with each row's three containers. The code never
     * touches the first row's dividers.
     */
    @BindView(R.id.di_item1_1)
    View diItem11;
    @BindView(R.id.di_item1_2)
    View diItem12;
    @BindView(R.id.di_item1_3)
    View diItem13;
    @BindView(R.id.di_item2_1)
    View diItem21;
    @BindView(R.id.di_item2_2)
    View diItem22;
    @BindView(R.id.di_item2_3)
    View diItem23;
    @BindView(R.id.di_item3_1)
    View diItem31;
    @BindView(R.id.di_item3_2)
    View diItem32;
    @BindView(R.id.di_item3_3)
    View diItem33;
    @BindView(R.id.di_item4_1)
    View diItem41;
    @BindView(R.id.di_item4_2)
    View diItem42;
    @BindView(R.id.di_item4_3)
    View diItem43;
    @BindView(R.id.di_item5_1)
    View diItem51;
    @BindView(R.id.di_item5_2)
    View diItem52;
    @BindView(R.id.di_item5_3)
    View diItem53;
    @BindView(R.id.di_item6_1)
    View diItem61;
    @BindView(R.id.di_item6_2)
    View diItem62;
    @BindView(R.id.di_item6_3)
    View diItem63;
    /**
     * Sign-flow row. parseDeptManager hides it for the department manager and shows it for anyone
     * else, and the read-only branch hides it.
     */
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.di_sign)
    View diSign;
    @BindView(R.id.ll_times)
    LinearLayout llTimes;
    /**
     * Per-row hours. Unlike the other row values, these are read straight from the views in
     * checkFormItem, so text written by parseCelTimes and text typed by the user both count.
     */
    @BindView(R.id.et_hours1)
    EditText etHours1;
    @BindView(R.id.et_hours2)
    EditText etHours2;
    @BindView(R.id.et_hours3)
    EditText etHours3;
    @BindView(R.id.et_hours4)
    EditText etHours4;
    @BindView(R.id.et_hours5)
    EditText etHours5;
    @BindView(R.id.et_hours6)
    EditText etHours6;
    /**
     * Calc button, hidden in read-only mode; its handler is checkFormCeltimes.
     */
    @BindView(R.id.bt_celtimes)
    Button btCeltimes;

    //APP参数
    private String startTimeymd1;
    /**
     * Per-row values behind the pickers, numbered by row. The ymd fields hold "yyyy/MM/dd" strings
     * from getYearMonthDate and the hm fields hold entries of timeString. They start as null,
     * become "" when a picker is cancelled or a row is removed, and are what the validation
     * methods read, so setting only the text views would not satisfy validation.
     */
    private String startTimehm1;
    private String endTimeymd1;
    private String endTimehm1;
    private String startTimeymd2;
    private String startTimehm2;
    private String endTimeymd2;
    private String endTimehm2;
    private String startTimeymd3;
    private String startTimehm3;
    private String endTimeymd3;
    private String endTimehm3;
    private String startTimeymd4;
    private String startTimehm4;
    private String endTimeymd4;
    private String endTimehm4;
    private String startTimeymd5;
    private String startTimehm5;
    private String endTimeymd5;
    private String endTimehm5;
    private String startTimeymd6;
    private String startTimehm6;
    private String endTimeymd6;
    private String endTimehm6;
    /**
     * Snapshot of the hours EditTexts, taken at the start of checkFormItem.
     */
    private String hours1;
    private String hours2;
    private String hours3;
    private String hours4;
    private String hours5;
    private String hours6;
    /**
     * Chosen leave types, one entry of typeString per row, or empty or null when none has been
     * picked.
     */
    private String type1;
    private String type2;
    private String type3;
    private String type4;
    private String type5;
    private String type6;
    /**
     * Comma-joined values of the visible rows. checkFormCeltimes and checkFormItem rebuild them,
     * and setFormManagers and setFormNotManagers read them. With two rows of types "A" and "B",
     * strType becomes "A,B".
     */
    private String strStartTimeymd;
    private String strStartTimehm;
    private String strEndTimeymd;
    private String strEndTimehm;
    private String strType;
    private String strHours;
    /**
     * checkForm sets this from the trimmed reason text, and the submit methods send it as
     * daysDescription.
     */
    private String reasons;
    /**
     * Trimmed sign-flow text. parseDeptManagerSign assigns it, and only setFormNotManagers sends
     * it, as deptflow.
     */
    private String signflow;
    /**
     * Trimmed total-hours text, assigned in checkForm and sent as TotalRestHours once it passes
     * isNumeric.
     */
    private String totalHours;
    /**
     * "1" when the cancel-absence box is ticked and "0" otherwise, recomputed on every calc and
     * every apply.
     */
    private String cancelAbsence;
    /**
     * Trimmed agent text, captured by checkForm and sent as agentMan.
     */
    private String agent;
    /**
     * Number of rows in use. Editable mode keeps it between 1 and 6, so every index below
     * itemCount stays inside the six-slot lists built by the check methods. Read-only mode sets it
     * to the number of comma-separated parts in the Fdate extra.
     */
    private int itemCount = 1;
    private Boolean limitToastArmed = true;

    /**
     * Time-of-day choices built by getNoLinkData and shared by all twelve start and end time
     * pickers.
     */
    private ArrayList<String> timeString = new ArrayList<>();
    /**
     * Leave-type choices built by getNoLinkDataType and shared by the six type pickers.
     */
    private ArrayList<String> typeString = new ArrayList<>();
    /**
     * Reason choices built by getNoLinkDataReason for pvNoLinkOptionsR1.
     */
    private ArrayList<String> reasonString = new ArrayList<>();

    /**
     * 定义自选控件
     */
    private TimePickerView pvTimeS1, pvTimeS2, pvTimeS3, pvTimeS4, pvTimeS5, pvTimeS6;
    /**
     * End-date pickers, paired by index with the start-date pickers declared just above.
     * initTimePicker builds all twelve, and touch listeners on the ymd icons open them.
     */
    private TimePickerView pvTimeE1, pvTimeE2, pvTimeE3, pvTimeE4, pvTimeE5, pvTimeE6;
    /**
     * Wheel pickers over a single list. S and E pick the start and end time of day from
     * timeString, T picks the type from typeString, and R1 picks the reason from reasonString.
     * initNoLinkOptionsPicker builds them all and MyOnClickListener opens them.
     */
    private OptionsPickerView pvNoLinkOptionsS1, pvNoLinkOptionsS2, pvNoLinkOptionsS3, pvNoLinkOptionsS4, pvNoLinkOptionsS5, pvNoLinkOptionsS6;
    private OptionsPickerView pvNoLinkOptionsE1, pvNoLinkOptionsE2, pvNoLinkOptionsE3, pvNoLinkOptionsE4, pvNoLinkOptionsE5, pvNoLinkOptionsE6;
    private OptionsPickerView pvNoLinkOptionsT1, pvNoLinkOptionsT2, pvNoLinkOptionsT3, pvNoLinkOptionsT4, pvNoLinkOptionsT5, pvNoLinkOptionsT6;
    private OptionsPickerView pvNoLinkOptionsR1;
    /**
     * Blocking progress dialog. The two submit methods create it, and parseCreateForm or the
     * submit error listener dismisses it.
     */
    private ProgressDialog proDialog;
    /**
     * Last parsed responses. Each one is overwritten by its parse method and read only within the
     * method that assigned it.
     */
    private HRAbsenceFormCelTimesEntity hrAbsenceFormCelTimesEntity;
    private CompanyTableNameEntity companyTableNameEntity;
    private GetDeptManagersEntity getDeptManagersEntity;
    private CreatFormEntity creatFormEntity;
    private MsgUtilsEntity msgUtilsEntity;
    /**
     * Request parameters shared by every network call in this class. Entries are only ever put and
     * never removed, so a request carries everything earlier requests added. For example, the JSON
     * submit body includes the tableName key from getCompanyTableName and, once they have run, the
     * keys put by CheckAgent and celTimes.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * Lifecycle entry: inflate the layout, bind the views, configure the mode, then fetch the
     * company and form names.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
        // bind must come before initial, which uses the bound views.
        setContentView(R.layout.activity_hrabsence_form);
        ButterKnife.bind(this);
        initial();
        // Back finishes the activity without any confirmation, dropping whatever was entered.
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These listeners are attached in both modes. In read-only mode, initial has already
        // hidden both buttons by this point.
        btAddItem.setOnClickListener(new MyOnClickListener());
        btRemoveItem.setOnClickListener(new MyOnClickListener());
        // Runs in both modes. A failed request or a non-1 code shows a dialog whose only button
        // leaves the screen.
        getCompanyTableName();
    }

    /**
     * Receives the results of the two choosers started from MyOnClickListener. Request code 1 is
     * the sign flow and 2 is the agent, and either one changes something only with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The chosen flow is read from F.signFlow rather than from the data intent.
                    tvSignflow.setText(F.signFlow);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The agent is shown at once and then checked by CheckAgent. A code 0 reply
                    // only produces a toast and leaves the text in tvAgent, and checkForm later
                    // runs its own checks on it.
                    tvAgent.setText(F.agent);
                    CheckAgent(F.agent);
                }
                break;
        }
    }

    /**
     * Sets the screen up in one of two modes chosen by the EXTRA_MESSAGE extra: a read-only view
     * of an existing form, or an editable new form.
     */
    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        // The agent and sign-flow fields lose focus and key input, so their text is set only by
        // the choosers' results.
        tvAgent.setFocusable(false);
        tvAgent.setFocusableInTouchMode(false);
        tvAgent.setKeyListener(null);
        tvSignflow.setFocusable(false);
        tvSignflow.setFocusableInTouchMode(false);
        tvSignflow.setKeyListener(null);
        Intent intent = getIntent();
        // Only the exact value "Fragment_HR_Absence" selects read-only mode. A missing extra or
        // any other value gives the editable form.
        final String extra_type = intent.getStringExtra("EXTRA_MESSAGE");
        if ((extra_type != null) && (extra_type.equals("Fragment_HR_Absence"))){
            // Read-only mode removes backgrounds, picker icons, the counter and all action
            // buttons, and drops key listeners, so nothing on the screen can be edited or
            // submitted.
            tvAgent.setBackground(null);
            ivAgent.setVisibility(View.GONE);
            tvAgent.setClickable(false);
            tvAgent.setClearIconVisibleGone();
            rlReason.setBackground(null);
            etReason.setKeyListener(null);
            etReason.setGravity(Gravity.CENTER_VERTICAL);
            idEditorDetailFontCount.setVisibility(View.GONE);
            ivReason.setVisibility(View.GONE);
            etTotalHours.setKeyListener(null);
            etTotalHours.setBackground(null);
            llSign.setVisibility(View.GONE);
            diSign.setVisibility(View.GONE);
            ivSignflow.setVisibility(View.GONE);
            btApply.setVisibility(View.GONE);
            btCeltimes.setVisibility(View.GONE);
            btAddItem.setVisibility(View.GONE);
            btRemoveItem.setVisibility(View.GONE);
            // Header values come straight from the extras: Frmno becomes the toolbar title and
            // Frmstate the status text.
            setToolbarTitle(intent.getStringExtra("Frmno"));
            tvStatus.setText(intent.getStringExtra("Frmstate"));
            tvAgent.setText(intent.getStringExtra("Agentman"));
            etReason.setText(intent.getStringExtra("Daysdescription"));
            etTotalHours.setText(intent.getStringExtra("Totalresthours"));
            // A Cancelabsence value of "1" shows a ticked, non-clickable checkbox; any other value
            // hides the whole row. The extra is dereferenced directly, so the caller has to supply
            // it.
            if (intent.getStringExtra("Cancelabsence").equals("1")){
                cbCancelAbsence.setChecked(true);
                cbCancelAbsence.setClickable(false);
            }else {
                cbCancelAbsence.setChecked(false);
                llCancelabsence.setVisibility(View.GONE);
                diCancelabsence.setVisibility(View.GONE);
                cbCancelAbsence.setVisibility(View.GONE);
            }
            // The row count is the number of parts in Fdate. String.split drops trailing empty
            // strings, so "x,y" and "x,y," both give two rows. The Ftime, Tdate, Ttime, Type and
            // Hours extras are split the same way and indexed by the same i, so each must have at
            // least as many parts.
            itemCount = intent.getStringExtra("Fdate").split(",").length;
            // Each pass shows one stored row. For rows 2 to 6 the containers and dividers are made
            // visible; row 1 is not touched for visibility. Backgrounds and icons are removed, and
            // part i of each extra fills the row's six fields. An i of 6 or more matches no
            // branch, so parts beyond the sixth are not displayed.
            for (int i = 0; i < itemCount; i++){
                if (i == 0){
                    tvStartTimeymd1.setBackground(null);
                    ivStartTimeymd1.setVisibility(View.GONE);
                    tvStartTimehm1.setBackground(null);
                    ivStartTimehm1.setVisibility(View.GONE);
                    tvEndTimeymd1.setBackground(null);
                    ivEndTimeymd1.setVisibility(View.GONE);
                    tvEndTimehm1.setBackground(null);
                    ivEndTimehm1.setVisibility(View.GONE);
                    tvType1.setBackground(null);
                    ivType1.setVisibility(View.GONE);
                    etHours1.setKeyListener(null);
                    etHours1.setBackground(null);
                    // Only the views are filled here. The startTimeymd1-style fields stay null in
                    // read-only mode, where nothing reads them.
                    tvStartTimeymd1.setText(intent.getStringExtra("Fdate").split(",")[i]);
                    tvStartTimehm1.setText(intent.getStringExtra("Ftime").split(",")[i]);
                    tvEndTimeymd1.setText(intent.getStringExtra("Tdate").split(",")[i]);
                    tvEndTimehm1.setText(intent.getStringExtra("Ttime").split(",")[i]);
                    tvType1.setText(intent.getStringExtra("Type").split(",")[i]);
                    etHours1.setText(intent.getStringExtra("Hours").split(",")[i]);
                }else if (i == 1){
                    llItem21.setVisibility(View.VISIBLE);
                    llItem22.setVisibility(View.VISIBLE);
                    llItem23.setVisibility(View.VISIBLE);
                    diItem21.setVisibility(View.VISIBLE);
                    diItem22.setVisibility(View.VISIBLE);
                    diItem23.setVisibility(View.VISIBLE);
                    tvStartTimeymd2.setBackground(null);
                    ivStartTimeymd2.setVisibility(View.GONE);
                    tvStartTimehm2.setBackground(null);
                    ivStartTimehm2.setVisibility(View.GONE);
                    tvEndTimeymd2.setBackground(null);
                    ivEndTimeymd2.setVisibility(View.GONE);
                    tvEndTimehm2.setBackground(null);
                    ivEndTimehm2.setVisibility(View.GONE);
                    tvType2.setBackground(null);
                    ivType2.setVisibility(View.GONE);
                    etHours2.setKeyListener(null);
                    etHours2.setBackground(null);
                    tvStartTimeymd2.setText(intent.getStringExtra("Fdate").split(",")[i]);
                    tvStartTimehm2.setText(intent.getStringExtra("Ftime").split(",")[i]);
                    tvEndTimeymd2.setText(intent.getStringExtra("Tdate").split(",")[i]);
                    tvEndTimehm2.setText(intent.getStringExtra("Ttime").split(",")[i]);
                    tvType2.setText(intent.getStringExtra("Type").split(",")[i]);
                    etHours2.setText(intent.getStringExtra("Hours").split(",")[i]);
                }else if (i == 2){
                    llItem31.setVisibility(View.VISIBLE);
                    llItem32.setVisibility(View.VISIBLE);
                    llItem33.setVisibility(View.VISIBLE);
                    diItem31.setVisibility(View.VISIBLE);
                    diItem32.setVisibility(View.VISIBLE);
                    diItem33.setVisibility(View.VISIBLE);
                    tvStartTimeymd3.setBackground(null);
                    ivStartTimeymd3.setVisibility(View.GONE);
                    tvStartTimehm3.setBackground(null);
                    ivStartTimehm3.setVisibility(View.GONE);
                    tvEndTimeymd3.setBackground(null);
                    ivEndTimeymd3.setVisibility(View.GONE);
                    tvEndTimehm3.setBackground(null);
                    ivEndTimehm3.setVisibility(View.GONE);
                    tvType3.setBackground(null);
                    ivType3.setVisibility(View.GONE);
                    etHours3.setKeyListener(null);
                    etHours3.setBackground(null);
                    tvStartTimeymd3.setText(intent.getStringExtra("Fdate").split(",")[i]);
                    tvStartTimehm3.setText(intent.getStringExtra("Ftime").split(",")[i]);
                    tvEndTimeymd3.setText(intent.getStringExtra("Tdate").split(",")[i]);
                    tvEndTimehm3.setText(intent.getStringExtra("Ttime").split(",")[i]);
                    tvType3.setText(intent.getStringExtra("Type").split(",")[i]);
                    etHours3.setText(intent.getStringExtra("Hours").split(",")[i]);
                }else if (i == 3){
                    llItem41.setVisibility(View.VISIBLE);
                    llItem42.setVisibility(View.VISIBLE);
                    llItem43.setVisibility(View.VISIBLE);
                    diItem41.setVisibility(View.VISIBLE);
                    diItem42.setVisibility(View.VISIBLE);
                    diItem43.setVisibility(View.VISIBLE);
                    tvStartTimeymd4.setBackground(null);
                    ivStartTimeymd4.setVisibility(View.GONE);
                    tvStartTimehm4.setBackground(null);
                    ivStartTimehm4.setVisibility(View.GONE);
                    tvEndTimeymd4.setBackground(null);
                    ivEndTimeymd4.setVisibility(View.GONE);
                    tvEndTimehm4.setBackground(null);
                    ivEndTimehm4.setVisibility(View.GONE);
                    tvType4.setBackground(null);
                    ivType4.setVisibility(View.GONE);
                    etHours4.setKeyListener(null);
                    etHours4.setBackground(null);
                    tvStartTimeymd4.setText(intent.getStringExtra("Fdate").split(",")[i]);
                    tvStartTimehm4.setText(intent.getStringExtra("Ftime").split(",")[i]);
                    tvEndTimeymd4.setText(intent.getStringExtra("Tdate").split(",")[i]);
                    tvEndTimehm4.setText(intent.getStringExtra("Ttime").split(",")[i]);
                    tvType4.setText(intent.getStringExtra("Type").split(",")[i]);
                    etHours4.setText(intent.getStringExtra("Hours").split(",")[i]);
                }else if (i == 4){
                    llItem51.setVisibility(View.VISIBLE);
                    llItem52.setVisibility(View.VISIBLE);
                    llItem53.setVisibility(View.VISIBLE);
                    diItem51.setVisibility(View.VISIBLE);
                    diItem52.setVisibility(View.VISIBLE);
                    diItem53.setVisibility(View.VISIBLE);
                    tvStartTimeymd5.setBackground(null);
                    ivStartTimeymd5.setVisibility(View.GONE);
                    tvStartTimehm5.setBackground(null);
                    ivStartTimehm5.setVisibility(View.GONE);
                    tvEndTimeymd5.setBackground(null);
                    ivEndTimeymd5.setVisibility(View.GONE);
                    tvEndTimehm5.setBackground(null);
                    ivEndTimehm5.setVisibility(View.GONE);
                    tvType5.setBackground(null);
                    ivType5.setVisibility(View.GONE);
                    etHours5.setKeyListener(null);
                    etHours5.setBackground(null);
                    tvStartTimeymd5.setText(intent.getStringExtra("Fdate").split(",")[i]);
                    tvStartTimehm5.setText(intent.getStringExtra("Ftime").split(",")[i]);
                    tvEndTimeymd5.setText(intent.getStringExtra("Tdate").split(",")[i]);
                    tvEndTimehm5.setText(intent.getStringExtra("Ttime").split(",")[i]);
                    tvType5.setText(intent.getStringExtra("Type").split(",")[i]);
                    etHours5.setText(intent.getStringExtra("Hours").split(",")[i]);
                }else if (i == 5){
                    llItem61.setVisibility(View.VISIBLE);
                    llItem62.setVisibility(View.VISIBLE);
                    llItem63.setVisibility(View.VISIBLE);
                    diItem61.setVisibility(View.VISIBLE);
                    diItem62.setVisibility(View.VISIBLE);
                    diItem63.setVisibility(View.VISIBLE);
                    tvStartTimeymd6.setBackground(null);
                    ivStartTimeymd6.setVisibility(View.GONE);
                    tvStartTimehm6.setBackground(null);
                    ivStartTimehm6.setVisibility(View.GONE);
                    tvEndTimeymd6.setBackground(null);
                    ivEndTimeymd6.setVisibility(View.GONE);
                    tvEndTimehm6.setBackground(null);
                    ivEndTimehm6.setVisibility(View.GONE);
                    tvType6.setBackground(null);
                    ivType6.setVisibility(View.GONE);
                    etHours6.setKeyListener(null);
                    etHours6.setBackground(null);
                    tvStartTimeymd6.setText(intent.getStringExtra("Fdate").split(",")[i]);
                    tvStartTimehm6.setText(intent.getStringExtra("Ftime").split(",")[i]);
                    tvEndTimeymd6.setText(intent.getStringExtra("Tdate").split(",")[i]);
                    tvEndTimehm6.setText(intent.getStringExtra("Ttime").split(",")[i]);
                    tvType6.setText(intent.getStringExtra("Type").split(",")[i]);
                    etHours6.setText(intent.getStringExtra("Hours").split(",")[i]);
                }
            }
        }else {
            // Editable mode, in this order: reason counter, manager check, click listeners, choice
            // lists and pickers, then touch listeners for the date icons.
            TextChange textChange = new TextChange();
            etReason.addTextChangedListener(textChange);
            // Decides whether the sign-flow row is shown, based on the department manager the
            // server returns for this user.
            checkIsDeptManager();
            setToolbarTitle(getString(R.string.HRAbsence_title_apply));
            // Each icon gets its own MyOnClickListener instance, and onMultiClick routes by the
            // clicked view's id.
            ivAgent.setOnClickListener(new MyOnClickListener());
            ivSignflow.setOnClickListener(new MyOnClickListener());
            btApply.setOnClickListener(new MyOnClickListener());
            ivReason.setOnClickListener(new MyOnClickListener());
            ivStartTimehm1.setOnClickListener(new MyOnClickListener());
            ivEndTimehm1.setOnClickListener(new MyOnClickListener());
            ivType1.setOnClickListener(new MyOnClickListener());
            ivStartTimehm2.setOnClickListener(new MyOnClickListener());
            ivEndTimehm2.setOnClickListener(new MyOnClickListener());
            ivType2.setOnClickListener(new MyOnClickListener());
            ivStartTimehm3.setOnClickListener(new MyOnClickListener());
            ivEndTimehm3.setOnClickListener(new MyOnClickListener());
            ivType3.setOnClickListener(new MyOnClickListener());
            ivStartTimehm4.setOnClickListener(new MyOnClickListener());
            ivEndTimehm4.setOnClickListener(new MyOnClickListener());
            ivType4.setOnClickListener(new MyOnClickListener());
            ivStartTimehm5.setOnClickListener(new MyOnClickListener());
            ivEndTimehm5.setOnClickListener(new MyOnClickListener());
            ivType5.setOnClickListener(new MyOnClickListener());
            ivStartTimehm6.setOnClickListener(new MyOnClickListener());
            ivEndTimehm6.setOnClickListener(new MyOnClickListener());
            ivType6.setOnClickListener(new MyOnClickListener());
            // The three choice lists must be filled before initNoLinkOptionsPicker hands them to
            // setPicker, so these calls come first. The date pickers do not use them.
            getNoLinkDataReason();
            getNoLinkData();
            getNoLinkDataType();
            // Builds all twelve date pickers. The touch listeners below call show on them, so they
            // must exist before any touch reaches an icon.
            initTimePicker();
            initNoLinkOptionsPicker();
            btCeltimes.setOnClickListener(new MyOnClickListener());
            // Date icons use touch listeners instead of MyOnClickListener. show(v) passes the icon
            // as the view later handed to onTimeSelect, and returning false leaves the event
            // unconsumed, so the icon's own touch handling still runs.
            ivStartTimeymd1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeS1.show(v);
                    return false;
                }
            });
            ivEndTimeymd1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeE1.show(v);
                    return false;
                }
            });
            ivStartTimeymd2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeS2.show(v);
                    return false;
                }
            });
            ivEndTimeymd2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeE2.show(v);
                    return false;
                }
            });
            ivStartTimeymd3.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeS3.show(v);
                    return false;
                }
            });
            ivEndTimeymd3.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeE3.show(v);
                    return false;
                }
            });
            ivStartTimeymd4.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeS4.show(v);
                    return false;
                }
            });
            ivEndTimeymd4.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeE4.show(v);
                    return false;
                }
            });
            ivStartTimeymd5.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeS5.show(v);
                    return false;
                }
            });
            ivEndTimeymd5.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeE5.show(v);
                    return false;
                }
            });
            ivStartTimeymd6.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeS6.show(v);
                    return false;
                }
            });
            ivEndTimeymd6.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pvTimeE6.show(v);
                    return false;
                }
            });
        }
    }

    /**
     * Handler for every icon and button wired in the editable branch of initial, plus the add and
     * remove buttons from onCreate. Picker icons open their pickers, chooser icons start
     * activities for a result, and the buttons run their checks.
     */
    private class MyOnClickListener extends OnMultiMinClickListener {
        /**
         * Holds whichever chooser intent was built last; each chooser click replaces it.
         */
        Intent intent;

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                // Reason picker. Its select callback overwrites any typed reason text.
                case R.id.iv_reason:
                    pvNoLinkOptionsR1.show();
                    break;
                // Request codes here must match the cases in onActivityResult: 1 for the sign flow
                // and, further down, 2 for the agent.
                case R.id.iv_signflow:
                    intent = new Intent(HRAbsenceFormActivity.this, CommonSignFlowFormActivity.class);
                    startActivityForResult(intent, 1);
                    break;
                // Client-side checks run first, and the server is contacted only if every check in
                // checkForm passes.
                case R.id.bt_apply:
                    checkForm();
                    break;
                // Each time and type icon opens the picker for the same row. Row numbers in the
                // ids and in the picker names line up, so adding a row would need all three.
                case R.id.iv_startTimehm1:
                    pvNoLinkOptionsS1.show();
                    break;
                case R.id.iv_endTimehm1:
                    pvNoLinkOptionsE1.show();
                    break;
                case R.id.iv_type1:
                    pvNoLinkOptionsT1.show();
                    break;
                case R.id.iv_startTimehm2:
                    pvNoLinkOptionsS2.show();
                    break;
                case R.id.iv_endTimehm2:
                    pvNoLinkOptionsE2.show();
                    break;
                case R.id.iv_type2:
                    pvNoLinkOptionsT2.show();
                    break;
                case R.id.iv_startTimehm3:
                    pvNoLinkOptionsS3.show();
                    break;
                case R.id.iv_endTimehm3:
                    pvNoLinkOptionsE3.show();
                    break;
                case R.id.iv_type3:
                    pvNoLinkOptionsT3.show();
                    break;
                case R.id.iv_startTimehm4:
                    pvNoLinkOptionsS4.show();
                    break;
                case R.id.iv_endTimehm4:
                    pvNoLinkOptionsE4.show();
                    break;
                case R.id.iv_type4:
                    pvNoLinkOptionsT4.show();
                    break;
                case R.id.iv_startTimehm5:
                    pvNoLinkOptionsS5.show();
                    break;
                case R.id.iv_endTimehm5:
                    pvNoLinkOptionsE5.show();
                    break;
                case R.id.iv_type5:
                    pvNoLinkOptionsT5.show();
                    break;
                case R.id.iv_startTimehm6:
                    pvNoLinkOptionsS6.show();
                    break;
                case R.id.iv_endTimehm6:
                    pvNoLinkOptionsE6.show();
                    break;
                case R.id.iv_type6:
                    pvNoLinkOptionsT6.show();
                    break;
                // Reveals the next row. At 6 rows it only shows a toast. Otherwise itemCount goes
                // up first and the new value picks the row, so with 2 rows a click makes itemCount
                // 3 and shows the third group.
                case R.id.bt_add_item:
                    if (itemCount == 6){
                        ToastUtil.show(HRAbsenceFormActivity.this,getString(R.string.HRAbsence_title_itemMAX_hint));
                    }else {
                        itemCount += 1;
                    if (itemCount == 2){
                        llItem21.setVisibility(View.VISIBLE);
                        llItem22.setVisibility(View.VISIBLE);
                        llItem23.setVisibility(View.VISIBLE);
                        diItem21.setVisibility(View.VISIBLE);
                        diItem22.setVisibility(View.VISIBLE);
                        diItem23.setVisibility(View.VISIBLE);
                    }else if (itemCount == 3){
                        llItem31.setVisibility(View.VISIBLE);
                        llItem32.setVisibility(View.VISIBLE);
                        llItem33.setVisibility(View.VISIBLE);
                        diItem31.setVisibility(View.VISIBLE);
                        diItem32.setVisibility(View.VISIBLE);
                        diItem33.setVisibility(View.VISIBLE);
                    }else if (itemCount == 4){
                        llItem41.setVisibility(View.VISIBLE);
                        llItem42.setVisibility(View.VISIBLE);
                        llItem43.setVisibility(View.VISIBLE);
                        diItem41.setVisibility(View.VISIBLE);
                        diItem42.setVisibility(View.VISIBLE);
                        diItem43.setVisibility(View.VISIBLE);
                    }else if (itemCount == 5){
                        llItem51.setVisibility(View.VISIBLE);
                        llItem52.setVisibility(View.VISIBLE);
                        llItem53.setVisibility(View.VISIBLE);
                        diItem51.setVisibility(View.VISIBLE);
                        diItem52.setVisibility(View.VISIBLE);
                        diItem53.setVisibility(View.VISIBLE);
                    }else if (itemCount == 6){
                        llItem61.setVisibility(View.VISIBLE);
                        llItem62.setVisibility(View.VISIBLE);
                        llItem63.setVisibility(View.VISIBLE);
                        diItem61.setVisibility(View.VISIBLE);
                        diItem62.setVisibility(View.VISIBLE);
                        diItem63.setVisibility(View.VISIBLE);
                    }
                }
                    break;
                // Hides the last row. At 1 row it only shows a toast. Otherwise itemCount goes
                // down first and the new value picks which row to clear, so with 3 rows a click
                // makes itemCount 2 and clears row 3.
                case R.id.bt_remove_item:
                    if (itemCount == 1){
                        ToastUtil.show(HRAbsenceFormActivity.this,getString(R.string.HRAbsence_title_itemMIN_hint));
                    }else {

                    itemCount -= 1;
                    if (itemCount == 1){
                        llItem21.setVisibility(View.GONE);
                        llItem22.setVisibility(View.GONE);
                        llItem23.setVisibility(View.GONE);
                        diItem21.setVisibility(View.GONE);
                        diItem22.setVisibility(View.GONE);
                        diItem23.setVisibility(View.GONE);
                        // Both the text views and the backing fields are cleared. A row added back
                        // later then starts empty on screen and in validation alike, and its hours
                        // no longer show the old calculated value.
                        tvStartTimeymd2.setText("");
                        tvStartTimehm2.setText("");
                        tvEndTimeymd2.setText("");
                        tvEndTimehm2.setText("");
                        tvType2.setText("");
                        etHours2.setText("");
                        startTimeymd2 = "";
                        startTimehm2 = "";
                        endTimeymd2 = "";
                        endTimehm2 = "";
                        type2 = "";
                        hours2 = "";
                    }else if (itemCount == 2){
                        llItem31.setVisibility(View.GONE);
                        llItem32.setVisibility(View.GONE);
                        llItem33.setVisibility(View.GONE);
                        diItem31.setVisibility(View.GONE);
                        diItem32.setVisibility(View.GONE);
                        diItem33.setVisibility(View.GONE);
                        tvStartTimeymd3.setText("");
                        tvStartTimehm3.setText("");
                        tvEndTimeymd3.setText("");
                        tvEndTimehm3.setText("");
                        tvType3.setText("");
                        etHours3.setText("");
                        startTimeymd3 = "";
                        startTimehm3 = "";
                        endTimeymd3 = "";
                        endTimehm3 = "";
                        type3 = "";
                        hours3 = "";
                    }else if (itemCount == 3){
                        llItem41.setVisibility(View.GONE);
                        llItem42.setVisibility(View.GONE);
                        llItem43.setVisibility(View.GONE);
                        diItem41.setVisibility(View.GONE);
                        diItem42.setVisibility(View.GONE);
                        diItem43.setVisibility(View.GONE);
                        tvStartTimeymd4.setText("");
                        tvStartTimehm4.setText("");
                        tvEndTimeymd4.setText("");
                        tvEndTimehm4.setText("");
                        tvType4.setText("");
                        etHours4.setText("");
                        startTimeymd4 = "";
                        startTimehm4 = "";
                        endTimeymd4 = "";
                        endTimehm4 = "";
                        type4 = "";
                        hours4 = "";
                    }else if (itemCount == 4){
                        llItem51.setVisibility(View.GONE);
                        llItem52.setVisibility(View.GONE);
                        llItem53.setVisibility(View.GONE);
                        diItem51.setVisibility(View.GONE);
                        diItem52.setVisibility(View.GONE);
                        diItem53.setVisibility(View.GONE);
                        tvStartTimeymd5.setText("");
                        tvStartTimehm5.setText("");
                        tvEndTimeymd5.setText("");
                        tvEndTimehm5.setText("");
                        tvType5.setText("");
                        etHours5.setText("");
                        startTimeymd5 = "";
                        startTimehm5 = "";
                        endTimeymd5 = "";
                        endTimehm5 = "";
                        type5 = "";
                        hours5 = "";
                    }else if (itemCount == 5){
                        llItem61.setVisibility(View.GONE);
                        llItem62.setVisibility(View.GONE);
                        llItem63.setVisibility(View.GONE);
                        diItem61.setVisibility(View.GONE);
                        diItem62.setVisibility(View.GONE);
                        diItem63.setVisibility(View.GONE);
                        tvStartTimeymd6.setText("");
                        tvStartTimehm6.setText("");
                        tvEndTimeymd6.setText("");
                        tvEndTimehm6.setText("");
                        tvType6.setText("");
                        etHours6.setText("");
                        startTimeymd6 = "";
                        startTimehm6 = "";
                        endTimeymd6 = "";
                        endTimehm6 = "";
                        type6 = "";
                        hours6 = "";
                    }
                }
                    break;
                // Agent chooser; onActivityResult validates its result through CheckAgent.
                case R.id.iv_agent:
                    intent = new Intent(HRAbsenceFormActivity.this, CommonAgentFormActivity.class);
                    startActivityForResult(intent, 2);
                    break;
                // Calc checks dates, times and types but not hours, then asks the server to
                // compute the hours.
                case R.id.bt_celtimes:
                    checkFormCeltimes();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Updates the "n/30" counter for the reason. The limit toast fires the first time the text
     * reaches 30 characters, and it fires again only after the text drops back to 29.
     */
    class TextChange implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Only counts and warns; nothing here shortens the text.
            int textLength = etReason.length();
            // The label is rebuilt from the length on every change, so text set by the reason
            // picker or by its cancel callback updates it too.
            idEditorDetailFontCount.setText(textLength + "/30");
            if (textLength == 29) {
                limitToastArmed = true;
            }
            if (textLength == 30 && limitToastArmed) {
                ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.string_editor_detail_input_limit));
                limitToastArmed = false;
            }
        }

        /**
         * The counter needs only the final text, so the other two TextWatcher callbacks are left
         * empty.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

    /**
     * Builds twelve date-only pickers, one start and one end picker per row, which differ only in
     * the text view and field they fill. All share the same initial selection and range, and each
     * is restyled into a bottom sheet after build.
     */
    private void initTimePicker() {
        // The initial wheel position is the current moment.
        Calendar selectedDate = Calendar.getInstance();
        // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The lower bound is today. set(year, month, day) changes only those three fields, so the
        // hour and minute keep the current time, which has no effect on a picker that shows only
        // dates.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        // Upper bound of the selectable range. Calendar months are zero-based, hence the DECEMBER
        // constant rather than 12.
        endDate.set(2099, Calendar.DECEMBER, 31);
        // On confirm, the same formatted string goes to the text view and to startTimeymd1, the
        // field that checkFormCeltimes and checkFormItem read. getYearMonthDate runs twice but
        // returns the same text for the same date.
        pvTimeS1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTimeymd1.setText(getYearMonthDate(date));
                startTimeymd1 = getYearMonthDate(date);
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
                    // The picker's cancel button clears the row's start date instead of keeping
                    // the previous choice, so cancelling makes the row fail the completeness
                    // check.
                    @Override
                    public void onClick(View v) {
                        tvStartTimeymd1.setText("");
                        startTimeymd1 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The restyling applies only when the picker has a dialog. Its content is stretched to
        // full width and anchored to the bottom, and the window gets the slide animation, bottom
        // gravity and a 0.3 dim.
        Dialog mDialogS1 = pvTimeS1.getDialog();
        if (mDialogS1 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeS1.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogS1.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // End-date picker for row 1, with the same setup as the start picker. Nothing here
        // prevents an end date before the start date; the check methods reject that later.
        pvTimeE1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTimeymd1.setText(getYearMonthDate(date));
                endTimeymd1 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvEndTimeymd1.setText("");
                        endTimeymd1 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogE1 = pvTimeE1.getDialog();
        if (mDialogE1 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeE1.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogE1.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // Rows 2 to 6 repeat the row 1 pair with their own views and fields, so a change to one
        // picker's options has to be made in all twelve.
        pvTimeS2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTimeymd2.setText(getYearMonthDate(date));
                startTimeymd2 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvStartTimeymd2.setText("");
                        startTimeymd2 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogS2 = pvTimeS2.getDialog();
        if (mDialogS2 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeS2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogS2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeE2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTimeymd2.setText(getYearMonthDate(date));
                endTimeymd2 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvEndTimeymd2.setText("");
                        endTimeymd2 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogE2 = pvTimeE2.getDialog();
        if (mDialogE2 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeE2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogE2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeS3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTimeymd3.setText(getYearMonthDate(date));
                startTimeymd3 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvStartTimeymd3.setText("");
                        startTimeymd3 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogS3 = pvTimeS3.getDialog();
        if (mDialogS3 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeS3.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogS3.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeE3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTimeymd3.setText(getYearMonthDate(date));
                endTimeymd3 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvEndTimeymd3.setText("");
                        endTimeymd3 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogE3 = pvTimeE3.getDialog();
        if (mDialogE3 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeE3.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogE3.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeS4 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTimeymd4.setText(getYearMonthDate(date));
                startTimeymd4 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvStartTimeymd4.setText("");
                        startTimeymd4 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogS4 = pvTimeS4.getDialog();
        if (mDialogS4 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeS4.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogS4.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeE4 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTimeymd4.setText(getYearMonthDate(date));
                endTimeymd4 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvEndTimeymd4.setText("");
                        endTimeymd4 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogE4 = pvTimeE4.getDialog();
        if (mDialogE4 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeE4.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogE4.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeS5 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTimeymd5.setText(getYearMonthDate(date));
                startTimeymd5 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvStartTimeymd5.setText("");
                        startTimeymd5 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogS5 = pvTimeS5.getDialog();
        if (mDialogS5 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeS5.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogS5.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeE5 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTimeymd5.setText(getYearMonthDate(date));
                endTimeymd5 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvEndTimeymd5.setText("");
                        endTimeymd5 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogE5 = pvTimeE5.getDialog();
        if (mDialogE5 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeE5.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogE5.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeS6 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTimeymd6.setText(getYearMonthDate(date));
                startTimeymd6 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvStartTimeymd6.setText("");
                        startTimeymd6 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogS6 = pvTimeS6.getDialog();
        if (mDialogS6 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeS6.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogS6.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        pvTimeE6 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTimeymd6.setText(getYearMonthDate(date));
                endTimeymd6 = getYearMonthDate(date);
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
                    public void onClick(View v) {
                        tvEndTimeymd6.setText("");
                        endTimeymd6 = "";
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialogE6 = pvTimeE6.getDialog();
        if (mDialogE6 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimeE6.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogE6.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats a picked date as "yyyy/MM/dd", the same pattern that format1 parses in
     * checkFormCeltimes and checkFormItem, so the two must change together. A new SimpleDateFormat
     * is made on each call, using the default locale and time zone.
     */
    private String getYearMonthDate(Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        final String dateStr = sdf.format(date);
        // Debug log of the picked instant in milliseconds; it does not affect the result.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return dateStr;
    }

    /**
     * Builds the reason picker and the eighteen row pickers (start time, end time and type for
     * each of six rows) over the three choice lists. Each confirm callback copies the chosen list
     * entry into a view and a field, and each cancel callback blanks both.
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        // options1 indexes reasonString. The second and third wheel indices are unused, because
        // only one list is supplied.
        pvNoLinkOptionsR1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                etReason.setText(reasonString.get(options1));
                // Moves the cursor to the end of the inserted reason, so further typing appends to
                // it.
                etReason.setSelection(etReason.getText().length());
                reasons = reasonString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancel blanks the reason text as well as the field, and the counter follows
                    // through TextChange.
                    @Override
                    public void onClick(View v) {
                        etReason.setText("");
                        reasons = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        // setPicker with one list gives a single wheel. setSelectOptions(0) starts it on the first
        // entry, and setCyclic(true, false, false) lets that wheel wrap.
        pvNoLinkOptionsR1.setPicker(reasonString);
        pvNoLinkOptionsR1.setSelectOptions(0);


        // Start-time picker for row 1. The chosen timeString entry, such as "09:30", goes to
        // tvStartTimehm1 and startTimehm1, which format2 in the check methods parses as "HH:mm".
        pvNoLinkOptionsS1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStartTimehm1.setText(timeString.get(options1));
                startTimehm1 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvStartTimehm1.setText("");
                        startTimehm1 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsS1.setPicker(timeString);
        pvNoLinkOptionsS1.setSelectOptions(0);


        // End-time picker for row 1. The pickers do not order start and end times; the checks
        // compare them only when both dates fall on the same day.
        pvNoLinkOptionsE1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEndTimehm1.setText(timeString.get(options1));
                endTimehm1 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimehm1.setText("");
                        endTimehm1 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsE1.setPicker(timeString);
        pvNoLinkOptionsE1.setSelectOptions(0);

        // Type picker for row 1. The chosen text itself, not its index, is stored and later joined
        // into strType.
        pvNoLinkOptionsT1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType1.setText(typeString.get(options1));
                type1 = typeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvType1.setText("");
                        type1 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsT1.setPicker(typeString);
        pvNoLinkOptionsT1.setSelectOptions(0);

        // Pickers for rows 2 to 6 repeat the row 1 trio, each writing only its own row's views and
        // fields.
        pvNoLinkOptionsS2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStartTimehm2.setText(timeString.get(options1));
                startTimehm2 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvStartTimehm2.setText("");
                        startTimehm2 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsS2.setPicker(timeString);
        pvNoLinkOptionsS2.setSelectOptions(0);


        pvNoLinkOptionsE2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEndTimehm2.setText(timeString.get(options1));
                endTimehm2 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimehm2.setText("");
                        endTimehm2 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsE2.setPicker(timeString);
        pvNoLinkOptionsE2.setSelectOptions(0);

        pvNoLinkOptionsT2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType2.setText(typeString.get(options1));
                type2 = typeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvType2.setText("");
                        type2 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsT2.setPicker(typeString);
        pvNoLinkOptionsT2.setSelectOptions(0);


        pvNoLinkOptionsS3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStartTimehm3.setText(timeString.get(options1));
                startTimehm3 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvStartTimehm3.setText("");
                        startTimehm3 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsS3.setPicker(timeString);
        pvNoLinkOptionsS3.setSelectOptions(0);


        pvNoLinkOptionsE3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEndTimehm3.setText(timeString.get(options1));
                endTimehm3 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimehm3.setText("");
                        endTimehm3 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsE3.setPicker(timeString);
        pvNoLinkOptionsE3.setSelectOptions(0);

        pvNoLinkOptionsT3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType3.setText(typeString.get(options1));
                type3 = typeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvType3.setText("");
                        type3 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsT3.setPicker(typeString);
        pvNoLinkOptionsT3.setSelectOptions(0);


        pvNoLinkOptionsS4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStartTimehm4.setText(timeString.get(options1));
                startTimehm4 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvStartTimehm4.setText("");
                        startTimehm4 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsS4.setPicker(timeString);
        pvNoLinkOptionsS4.setSelectOptions(0);


        pvNoLinkOptionsE4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEndTimehm4.setText(timeString.get(options1));
                endTimehm4 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimehm4.setText("");
                        endTimehm4 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsE4.setPicker(timeString);
        pvNoLinkOptionsE4.setSelectOptions(0);

        pvNoLinkOptionsT4 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType4.setText(typeString.get(options1));
                type4 = typeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvType4.setText("");
                        type4 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsT4.setPicker(typeString);
        pvNoLinkOptionsT4.setSelectOptions(0);


        pvNoLinkOptionsS5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStartTimehm5.setText(timeString.get(options1));
                startTimehm5 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvStartTimehm5.setText("");
                        startTimehm5 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsS5.setPicker(timeString);
        pvNoLinkOptionsS5.setSelectOptions(0);


        pvNoLinkOptionsE5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEndTimehm5.setText(timeString.get(options1));
                endTimehm5 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimehm5.setText("");
                        endTimehm5 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsE5.setPicker(timeString);
        pvNoLinkOptionsE5.setSelectOptions(0);

        pvNoLinkOptionsT5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType5.setText(typeString.get(options1));
                type5 = typeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvType5.setText("");
                        type5 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsT5.setPicker(typeString);
        pvNoLinkOptionsT5.setSelectOptions(0);


        pvNoLinkOptionsS6 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStartTimehm6.setText(timeString.get(options1));
                startTimehm6 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvStartTimehm6.setText("");
                        startTimehm6 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsS6.setPicker(timeString);
        pvNoLinkOptionsS6.setSelectOptions(0);


        pvNoLinkOptionsE6 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEndTimehm6.setText(timeString.get(options1));
                endTimehm6 = timeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvEndTimehm6.setText("");
                        endTimehm6 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsE6.setPicker(timeString);
        pvNoLinkOptionsE6.setSelectOptions(0);

        pvNoLinkOptionsT6 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType6.setText(typeString.get(options1));
                type6 = typeString.get(options1);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvType6.setText("");
                        type6 = "";
                    }
                })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setCyclic(true, false, false)
                .setItemVisibleCount(5)
                .build();
        pvNoLinkOptionsT6.setPicker(typeString);
        pvNoLinkOptionsT6.setSelectOptions(0);
    }

    /**
     * Fixed reason list shown in pvNoLinkOptionsR1. The picked entry is copied into etReason, and
     * checkForm sends that field's trimmed text.
     */
    private void getNoLinkDataReason() {
        reasonString.add("加班代休");
        reasonString.add("家事");
        reasonString.add("娩假");
        reasonString.add("身体不适");
        reasonString.add("私事处理");
        reasonString.add("住院");
    }

    /**
     * Builds the time-of-day choices. For each hour from 0 to 23, the inner loop runs with j = 0
     * and j = 30, giving ":00" and ":30" entries, with hours below 10 padded by a leading "0".
     * That yields 48 entries from "00:00" to "23:30".
     */
    private void getNoLinkData() {
        for (int i = 0; i <= 23; i++) {
            for (int j = 0; j <= 30; j += 30) {
                // For i = 9 and j = 30 this gives "09:30", and for i = 10 and j = 0 it gives
                // "10:00", so every entry has the two-digit HH:mm form that format2 expects.
                if (i <= 9) {
                    if (j == 0) {
                        timeString.add("0" + String.valueOf(i) + ":00");
                    } else {
                        timeString.add("0" + String.valueOf(i) + ":30");
                    }
                } else {
                    if (j == 0) {
                        timeString.add(String.valueOf(i) + ":00");
                    } else {
                        timeString.add(String.valueOf(i) + ":30");
                    }
                }
            }
        }
        // A 49th entry appended after "23:30", so a row can end at the last minute of the day.
        timeString.add("23:59");
    }

    /**
     * Fixed leave-type list for the six type pickers. The chosen text itself is sent in the type
     * parameter.
     */
    private void getNoLinkDataType() {
        typeString.add("公休");
        typeString.add("娩假");
        typeString.add("旷职");
        typeString.add("婚假");
        typeString.add("工伤");
        typeString.add("丧假");
        typeString.add("年休假");
        typeString.add("轮休");
        typeString.add("事假");
        typeString.add("代休");
        typeString.add("公假");
        typeString.add("病假");
        typeString.add("探亲假");
        typeString.add("护理假");
        typeString.add("特别假");
        typeString.add("疫情假");
        typeString.add("育儿假");
        typeString.add("补休");
    }

    /**
     * Fetches the company and form names for the header. It is the first call to fill map, and
     * these four keys stay in it for every later request.
     */
    private void getCompanyTableName() {
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("tableName", "qingjiadan");
        RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        // HttpUtil supplies the queue, and getRequestUrl builds the target from the endpoint and
        // the current map. The StringRequest overrides no getParams, so it sends no body of its
        // own.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.getCompanyTableName, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseCompanyTableName(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure is fatal for this screen. The dialog cannot be
                        // dismissed except through its button, which calls onBackPressed.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
                        dialog.setCancelable(false);
                        dialog.setTitle("提示");
                        dialog.setMessage(getString(R.string.string_getCompanyTableName_fail));
                        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Every fatal dialog in this class uses this same onBackPressed
                                // call to leave the form.
                                onBackPressed();
                            }
                        });
                        dialog.create().show();
                    }
                });
        // 20000 ms timeout with 0 retries, so a slow server gets a single attempt of up to 20
        // seconds. Every request in this class uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    } // getCompanyTableName

    /**
     * Parses the header response with Gson. Code 1 fills the company and form names; any other
     * code shows the same leave-the-screen dialog as a network failure.
     */
    private void parseCompanyTableName(String response) {
        Gson gson = new Gson();
        companyTableNameEntity = gson.fromJson(response, CompanyTableNameEntity.class);
        if (companyTableNameEntity.getCode() == 1) {
            tvTableCompany.setText(companyTableNameEntity.getCompanyname());
            tvTableName.setText(companyTableNameEntity.getFrmname());
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(getString(R.string.string_getCompanyTableName_fail));
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            dialog.create().show();
        }
    } // parseCompanyTableName

    /**
     * Applies the hours calculation. Details are matched to rows by position, so the server must
     * return them in row order. With two details, only etHours1 and etHours2 change and rows 3 to
     * 6 keep their current text; entries past the sixth are ignored.
     */
    private void parseCelTimes(String response) {
        Gson gson = new Gson();
        hrAbsenceFormCelTimesEntity = gson.fromJson(response, HRAbsenceFormCelTimesEntity.class);
        if (hrAbsenceFormCelTimesEntity.getCode() == 1) {
            for (int i = 0; i < hrAbsenceFormCelTimesEntity.getDetails().size(); i++) {
                if (i == 0) {
                    etHours1.setText(hrAbsenceFormCelTimesEntity.getDetails().get(i).getHours());
                } else if (i == 1) {
                    etHours2.setText(hrAbsenceFormCelTimesEntity.getDetails().get(i).getHours());
                } else if (i == 2) {
                    etHours3.setText(hrAbsenceFormCelTimesEntity.getDetails().get(i).getHours());
                } else if (i == 3) {
                    etHours4.setText(hrAbsenceFormCelTimesEntity.getDetails().get(i).getHours());
                } else if (i == 4) {
                    etHours5.setText(hrAbsenceFormCelTimesEntity.getDetails().get(i).getHours());
                } else if (i == 5) {
                    etHours6.setText(hrAbsenceFormCelTimesEntity.getDetails().get(i).getHours());
                }
            }
            // The total goes into etTotalHours, which checkForm later validates with isNumeric.
            etTotalHours.setText(hrAbsenceFormCelTimesEntity.getTotalhours());
            // A non-empty offdayssingle list only triggers an informational dialog with
            // offdaysmsg. Its button does nothing, so the calculated hours stay and the form
            // remains open.
            if (hrAbsenceFormCelTimesEntity.getOffdayssingle().size() >= 1) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle("提示");
                dialog.setMessage(hrAbsenceFormCelTimesEntity.getOffdaysmsg());
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                dialog.create().show();
            }
        } else {
            // Any other code shows the server message and leaves the screen when confirmed,
            // discarding the entered rows.
            AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(hrAbsenceFormCelTimesEntity.getMsg());
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            dialog.create().show();
        }
    }

    /**
     * Asks the server for this user's department manager at startup. parseDeptManager uses the
     * answer only to show or hide the sign-flow row.
     */
    private void checkIsDeptManager() {
        // Adds username to the shared map, next to the header keys already in it.
        map.put("username", F.usernname);
        RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.getDeptManager, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseDeptManager(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
                        dialog.setCancelable(false);
                        dialog.setTitle("提示");
                        dialog.setMessage(getString(R.string.string_getDeptManager_fail));
                        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                onBackPressed();
                            }
                        });
                        dialog.create().show();
                    }
                });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    } // checkIsDeptManager

    /**
     * Used when the form opens. It shows the sign-flow row only when the current user is not the
     * department manager, using the same "/" split as parseDeptManagerSign.
     */
    private void parseDeptManager(String response) {
        Gson gson = new Gson();
        getDeptManagersEntity = gson.fromJson(response, GetDeptManagersEntity.class);
        if (getDeptManagersEntity.getCode() == 1) {
            // split always returns at least one element, so manager[0] exists even when there is no
            // "/".
            String[] manager = getDeptManagersEntity.getDomainzg().split("/");
            if (F.usernname.equals(manager[0])) {
                llSign.setVisibility(View.GONE);
                diSign.setVisibility(View.GONE);
            } else {
                llSign.setVisibility(View.VISIBLE);
                diSign.setVisibility(View.VISIBLE);
            }
        } else {
            // A code other than 1 is treated like a network failure: a blocking dialog that leaves
            // the screen.
            AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(getString(R.string.string_getDeptManager_fail));
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            dialog.create().show();
        }
    } // parseDeptManager

    /**
     * Validates the visible rows without requiring hours, joins each column with commas and sends
     * the result to celTimes. Unlike checkFormItem, it returns nothing and stops at the first bad
     * row after a toast.
     */
    private void checkFormCeltimes() {
        // The cancel flag is computed here as well, because calc can be pressed before apply.
        if (!cbCancelAbsence.isChecked()){
            cancelAbsence = "0";
        }else {
            cancelAbsence = "1";
        }
        // Six slots per column in row order, including hidden rows; only indices below itemCount
        // are read.
        List startymdList = new ArrayList();
        startymdList.add(startTimeymd1);
        startymdList.add(startTimeymd2);
        startymdList.add(startTimeymd3);
        startymdList.add(startTimeymd4);
        startymdList.add(startTimeymd5);
        startymdList.add(startTimeymd6);
        List startList = new ArrayList();
        startList.add(startTimehm1);
        startList.add(startTimehm2);
        startList.add(startTimehm3);
        startList.add(startTimehm4);
        startList.add(startTimehm5);
        startList.add(startTimehm6);
        List endymdList = new ArrayList();
        endymdList.add(endTimeymd1);
        endymdList.add(endTimeymd2);
        endymdList.add(endTimeymd3);
        endymdList.add(endTimeymd4);
        endymdList.add(endTimeymd5);
        endymdList.add(endTimeymd6);
        List endList = new ArrayList();
        endList.add(endTimehm1);
        endList.add(endTimehm2);
        endList.add(endTimehm3);
        endList.add(endTimehm4);
        endList.add(endTimehm5);
        endList.add(endTimehm6);
        List typeList = new ArrayList();
        typeList.add(type1);
        typeList.add(type2);
        typeList.add(type3);
        typeList.add(type4);
        typeList.add(type5);
        typeList.add(type6);
        //判断有值且开始时间小于结束时间
        for (int i = 1; i <= itemCount; i++) {
            // A row counts as complete only when all five values are non-empty. TextUtils.isEmpty
            // treats null, the value before any pick, the same as "". The toast numbers rows from
            // 1.
            if (TextUtils.isEmpty((CharSequence) startymdList.get(i - 1)) || TextUtils.isEmpty((CharSequence) startList.get(i - 1)) || TextUtils.isEmpty((CharSequence) endymdList.get(i - 1)) || TextUtils.isEmpty((CharSequence) endList.get(i - 1)) || TextUtils.isEmpty((CharSequence) typeList.get(i - 1))) {
                ToastUtil.show(HRAbsenceFormActivity.this, "请将第" + String.valueOf(i) + "行请假项次填写完整");
                return;
            } else {
                // These patterns must stay in step with getYearMonthDate and with the timeString
                // entries.
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
                try {
                    // Parsing HH:mm on its own puts both times on one shared base day, so
                    // comparing their getTime values compares clock times, for example 08:30
                    // before 09:00.
                    Date beginymd = format1.parse(String.valueOf(startymdList.get(i - 1)));
                    Date endymd = format1.parse(String.valueOf(endymdList.get(i - 1)));
                    Date begin = format2.parse(String.valueOf(startList.get(i - 1)));
                    Date end = format2.parse(String.valueOf(endList.get(i - 1)));
                    // A start date later than the end date is rejected. When the two dates are
                    // equal, the start time must be earlier than the end time, so 09:00 to 09:00
                    // on the same day is rejected too. When the dates differ, the times are not
                    // compared at all.
                    if (beginymd.getTime() > endymd.getTime()) {
                        ToastUtil.show(HRAbsenceFormActivity.this, "请确认第" + String.valueOf(i) + "行请假日期");
                        return;
                    } else if ((beginymd.getTime() == endymd.getTime()) && (end.getTime() <= begin.getTime())) {
                        ToastUtil.show(HRAbsenceFormActivity.this, "第" + String.valueOf(i) + "行开始时间必须小于结束时间");
                        return;
                    }
                } catch (ParseException e) {
                    // If parsing fails, the stack trace is printed and the row skips the ordering
                    // checks, so the loop moves on to the next row.
                    e.printStackTrace();
                }
            }
        }
        // Joins a column's values for the visible rows. Validated values are non-empty, so the
        // empty check is true only before the first value; with three rows the result is "a,b,c",
        // with no leading comma.
        strStartTimeymd = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strStartTimeymd)) {
                strStartTimeymd = startymdList.get(i).toString();
            } else {
                strStartTimeymd = strStartTimeymd + "," + startymdList.get(i).toString();
            }
        }
        strStartTimehm = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strStartTimehm)) {
                strStartTimehm = startList.get(i).toString();
            } else {
                strStartTimehm = strStartTimehm + "," + startList.get(i).toString();
            }
        }
        strEndTimeymd = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strEndTimeymd)) {
                strEndTimeymd = endymdList.get(i).toString();
            } else {
                strEndTimeymd = strEndTimeymd + "," + endymdList.get(i).toString();
            }
        }
        strEndTimehm = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strEndTimehm)) {
                strEndTimehm = endList.get(i).toString();
            } else {
                strEndTimehm = strEndTimehm + "," + endList.get(i).toString();
            }
        }
        strType = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strType)) {
                strType = typeList.get(i).toString();
            } else {
                strType = strType + "," + typeList.get(i).toString();
            }
        }
        // The server computes hours from these joined strings, and its answer arrives
        // asynchronously in parseCelTimes.
        celTimes(cancelAbsence, strStartTimeymd, strEndTimeymd, strStartTimehm, strEndTimehm, strType);
    }

    /**
     * Sends the chosen agent with the applicant's identifiers for a server-side check. Network
     * errors only show a toast, so a failed check leaves the agent selected.
     */
    private void CheckAgent(String agent) {
        map.put("applyName", F.usernname);
        map.put("AgentName", agent);
        map.put("applyNo", F.empno);
        map.put("applyTitle", F.costCenter);
        map.put("OU1", F.ou1);
        // 获取RequestQueue
        RequestQueue requestQueue = HttpUtil.getRequestQueue(HRAbsenceFormActivity.this);
        // As with the other StringRequests, the parameters reach the server through the map passed
        // to getRequestUrl.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.hr_HRAbsence_checkAgent, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseCheckAgent(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.network_unavailable1));
                    }
                });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Code 0 shows the server's message as a toast and leaves the agent in place. Code 1 does
     * nothing. Any other code shows the blocking dialog with the company-name failure text and
     * leaves the screen.
     */
    private void parseCheckAgent(String response) {
        Gson gson = new Gson();
        msgUtilsEntity = gson.fromJson(response, MsgUtilsEntity.class);
        if (msgUtilsEntity.getCode() == 0) {
            ToastUtil.show(HRAbsenceFormActivity.this, msgUtilsEntity.getMsg());
        } else if (msgUtilsEntity.getCode() != 1) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("提示");
            dialog.setMessage(getString(R.string.string_getCompanyTableName_fail));
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onBackPressed();
                }
            });
            dialog.create().show();
        }
    } // parseCheckAgent

    /**
     * Puts the joined row values and the cancel flag into the shared map and posts them, together
     * with mobile, token and the applicant's identifiers.
     */
    private void celTimes(String cancelAbsence, String startymd, String endymd, String starthm, String endhm, String type) {
        map.put("empno", F.empno);
        map.put("costCenter", F.costCenter);
        map.put("OU1", F.ou1);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The keys here differ from those the submit methods use for the same values, for example
        // startTimeymd here versus fDate there.
        map.put("cancelAbsence", cancelAbsence);
        map.put("startTimeymd", startymd);
        map.put("endTimeymd", endymd);
        map.put("startTime", starthm);
        map.put("endTime", endhm);
        map.put("type", type);
        // 获取RequestQueue
        RequestQueue requestQueue = HttpUtil.getRequestQueue(HRAbsenceFormActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.hr_HRAbsence_celTimes, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only success responses are parsed. Errors just show a toast and leave
                        // the hours fields as they were.
                        parseCelTimes(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.network_unavailable1));
                    }
                });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Full row validation used on apply. It applies the same rules as checkFormCeltimes plus a
     * non-empty hours value per row. It returns false after the first failing row's toast, and
     * true once every visible row passes and all six joined strings are built.
     */
    private Boolean checkFormItem() {
        List startymdList = new ArrayList();
        startymdList.add(startTimeymd1);
        startymdList.add(startTimeymd2);
        startymdList.add(startTimeymd3);
        startymdList.add(startTimeymd4);
        startymdList.add(startTimeymd5);
        startymdList.add(startTimeymd6);
        List startList = new ArrayList();
        startList.add(startTimehm1);
        startList.add(startTimehm2);
        startList.add(startTimehm3);
        startList.add(startTimehm4);
        startList.add(startTimehm5);
        startList.add(startTimehm6);
        List endymdList = new ArrayList();
        endymdList.add(endTimeymd1);
        endymdList.add(endTimeymd2);
        endymdList.add(endTimeymd3);
        endymdList.add(endTimeymd4);
        endymdList.add(endTimeymd5);
        endymdList.add(endTimeymd6);
        List endList = new ArrayList();
        endList.add(endTimehm1);
        endList.add(endTimehm2);
        endList.add(endTimehm3);
        endList.add(endTimehm4);
        endList.add(endTimehm5);
        endList.add(endTimehm6);
        List typeList = new ArrayList();
        typeList.add(type1);
        typeList.add(type2);
        typeList.add(type3);
        typeList.add(type4);
        typeList.add(type5);
        typeList.add(type6);
        List hoursList = new ArrayList();
        // Hours are taken from the EditTexts at this moment, so calculated and hand-typed values
        // are treated alike. No numeric check is made on them here.
        hours1 = etHours1.getText().toString();
        hours2 = etHours2.getText().toString();
        hours3 = etHours3.getText().toString();
        hours4 = etHours4.getText().toString();
        hours5 = etHours5.getText().toString();
        hours6 = etHours6.getText().toString();
        hoursList.add(hours1);
        hoursList.add(hours2);
        hoursList.add(hours3);
        hoursList.add(hours4);
        hoursList.add(hours5);
        hoursList.add(hours6);
        //判断有值且开始时间小于结束时间
        for (int i = 1; i <= itemCount; i++) {
            // Hours joins the other five values in the completeness check, and any empty one fails
            // the row.
            if (TextUtils.isEmpty((CharSequence) startymdList.get(i - 1)) || TextUtils.isEmpty((CharSequence) startList.get(i - 1)) || TextUtils.isEmpty((CharSequence) endymdList.get(i - 1)) || TextUtils.isEmpty((CharSequence) endList.get(i - 1)) || TextUtils.isEmpty((CharSequence) typeList.get(i - 1)) || TextUtils.isEmpty((CharSequence) hoursList.get(i - 1))) {
                ToastUtil.show(HRAbsenceFormActivity.this, "请将第" + String.valueOf(i) + "行请假项次填写完整");
                return false;
            } else {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
                try {
                    Date beginymd = format1.parse(String.valueOf(startymdList.get(i - 1)));
                    Date endymd = format1.parse(String.valueOf(endymdList.get(i - 1)));
                    Date begin = format2.parse(String.valueOf(startList.get(i - 1)));
                    Date end = format2.parse(String.valueOf(endList.get(i - 1)));
                    if (beginymd.getTime() > endymd.getTime()) {
                        ToastUtil.show(HRAbsenceFormActivity.this, "请确认第" + String.valueOf(i) + "行请假日期");
                        return false;
                    } else if ((beginymd.getTime() == endymd.getTime()) && (end.getTime() <= begin.getTime())) {
                        ToastUtil.show(HRAbsenceFormActivity.this, "第" + String.valueOf(i) + "行开始时间必须小于结束时间");
                        return false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // The joined strings are stored in fields because the submit happens later, in
        // setFormManagers or setFormNotManagers, after the server round trip and the confirmation
        // dialog.
        strStartTimeymd = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strStartTimeymd)) {
                strStartTimeymd = startymdList.get(i).toString();
            } else {
                strStartTimeymd = strStartTimeymd + "," + startymdList.get(i).toString();
            }
        }
        strStartTimehm = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strStartTimehm)) {
                strStartTimehm = startList.get(i).toString();
            } else {
                strStartTimehm = strStartTimehm + "," + startList.get(i).toString();
            }
        }
        strEndTimeymd = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strEndTimeymd)) {
                strEndTimeymd = endymdList.get(i).toString();
            } else {
                strEndTimeymd = strEndTimeymd + "," + endymdList.get(i).toString();
            }
        }
        strEndTimehm = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strEndTimehm)) {
                strEndTimehm = endList.get(i).toString();
            } else {
                strEndTimehm = strEndTimehm + "," + endList.get(i).toString();
            }
        }
        strType = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strType)) {
                strType = typeList.get(i).toString();
            } else {
                strType = strType + "," + typeList.get(i).toString();
            }
        }
        // strHours is built only here, so it is current only after a successful checkFormItem.
        strHours = "";
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.isEmpty(strHours)) {
                strHours = hoursList.get(i).toString();
            } else {
                strHours = strHours + "," + hoursList.get(i).toString();
            }
        }

        // Reached only after every row passed and strStartTimeymd through strHours were rebuilt.
        return true;
    }

    /**
     * Apply entry point. It checks the agent and the reason, then the rows and the total hours,
     * and only then asks the server about the manager. Each failure shows one toast and stops.
     */
    private void checkForm() {
        // The agent is trimmed before the comparisons, so surrounding spaces do not affect them.
        agent = tvAgent.getText().toString().trim();
        // An applicant cannot name themselves as agent.
        if (agent.equals(F.usernname)){
            ToastUtil.show(HRAbsenceFormActivity.this,"请假人不能为代理人！");
        }else if (TextUtils.isEmpty(agent)) {
            ToastUtil.show(HRAbsenceFormActivity.this, "请挑选代理人！");
        }else if (agent.contains("公用")){
            ToastUtil.show(HRAbsenceFormActivity.this, "请假代理人请勿挑选公用账号!");
        }else if (TextUtils.isEmpty(reasons = etReason.getText().toString().trim())) {
            ToastUtil.show(HRAbsenceFormActivity.this, "请填写申请事由");
        } else {
            // Recomputed so that the flag sent on submit matches the checkbox now, whatever was
            // sent on the last calc.
            if (cbCancelAbsence.isChecked()){
                cancelAbsence = "1";
            }else {
                cancelAbsence = "0";
            }
            // checkFormItem shows its own toast, so a false result just stops here.
            if (checkFormItem() == false) {
               return;
            } else {
                // totalHours is assigned inside the condition. isNumeric then accepts values such
                // as "7.5" and rejects text that is not a plain decimal.
                if (TextUtils.isEmpty(totalHours = etTotalHours.getText().toString().trim()) || !(isNumeric(totalHours))) {
                    ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.HRAbsence_title_celtimes_hint));
                    return;
                } else {
                    // Passing all checks still needs a fresh manager lookup before anything is
                    // submitted.
                    CheckIsDeptManagersign();
                }
            }
        }

    }

    private void CheckIsDeptManagersign() {
        map.put("username", F.usernname);
        RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        // The same manager request as checkIsDeptManager, sent again at submit time so that the
        // branch in parseDeptManagerSign uses the current answer. The username key is already in
        // the map.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.getDeptManager, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseDeptManagerSign(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
                        dialog.setCancelable(false);
                        dialog.setTitle("提示");
                        dialog.setMessage("未获取到您的单位主管信息，请重新登录或咨询资讯处");
                        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // A failure here also leaves the screen, discarding the validated
                                // form.
                                onBackPressed();
                            }
                        });
                        dialog.create().show();
                    }
                });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    } // CheckIsDeptManagersign

    /**
     * Chooses the submit path. If the user is the manager, a confirmation leads to setFormManagers
     * with no sign flow. Otherwise the sign flow must be chosen and must end with the manager, and
     * confirmation leads to setFormNotManagers.
     */
    private void parseDeptManagerSign(String response) {
        Gson gson = new Gson();
        getDeptManagersEntity = gson.fromJson(response, GetDeptManagersEntity.class);
        if (getDeptManagersEntity.getCode() == 1) {
            // Only the part before the first "/" is compared, so for "m/x" the manager name used
            // is "m".
            String[] manager = getDeptManagersEntity.getDomainzg().split("/");
            if (F.usernname.equals(manager[0])) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
                dialog.setCancelable(false);
                dialog.setTitle(getString(R.string.form_apply_confirm_title));
                // The submit action sits on the negative button, and the do-nothing action,
                // labelled with the cancel string, sits on the positive button, so their on-screen
                // places follow those slots.
                dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        setFormManagers();
                    }
                });
                dialog.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                dialog.create().show();
            } else {
                // A missing sign flow stops submission with a toast. signflow keeps the trimmed
                // text for setFormNotManagers.
                if (TextUtils.isEmpty(signflow = tvSignflow.getText().toString().trim())) {
                    ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.form_sign_title_hint));
                    return;
                } else {
                    // The last node must be the manager. With manager "m", a flow "a,b,m" passes,
                    // while "a,m,b" fails with a toast naming m. split drops trailing empty parts,
                    // so "a,m," also ends with "m".
                    String[] signflowNodes = signflow.split(",");
                    if (signflowNodes[signflowNodes.length - 1].equals(manager[0])) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
                        dialog.setCancelable(false);
                        dialog.setTitle(getString(R.string.form_apply_confirm_title));
                        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                setFormNotManagers();
                            }
                        });
                        dialog.setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        dialog.create().show();
                    } else {
                        // The toast appends the manager name, so the user sees which node the flow
                        // must end with.
                        ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.form_sign_endnodeptmanager_hint) + " " + manager[0]);
                        return;
                    }
                }
            }
        } else {
            // On a non-1 code only the server message is shown; unlike the startup check, the
            // screen stays open.
            ToastUtil.show(HRAbsenceFormActivity.this, getDeptManagersEntity.getMsg());
        }
    }

    /**
     * Submits the form for a user who is their own department manager. It adds the form fields,
     * values read from F and the device details to the shared map, then posts the whole map as a
     * JSON body.
     */
    public void setFormManagers() {
        map.put("applyUnit", F.ou2);
        map.put("username", F.usernname);
        map.put("costCenter", F.costCenter);
        map.put("empno", F.empno);
        map.put("ou1", F.ou1);
        map.put("ou2", F.ou2);
        // These values come from checkForm and checkFormItem, so this method must run only after
        // both succeeded, as the confirmation dialog path ensures.
        map.put("agentMan", agent);
        map.put("AgentManCompany", F.agentManCompany);
        map.put("daysDescription", reasons);
        map.put("CancelAbsence", cancelAbsence);
        map.put("TotalRestHours", totalHours);
        map.put("type", strType);
        map.put("fDate", strStartTimeymd);
        map.put("fTime", strStartTimehm);
        map.put("tDate", strEndTimeymd);
        map.put("tTime", strEndTimehm);
        map.put("hours", strHours);
        map.put("PositionGrade", F.positionGrade);
        map.put("frm", "1");
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("PhoneAppType","Android");
        // Brand, model, device name and system version from EquipmentUtil go along with the form.
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());
        // The progress dialog cannot be cancelled. It stays up until parseCreateForm or the error
        // listener dismisses it.
        proDialog = ProgressDialog.show(HRAbsenceFormActivity.this, "", "数据加载中", false, false);
        RequestQueue queue = HttpUtil.getRequestQueue(HRAbsenceFormActivity.this);
        // Built from the map as it stands now, so every key left in it by earlier requests is part
        // of the body.
        final JSONObject jsonObject = new JSONObject(map);
        // Unlike the StringRequest calls, the URL here is the plain endpoint and the parameters
        // travel only in the JSON body.
        String url = Services_Interface.hr_HRAbsence_setFormManagers;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseCreateForm(response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed before the toast, so the user can try again after a
                // network error with the entered data still on screen.
                proDialog.dismiss();
                ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.network_unavailable1));
            }
        }) {
            // Asks for JSON back and declares a UTF-8 JSON body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        // Same 20-second, no-retry policy as the other requests. A timeout lands in the error
        // listener, which closes the progress dialog.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjectRequest);
    }

    /**
     * Submit path for a user who is not the manager. It matches setFormManagers except for the
     * endpoint and the deptflow key, which carries the chosen sign flow.
     */
    public void setFormNotManagers() {
        map.put("applyUnit", F.ou2);
        map.put("username", F.usernname);
        map.put("costCenter", F.costCenter);
        map.put("empno", F.empno);
        map.put("ou1", F.ou1);
        map.put("ou2", F.ou2);
        map.put("agentMan", agent);
        map.put("AgentManCompany", F.agentManCompany);
        map.put("daysDescription", reasons);
        map.put("CancelAbsence", cancelAbsence);
        map.put("TotalRestHours", totalHours);
        map.put("type", strType);
        map.put("fDate", strStartTimeymd);
        map.put("fTime", strStartTimehm);
        map.put("tDate", strEndTimeymd);
        map.put("tTime", strEndTimehm);
        map.put("hours", strHours);
        map.put("PositionGrade", F.positionGrade);
        // The sign flow as validated in parseDeptManagerSign, whose last node is the manager.
        map.put("deptflow", signflow);
        map.put("frm", "1");
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("PhoneAppType","Android");
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());
        // Prints the device details to standard output; this has no effect on the request.
        System.out.println("手机信息：系统=Android，厂商=" + EquipmentUtil.getDeviceBrand()
                + "，型号=" + EquipmentUtil.getSystemModel()
                + "，名称=" + EquipmentUtil.getSystemDevice()
                + "，版本=" + EquipmentUtil.getSystemVersion());
        proDialog = ProgressDialog.show(HRAbsenceFormActivity.this, "", "数据加载中", false, false);
        RequestQueue queue = HttpUtil.getRequestQueue(HRAbsenceFormActivity.this);
        final JSONObject jsonObject = new JSONObject(map);
        String url = Services_Interface.hr_HRAbsence_setFormNotManagers;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseCreateForm(response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(HRAbsenceFormActivity.this, getString(R.string.network_unavailable1));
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
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjectRequest);
    }

    /**
     * Handles both submit responses and closes the progress dialog on every code.
     */
    private void parseCreateForm(String response) {
        Gson gson = new Gson();
        creatFormEntity = gson.fromJson(response, CreatFormEntity.class);
        // Code 1 shows the form number from the response in a dialog that can be closed only
        // through its button, which leaves the screen.
        if (creatFormEntity.getCode() == 1) {
            proDialog.dismiss();
            // Button extends TextView, so setKeyListener exists on it. This removes its key
            // listener, while the click listener set in initial stays attached.
            btApply.setKeyListener(null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(HRAbsenceFormActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle("请假单开立成功");
            dialog.setMessage("单号为：" + creatFormEntity.getFrmno());
            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            });
            dialog.create().show();
        } else if (creatFormEntity.getCode() == 9) {
            proDialog.dismiss();
            showdialog(HRAbsenceFormActivity.this);
        } else {
            // Any other code shows the server message and keeps the form open for another try.
            proDialog.dismiss();
            ToastUtil.show(HRAbsenceFormActivity.this, creatFormEntity.getMsg());
        }
    }

    /**
     * Accepts a plain decimal with an optional minus sign. BigDecimal parses the input first, so
     * input such as "abc", or null, throws and gives false; the canonical text is then checked
     * against the pattern.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        String bigStr;
        try {
            // toString normalises what BigDecimal accepted: "+3" becomes "3" and ".5" becomes
            // "0.5", both of which match, while "1e3" becomes "1E+3", which the pattern rejects.
            bigStr = new BigDecimal(str).toString();
        } catch (Exception e) {
            return false;//异常 说明包含非数字。
        }
        // matches requires the whole string to fit the pattern, not just a prefix.
        Matcher isNum = pattern.matcher(bigStr); // matcher是全匹配
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Hides the soft keyboard when a touch starts outside the focused EditText, without consuming
     * the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and it is still passed on to the default dispatch, so the
        // touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v can be null when nothing has focus. isShouldHideInput returns false for null, so
            // v.getWindowToken is reached only with a focused EditText.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            // For every other action the window's view tree gets the event first, and onTouchEvent
            // runs only if no view handled it.
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true when v is an EditText and the touch point lies outside its rectangle, and false
     * for null or any other view.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The rectangle comes from the view's position in its window plus its width and
            // height. A field at (40, 200) sized 600 by 100 spans x from 40 to 640 and y from 200
            // to 300.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. With
            // the field above, (100, 250) keeps the keyboard, while (100, 300) or (100, 350) hides
            // it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Re-login prompt shown on code 9. Its single button dismisses the dialog and starts
     * LoginPageActivity. The dialog is cancelable by default, and this activity is not finished
     * here.
     */
    public void showdialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginPageActivity.class);
                // startActivity is called on this activity, not on the passed-in one, which serves
                // only as the dialog's context and as the intent's source.
                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
