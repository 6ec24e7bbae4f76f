/*
 * Orders File objects by last-modified time in ascending order, so sorting puts the oldest first;
 * both kinds compare the same way.
 */
package app.cache;

import java.io.File;
import java.util.Comparator;

public final class FileAgeComparator implements Comparator {
    public final int kind;

    public FileAgeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Long.compare(((File) obj).lastModified(), ((File) obj2).lastModified());
            default:
                return Long.compare(((File) obj).lastModified(), ((File) obj2).lastModified());
        }
    }
}
