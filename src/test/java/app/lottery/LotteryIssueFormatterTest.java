/*
 * Covers LotteryIssueFormatter: issue numbers zero-padded or not by lottery type, digit strings
 * regrouped by type, and issue lists parsed from free text.
 */
package app.lottery;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class LotteryIssueFormatterTest {
  @Test
  public void digitGroupsAndIssuesFollowTheLotteryType() {
    assertEquals("05", LotteryIssueFormatter.formatIssue(5, "ssq"));
    assertEquals("5", LotteryIssueFormatter.formatIssue(5, "pl3"));
    // Non-digits are dropped and ssq groups the digits in twos, leaving the odd last digit on its
    // own.
    assertEquals("12 34 5", LotteryIssueFormatter.formatDigits("12a345", "ssq"));
    assertEquals("1 2 3", LotteryIssueFormatter.formatDigits("1-2-3", "fc3d"));
    assertEquals("", LotteryIssueFormatter.formatDigits("--", "ssq"));
  }

  @Test
  public void parseIssueNumbersKeepsNonNegativeIntegers() {
    // The word "x" and the negative "-1" are dropped, and "07" is read as 7.
    assertEquals(Arrays.asList(3, 7), LotteryIssueFormatter.parseIssueNumbers(" 3 x -1  07 "));
    assertEquals(Arrays.asList(), LotteryIssueFormatter.parseIssueNumbers("   "));
  }
}
