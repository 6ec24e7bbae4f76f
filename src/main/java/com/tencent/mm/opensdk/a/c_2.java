package com.tencent.mm.opensdk.a;

import java.util.concurrent.ThreadFactory;

/** Names the report sender's pool threads and keeps them from holding the process open. */
public final class c_2 implements ThreadFactory {
    public final b_2 sender;

    public c_2(b_2 sender) {
        this.sender = sender;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "MicroMsg.SDK.PayReport");
        thread.setDaemon(true);
        return thread;
    }
}
