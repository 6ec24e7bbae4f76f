package app.base;

import I0.r_2;

import I5.s_2;

import M0.c_2;

import androidx.lifecycle.Z_2;

import android.content.Context;

import com.nortaza.caizhantong.base.BaseFragment;

import app.cache.RequestFactory;

import dialog.StoreState;

import viewmodel.ViewModelFactory;

// Lazy initializer for BaseFragment: kind 0 builds the shared view model, any other kind the loading dialog.
public final class FragmentLazyProvider implements H5.a_2 {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentLazyProvider(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    // Kinds are the reverse of LazyProvider: here 0 is the view model.
                    ViewModelFactory factory = new ViewModelFactory(13);
                    r_2 owner = this.fragment;
                    // The store comes from the fragment itself, so this instance is separate from
                    // the activity's RequestFactory.
                    Z_2 store = owner.d();
                    c_2 extras = owner.c();
                    E.h holder = new E.h(store, factory, extras);
                    I5.e kClass = s_2.a(RequestFactory.class);
                    String className = kClass.b();
                    // Classes without a qualified name cannot form the default key, so they are
                    // rejected.
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    return (RequestFactory) holder.o(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                }
            default:
                {
                    Context context = this.fragment.i();
                    StoreState store;
                    // Without a context at first access no dialog is built and null is returned;
                    // callers must handle null.
                    if (context != null) {
                        store = new StoreState();
                        store.attach(context);
                    } else {
                        store = null;
                    }
                    return store;
                }
        }
    }
}
