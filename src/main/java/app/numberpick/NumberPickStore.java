/*
 * Stores number-pick records, one draft and a list of pending reminders as JSON strings in
 * PrefsStore, and reads notification settings from Android shared preferences. Records and the
 * draft are kept per account: the key is a prefix plus a hex suffix taken from the current account
 * key, while the pending reminder list is global. The JSON readers check values again as they
 * parse. Numbers out of range are dropped, lists are deduplicated and sorted, and ticket bet
 * counts are computed again. If parsing fails, the reader returns an empty or default value
 * instead of throwing. The same record data can also be flattened into an ordered map of form
 * fields for a submission.
 */
package app.numberpick;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.util.PrefsStore;
import app.store.FunctionDispatcher;
import app.util.PrefsStore;
import app.rules.SelectionRules;

import java.net.URI;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.ArraysKt;

/**
 * All members are static except the synchronized methods that edit pending reminders. Those
 * methods lock on the shared INSTANCE, so the lock covers only calls made through INSTANCE. The
 * static helpers they use, savePendingReminders and loadPendingReminders, take no lock themselves.
 */
public final class NumberPickStore {
    /**
     * keyRecords and keyDraft are prefixes; callers append hashKeySuffix of an account key to
     * them. The three pending reminder keys below are used as they stand, with nothing appended.
     */
    private static final String keyRecords = "native_number_pick_records_";
    private static final String keyDraft = "native_number_pick_draft_";
    private static final String keyPendingReminder = "native_number_pick_pending_reminder";
    private static final String keyPendingReminders = "native_number_pick_pending_reminders";
    private static final String keyWorkReminder = "native_number_pick_reminder_work_enabled";
    /**
     * saveRecords stores only the first 200 entries of the list it is given, in that list's order.
     * Any later entries are dropped when the list is written.
     */
    private static final int maxRecords = 200;
    /**
     * The limit of 20 is applied twice: once in addPendingReminder before saving, and again inside
     * savePendingReminders for every write.
     */
    private static final int maxPendingReminders = 20;

    public static final NumberPickStore INSTANCE = new NumberPickStore();

    /**
     * Reads the draft of the current account. A blank string gives a default DraftState. Any
     * Throwable from JSON parsing or from parseDraft is caught and also gives a default
     * DraftState, so a corrupt draft is never surfaced to the caller.
     */
    public static DraftState loadDraft() {
        String str = PrefsStore.getString(keyDraft.concat(hashKeySuffix(currentAccountKey())));
        if (StringsKt.isBlank(str)) {
            return new DraftState();
        }
        // result holds either the parsed DraftState or a Result.Failure marker. The instanceof
        // check at the end picks the fallback when it holds the marker.
        Object result;
        try {
            result = parseDraft(new JSONObject(str));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        DraftState fallback = new DraftState();
        return (DraftState) (result instanceof Result.Failure ? fallback : result);
    }

    /**
     * Entries that are not JSON objects are skipped. Records for which parseRecord returns null,
     * because none of their tickets survived validation, are also skipped. The rest are sorted
     * with RecordComparator(3). If any exception is thrown while parsing, the whole list comes
     * back empty, so one malformed stored string hides every record for that account.
     */
    public static List<NumberPickRecord> loadRecords(String accountKey) {
        String str2 = PrefsStore.getString(keyRecords.concat(hashKeySuffix(accountKey)));
        boolean blank = StringsKt.isBlank(str2);
        EmptyList emptyList = EmptyList.INSTANCE;
        Object fallback = emptyList;
        if (blank) {
            return emptyList;
        }
        Object result;
        try {
            JSONArray jSONArray = new JSONArray(str2);
            ArrayList records = new ArrayList<>();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.optJSONObject(i);
                if (jSONObject != null) {
                    NumberPickRecord record = parseRecord(jSONObject);
                    if (record != null) {
                        records.add(record);
                    }
                }
            }
            result = CollectionsKt.sortedWith(records, new RecordComparator(3));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A successful parse returns the sorted list. A caught failure returns the shared
        // EmptyList, which is read-only.
        return (List) (!(result instanceof Result.Failure) ? result : fallback);
    }

    /**
     * Each call parses the current account's stored records again and scans them in sorted order.
     * It returns the first record whose id equals recordId, or null. Records whose stored id was
     * blank get a new random id on every parse, so they can never be found here.
     */
    public static NumberPickRecord findRecord(String recordId) {
        String accountKey = currentAccountKey();
        Iterator it = loadRecords(accountKey).iterator();
        while (it.hasNext()) {
            NumberPickRecord record = (NumberPickRecord) it.next();
            if (Intrinsics.areEqual(record.id, recordId)) {
                return record;
            }
        }
        return null;
    }

    /**
     * The new record goes to the front of the list. Any stored entry with the same id is removed,
     * and the rest keep their order behind it. The result is cut to 20, so the entry at the far
     * end falls off. For example, with 20 stored entries and a new id, the list grows to 21 and
     * take keeps the first 20.
     */
    public synchronized void addPendingReminder(NumberPickRecord numberPickRecord) {
        ArrayList listU = new ArrayList<>();
        listU.add(numberPickRecord);
        // Reading may also move a single reminder from the old key into the list key, as a side
        // effect of loadPendingReminders.
        Iterable iterableLoadPendingReminders = loadPendingReminders();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterableLoadPendingReminders) {
            if (!Intrinsics.areEqual(((NumberPickRecord) obj).id, numberPickRecord.id)) {
                arrayList.add(obj);
            }
        }
        listU.addAll(arrayList);
        savePendingReminders(CollectionsKt.take(listU, maxPendingReminders));
    }

    /**
     * Removes every entry with the given id and saves the list even if nothing matched. When the
     * list ends up empty, savePendingReminders stores a blank string rather than an empty array.
     */
    public synchronized void removePendingReminder(String recordId) {
        Iterable iterableLoadPendingReminders = loadPendingReminders();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterableLoadPendingReminders) {
            if (!Intrinsics.areEqual(((NumberPickRecord) obj).id, recordId)) {
                arrayList.add(obj);
            }
        }
        savePendingReminders(arrayList);
    }

    /**
     * Rewrites the account's entire record list. Only records whose id equals recordId are
     * replaced with the result of NumberPickRecord.copy, which receives reminderId. The list is
     * saved in the sorted order loadRecords returned, and saveRecords keeps only the first 200
     * entries. If no id matches, the list is still written back.
     */
    public static void updateRecordTimestamp(String recordId, String accountKey, long reminderId) {
        Iterable iterableLoadRecords = loadRecords(accountKey);
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableLoadRecords, 10));
        for (NumberPickRecord record : (Iterable<NumberPickRecord>) iterableLoadRecords) {
            if (Intrinsics.areEqual(record.id, recordId)) {
                record = NumberPickRecord.copy(record, null, reminderId, 163839);
            }
            arrayList.add(record);
        }
        saveRecords(accountKey, arrayList);
    }

    /**
     * When the push preferences file contains "master_enabled", that value decides the result,
     * even when it is false. Only when the key is missing does the PrefsStore flag decide. Unlike
     * loadReminderSettings, this method does not check the system notification permission.
     */
    public static boolean isRemindersEnabled(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("master_enabled")) {
            return sharedPreferences.getBoolean("master_enabled", false);
        }
        return PrefsStore.getFlag(keyWorkReminder);
    }

    /**
     * Builds NotificationPrefs from values read here. The first field is true only when the master
     * switch (or, without one, the PrefsStore flag) is on and areNotificationsAllowed also returns
     * true. The second field is the PrefsStore flag ORed with "category_enabled" from a
     * preferences file specific to the account. Any Throwable, including an unavailable digest
     * algorithm, is rethrown unchecked.
     */
    public static NotificationPrefs loadReminderSettings(Context context) {
        try {
            SharedPreferences sharedPreferences = context.getApplicationContext()
                    .getSharedPreferences("czt_push_preferences", Context.MODE_PRIVATE);
            boolean flag = PrefsStore.getFlag(keyWorkReminder);
            Context applicationContext = context.getApplicationContext();
            // Same account resolution as currentAccountKey: "uid" first, then "ACCOUNT", then
            // "guest" when both are blank.
            String account = PrefsStore.getString("uid");
            if (StringsKt.isBlank(account)) {
                account = PrefsStore.getString("ACCOUNT");
            }
            String accountKey = StringsKt.isBlank(account) ? "guest" : account;
            // This file name comes from the SHA-256 digest of the account key's UTF-8 bytes joined
            // through FunctionDispatcher(9). It does not use hashKeySuffix, which the record and
            // draft keys use.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = accountKey.getBytes(Charsets.UTF_8);
            byte[] hash = messageDigest.digest(bytes);
            // Mode 0 is the same as MODE_PRIVATE. A missing file or a missing key reads as false.
            boolean flag2 = applicationContext
                    .getSharedPreferences("sports_result_reminders." + ArraysKt.joinToString(hash, "", "", "", -1, "...", new FunctionDispatcher(9)), 0)
                    .getBoolean("category_enabled", false);
            // Same precedence as isRemindersEnabled: "master_enabled" overrides the PrefsStore
            // flag only when the key is present.
            boolean zRemindersEnabled = sharedPreferences.contains("master_enabled")
                    ? sharedPreferences.getBoolean("master_enabled", false) : flag;
            long jCurrentTimeMillis = System.currentTimeMillis();
            boolean z = zRemindersEnabled && areNotificationsAllowed(context);
            boolean z2 = flag || flag2;
            // These three switches default to true, true and false when their keys are absent.
            boolean z3 = sharedPreferences.getBoolean("store_post_enabled", true);
            boolean z4 = sharedPreferences.getBoolean("system_enabled", true);
            boolean z5 = sharedPreferences.getBoolean("quiet_enabled", false);
            // If a stored quiet minute is absent, 1350 or 480 is used instead. The value then
            // passes through coerceIn with the bounds 0 and 1439.
            int quietStart = com.bumptech.glide.d_2.coerceIn(sharedPreferences.getInt("quiet_start_minute", 1350), 0, 1439);
            int quietEnd = com.bumptech.glide.d_2.coerceIn(sharedPreferences.getInt("quiet_end_minute", 480), 0, 1439);
            // getOffset gives milliseconds at the current instant, including daylight saving time,
            // and dividing by 60000 gives minutes. For example, an offset of +28,800,000 ms
            // becomes 480. The result is then passed through coerceIn with the bounds -720 and
            // 840.
            int offsetMinutes = com.bumptech.glide.d_2.coerceIn(TimeZone.getDefault().getOffset(jCurrentTimeMillis) / 60000, -720, 840);
            return new NotificationPrefs(z, z2, z3, z4, z5, quietStart, quietEnd, offsetMinutes);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The list key is checked first and its stored order is kept; this method does not sort. If
     * the list key holds text that cannot be parsed, the result is empty and the single-record key
     * is not consulted. Only when the list key is blank is the single-record key read. A record
     * found there is saved as a one-element list, which also clears the single-record key.
     */
    public static List<NumberPickRecord> loadPendingReminders() {
        String str2 = PrefsStore.getString(keyPendingReminders);
        boolean blank = StringsKt.isBlank(str2);
        EmptyList emptyList = EmptyList.INSTANCE;
        Object fallback = emptyList;
        if (!blank) {
            Object result;
            try {
                JSONArray jSONArray = new JSONArray(str2);
                // The list builder gives a read-only list once build is called.
                List builder = CollectionsKt.createListBuilder();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.optJSONObject(i);
                    if (jSONObject != null) {
                        NumberPickRecord record = parseRecord(jSONObject);
                        if (record != null) {
                            builder.add(record);
                        }
                    }
                }
                result = CollectionsKt.build(builder);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            return (List) (!(result instanceof Result.Failure) ? result : fallback);
        }
        // legacy storage kept a single pending reminder
        String str = PrefsStore.getString(keyPendingReminder);
        // A blank value is treated the same as an absent one.
        if (StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            Object result;
            try {
                result = parseRecord(new JSONObject(str));
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A parse failure and a null from parseRecord (a record with no valid tickets) both
            // leave nothing to move. In either case the single-record key is left untouched.
            NumberPickRecord parseRecord = (NumberPickRecord) (!(result instanceof Result.Failure) ? result : null);
            if (parseRecord != null) {
                // savePendingReminders writes the list key and blanks the single-record key, so
                // later calls take the list branch.
                savePendingReminders(CollectionsKt.listOf(parseRecord));
                return CollectionsKt.listOf(parseRecord);
            }
        }
        return emptyList;
    }

    /**
     * Writes at most the first 20 entries. It always blanks the single-record key, so a stale
     * single entry cannot come back. Because this method is static and takes no lock, only the
     * INSTANCE methods serialize read-modify-write sequences.
     */
    public static void savePendingReminders(List list) {
        JSONArray jSONArray = new JSONArray();
        Iterator it = CollectionsKt.take(list, maxPendingReminders).iterator();
        while (it.hasNext()) {
            jSONArray.put(recordToJson((NumberPickRecord) it.next()));
        }
        String value;
        // An empty array is stored as "" rather than "[]". loadPendingReminders then sees a blank
        // value and checks the single-record key, which this same call has just cleared.
        if (jSONArray.length() == 0) {
            value = "";
        } else {
            value = jSONArray.toString();
        }
        // PrefsStore.putValue takes the value first and the key second.
        PrefsStore.putValue(value, keyPendingReminders);
        PrefsStore.putValue("", keyPendingReminder);
    }

    /** Drops the synced record from the pending reminder subscriptions. */
    public final synchronized void markSynced(String recordId) {
        // Keeps every pending entry whose id differs from recordId, in its existing order. The
        // storage is rewritten even when no entry matched.
        ArrayList pending = new ArrayList<>();
        for (Object record : loadPendingReminders()) {
            if (!Intrinsics.areEqual(((NumberPickRecord) record).id, recordId)) {
                pending.add(record);
            }
        }
        savePendingReminders(pending);
    }

    /**
     * Stores at most the first 200 records of list, in the order given, under the account's hashed
     * key. An empty list is stored as "[]", unlike pending reminders; loadRecords parses "[]" back
     * into an empty list.
     */
    public static void saveRecords(String accountKey, List list) {
        JSONArray jSONArray = new JSONArray();
        Iterator it = CollectionsKt.take(list, maxRecords).iterator();
        while (it.hasNext()) {
            jSONArray.put(recordToJson((NumberPickRecord) it.next()));
        }
        String key = keyRecords.concat(hashKeySuffix(accountKey));
        PrefsStore.putValue(jSONArray.toString(), key);
    }

    /**
     * Prefers "uid", falls back to "ACCOUNT", and uses "guest" when both are blank. This is the
     * key the draft and findRecord use.
     */
    public static String currentAccountKey() {
        String account = PrefsStore.getString("uid");
        if (StringsKt.isBlank(account)) {
            account = PrefsStore.getString("ACCOUNT");
        }
        return StringsKt.isBlank(account) ? "guest" : account;
    }

    /**
     * Returns the 32-bit String.hashCode in lowercase hex. For example, "a" hashes to 97 and gives
     * "61". A negative hash is shown in two's-complement form with eight hex digits.
     */
    public static String hashKeySuffix(String str) {
        return Integer.toHexString(str.hashCode());
    }

    /**
     * On API 33 and later, the runtime POST_NOTIFICATIONS permission must be granted; a result of
     * 0 is PERMISSION_GRANTED. After that, NotificationManagerCompat reports whether the app's
     * notifications are enabled.
     */
    public static boolean areNotificationsAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Builds a new ticket from raw picks. Front and back numbers are deduplicated and sorted but
     * not checked against the lottery's maxima, unlike in parseTickets. Position picks are used
     * only when the lottery's rule is POSITIONS; otherwise positions is an empty list. The id is
     * the lottery code, "_" and a random UUID. createdAt is the current time in milliseconds.
     */
    public static NumberPickTicket createTicket(LotteryType lotteryType, EntryMode entryMode, List list, List list2, List list3, int i) {
        List listSorted;
        EmptyList emptyList = EmptyList.INSTANCE;
        long jCurrentTimeMillis = System.currentTimeMillis();
        // distinct keeps the first occurrence of each number and sorted then orders them. For
        // example, [5,3,5] becomes [3,5].
        List listSorted2 = CollectionsKt.sorted(CollectionsKt.distinct(list));
        List listSorted3 = CollectionsKt.sorted(CollectionsKt.distinct(list2));
        if (lotteryType.rule == PickRule.POSITIONS) {
            Iterable positionSpecs = lotteryType.positions;
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positionSpecs, 10));
            int i2 = 0;
            for (Object obj : positionSpecs) {
                int i3 = i2 + 1;
                // Guards against the index overflowing past Int.MAX_VALUE; with real position
                // lists it never runs.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                NumberPickPosition numberPickPosition = (NumberPickPosition) obj;
                // When list3 has fewer rows than the lottery has positions, each missing row is
                // treated as empty.
                Iterable iterable = (List) CollectionsKt.getOrNull(list3, i2);
                if (iterable == null) {
                    iterable = emptyList;
                }
                ArrayList arrayList2 = new ArrayList<>();
                for (Object obj2 : iterable) {
                    int iIntValue = ((Number) obj2).intValue();
                    // Position digits must lie in 0..max inclusive, so with max 9 the values 0 to
                    // 9 are kept. Front and back numbers start at 1 instead.
                    if (iIntValue <= numberPickPosition.max && iIntValue >= 0) {
                        arrayList2.add(obj2);
                    }
                }
                arrayList.add(CollectionsKt.sorted(CollectionsKt.distinct(arrayList2)));
                i2 = i3;
            }
            listSorted = arrayList;
        } else {
            listSorted = emptyList;
        }
        // The play is normalized before counting, so the stored play and the bet count always
        // refer to the same value.
        int iNormalizePlay = lotteryType.normalizePlay(i);
        UUID uuidRandomUUID = UUID.randomUUID();
        String id = lotteryType.code + "_" + uuidRandomUUID;
        // The count depends only on list sizes, the position lists and the play, never on which
        // front or back numbers were chosen.
        long betCount = SelectionRules.countBetCombinations(lotteryType, listSorted2.size(), listSorted3.size(), listSorted, iNormalizePlay);
        return new NumberPickTicket(id, lotteryType, entryMode, listSorted2, listSorted3, betCount, jCurrentTimeMillis, listSorted, iNormalizePlay);
    }

    /**
     * Returns null when no ticket in the "tickets" array passes parseTickets. loadRecords and
     * loadPendingReminders rely on this to skip such entries. When "periods" is absent, a default
     * NumberPickPeriods is used. Otherwise the fields are read with count defaulting to 1 and the
     * others to 0 or "", then passed through normalized().
     */
    public static NumberPickRecord parseRecord(JSONObject jSONObject) {
        NumberPickPeriods normalized;
        List collectionParseTickets = parseTickets(jSONObject.optJSONArray("tickets"));
        if (collectionParseTickets.isEmpty()) {
            return null;
        }
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("periods");
        if (jSONObjectOptJSONObject == null) {
            normalized = new NumberPickPeriods(0, 0, 0, 31);
        } else {
            int iOptInt = jSONObjectOptJSONObject.optInt("startOffset");
            int iOptInt2 = jSONObjectOptJSONObject.optInt("count", 1);
            int iOptInt3 = jSONObjectOptJSONObject.optInt("gap");
            String stringOptString = jSONObjectOptJSONObject.optString("anchorIssue");
            normalized = new NumberPickPeriods(iOptInt, iOptInt2, iOptInt3, stringOptString, jSONObjectOptJSONObject.optLong("verifiedAt")).normalized();
        }
        // A blank id is replaced with "number_pick_" plus a random UUID. This id changes on every
        // load until the record is saved again.
        String str = jSONObject.optString("id");
        if (StringsKt.isBlank(str)) {
            str = "number_pick_" + UUID.randomUUID();
        }
        String stringOptString3 = jSONObject.optString("accountScope");
        // An unknown or missing lottery code falls back to DLT through lotteryFromCode.
        LotteryType lotteryTypeLotteryFromCode = lotteryFromCode(jSONObject.optString("lottery"));
        // fold defaults to 1 and is passed through coerceIn with the bounds 1 and 9999.
        int iCoerceInInt = com.bumptech.glide.d_2.coerceIn(jSONObject.optInt("fold", 1), 1, 9999);
        boolean zOptBoolean = jSONObject.optBoolean("append");
        // The stored "betCount" wins when present. Otherwise the sum of the recomputed ticket
        // counts is used. For example, tickets counting 6 and 21 give 27.
        Iterator it = collectionParseTickets.iterator();
        long jLongValue = 0L;
        while (it.hasNext()) {
            jLongValue += ((NumberPickTicket) it.next()).betCount;
        }
        long jOptLong = jSONObject.optLong("betCount", jLongValue);
        long jOptLong2 = jSONObject.optLong("amount");
        String stringOptString4 = jSONObject.optString("brandName");
        String stringOptString5 = jSONObject.optString("brandDomain");
        String stringOptString6 = jSONObject.optString("brandAvatarText");
        String stringOptString7 = jSONObject.optString("brandAvatarUrl");
        // A missing or non-numeric createdAt, checkedAt or reminderId reads as 0.
        long jOptLong3 = jSONObject.optLong("createdAt");
        String stringOptString8 = jSONObject.optString("checkedIssue");
        long jOptLong4 = jSONObject.optLong("checkedAt");
        boolean zOptBoolean2 = jSONObject.optBoolean("reminderEnabled");
        long jOptLong5 = jSONObject.optLong("reminderId");
        return new NumberPickRecord(str, stringOptString3, lotteryTypeLotteryFromCode, collectionParseTickets, iCoerceInInt, zOptBoolean, jOptLong, jOptLong2, stringOptString4, stringOptString5, stringOptString6, stringOptString7, jOptLong3, stringOptString8, jOptLong4, zOptBoolean2, jOptLong5, normalized);
    }

    /**
     * Writes the same keys that parseRecord reads, so a record survives a save and load with its
     * fields intact. Ticket bet counts, however, are recomputed when the record is read back.
     * JSONException from put is rethrown unchecked.
     */
    public static JSONObject recordToJson(NumberPickRecord numberPickRecord) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", numberPickRecord.id);
            jSONObject.put("periods", numberPickRecord.periods.toJson());
            jSONObject.put("accountScope", numberPickRecord.accountScope);
            jSONObject.put("lottery", numberPickRecord.lottery.code);
            jSONObject.put("tickets", ticketsToJson(numberPickRecord.tickets));
            jSONObject.put("fold", numberPickRecord.fold);
            jSONObject.put("append", numberPickRecord.append);
            jSONObject.put("betCount", numberPickRecord.betCount);
            jSONObject.put("amount", numberPickRecord.amount);
            jSONObject.put("brandName", numberPickRecord.brandName);
            jSONObject.put("brandDomain", numberPickRecord.brandDomain);
            jSONObject.put("brandAvatarText", numberPickRecord.brandAvatarText);
            jSONObject.put("brandAvatarUrl", numberPickRecord.brandAvatarUrl);
            jSONObject.put("createdAt", numberPickRecord.createdAt);
            jSONObject.put("checkedIssue", numberPickRecord.checkedIssue);
            jSONObject.put("checkedAt", numberPickRecord.checkedAt);
            jSONObject.put("reminderEnabled", numberPickRecord.reminderEnabled);
            jSONObject.put("reminderId", numberPickRecord.reminderId);
            return jSONObject;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Checks a response object against a record. The object must be non-null and carry a positive
     * long "id". When the record's period plan is active, "planVersion" must also be 1 and
     * "periodCount" must equal the record's period count. For example, a record with no plan
     * passes on the id check alone.
     */
    public static boolean isValidRecord(NumberPickRecord numberPickRecord, JSONObject jSONObject) {
        return jSONObject != null && jSONObject.optLong("id", 0L) > 0 && (!isPeriodPlanActive(numberPickRecord) || (jSONObject.optInt("planVersion", 0) == 1 && jSONObject.optInt("periodCount", 0) == numberPickRecord.periods.count));
    }

    /**
     * A plan counts as active when its periods report isCustomized, or when anchorIssue is
     * non-blank even if nothing else was changed.
     */
    public static boolean isPeriodPlanActive(NumberPickRecord numberPickRecord) {
        NumberPickPeriods numberPickPeriods = numberPickRecord.periods;
        return numberPickPeriods.isCustomized() || !StringsKt.isBlank(numberPickPeriods.anchorIssue);
    }

    /**
     * Field order is fixed: client_record_id, lottery_type, store_slug, tickets, fold and append,
     * followed by the four period fields only when the plan is active. The ticket JSON here
     * includes only front, back, positions and play, with no ids, modes or bet counts. Exceptions
     * other than slug parsing are rethrown unchecked.
     */
    public static LinkedHashMap recordToFormFields(NumberPickRecord numberPickRecord) {
        try {
            Object emptySlug = "";
            String domain = numberPickRecord.brandDomain;
            Pair pairToForm = new Pair("client_record_id", numberPickRecord.id);
            String code = numberPickRecord.lottery.code;
            Pair pairToForm2 = new Pair("lottery_type", code);
            // the store slug is the brand domain's host without the shop suffix
            Object slug;
            try {
                String host = new URI(!StringsKt.contains(domain, "://", false) ? "http://".concat(domain) : domain).getHost();
                slug = StringsKt.removeSuffix(host == null ? "" : host, ".shop.example");
            } catch (Throwable th) {
                slug = ResultKt.createFailure(th);
            }
            Object storeSlug = !(slug instanceof Result.Failure) ? slug : emptySlug;
            Pair pairToForm3 = new Pair("store_slug", storeSlug);
            JSONArray jSONArray = new JSONArray();
            for (NumberPickTicket numberPickTicket : numberPickRecord.tickets) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("front", intsToJson(numberPickTicket.front));
                jSONObject.put("back", intsToJson(numberPickTicket.back));
                jSONObject.put("positions", nestedIntsToJson((List) numberPickTicket.positions));
                jSONObject.put("play", numberPickTicket.play);
                jSONArray.put(jSONObject);
            }
            Pair pairToForm4 = new Pair("tickets", jSONArray.toString());
            Pair pairToForm5 = new Pair("fold", String.valueOf(numberPickRecord.fold));
            // Produces the same "1"/"0" encoding as boolToFlag.
            String append = numberPickRecord.append ? "1" : "0";
            // linkedMapOf returns a LinkedHashMap, so the fields keep their insertion order; the
            // period fields added below come after append.
            LinkedHashMap linkedHashMapMapOf = MapsKt.linkedMapOf(pairToForm, pairToForm2, pairToForm3, pairToForm4, pairToForm5, new Pair("append", append));
            if (isPeriodPlanActive(numberPickRecord)) {
                NumberPickPeriods numberPickPeriods = numberPickRecord.periods;
                // anchorIssue may be blank here when the plan is active only because isCustomized
                // returned true.
                linkedHashMapMapOf.put("anchor_issue", numberPickPeriods.anchorIssue);
                linkedHashMapMapOf.put("start_offset", String.valueOf(numberPickPeriods.startOffset));
                linkedHashMapMapOf.put("period_count", String.valueOf(numberPickPeriods.count));
                linkedHashMapMapOf.put("period_gap", String.valueOf(numberPickPeriods.gap));
            }
            return linkedHashMapMapOf;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Writes every ticket field, including id, mode, bet count and createdAt, in the layout
     * parseTickets reads back.
     */
    public static JSONArray ticketsToJson(List list) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NumberPickTicket numberPickTicket = (NumberPickTicket) it.next();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", numberPickTicket.id);
            jSONObject.put("lottery", numberPickTicket.lottery.code);
            jSONObject.put("mode", numberPickTicket.mode.code);
            jSONObject.put("front", intsToJson(numberPickTicket.front));
            jSONObject.put("back", intsToJson(numberPickTicket.back));
            jSONObject.put("positions", nestedIntsToJson((List) numberPickTicket.positions));
            jSONObject.put("play", numberPickTicket.play);
            jSONObject.put("betCount", numberPickTicket.betCount);
            jSONObject.put("createdAt", numberPickTicket.createdAt);
            jSONArray.put(jSONObject);
        }
        return jSONArray;
    }

    /**
     * Null input gives an empty list. Each ticket is cleaned again: an unknown lottery becomes
     * DLT, an unknown mode becomes SINGLE, numbers are kept only within range, and each list is
     * deduplicated and sorted. SelectionRules.buildSubmission then classifies the picks. A null
     * result drops the ticket silently. The stored betCount is ignored and computed again.
     */
    public static List parseTickets(JSONArray json) {
        if (json == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList<>();
        int length = json.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObjectOptJSONObject = json.optJSONObject(i);
            if (jSONObjectOptJSONObject != null) {
                LotteryType lotteryTypeLotteryFromCode = lotteryFromCode(jSONObjectOptJSONObject.optString("lottery"));
                EntryMode entryModeModeFromCode = modeFromCode(jSONObjectOptJSONObject.optString("mode"));
                Iterable frontInts = jsonToInts(jSONObjectOptJSONObject.optJSONArray("front"));
                ArrayList frontInRange = new ArrayList<>();
                for (Object obj : frontInts) {
                    int iIntValue = ((Number) obj).intValue();
                    // Front and back numbers are filtered to 1..frontMax and 1..backMax but not
                    // cut to maxFront or maxBack here. Whether the count of picks is acceptable is
                    // decided by buildSubmission.
                    if (1 <= iIntValue && iIntValue <= lotteryTypeLotteryFromCode.frontMax) {
                        frontInRange.add(obj);
                    }
                }
                List front = CollectionsKt.sorted(CollectionsKt.distinct(frontInRange));
                Iterable backInts = jsonToInts(jSONObjectOptJSONObject.optJSONArray("back"));
                ArrayList backInRange = new ArrayList<>();
                for (Object obj : backInts) {
                    int iIntValue = ((Number) obj).intValue();
                    if (1 <= iIntValue && iIntValue <= lotteryTypeLotteryFromCode.backMax) {
                        backInRange.add(obj);
                    }
                }
                List back = CollectionsKt.sorted(CollectionsKt.distinct(backInRange));
                Iterable positionSpecs = lotteryTypeLotteryFromCode.positions;
                ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positionSpecs, 10));
                int index = 0;
                for (Object obj : positionSpecs) {
                    int next = index + 1;
                    JSONArray positionJson = null;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    NumberPickPosition numberPickPosition = (NumberPickPosition) obj;
                    // Each position takes the inner array at its own index. A missing "positions"
                    // array, or a missing index, gives an empty pick list for that position.
                    // Entries beyond the lottery's position count are ignored.
                    JSONArray positionsJson = jSONObjectOptJSONObject.optJSONArray("positions");
                    if (positionsJson != null) {
                        positionJson = positionsJson.optJSONArray(index);
                    }
                    Iterable digits = jsonToInts(positionJson);
                    ArrayList digitsInRange = new ArrayList<>();
                    for (Object digit : digits) {
                        int iIntValue = ((Number) digit).intValue();
                        if (iIntValue <= numberPickPosition.max && iIntValue >= 0) {
                            digitsInRange.add(digit);
                        }
                    }
                    positions.add(CollectionsKt.sorted(CollectionsKt.distinct(digitsInRange)));
                    index = next;
                }
                // When "play" is absent, the lottery's defaultPlay is used before normalizing.
                int iNormalizePlay = lotteryTypeLotteryFromCode.normalizePlay(jSONObjectOptJSONObject.optInt("play", lotteryTypeLotteryFromCode.defaultPlay));
                EntryMode classifiedMode = SelectionRules.buildSubmission(lotteryTypeLotteryFromCode, front.size(), back.size(), positions, iNormalizePlay);
                if (classifiedMode != null) {
                    String stringOptString2 = jSONObjectOptJSONObject.optString("id");
                    // Same id format as createTicket: the lottery code, "_" and a random UUID.
                    if (StringsKt.isBlank(stringOptString2)) {
                        UUID uuidRandomUUID = UUID.randomUUID();
                        stringOptString2 = lotteryTypeLotteryFromCode.code + "_" + uuidRandomUUID;
                    }
                    // Both branches produce classifiedMode, so the stored mode never overrides the
                    // mode derived from the picks.
                    EntryMode mode = entryModeModeFromCode == classifiedMode ? entryModeModeFromCode : classifiedMode;
                    long betCount = SelectionRules.countBetCombinations(lotteryTypeLotteryFromCode, front.size(), back.size(), positions, iNormalizePlay);
                    long createdAt = jSONObjectOptJSONObject.optLong("createdAt");
                    arrayList.add(new NumberPickTicket(stringOptString2, lotteryTypeLotteryFromCode, mode, front, back, betCount, createdAt, positions, iNormalizePlay));
                }
            }
        }
        return arrayList;
    }

    /**
     * Selections are read for each LotteryType in values() order, keyed by its code. A lottery
     * with no selection entry is left out of the map. Front and back numbers are filtered, sorted
     * and then cut to maxFront and maxBack, which keeps the smallest numbers. For example, with
     * maxFront 5, [9,1,7,3,5,2] becomes [1,2,3,5,7].
     */
    public static DraftState parseDraft(JSONObject jSONObject) {
        LotteryType lotteryTypeLotteryFromCode = lotteryFromCode(jSONObject.optString("lottery"));
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("selections");
        LotteryType[] lotteryTypeArrValues = LotteryType.values();
        ArrayList arrayList2 = new ArrayList<>();
        for (LotteryType lotteryType : lotteryTypeArrValues) {
            JSONObject selectionJson;
            Pair selectionPair;
            if (jSONObjectOptJSONObject != null && (selectionJson = jSONObjectOptJSONObject.optJSONObject(lotteryType.code)) != null) {
                Iterable frontInts = jsonToInts(selectionJson.optJSONArray("front"));
                ArrayList frontInRange = new ArrayList<>();
                for (Object obj : frontInts) {
                    int iIntValue = ((Number) obj).intValue();
                    if (1 <= iIntValue && iIntValue <= lotteryType.frontMax) {
                        frontInRange.add(obj);
                    }
                }
                List front = CollectionsKt.take(CollectionsKt.sorted(CollectionsKt.distinct(frontInRange)), lotteryType.maxFront);
                Iterable backInts = jsonToInts(selectionJson.optJSONArray("back"));
                ArrayList backInRange = new ArrayList<>();
                for (Object obj : backInts) {
                    int iIntValue = ((Number) obj).intValue();
                    if (1 <= iIntValue && iIntValue <= lotteryType.backMax) {
                        backInRange.add(obj);
                    }
                }
                List back = CollectionsKt.take(CollectionsKt.sorted(CollectionsKt.distinct(backInRange)), lotteryType.maxBack);
                Iterable positionSpecs = lotteryType.positions;
                ArrayList positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positionSpecs, 10));
                int index = 0;
                for (Object obj : positionSpecs) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    NumberPickPosition numberPickPosition = (NumberPickPosition) obj;
                    JSONArray positionsJson = selectionJson.optJSONArray("positions");
                    Iterable digits = jsonToInts(positionsJson != null ? positionsJson.optJSONArray(index) : null);
                    ArrayList digitsInRange = new ArrayList<>();
                    for (Object digit : digits) {
                        int iIntValue = ((Number) digit).intValue();
                        if (iIntValue <= numberPickPosition.max && iIntValue >= 0) {
                            digitsInRange.add(digit);
                        }
                    }
                    positions.add(CollectionsKt.sorted(CollectionsKt.distinct(digitsInRange)));
                    index = next;
                }
                int play = lotteryType.normalizePlay(selectionJson.optInt("play", lotteryType.defaultPlay));
                NumberPickSelection numberPickSelection = new NumberPickSelection(front, back, positions, play);
                selectionPair = new Pair(lotteryType, numberPickSelection);
            } else {
                selectionPair = null;
            }
            if (selectionPair != null) {
                arrayList2.add(selectionPair);
            }
        }
        // The map keys are enum constants, and values() has no duplicates, so no selection
        // overwrites another.
        Map map = MapsKt.toMap(arrayList2);
        JSONObject jSONObjectOptJSONObject2 = jSONObject.optJSONObject("periodPlans");
        Map periodPlans;
        if (jSONObjectOptJSONObject2 != null) {
            // Period plan keys are taken exactly as stored and are not checked against LotteryType
            // codes. The keys() iteration order becomes the LinkedHashMap order.
            Iterator<String> itKeys = jSONObjectOptJSONObject2.keys();
            Sequence keys = SequencesKt.asSequence(itKeys);
            periodPlans = new LinkedHashMap<>();
            for (Iterator it = keys.iterator(); it.hasNext();) {
                Object code = it.next();
                JSONObject jSONObjectOptJSONObject3 = jSONObjectOptJSONObject2.optJSONObject((String) code);
                NumberPickPeriods numberPickPeriods;
                // A key whose value is not an object still gets an entry, holding the default
                // periods.
                if (jSONObjectOptJSONObject3 == null) {
                    numberPickPeriods = new NumberPickPeriods(0, 0, 0, 31);
                } else {
                    int iOptInt = jSONObjectOptJSONObject3.optInt("startOffset");
                    int iOptInt2 = jSONObjectOptJSONObject3.optInt("count", 1);
                    int iOptInt3 = jSONObjectOptJSONObject3.optInt("gap");
                    String anchorIssue = jSONObjectOptJSONObject3.optString("anchorIssue");
                    long verifiedAt = jSONObjectOptJSONObject3.optLong("verifiedAt");
                    numberPickPeriods = new NumberPickPeriods(iOptInt, iOptInt2, iOptInt3, anchorIssue, verifiedAt).normalized();
                }
                periodPlans.put(code, numberPickPeriods);
            }
        } else {
            periodPlans = null;
        }
        // An absent "periodPlans" object gives an empty map rather than null.
        Map map2 = periodPlans == null ? MapsKt.emptyMap() : periodPlans;
        EntryMode entryModeModeFromCode = modeFromCode(jSONObject.optString("mode"));
        // Fold uses the same default of 1 and the same 1 and 9999 bounds as parseRecord.
        int iCoerceInInt = com.bumptech.glide.d_2.coerceIn(jSONObject.optInt("fold", 1), 1, 9999);
        boolean zOptBoolean = jSONObject.optBoolean("append");
        // The draft's tickets go through the same validation as stored records, so invalid ones
        // are dropped here too.
        List listParseTickets = parseTickets(jSONObject.optJSONArray("tickets"));
        return new DraftState(lotteryTypeLotteryFromCode, entryModeModeFromCode, iCoerceInInt, zOptBoolean, listParseTickets, map, map2);
    }

    /**
     * Turns true into "1" and false into "0"; recordToFormFields writes the append field the same
     * way inline.
     */
    public static final String boolToFlag(boolean z) {
        return z ? "1" : "0";
    }

    /**
     * Produces one inner array per position list, in order, which matches the indexed read in
     * parseTickets and parseDraft.
     */
    public static JSONArray nestedIntsToJson(List list) {
        JSONArray jSONArray = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            jSONArray.put(intsToJson((List) it.next()));
        }
        return jSONArray;
    }

    /**
     * Each element is written as an int through Number.intValue.
     */
    public static JSONArray intsToJson(List list) {
        JSONArray jSONArray = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            jSONArray.put(((Number) it.next()).intValue());
        }
        return jSONArray;
    }

    /**
     * Null gives an empty list. optInt returns -1 for values that are missing or not numeric. That
     * sentinel, along with any real negative value, fails the >= 0 check, so [3,"x",-2] becomes
     * [3].
     */
    public static List jsonToInts(JSONArray json) {
        if (json == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList<>();
        int length = json.length();
        for (int i = 0; i < length; i++) {
            int iOptInt = json.optInt(i, -1);
            if (iOptInt >= 0) {
                arrayList.add(Integer.valueOf(iOptInt));
            }
        }
        return arrayList;
    }

    /**
     * A linear scan over values() compares codes with Intrinsics.areEqual, which treats null
     * safely. No match, including null or "", falls back to DLT.
     */
    public static LotteryType lotteryFromCode(String str) {
        LotteryType[] lotteryTypeArrValues = LotteryType.values();
        int length = lotteryTypeArrValues.length;
        int i = 0;
        LotteryType lotteryType;
        while (true) {
            if (i >= length) {
                lotteryType = null;
                break;
            }
            lotteryType = lotteryTypeArrValues[i];
            if (Intrinsics.areEqual(lotteryType.code, str)) {
                break;
            }
            i++;
        }
        if (lotteryType == null) {
            return LotteryType.DLT;
        }
        return lotteryType;
    }

    /**
     * Looks for the first EntryMode whose code equals str. When nothing matches, the result is
     * SINGLE.
     */
    public static EntryMode modeFromCode(String str) {
        EntryMode[] entryModeArrValues = EntryMode.values();
        int length = entryModeArrValues.length;
        int i = 0;
        EntryMode entryMode;
        while (true) {
            if (i >= length) {
                entryMode = null;
                break;
            }
            entryMode = entryModeArrValues[i];
            if (entryMode.code.equals(str)) {
                break;
            }
            i++;
        }
        if (entryMode == null) {
            return EntryMode.SINGLE;
        }
        return entryMode;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write
        // "throw sneakyThrow(th)", which the compiler accepts as ending the path.
        throw (T) thrown;
    }
}
