package app.store;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import app.click.BindingDispatcher;

import java.util.ArrayList;

/**
 * One Runnable for several jobs. Each constructor fixes kind and stores its inputs in target, arg
 * and extra, and run() casts them back by kind, so the type of each field depends on kind.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public Object target;
    public Object arg;
    public Object extra;

    /**
     * Kind 2 leaves all three fields null, so the caller must set target, arg and extra before
     * run().
     */
    public ActionRunnable() {
        this.kind = 2;
    }

    public ActionRunnable(FrameLayout frameLayout, BindingDispatcher bindingDispatcher, ActionTask actionTask) {
        this.kind = 0;
        this.target = frameLayout;
        this.arg = bindingDispatcher;
        this.extra = actionTask;
    }

    public ActionRunnable(I0.i fragment, ArrayList arrayList, I0.W_2 imageItem) {
        this.kind = 1;
        this.target = arrayList;
        this.arg = imageItem;
        this.extra = fragment;
    }

    public ActionRunnable(View view, x0.U_2 animatorListener, n1.t_2 viewAnimatorTask, ValueAnimator valueAnimator) {
        this.kind = 3;
        this.target = view;
        this.arg = viewAnimatorTask;
        this.extra = valueAnimator;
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
                if (((FrameLayout) target).isAttachedToWindow() && ((Boolean) ((BindingDispatcher) this.arg).create()).booleanValue()) {
                    ((ActionTask) extra).execute();
                    return;
                }
                return;
            case 1:
                ArrayList arrayList = (ArrayList) target;
                I0.W_2 imageItem = (I0.W_2) this.arg;
                // Removing only after the contains check makes a repeated run a no-op.
                if (arrayList.contains(imageItem)) {
                    arrayList.remove(imageItem);
                    ((I0.i) extra).getClass();
                    D1.a_2.a(imageItem.c.F, imageItem.a);
                    return;
                }
                return;
            case 2:
                Object result = null;
                // A failure in call() is swallowed, and null is then posted as the result.
                try {
                    result = ((u0.d_2) target).call();
                } catch (Exception ignored) {
                }
                ((Handler) extra).post(new I.h((N.e) this.arg, 19, result));
                return;
            default:
                x0.P_2.h((View) target, ((n1.t_2) this.arg));
                ((ValueAnimator) extra).start();
                return;
        }
    }
}
