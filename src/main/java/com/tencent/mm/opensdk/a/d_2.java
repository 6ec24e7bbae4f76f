package com.tencent.mm.opensdk.a;

import java.util.List;

/** Posts one urgent batch from a pool thread. */
public final class d_2 implements Runnable {
    public final b_2 sender;
    public final List<f_2> reports;

    public d_2(b_2 sender, List<f_2> reports) {
        this.sender = sender;
        this.reports = reports;
    }

    @Override
    public final void run() {
        b_2.c(reports);
    }
}
