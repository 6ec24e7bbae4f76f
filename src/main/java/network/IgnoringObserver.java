package network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer for fire-and-forget calls (push open tracking): the result and any error are dropped. */
public final class IgnoringObserver implements Observer<Object> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
