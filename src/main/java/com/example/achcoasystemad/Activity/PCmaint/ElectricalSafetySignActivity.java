/*
 * Shows a picker screen whose rows come from the comma-separated string in F.zbzgdeptflow and
 * hands the choice back through the static field F.zbzgdeptflow_form. onCreate binds views, sets
 * up the toolbar, then builds the list and adapter. Tapping a row stores that row's text, while
 * the back control stores an empty string. Both then finish with RESULT_OK and the extra
 * "resultCode" set to EXTRA_MESSAGE, so the value left in F.zbzgdeptflow_form is the only thing
 * that tells a pick from a back press.
 */
package com.example.achcoasystemad.Activity.PCmaint;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.achcoasystemad.Activity.BaseActivity;
import com.example.achcoasystemad.R;
import com.example.achcoasystemad.Utils.F;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElectricalSafetySignActivity extends BaseActivity {
    /**
     * Value put under the "resultCode" extra on both exits, marking which screen returned.
     */
    public static final String EXTRA_MESSAGE = "ElectricalSafetySignActivity";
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
    @BindView(R.id.toolbarRightFrame0)
    FrameLayout toolbarRightFrame0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SelectAdapter mAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Replaced in loadList by the fixed-size list from Arrays.asList before any adapter is
     * created.
     */
    List<String> zbzgdeptflowList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_safety_sign);
        ButterKnife.bind(this);
        // initial and loadList run after ButterKnife.bind because loadList reaches recyclerView
        // through initViews, and that field is null until bound.
        initial();
        loadList();


        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier pick, so the returned state holds no selection.
                F.zbzgdeptflow_form = "";
                Intent intent = new Intent();
                intent.putExtra("resultCode", EXTRA_MESSAGE);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.form_Elesign_title));
    }

    private void loadList() {
        // split drops trailing empty strings, so "A,B," gives two rows, A and B. An empty source
        // gives one blank row, and a null F.zbzgdeptflow throws NullPointerException here.
        zbzgdeptflowList = Arrays.asList(F.zbzgdeptflow.split(","));
        initViews();
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectAdapter(zbzgdeptflowList);
        recyclerView.setAdapter(mAdapter);
        setItemDecoration();
    }

    public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> mList = new ArrayList<>();

        public SelectAdapter(List<String> mList) {
            // Null is rejected here, so getItemCount's null branch never applies to a list passed
            // through this constructor.
            if (mList == null) {
                throw new IllegalArgumentException("model Data must not be null");
            }
            this.mList = mList;
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView mainTitle;

            ListItemViewHolder(View view) {
                super(view);
                mainTitle = view.findViewById(R.id.tvName);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ele_signflow_person, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ListItemViewHolder viewHolder = (ListItemViewHolder) holder;

            // Each row shows one split entry exactly as stored, including any spaces around the
            // commas.
            viewHolder.mainTitle.setText(mList.get(position));

            // The listener is replaced at every bind, so a recycled holder reports the position it
            // was last bound to. The list never changes after creation, so that position stays
            // valid.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the tapped entry before finishing; for example, with "A,B,C" the
                    // second row stores "B".
                    F.zbzgdeptflow_form = mList.get(position).toString();
                    Intent intent = new Intent();
                    intent.putExtra("resultCode", EXTRA_MESSAGE);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }
    }

    /**
     * //recyclerView分割线
     */
    private void setItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        // Each call adds another divider decoration; it is called only from initViews, once per
        // activity.
        recyclerView.addItemDecoration(itemDecoration);
    }


}
