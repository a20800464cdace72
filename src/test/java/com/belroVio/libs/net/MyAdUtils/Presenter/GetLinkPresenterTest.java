/*
 * Checks that GetLinkPresenter delivers agreement link lists through showGetLink, first for a
 * package and then for the Alipay payment agreements. This test starts no server and uses its own
 * wait loop, which idles the main looper so that callbacks posted there run.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetLinkPresenterTest {

    private final List<List<GetLinkBean.DataBean>> results = new ArrayList<>();

    private final GetLinkView view = new GetLinkView() {
        @Override
        public void showGetLink(List<GetLinkBean.DataBean> list) {
            results.add(list);
        }

        // Failures are ignored, so a failed request shows up only as a timeout in await followed
        // by a failing index.
        @Override
        public void getRandomInfoFailure() {
        }
    };

    /**
     * Polls for up to 5000 ms: it sleeps 10 ms, then runs the tasks posted to the main looper, and
     * stops once results holds count lists. On timeout it returns without error, and the
     * assertions after it fail.
     */
    private void await(int count) {
        long end = System.currentTimeMillis() + 5000;
        while (results.size() < count && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void agreementLinksAreFilteredByPackage() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());

        new GetLinkPresenter(view).getlink("com.eldabex.app");
        await(1);
        // The package gets two links; the first has type 1, and the second is the privacy policy.
        assertEquals(2, results.get(0).size());
        assertEquals(1, results.get(0).get(0).getType());
        assertEquals("隐私政策", results.get(0).get(1).getTitle());

        // This result lands at index 1, so the earlier list is not overwritten.
        new GetLinkPresenter(view).getLinkAliPay();
        await(2);
        assertEquals("自动续费服务协议", results.get(1).get(1).getTitle());
    }
}
