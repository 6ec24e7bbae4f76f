/*
 * Holds the fixed list of notice category names and maps a free-form category onto one of them.
 * Trimmed input that equals one of three legacy names is renamed. Input already in the list is
 * kept. Anything else falls back to the first entry of the list.
 */
package app.store;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class NoticeCategories {
   public static final List CATEGORY_NAMES = CollectionsKt.listOf(new String[]{"店铺公告", "足彩资讯", "竞彩足球", "竞彩篮球", "北单", "数字彩", "开奖海报"});

   public static String normalizeCategory(String category) {
      category = StringsKt.trim(category).toString();
      int hash = category.hashCode();
      // Map legacy category names onto current ones
      if (hash != 667742) {
         if (hash != 758869061) {
            if (hash == 1099267808 && category.equals("赛前看点")) {
               category = "足彩资讯";
               return category;
            }
         } else if (category.equals("店铺提醒")) {
            category = "店铺公告";
            return category;
         }
      } else if (category.equals("公告")) {
         category = "店铺公告";
         return category;
      }

      Object known;
      if (CATEGORY_NAMES.contains(category)) {
         known = category;
      } else {
         known = null;
      }

      category = (String)known;
      // For example, an unrecognised name such as a misspelled category returns "店铺公告".
      if (known == null) {
         category = "店铺公告";
      }

      return category;
   }
}
