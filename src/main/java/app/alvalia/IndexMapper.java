package app.alvalia;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

/** Maps an index to a text; kind 3 reads the string at that index of a JSON array. */
public final class IndexMapper implements Function1 {
    public final int kind;
    public final Object source;

    public IndexMapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object index) {
        int i = ((Integer) index).intValue();
        if (this.kind == 3) {
            return ((JSONArray) this.source).optString(i);
        }
        return String.valueOf(i);
    }
}
