/*
 * Holds lazily built values. One is a shared static Lazy from ProviderFactory(13) with
 * synchronized initialization. The other three are per-instance Lazies from ProviderFactory 14, 15
 * and 16, each computed on first access and then reused.
 */
package app.ui.statistics;

import java.util.TreeMap;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.locallist.ProviderFactory;
import kotlin.LazyKt;

public final class TreeMapHolder {

    public static final Object lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProviderFactory(13));

    public final Lazy firstMap;

    public final Lazy secondMap;

    public final Lazy thirdMap;

    public TreeMapHolder() {
        ProviderFactory providerFactory = new ProviderFactory(14);
        // LazyKt.lazy without a mode also uses synchronized initialization.
        Lazy firstLazy = LazyKt.lazy(providerFactory);
        this.firstMap = firstLazy;
        ProviderFactory providerFactory2 = new ProviderFactory(15);
        Lazy secondLazy = LazyKt.lazy(providerFactory2);
        this.secondMap = secondLazy;
        ProviderFactory providerFactory3 = new ProviderFactory(16);
        Lazy thirdLazy = LazyKt.lazy(providerFactory3);
        this.thirdMap = thirdLazy;
    }

    public final TreeMap getSecondMap() {
        // The cast requires ProviderFactory(15) to yield a TreeMap. getValue runs the provider
        // only on the first call.
        return (TreeMap) this.secondMap.getValue();
    }

    public final TreeMap getThirdMap() {
        return (TreeMap) this.thirdMap.getValue();
    }
}
