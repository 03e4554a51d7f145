package com.example.achcoasystemad.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaJBRBFormActivity;
import com.example.achcoasystemad.Entity.DeleteFormEntity;
import com.example.achcoasystemad.Entity.HRrenshi.HRpaJBViewEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.EquipmentUtil;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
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
 * 加班单列表: the "index" argument (tab 1..4) is the request key; key "1" rows show the next
 * signer, key "3" rows a void button. A tapped row opens the report read-only.
 */
public class Fragment_HRpaJB extends BaseFragment implements XListView.IXListViewListener {
    public static final String EXTRA_MESSAGE = "Fragment_HRpaJB";
    Unbinder unbinder;
    @BindView(R.id.tv_selview)
    XListView tvSelview;

    private MyAdapter adapter;
    private HRpaJBViewEntity hRpaJBViewEntity;
    private ProgressDialog proDialog = null;
    private String key;
    private Handler handler = new Handler();

    private boolean mIsPrepare = false;
    private boolean mIsVisible = false;
    private boolean mIsFirstLoad = true;

    public static Fragment_HRpaJB newInstance(int index) {
        Fragment_HRpaJB fragment = new Fragment_HRpaJB();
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
        tvSelview.setPullLoadEnable(true);
        tvSelview.setXListViewListener(this);
        tvSelview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the XListView header
                HRpaJBViewEntity.CheckitemsBean item = hRpaJBViewEntity.getCheckitems().get(position - 1);
                Intent intent = new Intent(getContext(), HRpaJBRBFormActivity.class);
                intent.putExtra("EXTRA_MESSAGE", Fragment_HRpaJB.EXTRA_MESSAGE);
                intent.putExtra("Frmno", item.getFrmno());
                intent.putExtra("Frmstate", item.getFrmstate());
                intent.putExtra("reason", item.getReason());
                intent.putExtra("overtimedate", item.getOvertimedate());
                intent.putExtra("starttime", item.getStarttime());
                intent.putExtra("endtime", item.getEndtime());
                intent.putExtra("totaltime", item.getTotaltime());
                intent.putExtra("allwork", item.getAllwork());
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

    @Override
    protected void lazyLoad() {
        if (!mIsPrepare || !mIsVisible || !mIsFirstLoad) {
            return;
        }
        mIsFirstLoad = false;
        getdata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstLoad = true;
        mIsPrepare = false;
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvSelview == null) {
                    return;
                }
                getdata();
                tvSelview.stopRefresh();
                tvSelview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                ToastUtil.show(getContext(), getString(R.string.xlistview_header_end));
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvSelview == null) {
                    return;
                }
                getdata();
                tvSelview.stopLoadMore();
                ToastUtil.show(getContext(), getString(R.string.xlistview_header_end));
            }
        }, 2000);
    }

    public void getdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("key", key);
        proDialog = ProgressDialog.show(getContext(), "", "数据加载中");
        RequestQueue mQueue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(Services_Interface.hr_HRPaJB_view, map),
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
                ToastUtil.show(getContext(), getString(R.string.network_unavailable1));
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(stringRequest);
    }

    private void parseObjectNew(String json) {
        hRpaJBViewEntity = new Gson().fromJson(json, HRpaJBViewEntity.class);
        if (hRpaJBViewEntity.getCode() == 9) {
            showdialog(getActivity());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Voids a returned form (作废): server and db come from the list reply, fromno is the form number.
     */
    public void deleteItem(String server, String db, String fromno, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("server", server);
        map.put("db", db);
        map.put("fromno", fromno);
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("PhoneAppType", "Android");
        map.put("PhoneDeviceBrand", EquipmentUtil.getDeviceBrand());
        map.put("PhoneSystemModel", EquipmentUtil.getSystemModel());
        map.put("PhoneSystemDevice", EquipmentUtil.getSystemDevice());
        map.put("PhoneSystemVersion", EquipmentUtil.getSystemVersion());
        proDialog = ProgressDialog.show(getContext(), "", "数据加载中");
        RequestQueue mQueue = Volley.newRequestQueue(getContext());
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, Services_Interface.deleteForm,
                new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                proDialog.dismiss();
                parseObjectNew1(jsonObject.toString(), position);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                proDialog.dismiss();
                ToastUtil.show(getContext(), getString(R.string.network_unavailable1));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(jsonRequest);
    }

    private void parseObjectNew1(String json, final int position) {
        DeleteFormEntity deleteFormEntity = new Gson().fromJson(json, DeleteFormEntity.class);
        if (deleteFormEntity.getCode() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            builder.setMessage(deleteFormEntity.getMsg());
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    hRpaJBViewEntity.getCheckitems().remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
            builder.create().show();
        } else if (deleteFormEntity.getCode() == 9) {
            showdialog(getActivity());
        } else {
            ToastUtil.show(getContext(), deleteFormEntity.getMsg());
        }
    }

    public void showdialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(activity, LoginPageActivity.class));
            }
        });
        builder.create().show();
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (hRpaJBViewEntity != null && hRpaJBViewEntity.getCode() == 1) {
                return hRpaJBViewEntity.getCheckitems().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return hRpaJBViewEntity.getCheckitems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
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
                holder.rl5_btright = (Button) convertView.findViewById(R.id.rl5_btright);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final HRpaJBViewEntity.CheckitemsBean item = hRpaJBViewEntity.getCheckitems().get(position);
            holder.rl1_tvleft.setText("加班事由:");
            holder.rl1_tvcenter.setText(item.getReason());
            holder.rl1_tvright.setText(item.getFrmstate());
            holder.rl20_tvleft.setText("加班日期:");
            holder.rl20_tvright.setText(item.getOvertimedate());
            holder.rl2_tvleft.setText("加班时数:");
            holder.rl2_tvcenter.setText(item.getTotaltime() + "分钟");
            holder.rl2_tvright.setText(item.getFrmno());
            holder.rl3_tvleft.setText("起讫时间:");
            holder.rl3_tvright.setText(item.getStarttime() + "-" + item.getEndtime());
            if (key.equals("1")) {
                holder.rl4_tvleft.setText("下一签办:");
                holder.rl4_tvright.setText(item.getNextsigner());
            } else {
                holder.rl4.setVisibility(View.GONE);
            }
            if (key.equals("3")) {
                holder.rl5_btright.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setCancelable(false);
                        builder.setTitle(getString(R.string.form_zuofei_confirm_title));
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteItem(hRpaJBViewEntity.getServer(), hRpaJBViewEntity.getDb(), item.getFrmno(), position);
                            }
                        });
                        builder.setPositiveButton(getString(R.string.cancle), null);
                        builder.create().show();
                    }
                });
            } else {
                holder.rl5.setVisibility(View.GONE);
            }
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
            Button rl5_btright;
        }
    }
}
