package com.nortaza.caizhantong;

public final class R$raw {
    /**
     * Read these entries through Resources.openRawResource. The IDs start at 0x7f0f0000
     * (2131689472).
     */
    public static final int beep = 2131689472;
    public static final int bg_music_01 = 2131689473;
    public static final int bg_music_02 = 2131689474;
    public static final int bg_music_03 = 2131689475;
    public static final int bg_music_04 = 2131689476;
    public static final int bg_music_05 = 2131689477;
}
