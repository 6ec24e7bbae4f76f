package listeners;

import com.nortaza.caizhantong.ui.activity.info.update_list.AccountInfoUpdateListActivity;

import databinding.ActivityAccountInfoUpdateListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Lazy values and steps of the update records screen: kind 0 inflates its views, kind 1 closes the loading when a reply arrives. */
public final class LotteryType implements Function0 {
    public final AccountInfoUpdateListActivity activity;
    public final int kind;

    public LotteryType(AccountInfoUpdateListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return ActivityAccountInfoUpdateListBinding.inflate(activity.getLayoutInflater());
        }
        activity.hideLoading();
        return Unit.INSTANCE;
    }
}
