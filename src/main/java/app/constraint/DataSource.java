package app.constraint;

import com.google.common.util.concurrent.ListenableFuture;

/** A source whose readiness is a future. */
public interface DataSource {
    ListenableFuture<?> getFuture();
}
