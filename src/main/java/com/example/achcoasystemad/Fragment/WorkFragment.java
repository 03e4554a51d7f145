/*
 * Builds a work tab of four icon grids, each four columns wide, and opens a screen when an icon is
 * tapped. onCreateView inflates the layout, binds the views and calls init. init first has
 * loadMenuData fill the four menu lists, then gives each list its own adapter and a click listener
 * whose switch maps the tapped position to an activity. Grid positions and list order are tied
 * together only by those case numbers. Two flags track whether the view is bound and whether the
 * load step has run, and onDestroyView clears both and releases the bindings.
 */
package com.example.achcoasystemad.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.achcoasystemad.Activity.Affairs.CarApplyActivity;
import com.example.achcoasystemad.Activity.Affairs.TicketApplyActivity;
import com.example.achcoasystemad.Activity.BBS.MeetingActivity;
import com.example.achcoasystemad.Activity.BBS.ZBbbsActivity;
import com.example.achcoasystemad.Activity.BBS.ZkroolsActivity;
import com.example.achcoasystemad.Activity.Base.ContactsActivity;
import com.example.achcoasystemad.Activity.Common.KaoqinActivity;
import com.example.achcoasystemad.Activity.Common.PeixunActivity;
import com.example.achcoasystemad.Activity.Common.QuestionnaireActivity;
import com.example.achcoasystemad.Activity.Common.SalaryActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRAbsenceActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRPersonalActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRScheduleActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaCQActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HRpaJBActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandActivity;
import com.example.achcoasystemad.Activity.HRrenshi.HrErrandDelayActivity;
import com.example.achcoasystemad.Activity.PCmaint.ElectricalSafetyActivity;
import com.example.achcoasystemad.Activity.Quyang.QuyangActivity;
import com.example.achcoasystemad.Adapter.CommonDecoration;
import com.example.achcoasystemad.Adapter.RecyclerViewAdapter;
import com.example.achcoasystemad.Bean.MenuBean;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;
import com.example.achcoasystemad.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * lazyLoad overrides the BaseFragment method, and onCreateView also calls it directly once the
 * views are ready.
 */
public class WorkFragment extends BaseFragment {
    /**
     * Set once lazyLoad gets past its guard, and reset in onDestroyView so the guard can pass
     * again when the next view is created.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * True only from the end of binding in onCreateView until onDestroyView, so lazyLoad returns
     * early whenever the views are not bound.
     */
    private boolean isPrepared = false;
    private RecyclerViewAdapter adapterRv1, adapterRv2, adapterRv3, adapterRv4;
    /**
     * These are the backing lists for the four grids and are passed to the adapters in init;
     * loadMenuData clears and refills them on every onCreateView.
     */
    private List<MenuBean> listData1 = new ArrayList<>();
    private List<MenuBean> listData2 = new ArrayList<>();
    private List<MenuBean> listData3 = new ArrayList<>();
    private List<MenuBean> listData4 = new ArrayList<>();

    /**
     * ButterKnife binds these in onCreateView, and they are valid only until unbinder.unbind runs
     * in onDestroyView.
     */
    @BindView(R.id.back)            ImageButton back;
    @BindView(R.id.toolbarTitle)    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame) FrameLayout toolbarRightFrame;

    @BindView(R.id.toolbar)         Toolbar toolbar;
    @BindView(R.id.recyclerView1)   RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)   RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)   RecyclerView recyclerView3;
    @BindView(R.id.recyclerView4)   RecyclerView recyclerView4;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_work, null);
        // Binding has to come before init, which reads recyclerView1 to recyclerView4 and the
        // toolbar fields.
        unbinder = ButterKnife.bind(this, view);
        init();
        // isPrepared is set before lazyLoad is called, so the guard passes on the first view
        // creation and mHasLoadedOnce becomes true here.
        isPrepared = true;
        lazyLoad();
        toolbarTitle.setText(R.string.toolbartitle_2);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Returns early if the load already ran for this view or the views are not bound yet;
        // otherwise its only effect is to record that the load happened.
        if (mHasLoadedOnce || !isPrepared) {
            return;
        }
        mHasLoadedOnce = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound fields here, so they must not be used again until the next
        // onCreateView binds a new view.
        unbinder.unbind();
        // Both flags go back to false, so the next onCreateView repeats the same prepare-then-load
        // sequence.
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    private void init() {
        // loadMenuData runs first so the lists already hold their entries when they are handed to
        // the adapters below.
        loadMenuData();
        // With four columns, listData1's 7 real entries plus 1 blank fill exactly 2 rows of 4.
        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView1.addItemDecoration(new CommonDecoration(getContext()));
        adapterRv1 = new RecyclerViewAdapter(getContext(), listData1);
        recyclerView1.setAdapter(adapterRv1);
        // Positions match listData1 indices; position 7 is the blank filler and has no case, so
        // tapping it does nothing.
        adapterRv1.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    // Positions 0 and 1 open the same activity; only the string written to
                    // F.bbsType differs, and it is assigned before startActivity.
                    case 0:
                        // bbs类别=0
                        F.bbsType = "0";
                        startActivity(new Intent(getContext(), ZBbbsActivity.class));
                        break;
                    case 1:
                        // 公司讨论组 bbs类别=1
                        F.bbsType = "1";
                        startActivity(new Intent(getContext(), ZBbbsActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), MeetingActivity .class));
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), SalaryActivity .class));
                        break;
                    case 4:
                        startActivity(new Intent(getContext(), KaoqinActivity .class));
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), PeixunActivity .class));
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), QuyangActivity .class));
                        break;
                }
            }
        });

        // listData2 has exactly 8 entries, which fill 2 rows of 4, so this grid needs no blank
        // fillers.
        recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView2.addItemDecoration(new CommonDecoration(getContext()));
        adapterRv2 = new RecyclerViewAdapter(getContext(), listData2);
        recyclerView2.setAdapter(adapterRv2);
        adapterRv2.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cases 0 to 7 cover each of the 8 entries in listData2, so every tap opens a
                // screen.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), HRScheduleActivity .class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), HRpaJBActivity .class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), HRpaCQActivity .class));
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), HRAbsenceActivity .class));
                        break;
                    case 4:
                        //公务外出
                        startActivity(new Intent(getContext(), HrErrandActivity .class));
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), HrErrandDelayActivity .class));
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), HRPersonalActivity .class));
                        break;
                    case 7:
                        startActivity(new Intent(getContext(), ContactsActivity .class));
                        break;
                }
            }
        });

        recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView3.addItemDecoration(new CommonDecoration(getContext()));
        adapterRv3 = new RecyclerViewAdapter(getContext(), listData3);
        recyclerView3.setAdapter(adapterRv3);
        adapterRv3.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cases 0 to 3 match the four entries of listData3; any other position shows the
                // message_close string as a toast.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), CarApplyActivity .class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), TicketApplyActivity .class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), ZkroolsActivity .class));
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), QuestionnaireActivity .class));
                        break;
                    default:
                        ToastUtil.show(getContext(), getString(R.string.message_close));
                        break;
                }
            }
        });

        // listData4 holds one real entry and three blanks, which fill a single row of four.
        recyclerView4.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView4.addItemDecoration(new CommonDecoration(getContext()));
        adapterRv4 = new RecyclerViewAdapter(getContext(), listData4);
        recyclerView4.setAdapter(adapterRv4);
        adapterRv4.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only position 0 opens a screen; positions 1 to 3 are the blank fillers and fall
                // through to the empty default.
                switch (position) {
                    case 0:
                        //电气安全
                        startActivity(new Intent(getContext(), ElectricalSafetyActivity .class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each switch in init() maps a click position to an index in these lists, so the order of the
     * add calls here must match the case numbers there. Reordering or inserting an entry shifts
     * every later case. The lists are emptied first, so a view created again shows each entry once.
     */
    private void loadMenuData() {
        listData1.clear();
        listData2.clear();
        listData3.clear();
        listData4.clear();
        listData1.add(new MenuBean(getString(R.string.title_zbBBS), R.mipmap.zb_bbs));
        listData1.add(new MenuBean(getString(R.string.title_gsBBS), R.mipmap.gs_bbs));
        listData1.add(new MenuBean(getString(R.string.title_meeting), R.mipmap.meeting));
        listData1.add(new MenuBean(getString(R.string.title_salary), R.mipmap.salary));
        listData1.add(new MenuBean(getString(R.string.title_kaoqin), R.mipmap.kaoqin));
        listData1.add(new MenuBean(getString(R.string.title_peixun), R.mipmap.peixun));
        listData1.add(new MenuBean(getString(R.string.title_quyang), R.mipmap.quyang));
        // An entry with an empty title and the white80 image pads the grid to 8 cells, and no case
        // in init handles its position.
        listData1.add(new MenuBean("",R.mipmap.white80));

        listData2.add(new MenuBean(getString(R.string.title_hrSchedule), R.mipmap.hr_schedule));
        listData2.add(new MenuBean(getString(R.string.title_overTimeApply), R.mipmap.over_time_apply));
        listData2.add(new MenuBean(getString(R.string.title_holidayApply), R.mipmap.holiday_apply));
        listData2.add(new MenuBean(getString(R.string.title_hrAbsence), R.mipmap.hr_absence));
        listData2.add(new MenuBean(getString(R.string.title_errandInternal), R.mipmap.errand_internal));
        listData2.add(new MenuBean(getString(R.string.title_errandDelay), R.mipmap.errand_delay));
        listData2.add(new MenuBean(getString(R.string.title_personal), R.mipmap.personal));
        listData2.add(new MenuBean(getString(R.string.title_contacts), R.mipmap.contacts));

        listData3.add(new MenuBean(getString(R.string.title_carApply), R.mipmap.car_apply));
        listData3.add(new MenuBean(getString(R.string.title_bookTicket), R.mipmap.book_ticket));
        listData3.add(new MenuBean(getString(R.string.title_regulatory), R.mipmap.regulatory));
        listData3.add(new MenuBean(getString(R.string.title_questionnaire), R.mipmap.questionnaire));

        listData4.add(new MenuBean(getString(R.string.title_electricalSafety), R.mipmap.electrical_safety80));

        // These three blank cells pad the single electrical safety entry out to a full row of
        // four.
        listData4.add(new MenuBean("",R.mipmap.white80));
        listData4.add(new MenuBean("",R.mipmap.white80));
        listData4.add(new MenuBean("",R.mipmap.white80));
    }
}
