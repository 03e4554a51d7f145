/*
 * Presents the same kind of picker as ElectricalSafetySignActivity and reuses its screen and row
 * layouts. Its rows come from the comma-separated F.jhdeptflow, and the chosen entry is written to
 * F.jhdeptflow_form. After binding, initial sets a fixed toolbar title and loadList builds the
 * adapter. A row tap stores its text and the back control stores an empty string. Each path then
 * finishes with RESULT_OK and "resultCode" set to this class's EXTRA_MESSAGE, so a receiver tells
 * the two exits apart only by the value of F.jhdeptflow_form.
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

public class ElectricalSafetySignJHActivity extends BaseActivity {
    /**
     * Differs from the other picker's value, so a receiver can tell which of the two screens
     * returned.
     */
    public static final String EXTRA_MESSAGE = "ElectricalSafetySignJHActivity";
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
    List<String> jhdeptflowList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must contain every id bound for this activity, or binding throws.
        setContentView(R.layout.activity_electrical_safety_sign);
        ButterKnife.bind(this);
        initial();
        loadList();


        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field means a pick left over from an earlier visit is not returned
                // by a back press.
                F.jhdeptflow_form = "";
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
        setToolbarTitle("请挑选监护人");
    }


    private void loadList() {
        // For example, "X,Y" gives rows X and Y, "X,,Y" keeps an empty middle row, and a null
        // F.jhdeptflow throws NullPointerException.
        jhdeptflowList = Arrays.asList(F.jhdeptflow.split(","));
        initViews();
    }

    private void initViews() {

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectAdapter(jhdeptflowList);
        recyclerView.setAdapter(mAdapter);
        setItemDecoration();

    }


    public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> mList = new ArrayList<>();

        public SelectAdapter(List<String> mList) {
            // Null input fails here at construction rather than on the first bind.
            if (mList == null) {
                throw new IllegalArgumentException("model Data must not be null");
            }
            this.mList = mList;
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView mainTitle;

            ListItemViewHolder(View view) {
                super(view);
                // tvName must exist in item_ele_signflow_person, or mainTitle stays null and
                // binding a row throws.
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

            viewHolder.mainTitle.setText(mList.get(position));

            // position is captured as final at bind time. Because jhdeptflowList is fixed-size and
            // never edited, it still indexes the same entry when the row is tapped.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is saved before finish, so it is already set when the result is
                    // delivered.
                    F.jhdeptflow_form = mList.get(position).toString();
                    Intent intent = new Intent();
                    intent.putExtra("resultCode", EXTRA_MESSAGE);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the split count, for example 2 for "X,Y".
            return mList == null ? 0 : mList.size();
        }
    }

    /**
     * //recyclerView分割线
     */
    private void setItemDecoration() {
        // Draws a vertical divider between rows; one is added per initViews call, which happens
        // once.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }


}
