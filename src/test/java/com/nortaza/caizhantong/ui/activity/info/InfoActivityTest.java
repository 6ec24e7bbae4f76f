/*
 * Robolectric tests of the account info screen. Each test logs in a new phone number through the
 * phone login flow, opens InfoActivity, taps a row, then builds the child activity from the intent
 * that tap started. The first test checks that a nickname change shows up together with its review
 * state once the info screen resumes. The second checks that an account-name change updates the
 * stored ACCOUNT preference but is not listed among the profile update records.
 */
package com.nortaza.caizhantong.ui.activity.info;

import static com.nortaza.caizhantong.Backend.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.util.PrefsStore;
import com.nortaza.caizhantong.Backend;
import com.nortaza.caizhantong.ui.activity.account.AccountEntity;
import com.nortaza.caizhantong.ui.activity.account.phone.PhoneLoginActivityTest;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    @Before
    public void setUp() {
        // Backend.base runs first, then any stored session is cleared so each test starts logged
        // out and logs in with its own number.
        Backend.base();
        new AccountEntity().logOut();
    }

    @Test
    public void changesTheNicknameAndShowsItsReviewState() {
        PhoneLoginActivityTest.codeLogin(Backend.newPhone());
        // The controller is kept, not just the activity, because the test later pauses and resumes
        // this same screen.
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class, new Intent()).setup();
        InfoActivity info = controller.get();
        click(info, "昵称");
        Intent next = shadowOf(info).getNextStartedActivity();
        ChangeNickNameActivity change = Robolectric.buildActivity(ChangeNickNameActivity.class, next).setup().get();
        change.getBinding().nickNameInput.setText("新昵称一号");
        change.getBinding().submitButton.performClick();
        // Submission is asynchronous; idling until the change screen finishes lets its request
        // complete before the info screen is checked.
        Backend.idleUntil(change::isFinishing);

        // Pausing and resuming the info screen mimics coming back from the change screen, giving
        // it the chance to show the new nickname and its review state.
        controller.pause().resume();
        Backend.idleUntil(() -> Backend.texts(info.getWindow().getDecorView()).contains("最近修改已通过"));
        assertTrue(Backend.texts(info.getWindow().getDecorView()).contains("新昵称一号"));
    }

    @Test
    public void changesTheGeneratedAccountName() {
        PhoneLoginActivityTest.codeLogin(Backend.newPhone());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent()).setup().get();
        // The account row is found by the account name currently stored in preferences, which is
        // the one the login produced.
        click(info, PrefsStore.getString("ACCOUNT"));
        ChangeAccountActivity change = Robolectric.buildActivity(ChangeAccountActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The name is "acc" plus the phone number after its first five characters, so it differs
        // between runs as long as newPhone returns a new number.
        String name = "acc" + Backend.newPhone().substring(5);
        change.getBinding().accountInput.setText(name);
        change.getBinding().submitButton.performClick();
        // The stored ACCOUNT preference switching to the new name is the sign that the change went
        // through.
        Backend.idleUntil(() -> name.equals(PrefsStore.getString("ACCOUNT")));
        // the update list shows avatar and nickname changes only
        click(info, "资料更新记录");
        AccountInfoUpdateListActivity list = Robolectric.buildActivity(AccountInfoUpdateListActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // Waits until the list has sent at least one request and finished loading, then the
        // always-true wait gives one more idle pass.
        Backend.idleUntil(() -> list.requestId > 0 && !list.isLoading);
        Backend.idleUntil(() -> true);
        // An absent name only means something after loading has finished, which is why both waits
        // come before this check.
        assertFalse(Backend.texts(list.getWindow().getDecorView()).contains(name));
    }
}
