/*
 * Fetches a page of brain teasers through GetJokPresenter from the StandInServer. IGetJokView has
 * only a success method, so a failed request arrives as getJokSuccess(null), which the second half
 * checks.
 */
package com.belroVio.libs.net.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetJokPresenterTest {

    private final List<BeainTeasersBean> answers = new ArrayList<>();
    private final IGetJokView view = new IGetJokView() {
        @Override
        public void getJokSuccess(BeainTeasersBean bean) {
            answers.add(bean);
        }
    };

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void pageOfTeasersThenNullWhenServerIsDown() {
        StandInServer.start();
        // Page "2" returns a body reporting currentPage 2 with five teasers.
        new GetJokPresenter(view).getJok("2");
        Await.until(() -> answers.size() == 1);
        BeainTeasersBean.ShowapiResBodyBean body = answers.get(0).getShowapi_res_body();
        assertEquals(2, body.getCurrentPage());
        assertEquals(5, body.getContentlist().size());
        assertEquals("什么东西人们都不喜欢吃？", body.getContentlist().get(2).getQuestion());

        // With the server down, the callback still fires, with null instead of a bean.
        StandInServer.down();
        new GetJokPresenter(view).getJok("1");
        Await.until(() -> answers.size() == 2);
        assertNull(answers.get(1));
    }
}
