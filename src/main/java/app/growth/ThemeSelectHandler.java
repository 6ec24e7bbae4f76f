package app.growth;

import app.util.ThemeRepository;
import app.util.ToastHelper;

import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.growth.GrowthThemeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Result of picking a growth theme: the server answers with the new profile, which is kept and redrawn; the message is toasted. */
public final class ThemeSelectHandler implements Function1 {
    public final GrowthThemeActivity activity;
    public final int kind;

    public ThemeSelectHandler(GrowthThemeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DataBean bean = (DataBean) obj;
        Integer code = bean.getCode();
        if (code != null && code.intValue() == 0 && bean.getData() != null) {
            this.activity.profile = bean.getData();
            ThemeRepository.saveProfile(this.activity, bean.getData());
            this.activity.renderProfile();
        }
        if (bean.getMsg() != null) {
            ToastHelper.showToast(bean.getMsg());
        }
        return Unit.INSTANCE;
    }
}
