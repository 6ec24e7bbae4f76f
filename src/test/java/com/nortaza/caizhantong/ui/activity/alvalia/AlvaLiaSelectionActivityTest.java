package com.nortaza.caizhantong.ui.activity.alvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.nortaza.caizhantong.Backend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlvaLiaSelectionActivityTest {
    @Before
    public void setUp() {
        Backend.base();
    }

    /** The customer build has no plan editor: the selection page hands the picks to the share image preview. */
    @Test
    public void customerBuildOpensTheImagePreview() {
        AlvaLiaSelectionActivity page = Robolectric.buildActivity(AlvaLiaSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlvaLiaSelectionActivity.class)).setup().get();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AlvaLiaImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FOOTBALL", next.getStringExtra("extra_tab"));
        assertTrue(page.isFinishing());
    }
}
