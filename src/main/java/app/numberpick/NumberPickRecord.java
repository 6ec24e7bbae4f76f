/*
 * One saved number-pick record. It bundles the tickets, the multiple and add-on flags, the bet
 * count and amount, brand display data, the last checked issue, the reminder state and a
 * NumberPickPeriods plan. Instances never change. copy() is the only way to derive a variant, and
 * it varies just the account scope and the reminder fields. equals and hashCode cover all eighteen
 * fields in the same order, so any new field must be added to the constructor, copy, equals,
 * hashCode and toString together.
 */
package app.numberpick;

import java.util.List;
import java.util.Objects;

import app.hashing.HashUtil;
import styling.ViewStyler;
import app.support.HashUtils;

/** 保存的选号记录。 */
public final class NumberPickRecord {
    public final String id;
    /**
     * Compared with Objects.equals, so null is allowed in equals. hashCode passes it to
     * HashUtil.hashString.
     */
    public final String accountScope;
    /**
     * Compared by reference in equals. hashCode calls lottery.hashCode() directly, so it must be
     * non-null.
     */
    public final LotteryType lottery;
    /**
     * The list is stored by reference, and copy() hands the same list object to the new record, so
     * the two records share it.
     */
    public final List<NumberPickTicket> tickets;
    public final int fold;
    public final boolean append;
    /**
     * betCount and amount are longs, compared exactly in equals and mixed into the hash through
     * HashUtils.hashLong.
     */
    public final long betCount;
    public final long amount;
    public final String brandName;
    public final String brandDomain;
    public final String brandAvatarText;
    public final String brandAvatarUrl;
    public final long createdAt;
    /**
     * Pairs with checkedAt. Both are copied unchanged by copy() and take part in equality.
     */
    public final String checkedIssue;
    public final long checkedAt;
    public final boolean reminderEnabled;
    /**
     * Reminder settings are the only fields besides accountScope that copy() can replace.
     */
    public final long reminderId;
    /**
     * Must be non-null, because hashCode calls periods.hashCode() directly.
     */
    public final NumberPickPeriods periods;
    public NumberPickRecord(String id, String accountScope, LotteryType lottery, List<NumberPickTicket> tickets,
                     int fold, boolean append, long betCount, long amount, String brandName,
                     String brandDomain, String brandAvatarText, String brandAvatarUrl,
                     long createdAt, String checkedIssue, long checkedAt,
                     boolean reminderEnabled, long reminderId, NumberPickPeriods periods) {
        this.id = id; this.accountScope = accountScope; this.lottery = lottery; this.tickets = tickets; this.fold = fold;
        this.append = append; this.betCount = betCount; this.amount = amount; this.brandName = brandName;
        this.brandDomain = brandDomain;
        this.brandAvatarText = brandAvatarText; this.brandAvatarUrl = brandAvatarUrl;
        this.createdAt = createdAt; this.checkedIssue = checkedIssue; this.checkedAt = checkedAt;
        this.reminderEnabled = reminderEnabled; this.reminderId = reminderId; this.periods = periods;
    }

    /** defaults 中置位的字段沿用 record 的值；未置位时提醒为开启。 */
    public static NumberPickRecord copy(NumberPickRecord record, String accountScope, long reminderId, int defaults) {
        // Bit 2 keeps the old scope. Otherwise the accountScope argument is used.
        String newAccountScope = (defaults & 2) != 0 ? record.accountScope : accountScope;
        List<NumberPickTicket> tickets = record.tickets;
        String brandAvatarText = record.brandAvatarText;
        String checkedIssue = record.checkedIssue;
        // There is no reminderEnabled argument: without bit 0x8000 the copy always turns reminders
        // on. For example, defaults = 0x8000 | 0x10000 replaces only accountScope and leaves both
        // reminder fields as they were.
        boolean newReminderEnabled = (defaults & 0x8000) != 0 ? record.reminderEnabled : true;
        // Bit 0x10000 keeps the old reminderId. Otherwise the reminderId argument is used.
        long newReminderId = (defaults & 0x10000) != 0 ? record.reminderId : reminderId;
        NumberPickPeriods periods = record.periods;
        return new NumberPickRecord(record.id, newAccountScope, record.lottery, tickets, record.fold, record.append,
                record.betCount, record.amount, record.brandName, record.brandDomain, brandAvatarText,
                record.brandAvatarUrl, record.createdAt, checkedIssue, record.checkedAt, newReminderEnabled,
                newReminderId, periods);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumberPickRecord)) {
            return false;
        }
        NumberPickRecord other = (NumberPickRecord) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(accountScope, other.accountScope)) {
            return false;
        }
        if (lottery != other.lottery) {
            return false;
        }
        if (!Objects.equals(tickets, other.tickets)) {
            return false;
        }
        if (fold != other.fold) {
            return false;
        }
        if (append != other.append) {
            return false;
        }
        if (betCount != other.betCount) {
            return false;
        }
        if (amount != other.amount) {
            return false;
        }
        if (!Objects.equals(brandName, other.brandName)) {
            return false;
        }
        if (!Objects.equals(brandDomain, other.brandDomain)) {
            return false;
        }
        if (!Objects.equals(brandAvatarText, other.brandAvatarText)) {
            return false;
        }
        if (!Objects.equals(brandAvatarUrl, other.brandAvatarUrl)) {
            return false;
        }
        if (createdAt != other.createdAt) {
            return false;
        }
        if (!Objects.equals(checkedIssue, other.checkedIssue)) {
            return false;
        }
        if (checkedAt != other.checkedAt) {
            return false;
        }
        if (reminderEnabled != other.reminderEnabled) {
            return false;
        }
        if (reminderId != other.reminderId) {
            return false;
        }
        if (!Objects.equals(periods, other.periods)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is hashed with id.hashCode(), so it must be non-null here even though equals
        // tolerates null through Objects.equals.
        int withScope = HashUtil.hashString(id.hashCode() * 31, 31, accountScope);
        int withLottery = (lottery.hashCode() + withScope) * 31;
        int withTickets = HashUtil.hashList(this.tickets, withLottery, 31);
        int withAppend = ViewStyler.hashBoolean(ViewStyler.hashInt(fold, withTickets, 31), 31, append);
        int withBetCount = HashUtils.hashLong(betCount, withAppend, 31);
        int withAvatarUrl = HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(
                HashUtils.hashLong(amount, withBetCount, 31), 31, brandName), 31, brandDomain), 31, brandAvatarText),
                31, brandAvatarUrl);
        int withCheckedIssue = HashUtil.hashString(HashUtils.hashLong(createdAt, withAvatarUrl, 31), 31, checkedIssue);
        int withReminderEnabled = ViewStyler.hashBoolean(HashUtils.hashLong(checkedAt, withCheckedIssue, 31), 31,
                reminderEnabled);
        int withReminderId = HashUtils.hashLong(reminderId, withReminderEnabled, 31);
        // periods is added last without a further multiply by 31, so it is the final term of the
        // chain.
        return periods.hashCode() + withReminderId;
    }

    @Override
    public final String toString() {
        return "NumberPickRecord(id=" + id + ", accountScope=" + accountScope + ", lottery=" + lottery + ", tickets="
                + tickets + ", fold=" + fold + ", append=" + append + ", betCount=" + betCount + ", amount=" + amount
                + ", brandName=" + brandName + ", brandDomain=" + brandDomain + ", brandAvatarText=" + brandAvatarText
                + ", brandAvatarUrl=" + brandAvatarUrl + ", createdAt=" + createdAt + ", checkedIssue=" + checkedIssue
                + ", checkedAt=" + checkedAt + ", reminderEnabled=" + reminderEnabled + ", reminderId=" + reminderId
                + ", periods=" + periods + ")";
    }
}
