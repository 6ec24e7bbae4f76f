package m1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Small helpers shared by several screens. */
public final class RequestSubscriber {
    /** Observes a request: each value first runs onDone, then goes to onResult. */
    public static void subscribe(LiveData liveData, LifecycleOwner owner, Function0 onDone, Function1 onResult) {
        liveData.observe(owner, (Observer) value -> {
            onDone.invoke();
            onResult.invoke(value);
        });
    }
}
