package app.ui.additem;

/** Builds the items of the Da Le Tou add-item page (ProviderFactory's default kind). */
public final class DaLeTouItemCreator {
}
