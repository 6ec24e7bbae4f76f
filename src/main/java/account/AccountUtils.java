package account;

import app.util.LoginState;
import app.util.PrefsStore;

import com.nortaza.caizhantong.ui.activity.account.AccountEntity;

/**
 * 账号登录状态工具类。
 *
 * <p>集中维护 "uid / ACCOUNT / TOKEN + islogin 标志" 这一套登录态的判定与同步。
 */
public final class AccountUtils {

    /** 
     * 根据本地保存的 uid / ACCOUNT / TOKEN 是否均非空判断用户是否已登录。
     */
    public static boolean isLoggedIn() {
        // All three stored values must be non-empty. A single empty one counts as logged out.
        return PrefsStore.getString("uid").length() > 0
                && PrefsStore.getString("ACCOUNT").length() > 0
                && PrefsStore.getString("TOKEN").length() > 0;
    }

    /**
     * 校验登录状态：判断本地 token / account / uid 是否齐全，并同步 islogin 标志位；
     * 若标志位与真实状态不一致（例如 token 被清空但标志位仍为 true），
     * 则自动纠正标志位或触发登出。
     *
     * @return 当前是否处于有效登录状态
     */
    public static boolean checkLoginState() {
        boolean hasToken = isLoggedIn();
        if (hasToken && !PrefsStore.getBoolean("islogin")) {
            LoginState.ISLOGIN.save(true);
        } else if (!hasToken && PrefsStore.getBoolean("islogin")) {
            // If credentials are gone but the flag is still set, a full logout runs rather than
            // just clearing the flag.
            new AccountEntity().logOut();
        }
        // The flag is read again after the sync above rather than assumed.
        return hasToken && PrefsStore.getBoolean("islogin");
    }
}
