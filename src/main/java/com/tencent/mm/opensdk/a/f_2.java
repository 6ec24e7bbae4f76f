package com.tencent.mm.opensdk.a;

import org.json.JSONObject;

/** One report event; b() is its JSON, or null when it has none. */
public final class f_2 {
    public final JSONObject event;

    public f_2(JSONObject event) {
        this.event = event;
    }

    public final JSONObject b() {
        return event;
    }
}
