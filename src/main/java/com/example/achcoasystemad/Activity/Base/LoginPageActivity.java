/*
 * Signs a user in against the nlogin endpoint and, on success, hands off to HomeActivity.
 * initial() first restores any saved server address, so the endpoints are settled before a request
 * can be built. The login button then checks both fields, posts them through the shared Volley
 * queue and parses the reply with Gson into LoginEntity. Code 1 copies the session into F and
 * replaces this screen; any other code shows the server's msg, and a network failure shows a
 * generic toast.
 */
package com.example.achcoasystemad.Activity.Base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Entity.LoginEntity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.HttpUtil;
import com.example.achcoasystemad.Utils.OnMultiClickListener;
import com.example.achcoasystemad.Utils.Services_Interface;
import com.example.achcoasystemad.Utils.SharedPfUtils;
import com.example.achcoasystemad.Utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Notes sign-in: the launcher, and the screen every "异地登录" dialog opens. A good sign-in fills
 * F with the session and opens the home work grid.
 */
public class LoginPageActivity extends BaseActivity {
    /** Key in the AccountInfo preferences of the server address the endpoints are switched to. */
    public static final String SERVER_ADDRESS = "serverAddress";

    private EditText etUsername;
    private EditText etPassword;
    /**
     * Kept in a field so that the response and error callbacks, which run later, can dismiss the
     * dialog that login() showed.
     */
    private ProgressDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        // Runs after setContentView because initToolbar and setToolbarTitle look up views by id.
        // It also switches the endpoints before any click can send a request.
        initial();
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_login).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                login();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.login_title));
        String server = SharedPfUtils.getPreferencesUtils(Services_Interface.AccountInfo).getString(this, SERVER_ADDRESS);
        // An empty saved value leaves the default endpoints in place. Only a non-empty address is
        // passed to setZSorTEST.
        if (!server.isEmpty()) {
            Services_Interface.setZSorTEST(server);
        }
    }

    private void login() {
        String username = etUsername.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as typed, while the
        // username loses them.
        String password = etPassword.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            ToastUtil.show(this, getString(R.string.login_empty));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        proDialog = ProgressDialog.show(this, "", "数据加载中");
        RequestQueue queue = HttpUtil.getRequestQueue(this);
        // The credentials go into HttpUtil.getRequestUrl with the map. This StringRequest
        // overrides no getParams, so it adds nothing else to the POST.
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl(Services_Interface.nlogin, map),
                response -> {
                    proDialog.dismiss();
                    LoginEntity entity = new Gson().fromJson(response, LoginEntity.class);
                    if (entity.getCode() == 1) {
                        F.token = entity.getToken();
                        F.phone = entity.getPhone();
                        F.empno = entity.getEmpno();
                        F.usernname = entity.getUsername();
                        F.costCenter = entity.getCostCenter();
                        F.ou1 = entity.getOu1();
                        F.ou2 = entity.getOu2();
                        F.position = entity.getPosition();
                        F.positionGrade = entity.getPositionGrade();
                        F.agentManCompany = entity.getAgentManCompany();
                        Intent intent = new Intent(this, HomeActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, a HomeActivity already in the task is
                        // brought forward and the screens above it are removed, so no second copy
                        // is stacked. finish() then drops this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.show(this, entity.getMsg());
                    }
                },
                error -> {
                    proDialog.dismiss();
                    ToastUtil.show(this, getString(R.string.network_unavailable1));
                });
        // 20-second timeout with zero retries, so a failed sign-in POST is never resent. The
        // multiplier has no effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        queue.add(request);
    }
}
