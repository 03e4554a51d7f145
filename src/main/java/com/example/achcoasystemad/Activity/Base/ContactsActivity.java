package com.example.achcoasystemad.Activity.Base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.achcoasystemad.R;

/**
 * The company contacts directory (home grid entry 通讯录): the sign-flow picker's employee list,
 * grouped by pinyin letter with search, the letter side bar and 刷新, without its selection (no
 * tick boxes, no chosen names, no 确认).
 */
public class ContactsActivity extends ContactsSignFlowActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This hides the chosen-names field and the confirm slot. INVISIBLE keeps the toolbar's
        // spacing.
        tvSignflow.setVisibility(View.GONE);
        toolbarRightFrame.setVisibility(View.INVISIBLE);
        // Rows are recycled and rebound, so the tick box is hidden every time a row attaches, not
        // only once.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.findViewById(R.id.cb_person).setVisibility(View.GONE);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }
}
