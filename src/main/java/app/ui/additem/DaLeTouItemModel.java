package app.ui.additem;

/** One item of the Da Le Tou add-item page (ProviderFactory kind 28). */
public final class DaLeTouItemModel {
}
