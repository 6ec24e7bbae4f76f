package app.helpers;

import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.Snapshot;
import app.util2.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the bet slip of a tab's groups (AppHelper.buildBetSlip) that a result subscription sends. */
public final class Helpers {
    private Helpers() {
    }

    public static Slip createSlip(ArrayList groups, AlvaLiaBetConfig config) {
        return new Slip(AppHelper.buildBetSlip(groups, config));
    }

    /** One built slip; build gives its JSON form. */
    public static final class Slip {
        public final Snapshot snapshot;

        public Slip(Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public final JSONObject build() throws JSONException {
            return this.snapshot.toJson();
        }
    }
}
