/*
 * Repairs tab key lists in which the six known tabs appear in the alternate order, rewriting them
 * into primary order while every other key keeps its position.
 */
package app.store;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Tab 顺序归一化。 */
public abstract class TabOrder {
  public static final List<String> primaryOrder = CollectionsKt.listOf(
      "sportsFootball",
      "sportsBasketball",
      "northSingle",
      "traditionalFootball",
      "number",
      "posts");

  public static final List<String> alternateOrder = CollectionsKt.listOf(
      "traditionalFootball",
      "number",
      "sportsFootball",
      "sportsBasketball",
      "northSingle",
      "posts");

  /**
   * 主排列中的 Tab 按备选排列的相对顺序出现时，把它们改回主排列，其他 Tab 位置不变。
   */
  public static List<String> normalizeOrder(List<String> order) {
    // 按当前顺序收集属于主排列的 Tab
    List<String> v1v2InOrder = new ArrayList<>();
    // Keys are collected in their current order, duplicates included.
    for (String key : order) {
      if (primaryOrder.contains(key)) {
        v1v2InOrder.add(key);
      }
    }

    // 相对顺序不等于备选排列时，直接返回原始顺序
    if (!v1v2InOrder.equals(alternateOrder)) {
      return order;
    }

    // 纠正为主排列，其他 Tab 位置不变
    List<String> normalized = new ArrayList<>(order.size());
    int fixIndex = 0;
    for (String key : order) {
      if (primaryOrder.contains(key)) {
        // Known slots are refilled with the primary order. For example, ["intro",
        // traditionalFootball, number, sportsFootball, sportsBasketball, northSingle, posts] keeps
        // "intro" at index 0 and gets the primary six in slots 1 to 6.
        normalized.add(primaryOrder.get(fixIndex));
        fixIndex++;
      } else {
        normalized.add(key);
      }
    }
    return normalized;
  }
}
