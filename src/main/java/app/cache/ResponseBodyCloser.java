package app.cache;

import b6.Y;

public final class ResponseBodyCloser extends o5.a_2 {
    @Override
    public final void onError(Throwable e) {
        I5.k_2.e(e, "e");
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object obj) {
        Y responseBody = (Y) obj;
        I5.k_2.e(responseBody, "responseBody");
        // Each emitted body is closed without being read. Errors are only null-checked.
        responseBody.close();
    }
}
