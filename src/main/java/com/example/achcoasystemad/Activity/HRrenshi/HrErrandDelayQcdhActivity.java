/*
 * Shows a single list. onCreate inflates and binds the layout, initial sets the toolbar title and
 * attaches an empty SortHrErrandDelayQcdhAdapter, and the back row finishes the activity. getQcdh
 * then posts the user's phone and token to the endpoint for previous form numbers, with a
 * ProgressDialog covering the wait. Both callbacks dismiss the dialog before doing anything else.
 * parseObjectNew fills the list on code 1, calls showdialog on code 9, and otherwise shows the
 * server's message.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.achcoasystemad.Adapter.CommonDecoration;
import com.example.achcoasystemad.Adapter.SortHrErrandDelayQcdhAdapter;
import com.example.achcoasystemad.Entity.HRrenshi.HrErrandDelayQcdhEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 前次单号: lists the user's business-trip forms (getCCDNo); tapping one hands it back to
 * HrErrandDelayFormActivity through F.qcdh* (SortHrErrandDelayQcdhAdapter sets the result).
 */
public class HrErrandDelayQcdhActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created empty in initial, and later filled by parseObjectNew through updateList.
     */
    private SortHrErrandDelayQcdhAdapter adapter;
    private ProgressDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_errand_delay_qcdh);
        // Binding must come after setContentView, because the required views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after initial, so the adapter exists before any response can call updateList on it.
        getQcdh();
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.HrErrandDelayQcdh_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonDecoration(this));
        // The adapter starts with a null list. The rows arrive later through updateList.
        adapter = new SortHrErrandDelayQcdhAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    private void getQcdh() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", F.phone);
        map.put("token", F.token);
        // The dialog is kept in a field because the response and error listeners both dismiss it.
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue queue = HttpUtil.getRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(Services_Interface.hr_HrErrandDelay_getQcdh, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Volley delivers responses on the main thread, so the dialog and the
                        // adapter can be touched directly here.
                        proDialog.dismiss();
                        parseObjectNew(s);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                ToastUtil.show(HrErrandDelayQcdhActivity.this, getString(R.string.network_unavailable1));
            }
        });
        // With Volley's DefaultRetryPolicy, these values mean a single attempt with a 20000 ms
        // timeout. There are zero retries, so the 1.0 backoff multiplier never applies.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(stringRequest);
    }

    private void parseObjectNew(String json) {
        HrErrandDelayQcdhEntity hrErrandDelayQcdhEntity = new Gson().fromJson(json, HrErrandDelayQcdhEntity.class);
        // Code 1 replaces the adapter's rows with the details, and code 9 opens showdialog. Any
        // other code only shows msg and leaves the list as it was.
        if (hrErrandDelayQcdhEntity.getCode() == 1) {
            adapter.updateList(hrErrandDelayQcdhEntity.getDetails());
        } else if (hrErrandDelayQcdhEntity.getCode() == 9) {
            showdialog(this);
        } else {
            ToastUtil.show(this, hrErrandDelayQcdhEntity.getMsg());
        }
    }
}
