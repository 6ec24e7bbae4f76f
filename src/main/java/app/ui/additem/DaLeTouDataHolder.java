package app.ui.additem;

import app.locallist.ProviderFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** State of the Da Le Tou add-item page; one instance is shared through a synchronized lazy (ProviderFactory kind 27). */
public final class DaLeTouDataHolder {
    public static final Object lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProviderFactory(24));
}
