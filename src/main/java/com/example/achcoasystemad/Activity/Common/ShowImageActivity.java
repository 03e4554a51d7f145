/*
 * Shows one image chosen through the shared F fields. initial() uses Glide to load F.showfilepath
 * into the bound ImageView: as a local File when F.phototype is "1", and as a string address
 * otherwise.
 */
package com.example.achcoasystemad.Activity.Common;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;

import java.io.File;

/**
 * 查看图片：F.showfilepath 为图片地址，F.phototype "1" 为本机文件路径，"2" 为服务器上图片的网址
 */
public class ShowImageActivity extends BaseActivity {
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
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        ButterKnife.bind(this);
        // initial() loads the image, so it must run after bind has set ivImage.
        initial();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.showimage_title));
        // Any phototype other than "1", including null, takes the string branch.
        if ("1".equals(F.phototype)) {
            // Wrapping the path in a File makes Glide read it from local storage.
            Glide.with(this).load(new File(F.showfilepath)).into(ivImage);
        } else {
            Glide.with(this).load(F.showfilepath).into(ivImage);
        }
    }
}
