/*
 * Shows a pull-to-refresh, load-more list of brain teasers fetched page by page through a
 * presenter, and opens a detail screen when an item is tapped. afterCreate makes the status bar
 * transparent, builds the presenter, wires the views and requests the first page. Each response
 * comes back through getJokSuccess, which replaces or appends list data and advances pageIndex.
 * Load-more, pull-to-refresh and the first load all go through loadJok, so the presenter must
 * exist before any of them fires.
 */
package com.eldabex.app.ui.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.belroVio.libs.net.net.GetJokPresenter;
import com.eldabex.app.R;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.ui.adapter.BrainTeaserAdapter;
import com.eldabex.app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 笑话业务实现
 */
public class BrainTeasersActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IGetJokView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_notife_info)
    SwipeRefreshLayout refreshNotifeInfo;
    private BrainTeaserAdapter adapter;
    private GetJokPresenter presenter;
    /**
     * Each instance starts at page 1. It advances only after a non-empty response.
     */
    public int pageIndex = 1;
    private List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentList = new ArrayList<>();

    /**
     * Grows the toolbar by the status bar height and pads its top by the same amount, so its
     * content sits below the transparent status bar that afterCreate lays content under.
     */
    private void initViews() {

        if (mToolbar != null) {

            int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);

            mToolbar.getLayoutParams().height += statusBarHeight;
            mToolbar.setPadding(mToolbar.getPaddingLeft(), statusBarHeight, mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
            mToolbar.setBackgroundColor(CalendarColors.primaryColor);
        }
        refreshNotifeInfo.setOnRefreshListener(this);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BrainTeaserAdapter(contentList);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Inside the callback the parameter named adapter hides the field, so the field is reached
        // as BrainTeasersActivity.this.adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                BrainTeasersDetailList.start(mContext, BrainTeasersActivity.this.adapter.getData().get(position));

            }
        });

        // Scrolling to the end asks for the current pageIndex, which already points one past the
        // last page received.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadJok();
            }
        });
    }

    private void loadJok() {
        // Sends the page number as a string; for example pageIndex 3 is sent as "3".
        presenter.getJok(pageIndex + "");
    }

    @Override
    protected void afterCreate() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The presenter is created before initViews and loadJok because the load-more listener and
        // the first request both call it.
        presenter = new GetJokPresenter(this);
        initViews();
        loadJok();
    }


    @Override
    public void getJokSuccess(BeainTeasersBean bean) {
        // A null, missing or empty content list ends paging. Otherwise, page 1 replaces the list
        // and any other page is appended. For example, a first page with 20 items is shown and
        // pageIndex becomes 2.
        refreshNotifeInfo.setRefreshing(false);
        if (bean == null || bean.getShowapi_res_body() == null || bean.getShowapi_res_body().getContentlist() == null || bean.getShowapi_res_body().getContentlist().size() == 0) {
            adapter.loadMoreEnd();
        } else {
            if (pageIndex == 1) {
                adapter.setNewData(bean.getShowapi_res_body().getContentlist());
            } else {
                adapter.addData(bean.getShowapi_res_body().getContentlist());
            }
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
            pageIndex++;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser;
    }

    @Override
    public void onRefresh() {
        // Clears the list, then starts from a random page from 0 to 9. Any value other than 1
        // takes the append branch in getJokSuccess, which adds onto the list just cleared.
        adapter.setNewData(new ArrayList<>());
        pageIndex = new Random().nextInt(10);
        loadJok();
    }
}
