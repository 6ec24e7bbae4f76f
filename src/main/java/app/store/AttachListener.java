/*
 * Defers work until a frame layout is attached to a window. When attachment is reported, the
 * listener unregisters itself and posts an ActionRunnable, built from the container, callback and
 * holder, onto the container's message queue.
 */
package app.store;

import android.view.View;
import android.widget.FrameLayout;

import app.click.BindingDispatcher;

public final class AttachListener implements View.OnAttachStateChangeListener {
   public final FrameLayout attachedView;
   public final BindingDispatcher callback;
   public final FrameLayout container;
   public final ActionTask holder;

   public AttachListener(FrameLayout attachedView, FrameLayout container, BindingDispatcher callback, ActionTask holder) {
      this.attachedView = attachedView;
      this.container = container;
      this.callback = callback;
      this.holder = holder;
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      // Removing itself first means this listener cannot post the action a second time if the view
      // detaches and attaches again.
      this.attachedView.removeOnAttachStateChangeListener(this);
      this.container.post(new ActionRunnable(this.container, this.callback, this.holder));
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
   }
}
