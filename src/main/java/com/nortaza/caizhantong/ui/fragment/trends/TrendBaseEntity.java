package com.nortaza.caizhantong.ui.fragment.trends;

/** Common type of one draw row of a trend chart; each lottery's entity extends it. */
public abstract class TrendBaseEntity {
}
