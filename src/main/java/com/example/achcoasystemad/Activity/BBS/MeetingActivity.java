/*
 * Shows a list of meeting-room reservations fetched from a server. onCreate binds the views, sets
 * the toolbar, starts the first fetch and attaches the adapter and the list's gesture listener.
 * getdata posts the fields in map as a JSON body through Volley, with a progress dialog showing.
 * parseObjectNew decodes the reply into meetingListEntity, closes the dialog, shows a toast or a
 * re-login prompt, and asks the adapter to redraw. The adapter reads rows straight from
 * meetingListEntity, so that field is the state shared between parsing and drawing. Refresh and
 * load-more gestures wait two seconds on handler, then fetch again while loadsLeft allows.
 */
package com.example.achcoasystemad.Activity.BBS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.MeetingListEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.example.achcoasystemad.View.XListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen that lists meeting room reservations. Each pull-to-refresh or load-more consumes one unit
 * of loadsLeft. Once loadsLeft reaches zero, further gestures only close the header or footer again.
 */
public class MeetingActivity extends BaseActivity implements XListView.IXListViewListener {

    private MyAdapter adapter;
    /**
     * Holds at most one live dialog; getdata replaces it on each call, and the response and error
     * paths dismiss it.
     */
    private ProgressDialog proDialog;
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

    @BindView(R.id.tv_selview)
    XListView tvSelview;

    private Integer positiontag;

    /**
     * Kept as a field and refilled on every getdata call; put overwrites the same seven keys, so
     * each request body has the same keys with the values current at that moment.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * The most recent parsed reply, or null until the first one arrives; getCount and getView read
     * it directly.
     */
    private MeetingListEntity meetingListEntity;
    /**
     * Created in onCreate on the main thread, so the delayed gesture callbacks run on the main
     * thread and may touch views.
     */
    private Handler handler;

    /**
     * Each gesture decrements before it checks, so starting from 20 the first gesture leaves 19
     * and reloads; after 19 gestures it is 1 and still reloads; the 20th leaves 0 and does not.
     * That gives 19 reloads in all.
     */
    private int loadsLeft = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_meeting);
        ButterKnife.bind(this);
        initial();
        // This only queues the request. Volley delivers the reply later on the main thread, after
        // onCreate has assigned adapter, which parseObjectNew needs.
        getdata();
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both gestures are enabled, and both report to this activity through the listener set
        // below.
        tvSelview.setPullRefreshEnable(true);
        tvSelview.setPullLoadEnable(true);
        tvSelview.setXListViewListener(this);
    }


    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.home_title10));
    }

    @Override
    public void onRefresh() {
        // The two-second delay runs before anything else, so the header stays visible that long
        // even when no reload follows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The decrement happens even when no reload follows, so loadsLeft keeps dropping below
                // zero.
                --loadsLeft;

                // The header is stopped whether or not a reload follows, so it does not keep
                // spinning once the budget is used up. It closes before the data arrive.
                tvSelview.stopRefresh();
                // For example, the first pull takes loadsLeft from 20 to 19, passes this check and
                // fetches again.
                if (loadsLeft > 0) {
                    getdata();
                    long currentTimeMillis = System.currentTimeMillis();
                    Date date = new Date(currentTimeMillis);
                    // Formats the current time as hours and minutes, such as 14:05, for the
                    // header's last-refresh label; the label is updated only when a reload
                    // actually starts.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    final String time = format.format(date);
                    tvSelview.setRefreshTime(time);
                    // The toast appears as soon as the request is queued, before any reply
                    // arrives.
                    ToastUtil.show(MeetingActivity.this, getString(R.string.xlistview_header_end));
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shares the same loadsLeft budget as onRefresh, so pulls and load-mores count together.
                --loadsLeft;

                // Like the header in onRefresh, the footer is closed before the new data arrive
                // and whether or not a reload follows.
                tvSelview.stopLoadMore();
                if (loadsLeft > 0) {
                    getdata();
                    ToastUtil.show(MeetingActivity.this, getString(R.string.xlistview_header_end));
                }
            }
        }, 2000);
    }

    /**
     * 获取数据
     */
    public void getdata() {

        // These values are read from F at each call, so a request always carries whatever F holds
        // at that moment.
        map.put("empno", F.empno);//工号
        map.put("costCenter", F.costCenter);//成本中心
        map.put("db_vw", "ResByDateForAPP");//表名
        map.put("companyString", F.ou1);//公司
        map.put("tableName", "managemeeting");//会议室表
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // A new dialog is created on every call; one still showing from an earlier request is
        // dismissed first, so it cannot be left behind when the reference is replaced.
        if (proDialog != null) proDialog.dismiss();
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        // The request goes onto the queue returned by HttpUtil.getRequestQueue for this activity.
        RequestQueue requestQueue = HttpUtil.getRequestQueue(MeetingActivity.this);
        JSONObject jsonObject = new JSONObject(map);

        // The map becomes the JSON body of a POST to Services_Interface.meeting; on success the
        // reply object goes to parseObjectNew as a string.
        JsonRequest<JSONObject> request = new JsonObjectRequest(Request.Method.POST, Services_Interface.meeting, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                parseObjectNew(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the adapter is not told anything, so the list keeps showing the
                // previous reply's rows.
                proDialog.dismiss();
                ToastUtil.show(MeetingActivity.this, getString(R.string.network_unavailable1));
            }

        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;

            }

        };
//            若网络请求时间太长在次设置
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy gives a 20-second timeout and zero retries, so a slow server causes
        // exactly one attempt before the error listener runs.
        requestQueue.add(request);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reload still waiting out its two seconds must not run on the closed screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 解析接口数据
     *
     * @param json 接口返回的JSON字符串
     */
    private void parseObjectNew(String json) {
        Gson gson = new Gson();
        // Gson fills MeetingListEntity from the reply's fields; the code and message read below
        // come from this object.
        meetingListEntity = gson.fromJson(json, MeetingListEntity.class);
        // Codes 0, 1 and any other value except 9 all dismiss the progress dialog and toast the
        // server message. Code 9 means the account was logged in elsewhere: a re-login prompt opens.
        if (meetingListEntity.getCode() == 0) {
            proDialog.dismiss();
            ToastUtil.show(this, meetingListEntity.getMsg());
        } else if (meetingListEntity.getCode() == 1) {
            proDialog.dismiss();
            ToastUtil.show(this, meetingListEntity.getMsg());
        } else if (meetingListEntity.getCode() == 9) {
            proDialog.dismiss();
            showdialog(this);
        } else {
            proDialog.dismiss();
            ToastUtil.show(this, meetingListEntity.getMsg());
        }
        // Runs for every code, but getCount returns rows only when the code is 1. Any other code
        // therefore empties the list on redraw.
        adapter.setData(this, meetingListEntity.getCheckitems());
    }

    /**
     * 异地登录提醒对话框
     */
    public void showdialog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //跳转到登录界面
                Intent intent = new Intent(activity, LoginPageActivity.class);
                // Started through this activity, which stays open beneath the login screen.
                startActivity(intent);
            }
        });
        builder.create().show();
    }


    /**
     * Reads rows directly from meetingListEntity, not from items. setData only records the
     * context and triggers a redraw.
     */
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;
        private Context mContext;
        List<MeetingListEntity.CheckitemsDTO> items;
        public void setData(Context context, List<MeetingListEntity.CheckitemsDTO> datas) {
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
            this.items = datas;
            // The list asks getCount and getView again, and both read the new meetingListEntity.
            notifyDataSetChanged();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new view and holder are made only when no old row is passed in;
            // otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(MeetingActivity.this).inflate(R.layout.view_fragmentform_itemsign, null);


                holder.rl1_tvleft = convertView.findViewById(R.id.rl1_tvleft);
                holder.rl1_tvcenter = convertView.findViewById(R.id.rl1_tvcenter);
                holder.rl2_tvleft = convertView.findViewById(R.id.rl2_tvleft);
                holder.rl2_tvcenter = convertView.findViewById(R.id.rl2_tvcenter);
                holder.rl3_tvleft = convertView.findViewById(R.id.rl3_tvleft);
                holder.rl3_tvright = convertView.findViewById(R.id.rl3_tvright);
                holder.rl4_tvleft = convertView.findViewById(R.id.rl4_tvleft);
                holder.rl4_tvright = convertView.findViewById(R.id.rl4_tvright);
                holder.rl5 = convertView.findViewById(R.id.rl5);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Guards the first draw, before any reply has been parsed.
            if (meetingListEntity != null) {
                holder.rl1_tvleft.setText("预约人:");
                // position is always below getCount, which is the size of this same list, so the
                // index stays in range.
                holder.rl1_tvcenter.setText(meetingListEntity.getCheckitems().get(position).getReservedfor());
                holder.rl2_tvleft.setText("资    源:");
                holder.rl2_tvcenter.setText(meetingListEntity.getCheckitems().get(position).getResourcename());
                holder.rl3_tvleft.setText("主    题:");
                holder.rl3_tvright.setText(meetingListEntity.getCheckitems().get(position).getTopic());
                holder.rl4_tvleft.setText("时    间:");
                String startdate = meetingListEntity.getCheckitems().get(position).getStartdate();
                String enddate = meetingListEntity.getCheckitems().get(position).getEnddate();
                // The start and end strings are joined with a hyphen, so start A and end B show as
                // A-B.
                holder.rl4_tvright.setText(startdate+"-"+enddate);
                // The fifth row of the shared item layout is hidden on every item of this list.
                holder.rl5.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            if (meetingListEntity != null) {
                // Only code 1 yields rows; code 0, code 9 and any other code give an empty list.
                if (meetingListEntity.getCode() == 1) {
                    return meetingListEntity.getCheckitems().size();
                } else {
                    return 0;
                }
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Rows are never looked up by item or id; getView indexes meetingListEntity itself.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            TextView rl1_tvleft, rl1_tvcenter, rl2_tvleft, rl2_tvcenter;

            TextView rl3_tvleft, rl3_tvright;

            RelativeLayout rl4, rl5;

            TextView rl4_tvleft, rl4_tvright;

        }
    }
}
