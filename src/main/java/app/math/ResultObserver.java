package app.math;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Observes a request's answers: each answer goes to onResult, then onDone runs (e.g. to stop a refresh spinner). */
public abstract class ResultObserver {
    public static void observeResult(LiveData liveData, LifecycleOwner owner, Function0 onDone, Function1 onResult) {
        liveData.observe(owner, value -> {
            try {
                onResult.invoke(value);
            } finally {
                onDone.invoke();
            }
        });
    }
}
