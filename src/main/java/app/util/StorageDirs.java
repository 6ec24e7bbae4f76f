/*
 * Gives paths inside the app's internal files directory and makes sure the CZT/Icon folder there
 * exists.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public abstract class StorageDirs {
    public static int defaultMode;

    static {
        String dir = Environment.DIRECTORY_DOCUMENTS;
        new File(Environment.getExternalStoragePublicDirectory(dir), "CZT");
        new File(Environment.getExternalStoragePublicDirectory(dir), "CZT/Trends");
        new File(Environment.getExternalStoragePublicDirectory(dir), "CZT/Results");
        new File(Environment.getExternalStoragePublicDirectory(dir), "CZT/Videos");
    }

    public static String getFilesDirPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The absolute path of the app's internal files directory, which needs no storage
        // permission.
        String f = context.getFilesDir().getAbsolutePath();
        return f;
    }

    public static String getIconDir(Context context) {
        File appDir = new File(D1.HashSteps.concat(getFilesDirPath(context), "/CZT"));
        // The results of mkdirs are not checked, so the icon path is returned even if a directory
        // could not be created.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String iconPath = D1.HashSteps.concat(getFilesDirPath(context), "/CZT/Icon");
        File iconDir = new File(iconPath);
        if (!iconDir.exists()) {
            iconDir.mkdirs();
        }

        return iconPath;
    }
}
