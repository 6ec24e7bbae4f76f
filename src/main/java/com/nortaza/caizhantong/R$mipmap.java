package com.nortaza.caizhantong;

public final class R$mipmap {
    /**
     * 2131558400 is 0x7f0d0000, which is entry 0 of type 0x0d. ic_launcher_round follows at entry
     * 1.
     */
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_round = 2131558401;
}
