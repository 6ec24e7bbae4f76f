/*
 * Kotlin Function0 that reads one league value from the activity's launch Intent by kind, turning
 * absent strings into empty strings, or inflates the league detail binding.
 */
package football;

import android.content.Intent;

import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;

import bindings.LeagueDetailBinding;
import kotlin.jvm.functions.Function0;

/** Lazy values of the league detail: kinds 0 to 4 read the league extras (id, name, country, code, level), kind 5 inflates the binding. */
public final class LeagueDetailSupplier implements Function0 {
    public final FootballLeagueDetailActivity activity;
    public final int kind;

    public LeagueDetailSupplier(FootballLeagueDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent = this.activity.getIntent();
        switch (this.kind) {
            case 0:
                // Returned boxed as a Long; 0 when the extra is absent.
                return intent.getLongExtra("league_id", 0L);
            case 1:
                return orEmpty(intent.getStringExtra("league_name"));
            case 2:
                return orEmpty(intent.getStringExtra("country"));
            case 3:
                return orEmpty(intent.getStringExtra("league_code"));
            case 4: {
                int level = intent.getIntExtra("level", 0);
                // Level 2 gives "第2级别"; a level of 0, a negative level or an absent extra gives an
                // empty string.
                return level > 0 ? "第" + level + "级别" : "";
            }
            default:
                // Every kind outside 0 to 4 lands here and inflates a new binding.
                return LeagueDetailBinding.inflate(this.activity.getLayoutInflater());
        }
    }

    private static String orEmpty(String value) {
        // Null-safe guard used by kinds 1 to 3.
        return value == null ? "" : value;
    }
}
