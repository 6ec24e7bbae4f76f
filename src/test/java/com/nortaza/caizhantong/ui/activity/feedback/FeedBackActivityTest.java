/*
 * Checks the feedback form against the stub backend. Submitting empty content only shows a toast.
 * Filled content is sent, the form closes with a confirmation toast, and the stub's feedback
 * counter rises by one.
 */
package com.nortaza.caizhantong.ui.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /**
     * The greedy leading .* makes the capture take the digits after the last "feedback": key. For
     * example, {"feedback":3,"drafts":0} gives 3.
     */
    static int feedbackCount() {
        String state = Backend.get("_stub/state");
        return Integer.parseInt(state.replaceAll(".*\"feedback\":(\\d+).*", "$1"));
    }

    @Test
    public void typedFeedbackReachesTheServerAndClosesTheForm() {
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class, new Intent()).setup().get();
        int before = feedbackCount();
        // This click with nothing typed must be refused with a toast and must not reach the
        // server.
        form.getBinding().submitButton.performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        form.getBinding().contentInput.setText("走势图 & 开奖 页面加载慢");
        form.getBinding().contactInput.setText("wx: caizhan01");
        form.getBinding().submitButton.performClick();
        // The form finishes only after the server call returns, so this wait also covers the
        // submit.
        Backend.idleUntil(form::isFinishing);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        // Comparing with the count read before the clicks shows exactly one submission landed, and
        // that the empty click sent none.
        assertEquals(before + 1, feedbackCount());
    }
}
