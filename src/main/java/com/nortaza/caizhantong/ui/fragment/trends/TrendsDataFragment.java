package com.nortaza.caizhantong.ui.fragment.trends;

/** The trends list page (TrendsHomeActivity and the main screen's trends tab). */
public final class TrendsDataFragment extends TrendsViewFragment {
}
