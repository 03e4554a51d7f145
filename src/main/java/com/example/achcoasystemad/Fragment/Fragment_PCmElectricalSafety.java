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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achcoasystemad.Activity.Base.LoginPageActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetyFormReadActivity;
import com.example.achcoasystemad.Entity.PCmaint.PCmElectricalSafetyViewEntity;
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
 * List of the duty person's power-cut (key 1) or power-restore (key 2) forms, from
 * checkQSDForDutyMan; a tap opens the form in ElectricalSafetyFormReadActivity.
 */
public class Fragment_PCmElectricalSafety extends BaseFragment implements XListView.IXListViewListener {
    public static final String EXTRA_MESSAGE = "Fragment_PCmElectricalSafety";
    View view = null;
    private MyAdapter adapter;
    private PCmElectricalSafetyViewEntity viewEntity;
    @BindView(R.id.tv_selview)
    XListView tvSelview;

    private ProgressDialog proDialog = null;
    Map<String, Object> map = new HashMap<>();

    private String key;

    private boolean mIsPrepare = false;
    private boolean mIsVisible = false;

    public static Fragment_PCmElectricalSafety newInstance(int index) {
        Fragment_PCmElectricalSafety fragment = new Fragment_PCmElectricalSafety();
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
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pcm_electrical_safety, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        tvSelview.setPullRefreshEnable(true);
        tvSelview.setPullLoadEnable(false);
        tvSelview.setXListViewListener(this);
        tvSelview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the XListView header
                PCmElectricalSafetyViewEntity.CheckitemsBean item = viewEntity.getCheckitems().get(position - 1);
                Intent intent = new Intent(getContext(), ElectricalSafetyFormReadActivity.class);
                intent.putExtra("EXTRA_MESSAGE", Fragment_PCmElectricalSafety.EXTRA_MESSAGE);
                intent.putExtra("Frmno", item.getFrmno());
                intent.putExtra("form", item.getForm());
                intent.putExtra("rowcount", item.getRowcount());
                intent.putExtra("operate", item.getOperate());
                intent.putExtra("zbzgdeptflow", item.getZbzgdeptflow());
                intent.putExtra("jhdeptflow", item.getJhdeptflow());
                intent.putExtra("system", item.getSystem());
                intent.putExtra("pdsname", item.getPdsname());
                intent.putExtra("pno", item.getPno());
                intent.putExtra("sbnumber", item.getSbnumber());
                intent.putExtra("sbname", item.getSbname());
                intent.putExtra("beizhu", item.getBeizhu());
                intent.putExtra("description", item.getDescription());
                intent.putExtra("mage", item.getMage());
                startActivity(intent);
            }
        });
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
        if (!mIsPrepare || !mIsVisible) {
            return;
        }
        getdata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsPrepare = false;
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onRefresh() {
        getdata();
    }

    @Override
    public void onLoadMore() {
        tvSelview.stopLoadMore();
    }

    public void getdata() {
        map.put("mobile", F.phone);
        map.put("token", F.token);
        map.put("key", key);
        proDialog = ProgressDialog.show(getContext(), "", "数据加载中");
        RequestQueue mQueue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl(Services_Interface.pcm_EletricalSafety_view, map),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        proDialog.dismiss();
                        tvSelview.stopRefresh();
                        parseObjectNew(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                proDialog.dismiss();
                tvSelview.stopRefresh();
                ToastUtil.show(getContext(), getString(R.string.network_unavailable1));
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        mQueue.add(stringRequest);
    }

    private void parseObjectNew(String json) {
        viewEntity = new Gson().fromJson(json, PCmElectricalSafetyViewEntity.class);
        if (viewEntity.getCode() == 9) {
            showdialog(getActivity());
        } else if (viewEntity.getCode() != 1) {
            ToastUtil.show(getContext(), viewEntity.getMsg());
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
            if (viewEntity != null && viewEntity.getCode() == 1 && viewEntity.getCheckitems() != null) {
                return viewEntity.getCheckitems().size();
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
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_pcm_electrical_safety, parent, false);
                holder.tvFrmno = convertView.findViewById(R.id.tv_frmno);
                holder.tvFormname = convertView.findViewById(R.id.tv_formname);
                holder.tvSystem = convertView.findViewById(R.id.tv_system);
                holder.tvPdsname = convertView.findViewById(R.id.tv_pdsname);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PCmElectricalSafetyViewEntity.CheckitemsBean item = viewEntity.getCheckitems().get(position);
            holder.tvFrmno.setText(item.getFrmno());
            holder.tvFormname.setText("frmMain".equals(item.getForm()) ? "切电单" : "送电单");
            holder.tvSystem.setText(item.getSystem());
            // pdsname is "&#"-joined per equipment row; the form shows the first, as the read screen does
            holder.tvPdsname.setText(item.getPdsname() == null ? "" : item.getPdsname().split("&#")[0]);
            return convertView;
        }

        class ViewHolder {
            TextView tvFrmno;
            TextView tvFormname;
            TextView tvSystem;
            TextView tvPdsname;
        }
    }
}
