/*
 * Returns the signing certificates of an installed package, looked up by name; an unknown name
 * throws NameNotFoundException.
 */
package app.parser;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads the signatures of an installed package. */
public class LotteryTypeParser {

    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
