package app.base;

import I5.s_2;

import androidx.lifecycle.Z_2;

import app.cache.RequestFactory;

import dialog.StoreState;

import viewmodel.ViewModelFactory;

// Lazy initializer for BaseActivity: kind 0 builds the loading dialog, any other kind the shared view model.
public final class LazyProvider implements H5.a_2 {
    /**
     * The dialog state is created and attached on first access and kept per activity, not built in
     * the constructor.
     */
    public final int kind;
    public final BaseActivity activity;

    public LazyProvider(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 attaches the new dialog state to this activity right away.
                    StoreState state = new StoreState();
                    state.attach(activity);
                    return state;
                }
            default:
                {
                    ViewModelFactory factory = new ViewModelFactory(13);
                    BaseActivity owner = activity;
                    I5.k_2.e(owner, "owner");
                    Z_2 store = owner.d();
                    E.h holder = a4.a_2.e(store, "store", store, factory, owner.c());
                    I5.e kClass = s_2.a(RequestFactory.class);
                    String className = kClass.b();
                    // A class without a qualified name cannot form the lookup key below, so such
                    // classes are rejected.
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // Uses the same default key as ViewModelProvider, so every lookup on this
                    // activity's store returns one shared RequestFactory.
                    return (RequestFactory) holder.o(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                }
        }
    }
}
