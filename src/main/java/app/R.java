package app;

/** The ids of the fold-count row (layout of the sports stake popup) under the names OptimizationPopup reads. */
public final class R {
    public static final class id {
        public static final int alvaLiaOptimizationCountText = com.nortaza.caizhantong.R.id.tv_fold;
        public static final int alvaLiaOptimizationCountMinus = com.nortaza.caizhantong.R.id.tv_fold_minus;
        public static final int alvaLiaOptimizationCountPlus = com.nortaza.caizhantong.R.id.tv_fold_plus;
    }
}
