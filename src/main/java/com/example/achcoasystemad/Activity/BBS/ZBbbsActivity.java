/*
 * Notice list screen that reads one server list and shows it in an XListView. onCreate binds the
 * views, sets the title from title(), attaches the adapter and starts the first load. Every load
 * posts the same four parameters to url() and parses the answer into bbsListEntity. The adapter
 * reads that shared field directly and re-reads it on every call. Subclasses change only url() and
 * title().
 */
package com.example.achcoasystemad.Activity.BBS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.BBS.BbsListEntity;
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
 * 公告列表：F.bbsType "0" 招标公告 (zbgg)，"1" 公司公告 (gsgg)。下拉刷新与加载更多都重新读取列表。
 * 规章制度 (ZkroolsActivity) 与问卷调查 (QuestionnaireActivity) 是同样的列表，只换地址和标题。
 */
public class ZBbbsActivity extends BaseActivity implements XListView.IXListViewListener {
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
    /**
     * Pull-to-refresh list; both of its gestures call back into this activity.
     */
    @BindView(R.id.tv_selview)
    XListView tvSelview;

    private MyAdapter adapter;
    private ProgressDialog proDialog;
    /**
     * The last parsed answer. The adapter shows its items only while its code is 1.
     */
    private BbsListEntity bbsListEntity;
    /**
     * Request body shared by every load; each load writes the same four keys again.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        // Views must be bound before the adapter and listeners below are set on them.
        ButterKnife.bind(this);
        initial();
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSelview.setPullRefreshEnable(true);
        tvSelview.setPullLoadEnable(true);
        tvSelview.setXListViewListener(this);
        getdata();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(title());
    }

    /** The list's address: zbgg for board "0", gsgg for board "1". */
    protected String url() {
        // "1".equals also handles a null F.bbsType. For example, "1" gives gsgg, while "0", null
        // or any other value gives zbgg.
        return "1".equals(F.bbsType) ? Services_Interface.gsgg : Services_Interface.zbgg;
    }

    protected String title() {
        // Same choice as url(): "1" gives the company title, and anything else gives the tender
        // title.
        return getString("1".equals(F.bbsType) ? R.string.title_gsBBS : R.string.title_zbBBS);
    }

    @Override
    public void onRefresh() {
        getdata();
    }

    @Override
    public void onLoadMore() {
        getdata();
    }

    /**
     * 获取数据
     */
    public void getdata() {
        map.put("empno", F.empno);//工号
        map.put("companyString", F.ou1);//公司
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // Blocks the screen until an answer or an error arrives; both callbacks dismiss it first.
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue requestQueue = HttpUtil.getRequestQueue(this);
        // new JSONObject(map) turns the four map entries into the JSON request body.
        JsonRequest<JSONObject> request = new JsonObjectRequest(Request.Method.POST, url(), new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                proDialog.dismiss();
                stopLoading();
                parseObjectNew(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                stopLoading();
                // On error bbsListEntity is left as it was, so the list keeps the last data it
                // showed.
                ToastUtil.show(ZBbbsActivity.this, getString(R.string.network_unavailable1));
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
        // Volley policy of 20000 ms initial timeout, 0 retries and a backoff multiplier of 1.0. A
        // slow request is therefore reported once after about 20 seconds and not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        requestQueue.add(request);
    }

    private void stopLoading() {
        tvSelview.stopRefresh();
        tvSelview.stopLoadMore();
        // Ends both the refresh and load-more indicators, whichever gesture started the load, and
        // passes the current HH:mm to the list as its refresh time.
        tvSelview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
    }

    /**
     * 解析接口数据：1 显示列表，9 异地登录，其他提示msg
     */
    private void parseObjectNew(String json) {
        // The previous answer is replaced even when the new code is not 1, so a failed answer
        // empties the list. The adapter is notified in every case.
        bbsListEntity = new Gson().fromJson(json, BbsListEntity.class);
        if (bbsListEntity.getCode() == 9) {
            showdialog(this);
        } else if (bbsListEntity.getCode() != 1) {
            ToastUtil.show(this, bbsListEntity.getMsg());
        }
        adapter.notifyDataSetChanged();
    }

    private class MyAdapter extends BaseAdapter {

        private List<BbsListEntity.CheckitemsDTO> items() {
            // Null unless an answer is held and its code is 1; getCount turns that null into 0.
            return bbsListEntity != null && bbsListEntity.getCode() == 1 ? bbsListEntity.getCheckitems() : null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ZBbbsActivity.this).inflate(R.layout.view_fragmentform_itemsign, null);
                holder.rl1_tvleft = convertView.findViewById(R.id.rl1_tvleft);
                holder.rl1_tvcenter = convertView.findViewById(R.id.rl1_tvcenter);
                holder.rl2_tvleft = convertView.findViewById(R.id.rl2_tvleft);
                holder.rl2_tvcenter = convertView.findViewById(R.id.rl2_tvcenter);
                holder.rl3_tvleft = convertView.findViewById(R.id.rl3_tvleft);
                holder.rl3_tvright = convertView.findViewById(R.id.rl3_tvright);
                // Rows four and five of the shared item layout are hidden once, at inflation.
                // Recycled rows keep that state because nothing here shows them again.
                convertView.findViewById(R.id.rl4).setVisibility(View.GONE);
                convertView.findViewById(R.id.rl5).setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The list only asks for positions below getCount, which is 0 whenever items() is
            // null.
            BbsListEntity.CheckitemsDTO item = items().get(position);
            holder.rl1_tvleft.setText("标    题:");
            holder.rl1_tvcenter.setText(item.getTitle());
            holder.rl2_tvleft.setText("发布人:");
            holder.rl2_tvcenter.setText(item.getAuthor());
            holder.rl3_tvleft.setText("日    期:");
            holder.rl3_tvright.setText(item.getDate());
            return convertView;
        }

        @Override
        public int getCount() {
            return items() == null ? 0 : items().size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read through items() in getView, not through getItem or getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            TextView rl1_tvleft, rl1_tvcenter, rl2_tvleft, rl2_tvcenter, rl3_tvleft, rl3_tvright;
        }
    }
}
