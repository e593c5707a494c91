/*
 * Loads the expert-teacher list page by page through GankOtherModel. It checks the first page's
 * size and its first and last entries, then the shorter second page. Each load builds a fresh
 * model, sets its page index and passes a RequestImpl whose callbacks store either the bean or a
 * failure marker in a one-slot array, which waitFor polls. The server is reset before each test so
 * page contents are fixed.
 */
package com.seldevex.shiyuan.model;

import com.seldevex.shiyuan.bean.study.ExpertTeacherBean;
import com.seldevex.shiyuan.http.RequestImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import rx.Subscription;
import standin.StandInServer;

import static com.seldevex.shiyuan.MainPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GankOtherModelTest {

    @Before
    public void setUp() {
        StandInServer.shared().reset();
    }

    /** The expert-teacher list pages through the app's own Retrofit client to the stand-in backend. */
    @Test
    public void expertTeachersArriveAPageAtATime() {
        // Page 1 holds ids 1 to 10 and page 2 ids 11 and 12, so the server hands out ten teachers
        // per page and twelve in all.
        List<ExpertTeacherBean.DataBean> first = load(1);
        assertEquals(10, first.size());
        assertEquals("王明", first.get(0).getName());
        assertEquals("http://files.example/avatar/8500/1.jpg", first.get(0).getImgurl());
        assertEquals("10", String.valueOf(first.get(9).getId()));

        List<ExpertTeacherBean.DataBean> next = load(2);
        assertEquals(2, next.size());
        assertEquals("11", String.valueOf(next.get(0).getId()));
        assertEquals("孙强", next.get(1).getName());
    }

    private List<ExpertTeacherBean.DataBean> load(int page) {
        GankOtherModel model = new GankOtherModel();
        model.setPageindex(page);
        // Holds the bean on success or the string failed on failure; any non-null value ends the
        // wait.
        final Object[] result = new Object[1];
        model.getApiSeverExpertTeacher(new RequestImpl() {
            @Override
            public void loadSuccess(Object object) {
                result[0] = object;
            }

            @Override
            public void loadFailed() {
                result[0] = "failed";
            }

            // The subscription is not kept, so nothing here unsubscribes the request.
            @Override
            public void addSubscription(Subscription subscription) {
            }
        });
        waitFor(() -> result[0] != null);
        // A failure, or a result of another type, fails here with the page number and the received
        // value in the message.
        assertTrue("no page " + page + ": " + result[0], result[0] instanceof ExpertTeacherBean);
        return ((ExpertTeacherBean) result[0]).getData();
    }
}
