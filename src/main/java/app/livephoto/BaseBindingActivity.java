/*
 * Base activity that lazily builds a LiveRoomBinding and hands its root and status-bar views to
 * BaseActivity. Subclasses supply the three init hooks.
 */
package app.livephoto;

import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseActivity;
import app.click.BindingDispatcher;

import databinding.LiveRoomBinding;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseBindingActivity extends BaseActivity {

    public final int requestCode;
    public final Lazy binding;

    public BaseBindingActivity() {
        // Subclasses compare incoming activity results against this code in onActivityResult.
        requestCode = 2457;
        new AtomicBoolean(false);
        // The Kotlin lazy creates the binding on the first getValue call and returns that same
        // instance afterwards.
        binding = LazyKt.lazy(new BindingDispatcher(20, this));
    }

    public final LiveRoomBinding getBinding() {
        return (LiveRoomBinding) binding.getValue();
    }

    public abstract void initViews();

    public abstract void initData();

    public abstract void initState();

    @Override
    public final View getContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public final View getStatusBarView() {
        return getBinding().statusBarView;
    }
}
