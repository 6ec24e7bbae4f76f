/*
 * Routes a click to one of seven actions picked by mode, with value and key holding the objects
 * each action needs, cast back to fixed types per mode. Most branches start an activity from a
 * context carried in value or key. Mode 4 instead posts a theme choice, and any mode not listed
 * forwards a message to a listener callback. A mismatch between the mode and the stored types
 * shows up only at click time, as a ClassCastException.
 */
package app.community.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.nortaza.caizhantong.ui.activity.community.CommunityPublishConfirmActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballHomeActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballLeagueDetailActivity;
import com.nortaza.caizhantong.ui.activity.football.FootballMatchAnalysisActivity;
import com.nortaza.caizhantong.ui.activity.growth.GrowthThemeActivity;
import com.nortaza.caizhantong.ui.activity.history.HistoryListActivity;
import com.nortaza.caizhantong.ui.activity.lottery.LotteryHomeActivity;
import com.nortaza.caizhantong.ui.activity.message.MessageEntity;

import java.util.TreeMap;

import org.json.JSONObject;

import app.cache.RequestFactory;

import app.store.StoreBrandContext;

import app.ui.layout.AppHelper;

import androidx.lifecycle.LiveData;

import app.observer.LambdaObserver;

import app.football.LeagueInfo;

import football.MatchItem;

import app.growth.ThemeSelectHandler;

import lottery.LotteryType;

import app.message.MessageListener;

public final class ClickDispatcher implements View.OnClickListener {
   public final int mode;
   /**
    * Which field holds the context differs per mode: modes 0, 1, 4 and 5 keep it in value, while
    * modes 2 and 3 keep it in key.
    */
   public final Object value;
   public final Object key;

   /**
    * The layout argument is not stored; this overload just fixes mode 0, which opens a publish
    * block's link.
    */
   public ClickDispatcher(LinearLayout layout, CommunityPublishConfirmActivity activity, PublishBlock block) {
      this.mode = 0;
      this.value = activity;
      this.key = block;
   }

   public ClickDispatcher(Object value, int mode, Object key) {
      this.mode = mode;
      this.value = value;
      this.key = key;
   }

   @Override
   public final void onClick(View view) {
      Object key = this.key;
      Object value = this.value;
      switch (this.mode) {
         case 0: {
            Context context = (CommunityPublishConfirmActivity) value;
            PublishBlock block = (PublishBlock) key;
            // Parsing and launching are guarded together, so a null url or the lack of any app
            // able to view the URI ends in AppHelper.createFailure instead of crashing the click.
            try {
               Uri uri = Uri.parse(block.url);
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Throwable e) {
               AppHelper.createFailure(e);
            }
            return;
         }
         case 1: {
            Context context = (FootballHomeActivity) value;
            LeagueInfo league = (LeagueInfo) key;
            // Passes all five league fields as extras under fixed keys, which the detail screen
            // has to read back under the same names.
            context.startActivity(new Intent(context, FootballLeagueDetailActivity.class)
                  .putExtra("league_id", league.id).putExtra("league_name", league.name)
                  .putExtra("league_code", league.code).putExtra("country", league.country)
                  .putExtra("level", league.level));
            return;
         }
         case 2: {
            MatchItem match = (MatchItem) value;
            // A match id of 0 or below makes the click do nothing, so no analysis screen is opened
            // for it.
            if (match.id > 0L) {
               Context context = (FootballHomeActivity) key;
               Intent intent = new Intent(context, FootballMatchAnalysisActivity.class);
               intent.putExtra("match_id", match.id);
               context.startActivity(intent);
            }
            return;
         }
         case 3: {
            // Same guard as mode 2, but here the match is in value and the context comes from the
            // league detail screen held in key.
            long matchId = ((MatchItem) value).id;
            if (matchId > 0L) {
               Context context = (FootballLeagueDetailActivity) key;
               context.startActivity(new Intent(context, FootballMatchAnalysisActivity.class)
                     .putExtra("match_id", matchId));
            }
            return;
         }
         case 4: {
            String levelCode = ((JSONObject) key).optString("levelCode");
            GrowthThemeActivity activity = (GrowthThemeActivity) value;
            TreeMap<String, String> params = new TreeMap<>();
            params.put("theme_code", levelCode);
            // The request names the theme by levelCode and tags the client as android, and the
            // response reaches the theme handler only while the activity is alive.
            params.put("source", "android");
            activity.getViewModel();
            LiveData liveData = RequestFactory.postRequest("/api/growth/theme/select", params);
            ThemeSelectHandler handler = new ThemeSelectHandler(activity, 2);
            liveData.observe(activity, new LambdaObserver(handler, 17));
            return;
         }
         case 5: {
            LotteryHomeActivity activity = (LotteryHomeActivity) value;
            Intent intent = new Intent(activity, HistoryListActivity.class).putExtra("type", ((LotteryType) key).type);
            // The brand context is optional: when present it writes itself into the intent before
            // launch, and otherwise the history screen gets only the lottery type.
            StoreBrandContext brandContext = (StoreBrandContext) activity.page$delegate.getValue();
            if (brandContext != null) {
               brandContext.writeTo(intent);
            }
            activity.startActivity(intent);
            return;
         }
         default:
            ((MessageListener) value).onItemClick.invoke((MessageEntity) key);
      }
   }
}
