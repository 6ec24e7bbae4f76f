package com.tencent.mm.opensdk.a;

import java.util.List;

/** Sends report batches; urgent ones at once, the others on flush. */
public interface a_2 {
    void a(List<f_2> reports, boolean urgent);

    void flush();
}
