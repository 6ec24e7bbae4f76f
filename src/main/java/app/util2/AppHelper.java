/*
 * Gathers static helpers used across the app: view and theme utilities such as icon tinting, color
 * and drawable attribute lookup and motion-easing parsing; reflective tracing below API 29; lazily
 * created executor and scheduler singletons; blocking stream subscription and counter-serialized
 * event emission; file reading and writing and AES encryption; and lottery code that turns saved
 * match selections into a bet Snapshot, parses draw data and switches the bound store. Most
 * methods share no state. The exceptions are the trace fields, which isTraceEnabled and
 * traceCounter fill lazily and reuse, and the singleton fields on the executor and scheduler
 * classes. buildBetSlip depends on the optimizer's legs using the same (match id, option position)
 * keys that it records. The abstract methods at the end are the only instance members.
 */
package app.util2;

import app.cache.ApiClient;
import app.cache.ApiServiceHolder;
import app.cache.ResponseBodyCloser;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.text.Charsets;
import kotlin.collections.MapsKt;

import app.common.ChoiceUtil;

import app.concurrent.AppUtils;
import app.concurrent.BackgroundExecutor;
import app.concurrent.DispatchExecutor;
import app.concurrent.ExecutorWrapper;
import app.concurrent.HandlerScheduler;

import app.constraint.Constraint;
import app.constraint.ConstraintGroup;
import app.constraint.sources.ConstraintSource;
import app.constraint.sources.SourceHolder;

import app.db.DbConnection;
import app.db.DbStatement;

import app.drawables.CompatDrawables;

import app.fileio.ExposedByteArrayOutputStream;

import app.svg.PathNode;

import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;

import app.resources.ColorResources;

import app.alvalia.BetLine;
import app.alvalia.Choice;
import app.alvalia.Leg;
import app.alvalia.PlayType;
import app.alvalia.OptimizationResult;
import app.alvalia.Option;
import app.alvalia.ParlayBonusCalculator;
import app.alvalia.MatchChoice;
import app.alvalia.Snapshot;
import app.alvalia.AlvaLiaBetConfig;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaMatchSelection;
import app.alvalia.AlvaLiaPlanStore;

import app.store.StoreBrandContext;
import app.store.entry.StoreBinding;

import app.stream.Shared;
import app.stream.StreamObserver;
import app.stream.disposables.DisposableState;
import app.stream.functions.StreamAction;
import app.stream.functions.StreamConsumer;
import app.stream.internal.StreamChecks;
import app.stream.observers.BlockingQueueObserver;
import app.stream.observers.CallbackObserver;
import app.stream.util.ErrorCollector;
import app.stream.util.ErrorHolder;
import app.stream.util.Notifications;

import app.support.DeviceIds;

import kotlin.text.StringsKt;

import app.tracing.ModernTrace;

import kotlin.Triple;
import kotlin.Pair;

import app.util.PrefsStore;

import app.views.ViewStyler;

import app.widget.TintedAttributes;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.nortaza.caizhantong.ui.activity.main.MainActivity;
import com.nortaza.caizhantong.ui.activity.tool.video.daletou.RandomDLTEntity;
import com.nortaza.caizhantong.ui.activity.trends.item.base.daletou.DaLeTouEntity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppHelper {

   /**
    * Tag passed to the reflective trace calls below API 29; isTraceEnabled loads it together with
    * isTagEnabledMethod, and until that has run it keeps its default 0.
    */
   public static long traceTagApp;
   /**
    * Reflected Trace methods are cached here after their first lookup so later calls skip
    * getMethod; isTagEnabledMethod and traceCounterMethod are filled by the methods below without
    * locking.
    */
   public static Method isTagEnabledMethod;
   public static Method traceBeginMethod;
   public static Method traceEndMethod;
   public static Method traceCounterMethod;

   /**
    * Reads points[index] as a float and accepts it only inside [0, 1], both ends included, for all
    * four control points alike; for example 0.4 passes while 1.2 throws. A non-numeric entry fails
    * earlier in Float.parseFloat with NumberFormatException.
    */
   public static float parseEasingControlPoint(int index, String[] points) {
      float value = Float.parseFloat(points[index]);
      if (value >= 0.0F && value <= 1.0F) {
         return value;
      } else {
         throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + value);
      }
   }

   /**
    * Builds a list of random picks by calling generateRandomDaLeTou once per value of the range
    * 1..10; the loop value itself is not used. Any exception stops the loop and the picks made so
    * far are returned, so the list can hold fewer than ten entries but is never null.
    */
   public static final ArrayList generateRandomPicks() {
      ArrayList items = new ArrayList();
      try {
         IntProgression range = new IntRange(1, 10);
         ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
         Iterator iterator = range.iterator();

         while (((IntProgressionIterator) iterator).hasNext()) {
            ((IntProgressionIterator) iterator).nextInt();
            results.add(items.add(generateRandomDaLeTou()));
         }
      } catch (Exception e) {
      }
      return items;
   }

   /**
    * Runs SQLite's changes() on the given connection, which reports the rows changed by the most
    * recent INSERT, UPDATE or DELETE on that connection, so it has to be called right after that
    * statement and on the same connection. The long result is narrowed to int.
    */
   public static final int getChangedRowCount(DbConnection connection) throws Exception {
      DbStatement stmt = connection.prepare("SELECT changes()");

      long changed;
      try {
         // A single step positions the statement on its one result row, and column 0 holds the
         // count.
         stmt.step();
         changed = stmt.getLong(0);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            com.bumptech.glide.e.closeFinally(stmt, e);
         }
      }

      stmt.close();

      return (int) changed;
   }

   /**
    * True when the font scale is at least 1.3, so a scale of exactly 1.3 counts as large and 1.15
    * does not.
    */
   public static boolean isLargeFontScale(Context context) {
      return context.getResources().getConfiguration().fontScale >= 1.3F;
   }

   /**
    * Checks for the form name(...) with nothing between the name and the parenthesis: for
    * "cubic-bezier" the text "cubic-bezier(0.4,0,0.2,1)" matches, while "cubic-bezier
    * (0.4,0,0.2,1)" or one with a leading space does not.
    */
   public static boolean isWrappedIn(String text, String wrapperStart) {
      return text.startsWith(wrapperStart.concat("(")) && text.endsWith(")");
   }

   /**
    * Formats a millisecond timestamp relative to now: a fixed label for yesterday, only HH:mm for
    * today, MM-dd HH:mm for another day of this year, and yyyy-MM-dd HH:mm otherwise. Year, month
    * and day are compared as numbers parsed from separate SimpleDateFormat outputs in the default
    * time zone.
    */
   public static String formatDateTime(long timestamp) {
      String formatted = new SimpleDateFormat("yyyy").format(timestamp);
      int year = Integer.parseInt(formatted);
      formatted = new SimpleDateFormat("MM").format(timestamp);
      int month = Integer.parseInt(formatted);
      formatted = new SimpleDateFormat("dd").format(timestamp);
      int day = Integer.parseInt(formatted);

      String result;
      // Yesterday means same year, same month and a day number one less than today's, e.g. a time
      // on the 14th viewed on the 15th of the same month.
      if (year == getCurrentYear()) {
         formatted = new SimpleDateFormat("MM").format(System.currentTimeMillis());
         if (month == Integer.parseInt(formatted)) {
            formatted = new SimpleDateFormat("dd").format(System.currentTimeMillis());
            if (day - Integer.parseInt(formatted) == -1) {
               result = "昨天";
               return result;
            }
         }
      }

      // Only a day difference of 0 selects the clock-only form; a later day of the same month,
      // such as tomorrow, matches neither check and reaches the MM-dd HH:mm form.
      if (year == getCurrentYear()) {
         formatted = new SimpleDateFormat("MM").format(System.currentTimeMillis());
         if (month == Integer.parseInt(formatted)) {
            formatted = new SimpleDateFormat("dd").format(System.currentTimeMillis());
            if (day - Integer.parseInt(formatted) == 0) {
               result = new SimpleDateFormat("HH:mm").format(timestamp);
               return result;
            }
         }
      }

      if (year == getCurrentYear()) {
         result = (new SimpleDateFormat("MM-dd HH:mm")).format(timestamp);
         return result;
      } else {
         result = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(timestamp);
         return result;
      }
   }

   /**
    * Parsed from a formatted yyyy string, so it uses the same default time zone as the comparisons
    * in formatDateTime.
    */
   public static int getCurrentYear() {
      String year = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
      return Integer.parseInt(year);
   }

   /**
    * Delivers the terminal event only for the caller whose getAndIncrement sees 0; a caller
    * arriving while emitNext holds the counter just raises it, so emitNext's decrement notices the
    * pending termination and delivers it. The terminated error holder decides between onError and
    * onComplete.
    */
   public static void drainTerminal(StreamObserver observer, AtomicInteger wip, ErrorHolder error) {
      if (wip.getAndIncrement() == 0) {
         Throwable ex = ErrorCollector.terminate(error);
         if (ex != null) {
            observer.onError(ex);
         } else {
            observer.onComplete();
         }
      }

   }

   /**
    * Only climbs the parent chain, stopping at the first parent that is not a View, and only when
    * a connection exists and the editor info has no hint text; info, connection and view are left
    * unchanged.
    */
   public static void walkViewParents(EditorInfo info, InputConnection connection, TextView view) {
      if (connection != null && info.hintText == null) {
         ViewParent parent = view.getParent();

         while (parent instanceof View) {
            parent = parent.getParent();
         }
      }
   }

   /**
    * Records an error for the serialized stream: if ErrorCollector.add accepts it and the counter
    * was 0, the terminated error goes to onError at once; if the counter was not 0, the emitNext
    * caller holding it delivers the error after its onNext. When add refuses it, the error goes to
    * ChoiceUtil.reportError instead of the observer.
    */
   public static void handleErrorEmit(StreamObserver observer, Throwable error, AtomicInteger wip, ErrorHolder errs) {
      if (ErrorCollector.add(errs, error)) {
         if (wip.getAndIncrement() == 0) {
            Throwable terminated = ErrorCollector.terminate(errs);
            observer.onError(terminated);
         }
      } else {
         ChoiceUtil.reportError(error);
      }
   }

   /**
    * Emits only when no other emission or terminal event holds the counter; a value arriving while
    * the counter is nonzero is dropped, not queued. The counter goes 0 to 1 around onNext, and if
    * drainTerminal or handleErrorEmit raised it meanwhile, say 1 to 2, the decrement leaves 1 and
    * this thread delivers the pending terminal event itself.
    */
   public static void emitNext(StreamObserver observer, Object value, AtomicInteger wip, ErrorHolder error) {
      if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
         observer.onNext(value);
         if (wip.decrementAndGet() != 0) {
            Throwable ex = ErrorCollector.terminate(error);
            if (ex != null) {
               observer.onError(ex);
            } else {
               observer.onComplete();
            }
         }
      }

   }

   /**
    * Tints the end icon using the layout's drawable states followed by the button's, so a stateful
    * tint list resolves to one color for the current combined state and is applied as a
    * single-color list; a null or non-stateful list is applied unchanged. A null mode keeps the
    * existing tint mode, and setImageDrawable runs only when mutate returned a different instance.
    */
   public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList colorStateList, PorterDuff.Mode mode) {
      Drawable icon = button.getDrawable();
      if (icon != null) {
         icon = icon.mutate();
         if (colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = layout.getDrawableState();
            int[] buttonState = button.getDrawableState();
            int layoutStateSize = layoutState.length;
            // Layout states come first, then the button's are copied behind them, e.g. 3 layout
            // states and 2 button states give a 5-entry array.
            int[] newState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, newState, layoutStateSize, buttonState.length);
            icon.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(newState, colorStateList.getDefaultColor())));
         } else {
            icon.setTintList(colorStateList);
         }

         if (mode != null) {
            icon.setTintMode(mode);
         }
      }

      if (button.getDrawable() != icon) {
         button.setImageDrawable(icon);
      }

   }

   /**
    * Reads a whole file into a byte array sized from file.length(), then adjusts when the actual
    * contents differ from that length. The stream is closed on both paths; on error it is passed
    * to DeviceIds.closeWithSuppressed with the error before the error propagates.
    */
   public static byte[] readFileBytes(File file) throws IOException {
      FileInputStream stream = new FileInputStream(file);

      byte[] result;
      try {
         long fileSize = file.length();
         // Lengths above Integer.MAX_VALUE cannot index a Java array, so they are refused before
         // allocation.
         if (fileSize > 2147483647L) {
            throw new OutOfMemoryError("File " + file + " is too big (" + fileSize + " bytes) to fit in memory.");
         }

         int bufferSize = (int) fileSize;
         result = new byte[bufferSize];
         int remaining = bufferSize;
         int offset = 0;
         // read may return fewer bytes than asked, so the loop advances offset until the buffer is
         // full or end of file is reached.
         while (remaining > 0) {
            int read = stream.read(result, offset, remaining);
            if (read < 0) {
               break;
            }
            remaining -= read;
            offset += read;
         }

         // The file held fewer bytes than its reported length, so the array is trimmed to what was
         // read, e.g. a 100-byte length with 60 bytes read yields a 60-byte array.
         if (remaining > 0) {
            result = Arrays.copyOf(result, offset);
         } else {
            // The file may have grown since its length was read
            int extraByte = stream.read();
            if (extraByte != -1) {
               // Extra bytes are gathered 8192 at a time in a stream whose backing array is
               // reachable through buffer(); the single extra byte already read is written first.
               ExposedByteArrayOutputStream extra = new ExposedByteArrayOutputStream(8193);
               extra.write(extraByte);
               byte[] buffer = new byte[8192];
               for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
                  extra.write(buffer, 0, read);
               }
               // A negative sum means the int addition overflowed past Integer.MAX_VALUE, so the
               // combined contents cannot fit in one array.
               int totalSize = extra.size() + bufferSize;
               if (totalSize < 0) {
                  throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
               }

               // Only the first extra.size() bytes of the backing array are valid, so the copy is
               // bounded by size() rather than the array length.
               byte[] extraBytes = extra.buffer();
               result = Arrays.copyOf(result, totalSize);
               ArraysKt.copyInto(extraBytes, result, bufferSize, 0, extra.size());
            }
         }
      } catch (Throwable err) {
         try {
            throw err;
         } finally {
            DeviceIds.closeWithSuppressed(stream, err);
         }
      }
      stream.close();
      return result;
   }

   /**
    * Turns saved match selections and the bet config into a Snapshot of numbered choices and bet
    * lines, throwing IllegalArgumentException with a user-facing message on any invalid input. The
    * matches must be non-empty and share one lotteryTab, the optimizer must return a blank error
    * and at least one line, and every selected option must yield a play code, a choice code and
    * valid odds. Optimizer lines are rewritten from (match id, option position) legs into the
    * choice ids assigned here.
    */
   public static Snapshot buildBetSlip(ArrayList matches, AlvaLiaBetConfig config) {
      if (!matches.isEmpty()) {
         ArrayList tabs = new ArrayList(CollectionsKt.collectionSizeOrDefault(matches, 10));
         for (AlvaLiaMatchSelection match : (ArrayList<AlvaLiaMatchSelection>) matches) {
            tabs.add(match.lotteryTab);
         }

         // A distinct size of 1 means every match has the same lotteryTab; an empty list never
         // reaches this check and falls to the final throw.
         if (CollectionsKt.distinct(tabs).size() == 1) {
            // The optimizer runs on the same matches and config; its lines are converted below
            // only when it reports a blank error.
            OptimizationResult optimize = ParlayBonusCalculator.computeBetResult$default(matches, config, null, false, 12);
            String error = optimize.error;
            if (StringsKt.isBlank(error)) {
               List lines = optimize.lines;
               if (!lines.isEmpty()) {
                  ArrayList selections = new ArrayList();
                  HashMap matchIndex = new HashMap();
                  String tab = ((AlvaLiaMatchSelection) CollectionsKt.first(matches)).lotteryTab;
                  // Only the three listed tabs are accepted; the first match stands for all, since
                  // all share its tab.
                  if (!ArraysKt.toSet(new String[]{"FOOTBALL", "BASKETBALL", "NORTH_SINGLE"}).contains(tab)) {
                     throw new IllegalArgumentException("赛事类型无效");
                  }

                  // Options are numbered per match from 0 in iteration order, and that position is
                  // the key the optimizer's legs are looked up by, so a leg is only found if it
                  // uses the same numbering.
                  for (AlvaLiaMatchSelection match : (ArrayList<AlvaLiaMatchSelection>) matches) {
                     Iterator options = match.selectedOptions.iterator();
                     int index = 0;
                     while (options.hasNext()) {
                        Object item = options.next();
                        int nextIndex = index + 1;
                        // Guards against the int counter wrapping negative after Integer.MAX_VALUE
                        // options.
                        if (index < 0) {
                           CollectionsKt.throwIndexOverflow();
                           throw null;
                        }

                        MatchChoice playType = (MatchChoice) item;
                        // Choice ids are numbered from 1 across all matches by the count of
                        // choices so far, so the third accepted option overall gets 3 appended to
                        // the prefix.
                        String choiceId = ViewStyler.appendNumber(selections.size() + 1, "choice_");
                        String matchId = match.matchId;
                        Pair key = new Pair(matchId, index);
                        // A blank match id, or the same match id and position seen twice, as when
                        // one match is listed twice, rejects the slip, so each key maps to exactly
                        // one choice id.
                        if (StringsKt.isBlank(matchId) || matchIndex.containsKey(key)) {
                           throw new IllegalArgumentException("比赛标识重复或无效");
                        }
                        matchIndex.put(key, choiceId);

                        Pattern whitespace = Pattern.compile("\\s");
                        // All whitespace is removed before parsing, so "主胜 1-5" and "主胜1-5" are
                        // read alike.
                        String text = whitespace.matcher(playType.optionName).replaceAll("");

                        String playCode;
                        // Play names map to fixed codes; two names share JQ, and any unknown name
                        // rejects the whole slip.
                        switch (playType.playName) {
                           case "让球胜平负":
                              playCode = "RQSPF";
                              break;
                           case "比分":
                              playCode = "BF";
                              break;
                           case "胜负":
                              playCode = "SF";
                              break;
                           case "半全场":
                              playCode = "BQC";
                              break;
                           case "大小分":
                              playCode = "DXF";
                              break;
                           case "总进球":
                              playCode = "JQ";
                              break;
                           case "胜分差":
                              playCode = "SFC";
                              break;
                           case "胜平负":
                              playCode = "SPF";
                              break;
                           case "进球数":
                              playCode = "JQ";
                              break;
                           case "上下单双":
                              playCode = "SXDS";
                              break;
                           case "胜负过关":
                              playCode = "SFGG";
                              break;
                           case "让分胜负":
                              playCode = "RFSF";
                              break;
                           default:
                              throw new IllegalArgumentException("选择玩法无效，请重新核对");
                        }

                        // On the NORTH_SINGLE tab, plain SPF selections are recorded as RQSPF.
                        if (tab.equals("NORTH_SINGLE") && playCode.equals("SPF")) {
                           playCode = "RQSPF";
                        }

                        // Handicap or total line the option was saved with
                        String line;
                        // Only these four play codes carry a line, and for them the first signed
                        // decimal in the text is required: "+1.5" in the option name gives 1.5,
                        // and text without a number throws.
                        if (ArraysKt.toSet(new String[]{"RQSPF", "RFSF", "DXF", "SFGG"}).contains(playCode)) {
                           Pattern number = Pattern.compile("[+-]?\\d+(?:\\.\\d+)?");
                           Matcher matcher = number.matcher(text);
                           MatchResult lineMatch = ChoiceUtil.findMatch(matcher, 0, text);
                           if (lineMatch == null) {
                              throw new IllegalArgumentException("缺少保存时的让球、让分或大小分基准");
                           }

                           BigDecimal value = new BigDecimal(lineMatch.getValue());
                           // For RFSF an option that mentions 客 flips the sign, e.g. such a text
                           // containing +3.5 yields the line -3.5.
                           if (playCode.equals("RFSF") && StringsKt.contains(text, "客", false)) {
                              value = value.negate();
                           }

                           BigDecimal normalized;
                           // Zero is forced to scale 0 so any zero such as 0.0 prints as "0";
                           // other values drop trailing zeros, e.g. 2.50 prints as 2.5 and -1.0 as
                           // -1.
                           if (value.signum() == 0) {
                              normalized = new BigDecimal(BigInteger.ZERO, 0);
                           } else {
                              normalized = value.stripTrailingZeros();
                           }
                           line = normalized.toPlainString();
                        } else {
                           line = "";
                        }

                        String choiceCode = null;
                        // Each play code has its own choice-code rule; a text matching none leaves
                        // choiceCode null, which becomes empty and rejects the slip below.
                        switch (playCode) {
                           case "BF":
                              // Exact scores keep their digits with a full-width colon turned into
                              // ':', e.g. "2：1" becomes "2:1"; otherwise the win, draw and lose
                              // catch-all options map to fixed codes.
                              if (Pattern.compile("^\\d+[:：]\\d+$").matcher(text).matches()) {
                                 choiceCode = StringsKt.replace(text, '：', ':', false);
                              } else if (Pattern.compile("胜其[他它]").matcher(text).find()) {
                                 choiceCode = "WIN_OTHER";
                              } else if (Pattern.compile("平其[他它]").matcher(text).find()) {
                                 choiceCode = "DRAW_OTHER";
                              } else if (Pattern.compile("负其[他它]").matcher(text).find()) {
                                 choiceCode = "LOSE_OTHER";
                              }
                              break;
                           case "JQ": {
                              // The leading digit 0 to 7 is the choice, and 7 becomes "7+": a text
                              // starting with 3 gives "3", one starting with 7 gives "7+", and a
                              // leading 8 or none gives no code.
                              Matcher matcher = Pattern.compile("^([0-7])").matcher(text);
                              MatchResult goalsMatch = ChoiceUtil.findMatch(matcher, 0, text);
                              if (goalsMatch != null) {
                                 choiceCode = (String) ((List) goalsMatch.getGroupValues()).get(1);
                                 if ("7".equals(choiceCode)) {
                                    choiceCode = "7+";
                                 }
                              }
                              break;
                           }
                           case "BQC": {
                              // Keeps only the 胜, 平 and 负 characters, requires exactly two, and
                              // maps each as 胜 to 3, 平 to 1, 负 to 0 joined with no separator, so
                              // "胜平" becomes "31"; one or three such characters give no code.
                              StringBuilder builder = new StringBuilder();
                              int length = text.length();
                              for (int i = 0; i < length; i++) {
                                 char c = text.charAt(i);
                                 if (StringsKt.contains("胜平负", c, false)) {
                                    builder.append(c);
                                 }
                              }

                              String outcomes = builder.toString();
                              if (outcomes.length() == 2) {
                                 ArrayList digits = new ArrayList(outcomes.length());
                                 for (int i = 0; i < outcomes.length(); i++) {
                                    char c = outcomes.charAt(i);
                                    digits.add(c != '平' ? (c != '胜' ? '0' : '3') : '1');
                                 }
                                 choiceCode = CollectionsKt.joinToString(digits, "", "", "", -1, "...", null);
                              }
                              break;
                           }
                           case "DXF":
                              // Only the first character counts: 大 gives OVER and 小 gives UNDER.
                              if (StringsKt.startsWith(text, "大", false)) {
                                 choiceCode = "OVER";
                              } else if (StringsKt.startsWith(text, "小", false)) {
                                 choiceCode = "UNDER";
                              }
                              break;
                           case "SFC": {
                              // The first margin bucket found is joined to the side, 主 giving
                              // HOME_ and otherwise AWAY_, with dashes turned into underscores and
                              // + into _PLUS: "主胜1-5" yields HOME_1_5 and "客胜26+" yields
                              // AWAY_26_PLUS. Without 主 or 客 the code is empty and the slip is
                              // refused.
                              Matcher matcher = Pattern.compile("(1-5|6-10|11-15|16-20|21-25|26\\+)").matcher(text);
                              MatchResult marginMatch = ChoiceUtil.findMatch(matcher, 0, text);
                              if (marginMatch != null) {
                                 String margin = marginMatch.getValue();
                                 if (!Pattern.compile("主|客").matcher(text).find()) {
                                    choiceCode = "";
                                 } else {
                                    choiceCode = (StringsKt.contains(text, "主", false) ? "HOME_" : "AWAY_")
                                          .concat(StringsKt.replace(StringsKt.replace(margin, "-", "_", false), "+", "_PLUS", false));
                                 }
                              }
                              break;
                           }
                           case "SXDS":
                              // Only these four exact texts map to two-digit codes; any other text
                              // gets null.
                              choiceCode = (String) MapsKt.mapOf(new Pair("上单", "11"),
                                    new Pair("上双", "10"),
                                    new Pair("下单", "01"),
                                    new Pair("下双", "00")).get(text);
                              break;
                           case "SF":
                           case "SPF":
                           case "RFSF":
                           case "SFGG":
                           case "RQSPF":
                              // Order matters: 客, 让负 or a leading 负 is tested first and gives 0,
                              // then any 平 gives 1, then 主, 让胜 or a leading 胜 gives 3, so a text
                              // containing both 客 and 平 yields 0.
                              if (Pattern.compile("客|让负|^负").matcher(text).find()) {
                                 choiceCode = "0";
                              } else if (StringsKt.contains(text, "平", false)) {
                                 choiceCode = "1";
                              } else if (Pattern.compile("主|让胜|^胜").matcher(text).find()) {
                                 choiceCode = "3";
                              }
                              break;
                           default:
                              break;
                        }

                        if (choiceCode == null) {
                           choiceCode = "";
                        }

                        // Odds must be a plain decimal with at most six fractional digits, above 0
                        // and at most 100000: "2.15" passes while "0", "2.1234567" or "1e3" fail.
                        if (!StringsKt.isBlank(choiceCode)) {
                           Pattern oddsPattern = Pattern.compile("\\d+(\\.\\d{1,6})?");
                           String odds = playType.odds;
                           if (oddsPattern.matcher(odds).matches()
                                 && new BigDecimal(odds).compareTo(BigDecimal.ZERO) > 0
                                 && new BigDecimal(odds).compareTo(new BigDecimal(100000)) <= 0) {
                              Option option = new Option(playCode, choiceCode, line, odds);
                              String label = match.homeTeam + " vs " + match.awayTeam;
                              selections.add(new Choice(choiceId, matchId, option, label, playType.playName, playType.optionName, playType.optionId));
                              // The position advances only after a choice is accepted; every
                              // rejected option throws below, so positions never skip.
                              index = nextIndex;
                              continue;
                           }
                        }
                        throw new IllegalArgumentException("选择或赔率快照无效，请重新核对");
                     }
                  }

                  // More than 500 choices across all matches rejects the slip.
                  if (selections.size() > 500) {
                     throw new IllegalArgumentException("选择超过500项，请缩小方案");
                  }

                  ArrayList betLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
                  // Each optimizer line becomes the list of its legs' choice ids in leg order; a
                  // leg whose (match id, position) was not recorded above means the line does not
                  // belong to these selections.
                  for (BetLine betLine : (Iterable<BetLine>) lines) {
                     Iterable legs = (Iterable) betLine.legs;
                     ArrayList choiceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(legs, 10));
                     for (Iterator legIterator = legs.iterator(); legIterator.hasNext();) {
                        Leg leg = (Leg) legIterator.next();
                        String choiceId = (String) matchIndex.get(new Pair(leg.group.matchId, leg.index));
                        if (choiceId == null) {
                           throw new IllegalArgumentException("注项不属于保存方案");
                        }
                        choiceIds.add(choiceId);
                     }
                     betLines.add(choiceIds);
                  }

                  List choices = CollectionsKt.toList(selections);
                  String parlayType = config.parlayType;
                  int fold = config.fold;
                  return new Snapshot(tab, fold, parlayType, choices, betLines);
               }
            }

            // Reached when the optimizer reported an error, which becomes the message, or returned
            // no lines with a blank error, which gives the prompt to finish a valid calculation
            // first.
            String reason = (StringsKt.isBlank(error) ? "请先完成有效方案计算" : error).toString();
            throw new IllegalArgumentException(reason);
         }
      }
      // Empty input or mixed lottery tabs end here.
      throw new IllegalArgumentException("请选择同一类型的比赛");
   }

   public static int resolveColorAttr(Context context, int colorAttribute, int defaultColor) {
      TypedValue value = DeviceIds.resolveAttr(context, colorAttribute);
      // Only a color value (TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT) is used. Any other type,
      // or an unresolved attribute, yields defaultColor.
      return value != null && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
            && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : defaultColor;
   }

   /**
    * Reads the whole file as UTF-8 in 8192-char chunks into a StringWriter; as in readFileBytes,
    * the reader is closed on both paths, and on error through DeviceIds.closeWithSuppressed before
    * the error propagates.
    */
   public static String readFileText(File file) throws IOException {
      Charset charset = Charsets.UTF_8;

      String text;
      InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
      try {
         StringWriter writer = new StringWriter();
         char[] buffer = new char[8192];

         for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
         }

         text = writer.toString();
      } catch (Throwable err) {
         try {
            throw err;
         } finally {
            DeviceIds.closeWithSuppressed(reader, err);
         }
      }
      reader.close();
      return text;
   }

   /**
    * Throws IllegalArgumentException when value is false; String.valueOf turns a null message into
    * the text "null".
    */
   public static void requireConditionMessage(String message, boolean value) {
      if (!value) {
         throw new IllegalArgumentException(String.valueOf(message));
      }
   }

   /**
    * Re-resolves a stateful tint for the icon's combined state, layout states first, and applies
    * it as a single color. It does nothing when the button has no drawable or the list is null or
    * not stateful, and unlike applyIconTint it leaves the tint mode alone and always sets the
    * mutated drawable back.
    */
   public static void applyIconTintStateful(TextInputLayout layout, CheckableImageButton button, ColorStateList colorStateList) {
      Drawable icon = button.getDrawable();
      if (button.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
         int[] layoutState = layout.getDrawableState();
         int[] buttonState = button.getDrawableState();
         int layoutStateSize = layoutState.length;
         int[] newState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
         System.arraycopy(buttonState, 0, newState, layoutStateSize, buttonState.length);
         int color = colorStateList.getColorForState(newState, colorStateList.getDefaultColor());
         Drawable tinted = icon.mutate();
         tinted.setTintList(ColorStateList.valueOf(color));
         button.setImageDrawable(tinted);
      }

   }

   /**
    * Resolves a motion easing theme attribute: an unresolved attribute yields defaultInterpolator,
    * a string of the form cubic-bezier(x1,y1,x2,y2) or path(data) becomes a PathInterpolator, and
    * any other string is treated as an interpolator resource loaded by its resourceId.
    */
   public static TimeInterpolator resolveMotionEasing(Context context,
                                                      int attrResId,
                                                      Interpolator defaultInterpolator) {
      TypedValue value = new TypedValue();
      if (!context.getTheme().resolveAttribute(attrResId, value, true)) {
         return defaultInterpolator;
      }
      if (value.type != 3) {
         throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
      }

      String easing = String.valueOf(value.string);
      if (!isWrappedIn(easing, "cubic-bezier") && !isWrappedIn(easing, "path")) {
         return AnimationUtils.loadInterpolator(context, value.resourceId);
      }

      if (isWrappedIn(easing, "cubic-bezier")) {
         // 13 is the length of "cubic-bezier(" and the last character is the closing parenthesis,
         // so "cubic-bezier(0.4,0,0.2,1)" splits into 0.4, 0, 0.2 and 1.
         String[] points = easing.substring(13, easing.length() - 1).split(",");
         if (points.length != 4) {
            throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + points.length);
         }

         float x1 = parseEasingControlPoint(0, points);
         float y1 = parseEasingControlPoint(1, points);
         float x2 = parseEasingControlPoint(2, points);
         float y2 = parseEasingControlPoint(3, points);
         return new PathInterpolator(x1, y1, x2, y2);
      }

      if (!isWrappedIn(easing, "path")) {
         throw new IllegalArgumentException("Invalid motion easing type: ".concat(easing));
      }

      // 5 is the length of "path(", so "path(M 0,0 L 1,1)" leaves "M 0,0 L 1,1".
      String pathData = easing.substring(5, easing.length() - 1);
      Path path = new Path();
      PathNode[] nodes = com.bumptech.glide.d_2.createNodesFromPathData(pathData);

      try {
         // A malformed path surfaces as RuntimeException and is rethrown with the path data in the
         // message and the original as cause.
         PathNode.toPath(nodes, path);
      } catch (RuntimeException e) {
         throw new RuntimeException("Error in parsing ".concat(pathData), e);
      }

      return new PathInterpolator(path);
   }

   public static void requireCondition(boolean condition) {
      if (!condition) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Throws NullPointerException when obj is null, with a null msg becoming the text "null".
    */
   public static void requireNotNull(Object obj, String msg) {
      if (obj == null) {
         throw new NullPointerException(String.valueOf(msg));
      }
   }

   /**
    * Both bounds are inclusive: with lower 0 and upper 255, the value 255 passes and 256 throws
    * with the message ending "[0, 255] (too high)".
    */
   public static void checkInRange(String name,
                                   int value,
                                   int lower,
                                   int upper) {
      if (value < lower) {
         String message = name + " is out of range of [" + lower + ", " + upper + "] (too low)";
         throw new IllegalArgumentException(message);
      }
      if (value > upper) {
         String message = name + " is out of range of [" + lower + ", " + upper + "] (too high)";
         throw new IllegalArgumentException(message);
      }

   }

   /**
    * On API 29 and above the counter goes to ModernTrace; below that Trace.traceCounter is called
    * by reflection, looked up once and kept in traceCounterMethod. Names over 127 characters are
    * cut first.
    */
   public static void traceCounter(int value, String counterName) {
      if (Build.VERSION.SDK_INT >= 29) {
         ModernTrace.setCounter(value, truncateTraceName(counterName));
         return;
      }

      String name = truncateTraceName(counterName);
      try {
         if (traceCounterMethod == null) {
            Class[] parameterTypes = new Class[]{Long.TYPE, String.class, Integer.TYPE};
            traceCounterMethod = Trace.class.getMethod("traceCounter", parameterTypes);
         }

         // The method is static, so the receiver is null; traceTagApp is only set once
         // isTraceEnabled has taken its reflective path, and is 0 before that.
         traceCounterMethod.invoke(null, traceTagApp, name, value);
      } catch (Exception e) {
         // Only an exception thrown inside traceCounter itself is rethrown; lookup or access
         // failures are dropped and the counter is not recorded.
         rethrowInvocationCause(e);
      }

   }

   /**
    * Same check as requireConditionMessage but throws IllegalStateException with message passed as
    * is.
    */
   public static void checkStateMessage(String message, boolean value) {
      if (!value) {
         throw new IllegalStateException(message);
      }
   }

   /**
    * Derives interaction flags from the listeners: focusable with either a click or a long-click
    * listener, clickable and pressable only with a click listener, long-clickable only when
    * longClickListener is non-null; accessibility importance follows focusable.
    */
   public static void updateClickableState(CheckableImageButton button, View.OnLongClickListener longClickListener) {
      boolean clickable = button.hasOnClickListeners();
      boolean longClickable = longClickListener != null;
      boolean focusable = clickable || longClickable;
      button.setFocusable(focusable);
      button.setClickable(clickable);
      button.setPressable(clickable);
      button.setLongClickable(longClickable);
      button.setImportantForAccessibility(focusable ? 1 : 2);
   }

   /**
    * Zero passes; only negative values throw.
    */
   public static void checkNonNegative(int value) {
      if (value < 0) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Reports whether app tracing is on: through ModernTrace on API 29 and above, otherwise through
    * Trace.isTagEnabled called by reflection with the TRACE_TAG_APP field value. A lookup failure
    * returns false, while an exception thrown by isTagEnabled itself is rethrown.
    */
   public static boolean isTraceEnabled() {
      if (Build.VERSION.SDK_INT >= 29) {
         return ModernTrace.isEnabled();
      } else {
         try {
            // traceTagApp and isTagEnabledMethod are loaded together here, and only while the
            // method has not been cached.
            if (isTagEnabledMethod == null) {
               traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
               Class[] parameterTypes = new Class[]{Long.TYPE};
               isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }

            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
         } catch (Exception e) {
            rethrowInvocationCause(e);
            return false;
         }
      }
   }

   /**
    * Unwraps exceptions from a reflectively invoked method: a RuntimeException cause is rethrown
    * as is and any other cause is wrapped in RuntimeException. Any exception that is not an
    * InvocationTargetException returns normally, so callers treat reflection failures as no-ops.
    */
   public static void rethrowInvocationCause(Exception e) {
      if (e instanceof InvocationTargetException) {
         Throwable cause = e.getCause();
         if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
         } else {
            throw new RuntimeException(cause);
         }
      }
   }

   /**
    * Index 4 and any value outside the listed cases, negative ones included, give CENTER.
    */
   public static ImageView.ScaleType scaleTypeFromIndex(int index) {
      switch (index) {
         case 0:
            return ImageView.ScaleType.FIT_XY;
         case 1:
            return ImageView.ScaleType.FIT_START;
         case 2:
            return ImageView.ScaleType.FIT_CENTER;
         case 3:
            return ImageView.ScaleType.FIT_END;
         case 5:
            return ImageView.ScaleType.CENTER_CROP;
         case 6:
            return ImageView.ScaleType.CENTER_INSIDE;
         default:
            return ImageView.ScaleType.CENTER;
      }
   }

   /**
    * Keeps at most the first 127 characters, so a 200-character name becomes its first 127 and
    * shorter names return unchanged.
    */
   public static String truncateTraceName(String traceName) {
      return traceName.length() <= 127 ? traceName : traceName.substring(0, 127);
   }

   /**
    * Double-checked lazy creation: the fast path returns an existing instance without locking, and
    * the second check inside the class lock lets only one thread create the BackgroundExecutor
    * when several race past the first check.
    */
   public static BackgroundExecutor getBackgroundExecutor() {
      if (BackgroundExecutor.instance != null) {
         return BackgroundExecutor.instance;
      }
      synchronized (BackgroundExecutor.class) {
         if (BackgroundExecutor.instance == null) {
            BackgroundExecutor.instance = new BackgroundExecutor();
         }
      }

      return BackgroundExecutor.instance;
   }

   /**
    * Same lazy double-checked creation as getBackgroundExecutor, locking on ExecutorWrapper.class.
    */
   public static ExecutorWrapper getExecutorWrapper() {
      if (ExecutorWrapper.instance != null) {
         return ExecutorWrapper.instance;
      }
      synchronized (ExecutorWrapper.class) {
         if (ExecutorWrapper.instance == null) {
            ExecutorWrapper.instance = new ExecutorWrapper();
         }
      }

      return ExecutorWrapper.instance;
   }

   /**
    * Same lazy pattern; the single DispatchExecutor is created with the argument 0.
    */
   public static DispatchExecutor getDispatchExecutor() {
      if (DispatchExecutor.instance != null) {
         return DispatchExecutor.instance;
      }
      synchronized (DispatchExecutor.class) {
         if (DispatchExecutor.instance == null) {
            DispatchExecutor.instance = new DispatchExecutor(0);
         }
      }

      return DispatchExecutor.instance;
   }

   /**
    * Flattens a constraint tree depth-first into sources in child order: groups recurse into their
    * children, source holders add their own source, and any other constraint is wrapped in a new
    * ConstraintSource. sources is appended to, never cleared.
    */
   public static void flattenSources(Constraint constraint, ArrayList sources) {
      if (constraint instanceof ConstraintGroup) {
         for (Constraint child : ((ConstraintGroup) constraint).children) {
            flattenSources(child, sources);
         }
      } else if (constraint instanceof SourceHolder) {
         sources.add(((SourceHolder) constraint).source);
      } else {
         sources.add(new ConstraintSource(constraint));
      }

   }

   /**
    * Same lazy pattern locking on AppUtils.class; the Handler is bound to the main looper, so the
    * scheduler can be created from any thread and still posts to the main thread.
    */
   public static HandlerScheduler getMainScheduler() {
      if (AppUtils.cachedInstance != null) {
         return AppUtils.cachedInstance;
      }
      synchronized (AppUtils.class) {
         if (AppUtils.cachedInstance == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            AppUtils.cachedInstance = new HandlerScheduler(handler);
         }
      }

      return AppUtils.cachedInstance;
   }

   /**
    * Checks that all three callbacks are non-null, then runs them through subscribeBlocking, so
    * this call blocks the current thread until the stream ends or is disposed.
    */
   public static void subscribeWithCallbacks(Shared shared,
                                             StreamConsumer onNext,
                                             StreamConsumer onError,
                                             StreamAction onComplete) {
      StreamChecks.requireNonNull(onNext, "onNext is null");
      StreamChecks.requireNonNull(onError, "onError is null");
      StreamChecks.requireNonNull(onComplete, "onComplete is null");
      subscribeBlocking(shared, new CallbackObserver(onNext, onError, onComplete, StreamChecks.NO_OP_CONSUMER));
   }

   /**
    * Subscribes and pumps events on the calling thread: upstream signals are queued by
    * BlockingQueueObserver and taken here one at a time, then handed to the observer through
    * Notifications.accept. onSubscribe runs before shared.subscribe so the observer can dispose
    * before any event is produced.
    */
   public static void subscribeBlocking(Shared shared, StreamObserver observer) {
      LinkedBlockingQueue queue = new LinkedBlockingQueue();
      BlockingQueueObserver subscriber = new BlockingQueueObserver(queue);
      observer.onSubscribe(subscriber);
      shared.subscribe(subscriber);

      Object item;
      do {
         Object state = subscriber.get();
         DisposableState disposed = DisposableState.DISPOSED;
         if (state == disposed) {
            return;
         }

         // poll first avoids blocking when an item is already queued; take waits otherwise, and an
         // interrupt disposes the subscription and reports the InterruptedException to the
         // observer.
         item = queue.poll();
         if (item == null) {
            try {
               item = queue.take();
            } catch (InterruptedException e) {
               subscriber.dispose();
               observer.onError(e);
               return;
            }
         }

         // Disposal is checked again after waiting, since the observer may have disposed while
         // this thread was blocked; the loop ends on the TERMINATED marker or when accept returns
         // true.
         if (subscriber.get() == disposed) {
            return;
         }
      } while (item != BlockingQueueObserver.TERMINATED && !Notifications.accept(observer, item));
   }

   /**
    * Encrypts with AES-CBC under a key derived from the key string by PBKDF2WithHmacSHA256 with
    * 65536 iterations and 256 bits, using a fresh random 16-byte salt and IV, then Base64-encodes
    * the concatenation. A reader must take bytes 0-15 as salt and 16-31 as IV and derive the key
    * with the same parameters. Three bytes of input pad to a 16-byte ciphertext, 48 bytes in all,
    * 64 Base64 characters.
    */
   public static String encryptAes(String data, String key) {
      try {
         byte[] salt = new byte[16];
         new SecureRandom().nextBytes(salt);
         PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 65536, 256);
         byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");
         byte[] iv = new byte[16];
         new SecureRandom().nextBytes(iv);
         IvParameterSpec ivSpec = new IvParameterSpec(iv);
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         cipher.init(1, secretKey, ivSpec);
         byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
         // Output layout: salt | iv | ciphertext
         ByteArrayOutputStream output = new ByteArrayOutputStream();
         output.write(salt);
         output.write(iv);
         output.write(encrypted);
         return Base64.getEncoder().encodeToString(output.toByteArray());
      } catch (Throwable e) {
         // Any failure, checked or not, is rethrown unchanged through sneakyThrow rather than
         // wrapped.
         throw sneakyThrow(e);
      }
   }

   /**
    * Writes text in the given charset: under 16384 chars with one getBytes call, otherwise by
    * encoding 8192-char chunks with an encoder that replaces malformed or unmappable input. Bytes
    * are written per chunk, so a failure can leave part of the text written.
    */
   public static final void writeStringChunked(FileOutputStream stream, String text, Charset charset) throws IOException {
      if (text.length() < 16384) {
         byte[] bytes = text.getBytes(charset);
         stream.write(bytes);
         return;
      }

      CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
      CharBuffer inBuffer = CharBuffer.allocate(8192);
      // The output buffer holds the worst case for a full input chunk, 8192 times maxBytesPerChar
      // rounded up, e.g. 24576 bytes when that is 3, so one encode call never runs out of room.
      ByteBuffer outBuffer = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(encoder.maxBytesPerChar()));

      // Number of chars carried over from the previous chunk (an unpaired high surrogate)
      int carried = 0;
      int end;
      for (int start = 0; start < text.length(); start = end) {
         // A carried char occupies index 0, so the next read takes one fewer char, 8191 instead of
         // 8192.
         int count = Math.min(8192 - carried, text.length() - start);
         end = start + count;
         char[] chars = inBuffer.array();
         // New chars are copied behind any carried one, and the limit covers both.
         text.getChars(start, end, chars, carried);
         ((Buffer) inBuffer).limit(count + carried);
         int length = text.length();
         // Set to 1 provisionally and reset to 0 below when the chunk was fully consumed.
         carried = 1;
         // endOfInput is true only for the last chunk, so before that the encoder may leave a
         // trailing high surrogate unconsumed while waiting for its low half. Any result other
         // than underflow would mean the output buffer was too small.
         if (!encoder.encode(inBuffer, outBuffer, end == length).isUnderflow()) {
            throw new IllegalStateException("Check failed.");
         }

         stream.write(outBuffer.array(), 0, outBuffer.position());
         // Only one leftover char is moved to index 0, to be encoded together with the next
         // chunk's first char.
         if (inBuffer.position() != inBuffer.limit()) {
            inBuffer.put(0, inBuffer.get());
         } else {
            carried = 0;
         }

         ((Buffer) inBuffer).clear();
         ((Buffer) outBuffer).clear();
      }
   }

   /**
    * Switches the app to another store from a JSON payload and restarts MainActivity, returning
    * true only when the store was bound. When signed is given it must equal the stored uid,
    * ACCOUNT and TOKEN or nothing changes; the slug must normalize to non-null, and status, which
    * defaults to active, must be active.
    */
   public static boolean openStoreIfValid(Activity context, JSONObject data, String postId, Triple signed) {
      if (signed != null) {
         String uid = PrefsStore.getString("uid");
         String account = PrefsStore.getString("ACCOUNT");
         String token = PrefsStore.getString("TOKEN");
         if (!signed.equals(new Triple(uid, account, token))) {
            return false;
         }
      }

      String rawSlug = data.optString("slug");
      // slug is used unless blank, then storeSlug; normalizeSlug may still return null, which ends
      // the method with false.
      String slug = StoreBinding.normalizeSlug(StringsKt.isBlank(rawSlug) ? data.optString("storeSlug") : rawSlug);
      if (slug != null && data.optString("status", "active").equals("active")) {
         // The display name falls back from name to storeName to the slug itself.
         String name = data.optString("name");
         if (StringsKt.isBlank(name)) {
            name = data.optString("storeName");
         }
         if (StringsKt.isBlank(name)) {
            name = slug;
         }

         // Every play type tab loses its calculator selections and cached parlay type and fold,
         // and saved plans are cleared; this happens before bindStore, so it also holds when
         // binding fails and false is returned.
         for (PlayType tab : PlayType.values()) {
            AlvaLiaCalculator calculator = AlvaLiaCalculator.instance;
            calculator.clearTab(tab);
            AlvaLiaCalculator.removeCached(AlvaLiaCalculator.tabScopedKey(tab, AlvaLiaCalculator.parlayTypeKey()));
            AlvaLiaCalculator.removeCached(AlvaLiaCalculator.tabScopedKey(tab, AlvaLiaCalculator.foldKey()));
         }

         AlvaLiaPlanStore.plans.clear();
         if (StoreBinding.bindStore(context, slug)) {
            String avatarText = data.optString("avatarText");
            // Without avatarText the avatar is the first character of the name, which is the
            // slug's first character when only the slug is known.
            String avatar = StringsKt.isBlank(avatarText) ? StringsKt.take(name, 1) : avatarText;
            String avatarUrl = data.optString("avatarUrl");
            String host = slug.concat(".stores.example");
            StoreBinding.saveStoreInfo(context, new StoreBrandContext(slug, name, avatar, avatarUrl, host));

            // The source value separates a plain switch from one opened with a store post id.
            String source = StringsKt.isBlank(postId) ? "store_switch" : "push_store_post";
            // TreeMap keeps the parameters in key order, so getSign receives them in the same
            // order on every call; current is both a signed parameter and a separate argument to
            // post.
            TreeMap params = new TreeMap();
            params.put("store_slug", slug);
            params.put("visitor_key", com.bumptech.glide.d_2.getVisitorKey(context));
            params.put("source", source);
            String current = String.valueOf(System.currentTimeMillis());
            params.put("current", current);
            String token = PrefsStore.getString("TOKEN");
            String signature = app.sign.ChoiceUtil.getSign(params);
            ApiClient client = ApiServiceHolder.client;
            // The visit is registered with the TOKEN, timestamp and signature; the response goes
            // to ResponseBodyCloser and is not inspected here.
            client.post("/api/store/visit/register", params, token, current, signature).subscribe(new ResponseBodyCloser());

            Intent intent = new Intent(context, MainActivity.class);
            // A post id is forwarded together with the hash from AppUtils.sha256Session, and
            // neither extra is set without a post id.
            if (!StringsKt.isBlank(postId)) {
               intent.putExtra("verified_store_post", postId);
               intent.putExtra("post_owner_scope", AppUtils.sha256Session());
            }

            intent.addFlags(268468224);
            context.startActivity(intent);
            context.finish();
            return true;
         }
      }
      return false;
   }

   /**
    * Missing or non-numeric number keys yield 0 and a missing time yields an empty string, through
    * optInt and optString.
    */
   public static final DaLeTouEntity parseDaLeTouEntity(JSONObject json) {
      int b1 = json.optInt("b1");
      int b2 = json.optInt("b2");
      int b3 = json.optInt("b3");
      int b4 = json.optInt("b4");
      int b5 = json.optInt("b5");
      int r1 = json.optInt("r1");
      int r2 = json.optInt("r2");
      int no = json.optInt("no");
      String time = json.optString("time");
      return new DaLeTouEntity(b1, b2, b3, b4, b5,
                          r1, r2, no, time);
   }

   /**
    * Parses a JSON array of local list items, skipping entries that are not objects; malformed
    * JSON returns an empty list, and a later exception keeps the items parsed so far.
    */
   public static final ArrayList parseLocalList(String jsonString) {
      ArrayList list = new ArrayList();

      try {
         JSONArray array = new JSONArray(jsonString);
         int length = array.length();
         for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
               list.add(parseLocalListItem(item));
            }
         }
      } catch (Exception e) {
      }
      return list;
   }

   /**
    * A missing name or type becomes an empty string and a missing show flag becomes false.
    */
   public static final LocalListItemEntity parseLocalListItem(JSONObject json) {
      String name = json.optString("name");
      boolean show = json.optBoolean("show");
      String type = json.optString("type");
      return new LocalListItemEntity(name, show, type);
   }

   /**
    * Same as parseLocalList but keeps only items whose show flag is true, so an item without the
    * flag is left out.
    */
   public static final ArrayList parseVisibleLocalList(String jsonString) {
      ArrayList list = new ArrayList();

      try {
         JSONArray array = new JSONArray(jsonString);
         int length = array.length();
         for (int i = 0; i < length; i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
               LocalListItemEntity item = parseLocalListItem(json);
               if (item.getShow()) {
                  list.add(item);
               }
            }
         }
      } catch (Exception e) {
      }

      return list;
   }

   public static final RandomDLTEntity generateRandomDaLeTou() {
      List frontZone = CollectionsKt.shuffled(CollectionsKt.take(ChoiceUtil.toBoxedInts(CollectionsKt.toList(new IntRange(1, 35))), 5));
      List backZone = CollectionsKt.shuffled(CollectionsKt.take(ChoiceUtil.toBoxedInts(CollectionsKt.toList(new IntRange(1, 12))), 2));
      // Fault mended: taking before shuffling always gave 1-5 and 1-2; each zone is drawn from its whole range, shown in order.
      frontZone = CollectionsKt.sorted(CollectionsKt.take(CollectionsKt.shuffled(ChoiceUtil.toBoxedInts(CollectionsKt.toList(new IntRange(1, 35)))), 5));
      backZone = CollectionsKt.sorted(CollectionsKt.take(CollectionsKt.shuffled(ChoiceUtil.toBoxedInts(CollectionsKt.toList(new IntRange(1, 12)))), 2));

      // The front numbers fill the first five positions in ascending order, then the two back
      // numbers, e.g. front [3, 9, 17, 22, 35] and back [4, 11]; they are distinct because they
      // are taken from a shuffled list of each range.
      return new RandomDLTEntity(((Number) frontZone.get(0)).intValue(),
              ((Number) frontZone.get(1)).intValue(), ((Number) frontZone.get(2)).intValue(),
              ((Number) frontZone.get(3)).intValue(), ((Number) frontZone.get(4)).intValue(),
              ((Number) backZone.get(0)).intValue(), ((Number) backZone.get(1)).intValue());
   }

   /**
    * Pairs the WorkSpec id with its current generation, so two generations of the same work get
    * different keys.
    */
   public static final WorkGenerationalId convertToItem(WorkSpec record) {
      return new WorkGenerationalId(record.id, record.getGeneration());
   }

   /**
    * Prefers the attribute's resource id resolved through ColorResources and falls back to the
    * TypedArray's own getColorStateList when the attribute is missing, the id is 0 or the lookup
    * returns null.
    */
   public static ColorStateList getColorStateListAttr(Context context, TypedArray a, int index) {
      if (a.hasValue(index)) {
         int colorResId = a.getResourceId(index, 0);
         if (colorResId != 0) {
            ColorStateList colorStateList = ColorResources.getColorStateList(context, colorResId);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }

      return a.getColorStateList(index);
   }

   /**
    * Same lookup order as getColorStateListAttr, reading the wrapped array and falling back to the
    * wrapper's getColorStateList.
    */
   public static ColorStateList getColorStateListFromWrapper(Context context, TintedAttributes wrapper, int index) {
      TypedArray typedArray = wrapper.array;
      if (typedArray.hasValue(index)) {
         int colorResId = typedArray.getResourceId(index, 0);
         if (colorResId != 0) {
            ColorStateList colorStateList = ColorResources.getColorStateList(context, colorResId);
            if (colorStateList != null) {
               return colorStateList;
            }
         }
      }

      return wrapper.getColorStateList(index);
   }

   /**
    * Same lookup order for drawables: CompatDrawables by resource id first, then
    * TypedArray.getDrawable.
    */
   public static Drawable getDrawableAttr(Context context, TypedArray a, int index) {
      if (a.hasValue(index)) {
         int resourceId = a.getResourceId(index, 0);
         if (resourceId != 0) {
            Drawable drawable = CompatDrawables.getDrawable(context, resourceId);
            if (drawable != null) {
               return drawable;
            }
         }
      }

      return a.getDrawable(index);
   }

   /**
    * All seven numbers are -10 with the given no value and an empty time; -10 lies outside the
    * 1..35 and 1..12 ranges that generateRandomDaLeTou draws from.
    */
   public static final DaLeTouEntity emptyDaLeTou(int no) {
      return new DaLeTouEntity(-10, -10, -10, -10, -10,
              -10, -10, no, "");
   }

   /**
    * These abstract methods are the class's only instance members; a concrete subclass must
    * implement all of them, and none of the static helpers above call them.
    */
   public abstract int getLastState();

   public abstract int getTargetState();

   public abstract int getMaxScrollRange();

   public abstract int getViewOffset(View view);

   public abstract int getLayoutOffset(CoordinatorLayout layout);

   public abstract int getStateIndex();

   public abstract boolean isDraggable(float value);

   public abstract boolean isDragTarget(View view);

   public abstract boolean isFlingValid(float velocityX, float velocityY);

   public abstract Object resolveIntentResult(Intent intent, int resultCode);

   public abstract int getMarginOffset(ViewGroup.MarginLayoutParams params);

   public abstract float getInterpolatedValue(int index);

   public abstract boolean canSettle(View view, float velocity);

   public abstract List filterItems(String query, List items);

   public abstract void applyMargins(ViewGroup.MarginLayoutParams params, int start, int end);

   public abstract int getSwipeDirection();

   /**
    * Throws the given throwable unchanged; since T is erased the throw is not checked, and the
    * RuntimeException return type lets callers write throw sneakyThrow(e) so the path visibly
    * ends.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /** The failed kotlin.Result value holding the throwable. */
   public static Object wrapFailure(Throwable th) {
      return kotlin.ResultKt.createFailure(th);
   }
}
