package app.ui.statistics;

import java.util.TreeMap;

import app.lazy.LazyThreadSafety;
import app.lazy.LazyValue2;
import app.locallist.ProviderFactory;
import app.shared.IntSum;

public final class TreeMapHolder {

    /**
     * One instance is shared by all holders and created through a synchronized lazy on first read.
     */
    public static final Object lazyInstance = IntSum.lazy(LazyThreadSafety.SYNCHRONIZED, new ProviderFactory(13));

    public final LazyValue2 firstMap;

    public final LazyValue2 secondMap;

    public final LazyValue2 thirdMap;

    /**
     * Each map is built only when first read. The getters cast the result to TreeMap, so the
     * providers for the second and third maps must yield one.
     */
    public TreeMapHolder() {
        ProviderFactory providerFactory = new ProviderFactory(14);
        LazyValue2 firstLazy = new LazyValue2(providerFactory);
        this.firstMap = firstLazy;
        ProviderFactory providerFactory2 = new ProviderFactory(15);
        LazyValue2 secondLazy = new LazyValue2(providerFactory2);
        this.secondMap = secondLazy;
        ProviderFactory providerFactory3 = new ProviderFactory(16);
        LazyValue2 thirdLazy = new LazyValue2(providerFactory3);
        this.thirdMap = thirdLazy;
    }

    public final TreeMap getSecondMap() {
        return (TreeMap) this.secondMap.getValue();
    }

    public final TreeMap getThirdMap() {
        return (TreeMap) this.thirdMap.getValue();
    }
}
