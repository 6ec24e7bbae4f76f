/*
 * Bundles many unrelated one-argument functions into one Function1, and the selector fixed at
 * construction picks which body invoke runs on its argument. The bodies do several kinds of work:
 * format bytes and ints as padded text, read fields off match selections, summaries, options and
 * trend groups, and turn regex matches, lists and map entries into values or strings. Others show
 * a toast, wrap a Callback in a JsonResponseBody, or handle a profile response that may lead to a
 * level-up animation. Each case casts its argument to the type it expects, so the wrong type
 * throws ClassCastException.
 */
package app.store;

import android.app.Activity;
import android.content.SharedPreferences;

import app.base.AppServices;
import app.cache.Callback;
import app.cache.JsonResponseBody;
import app.alvalia.MatchChoice;
import app.alvalia.AlvaLiaMatchSelection;
import app.alvalia.AlvaLiaMatchSelectionSummary;
import app.util.PrefsStore;
import app.tasks.TrendGroup;
import app.util.ThemeRepository;
import app.util.ToastHelper;
import app.util.UpgradeAnimationGuard;

import com.nortaza.caizhantong.base.BaseApplication;
import com.nortaza.caizhantong.http.DataBean;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FunctionDispatcher implements Function1 {
    /**
     * Picks the branch in invoke; any value without its own case, such as 19 to 22 or 26, falls to
     * the default branch and is treated as a Callback.
     */
    public final int selector;

    public FunctionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0) {
        int i3 = this.selector;
        switch (i3) {
            case 0:
                {
                    // Formatter prints a Byte with %x as its unsigned value padded to two digits,
                    // so byte 10 becomes "0a" and byte -1 becomes "ff".
                    Object[] byteArgs = new Object[1];
                    Byte byteValue = (Byte) p0;
                    byteArgs[0] = byteValue;
                    byteValue.byteValue();
                    return String.format("%02x", Arrays.copyOf(byteArgs, 1));
                }
            case 1:
                AlvaLiaMatchSelection selection = (AlvaLiaMatchSelection) p0;
                Regex regex = AlvaLiaHomeActivity.regex;
                Intrinsics.checkNotNullParameter(selection, "it");
                // Returns the selected options as a lazy sequence, so the caller can flatten or
                // map it without building a list.
                return CollectionsKt.asSequence(selection.selectedOptions);
            case 2:
                AlvaLiaMatchSelection selection2 = (AlvaLiaMatchSelection) p0;
                Intrinsics.checkNotNullParameter(selection2, "it");
                return selection2.matchTime;
            case 3:
                AlvaLiaMatchSelectionSummary summary = (AlvaLiaMatchSelectionSummary) p0;
                Intrinsics.checkNotNullParameter(summary, "it");
                return summary.matchNo;
            case 4:
                AlvaLiaMatchSelectionSummary summary2 = (AlvaLiaMatchSelectionSummary) p0;
                Intrinsics.checkNotNullParameter(summary2, "it");
                return summary2.homeTeam;
            case 5:
                AlvaLiaMatchSelection selection3 = (AlvaLiaMatchSelection) p0;
                Intrinsics.checkNotNullParameter(selection3, "it");
                return selection3.matchNo;
            case 6:
                AlvaLiaMatchSelection selection4 = (AlvaLiaMatchSelection) p0;
                Intrinsics.checkNotNullParameter(selection4, "it");
                return selection4.matchId;
            case 7:
                MatchChoice option = (MatchChoice) p0;
                Intrinsics.checkNotNullParameter(option, "it");
                return option.optionName;
            case 8:
                MatchChoice option2 = (MatchChoice) p0;
                Intrinsics.checkNotNullParameter(option2, "it");
                // Builds the option label with its odds appended, e.g. name "Home" with odds 1.85
                // gives "Home @1.85".
                return option2.optionName + " @" + option2.odds;
            case 9:
                {
                    // Same two-digit hex formatting of a Byte as selector 0.
                    Object[] byteArgs = new Object[1];
                    Byte byteValue = (Byte) p0;
                    byteArgs[0] = byteValue;
                    byteValue.byteValue();
                    return String.format("%02x", Arrays.copyOf(byteArgs, 1));
                }
            case 10:
                // Masks the byte to 0..255 and formats it as an Integer, which gives the same text
                // as the Byte cases, e.g. -16 becomes "f0".
                return String.format("%02x",
                        Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) p0).byteValue() & 0xff)}, 1));
            case 11:
                {
                    Object[] byteArgs = new Object[1];
                    Byte byteValue = (Byte) p0;
                    byteArgs[0] = byteValue;
                    byteValue.byteValue();
                    return String.format("%02x", Arrays.copyOf(byteArgs, 1));
                }
            case 12:
                {
                    // Zero-pads to at least two digits, e.g. 7 becomes "07" and 123 stays "123";
                    // -5 stays "-5" because it already fills the width.
                    Object[] intArgs = new Object[1];
                    Integer intValue = (Integer) p0;
                    intArgs[0] = intValue;
                    intValue.intValue();
                    return String.format("%02d", Arrays.copyOf(intArgs, 1));
                }
            case 13:
                {
                    // Same two-digit decimal padding as selector 12.
                    Object[] intArgs = new Object[1];
                    Integer intValue = (Integer) p0;
                    intArgs[0] = intValue;
                    intValue.intValue();
                    return String.format("%02d", Arrays.copyOf(intArgs, 1));
                }
            case 14:
                // Turns a zero-based index into one-based text, e.g. 0 becomes "1".
                return String.valueOf(((Integer) p0).intValue() + 1);
            case 15:
                MatchResult match = (MatchResult) p0;
                Intrinsics.checkNotNullParameter(match, "it");
                // Yields the matched text as an Int, or null when it is not a valid integer,
                // including one too large for Int.
                return StringsKt.toIntOrNull(match.getValue());
            case 16:
                List list = (List) p0;
                Intrinsics.checkNotNullParameter(list, "it");
                // Sorts the elements in natural order and joins them with "-", e.g. [3, 1, 2]
                // gives "1-2-3". The limit of -1 means no truncation, so "..." is never appended.
                // Elements that are not mutually Comparable make the sort throw.
                return CollectionsKt.joinToString(CollectionsKt.sorted(list), "-", "", "", -1, "...", null);
            case 17:
                Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "it");
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Renders the entry as key=value, e.g. key "a" and value 1 give "a=1"; a null key
                // or value is written as "null".
                StringBuilder sb2 = new StringBuilder();
                sb2.append(key);
                sb2.append('=');
                sb2.append(value);
                return sb2.toString();
            case 18:
                // Works as a null test and returns true only for a null argument.
                return Boolean.valueOf(p0 == null);
            case 23:
                {
                    Object[] byteArgs = new Object[1];
                    Byte byteValue = (Byte) p0;
                    byteArgs[0] = byteValue;
                    byteValue.byteValue();
                    return String.format("%02x", Arrays.copyOf(byteArgs, 1));
                }
            case 24:
                {
                    // Handles a profile response. It stores the profile and, if the response flags
                    // a level-up, decides whether to show the upgrade animation on the current
                    // activity. A missing data or profile object leaves everything untouched, and
                    // the result is Unit on every path.
                    DataBean bean = (DataBean) p0;
                    Intrinsics.checkNotNullParameter(bean, "bean");
                    JSONObject data = bean.getData();
                    if (data != null) {
                        JSONObject profile = data.optJSONObject("profile");
                        if (profile != null) {
                            ThemeRepository.saveProfile(AppServices.getAppContext(), profile);
                            // levelUp defaults to false, so a response without it only stores the
                            // profile.
                            if (data.optBoolean("levelUp", false)) {
                                UpgradeAnimationGuard guard = UpgradeAnimationGuard.INSTANCE;
                                Activity activity = BaseApplication.currentActivityRef.get();
                                // The animation needs a live activity; if there is none, or it is
                                // finishing or destroyed, no animation is considered.
                                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                    String account = PrefsStore.getString("ACCOUNT");
                                    // Prefers levelCode; without it the code is built from the
                                    // numeric level, e.g. level 3 gives "level_3", and level
                                    // defaults to 1.
                                    String levelCode = profile.optString("levelCode", "level_" + profile.optInt("level", 1));
                                    Intrinsics.checkNotNullExpressionValue(levelCode, "optString(...)");
                                    String level = StringsKt.trim(levelCode).toString();
                                    long now = System.currentTimeMillis();
                                    boolean shouldShow = false;
                                    // The upgrade animation is shown once per account and level, and not within 10 s of the last one
                                    synchronized (guard) {
                                        // A blank account or level leaves shouldShow false, so
                                        // nothing is recorded and nothing is shown.
                                        if (!StringsKt.isBlank(account) && !StringsKt.isBlank(level)) {
                                            SharedPreferences prefs = activity.getSharedPreferences("growth_upgrade_animation",
                                                    0);
                                            int accountHash = account.hashCode();
                                            kotlin.text.CharsKt.checkRadix(16);
                                            // Masking the widened hash to 32 bits makes it
                                            // non-negative, so its hex text has no minus sign,
                                            // e.g. hashCode -1 gives "ffffffff".
                                            long unsignedHash = accountHash & 0xffffffffL;
                                            String hashHex;
                                            if (unsignedHash >= 0L) {
                                                kotlin.text.CharsKt.checkRadix(16);
                                                hashHex = Long.toString(unsignedHash, 16);
                                                Intrinsics.checkNotNullExpressionValue(hashHex, "toString(...)");
                                            } else {
                                                long radix = 16;
                                                long quotient = (unsignedHash >>> 1) / radix << 1;
                                                long remainder = unsignedHash - quotient * radix;
                                                if (remainder >= radix) {
                                                    remainder -= radix;
                                                    quotient += 1L;
                                                }
                                                kotlin.text.CharsKt.checkRadix(16);
                                                String high = Long.toString(quotient, 16);
                                                Intrinsics.checkNotNullExpressionValue(high, "toString(...)");
                                                kotlin.text.CharsKt.checkRadix(16);
                                                String low = Long.toString(remainder, 16);
                                                Intrinsics.checkNotNullExpressionValue(low, "toString(...)");
                                                hashHex = high.concat(low);
                                            }
                                            Pattern pattern = Pattern.compile("[^a-zA-Z0-9_]");
                                            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                            // Replaces each character that is not a letter, digit
                                            // or underscore, so "level 3" becomes "level_3" and
                                            // the preference key keeps a plain form.
                                            String safeLevel = pattern.matcher(level).replaceAll("_");
                                            Intrinsics.checkNotNullExpressionValue(safeLevel, "replaceAll(...)");
                                            // One flag per account hash and level records that
                                            // this animation was already shown.
                                            String shownKey = "shown_" + hashHex + "_" + safeLevel;
                                            if (!prefs.getBoolean(shownKey, false)) {
                                                long elapsed = now
                                                        - prefs.getLong("last_shown_at", 0L);
                                                // Passes when at least 10000 ms have gone by since
                                                // the last recorded show, or when the stored time
                                                // lies in the future; with nothing stored the
                                                // default 0 makes elapsed equal now, so it passes.
                                                if (0L > elapsed || elapsed >= 10000L) {
                                                    // The flag and the timestamp are written
                                                    // synchronously with commit, and commit's success
                                                    // becomes shouldShow, so a failed write shows
                                                    // nothing.
                                                    shouldShow = prefs.edit().putBoolean(shownKey, true)
                                                            .putLong("last_shown_at", now).commit();
                                                }
                                            }
                                        }
                                    }
                                    if (shouldShow) {
                                        // Runs after the lock is released; runOnUiThread runs the
                                        // task at once when already on the UI thread and posts it
                                        // otherwise.
                                        activity.runOnUiThread(new UiTask(activity, 26, profile));
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Object[] byteArgs = new Object[1];
                    Byte byteValue = (Byte) p0;
                    byteArgs[0] = byteValue;
                    byteValue.byteValue();
                    return String.format("%02x", Arrays.copyOf(byteArgs, 1));
                }
            case 27:
                TrendGroup group = (TrendGroup) p0;
                Intrinsics.checkNotNullParameter(group, "it");
                return group.label;
            case 28:
                String message = (String) p0;
                Intrinsics.checkNotNullParameter(message, "it");
                // Shows the string as a toast and returns Unit, so this selector serves as a
                // side-effect callback.
                ToastHelper.showToast(message);
                return Unit.INSTANCE;
            default:
                Callback listener = (Callback) p0;
                Intrinsics.checkNotNullParameter(listener, "it");
                // Each call wraps the listener in a new JsonResponseBody.
                return new JsonResponseBody(listener);
        }
    }
}
