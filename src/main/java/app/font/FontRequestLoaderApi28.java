/*
 * Overrides the signature lookup with the signing-certificate API available from API level 28.
 */
package app.font;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.parser.LotteryTypeParser;

/** API 28+: reads the signing certificates of an installed package. */
public final class FontRequestLoaderApi28 extends LotteryTypeParser {

    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // getApkContentsSigners gives the current signers, not the rotation history; a missing
        // package throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
