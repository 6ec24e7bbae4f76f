package format;

/** Text of an indexed item, e.g. "第3张图片上传失败". */
public final class IndexedText {
    public static String formatIndexed(int index, String prefix, String suffix) {
        return prefix + index + suffix;
    }
}
