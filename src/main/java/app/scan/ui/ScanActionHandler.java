/*
 * Runs a Kotlin function-reference callback chosen by kind against its bound receiver. For kind 0
 * the input is a decoded QR string. When isLoggedIn() is true, the code extracts a store slug and
 * returns it as the activity result. Otherwise it parses a store-login link into a lowercase token
 * and slug, then opens StoreScanConfirmActivity with them. On failure it shows a hint and posts
 * StoreScanRunnable to reset the scan state 1.3 seconds later. Other kinds take an
 * AccountSessionEntity and, only for a non-current session, build a sign-out dialog.
 */
package app.scan.ui;

import android.content.Intent;
import android.net.Uri;

import app.constraint.DialogBuilder;
import app.store.ActionTask;
import app.store.entry.StoreBinding;
import app.util.ToastHelper;

import com.nortaza.caizhantong.ui.activity.account.AccountSessionEntity;
import com.nortaza.caizhantong.ui.activity.account.AccountSessionsActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanActivity;
import com.nortaza.caizhantong.ui.activity.storeaccess.StoreScanConfirmActivity;

import java.net.URI;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * kind 0 handles a scanned string for StoreScanActivity. Any other kind asks to confirm remote
 * sign-out of a session.
 */
public final class ScanActionHandler extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    /**
     * The first six arguments pass unchanged to FunctionReferenceImpl, which stores the bound
     * receiver that invoke reads; the seventh picks the branch.
     */
    public ScanActionHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts the receiver to the activity it expects, so pairing a kind with the
        // wrong receiver throws ClassCastException.
        Object receiver = this.receiver;

        switch (this.kind) {
            case 0:
                String str = (String) obj;

                StoreScanActivity layoutInflater = (StoreScanActivity) receiver;
                int i = StoreScanActivity.INITIAL_STATE;

                // In this mode the code is treated as a store-binding code, and the slug goes back
                // to the caller instead of opening the confirm screen.
                if (layoutInflater.isLoggedIn()) {
                    String slug;
                    try {
                        // Any failure in Uri.parse or parseStoreSlug is handled the same as
                        // finding no slug.
                        slug = StoreBinding.parseStoreSlug(Uri.parse(str));

                    } catch (Exception exception) {
                        slug = null;
                    }

                    // After the delay, StoreScanRunnable kind 1 restores the store-binding tip and
                    // clears qrScanner's processing and handled flags.
                    if (slug == null) {
                        layoutInflater.getBinding().tipText.setText("这不是有效的店铺二维码");
                        ToastHelper.showToast("请扫描彩站提供的店铺二维码");
                        // 延迟一定时间再次启动
                        layoutInflater.getBinding().root.postDelayed(new StoreScanRunnable(layoutInflater, 1), 1300L);
                    } else {
                        // -1 is Activity.RESULT_OK; the slug travels under the extra
                        // bound_store_slug.
                        layoutInflater.setResult(-1, new Intent().putExtra("bound_store_slug", slug));
                        layoutInflater.finish();
                    }

                    return unit;
                }

                StoreScanPayload payload;
                {
                    String obj2 = StringsKt.trim(str).toString();
                    String str4 = "";
                    if (obj2 == null) {

                        obj2 = "";
                    }
                    StoreScanPayload storeScanPayload = null;
                    // Blank input, or input longer than 2048 characters, leaves the payload null
                    // without any parsing.
                    if (obj2.length() != 0 && obj2.length() <= 2048) {
                        // Any exception from URI parsing or from the lookups below is swallowed
                        // and leaves the payload null.
                        try {
                            URI uri = new URI(obj2);
                            String scheme = uri.getScheme();
                            Map map = null;

                            if (StringsKt.equals(scheme, "czt", true) && (StringsKt.equals(uri.getHost(), "store-scan", true) || StringsKt.equals(uri.getHost(), "s", true))) {
                                String rawQuery = uri.getRawQuery();
                                map = QueryParser.parseQuery(rawQuery != null ? rawQuery : "");
                            } else if (StringsKt.equals(uri.getScheme(), "http", true) || StringsKt.equals(uri.getScheme(), "https", true)) {
                                String host = uri.getHost();
                                if (host == null) {
                                    host = "";
                                }
                                Locale locale = Locale.ROOT;
                                // Lowercasing and dropping trailing dots lets STORES.example.
                                // match; the suffix check also admits any subdomain, such as
                                // m.stores.example.
                                String trimmedHost = StringsKt.trimEnd(host.toLowerCase(locale), '.');
                                if (Intrinsics.areEqual(trimmedHost, "stores.example") || StringsKt.endsWith(trimmedHost, ".stores.example", false)) {
                                    String rawFragment = uri.getRawFragment();
                                    if (rawFragment == null) {
                                        rawFragment = "";
                                    }
                                    // The route is the fragment up to the first '?', with slashes
                                    // trimmed: #/store-scan/?token=x yields store-scan, and the
                                    // parameters are whatever follows that '?'.
                                    String lowerCase = StringsKt.trim(StringsKt.substringBefore(rawFragment, '?', rawFragment), '/').toLowerCase(locale);
                                    if (lowerCase.equals("store-scan") || lowerCase.equals("scan")) {
                                        map = QueryParser.parseQuery(StringsKt.substringAfter(rawFragment, '?', ""));
                                    }
                                }
                            }
                            // map is still null when the scheme, host or route did not match, so
                            // the payload stays null.
                            if (map != null) {
                                String str5 = (String) map.get("token");
                                // Keys are tried in order, token before t, then store, s,
                                // store_slug and storeSlug; a missing value becomes an empty
                                // string.
                                String str6 = str5 == null ? (String) map.get("t") : str5;

                                String str7 = str6 == null ? "" : str6;
                                Locale locale2 = Locale.ROOT;
                                String lowerCase2 = str7.toLowerCase(locale2);
                                String str8 = (String) map.get("store");
                                if (str8 == null) {
                                    str8 = (String) map.get("s");
                                    if (str8 == null) {
                                        str8 = (String) map.get("store_slug");
                                        if (str8 == null) {
                                            str8 = (String) map.get("storeSlug");
                                        }
                                    }
                                }
                                if (str8 != null) {
                                    str4 = str8;
                                }
                                String lowerCase3 = str4.toLowerCase(locale2);
                                // Both values are lowercased before they are checked against
                                // QueryParser's patterns, so the confirm screen only ever receives
                                // lowercase strings.
                                if (QueryParser.TOKEN_PATTERN.matches(lowerCase2) && QueryParser.STORE_SLUG_PATTERN.matches(lowerCase3)) {
                                    storeScanPayload = new StoreScanPayload(lowerCase2, lowerCase3);
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                    payload = storeScanPayload;
                }

                // After the delay, StoreScanRunnable kind 2 restores the login-code tip and clears
                // the qrScanner flags.
                if (payload == null) {
                    layoutInflater.getBinding().tipText.setText("这不是有效的店铺登录二维码");
                    ToastHelper.showToast("请扫描店铺电脑上的登录二维码");
                    // 延迟一定时间再次启动
                    layoutInflater.getBinding().root.postDelayed(new StoreScanRunnable(layoutInflater, 2), 1300L);
                } else {
                    // 确认页面接收payload信息
                    layoutInflater.getBinding().tipText.setText("二维码已识别，正在验证店铺信息");
                    // Token and slug reach the confirm screen as extras; 1826 is the request code
                    // that comes back to this activity when that screen finishes.
                    Intent intent = new Intent(layoutInflater, StoreScanConfirmActivity.class);
                    intent.putExtra("store_scan_token", payload.token);
                    intent.putExtra("store_scan_store", payload.storeSlug);
                    layoutInflater.startActivityForResult(intent, 1826);
                }

                return unit;
            default:
                AccountSessionEntity accountSessionEntity = (AccountSessionEntity) obj;

                AccountSessionsActivity layoutInflater2 = (AccountSessionsActivity) receiver;


                // A session marked current gets no dialog, so the call does nothing.
                if (!accountSessionEntity.getCurrent()) {
                    DialogBuilder builder = new DialogBuilder();

                    builder.attach(layoutInflater2);
                    builder.setTitle("确认远程退出？");
                    builder.setMessage(accountSessionEntity.getDeviceName() + "\n退出后，该设备下次使用账号功能时需要重新登录。");

                    DialogBuilder.setNegativeButton(builder, "取消", 2);

                    // Confirming hands this session to an ActionTask built with code 13 and the
                    // sessions activity.
                    builder.setPositiveButton("确认退出", new ActionTask(layoutInflater2, 13, accountSessionEntity));
                    builder.show();
                }

                return unit;
        }
    }
}
