package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.alvalia.PlayType;
import com.nortaza.caizhantong.Backend;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SportsLiveTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** A match's detail, opened as the home's card opens it: odds the operator moves reach it through the live socket. */
    @Test
    public void oddsMovedOnTheServerReachTheOpenMatchDetail() {
        Matcher first = Pattern.compile("\"matchId\":\"(fb_[^\"]+)\"").matcher(Backend.get("api/sports-lottery/nami/mock/snapshot"));
        assertTrue(first.find());
        String matchId = first.group(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlvaLiaMatchDetailActivity.class)
            .putExtra("extra_tab", PlayType.FOOTBALL.code).putExtra("extra_match_id", matchId);
        AlvaLiaMatchDetailActivity detail = Robolectric.buildActivity(AlvaLiaMatchDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        Dispatcher calls = ((OkHttpClient) detail.okHttpClient.getValue()).dispatcher();
        // the match is shown and the page's one HTTP snapshot request is over: what changes next comes by the socket
        Backend.idleUntil(() -> Backend.texts(screen).contains(" VS ") && !calls.runningCalls().contains(detail.snapshotCall));
        assertFalse(Backend.texts(screen).contains("9.87"));

        Backend.get("_stub/sports-odds?match_id=" + matchId + "&option_id=spf_3&odds=9.87");
        Backend.idleUntil(() -> Backend.texts(screen).contains("主胜 9.87 ↑"));
    }
}
