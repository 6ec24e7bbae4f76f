package com.nortaza.caizhantong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.app.Dialog;
import android.content.Intent;
import com.nortaza.caizhantong.ui.activity.start.StartActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the stand-in server, launches the app from its launcher activity in
 * Robolectric as a first start, prints what the agreement dialog shows, taps "agree" and prints the screen the app
 * moves on to; each screen is also saved as an image under target/start/.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + Backend.base());
        // The system creates the manifest's content providers before the first activity (androidx.startup's
        // starts WorkManager); Robolectric does not.
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("== first start: " + start.getClass().getSimpleName() + " shows a dialog\n"
                + Backend.texts(agreement.getWindow().getDecorView()));
        Backend.save(agreement.getWindow().getDecorView(), new File("target/start/1-agreement.png"));
        agreement.findViewById(R.id.tv_sure).performClick();
        Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Backend.idleUntil(() -> true);
        System.out.println("== after consent: " + main.getClass().getSimpleName() + "\n"
                + Backend.texts(main.getWindow().getDecorView()));
        Backend.save(main.getWindow().getDecorView(), new File("target/start/2-main.png"));
    }
}
