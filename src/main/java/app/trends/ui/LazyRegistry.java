package app.trends.ui;

import m1.C_2;
import s5.d_2;
import s5.j_2;
import app.factory.ConstantFactory;

/**
 * Holds one lazy slot per UI object. Each slot wraps a factory whose int argument selects what it
 * builds. Kind numbers are read per class: ConstantFactory(3) and ObjectFactory(3) are unrelated.
 * Field names do not tell what a slot holds, so check the factory and number before reusing a
 * field.
 */
public final class LazyRegistry {
    /**
     * Static, so every LazyRegistry instance shares one value. ObjectFactory kinds 2 and 5 return
     * this value.
     */
    public static final Object lazyHolder = C_2.w(d_2.SYNCHRONIZED, new ConstantFactory(3));
    public final j_2 adapterLazy = new j_2(new ConstantFactory(14));
    public final j_2 boardLazy = new j_2(new ConstantFactory(5));
    public final j_2 ballLazy = new j_2(new ConstantFactory(8));
    public final j_2 cacheLazy = new j_2(new ConstantFactory(17));
    public final j_2 cacheListLazy = new j_2(new ConstantFactory(11));
    public final j_2 contextLazy = new j_2(new ConstantFactory(24));
    public final j_2 dashLazy = new j_2(new ConstantFactory(13));
    public final j_2 detailLazy = new j_2(new ConstantFactory(20));
    public final j_2 drawLazy = new j_2(new ConstantFactory(10));
    /**
     * Only this slot and listHolderLazy use ObjectFactory. Kinds 1 and 0 give each instance its
     * own new empty ArrayList on first read.
     */
    public final j_2 emptyLazy = new j_2(new ObjectFactory(1));
    public final j_2 drawerLazy = new j_2(new ConstantFactory(15));
    public final j_2 listHolderLazy = new j_2(new ObjectFactory(0));
    public final j_2 historyLazy = new j_2(new ConstantFactory(26));
    public final j_2 listLazy = new j_2(new ConstantFactory(6));
    public final j_2 pageListLazy = new j_2(new ConstantFactory(12));
    public final j_2 pageLazy = new j_2(new ConstantFactory(25));
    public final j_2 popupLazy = new j_2(new ConstantFactory(16));
    public final j_2 privacyLazy = new j_2(new ConstantFactory(28));
    public final j_2 itemsLazy = new j_2(new ConstantFactory(19));
    public final j_2 resultLazy = new j_2(new ConstantFactory(9));
    public final j_2 statsLazy = new j_2(new ConstantFactory(21));
    public final j_2 videoLazy = new j_2(new ConstantFactory(7));
    public final j_2 settingLazy = new j_2(new ConstantFactory(27));
    public final j_2 methodLazy = new j_2(new ConstantFactory(22));
    public final j_2 reflectLazy = new j_2(new ConstantFactory(23));
    public final j_2 sessionLazy = new j_2(new ConstantFactory(18));
    public final j_2 tokenLazy = new j_2(new ConstantFactory(29));
    public final j_2 trendLazy = new j_2(new ConstantFactory(4));
    public boolean initialized;
}
