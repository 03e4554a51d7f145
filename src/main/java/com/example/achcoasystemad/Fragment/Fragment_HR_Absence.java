package com.example.achcoasystemad.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceFormActivity;
import com.example.achcoasystemad.Entity.HRrenshi.HRAbsenceViewEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.example.achcoasystemad.View.XListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * List of my leave forms for one tab of HRAbsenceActivity; the "index" argument (1 签核中,
 * 2 已归档, 3 已退回, 4 我的请假) is sent as the request key. A tap opens the form read-only.
 */
public class Fragment_HR_Absence extends BaseFragment implements XListView.IXListViewListener {
    public static final String EXTRA_MESSAGE = "Fragment_HR_Absence";
    Unbinder unbinder;
    @BindView(R.id.tv_selview)
    XListView tvSelview;

    private MyAdapter adapter;
    private HRAbsenceViewEntity hrAbsenceViewEntity;
    private ProgressDialog proDialog = null;
    Map<String, Object> map = new HashMap<>();
    private String key;

    private boolean mIsPrepare = false;
    private boolean mIsVisible = false;

    public static Fragment_HR_Absence newInstance(int index) {
        Fragment_HR_Absence fragment = new Fragment_HR_Absence();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            key = String.valueOf(getArguments().getInt("index"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_xlistview, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        tvSelview.setPullRefreshEnable(true);
        tvSelview.setPullLoadEnable(false);
        tvSelview.setXListViewListener(this);
        tvSelview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the XListView header
                if (position < 1 || position > adapter.getCount()) {
                    return;
                }
                HRAbsenceViewEntity.CheckitemsBean item = hrAbsenceViewEntity.getCheckitems().get(position - 1);
                Intent intent = new Intent(getContext(), HRAbsenceFormActivity.class);
                intent.putExtra("EXTRA_MESSAGE", Fragment_HR_Absence.EXTRA_MESSAGE);
                intent.putExtra("Frmno", item.getFrmno());
                intent.putExtra("Frmstate", item.getFrmstate());
                intent.putExtra("Agentman", item.getAgentman());
                intent.putExtra("Daysdescription", item.getDaysdescription());
                intent.putExtra("Totalresthours", item.getTotalresthours());
                intent.putExtra("Cancelabsence", item.getCancelabsence());
                intent.putExtra("Fdate", item.getFdate());
                intent.putExtra("Ftime", item.getFtime());
                intent.putExtra("Tdate", item.getTdate());
                intent.putExtra("Ttime", item.getTtime());
                intent.putExtra("Type", item.getType());
                intent.putExtra("Hours", item.getHours());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsPrepare = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        lazyLoad();
    }

    /**
     * Loads once the view exists and the page is shown, whichever comes second, and again each time
     * the page is shown.
     */
    @Override
    protected void lazyLoad() {
        if (!mIsPrepare || !mIsVisible) {
            return;
        }
        getdata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsPrepare = false;
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        getdata();
    }

    @Override
    public void onLoadMore() {
    }

    public void getdata() {
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("key", key);
        proDialog = ProgressDialog.show(getContext(), "", "数据加载中");
        RequestQueue mQueue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(Services_Interface.hr_HRAbsence_QJview, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        proDialog.dismiss();
                        if (tvSelview != null) {
                            tvSelview.stopRefresh();
                            parseObjectNew(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                if (tvSelview != null) {
                    tvSelview.stopRefresh();
                    ToastUtil.show(getContext(), getString(R.string.network_unavailable1));
                }
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(stringRequest);
    }

    /**
     * Code 1 lists the forms; 9 asks to sign in again; any other code shows no rows.
     */
    private void parseObjectNew(String json) {
        Gson gson = new Gson();
        hrAbsenceViewEntity = gson.fromJson(json, HRAbsenceViewEntity.class);
        if (hrAbsenceViewEntity.getCode() == 9) {
            showdialog(getActivity());
        }
        adapter.notifyDataSetChanged();
    }

    public void showdialog(final Activity activity) {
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
        builder.create().show();
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (hrAbsenceViewEntity != null && hrAbsenceViewEntity.getCode() == 1
                    && hrAbsenceViewEntity.getCheckitems() != null) {
                return hrAbsenceViewEntity.getCheckitems().size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_fragmentform_itemsign5, null);
                holder.rl1_tvleft = (TextView) convertView.findViewById(R.id.rl1_tvleft);
                holder.rl1_tvcenter = (TextView) convertView.findViewById(R.id.rl1_tvcenter);
                holder.rl1_tvright = (TextView) convertView.findViewById(R.id.rl1_tvright);
                holder.rl20_tvleft = (TextView) convertView.findViewById(R.id.rl20_tvleft);
                holder.rl20_tvright = (TextView) convertView.findViewById(R.id.rl20_tvright);
                holder.rl2_tvleft = (TextView) convertView.findViewById(R.id.rl2_tvleft);
                holder.rl2_tvcenter = (TextView) convertView.findViewById(R.id.rl2_tvcenter);
                holder.rl2_tvright = (TextView) convertView.findViewById(R.id.rl2_tvright);
                holder.rl3_tvleft = (TextView) convertView.findViewById(R.id.rl3_tvleft);
                holder.rl3_tvright = (TextView) convertView.findViewById(R.id.rl3_tvright);
                holder.rl4_tvleft = (TextView) convertView.findViewById(R.id.rl4_tvleft);
                holder.rl4_tvright = (TextView) convertView.findViewById(R.id.rl4_tvright);
                holder.rl4 = (RelativeLayout) convertView.findViewById(R.id.rl4);
                holder.rl5 = (RelativeLayout) convertView.findViewById(R.id.rl5);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HRAbsenceViewEntity.CheckitemsBean item = hrAbsenceViewEntity.getCheckitems().get(position);
            holder.rl1_tvleft.setText("请假事由:");
            holder.rl1_tvcenter.setText(item.getDaysdescription());
            holder.rl1_tvright.setText(item.getFrmstate());
            holder.rl20_tvleft.setText("代理人:");
            holder.rl20_tvright.setText(item.getAgentman());
            holder.rl2_tvleft.setText("请假时数:");
            holder.rl2_tvcenter.setText(item.getTotalresthours());
            holder.rl2_tvright.setText(item.getFrmno());
            holder.rl3_tvleft.setText("请假时间:");
            // from the first row's start to the last row's end, e.g. "2024/01/02 09:00-2024/01/03 18:00"
            String[] fdate = item.getFdate().split(",");
            String[] ftime = item.getFtime().split(",");
            String[] tdate = item.getTdate().split(",");
            String[] ttime = item.getTtime().split(",");
            holder.rl3_tvright.setText(fdate[0] + " " + ftime[0] + "-" + tdate[tdate.length - 1] + " " + ttime[ttime.length - 1]);
            if (key.equals("1")) {
                holder.rl4.setVisibility(View.VISIBLE);
                holder.rl4_tvleft.setText("下一签办:");
                holder.rl4_tvright.setText(item.getNextsigner());
            } else {
                holder.rl4.setVisibility(View.GONE);
            }
            holder.rl5.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            TextView rl1_tvleft;
            TextView rl1_tvcenter;
            TextView rl1_tvright;
            TextView rl20_tvleft;
            TextView rl20_tvright;
            TextView rl2_tvleft;
            TextView rl2_tvcenter;
            TextView rl2_tvright;
            TextView rl3_tvleft;
            TextView rl3_tvright;
            TextView rl4_tvleft;
            TextView rl4_tvright;
            RelativeLayout rl4;
            RelativeLayout rl5;
        }
    }
}
