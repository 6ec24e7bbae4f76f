/*
 * Action callbacks for the profile screen, one instance per kind. Kinds 0 and 2 and any other
 * value open the nickname, account and update-list screens through startLoggedInActivity. Kind 1
 * reloads the profile with a false flag.
 */
package account2;

import com.nortaza.caizhantong.ui.activity.info.ChangeAccountActivity;
import com.nortaza.caizhantong.ui.activity.info.ChangeNickNameActivity;
import com.nortaza.caizhantong.ui.activity.info.InfoActivity;
import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InfoActivityAction implements Function0 {
    public final int kind;
    public final InfoActivity activity;

    public InfoActivityAction(InfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Every kind returns Unit, so callers get nothing useful from the result.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        InfoActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startLoggedInActivity(ChangeNickNameActivity.class);
                return unit;
            case 1:
                activity.loadProfile(false);
                return unit;
            case 2:
                activity.startLoggedInActivity(ChangeAccountActivity.class);
                return unit;
            default:
                activity.startLoggedInActivity(AccountInfoUpdateListActivity.class);
                return unit;
        }
    }
}
