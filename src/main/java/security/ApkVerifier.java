/*
 * Checks a downloaded APK file against its release record. The order is: expected hash present,
 * file not empty, recorded size, SHA-256 of the bytes, then package name, version code and signing
 * certificates compared with the installed app. The first failing check throws
 * IllegalStateException with a user message, and returning normally means every check passed.
 * Other errors, such as an unreadable file, propagate as they are.
 */
package security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/** Checks a downloaded release APK before install; each failed check throws the message shown to the user. */
public final class ApkVerifier {
    public static void verifyApk(Context context, File file, JSONObject release, String sha256) throws Exception {
        if (StringsKt.isBlank(sha256)) {
            throw new IllegalStateException("版本缺少安全校验信息，请联系管理员重新发布");
        }
        if (!file.isFile() || file.length() <= 0) {
            throw new IllegalStateException("安装包内容为空");
        }
        // The size is read from fileSize, then from file_size. When neither gives a positive
        // number, the size check is skipped.
        long size = release.optLong("fileSize", release.optLong("file_size"));
        if (size > 0 && size != file.length()) {
            throw new IllegalStateException("安装包大小不一致");
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Streams the file in 8 KB chunks, so a large APK is never held in memory whole.
            while ((read = in.read(buffer)) >= 0) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        // The built hex is lowercase and the comparison is case-sensitive, so sha256 must be
        // lowercase hex. Only surrounding whitespace is trimmed.
        if (!hex.toString().equals(sha256.trim())) {
            throw new IllegalStateException("安装包校验失败，请重新下载");
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo archive = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null) {
            throw new IllegalStateException("无法识别安装包");
        }
        if (!context.getPackageName().equals(archive.packageName)) {
            throw new IllegalStateException("安装包与当前 App 不匹配，已阻止安装");
        }
        // A release without vCode or v_code yields -1, which a positive version code never equals,
        // so that release fails here.
        if (PackageInfoCompat.getLongVersionCode(archive) != release.optInt("vCode", release.optInt("v_code", -1))) {
            throw new IllegalStateException("安装包版本不正确，已阻止安装");
        }
        PackageInfo installed = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (archive.signatures == null || archive.signatures.length == 0 || installed.signatures == null
                || !new HashSet<Signature>(Arrays.asList(archive.signatures)).equals(new HashSet<Signature>(Arrays.asList(installed.signatures)))) {
            throw new IllegalStateException("安装包签名不一致，已阻止安装");
        }
    }
}
