package com.example.achcoasystemad.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.DeleteFormEntity;
import com.example.achcoasystemad.Entity.FormListEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.EquipmentUtil;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.example.achcoasystemad.View.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One tab of a "my forms" screen, in the way of Fragment_HrErrandDelay: the "index" argument
 * (1 签核中, 2 已归档, 3 已退回, 4 all mine) is sent as the list request's key; tab 1 rows show
 * the next signer, tab 3 rows a void (作废) button; a tapped row opens the form read-only. A form
 * type supplies its list address, its row class, the row texts and the read-only form's intent.
 */
public abstract class FormListFragment<I> extends BaseFragment implements XListView.IXListViewListener {
    /**
     * Set in onCreateView and released in onDestroyView, which nulls tvSelview.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_selview)
    XListView tvSelview;

    /**
     * The "index" argument as text (index 3 gives "3"). getView compares it with "1" and "3", so
     * the fragment must be made through withIndex.
     */
    protected String key;
    /**
     * Null until the first reply and replaced whole by each one. The adapter shows its rows only
     * while its code is 1.
     */
    private FormListEntity<I> formListEntity;
    private MyAdapter adapter;
    private ProgressDialog proDialog;
    /**
     * Holds the 2000 ms delays of pull-to-refresh and load-more.
     */
    private final Handler handler = new Handler();

    /**
     * Together these let lazyLoad fetch only when the view exists, the page is shown and no first
     * load has run yet.
     */
    private boolean mIsPrepare = false;
    private boolean mIsVisible = false;
    private boolean mIsFirstLoad = true;

    /** The list request's address (Services_Interface). */
    protected abstract String url();

    /**
     * Generic types are erased at run time, so Gson needs the row class to build
     * FormListEntity<I>.
     */
    protected abstract Class<I> itemClass();

    /**
     * Sent as "fromno" when a returned form is voided.
     */
    protected abstract String frmno(I item);

    /** The next signer shown on tab 1, or null when the form type has none (no such row). */
    protected abstract String nextsigner(I item);

    /** Fills rows rl1, rl20, rl2 and rl3 of view_fragmentform_itemsign5. */
    protected abstract void bindRow(Row row, I item);

    /** The form screen, read-only, with the extras it reads. */
    protected abstract Intent formIntent(I item);

    /**
     * The index goes into the arguments so a recreated fragment still finds it in onCreate.
     */
    protected static <T extends FormListFragment<?>> T withIndex(T fragment, int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments key stays null.
        if (getArguments() != null) {
            key = String.valueOf(getArguments().getInt("index"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_xlistview, container, false);
        // Must run before tvSelview is touched below.
        unbinder = ButterKnife.bind(this, view);
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        tvSelview.setPullRefreshEnable(true);
        tvSelview.setPullLoadEnable(true);
        tvSelview.setXListViewListener(this);
        // position 0 is the XListView header
        tvSelview.setOnItemClickListener((parent, v, position, id) ->
                startActivity(formIntent(formListEntity.getCheckitems().get(position - 1))));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before lazyLoad, so a page that became visible before its view existed loads now.
        mIsPrepare = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this before and after the view exists, so both paths call lazyLoad.
        mIsVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!mIsPrepare || !mIsVisible || !mIsFirstLoad) {
            return;
        }
        // Cleared before the request is sent, so a later call while it is in flight does not fetch
        // again.
        mIsFirstLoad = false;
        getdata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view loads again once it is shown.
        mIsFirstLoad = true;
        mIsPrepare = false;
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // tvSelview is nulled by unbind, so a view destroyed during the 2000 ms skips the fetch.
        // The header stops as soon as the request is queued, not when the reply arrives.
        handler.postDelayed(() -> {
            if (tvSelview != null) {
                getdata();
                tvSelview.stopRefresh();
                tvSelview.setRefreshTime(new SimpleDateFormat("HH:mm").format(new Date()));
                ToastUtil.show(getContext(), getString(R.string.xlistview_header_end));
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // The same request with the same key runs again and the whole list is replaced. The key
        // does not change between calls, so no further page is asked for.
        handler.postDelayed(() -> {
            if (tvSelview != null) {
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
        // Both listeners dismiss this dialog, so every request path ends with it closed.
        proDialog = ProgressDialog.show(getContext(), "", "数据加载中");
        RequestQueue mQueue = HttpUtil.getRequestQueue(getContext());
        // The parameters go into the address built by HttpUtil.getRequestUrl. The request adds no
        // body of its own.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(url(), map),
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
                ToastUtil.show(getContext(), getString(R.string.network_unavailable1));
            }
        });
        // 20 s timeout and 0 retries, so a slow POST is never sent a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(stringRequest);
    }

    private void parseData(String json) {
        formListEntity = new Gson().fromJson(json,
                TypeToken.getParameterized(FormListEntity.class, itemClass()).getType());
        // Code 9 goes to the host's showdialog. The host activity must extend BaseActivity, or the
        // cast throws.
        if (formListEntity.getCode() == 9) {
            ((BaseActivity) getActivity()).showdialog(getActivity());
        }
        // Runs on every code. For anything but 1 the adapter reports no rows, so the list empties.
        adapter.notifyDataSetChanged();
    }

    /** Voids a returned form (作废): server and db come from the list reply. */
    public void deleteItem(String fromno, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("server", formListEntity.getServer());
        map.put("db", formListEntity.getDb());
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
        // Unlike getdata, the parameters travel as a JSON body, along with the device details.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, Services_Interface.deleteForm,
                new JSONObject(map), new Response.Listener<JSONObject>() {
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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }
        };
        // As in getdata: 20 s timeout and no retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(jsonRequest);
    }

    private void parseDeleteItem(String json, final int position) {
        DeleteFormEntity deleteFormEntity = new Gson().fromJson(json, DeleteFormEntity.class);
        // Code 1 shows the server's message. The row leaves the list only when the user confirms.
        // Code 9 goes to showdialog, and any other code only toasts msg.
        if (deleteFormEntity.getCode() == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(false);
            builder.setMessage(deleteFormEntity.getMsg());
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // position is the adapter position captured when the void button was tapped.
                    formListEntity.getCheckitems().remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
            builder.create().show();
        } else if (deleteFormEntity.getCode() == 9) {
            ((BaseActivity) getActivity()).showdialog(getActivity());
        } else {
            ToastUtil.show(getContext(), deleteFormEntity.getMsg());
        }
    }


    /** The views of one view_fragmentform_itemsign5 row. */
    public static class Row {
        public TextView rl1_tvleft, rl1_tvcenter, rl1_tvright;
        public TextView rl20_tvleft, rl20_tvright;
        public TextView rl2_tvleft, rl2_tvcenter, rl2_tvright;
        public TextView rl3_tvleft, rl3_tvright;
        /**
         * Package-private: only this class shows or hides the next-signer row (rl4) and the void
         * row (rl5). Subclasses fill rl1 to rl3.
         */
        TextView rl4_tvleft, rl4_tvright;
        RelativeLayout rl4, rl5;
        Button rl5_btright;

        Row(View v) {
            rl1_tvleft = v.findViewById(R.id.rl1_tvleft);
            rl1_tvcenter = v.findViewById(R.id.rl1_tvcenter);
            rl1_tvright = v.findViewById(R.id.rl1_tvright);
            rl20_tvleft = v.findViewById(R.id.rl20_tvleft);
            rl20_tvright = v.findViewById(R.id.rl20_tvright);
            rl2_tvleft = v.findViewById(R.id.rl2_tvleft);
            rl2_tvcenter = v.findViewById(R.id.rl2_tvcenter);
            rl2_tvright = v.findViewById(R.id.rl2_tvright);
            rl3_tvleft = v.findViewById(R.id.rl3_tvleft);
            rl3_tvright = v.findViewById(R.id.rl3_tvright);
            rl4_tvleft = v.findViewById(R.id.rl4_tvleft);
            rl4_tvright = v.findViewById(R.id.rl4_tvright);
            rl4 = v.findViewById(R.id.rl4);
            rl5 = v.findViewById(R.id.rl5);
            rl5_btright = v.findViewById(R.id.rl5_btright);
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null entity or a code other than 1 counts as an empty list.
            if (formListEntity != null && formListEntity.getCode() == 1) {
                return formListEntity.getCheckitems().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return formListEntity.getCheckitems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The row is inflated with no parent, so it is not attached here.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_fragmentform_itemsign5, null);
                // The Row in the tag spares a recycled view its findViewById calls.
                convertView.setTag(new Row(convertView));
            }
            Row row = (Row) convertView.getTag();
            final I item = formListEntity.getCheckitems().get(position);
            bindRow(row, item);
            // The next-signer row appears only on tab 1, and only when the form type gives a
            // signer.
            if (key.equals("1") && nextsigner(item) != null) {
                row.rl4_tvleft.setText("下一签办:");
                row.rl4_tvright.setText(nextsigner(item));
            } else {
                row.rl4.setVisibility(View.GONE);
            }
            // The void button exists only on tab 3 (已退回).
            if (key.equals("3")) {
                row.rl5_btright.setOnClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setTitle(getString(R.string.form_zuofei_confirm_title));
                    // The negative button, labelled 确定, runs the void. The positive button only
                    // cancels.
                    builder.setNegativeButton("确定", (dialog, which) -> deleteItem(frmno(item), position));
                    builder.setPositiveButton(getString(R.string.cancle), null);
                    builder.create().show();
                });
            } else {
                row.rl5.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
