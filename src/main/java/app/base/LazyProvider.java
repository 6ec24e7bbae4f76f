/*
 * Builds the two lazily created values of a BaseActivity in one class, with the kind passed by the
 * activity's constructor choosing which.
 */
package app.base;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStore;

import app.cache.RequestFactory;

import dialog.StoreState;

import factory.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

// Lazy initializer for BaseActivity: kind 0 builds the loading dialog, any other kind the shared view model.
public final class LazyProvider implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public LazyProvider(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    StoreState state = new StoreState();
                    // The dialog state is bound to the activity it will be shown in.
                    state.attach(activity);
                    return state;
                }
            default:
                {
                    ViewModelFactory factory = new ViewModelFactory(13);
                    BaseActivity owner = activity;
                    Intrinsics.checkNotNullParameter(owner, "owner");
                    ViewModelStore store = owner.getViewModelStore();
                    // Uses the activity's ViewModelStore, so repeated lookups on that store return
                    // the same RequestFactory; the fragment variant uses the fragment's store
                    // instead.
                    androidx.lifecycle.ViewModelProvider holder = new androidx.lifecycle.ViewModelProvider(store, factory, owner.getDefaultViewModelCreationExtras());
                    KClass kClass = Reflection.getOrCreateKotlinClass(RequestFactory.class);
                    String className = kClass.getQualifiedName();
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // Default-style key, so a plain ViewModelProvider.get(RequestFactory.class) on
                    // this store yields the same object.
                    return holder.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), RequestFactory.class);
                }
        }
    }
}
