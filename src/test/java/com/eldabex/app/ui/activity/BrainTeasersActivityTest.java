/*
 * Opens BrainTeasersActivity against StandInServer and follows its teaser list through paging, a
 * reopened screen, pull-to-refresh, the detail screen and a refresh with no network. The list
 * loads in pages of five. Bringing the last row into a layout pass requests the next page, and a
 * fresh screen starts again at page one. onRefresh picks a pageIndex, and the test fetches that
 * same page through its own GetJokPresenter to compare first questions. The adapter is raw, so
 * question() casts each item to ContentlistBean to read it.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.belroVio.libs.net.net.GetJokPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldabex.app.R;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrainTeasersActivityTest {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static String question(BaseQuickAdapter adapter, int position) {
        return ((BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) adapter.getData().get(position)).getQuestion();
    }

    @Test
    public void pagesRefreshAndDetail() {
        StandInServer.start();
        BrainTeasersActivity activity = Robolectric.buildActivity(BrainTeasersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        Await.until(() -> adapter.getItemCount() >= 5);

        // showing the last row asks for the next page
        int shown = adapter.getItemCount();
        // Scrolling alone does not bind rows. The explicit measure and layout make the
        // RecyclerView bind the last row, which starts the load of the next page.
        list.scrollToPosition(shown - 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        Await.until(() -> adapter.getItemCount() > shown);
        // Whole pages only: one extra page of five takes the count from 5 to 10, so the remainder
        // stays 0.
        assertEquals(0, adapter.getItemCount() % 5);
        // the screen opened again starts at page one
        RecyclerView again = Robolectric.buildActivity(BrainTeasersActivity.class).setup().get().findViewById(R.id.rv_list);
        Await.until(() -> again.getAdapter().getItemCount() >= 5);
        // The second screen's first question must match this screen's first question, which came
        // from page one.
        assertEquals(question(adapter, 0), question((BaseQuickAdapter) again.getAdapter(), 0));

        // pull to refresh starts again at a random page
        final List<BeainTeasersBean> expected = new ArrayList<>();
        activity.onRefresh();
        // pageIndex is read right after onRefresh, before its answer arrives, and the same page is
        // then fetched separately. The wait covers both that request and the adapter reload.
        int page = activity.pageIndex;
        new GetJokPresenter(new IGetJokView() {
            @Override
            public void getJokSuccess(BeainTeasersBean bean) {
                expected.add(bean);
            }
        }).getJok(String.valueOf(page));
        Await.until(() -> expected.size() == 1 && adapter.getItemCount() >= 5);
        assertEquals(expected.get(0).getShowapi_res_body().getContentlist().get(0).getQuestion(), question(adapter, 0));

        // a tap opens the detail with that teaser; its button shows another
        list.measure(0, 0);
        // The refresh replaced the rows, so layout runs again to create a view holder for position
        // 1 before the tap.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BrainTeasersDetailList detail = Robolectric.buildActivity(BrainTeasersDetailList.class, intent).setup().get();
        TextView questionView = detail.findViewById(R.id.tv_question);
        assertEquals(question(adapter, 1), questionView.getText().toString());
        // The answer view shows "答案：" followed by the tapped teaser's answer.
        assertEquals("答案：" + ((BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) adapter.getData().get(1)).getAnswer(),
                ((TextView) detail.findViewById(R.id.tv_answer)).getText().toString());
        // the second teaser of a page is never the first of another
        detail.findViewById(R.id.btn_brain_detail).performClick();
        // Waits until the question text differs from the tapped teaser's, showing that another
        // teaser was loaded. It must also not be empty.
        Await.until(() -> !questionView.getText().toString().equals(question(adapter, 1)));
        assertNotEquals("", questionView.getText().toString());

        // with no network a pull ends with an empty list and the spinner stopped
        StandInServer.down();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_notife_info);
        // The spinner is switched on by hand, so seeing it stop shows that the failed refresh
        // finished. The adapter ends with no items.
        refresh.setRefreshing(true);
        activity.onRefresh();
        Await.until(() -> !refresh.isRefreshing());
        assertEquals(0, adapter.getItemCount());
    }
}
