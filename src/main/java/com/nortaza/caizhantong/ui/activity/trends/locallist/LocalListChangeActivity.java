/*
 * Backs a screen that shows a list of entries, each with a name, a type key and a show flag, in a
 * RecyclerView, and wires that screen's controls. The view setup attaches a lazily built adapter
 * to the recycler. onReady reads the saved list from the preference key LOCAL_LIST_STR, merges it
 * with a built-in default list and refills that same adapter in place. onAfterSetup connects the
 * action button, the adapter's updater and the toggle's checked-change listener. The binding and
 * the adapter are each created once, on first use, and shared by the methods below, so they all
 * work on one adapter instance.
 */
package com.nortaza.caizhantong.ui.activity.trends.locallist;

import app.dispatch.DispatchAdapter;

import app.locallist.ProviderFactory;
import app.locallist.CheckedChangeDispatcher;
import app.locallist.LocalListAdapter;

import app.util.PrefsStore;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch2.ClickListener;

import app.click.BindingDispatcher;

import app.util2.AppHelper;

import app.base.BaseActivity;

import databinding.LocalListChangeBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.LazyKt;

public final class LocalListChangeActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public final Lazy itemFactoryLazy = LazyKt.lazy(new ProviderFactory(0));
    /**
     * Created on the first getValue() and cast to LocalListAdapter at each read, so onViewReady,
     * onReady and onAfterSetup all get the one adapter this Lazy builds.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new ProviderFactory(1));
    /**
     * Holds this activity and is registered on the toggle in onAfterSetup.
     */
    public final CheckedChangeDispatcher checkedChangeListener = new CheckedChangeDispatcher(this, 0);
    /**
     * Becomes the adapter's updater in onAfterSetup, so item events from the list reach it.
     */
    public final DispatchAdapter itemListener = new DispatchAdapter(4, this);
    /**
     * The binding is inflated on the first getBinding() call and the same one is reused
     * afterwards.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingDispatcher(5, this));

    @Override
    public final void onViewReady() {
        // The adapter attached here is the instance onReady refills, so notifyDataSetChanged there
        // updates this view without reattaching anything.
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter((LocalListAdapter) this.adapterLazy.getValue());
        this.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void onReady() {
        // Starts as the saved list. It is replaced by the merged list only when the defaults parse
        // to a non-empty list; otherwise the saved list is shown as it is.
        ArrayList entities = AppHelper.parseLocalList(PrefsStore.getString2("LOCAL_LIST_STR"));
        // Built-in entries in display order, each with a name, a type and a show flag; this list
        // fixes the order and the names of the merged result.
        String defaultJson = "[{\"name\":\"大乐透\",\"type\":\"dlt\",\"show\":true},{\"name\":\"七星彩\",\"type\":\"qxc\",\"show\":true},{\"name\":\"排列三\",\"type\":\"pls\",\"show\":true},{\"name\":\"排列五\",\"type\":\"plw\",\"show\":true},{\"name\":\"福建22选5\",\"type\":\"fj22x5\",\"show\":false},{\"name\":\"福建31选7\",\"type\":\"fj31x7\",\"show\":false},{\"name\":\"福建36选7\",\"type\":\"fj36x7\",\"show\":false},{\"name\":\"黑龙江6+1\",\"type\":\"hlj6j1\",\"show\":false},{\"name\":\"海南4+1\",\"type\":\"hn4j1\",\"show\":false},{\"name\":\"江苏7位数\",\"type\":\"js7ws\",\"show\":false},{\"name\":\"浙江20选5\",\"type\":\"zj20x5\",\"show\":false},{\"name\":\"双色球\",\"type\":\"ssq\",\"show\":true},{\"name\":\"七乐彩\",\"type\":\"qlc\",\"show\":true},{\"name\":\"福彩3D\",\"type\":\"fc3d\",\"show\":true},{\"name\":\"快乐8\",\"type\":\"kl8\",\"show\":true},{\"name\":\"东方6+1\",\"type\":\"df6j1\",\"show\":false},{\"name\":\"广西快乐双彩\",\"type\":\"gxklsc\",\"show\":false},{\"name\":\"河北20选5\",\"type\":\"hb20x5\",\"show\":false},{\"name\":\"河北排列五\",\"type\":\"hbpl5\",\"show\":false},{\"name\":\"河北排列七\",\"type\":\"hbpl7\",\"show\":false},{\"name\":\"华东15选5\",\"type\":\"hd15x5\",\"show\":false},{\"name\":\"黑龙江22选5\",\"type\":\"hlj22x5\",\"show\":false},{\"name\":\"黑龙江36选7\",\"type\":\"hlj36x7\",\"show\":false},{\"name\":\"黑龙江P62\",\"type\":\"hljp62\",\"show\":false},{\"name\":\"河南22选5\",\"type\":\"hn22x5\",\"show\":false},{\"name\":\"上海天天彩选4\",\"type\":\"shttcx4\",\"show\":false}]";
        ArrayList defaultEntities = AppHelper.parseLocalList(defaultJson);
        if (!defaultEntities.isEmpty()) {
            // Saved entries by type, used to carry their visibility over to the defaults
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entities, 10));
            // collectionSizeOrDefault gives the saved list's size and mapCapacity enlarges it so
            // the map need not resize (30 entries give 30 + 30/3 = 40); anything under 16 is
            // raised to 16.
            LinkedHashMap entityMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object element : entities) {
                LocalListItemEntity it = (LocalListItemEntity) element;
                // A repeated type overwrites the earlier one, so the last saved entry of a type
                // decides that type's show flag.
                entityMap.put(it.getType(), element);
            }

            ArrayList merged = new ArrayList<>();

            // Walking the defaults keeps their order and their names; only the show flag comes
            // from a saved entry of the same type. For example, a saved pls entry with show false
            // yields the default pls name with show false, while a type that was never saved keeps
            // its default flag.
            for (Object element : defaultEntities) {
                LocalListItemEntity item = (LocalListItemEntity) element;
                LocalListItemEntity it = (LocalListItemEntity) entityMap.get(item.getType());
                merged.add(new LocalListItemEntity(item.getName(),
                                              it != null ? it.getShow() : item.getShow(), item.getType()));
            }

            // Saved entries whose type is not among the defaults are kept at the end
            ArrayList extra = new ArrayList<>();

            // Each saved entry is checked against the defaults by a linear search. Unlike the map
            // above, this keeps every saved entry of an unknown type, including repeats.
            for (Object element : entities) {
                LocalListItemEntity item = (LocalListItemEntity) element;
                boolean missing = true;

                for (Object defaultElement : defaultEntities) {
                    LocalListItemEntity it = (LocalListItemEntity) defaultElement;
                    if (Objects.equals(it.getType(), item.getType())) {
                        missing = false;
                        break;
                    }
                }

                if (missing) {
                    extra.add(element);
                }
            }

            // Unknown types are appended after all defaults, in their saved order.
            for (Object element : extra) {
                merged.add((LocalListItemEntity) element);
            }

            entities = merged;
        }

        entities.size();
        // The adapter's own item list is cleared and refilled in place rather than replaced, and
        // notifyDataSetChanged then redraws the whole list because no per-item change is tracked.
        LocalListAdapter adapter = (LocalListAdapter) this.adapterLazy.getValue();
        adapter.getItems().clear();
        adapter.getItems().addAll(entities);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAfterSetup() {
        this.getBinding().actionButton.setOnClickListener((new ClickListener(8, this)));
        LocalListAdapter adapter = (LocalListAdapter) this.adapterLazy.getValue();
        DispatchAdapter listener = this.itemListener;
        // Item events raised by the adapter are routed to itemListener.
        adapter.updater = listener;
        this.getBinding().toggle.setOnCheckedChangeListener(this.checkedChangeListener);
    }

    public final LocalListChangeBinding getBinding() {
        return (LocalListChangeBinding) this.bindingLazy.getValue();
    }

    @Override
    public final View getContentView() {
        // The binding's root LinearLayout serves as the content view, which forces the binding to
        // be created.
        LinearLayout root = this.getBinding().rootView;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return this.getBinding().statusBarView;
    }

    public static final int STABLE_FLAGS = 0;
    /**
     * This is the same Lazy object as adapterLazy, so reading either one yields the same adapter.
     */
    public final Lazy adapterDelegate = this.adapterLazy;
    /** The shared LazyRegistry, marked initialised once the list is saved. */
    public final Lazy registryDelegate = LazyKt.lazy(new app.trends.ui.ObjectFactory(2));
}
