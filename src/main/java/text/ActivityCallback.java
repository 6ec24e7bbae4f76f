package text;

import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The end of a screen's background job as (success, message). Kind 3: the history list's sync, which closes the loading dialog, shows the message and reloads the list. */
public final class ActivityCallback implements Function2 {
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object success, Object message) {
        switch (this.kind) {
            default: {
                HistoryListActivity activity = (HistoryListActivity) this.target;
                activity.dismissLoadingDialog();
                if (message != null) {
                    ToastHelper.showToast((String) message);
                }
                activity.populateYearFilter();
                return Unit.INSTANCE;
            }
        }
    }
}
