/*
 * Shows one tab of errand-delay forms in a pull-to-refresh list, and lets the user open a form or
 * cancel one. The view is built once and kept; lazyLoad runs loadData only after onViewCreated and
 * setUserVisibleHint(true) have both happened. loadData starts getdata, binds the list and
 * installs the adapter, the tap handler and the pull listeners. getdata posts the shared map to
 * the view service, and parseData stores the reply in hrErrandDelayViewEntity, which MyAdapter
 * reads directly. deleteItem posts to the delete service, and parseDeleteItem removes the row once
 * the user confirms the server's message.
 */
package com.example.achcoasystemad.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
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
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandDelayFormActivity;
import com.example.achcoasystemad.Entity.DeleteFormEntity;
import com.example.achcoasystemad.Entity.HRrenshi.HrErrandDelayViewEntity;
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

public class Fragment_HrErrandDelay extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Sent under the "EXTRA_MESSAGE" extra when a row is opened, so the form activity receives
     * this fragment's tag.
     */
    public static final String EXTRA_MESSAGE = "Fragment_HrErrandDelay";
    Unbinder unbinder;
    View view = null;
    private MyAdapter adapter;
    private HrErrandDelayViewEntity hrErrandDelayViewEntity;
    @BindView(R.id.tv_selview)
    XListView tvSelview;

    private ProgressDialog proDialog = null;
    /**
     * Shared by getdata and deleteItem and never cleared, so every key one request adds is also
     * sent by later requests of either kind.
     */
    Map<String, Object> map = new HashMap<>();
    private DeleteFormEntity deleteFormEntity;

    private int index;

    /**
     * The tab index as text. It is sent as the "key" parameter and decides the row layout: "1"
     * shows the next-signer row and "3" shows the cancel button.
     */
    private String key;
    private Handler handler;

    /**
     * Together with mIsVisible and mIsFirstLoad, this gates lazyLoad. onDestroyView resets all
     * three, so a recreated view loads again.
     */
    private boolean mIsPrepare = false;
    private boolean mIsVisible = false;
    private boolean mIsFirstLoad = true;
    private int loadsLeft=20;

    /**
     * The index travels in the argument bundle, so onCreate can still read it when the system
     * recreates the fragment.
     */
    public static Fragment_HrErrandDelay newInstance(int index) {
        Fragment_HrErrandDelay fragment = new Fragment_HrErrandDelay();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
            Log.e("-------index",String.valueOf(index));
            key = String.valueOf(index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in the field and returned again on later calls;
        // onDestroyView detaches it from its old parent so that it can be reattached.
        if (view == null) {
            view= inflater.inflate(R.layout.layout_fragment_xlistview, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either this call or setUserVisibleHint(true) comes second, and whichever does triggers
        // the load.
        mIsPrepare=true;
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab only clears the flag; data that is already shown stays in place.
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
        }
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold. For example, a tab that becomes visible before its view
        // exists returns here, and it loads later from onViewCreated.
        if (!mIsPrepare || !mIsVisible || !mIsFirstLoad) {
            return;
        }
        loadData();
    }

    private void loadData() {
        // The request is only queued here. Volley delivers responses on the main thread after this
        // method returns, so the adapter assigned below already exists when parseData runs.
        getdata();
        handler = new Handler();
        // Assigns tvSelview, which every following line and the pull callbacks depend on.
        unbinder = ButterKnife.bind(this,view );
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //设置空的 VmPolicy，不再检查 file:// Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        tvSelview.setPullRefreshEnable(true);
        tvSelview.setPullLoadEnable(true);
        tvSelview.setXListViewListener(this);

        tvSelview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent= new Intent(getContext(), HrErrandDelayFormActivity.class);
                intent.putExtra("EXTRA_MESSAGE",Fragment_HrErrandDelay.EXTRA_MESSAGE);
                // The list counts one row before the first item, so tapped position 1 reads item 0
                // of the current checkitems.
                intent.putExtra("form",hrErrandDelayViewEntity.getCheckitems().get(position-1).getForm());
                intent.putExtra("frmno",hrErrandDelayViewEntity.getCheckitems().get(position-1).getFrmno());
                intent.putExtra("frmstate",hrErrandDelayViewEntity.getCheckitems().get(position-1).getFrmstate());
                intent.putExtra("qcnumber",hrErrandDelayViewEntity.getCheckitems().get(position-1).getQcnumber());
                intent.putExtra("chucrq",hrErrandDelayViewEntity.getCheckitems().get(position-1).getChucrq());
                intent.putExtra("chucts",hrErrandDelayViewEntity.getCheckitems().get(position-1).getChucts());
                intent.putExtra("place",hrErrandDelayViewEntity.getCheckitems().get(position-1).getPlace());
                intent.putExtra("delaydesc",hrErrandDelayViewEntity.getCheckitems().get(position-1).getDelaydesc());
                intent.putExtra("date_1",hrErrandDelayViewEntity.getCheckitems().get(position-1).getDate_1());
                intent.putExtra("date_2",hrErrandDelayViewEntity.getCheckitems().get(position-1).getDate_2());
                intent.putExtra("fromtime_1",hrErrandDelayViewEntity.getCheckitems().get(position-1).getFromtime_1());
                intent.putExtra("endtime_1",hrErrandDelayViewEntity.getCheckitems().get(position-1).getEndtime_1());
                intent.putExtra("days",hrErrandDelayViewEntity.getCheckitems().get(position-1).getDays());
                intent.putExtra("totaldays",hrErrandDelayViewEntity.getCheckitems().get(position-1).getTotaldays());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstLoad = true;
        mIsPrepare = false;
        mIsVisible = false;
        // Detaching the cached view lets the next onCreateView hand the same view to a new
        // container.
        if (view != null){
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // A reload still waiting its 2 s is dropped with the view, and the reused view's header and
        // footer are stopped so that it can pull again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            tvSelview.stopRefresh();
            tvSelview.stopLoadMore();
        }
    }



    @Override
    public void onRefresh() {
        // Each pull waits 2 s and consumes one of loadsLeft's 20 calls shared with onLoadMore; starting
        // at 20, only 19 more fetches run, after which pulls only stop the header.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadsLeft--;
                tvSelview.stopRefresh();
                if (loadsLeft > 0) {
                    getdata();
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String time = sdf.format(date);
                    tvSelview.setRefreshTime(time);
                    ToastUtil.show(getContext(), getString(R.string.xlistview_header_end));
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadsLeft--;
                tvSelview.stopLoadMore();
                if (loadsLeft > 0) {
                    // Reloads the same full list rather than a next page.
                    getdata();
                    ToastUtil.show(getContext(), getString(R.string.xlistview_header_end));
                }
            }
        }, 2000);
    }


    public void getdata() {

        Log.d("FRAGMENT", key + "视图准备=" + mIsPrepare + ",视图可见=" + mIsVisible + ",第一次加载=" + mIsFirstLoad);
        map.put("mobile", F.phone);
        map.put("token",F.token);
        map.put("key",key);
        // Each call replaces the field, so a response dismisses the most recent dialog. A dialog
        // from an earlier overlapping call is left open.
        proDialog = ProgressDialog.show(getContext(), "", "数据加载中");
        RequestQueue mQueue = HttpUtil.getRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(Services_Interface.hr_HrErrandDelay_view,map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        proDialog.dismiss();
                        parseData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(getContext(),getString(R.string.network_unavailable1));
            }
        }) {

        };
        // Waits 20 s and makes no retry, so a timeout goes straight to the error toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,0,1.0f));
        mQueue.add(stringRequest);
    }

    private void parseData(String json) {

        Gson gson = new Gson();
        hrErrandDelayViewEntity = gson.fromJson(json, HrErrandDelayViewEntity.class);
        // Code 1 means success. Code 9 asks the user to log in again, and any other code shows
        // nothing extra. In every case the adapter is notified, and getCount shows no rows unless
        // the code is 1.
        if (hrErrandDelayViewEntity.getCode() != 1) {
            if (hrErrandDelayViewEntity.getCode() == 9) {
                showdialog(getActivity());
            }
        }
        adapter.setData(hrErrandDelayViewEntity.getCheckitems());
    }

    /**
     * The position is the adapter's own row index, not the list position that is offset by one,
     * and it is removed from checkitems only after the server reports success.
     */
    public void deleteItem(String server, String db, String fromno, final int position) {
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
        RequestQueue mQueue = HttpUtil.getRequestQueue(getContext());
        // The request body is the whole shared map, so the fields from getdata, including key, are
        // sent as well.
        JSONObject jsonObject = new JSONObject(map);
        String url = Services_Interface.deleteForm;
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                proDialog.dismiss();
                parseDeleteItem(jsonObject.toString(), position);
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
                Map<String, String> map = new HashMap<String, String>();
                map.put("Accept", "application/json");
                map.put("Content-Type", "application/json; charset=UTF-8");
                return map;
            }

        };
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(jsonRequest);
    }
    private void parseDeleteItem(String json, int position) {
        Gson gson = new Gson();
        deleteFormEntity = gson.fromJson(json, DeleteFormEntity.class);
        // On success the server's message is shown in a dialog that cannot be cancelled. The row
        // disappears only when its button is pressed.
        if (deleteFormEntity.getCode() == 1) {
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            builder.setMessage(deleteFormEntity.getMsg());
            builder.setNegativeButton("确定",  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This removes the entry at the position captured when the cancel button was
                    // set up. If the list was reloaded in the meantime, that index refers to the
                    // new data.
                    hrErrandDelayViewEntity.getCheckitems().remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
            builder.create().show();
        } else {
            if (deleteFormEntity.getCode() == 9) {
                showdialog(getActivity());
            } else {
                ToastUtil.show(getContext(), deleteFormEntity.getMsg());
            }
        }
    }

    /**
     * Warns that the account has been logged in on another device. Confirming opens the login
     * page; this fragment does not finish its activity.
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
                startActivity(intent);
            }
        });
        builder.create().show();
    }


    /**
     * Reads rows directly from hrErrandDelayViewEntity. setData stores the list it is given and
     * triggers a redraw.
     */
    private class MyAdapter extends BaseAdapter {
        List<HrErrandDelayViewEntity.CheckitemsBean> items;

        @Override
        public int getCount() {
            // Before any reply, or when the reply's code is not 1, the count is 0, so getView is
            // never called with null checkitems.
            if (hrErrandDelayViewEntity!=null && hrErrandDelayViewEntity.getCode() == 1) {
                return hrErrandDelayViewEntity.getCheckitems().size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates the row layout once and keeps its views in a holder stored as the row's
            // tag, so a reused row skips the lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_fragmentform_itemsign5, null);
                holder.rl1_tvleft = convertView.findViewById(R.id.rl1_tvleft);
                holder.rl1_tvcenter = convertView.findViewById(R.id.rl1_tvcenter);
                holder.rl1_tvright = convertView.findViewById(R.id.rl1_tvright);
                holder.rl20_tvleft = convertView.findViewById(R.id.rl20_tvleft);
                holder.rl20_tvright = convertView.findViewById(R.id.rl20_tvright);
                holder.rl2_tvleft = convertView.findViewById(R.id.rl2_tvleft);
                holder.rl2_tvcenter = convertView.findViewById(R.id.rl2_tvcenter);
                holder.rl2_tvright = convertView.findViewById(R.id.rl2_tvright);
                holder.rl3_tvleft = convertView.findViewById(R.id.rl3_tvleft);
                holder.rl3_tvright = convertView.findViewById(R.id.rl3_tvright);
                holder.rl4_tvleft = convertView.findViewById(R.id.rl4_tvleft);
                holder.rl4_tvright = convertView.findViewById(R.id.rl4_tvright);
                holder.rl4 = convertView.findViewById(R.id.rl4);
                holder.rl5 = convertView.findViewById(R.id.rl5);
                holder.rl5_btright = convertView.findViewById(R.id.rl5_btright);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (hrErrandDelayViewEntity!=null) {
                holder.rl1_tvleft.setText("延期事由:");
                holder.rl1_tvcenter.setText(hrErrandDelayViewEntity.getCheckitems().get(position).getDelaydesc());
                holder.rl1_tvright.setText(hrErrandDelayViewEntity.getCheckitems().get(position).getFrmstate());
                holder.rl20_tvleft.setText("出差地点:");
                holder.rl20_tvright.setText(hrErrandDelayViewEntity.getCheckitems().get(position).getPlace());
                holder.rl2_tvleft.setText("延期天数:");
                holder.rl2_tvcenter.setText(hrErrandDelayViewEntity.getCheckitems().get(position).getDays());
                holder.rl2_tvright.setText(hrErrandDelayViewEntity.getCheckitems().get(position).getFrmno());
                holder.rl3_tvleft.setText("延期时间:");

                String date_1=hrErrandDelayViewEntity.getCheckitems().get(position).getDate_1();
                String date_2=hrErrandDelayViewEntity.getCheckitems().get(position).getDate_2();
                String fromtime_1=hrErrandDelayViewEntity.getCheckitems().get(position).getFromtime_1();
                String endtime_1=hrErrandDelayViewEntity.getCheckitems().get(position).getEndtime_1();
                // Builds the delay period as start date and time, then end date and time. For
                // example, dates d1 and d2 with times 08:00 and 17:00 give "d1 08:00-d2 17:00".
                holder.rl3_tvright.setText(date_1+" "+fromtime_1+"-"+date_2+" "+endtime_1);
                // Tabs other than "1" hide the next-signer row. Since key does not change for a
                // fragment, a reused row never needs to be shown again.
                if (key.equals("1")) {
                    holder.rl4_tvleft.setText("下一签办:");
                    holder.rl4_tvright.setText(hrErrandDelayViewEntity.getCheckitems().get(position).getNextsigner());
                } else {
                    holder.rl4.setVisibility(View.GONE);
                }

                // Only tab "3" gets a cancel button. The listener is set again on each bind, so it
                // always captures the row's current position.
                if (key.equals("3")) {
                    holder.rl5_btright.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                            builder.setCancelable(false);
                            builder.setTitle(getString(R.string.form_zuofei_confirm_title));
                            builder.setNegativeButton("确定",  new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The form number comes from the row, but server and db come
                                    // from the top level of the reply.
                                    String fromno=hrErrandDelayViewEntity.getCheckitems().get(position).getFrmno();
                                    String db=hrErrandDelayViewEntity.getDb();
                                    String server=hrErrandDelayViewEntity.getServer();
                                    deleteItem(server, db, fromno,position);
                                }
                            });
                            builder.setPositiveButton(getString(R.string.cancle),  new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.create().show();
                        }
                    });
                } else {
                    holder.rl5.setVisibility(View.GONE);
                }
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
            RelativeLayout rl5;
            Button rl5_btright;
            RelativeLayout rl4;
        }

        /**
         * The list is kept in items, but the count and the row text are read from
         * hrErrandDelayViewEntity.
         */
        public void setData(List<HrErrandDelayViewEntity.CheckitemsBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
