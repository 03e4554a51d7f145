/*
 * Shows the HR absence screen: a tab layout over a view pager with four absence-list fragments,
 * and a toolbar. The toolbar's back button closes the screen, and its right-hand "apply" text
 * opens a bottom menu that starts either a leave form or an outing form. onCreate inflates the
 * layout, binds the views and runs initial() to build the toolbar, then wires clicks and tabs. A
 * PopupMenu offers the same two form launches by another route. A popup window inflated from
 * pop_add runs toggleBright when dismissed, and that dim animation shares bgAlpha and bright,
 * which flips after each run.
 */
package com.example.achcoasystemad.Activity.HRrenshi;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.Adapter.MyPagerTabFragmentAdapter;
import com.example.achcoasystemad.Fragment.Fragment_HR_Absence;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.AnimUtil;
import com.example.achcoasystemad.Utils.BottomMenu;
import com.example.achcoasystemad.Utils.OnMultiMinClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HRAbsenceActivity extends BaseActivity{

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.ib)
    ImageView ib;
    @BindView(R.id.bt_back)
    LinearLayout btBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    /**
     * Current window alpha written by the dim animation; 1f is fully opaque, and the animation
     * moves it between START_ALPHA and END_ALPHA.
     */
    private float bgAlpha = 1f;
    /**
     * Direction of the next toggleBright run: false dims from 1 to 0.7, true brightens from 0.7 to
     * 1; it is flipped when each run ends.
     */
    private boolean bright = false;
    private PopupWindow mPopupWindow;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    private AnimUtil animUtil;
    private TextView tv_1, tv_2;

    private final static float START_ALPHA = 0.7f;
    private final static float END_ALPHA = 1f;
    private final static long DURATION = 500L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrabsence);
        // Binding has to follow setContentView so the @BindView ids can be found in the inflated
        // layout; initial() and the listener setup below read those fields.
        ButterKnife.bind(this);
        initial();
        // Each of the two views gets its own listener instance; MyOnClickListener tells them apart
        // by view id.
        btBack.setOnClickListener(new MyOnClickListener());
        toolbarRightFrame.setOnClickListener(new MyOnClickListener());

        mTitle = new ArrayList<>();
        mTitle.add("签核中");
        mTitle.add("已归档");
        mTitle.add("已退回");
        mTitle.add("我的请假");
        mFragment = new ArrayList<>();
        // Fragments are built in tab order with arguments 1 to 4, so the tab at index i gets
        // fragment i + 1; each title added above gets a matching fragment here.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(Fragment_HR_Absence.newInstance(i + 1));
        }
        MyPagerTabFragmentAdapter.addTab(mTabLayout, mViewPager, mFragment, mTitle, getSupportFragmentManager());
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.HRAbsence_title_short));
        // A plain TextView showing the apply string in white becomes the toolbar's right-hand
        // action; the click listener sits on toolbarRightFrame, set in onCreate, and that listener
        // opens showFormMenu.
        final TextView textView = new TextView(activity);
        textView.setText(R.string.common_apply);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        addToolbarRightFrame(textView);
    }


    private void showFormMenu(){

            final BottomMenu menu = new BottomMenu(HRAbsenceActivity.this);
            // The title row gets an empty click handler, so tapping it does nothing.
            menu.setButtonTitle("请选择填写表单",new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            menu.setButton1("请假单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HRAbsenceActivity.this, HRAbsenceFormActivity.class);
                    startActivity(intent);
                    // Each form button starts its activity and then hides the menu.
                    menu.hide();
                }
            });
            menu.setButton2("公出单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HRAbsenceActivity.this, HRAbsenceGcdFormActivity.class);
                    startActivity(intent);
                    menu.hide();
                }
            });
            menu.show();
        }

    private void showPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add, null);
        mPopupWindow.setContentView(contentView);

        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // Anchored below toolbarRightFrame and shifted 100 px to the left; being focusable and
        // outside-touchable lets a tap outside or the back key dismiss it, which fires the
        // listener below.
        mPopupWindow.showAsDropDown(toolbarRightFrame, -100, 0);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal runs toggleBright so the dim state flips back.
                toggleBright();
            }
        });
    }

    /**
     * 设置背景颜色变化
     */
    private void toggleBright() {
        //三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : END_ALPHA - progress + START_ALPHA;
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha scales the whole activity window, and FLAG_DIM_BEHIND is added again on
        // every call.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    private void createPopupMenu(View view){
        final PopupMenu popup = new PopupMenu(this, view);
        // Below API 14 the menu is inflated through the MenuInflater, while newer versions use
        // PopupMenu.inflate; both load the same context_menu resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            MenuInflater menuInflater = popup.getMenuInflater();
            menuInflater.inflate(R.menu.context_menu, popup.getMenu());
        } else {
            popup.inflate(R.menu.context_menu);
        }
        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            Intent intent;
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the two form items as handled; any other id returns false.
                switch (item.getItemId()) {
                    case R.id.context_menu_hrabsenceqjd:
                        intent = new Intent(HRAbsenceActivity.this, HRAbsenceFormActivity.class);
                        startActivity(intent);
                        return true;
                    case R.id.context_menu_hrabsencegcd:
                        intent = new Intent(HRAbsenceActivity.this, HRAbsenceGcdFormActivity.class);
                        startActivity(intent);
                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }

    /**
     * Routes clicks from the back button and the toolbar action by view id; other ids are ignored.
     */
    private class MyOnClickListener extends OnMultiMinClickListener {

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.bt_back:
                    finish();
                    break;
                case R.id.toolbarRightFrame:
                    showFormMenu();
                    break;

                default:
                    break;
            }
        }
    }
}
