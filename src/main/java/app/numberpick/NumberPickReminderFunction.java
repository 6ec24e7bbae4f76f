/*
 * Wraps NumberPickReminderWorker.post as a two-argument Kotlin function, so callers can hold the
 * post method as a Function2 value.
 */
package app.numberpick;

import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickReminderWorker;

import java.util.Map;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class NumberPickReminderFunction extends FunctionReferenceImpl implements Function2 {
    public NumberPickReminderFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) { super(arity, receiver, owner, name, signature, flags); }
    /**
     * Casts the bound receiver to NumberPickReminderWorker and its arguments to String and Map, so
     * other types fail with ClassCastException. Any exception from post, checked or not, is
     * rethrown wrapped in RuntimeException.
     */
    @Override public final Object invoke(Object p0, Object p1) { try { return ((NumberPickReminderWorker) receiver).post((String) p0, (Map) p1); } catch (Exception e) { throw new RuntimeException(e); } }
}
