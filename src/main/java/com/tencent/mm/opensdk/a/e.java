package com.tencent.mm.opensdk.a;

/** Posts the queued reports from a pool thread. */
public final class e implements Runnable {
    public final b_2 sender;

    public e(b_2 sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        b_2.a(sender);
    }
}
