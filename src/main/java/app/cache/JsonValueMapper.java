/*
 * Function1 used by ResponseCache when canonicalising JSON: kind 0 turns a key of a JSONObject
 * into "quotedKey":canonicalValue, and any other kind turns an index of a JSONArray into its
 * canonical element.
 */
package app.cache;


import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class JsonValueMapper implements Function1 {

    public final int kind;
    public final Object target;

    public JsonValueMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String name = (String) obj;
                // opt returns null for a missing key, and that null is passed to toCanonical as it
                // is.
                return JSONObject.quote(name) + ":" + ResponseCache.toCanonical(((JSONObject) target).opt(name), false);
            default:
                int index = ((Integer) obj).intValue();
                return ResponseCache.toCanonical(((JSONArray) target).opt(index), false);
        }
    }
}
