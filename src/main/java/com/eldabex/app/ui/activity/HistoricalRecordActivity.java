/*
 * Shows a list of saved historical records. The list is read from PublicSp and handed to a
 * HistoricalSpeedAdapter in a vertical RecyclerView. ButterKnife injects the RecyclerView, which
 * must be bound before afterCreate builds the list.
 */
package com.eldabex.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.eldabex.app.R;
import com.eldabex.app.net.net.PublicSp;
import com.eldabex.app.ui.adapter.HistoricalSpeedAdapter;

public class HistoricalRecordActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    private HistoricalSpeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through the generated HistoricalRecordActivity_ViewBinding;
        // it runs after super.onCreate, so the layout is already in place.
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The records are read once, when the adapter is built; nothing here refreshes them later.
        adapter = new HistoricalSpeedAdapter(mContext, PublicSp.getHistoricalRecord());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_historical_record;
    }

    @Override
    protected void afterCreate() {
        initRecyclerView();
    }

    @Override
    public void btn_bank(View view) {
        // Overrides the base activity's back-button handler and closes this screen.
        finish();
    }
}
