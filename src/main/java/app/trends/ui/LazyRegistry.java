/*
 * Holds a set of Lazy values, each built by a factory of a given kind on the first getValue call
 * and served from cache after that. A static Lazy sits beside them, which ObjectFactory kinds 2
 * and 5 read as the shared LazyRegistry.
 */
package app.trends.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import app.factory.ConstantFactory;

public final class LazyRegistry {
    /**
     * Static and SYNCHRONIZED, so concurrent first reads run the factory only once; ObjectFactory
     * casts its value to LazyRegistry, so it must produce one or those kinds throw
     * ClassCastException.
     */
    public static final Object lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConstantFactory(3));
    /**
     * The one-argument LazyKt.lazy also uses synchronized mode; these values are cached per
     * registry instance, not shared across instances.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new ConstantFactory(14));
    public final Lazy boardLazy = LazyKt.lazy(new ConstantFactory(5));
    public final Lazy ballLazy = LazyKt.lazy(new ConstantFactory(8));
    public final Lazy cacheLazy = LazyKt.lazy(new ConstantFactory(17));
    public final Lazy cacheListLazy = LazyKt.lazy(new ConstantFactory(11));
    public final Lazy contextLazy = LazyKt.lazy(new ConstantFactory(24));
    public final Lazy dashLazy = LazyKt.lazy(new ConstantFactory(13));
    public final Lazy detailLazy = LazyKt.lazy(new ConstantFactory(20));
    public final Lazy drawLazy = LazyKt.lazy(new ConstantFactory(10));
    /**
     * ObjectFactory kinds 1 and 0 each return a new empty ArrayList, so every registry instance
     * gets its own two lists.
     */
    public final Lazy emptyLazy = LazyKt.lazy(new ObjectFactory(1));
    public final Lazy drawerLazy = LazyKt.lazy(new ConstantFactory(15));
    public final Lazy listHolderLazy = LazyKt.lazy(new ObjectFactory(0));
    public final Lazy historyLazy = LazyKt.lazy(new ConstantFactory(26));
    public final Lazy listLazy = LazyKt.lazy(new ConstantFactory(6));
    public final Lazy pageListLazy = LazyKt.lazy(new ConstantFactory(12));
    public final Lazy pageLazy = LazyKt.lazy(new ConstantFactory(25));
    public final Lazy popupLazy = LazyKt.lazy(new ConstantFactory(16));
    public final Lazy privacyLazy = LazyKt.lazy(new ConstantFactory(28));
    public final Lazy itemsLazy = LazyKt.lazy(new ConstantFactory(19));
    public final Lazy resultLazy = LazyKt.lazy(new ConstantFactory(9));
    public final Lazy statsLazy = LazyKt.lazy(new ConstantFactory(21));
    public final Lazy videoLazy = LazyKt.lazy(new ConstantFactory(7));
    public final Lazy settingLazy = LazyKt.lazy(new ConstantFactory(27));
    public final Lazy methodLazy = LazyKt.lazy(new ConstantFactory(22));
    public final Lazy reflectLazy = LazyKt.lazy(new ConstantFactory(23));
    public final Lazy sessionLazy = LazyKt.lazy(new ConstantFactory(18));
    public final Lazy tokenLazy = LazyKt.lazy(new ConstantFactory(29));
    public final Lazy trendLazy = LazyKt.lazy(new ConstantFactory(4));
    public boolean initialized;
}
