package com.nortaza.caizhantong;

public final class R$xml {
    /**
     * XML resource IDs, type byte 0x13. backup_rules is 2131951616, which is 0x7f130000, entry 0.
     */
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
    public static final int file_paths = 2131951618;
    /**
     * 2131951623 - 2131951616 = 7, so this is entry 7 (0x7f130007). The gap after file_paths means
     * these IDs are not consecutive either.
     */
    public static final int network_security_config = 2131951623;
}
