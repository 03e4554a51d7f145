package com.example.achcoasystemad.Activity.Base;

import com.example.achcoasystemad.Utils.F;

/**
 * The agent picker the forms start (request code 2): the agent list, which hands the chosen name
 * on through F.agent when it closes.
 */
public class CommonAgentFormActivity extends ContactsAgentActivity {

    @Override
    public void finish() {
        // This is set before super.finish, so the value is already in place when the starting form
        // resumes.
        F.agent = tvSignflow.getText().toString();
        super.finish();
    }
}
