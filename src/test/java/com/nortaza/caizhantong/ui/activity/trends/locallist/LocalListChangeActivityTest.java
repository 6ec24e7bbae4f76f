/*
 * Seeds the saved visible-charts string LOCAL_LIST_STR, opens LocalListChangeActivity and checks
 * how the adapter merges the saved entries with the built-in list. It then flips the "all" toggle
 * and one row switch, reading the saved string back through AppHelper.parseVisibleLocalList after
 * each step. Finally it reopens the screen to check that the saved choice is shown. showSwitch
 * finds a row's Switch by climbing from the row's name label to the RecyclerView's direct child.
 */
package com.nortaza.caizhantong.ui.activity.trends.locallist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.locallist.LocalListAdapter;
import app.util.LoginState;
import app.util.PrefsStore;
import com.nortaza.caizhantong.Backend;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tall screen lets more rows fit, so showSwitch can reach rows further down the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LocalListChangeActivityTest {
    @Before
    public void backend() {
        Backend.base();
    }

    /**
     * The visible-charts list: the built-in 26 charts in their order and names, a saved entry giving only its show flag,
     * saved unknown types kept at the end; the national eight are pinned on; "all off" turns every other chart off and
     * is saved; a row's switch saves that chart on, and a reopened screen shows the saved choice.
     */
    @Test
    public void savedChoiceMergesWithTheDefaultsAndTogglesAreSaved() throws Exception {
        // The saved entries test the merge rules: fj31x7 is saved under another name with show
        // true, dlt is saved with show false, and xyz is not a built-in type.
        LoginState.LOCAL_LIST_STR.set("[{\"name\":\"旧名\",\"type\":\"fj31x7\",\"show\":true},"
                + "{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":false},{\"name\":\"自选\",\"type\":\"xyz\",\"show\":true}]");
        LocalListChangeActivity page = open();
        List items = ((LocalListAdapter) page.adapterLazy.getValue()).getItems();
        // 27 items are the 26 built-ins plus xyz at the end. fj31x7 keeps its built-in name but
        // takes the saved show true. The dlt item keeps the saved false.
        assertEquals("27 大乐透 dlt false, 福建22选5 fj22x5 false, 福建31选7 fj31x7 true, 快乐8 kl8 true, 上海天天彩选4 shttcx4 false, 自选 xyz true",
                items.size() + " " + item(items, 0) + ", " + item(items, 4) + ", " + item(items, 5) + ", " + item(items, 14)
                        + ", " + item(items, 25) + ", " + item(items, 26));
        Switch dlt = showSwitch(page, "大乐透");
        // Although its item says false, the dlt switch is shown checked and disabled, because the
        // national charts are pinned on.
        assertTrue(dlt.isChecked() && !dlt.isEnabled());
        assertTrue(showSwitch(page, "福建31选7").isChecked());

        // The first click makes sure the toggle is on, so the next click always means "all off",
        // whatever the starting state.
        if (!page.getBinding().toggle.isChecked()) {
            page.getBinding().toggle.performClick();
        }
        page.getBinding().toggle.performClick();
        assertEquals("全部打开", page.getBinding().switchAllText.getText().toString());
        // After "all off" only the eight national types remain visible, and the saved fj31x7 entry
        // is off too.
        assertEquals("[dlt, qxc, pls, plw, ssq, qlc, fc3d, kl8]", visibleTypes());

        // Running the main looper's queued work lets the list redraw after "all off" before a row
        // switch is read.
        shadowOf(Looper.getMainLooper()).idle();
        Switch fj = showSwitch(page, "福建22选5");
        assertFalse(fj.isChecked());
        fj.performClick();
        // fj22x5 is saved in its built-in place between plw and ssq, not appended at the end.
        assertEquals("[dlt, qxc, pls, plw, fj22x5, ssq, qlc, fc3d, kl8]", visibleTypes());

        // The new screen reads only the saved string, so its switches show what was stored.
        LocalListChangeActivity again = open();
        assertTrue(showSwitch(again, "福建22选5").isChecked());
        assertFalse(showSwitch(again, "福建31选7").isChecked());
    }

    static LocalListChangeActivity open() {
        return Robolectric.buildActivity(LocalListChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalListChangeActivity.class)).setup().get();
    }

    static String item(List items, int index) {
        LocalListItemEntity entity = (LocalListItemEntity) items.get(index);
        // Formats an entry as name, type and show flag, separated by spaces, to match the expected
        // text.
        return entity.getName() + " " + entity.getType() + " " + entity.getShow();
    }

    static String visibleTypes() {
        ArrayList<String> types = new ArrayList<>();
        // Reads the raw saved string and keeps only the entries the parser returns as visible, in
        // saved order.
        for (Object entity : app.util2.AppHelper.parseVisibleLocalList(PrefsStore.getString2("LOCAL_LIST_STR"))) {
            types.add(((LocalListItemEntity) entity).getType());
        }
        return types.toString();
    }

    /** The show switch of the list row named so. */
    static Switch showSwitch(LocalListChangeActivity page, String name) {
        View row = find(page.getWindow().getDecorView(), name, false);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return (Switch) find(row, null, true);
    }

    static View find(View view, String text, boolean aSwitch) {
        // With aSwitch true the text is ignored and the first Switch found is returned.
        if (aSwitch ? view instanceof Switch : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, aSwitch);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
