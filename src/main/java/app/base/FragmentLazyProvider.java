/*
 * Supplies values scoped to one fragment when its lazy fields are first read.
 */
package app.base;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelStore;

import android.content.Context;

import com.nortaza.caizhantong.base.BaseFragment;

import app.cache.RequestFactory;

import dialog.StoreState;

import factory.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

// Lazy initializer for BaseFragment: kind 0 builds the shared view model, any other kind the loading dialog.
public final class FragmentLazyProvider implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentLazyProvider(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ViewModelFactory factory = new ViewModelFactory(13);
                    Fragment owner = this.fragment;
                    ViewModelStore store = owner.getViewModelStore();
                    CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                    // The provider uses the fragment's own ViewModelStore, so the model lives as
                    // long as that fragment's store, not the activity's.
                    androidx.lifecycle.ViewModelProvider holder = new androidx.lifecycle.ViewModelProvider(store, factory, extras);
                    KClass kClass = Reflection.getOrCreateKotlinClass(RequestFactory.class);
                    String className = kClass.getQualifiedName();
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key matches the one ViewModelProvider.get(Class) builds by default, so a
                    // plain get of RequestFactory on the same store returns this instance.
                    return holder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), RequestFactory.class);
                }
            default:
                {
                    Context context = this.fragment.getContext();
                    StoreState store;
                    if (context != null) {
                        store = new StoreState();
                        store.attach(context);
                    } else {
                        // A fragment that is not attached to a context gets null instead of a
                        // dialog state.
                        store = null;
                    }
                    return store;
                }
        }
    }
}
