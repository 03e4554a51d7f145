package com.example.achcoasystemad.Activity.Base;

import com.example.achcoasystemad.Utils.F;

/**
 * The sign-flow picker the forms start (request code 1): the contact picker, which hands the
 * chosen names on through F.signFlow when it closes.
 */
public class CommonSignFlowFormActivity extends ContactsSignFlowActivity {

    @Override
    public void finish() {
        // This is set before super.finish, so the chosen names are already in place when the
        // starting form resumes.
        F.signFlow = tvSignflow.getText().toString();
        super.finish();
    }
}
