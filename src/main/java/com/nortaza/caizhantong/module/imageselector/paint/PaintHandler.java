/*
 * Handles messages posted by ImagePaintView after a text drag ends. Only mode 0 does anything: for
 * message 103, if the weakly referenced view still exists, it starts a 200 ms float animation from
 * 1 to 0 whose update listener is an ActionHandler built with that view.
 */
package com.nortaza.caizhantong.module.imageselector.paint;

import dispatch.ActionHandler;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * desc   : mode 0 drives the paint view
 */
public final class PaintHandler extends Handler {
    public final int mode;
    /**
     * Must be set before any message arrives, because handleMessage calls get on it without a null
     * check. ImagePaintView sets it in its constructor.
     */
    public WeakReference viewRef;

    public PaintHandler(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
            {
                super.handleMessage(msg);
                Reference ref = this.viewRef;
                ImagePaintView view = (ImagePaintView) ref.get();
                if (ref.get() != null && msg.what == 103) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translationY", 1.0F, 0.0F);
                    animator.setDuration(200L);
                    animator.addUpdateListener(new ActionHandler(1, view));
                    animator.start();
                }
                return;
            }
        }
    }
}
