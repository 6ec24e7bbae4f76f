/*
 * Checks that a signed GET the server answered once is stored and served again, marked as from
 * cache, when the server cannot be reached. latestDraw sends the signed request for the latest ssq
 * draw and idles until the LiveData delivers its first DataBean.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.http.DataBean;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseCacheTest {
    @Before
    public void server() {
        Backend.base();
    }

    private static DataBean latestDraw() {
        TreeMap params = new TreeMap();
        params.put("ids", "ssq");
        params.put("limit", "1");
        MutableLiveData live = RequestFactory.getSignedRequest("/api/lottery/latest", params);
        List<DataBean> answers = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the observer stays registered for the rest
        // of the test.
        live.observeForever(value -> answers.add((DataBean) value));
        Backend.idleUntil(() -> !answers.isEmpty());
        // Only the first delivered answer is returned.
        return answers.get(0);
    }

    @Test
    public void aReadAnswerIsServedAgainFromTheCacheWhenTheServerCannotBeReached() {
        DataBean fresh = latestDraw();
        assertEquals(Integer.valueOf(0), fresh.getCode());
        assertFalse(fresh.getFromCache());
        // The configured base is saved so it can be restored afterwards.
        String base = System.getProperty("caizhantong.api.base");
        // Pointing the base at port 9 on the loopback address keeps the second request from
        // reaching the backend.
        System.setProperty("caizhantong.api.base", "http://127.0.0.1:9/");
        try {
            DataBean again = latestDraw();
            assertTrue(again.getFromCache());
            // The data is compared by its string form, which is enough to show the same answer
            // came back.
            assertEquals(fresh.getData().toString(), again.getData().toString());
        } finally {
            // Restoring the base in finally keeps later tests on the real backend even when an
            // assertion fails.
            System.setProperty("caizhantong.api.base", base);
        }
    }
}
