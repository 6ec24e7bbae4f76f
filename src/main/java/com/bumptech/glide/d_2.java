/*
 * Static helpers serving a lottery app: a per-type history dataset kept as JSON in the
 * "history_lottery_cache" preferences under "dataset_" plus the type id, bitmap stacking, capture
 * and saving, work-setting enum codes, RxJava queue draining and scalar mapping, SVG path parsing,
 * and a parlay bonus estimate. The dataset helpers share one stored shape, which
 * defaultHistoryDataset builds. updateDatasetSummary fills in the count and latest issue that
 * datasetSummaryText later reads, and saveHistoryDataset stamps updatedAt as it writes. So a
 * caller should update the summary before saving, or the stored summary stays stale. The abstract
 * instance methods at the end are separate from all of this.
 */
package com.bumptech.glide;

import app.base.AppServices;
import app.callback.CallbackAdapter;
import app.check.Checks;
import app.choice.ChoiceUtil;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import app.constraint.EmptyFilter;
import app.constraint.FilterChain;
import app.constraint.ImageFilter;
import app.constraint.ImageFormat;
import app.constraint.ImageSource;
import app.constraint.ScanGroup;
import app.constraint.ScanItem;
import app.db.DbStatement;
import app.device.DeviceIds;
import app.font.EmojiFontConfig;
import app.font.FontRequestLoader;
import app.font.FontRequestLoaderApi28;
import androidx.core.provider.FontRequest;
import app.hash.HashUtil;
import app.lottery.LotteryTypes;
import app.pair.IntPairState;
import app.pair.IntPairs;
import app.parser.LotteryTypeParser;
import app.alvalia.OptimizationPopup;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.Result;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import app.rx.drain.DrainState;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Emitter;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.operators.observable.ObservableScalarXMap.ScalarDisposable;
import app.sorting.ProjectionComparator;
import app.alvalia.BetLine;
import app.alvalia.Model;
import app.alvalia.OptimizationResult;
import app.alvalia.ParlayBonusCalculator;
import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.AlvaLiaMatchSelection;
import app.store.StoreBrand;
import kotlin.text.StringsKt;
import app.svg.PathNode;
import app.sync.ListenerEntry;
import app.sync.Node;
import app.sync.NodeOwner;
import app.time.DurationUnit;
import app.util.StorageDirs;
import app.util2.AppHelper;
import app.view.ViewStyler;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints.ContentUriTrigger;
import app.work.DaemonThreadFactory;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

import com.nortaza.caizhantong.ui.activity.history.HistoryLotteryType;
import com.nortaza.caizhantong.ui.activity.history.HistoryRecord;
import com.nortaza.caizhantong.ui.activity.page.AppPageActivity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.fucai3d.FuCai3DEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.qilecai.QiLeCaiEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.local.hljp62.HeiLongJiangP62Entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract only because of the instance hooks at the end; every helper is static and runs without
 * an instance.
 */
public abstract class d_2 {
    /**
     * Like getColumnIndex, but throws and lists every available column when the name is missing.
     */
    public static final int getColumnIndexOrThrow(DbStatement stmt, String name) {
        // The plain name is tried first, then the backquoted form, inside getColumnIndex; only a
        // miss on both reaches the error path.
        int columnIndex = getColumnIndex(stmt, name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // The column list is built only on failure, so a successful lookup never walks the names
        // twice.
        int columnCount = stmt.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            arrayList.add(stmt.getColumnName(i));
        }
        // A limit of -1 means the join never truncates, so the message lists every column no
        // matter how many there are.
        String columns = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + columns + "]");
    }

    /**
     * Fills all seven number fields with -10 and leaves the time empty, so only the issue number
     * carries real data.
     */
    public static final HeiLongJiangP62Entity placeholderHeiLongJiangP62Entity(int issueNo) {
        return new HeiLongJiangP62Entity(-10, -10, -10, -10, -10, -10, -10, issueNo, "");
    }

    /**
     * The bitmap takes the view's current width but the caller's height, so a scrolled container
     * can be captured past its visible area. A background of 0 skips the fill and leaves the
     * bitmap transparent.
     */
    public static Bitmap drawViewBitmap(ViewGroup view, int height, int backgroundColor) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        if (backgroundColor != 0) {
            canvas.drawColor(backgroundColor);
        }
        // Scrolling to the origin before draw makes the canvas start at the content top; the saved
        // offset is restored afterwards so the user's position is unchanged.
        int scrollY = view.getScrollY();
        view.scrollTo(0, 0);
        view.draw(canvas);
        view.scrollTo(0, scrollY);
        return bitmapCreateBitmap;
    }

    /**
     * Stored codes map 0 to exponential and 1 to linear; any other value throws instead of falling
     * back to a default.
     */
    public static final BackoffPolicy intToBackoffPolicy(int value) {
        if (value == 0) {
            return BackoffPolicy.EXPONENTIAL;
        }
        if (value == 1) {
            return BackoffPolicy.LINEAR;
        }
        throw new IllegalArgumentException(HashUtil.concatAround(value, "Could not convert ", " to BackoffPolicy"));
    }

    /**
     * Codes 0 to 4 map the same on every API level.
     */
    public static final NetworkType intToNetworkType(int value) {
        if (value == 0) {
            return NetworkType.NOT_REQUIRED;
        }
        if (value == 1) {
            return NetworkType.CONNECTED;
        }
        if (value == 2) {
            return NetworkType.UNMETERED;
        }
        if (value == 3) {
            return NetworkType.NOT_ROAMING;
        }
        if (value == 4) {
            return NetworkType.METERED;
        }
        // Code 5 is accepted only on API 30 and later; on older devices it falls through to the
        // exception like any unknown code.
        if (Build.VERSION.SDK_INT >= 30 && value == 5) {
            return NetworkType.TEMPORARILY_UNMETERED;
        }
        throw new IllegalArgumentException(HashUtil.concatAround(value, "Could not convert ", " to NetworkType"));
    }

    /**
     * Code 0 keeps the work as a regular request and 1 drops it; any other value throws.
     */
    public static final OutOfQuotaPolicy intToOutOfQuotaPolicy(int value) {
        if (value == 0) {
            return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        if (value == 1) {
            return OutOfQuotaPolicy.DROP_WORK_REQUEST;
        }
        throw new IllegalArgumentException(HashUtil.concatAround(value, "Could not convert ", " to OutOfQuotaPolicy"));
    }

    /**
     * Codes 0 to 5 follow the State declaration order, and stateToInt returns the same codes.
     */
    public static final WorkInfo.State intToState(int value) {
        if (value == 0) {
            return WorkInfo.State.ENQUEUED;
        }
        if (value == 1) {
            return WorkInfo.State.RUNNING;
        }
        if (value == 2) {
            return WorkInfo.State.SUCCEEDED;
        }
        if (value == 3) {
            return WorkInfo.State.FAILED;
        }
        if (value == 4) {
            return WorkInfo.State.BLOCKED;
        }
        // Only 5 reaches the cancelled state; every code outside 0..5 throws here.
        if (value != 5) {
            throw new IllegalArgumentException(HashUtil.concatAround(value, "Could not convert ", " to State"));
        }
        return WorkInfo.State.CANCELLED;
    }

    /**
     * Reads the cached dataset for a type. Missing, empty or unparseable data gives a fresh
     * default from defaultHistoryDataset, which is not saved.
     */
    public static JSONObject loadHistoryDataset(String typeId) {
        // Private preferences file shared with saveHistoryDataset; both build the key the same
        // way, so the two must stay in step.
        SharedPreferences sharedPreferences = AppServices.getAppContext().getSharedPreferences("history_lottery_cache", Context.MODE_PRIVATE);
        String key = "dataset_".concat(typeId);
        String string = "";
        // A missing key gives the "" default, and the null check guards the platform-typed result
        // as well.
        String string2 = sharedPreferences.getString(key, "");
        if (string2 != null) {
            string = string2;
        }
        // An empty string never reaches the JSON parser; it goes straight to the default dataset.
        if (string.length() == 0) {
            return defaultHistoryDataset(typeId);
        }
        // Any parse failure, not only JSONException, is caught, so corrupt stored text quietly
        // yields the default dataset.
        try {
            return new JSONObject(string);
        } catch (Exception ex) {
            return defaultHistoryDataset(typeId);
        }
    }

    /**
     * The first bitmap goes on top and the second directly below it.
     */
    public static Bitmap stackBitmaps(Bitmap bitmap, Bitmap bitmap2) {
        int width = bitmap2.getWidth();
        int width2 = bitmap.getWidth();
        // The canvas width is the larger of the two widths; the narrower bitmap leaves a
        // transparent strip on its right.
        if (width2 < width) {
            width2 = width;
        }
        // The height is the sum of both heights, e.g. 300 + 200 gives a 500-pixel-tall result.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width2, bitmap2.getHeight() + bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        // The top offset equals the first bitmap's height, so the two images meet with no gap or
        // overlap.
        canvas.drawBitmap(bitmap2, 0.0f, bitmap.getHeight(), (Paint) null);
        return bitmapCreateBitmap;
    }

    /**
     * Converts an amount in fen to a yuan string with a two-digit fraction; a null amount gives a
     * dash.
     */
    public static String formatFenAsYuan(Long fen) {
        if (fen != null) {
            long longValue = fen.longValue();
            // movePointLeft(2) divides by 100 exactly, so 12345 becomes "123.45" and 5 becomes
            // "0.05" before the currency prefix is added.
            String strWithPrefix = ViewStyler.withPrefix("￥", new BigDecimal(longValue).movePointLeft(2).setScale(2).toPlainString());
            // A null from the prefix helper also falls through to the dash.
            if (strWithPrefix != null) {
                return strWithPrefix;
            }
        }
        return "—";
    }

    /**
     * Flattens every record in every entry of the dataset's yearMap into one list, sorted by the
     * comparator built below.
     */
    public static ArrayList<HistoryRecord> loadHistoryRecords(String typeId) {
        // A dataset without yearMap is treated as an empty map, so the result is an empty list
        // rather than an error.
        JSONObject jSONObjectOptJSONObject = loadHistoryDataset(typeId).optJSONObject("yearMap");
        if (jSONObjectOptJSONObject == null) {
            jSONObjectOptJSONObject = new JSONObject();
        }
        ArrayList arrayList = new ArrayList();
        Iterator<String> itKeys = jSONObjectOptJSONObject.keys();
        while (itKeys.hasNext()) {
            // A key whose value is not an array is treated as empty, and non-object array items
            // are skipped.
            JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray(itKeys.next());
            if (jSONArrayOptJSONArray == null) {
                jSONArrayOptJSONArray = new JSONArray();
            }
            int length = jSONArrayOptJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObjectOptJSONObject2 = jSONArrayOptJSONArray.optJSONObject(i);
                if (jSONObjectOptJSONObject2 != null) {
                    arrayList.add(e.historyRecordFromJson(typeId, jSONObjectOptJSONObject2));
                }
            }
        }
        StoreBrand storeBrand = new StoreBrand(10);
        ProjectionComparator projectionComparator = new ProjectionComparator(6, storeBrand);
        // With zero or one record there is nothing to order, so the sort is skipped.
        if (arrayList.size() > 1) {
            Collections.sort(arrayList, projectionComparator);
        }
        return arrayList;
    }

    /**
     * Recomputes the summary fields inside the given dataset in place; nothing is saved here.
     */
    public static void updateDatasetSummary(String typeId, JSONObject dataset) throws JSONException {
        String issue;
        JSONObject jSONObjectOptJSONObject = dataset.optJSONObject("yearMap");
        if (jSONObjectOptJSONObject == null) {
            jSONObjectOptJSONObject = new JSONObject();
        }
        ArrayList arrayList = new ArrayList();
        Iterator<String> itKeys = jSONObjectOptJSONObject.keys();
        while (itKeys.hasNext()) {
            JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray(itKeys.next());
            if (jSONArrayOptJSONArray == null) {
                jSONArrayOptJSONArray = new JSONArray();
            }
            int length = jSONArrayOptJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObjectOptJSONObject2 = jSONArrayOptJSONArray.optJSONObject(i);
                if (jSONObjectOptJSONObject2 != null) {
                    arrayList.add(e.historyRecordFromJson(typeId, jSONObjectOptJSONObject2));
                }
            }
        }
        // totalCount counts every record object under every yearMap entry, matching what
        // loadHistoryRecords would return.
        dataset.put("totalCount", arrayList.size());
        StoreBrand storeBrand = new StoreBrand(11);
        // The records are ordered with a comparator different from the one in loadHistoryRecords,
        // and the first one after that sort is written as the latest issue and date.
        HistoryRecord historyRecord = (HistoryRecord) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(arrayList, new ProjectionComparator(5, storeBrand)));
        String date = "";
        // With no records, or a record without an issue, the issue is stored as "".
        if (historyRecord == null || (issue = historyRecord.getIssue()) == null) {
            issue = "";
        }
        dataset.put("localLatestIssue", issue);
        // The date keeps "" when there is no record, and a record with a null date also stores "".
        if (historyRecord != null && (date = historyRecord.getDate()) == null) {
            date = "";
        }
        dataset.put("localLatestDate", date);
    }

    /**
     * Sets updatedAt to the current time, which datasetSummaryText later shows as the last pull
     * time.
     */
    public static void saveHistoryDataset(String typeId, JSONObject dataset) throws JSONException {
        dataset.put("updatedAt", System.currentTimeMillis());
        // apply() writes in the background, so a read right after returns the new text from the
        // in-memory preferences, but the disk write can lag.
        AppServices.getAppContext().getSharedPreferences("history_lottery_cache", Context.MODE_PRIVATE).edit().putString("dataset_".concat(typeId), dataset.toString()).apply();
    }

    /**
     * Writes the text to a new file in the app files directory; any failure is swallowed and the
     * caller learns nothing of it.
     */
    public static void writeTextFile(String textContent, String typeId) {
        try {
            int i = StorageDirs.defaultMode;
            File file = new File(StorageDirs.getFilesDirPath(AppServices.getAppContext()));
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name joins the current millisecond time and the type id, e.g. "img_" + 1700 +
            // "ssq" gives "img_1700ssq.txt", so calls in the same millisecond with the same id
            // overwrite each other.
            File file2 = new File(file, "img_" + System.currentTimeMillis() + typeId + ".txt");
            file2.getAbsolutePath();
            FileWriter fileWriter = new FileWriter(file2);
            try {
                fileWriter.append((CharSequence) textContent);
                fileWriter.flush();
            } catch (Throwable th) {
                // The writer is closed even when appending throws, and the original error is kept
                // and rethrown to the outer catch.
                DeviceIds.closeFinally(fileWriter, th);
                throw th;
            }
            fileWriter.close();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Saves to the public Documents folder and returns a user-facing message rather than throwing;
     * the caller shows whichever text comes back.
     */
    public static String saveBitmapToDocuments(Context context, Bitmap bitmap, String fileName, String folderName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folderName);
        // mkdirs runs only when the folder is missing; if creating it fails, nothing is written.
        if (!file.exists() && !file.mkdirs()) {
            return "保存失败，请重试！";
        }
        File file2 = new File(file, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                // The extension test ignores case, so "A.PNG" is saved as PNG; every other name is
                // compressed as JPEG.
                boolean isPng = StringsKt.endsWith(fileName, ".png", true);
                Bitmap.CompressFormat compressFormat = isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                // PNG is lossless, so the 100 only matters for consistency; JPEG uses 95.
                bitmap.compress(compressFormat, isPng ? 100 : 95, fileOutputStream);
            } catch (Throwable th) {
                DeviceIds.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            // Runs only after the stream has closed, so the media scanner sees the complete file
            // with the matching MIME type.
            MediaScannerConnection.scanFile(context, new String[]{file2.getAbsolutePath()}, new String[]{StringsKt.endsWith(fileName, ".png", true) ? "image/png" : "image/jpeg"}, null);
            return "图片  " + file2.getPath() + "  已经保存！";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "保存失败，请重试！";
        }
    }

    /**
     * Saves through MediaStore into Pictures, returning a user-facing success or failure message
     * in every case.
     */
    public static String saveBitmapToPictures(Context context, Bitmap bitmap, String fileName, String folderName) {
        boolean isPng = StringsKt.endsWith(fileName, ".png", true);
        Bitmap.CompressFormat compressFormat = isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        String mimeType = isPng ? "image/png" : "image/jpeg";
        int quality = isPng ? 100 : 95;
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", mimeType);
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
        // The row is marked pending so other apps do not see a half-written image until the flag
        // is cleared below.
        contentValues.put("is_pending", Integer.valueOf(1));
        ContentResolver contentResolver;
        Uri uriInsert;
        OutputStream outputStream;
        try {
            contentResolver = context.getContentResolver();
            uriInsert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // insert and openOutputStream can each give null; both are treated like an exception
            // and return the failure message.
            if (uriInsert == null) {
                return "保存失败，请重试！";
            }
            outputStream = contentResolver.openOutputStream(uriInsert);
            if (outputStream == null) {
                return "保存失败，请重试！";
            }
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
            return "保存失败，请重试！";
        }
        try {
            String message;
            try {
                // Only a successful compress clears the pending flag, which publishes the image.
                if (bitmap.compress(compressFormat, quality, outputStream)) {
                    contentValues.clear();
                    contentValues.put("is_pending", Integer.valueOf(0));
                    contentResolver.update(uriInsert, contentValues, null, null);
                    message = "图片  " + uriInsert.getPath() + "  已经保存！";
                } else {
                    // A failed compress deletes the inserted row so no empty pending entry is left
                    // behind.
                    contentResolver.delete(uriInsert, null, null);
                    message = "保存失败，请重试！";
                }
            } catch (Throwable th) {
                DeviceIds.closeFinally(outputStream, th);
                throw th;
            }
            outputStream.close();
            return message;
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
            return "保存失败，请重试！";
        }
    }

    /**
     * Opens AppPageActivity with the page name in the "page" extra; the activity reads which page
     * to show from it.
     */
    public static void openAppPage(Context context, String page) {
        Intent intentPutExtra = new Intent(context, (Class<?>) AppPageActivity.class).putExtra("page", page);
        context.startActivity(intentPutExtra);
    }

    /**
     * A null prefix gives false, an empty prefix gives true, and a prefix longer than the bytes
     * gives false before any comparison.
     */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (prefix == null || bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Inverse of intToState. It relies on WorkState declaring its constants in the same order as the stored
     * codes.
     */
    public static final int stateToInt(WorkInfo.State state) {
        // A null state throws a NullPointerException at ordinal(); an ordinal outside 0..5 throws
        // NoWhenBranchMatchedException.
        switch (state.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds the two-line status text for a type from the stored dataset, using defaults when
     * fields are missing.
     */
    public static String datasetSummaryText(String typeId) {
        JSONObject dataset = loadHistoryDataset(typeId);
        int totalCount = dataset.optInt("totalCount", 0);
        JSONArray pulledYears = dataset.optJSONArray("pulledYears");
        if (pulledYears == null) {
            pulledYears = new JSONArray();
        }
        String latestIssue = dataset.optString("localLatestIssue", "");
        long updatedAt = dataset.optLong("updatedAt", 0L);
        // An updatedAt of 0, which the default dataset holds, shows the not-pulled text instead of
        // a date.
        String updatedText = updatedAt > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(updatedAt)) : "未拉取";
        // The issue fragment is added only when localLatestIssue is non-empty.
        String issueText = latestIssue.length() > 0 ? HashUtil.concat("，最新第", latestIssue, "期") : "";
        // With 3 pulled years, 120 records and issue "123", the first line reads the year count,
        // the record count and then the issue fragment, and the update time follows on a second
        // line.
        return "已拉取" + pulledYears.length() + "个年份，共" + totalCount + "条" + issueText + "\n更新时间：" + updatedText;
    }

    /**
     * Rebuilds the range with a new step size but keeps its direction; a step of zero or less is
     * rejected.
     */
    public static IntProgression step(IntRange intRange, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        // For a descending range the step is negated, so 10 down to 1 with step 3 becomes 10, 7,
        // 4, 1.
        if (intRange.getStep() <= 0) {
            step = -step;
        }
        return new IntProgression(intRange.getFirst(), intRange.getLast(), step);
    }

    /**
     * Pool size is clamped to 2..4 threads: 8 cores give min(7, 4) = 4, and 2 cores give min(1, 4)
     * = 1, raised to 2.
     */
    public static final ExecutorService newFixedThreadPool(boolean daemon) {
        DaemonThreadFactory daemonThreadFactory = new DaemonThreadFactory(daemon);
        ExecutorService executorService = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), daemonThreadFactory);
        return executorService;
    }

    /**
     * Packs a duration into one long. When the value fits in the nanosecond range, it is stored as
     * nanoseconds shifted left with low bit 0. Otherwise it is stored as milliseconds, clamped,
     * through durationOfMillis, which sets the low bit to 1.
     */
    public static final long toDuration(long value, DurationUnit unit) {
        // maxNanos is the bound that decides the encoding; both signs are checked.
        DurationUnit nanoseconds = DurationUnit.NANOSECONDS;
        long maxNanos = e.convertDuration(4611686018426999999L, nanoseconds, unit);
        // Values inside the bound take the nanosecond form; the shift leaves the low bit 0,
        // marking that form.
        if (-maxNanos <= value && value <= maxNanos) {
            long raw = e.convertDuration(value, unit, nanoseconds) << 1;
            return raw;
        }
        DurationUnit milliseconds = DurationUnit.MILLISECONDS;
        // The millisecond bound is 2^62 - 1, so after durationOfMillis shifts it and adds 1 the
        // largest result is exactly Long.MAX_VALUE and nothing overflows.
        return durationOfMillis(coerceInLong(milliseconds.timeUnit.convert(value, unit.timeUnit), -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Decodes the serialized trigger list: an int count, then per entry a UTF URI string and a
     * boolean.
     */
    public static final LinkedHashSet byteArrayToSetOfTriggers(byte[] bytes) throws IOException {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // An empty array skips the stream entirely and gives an empty set.
        if (bytes.length != 0) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            try {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        // The set keeps the stored order and drops an entry equal to one already
                        // added.
                        int count = objectInputStream.readInt();
                        for (int i = 0; i < count; i++) {
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean readBoolean = objectInputStream.readBoolean();
                            linkedHashSet.add(new ContentUriTrigger(uri, readBoolean));
                        }
                    } catch (Throwable th) {
                        DeviceIds.closeFinally(objectInputStream, th);
                        throw th;
                    }
                    objectInputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            } catch (Throwable th) {
                DeviceIds.closeFinally(byteArrayInputStream, th);
                throw th;
            }
            byteArrayInputStream.close();
        }
        return linkedHashSet;
    }

    /**
     * Below API 28, or with no bytes, an empty state built from null is returned without reading
     * anything.
     */
    public static final IntPairState byteArrayToIntPairState(byte[] bytes) throws IOException {
        // Layout: an int count with that many ints, then a second count with its ints.
        if (Build.VERSION.SDK_INT < 28 || bytes.length == 0) {
            return new IntPairState(null);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        IntPairState intPairState;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            try {
                int firstCount = objectInputStream.readInt();
                int[] firstValues = new int[firstCount];
                for (int i = 0; i < firstCount; i++) {
                    firstValues[i] = objectInputStream.readInt();
                }
                int secondCount = objectInputStream.readInt();
                int[] secondValues = new int[secondCount];
                for (int i = 0; i < secondCount; i++) {
                    secondValues[i] = objectInputStream.readInt();
                }
                // The second array read is passed first and the first array second, so the stored
                // order is the reverse of the argument order.
                intPairState = IntPairs.fromArrays(secondValues, firstValues);
            } catch (Throwable th) {
                DeviceIds.closeFinally(objectInputStream, th);
                throw th;
            }
            objectInputStream.close();
        } catch (Throwable th) {
            DeviceIds.closeFinally(byteArrayInputStream, th);
            throw th;
        }
        byteArrayInputStream.close();
        return intPairState;
    }

    /**
     * Estimates the minimum and maximum bonus for a set of match selections under the parlay
     * config, or returns a Model carrying only a message.
     */
    public static Model estimateBonus(ArrayList arrayList, AlvaLiaBetConfig parlayConfig) {
        Object result;
        AlvaLiaMatchSelection firstSelection = (AlvaLiaMatchSelection) CollectionsKt.firstOrNull(arrayList);
        // The flag comes from the first selection only; an empty list makes it false.
        boolean northSingle = Objects.equals(firstSelection != null ? firstSelection.lotteryTab : null, "NORTH_SINGLE");
        Set danMatchIds = parlayConfig.danMatchIds;
        try {
            // Split the selections into banker ("dan") matches and the remaining ones.
            ArrayList bankers = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                AlvaLiaMatchSelection selection = (AlvaLiaMatchSelection) next;
                ParlayBonusCalculator.INSTANCE.getClass();
                if (danMatchIds.contains(ParlayBonusCalculator.groupKey(selection))) {
                    bankers.add(next);
                }
            }
            ArrayList others = new ArrayList();
            for (Object obj : arrayList) {
                AlvaLiaMatchSelection selection = (AlvaLiaMatchSelection) obj;
                ParlayBonusCalculator.INSTANCE.getClass();
                if (!danMatchIds.contains(ParlayBonusCalculator.groupKey(selection))) {
                    others.add(obj);
                }
            }
            ParlayBonusCalculator.INSTANCE.getClass();
            // The config's parlay type is parsed into sizes; only sizes from 1 up to the selection
            // count are kept.
            Iterable parlaySizes = ParlayBonusCalculator.parseSelections(parlayConfig.parlayType);
            ArrayList validSizes = new ArrayList();
            for (Object obj2 : parlaySizes) {
                int parlaySize = ((Number) obj2).intValue();
                if (1 <= parlaySize && parlaySize <= arrayList.size()) {
                    validSizes.add(obj2);
                }
            }
            // Count the bet combinations, capped at 10001.
            Iterator sizeIterator = validSizes.iterator();
            long combinations = 0;
            while (sizeIterator.hasNext()) {
                // Each parlay must contain every banker, so only size minus the banker count
                // matches come from the rest; a negative value means the size cannot be formed and
                // is skipped.
                int size = ((Number) sizeIterator.next()).intValue() - bankers.size();
                if (size >= 0) {
                    long[] counts = new long[size + 1];
                    counts[0] = 1;
                    Iterator otherIterator = others.iterator();
                    while (otherIterator.hasNext()) {
                        AlvaLiaMatchSelection selection = (AlvaLiaMatchSelection) otherIterator.next();
                        // This is a subset-counting pass: counts[i] is the number of ways to pick
                        // i of the remaining matches, each weighted by its option count. Walking i
                        // downwards stops a match from being counted twice in one pick.
                        for (int i = size; i > 0; i--) {
                            // For option counts 2, 3, 1 and size 2 the table goes [1,0,0],
                            // [1,2,0], [1,5,6], [1,6,11]: 2·3 + 2·1 + 3·1 = 11 tickets.
                            counts[i] = Math.min(counts[i] + (counts[i - 1] * selection.selectedOptions.size()), 10001L);
                        }
                    }
                    Iterator bankerIterator = bankers.iterator();
                    long bankerProduct = 1;
                    while (bankerIterator.hasNext()) {
                        // Every banker multiplies the count by its option count, since each of its
                        // options pairs with every pick of the rest.
                        bankerProduct = Math.min(bankerProduct * ((AlvaLiaMatchSelection) bankerIterator.next()).selectedOptions.size(), 10001L);
                    }
                    // Each min keeps every partial value at most 10001, so the products stay far
                    // from long overflow while still showing that the cap was reached.
                    combinations = Math.min((bankerProduct * counts[size]) + combinations, 10001L);
                }
            }
            // Reaching the cap stops the estimate before the costly computation below and returns
            // only the too-many-combinations message.
            if (combinations >= 10001) {
                return new Model(northSingle, null, null, "方案组合较多，暂无法估算奖金；请减少选项后重试");
            }
            OptimizationResult optimizationResult = ParlayBonusCalculator.computeBetResult$default(arrayList, parlayConfig, null, northSingle, 4);
            String error = optimizationResult.error;
            // A non-blank error from the calculator is passed on as the message with no amounts.
            if (!(error == null || StringsKt.isBlank(error))) {
                return new Model(northSingle, null, null, error);
            }
            Iterable lines = optimizationResult.lines;
            ArrayList activeLines = new ArrayList();
            for (Object obj3 : lines) {
                // Lines with a multiplier of 0 are left out of both the missing-quote check and
                // the minimum.
                if (((BetLine) obj3).multiplier > 0) {
                    activeLines.add(obj3);
                }
            }
            boolean hasActiveLines = !activeLines.isEmpty();
            String note = optimizationResult.note;
            if (hasActiveLines) {
                Iterator lineIterator = activeLines.iterator();
                while (lineIterator.hasNext()) {
                    // One active line without a bonus cancels the estimate; the calculator's note
                    // is kept if present, otherwise a missing-quote message is used.
                    if (((BetLine) lineIterator.next()).bonusFen == null) {
                        if ((note == null || StringsKt.isBlank(note))) {
                            note = "报价缺失，暂无法估算奖金";
                        }
                        return new Model(northSingle, null, null, note);
                    }
                }
            }
            ArrayList amounts = new ArrayList();
            for (Object obj4 : activeLines) {
                Long amountFen = ((BetLine) obj4).bonusFen;
                if (amountFen != null) {
                    amounts.add(amountFen);
                }
            }
            // The minimum comes from the active lines here, while the maximum is taken as the
            // calculator reports it.
            Long minimumFen = CollectionsKt.minOrNull((Iterable<Long>) amounts);
            result = new Model(northSingle, minimumFen, optimizationResult.maximumFen, note);
        } catch (Throwable th) {
            // Any throwable from the steps above is wrapped as a failure instead of propagating.
            result = AppHelper.wrapFailure(th);
        }
        // A wrapped failure becomes a generic retry message; early returns inside the try never
        // reach this line.
        return (Model) ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null ? new Model(northSingle, null, null, "暂无法估算奖金，请调整方案后重试") : result);
    }

    /**
     * Returns false only when the source is not a Callable, so the caller subscribes the normal
     * way. Otherwise the observer is fully handled here and true is returned.
     */
    public static boolean tryScalarXMapSubscribe(ObservableSource observableSource, Observer observer, Function mapper) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        if (!(observableSource instanceof Callable)) {
            return false;
        }
        Object value;
        ObservableSource mappedSource = null;
        try {
            // The Callable's value is read once at subscription; a null value means the source is
            // empty.
            value = ((Callable) observableSource).call();
            if (value != null) {
                Object applied = mapper.apply(value);
                // A null ObservableSource from the mapper is turned into an error, which the catch
                // below delivers to the observer.
                ObjectHelper.requireNonNull(applied, "The mapper returned a null ObservableSource");
                mappedSource = (ObservableSource) applied;
            }
        } catch (Throwable th) {
            ChoiceUtil.throwIfFatal(th);
            // The observer always receives onSubscribe before onError or onComplete, as the
            // Observer protocol requires.
            observer.onSubscribe(emptyDisposable);
            observer.onError(th);
            return true;
        }
        // An empty source completes at once and the mapper is never called.
        if (value == null) {
            observer.onSubscribe(emptyDisposable);
            observer.onComplete();
            return true;
        }
        // When the mapped source is a Callable too, its value is read here and emitted through a
        // ScalarDisposable, skipping a full subscription.
        if (mappedSource instanceof Callable) {
            Object scalarValue;
            try {
                scalarValue = ((Callable) mappedSource).call();
            } catch (Throwable th) {
                ChoiceUtil.throwIfFatal(th);
                observer.onSubscribe(emptyDisposable);
                observer.onError(th);
                return true;
            }
            if (scalarValue == null) {
                observer.onSubscribe(emptyDisposable);
                observer.onComplete();
                return true;
            }
            // The disposable is handed to the observer before run(), so the observer can dispose
            // before the value is sent.
            ScalarDisposable scalarDisposable = new ScalarDisposable(observer, scalarValue);
            observer.onSubscribe(scalarDisposable);
            scalarDisposable.run();
            return true;
        }
        // Any other mapped source gets the observer directly.
        mappedSource.subscribe(observer);
        return true;
    }

    /**
     * Exclusive end: until(2, 5) covers 2..4. Integer.MIN_VALUE is checked first because subtracting
     * 1 from it would wrap around.
     */
    public static IntRange until(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            IntRange intRange = IntRange.Companion.getEMPTY();
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, endExclusive - 1);
    }

    /**
     * Returns a stable per-install visitor key from private preferences, creating one when needed.
     */
    public static String getVisitorKey(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("store_visit_identity", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("visitor_key", "");
        if (string == null) {
            string = "";
        }
        // A stored key shorter than 20 characters, including the "" default, is replaced; a random
        // UUID string is 36 characters, so a generated key passes this check on later calls.
        if (string.length() >= 20) {
            return string;
        }
        String string2 = UUID.randomUUID().toString();
        sharedPreferences.edit().putString("visitor_key", string2).apply();
        return string2;
    }

    /**
     * Returns true when the drain loop must stop, after it has cleared, disposed and signalled as
     * needed; false means keep going.
     */
    public static boolean checkTerminated(boolean done, boolean empty, Emitter emitter, SimpleQueue simpleQueue, Disposable disposable, DrainState qd) {
        // Cancellation is checked before done, so a cancelled drain drops queued items without any
        // terminal event.
        if (qd.cancelled) {
            simpleQueue.clear();
            disposable.dispose();
            return true;
        }
        if (!done) {
            return false;
        }
        // An error is signalled as soon as done is set, even if items remain, and those items are
        // cleared first.
        Throwable th = qd.error;
        if (th != null) {
            simpleQueue.clear();
            if (disposable != null) {
                disposable.dispose();
            }
            emitter.onError(th);
            return true;
        }
        // Without an error, completion waits until the queue is empty, so every queued item is
        // emitted before onComplete.
        if (!empty) {
            return false;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        emitter.onComplete();
        return true;
    }

    /**
     * Null is a no-op. Runtime exceptions from close() propagate, while checked exceptions are
     * ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (Exception unused) {
        }
    }

    /**
     * Clamps into [1, max]: 0.5 with max 3 gives 1, and 5 gives 3. A max below 1 throws, and NaN
     * passes through unchanged because both comparisons are false.
     */
    public static float coerceInOneTo(float value, float max) {
        if (1.0f > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum 1.0.");
        }
        return value < 1.0f ? 1.0f : value > max ? max : value;
    }

    /**
     * Clamps into [min, max] inclusive: 12 in [0, 9] gives 9. min greater than max throws even
     * when value is within one of them.
     */
    public static int coerceIn(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
    }

    /**
     * Long version of coerceIn; toDuration relies on it to keep milliseconds within the bounds
     * that fit the packed form.
     */
    public static long coerceInLong(long value, long min, long max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
    }

    /**
     * Returns -1 when neither the name nor its backquoted form matches, e.g. "id" is tried as "id"
     * and then as "`id`".
     */
    public static final int getColumnIndex(DbStatement dbStatement, String name) {
        int columnIndex = findColumnIndex(dbStatement, name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int quotedIndex = findColumnIndex(dbStatement, "`" + name + "`");
        return quotedIndex >= 0 ? quotedIndex : -1;
    }

    /**
     * The match is exact and case-sensitive, and the first matching column wins when names repeat.
     */
    public static final int findColumnIndex(DbStatement dbStatement, String name) {
        int columnCount = dbStatement.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            if (name.equals(dbStatement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An int[] is widened into a new long[]; any other type, including null, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (!(serializable instanceof long[])) {
            return null;
        }
        // A long[] is returned as the same array, so changes by the caller affect the original.
        return (long[]) serializable;
    }

    /**
     * Truncates or pads with zeros to newLength, e.g. {1,2,3} to length 5 gives {1,2,3,0,0}; a
     * negative length throws.
     */
    public static float[] copyOf(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        if (source.length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // Only the overlap is copied; the rest of the new array keeps its default 0.
        int copyLength = Math.min(newLength, source.length);
        float[] copy = new float[newLength];
        System.arraycopy(source, 0, copy, 0, copyLength);
        return copy;
    }

    /**
     * Looks up an installed emoji font provider and returns a config wrapping a font request for
     * it, or null when no usable provider is found.
     */
    public static EmojiFontConfig createEmojiFontConfig(Context context) {
        // The signature helper is picked by API level, using the API 28 variant from 28 onward.
        LotteryTypeParser signatureHelper = Build.VERSION.SDK_INT >= 28 ? new FontRequestLoaderApi28() : new LotteryTypeParser();
        PackageManager packageManager = context.getPackageManager();
        Checks.requireNotNull(packageManager, "Package manager required to locate emoji font provider");
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        // Pick the first font provider that belongs to a system app.
        ProviderInfo providerInfo = null;
        while (it.hasNext()) {
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM, so only providers from system apps
                // are accepted.
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        FontRequest fontRequest;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureHelper.getSignatures(packageManager, packageName);
                ArrayList arrayList = new ArrayList();
                // All signatures of the provider package go into one list, which becomes the
                // single certificate set of the request.
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException unused) {
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        // A missing provider or a NameNotFoundException both end here with null.
        return fontRequest != null ? new EmojiFontConfig(new FontRequestLoader(context, fontRequest)) : null;
    }

    /**
     * No filters give an EmptyFilter and one filter is returned unwrapped; only two or more build
     * a FilterChain over the arguments.
     */
    public static ImageFilter combineFilters(ImageFilter... filters) {
        List list = Arrays.asList(filters);
        if (list.isEmpty()) {
            return new EmptyFilter();
        }
        if (list.size() == 1) {
            return (ImageFilter) list.get(0);
        }
        return new FilterChain(list);
    }

    /**
     * Builds the empty dataset shape every other history helper expects, with zero counts, empty
     * collections and updatedAt 0.
     */
    public static JSONObject defaultHistoryDataset(String typeId) {
        try {
            HistoryLotteryType byId = LotteryTypes.findById(typeId);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("typeId", byId.getId());
            jSONObject.put("typeName", byId.getName());
            jSONObject.put("pulledYears", new JSONArray());
            jSONObject.put("yearMap", new JSONObject());
            jSONObject.put("totalCount", 0);
            jSONObject.put("updatedAt", 0L);
            jSONObject.put("localLatestIssue", "");
            jSONObject.put("localLatestDate", "");
            return jSONObject;
        } catch (Throwable th) {
            // rethrow lets a checked JSONException leave this method without a throws clause.
            throw rethrow(th);
        }
    }

    /** Splits SVG path data into command nodes with their numeric arguments. */
    public static PathNode[] createNodesFromPathData(String path) {
        ArrayList arrayList = new ArrayList();
        int start = 0;
        int end;
        for (end = 1; end < path.length(); end++) {
            // Advance to the next command letter; 'e'/'E' are exponent markers, not commands.
            for (; end < path.length(); end++) {
                char c = path.charAt(end);
                // Each product is zero or negative exactly when c lies between its two bounds
                // inclusive, which is the range test for an upper or lower command letter.
                if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            String segment = path.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] values;
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // The segment length is an upper bound on how many numbers it can hold;
                        // copyOf trims the array to the real count afterwards.
                        float[] parsed = new float[segment.length()];
                        int length = segment.length();
                        int count = 0;
                        // Index 0 holds the command letter, so number scanning starts at 1.
                        int tokenStart = 1;
                        while (tokenStart < length) {
                            boolean previousWasExponent = false;
                            boolean seenDot = false;
                            boolean foundSeparator = false;
                            boolean endsWithSignOrDot = false;
                            int tokenEnd;
                            for (tokenEnd = tokenStart; tokenEnd < segment.length(); tokenEnd++) {
                                char ch = segment.charAt(tokenEnd);
                                if (ch == ' ') {
                                    previousWasExponent = false;
                                    foundSeparator = true;
                                } else if (ch == 'E' || ch == 'e') {
                                    previousWasExponent = true;
                                } else {
                                    switch (ch) {
                                        case ',':
                                            previousWasExponent = false;
                                            foundSeparator = true;
                                            break;
                                        case '-':
                                            // A minus starts a new number unless it opens the
                                            // token or follows an exponent marker, so "10-5"
                                            // splits but "1e-3" stays whole.
                                            if (tokenEnd != tokenStart && !previousWasExponent) {
                                                foundSeparator = true;
                                                endsWithSignOrDot = true;
                                            }
                                            previousWasExponent = false;
                                            break;
                                        case '.':
                                            // A second dot also starts a new number, so
                                            // "M10-5.5.5" yields 10, -5.5 and 0.5.
                                            if (!seenDot) {
                                                seenDot = true;
                                            } else {
                                                foundSeparator = true;
                                                endsWithSignOrDot = true;
                                            }
                                            previousWasExponent = false;
                                            break;
                                        default:
                                            previousWasExponent = false;
                                            break;
                                    }
                                }
                                if (foundSeparator) {
                                    break;
                                }
                            }
                            // Consecutive separators give an empty token, which is skipped rather
                            // than parsed.
                            if (tokenStart < tokenEnd) {
                                parsed[count] = Float.parseFloat(segment.substring(tokenStart, tokenEnd));
                                count++;
                            }
                            // When a sign or dot ended the token, that character begins the next
                            // one, so the index does not skip past it.
                            if (endsWithSignOrDot) {
                                tokenStart = tokenEnd;
                            } else {
                                tokenStart = tokenEnd + 1;
                            }
                        }
                        values = copyOf(parsed, count);
                    } catch (NumberFormatException ex) {
                        throw new RuntimeException(HashUtil.concat("error in parsing \"", segment, "\""), ex);
                    }
                } else {
                    // Close commands carry no numbers and get an empty argument array.
                    values = new float[0];
                }
                arrayList.add(new PathNode(segment.charAt(0), values));
            }
            start = end;
        }
        // A single command letter at the very end never gets a segment in the loop, so "M0 0Z"
        // adds its Z here.
        if (end - start == 1 && start < path.length()) {
            arrayList.add(new PathNode(path.charAt(start), new float[0]));
        }
        return (PathNode[]) arrayList.toArray(new PathNode[0]);
    }

    /**
     * Returns two groups, each pairing the preview source in PRIV format with the recording
     * source, first in JPEG and then in JPEG_R.
     */
    public static ArrayList previewRecordingGroups(ImageSource previewSource, ImageSource recordingSource) {
        ArrayList arrayList = new ArrayList();
        ScanItem[] scanItemArr = {ScanItem.create(ImageFormat.PRIV, previewSource), ScanItem.create(ImageFormat.JPEG, recordingSource)};
        arrayList.add(new ScanGroup(scanItemArr));
        ScanItem[] scanItemArr2 = {ScanItem.create(ImageFormat.PRIV, previewSource), ScanItem.create(ImageFormat.JPEG_R, recordingSource)};
        arrayList.add(new ScanGroup(scanItemArr2));
        return arrayList;
    }

    /**
     * Builds a new array with a new PathNode made from each original through its copy constructor,
     * so the result shares no array with the input.
     */
    public static PathNode[] deepCopyNodes(PathNode[] nodesOrigin) {
        PathNode[] pathNodeArr = new PathNode[nodesOrigin.length];
        for (int i = 0; i < nodesOrigin.length; i++) {
            pathNodeArr[i] = new PathNode(nodesOrigin[i]);
        }
        return pathNodeArr;
    }

    /**
     * Emits queued items until the queue is drained and no further drain requests are pending; the
     * adapter serves as both queue and empty check.
     */
    public static void drainLoop(CallbackAdapter callbackAdapter, Emitter emitter, Disposable disposable, DrainState qd) {
        // missed counts the drain requests this call has accounted for; subtracting it from wip
        // tells whether more arrived meanwhile.
        int missed = 1;
        while (true) {
            // done is read before the queue is checked, so a done flag paired with an empty queue
            // means nothing more can arrive.
            boolean done = qd.done;
            boolean empty = callbackAdapter.isEmpty();
            if (checkTerminated(done, empty, emitter, callbackAdapter, disposable, qd)) {
                return;
            }
            while (true) {
                boolean done2 = qd.done;
                Object polled = callbackAdapter.poll();
                boolean empty2 = polled == null;
                if (checkTerminated(done2, empty2, emitter, callbackAdapter, disposable, qd)) {
                    return;
                }
                if (empty2) {
                    // A non-zero result means other threads requested a drain while this one ran,
                    // so the outer loop checks again instead of returning.
                    missed = qd.wip.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    break;
                }
                qd.emit(emitter, polled);
            }
        }
    }

    /**
     * Sets the low bit to mark milliseconds, e.g. 5 ms becomes 11; toDuration clamps the input
     * first so the shift cannot overflow.
     */
    public static final long durationOfMillis(long value) {
        return (value << 1) + 1;
    }

    /**
     * Instance hooks with no body here; none of the static helpers above call them.
     */
    public abstract void onFontRetrievalFailed(int code);

    public abstract void putThread(Node node, Thread thread);

    public abstract void putNext(Node node, Node next);

    public abstract void B(OptimizationPopup popup, float first, float second);

    public abstract void onFontRetrieved(Typeface typeface, boolean flag);

    public abstract boolean casListeners(NodeOwner owner, ListenerEntry expected, ListenerEntry update);

    public abstract boolean casValue(NodeOwner owner, Object expected, Object update);

    public abstract boolean casWaiters(NodeOwner owner, Node expected, Node update);

    /**
     * Through erasure the cast is unchecked and the throwable leaves as-is, so checked exceptions
     * escape undeclared. The return type lets callers write throw rethrow(th), though the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Missing number keys read as 0 and a missing time as "".
     */
    public static final FuCai3DEntity parseFuCai3DEntity(JSONObject jSONObject) {
        int n1 = jSONObject.optInt("n1");
        int n2 = jSONObject.optInt("n2");
        int n3 = jSONObject.optInt("n3");
        int sum = n1 + n2 + n3;
        // The span is the largest pairwise difference, which equals maximum minus minimum: 3, 8, 5
        // give 5.
        int span = Math.abs(n1 - n2);
        int span2 = Math.abs(n1 - n3);
        int span3 = Math.abs(n2 - n3);
        if (span2 > span) {
            span = span2;
        }
        if (span3 > span) {
            span = span3;
        }
        // The sum tail is the last digit of the sum, e.g. 3 + 8 + 5 = 16 gives 6.
        int sumTail = sum % 10;
        int no = jSONObject.optInt("no");
        String time = jSONObject.optString("time");
        return new FuCai3DEntity(n1, n2, n3, sum, span, sumTail, no, time);
    }

    /**
     * Reads six numbers plus one extra number, and the issue number and time, without validation;
     * absent keys become 0 and "".
     */
    public static final HeiLongJiangP62Entity parseHeiLongJiangP62Entity(JSONObject jSONObject) {
        int b1 = jSONObject.optInt("b1");
        int b2 = jSONObject.optInt("b2");
        int b3 = jSONObject.optInt("b3");
        int b4 = jSONObject.optInt("b4");
        int b5 = jSONObject.optInt("b5");
        int b6 = jSONObject.optInt("b6");
        int r1 = jSONObject.optInt("r1");
        int no = jSONObject.optInt("no");
        String time = jSONObject.optString("time");
        return new HeiLongJiangP62Entity(b1, b2, b3, b4, b5, b6, r1, no, time);
    }

    /**
     * Same reading as the six-number parser but with seven main numbers before the extra one.
     */
    public static final QiLeCaiEntity parseQiLeCaiEntity(JSONObject jSONObject) {
        int b1 = jSONObject.optInt("b1");
        int b2 = jSONObject.optInt("b2");
        int b3 = jSONObject.optInt("b3");
        int b4 = jSONObject.optInt("b4");
        int b5 = jSONObject.optInt("b5");
        int b6 = jSONObject.optInt("b6");
        int b7 = jSONObject.optInt("b7");
        int r1 = jSONObject.optInt("r1");
        int no = jSONObject.optInt("no");
        String time = jSONObject.optString("time");
        return new QiLeCaiEntity(b1, b2, b3, b4, b5, b6, b7, r1, no, time);
    }
}
