/*
 * Shows the constellation screen by placing a new ConstellationFragment into the fl_container view
 * of the aty_contact layout.
 */
package com.eldabex.app.ui.activity;

import com.belroVio.libs.base.ui.BaseActivity;
import com.eldabex.app.R;
import com.eldabex.app.constellation.ConstellationFragment;

public class ConstellationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.aty_contact;
    }

    @Override
    protected void afterCreate() {
        // commitAllowingStateLoss lets the commit go through even after the activity state is
        // saved, at the cost of that transaction possibly being lost.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container,new ConstellationFragment())
                .commitAllowingStateLoss();
    }
}
