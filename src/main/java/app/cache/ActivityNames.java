/*
 * Holds a fixed set of activity class simple names. Membership is tested by exact string, so
 * qualified names never match.
 */
package app.cache;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ActivityNames {
   /**
    * Backed by a Kotlin set, so lookups use equals and repeated names would collapse into one.
    */
   public static final Set NAMES = ArraysKt.toSet(new String[]{
      "ShopDashboardActivity",
      "StoreOwnerToolActivity",
      "StoreMembershipActivity",
      "StoreAutoDrawPostActivity",
      "StoreGrowthToolsActivity",
      "MerchantQualificationCenterActivity",
      "StoreProfileHistoryActivity",
      "MessageCenterActivity",
      "AccountInfoUpdateListActivity",
      "NumberPickHistoryActivity",
      "SportsResultHistoryActivity",
      "StoreHomeActivity",
      "StorePinnedNoticesActivity",
      "LotteryHomeActivity",
      "FootballHomeActivity",
      "FootballLeagueDetailActivity",
      "FootballMatchAnalysisActivity",
      "StoreLotteryAnalysisActivity"
   });
}
