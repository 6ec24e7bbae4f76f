package app.store;

import android.widget.FrameLayout;

import app.click.BindingDispatcher;

/**
 * One Runnable; its constructor fixes kind and stores its inputs in target, arg
 * and extra, and run() casts them back by kind, so the type of each field depends on kind.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public Object target;
    public Object arg;
    public Object extra;

    public ActionRunnable(FrameLayout frameLayout, BindingDispatcher bindingDispatcher, ActionTask actionTask) {
        this.kind = 0;
        this.target = frameLayout;
        this.arg = bindingDispatcher;
        this.extra = actionTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The task runs only while the layout is still attached and the dispatcher's
                // create() yields TRUE; otherwise the run does nothing.
                if (((FrameLayout) target).isAttachedToWindow() && ((Boolean) ((BindingDispatcher) this.arg).invoke()).booleanValue()) {
                    ((ActionTask) extra).execute();
                    return;
                }
                return;
        }
    }
}
