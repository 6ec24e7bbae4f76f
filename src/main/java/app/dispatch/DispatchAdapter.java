package app.dispatch;

import app.store.ImageTileCallback;
import app.store.StoreBrandContext;
import app.store.TaskRunner;

import app.constraint.ConfigHolder;
import app.constraint.DefaultFlags;
import app.constraint.DialogBuilder;
import app.constraint.SchemeBuilder;

import app.scheme.DayStatus;
import app.scheme.SchemeData;
import app.scheme.SchemeResult;
import app.scheme.SchemeSource;
import app.scheme.SchemeSpec;

import app.alvalia.DetailRefreshRunnable;
import app.alvalia.LotteryTab;
import app.alvalia.ReloadTask;
import app.alvalia.AlvaLiaCalculator;
import app.alvalia.AlvaLiaHomeTask;
import app.alvalia.TraditionalUtils;

import app.panel.PanelAction;
import app.panel.PanelRef;

import app.timing.Debouncer;

import app.math.IntSum;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import app.trigger.Trigger;
import app.builder.Builder;
import app.task.Task;

import app.encode.FileEncoder;
import app.encode.OptionsHolder;

import app.io.DataReader;
import app.io.EndOfStreamException;

import app.context.ContextHelper;
import app.textview.TextViewHelper;
import app.edittext.EditTextHelper;

import app.camerautil.UseCaseChecks;
import app.camerautil.ValidationException;
import app.camerautil.WrappedImageInfo;
import app.imageinfo.CaptureImageInfo;

import app.diagnostics.ChoiceUtil;
import kotlin.NoWhenBranchMatchedException;

import app.grouping.FeatureSet;
import app.grouping.UseCaseType;

import app.resolve.MissingUseCase;
import app.resolve.ResolveEmpty;
import app.resolve.ResolveResult;
import app.resolve.ResolveSuccess;

import app.feature.Feature;
import app.session.ResolveInput;

import app.locallist.LocalListAdapter;
import app.trends.ui.LazyRegistry;

import app.util.LoginState;
import app.util.PrefsStore;
import app.util.ToastHelper;

import app.camera.StreamHolder;

import app.bridge.EmojiProcessor;
import app.bridge.ListenerBridge;

import app.segment.Segment;

import kotlin.text.StringsKt;
import kotlin.collections.SetsKt;

import app.dispatch2.DispatchTask;

import app.numberpick.NumberPickPeriods;
import app.numberpick.NumberPickRecord;
import app.numberpick.SaveListener;

import app.checks.AppHelper;

import app.qrcode.GaloisField;
import app.qrcode.Polynomial;
import app.qrcode.ReedSolomonException;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.futures.ListFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaHomeActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.AlvaLiaMatchDetailActivity;
import com.nortaza.caizhantong.ui.activity.alvalia.TraditionalFootballActivity;
import com.nortaza.caizhantong.ui.activity.template.TemplateSettingsActivity;
import com.nortaza.caizhantong.ui.activity.tool.random.RandomTenActivity;
import com.nortaza.caizhantong.ui.activity.tool.select.NumberPickImagePreviewActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListChangeActivity;
import com.nortaza.caizhantong.ui.activity.trends.locallist.LocalListItemEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which behaviour applies to {@code target}.
 */
public final class DispatchAdapter implements ImageReaderProxy, Trigger, Builder, Callback, CallbackToFutureAdapter.Resolver, AsyncFunction, Task, FileEncoder, DataReader {
    /**
     * Each method casts target to the type its kind expects. Calling a method meant for another
     * kind fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public DispatchAdapter(Context context) {
        // Kinds 13, 14, 16 and 23 are fixed by these constructors. All other kinds come from the
        // (int, Object) constructor.
        this.kind = 16;
        ContextHelper helper = new ContextHelper(context, false);
        this.target = helper;
    }

    public DispatchAdapter() {
        this.kind = 23;
        this.target = new Debouncer(500L);
    }

    public DispatchAdapter(TextView textView) {
        this.kind = 14;
        this.target = new TextViewHelper(textView);
    }

    public DispatchAdapter(EditText editText) {
        this.kind = 13;
        this.target = new EditTextHelper(editText);
    }

    /** Wraps an image so that its size and timestamp are fixed and it carries an empty tag bundle. */
    public static SettableImageProxy toImageFrame(ImageProxy image) {
        // A null image passes through, so the acquire methods return null when no image is
        // available.
        if (image == null) {
            return null;
        }
        DefaultFlags tags = DefaultFlags.EMPTY;
        // The size and timestamp are copied from the wrapped image when it is wrapped.
        return new SettableImageProxy(image, new Size(image.getWidth(), image.getHeight()), new WrappedImageInfo(new CaptureImageInfo(null, tags, image.getImageInfo().getTimestamp())));
    }

    /** Returns which use case the feature still needs, or null when the given use cases already provide it. */
    public static MissingUseCase findMissingUseCase(Feature feature, List useCases) {
        boolean hasImageCapture = false;
        // With an empty list both flags stay false, so every feature type reports a missing use
        // case.
        if (!useCases.isEmpty()) {
            for (UseCase useCase : (List<UseCase>) useCases) {
                if (useCase instanceof ImageCapture) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        boolean hasPreviewOrVideo = false;
        if (!useCases.isEmpty()) {
            for (UseCase useCase : (List<UseCase>) useCases) {
                if (useCase instanceof Preview || UseCaseChecks.isVideoCapture(useCase)) {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        int ordinal = feature.getType().ordinal();
        String required;
        // Feature types with ordinals 0 to 2 need a Preview or a video capture, ordinal 3 needs
        // ImageCapture, and any other ordinal throws.
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            required = UseCaseType.IMAGE_CAPTURE.toString();
            if (hasImageCapture) {
                required = null;
            }
        } else {
            required = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
            if (hasPreviewOrVideo) {
                required = null;
            }
        }
        if (required != null) {
            return new MissingUseCase(required, feature);
        }
        return null;
    }

    @Override // app.io.DataReader
    public long skip(long n) throws IOException {
        // A negative count skips nothing and returns 0.
        if (n < 0) {
            return 0L;
        }
        long j2 = n;
        while (j2 > 0) {
            long skip = ((InputStream) this.target).skip(j2);
            if (skip > 0) {
                j2 -= skip;
            } else if (((InputStream) this.target).read() != -1) {
                j2--;
            } else {
                break;
            }
        }
        // This is the number of bytes actually skipped. For example, n = 10 with the end after 6
        // bytes returns 6.
        return n - j2;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object input) {
        Function transform = (Function) this.target;
        return Futures.immediateFuture(transform.apply(input));
    }

    public void saveLocalList() {
        try {
            int i = LocalListChangeActivity.STABLE_FLAGS;
            LocalListChangeActivity localListChangeActivity = (LocalListChangeActivity) this.target;
            ArrayList items = ((LocalListAdapter) localListChangeActivity.adapterDelegate.getValue()).getItems();
            Intrinsics.checkNotNullParameter(items, "list");
            // Each item becomes a JSON object with name, show and type, in list order.
            JSONArray jSONArray = new JSONArray();
            int size = items.size();
            for (int i3 = 0; i3 < size; i3++) {
                LocalListItemEntity localListItemEntity = (LocalListItemEntity) items.get(i3);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("name", localListItemEntity.getName());
                jSONObject.put("show", localListItemEntity.getShow());
                jSONObject.put("type", localListItemEntity.getType());
                jSONArray.put(jSONObject);
            }
            String jSONArray2 = jSONArray.toString();
            Intrinsics.checkNotNullExpressionValue(jSONArray2, "toString(...)");
            LoginState.LOCAL_LIST_STR.set(jSONArray2);
            ((LazyRegistry) localListChangeActivity.registryDelegate.getValue()).initialized = true;
        } catch (Throwable th) {
            // Any failure, including JSONException, is rethrown unwrapped.
            throw rethrow(th);
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public void close() {
        StreamHolder streamHolder = (StreamHolder) this.target;
        streamHolder.close();
    }

    @Override // app.io.DataReader
    public short readShort() throws IOException {
        int read = ((InputStream) this.target).read();
        // Only -1 signals the end. Any byte value 0 to 255 is returned as a short.
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public int getHeight() {
        return ((StreamHolder) this.target).getHeight();
    }

    @Override // app.encode.FileEncoder
    public boolean writeToFile(Object source, File target, OptionsHolder options) {
        InputStream inputStream = (InputStream) source;
        ImageTileCallback pool = (ImageTileCallback) this.target;
        // The buffer is borrowed from the pool and is returned in the finally block on every path,
        // including failure.
        byte[] buffer = (byte[]) pool.get(byte[].class, 65536);
        FileOutputStream outputStream = null;
        boolean success;
        try {
            try {
                outputStream = new FileOutputStream(target);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        outputStream.close();
                        return true;
                    }
                }
            } catch (IOException e) {
                // An IOException while opening, reading or writing reports false instead of
                // propagating.
                Log.isLoggable("StreamEncoder", 3);
                success = false;
                return success;
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public int getWidth() {
        return ((StreamHolder) this.target).getWidth();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public Surface getSurface() {
        return ((StreamHolder) this.target).getSurface();
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public ImageProxy acquireLatestImage() {
        return toImageFrame(((StreamHolder) this.target).acquireLatestImage());
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 18: {
                FutureChain futureChain = (FutureChain) this.target;
                // A completer can be attached only once. A second attach fails the state check
                // before the field is overwritten.
                AppHelper.checkStateMessage("The result can only set once!", futureChain.completer == null);
                futureChain.completer = completer;
                return "FutureChain[" + futureChain + "]";
            }
            default: {
                ListFuture listFuture = (ListFuture) this.target;
                AppHelper.checkStateMessage("The result can only set once!", listFuture.resultCompleter == null);
                listFuture.resultCompleter = completer;
                return "ListFuture[" + this + "]";
            }
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public int getImageFormat() {
        return ((StreamHolder) this.target).getImageFormat();
    }

    @Override // app.trigger.Trigger
    public void fire() {
        ((PanelAction) this.target).perform();
    }

    @Override // app.builder.Builder
    public Object build() {
        switch (this.kind) {
            case 7: {
                SchemeSource source = (SchemeSource) this.target;
                SchemeSpec spec = (SchemeSpec) source.spec;
                EmojiProcessor processor = (EmojiProcessor) source.processor;
                return new SchemeResult(spec, processor);
            }
            default: {
                Object defaults = SchemeData.DEFAULTS;
                SchemeBuilder sb = (SchemeBuilder) this.target;
                Segment first = (Segment) sb.first;
                DayStatus startStatus = (DayStatus) sb.startStatus;
                DayStatus endStatus = (DayStatus) sb.endStatus;
                Segment second = (Segment) sb.second;
                Segment third = (Segment) sb.third;
                Segment fourth = (Segment) sb.fourth;
                EmojiProcessor processor = (EmojiProcessor) sb.processor;
                // The constructor takes the four segments before the two statuses, which is a
                // different order from the builder's fields.
                return new SchemeData(first, second, third, fourth, startStatus, endStatus, processor);
            }
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public void clearOnImageAvailableListener() {
        ((StreamHolder) this.target).clearOnImageAvailableListener();
    }

    @Override // app.io.DataReader
    public int readUnsignedShort() throws IOException {
        byte readShort = (byte) readShort();
        byte readShort2 = (byte) readShort();
        // The two bytes are combined big-endian. Bytes 0x12 and 0x34 give 0x1234, which is 4660.
        return ((readShort & 255) << 8) | (readShort2 & 255);
    }

    @Override // okhttp3.Callback
    public void onFailure(Call httpCall, IOException iOException) {
        switch (this.kind) {
            // Failures of this request are ignored.
            case 9:
                Intrinsics.checkNotNullParameter(httpCall, "call");
                return;
            case 11: {
                Intrinsics.checkNotNullParameter(httpCall, "call");
                AlvaLiaMatchDetailActivity activity = (AlvaLiaMatchDetailActivity) this.target;
                activity.runOnUiThread(new DetailRefreshRunnable(activity, 4));
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(httpCall, "call");
                // A canceled call counts as deliberate, so no reload is scheduled.
                if (((RealCall) httpCall).isCanceled()) {
                    return;
                }
                Object obj2 = this.target;
                ((TraditionalFootballActivity) obj2).mainHandler.post(new ReloadTask((TraditionalFootballActivity) obj2, 1));
                return;
        }
    }

    @Override // okhttp3.Callback
    public void onResponse(Call httpCall, Response response) throws IOException {
        Object obj2 = this.target;
        String str = "";
        String body = null;
        int i3 = this.kind;
        Intrinsics.checkNotNullParameter(httpCall, "call");
        switch (i3) {
            case 9:
                // Only successful responses are parsed. A missing body becomes an empty string,
                // and the UI is refreshed only when applyRemoteTabs reports that it applied
                // something.
                if (!response.isSuccessful()) {
                    response.close();
                } else {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        body = responseBody.string();
                    }
                    String text = body != null ? body : str;
                    response.close();
                    if (AlvaLiaCalculator.applyRemoteTabs(text)) {
                        AlvaLiaHomeActivity activity = (AlvaLiaHomeActivity) obj2;
                        activity.runOnUiThread(new AlvaLiaHomeTask(activity, 2));
                    }
                }
                return;
            case 11: {
                // The body is parsed whatever the status, and the detail screen is refreshed even
                // when parsing applies nothing.
                ResponseBody responseBody2 = response.body();
                if (responseBody2 != null) {
                    body = responseBody2.string();
                }
                String text = body != null ? body : str;
                response.close();
                AlvaLiaCalculator.applyRemoteTabs(text);
                AlvaLiaMatchDetailActivity activity = (AlvaLiaMatchDetailActivity) obj2;
                activity.runOnUiThread(new DetailRefreshRunnable(activity, 3));
                return;
            }
            default: {
                // Either the parsed tab list or a failure value, as produced by runCatching { response.use { ... } }
                Object result;
                // The outer catch turns any failure into a failure value instead of letting it
                // escape the callback. This covers a non-2xx status, a parse error and an empty
                // tab list.
                try {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("Unavailable");
                        }
                        List list = TraditionalUtils.SUPPORTED_TYPES;
                        ResponseBody responseBody3 = response.body();
                        if (responseBody3 != null) {
                            body = responseBody3.string();
                        }
                        List parseTabs = TraditionalUtils.parseTabs(body != null ? body : str);
                        result = parseTabs;
                        if (parseTabs.isEmpty()) {
                            throw new IllegalArgumentException("Missing traditional tabs");
                        }
                    } catch (Throwable th) {
                        // closeFinally closes the response while keeping th as the primary
                        // exception. The outer catch then wraps th.
                        CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    response.close();
                } catch (Throwable th2) {
                    result = ResultKt.createFailure(th2);
                }
                TraditionalFootballActivity activity = (TraditionalFootballActivity) obj2;
                Handler handler = activity.mainHandler;
                Serializable serializable = (Serializable) result;
                // The parsed list or the failure value is handed to the activity's main handler,
                // so the UI sees both outcomes on its own thread.
                handler.post(new TaskRunner(activity, 10, serializable));
                return;
            }
        }
    }

    @Override // app.io.DataReader
    public int readFully(int len, byte[] data) throws IOException {
        int n = 0;
        int i = 0;
        // This reads until len bytes arrive or the stream ends, so a short result means the end
        // came early.
        while (n < len && (i = ((InputStream) this.target).read(data, n, len - n)) != -1) {
            n += i;
        }
        // An exception is thrown only when the end came before any byte was read. A len of 0
        // returns 0 without reading.
        if (n == 0 && i == -1) {
            throw new EndOfStreamException();
        }
        return n;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        // The listener is wrapped with this adapter, so callbacks refer to this reader rather than
        // the underlying holder.
        ListenerBridge listenerBridge = new ListenerBridge(this, 0, listener);
        ((StreamHolder) this.target).setOnImageAvailableListener(listenerBridge, executor);
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public int getMaxImages() {
        return ((StreamHolder) this.target).getMaxImages();
    }

    @Override // app.task.Task
    public void run() {
        String data;
        switch (this.kind) {
            case 6:
                StoreShareActivity storeShareActivity = (StoreShareActivity) this.target;
                // The pending flag is cleared before saving, so a new permission request is not
                // blocked by this one.
                storeShareActivity.permissionPending = false;
                storeShareActivity.saveShareImage();
                return;
            case 10:
                Regex pattern = AlvaLiaImagePreviewActivity.HANDICAP_PATTERN;
                AlvaLiaImagePreviewActivity alvaLiaImagePreviewActivity = (AlvaLiaImagePreviewActivity) this.target;
                String buildShareText = alvaLiaImagePreviewActivity.buildShareText();
                // A non-blank share text is a message for the user and is shown instead of saving.
                if (StringsKt.isBlank(buildShareText)) {
                    // Blocking reasons are checked in order: estimate still loading, nothing
                    // selected, store data missing. Only when none applies is the capture posted.
                    if (alvaLiaImagePreviewActivity.forecastLoading) {
                        data = "奖金正在估算，请稍候再保存";
                    } else {
                        LotteryTab tab = alvaLiaImagePreviewActivity.selectedTab;
                        if ((tab != null ? AlvaLiaCalculator.flattenTabOptions(tab) : AlvaLiaCalculator.collectAllSelections()).isEmpty()) {
                            data = "暂无可保存的已选内容";
                        } else {
                            StoreBrandContext store = alvaLiaImagePreviewActivity.getStore();
                            if (store == null) {
                                data = "店铺资料正在同步，请从店铺主页重新进入后保存";
                            } else {
                                // Posting to the capture view queues the save on the UI thread
                                // behind pending view work.
                                alvaLiaImagePreviewActivity.getBinding().captureContainer.post(new TaskRunner(alvaLiaImagePreviewActivity, 7, store));
                                return;
                            }
                        }
                    }
                    ToastHelper.showToast(data);
                    return;
                } else {
                    ToastHelper.showToast(buildShareText);
                    return;
                }
            case 27:
                RandomTenActivity randomTenActivity = (RandomTenActivity) this.target;
                View findViewById = randomTenActivity.captureArea;
                // A null captureArea throws UninitializedPropertyAccessException instead of
                // posting.
                if (findViewById != null) {
                    findViewById.post(new DispatchTask(18, randomTenActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("captureArea");
                    throw null;
                }
            default:
                NumberPickImagePreviewActivity numberPickImagePreviewActivity = (NumberPickImagePreviewActivity) this.target;
                NumberPickRecord record = numberPickImagePreviewActivity.record;
                // Without a record nothing happens.
                if (record != null) {
                    String formatPick = numberPickImagePreviewActivity.formatPick(record);
                    // A blank pick text saves at once. Otherwise the user must first confirm the
                    // periods in a dialog.
                    if (StringsKt.isBlank(formatPick)) {
                        numberPickImagePreviewActivity.getBinding().captureContainer.post(new DispatchTask(19, numberPickImagePreviewActivity));
                        return;
                    }
                    DialogBuilder dialogBuilder = new DialogBuilder();
                    dialogBuilder.setContext(numberPickImagePreviewActivity);
                    dialogBuilder.setTitle("请先核对期次");
                    NumberPickPeriods numberPickPeriods = record.periods;
                    dialogBuilder.setMessage(formatPick + "\n\n" + numberPickPeriods.summarize() + "\n" + numberPickPeriods.describeDrawOrder());
                    DialogBuilder.setButton(dialogBuilder, "返回检查", 2);
                    dialogBuilder.setPositiveButton("已核对，保存图片", new SaveListener(numberPickImagePreviewActivity, 3));
                    dialogBuilder.show();
                    return;
                }
                return;
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy
    public ImageProxy acquireNextImage() {
        return toImageFrame(((StreamHolder) this.target).acquireNextImage());
    }

    /** Reed-Solomon error correction in place; returns the number of corrected symbols. */
    public int decodeErrors(int[] received, int twoS) throws ReedSolomonException {
        int[] coefficients = received;
        // The error positions are taken from the full received array, including any leading zeros
        // stripped below. Only the syndrome evaluation uses the stripped copy.
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        int locationIndex = 0;
        // Strip leading zero coefficients of the received polynomial
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int count = length - firstNonZero;
                coefficients = new int[count];
                System.arraycopy(received, firstNonZero, coefficients, 0, count);
            }
        }
        int[] syndromes = new int[twoS];
        boolean noError = true;
        GaloisField galoisField = (GaloisField) this.target;
        for (int i = 0; i < twoS; i++) {
            int point = galoisField.expTable[galoisField.generatorBase + i];
            int evaluation;
            // Coefficients run from highest degree to lowest. At point 0 only the constant term,
            // which is the last element, survives.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    GaloisField defaultField = GaloisField.DEFAULT;
                    evaluation ^= coefficient;
                }
            } else {
                // Every other point uses Horner's rule: multiply by the point, then add the next
                // coefficient.
                evaluation = coefficients[0];
                int count = coefficients.length;
                for (int j = 1; j < count; j++) {
                    evaluation = galoisField.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            // Syndromes are stored highest-degree first, the same order as the received
            // coefficients, so the last one evaluated becomes index 0.
            syndromes[twoS - 1 - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean the word is already a codeword, and received is left untouched.
        if (noError) {
            return 0;
        }
        Polynomial rLast = new Polynomial(galoisField, syndromes);
        Polynomial r = galoisField.buildMonomial(twoS, 1);
        // The Euclidean algorithm needs rLast to hold the higher-degree polynomial, which is
        // normally x^twoS.
        if (r.getDegree() >= rLast.getDegree()) {
            Polynomial swap = r;
            r = rLast;
            rLast = swap;
        }
        Polynomial zero = galoisField.zero;
        Polynomial t = galoisField.one;
        Polynomial tLast = zero;
        // Euclidean algorithm for the error locator and evaluator polynomials
        while (r.getDegree() * 2 >= twoS) {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int dltInverse = galoisField.inverse(r.getCoefficient(r.getDegree()));
            Polynomial q = zero;
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = galoisField.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                q = q.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale));
                rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale));
            }
            Polynomial newT = q.multiply(t).addOrSubtract(tLast);
            if (rLast.getDegree() >= r.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + rLast + ", rLast: "
                        + r);
            }
            Polynomial remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = newT;
        }
        // The locator is scaled so its constant term is 1. A zero constant term cannot be
        // normalised and means the syndromes do not describe a correctable error pattern.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = galoisField.inverse(sigmaTildeAtZero);
        Polynomial sigma = t.multiply(inverse);
        Polynomial omega = r.multiply(inverse);
        int numErrors = sigma.getDegree();
        int[] errorLocations;
        // With a single error the locator is 1 + X·x, so its degree-1 coefficient is already the
        // error location.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Chien search tries every non-zero field element. Each root is the inverse of an
            // error location, and the search stops after numErrors roots.
            for (int i = 1; i < galoisField.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = galoisField.inverse(i);
                    found++;
                }
            }
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        for (int i = 0; i < locationCount; i++) {
            int xiInverse = galoisField.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < locationCount; j++) {
                if (i != j) {
                    int term = galoisField.multiply(errorLocations[j], xiInverse);
                    // In GF(2^m) addition is XOR, so flipping the low bit gives 1 + term. The
                    // denominator is the product of (1 + Xj/Xi) over every other error location j.
                    denominator = galoisField.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[i] = galoisField.multiply(omega.evaluateAt(xiInverse), galoisField.inverse(denominator));
            // When the generator's first root is not alpha^0, Forney's formula needs an extra
            // factor of Xi^-1.
            if (galoisField.generatorBase != 0) {
                errorMagnitudes[i] = galoisField.multiply(magnitude, xiInverse);
            }
        }
        for (; locationIndex < errorLocations.length; locationIndex++) {
            int last = received.length - 1;
            int location = errorLocations[locationIndex];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // A location alpha^k marks the coefficient k places before the last one. With 26
            // symbols and location alpha^3, index 22 is corrected.
            int position = last - galoisField.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[locationIndex];
        }
        return errorLocations.length;
    }

    /** Tries every subset of the candidate features, preferring those that include more of them. */
    public ResolveResult resolveFeatureGroup(ResolveInput resolveInput, ArrayList arrayList, int combinationSize, List combination) {
        // Each level first tries including candidate arrayList[combinationSize], then excludes it.
        // With three candidates, subsets are tried from all three down to none, which is at most 8
        // checks. The first success wins.
        if (combinationSize >= arrayList.size()) {
            LinkedHashSet plus = (LinkedHashSet) SetsKt.plus((Set) resolveInput.baseFeatures, combination);
            plus.toString();
            Objects.toString((List) resolveInput.useCases);
            ChoiceUtil.log(3, "DefaultFeatureGroupResolver");
            FeatureSet featureSet = new FeatureSet(plus);
            ConfigHolder confHolder = (ConfigHolder) this.target;
            Iterator iter = plus.iterator();
            while (iter.hasNext()) {
                ((Feature) iter.next()).getClass();
            }
            // A validation failure of one of these two types turns this subset into an empty
            // result, so the caller goes on to the exclusion branch. Other exceptions propagate.
            try {
                IntSum.accumulate(confHolder, resolveInput, featureSet);
            } catch (IllegalArgumentException | ValidationException e) {
                ChoiceUtil.log(3, "CameraInfoInternal");
                return ResolveEmpty.EMPTY;
            }
            return new ResolveSuccess(new FeatureSet(plus));
        }
        int nextIndex = combinationSize + 1;
        ResolveResult result = resolveFeatureGroup(resolveInput, arrayList, nextIndex, CollectionsKt.plus(combination, arrayList.get(combinationSize)));
        if (result instanceof ResolveSuccess) {
            return result;
        }
        // The exclusion branch's result is returned as it is. When every subset fails, the
        // base-only leaf's empty result is what the top call returns.
        return resolveFeatureGroup(resolveInput, arrayList, nextIndex, combination);
    }

    public void addTemplate(int index) {
        LoginState loginState = LoginState.instance;
        PrefsStore.putValue(index, loginState.key);
        int i = TemplateSettingsActivity.STABLE_FLAGS;
        ((TemplateSettingsActivity) this.target).buildSettingsView();
    }

    public void refresh() {
        ((PanelRef) this.target).refresher.update();
    }

    /**
     * Checked exceptions are rethrown without wrapping because the cast to T is unchecked. The
     * return type only lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
