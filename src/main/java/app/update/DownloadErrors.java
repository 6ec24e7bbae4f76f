/*
 * Turns a download or install failure into one message for the user in the update flow. Network
 * and file exceptions are matched by type, and each subclass is tested before its parent. Any
 * other throwable keeps its own message only when that exact text is in KNOWN_MESSAGES. Everything
 * else, including a null error, gets the generic fallback.
 */
package app.update;

import kotlin.collections.ArraysKt;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;

import javax.net.ssl.SSLException;

public abstract class DownloadErrors {

    /**
     * Messages passed through unchanged. A failure whose text differs by even one character gets
     * the generic fallback instead.
     */
    public static final Set<String> KNOWN_MESSAGES = ArraysKt.toSet(new String[]{"下载失败，请稍后重试", "安装包内容为空", "安装包大小异常", "下载已取消", "下载不完整，请重试", "无法保存安装包，请检查可用空间", "安装包校验失败，请重新下载", "安装包大小不一致", "无法识别安装包", "安装包与当前 App 不匹配，已阻止安装", "安装包版本不正确，已阻止安装", "安装包签名不一致，已阻止安装", "版本缺少安全校验信息，请联系管理员重新发布", "无法保存下载进度，请重试", "安装包路径不正确"});

    public static String toUserMessage(Throwable error) {
        // SSLException is an IOException, so it has to be tested before the IOException case
        // below.
        if (error instanceof SSLException) {
            return "安全连接失败，请稍后重新下载";
        }
        // SocketTimeoutException extends InterruptedIOException, so both get the timeout message
        // at the end.
        if (!(error instanceof SocketTimeoutException) && !(error instanceof InterruptedIOException)) {
            // ConnectException is a SocketException subclass, so this test must come before the
            // SocketException check.
            if ((error instanceof UnknownHostException) || (error instanceof ConnectException)) {
                return "网络连接失败，请检查网络后重新下载";
            }
            if (error instanceof SocketException ? true : error instanceof EOFException) {
                return "下载连接已中断，请检查网络后重新下载";
            }
            if (error instanceof FileNotFoundException) {
                return "无法保存安装包，请检查可用空间后重试";
            }
            if (error instanceof IOException) {
                return "安装包下载失败，请检查网络和可用空间后重试";
            }
            // Only non-IO throwables reach this point.
            String message = error != null ? error.getMessage() : null;
            if (message != null) {
                String known = KNOWN_MESSAGES.contains(message) ? message : null;
                if (known != null) {
                    return known;
                }
            }
            return "安装包下载失败，请稍后重新下载";
        }
        return "下载超时，请稍后重新下载";
    }
}
