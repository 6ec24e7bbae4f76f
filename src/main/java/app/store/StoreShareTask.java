/*
 * Holds the lazy factories and actions of the store share screen, choosing the behaviour by kind.
 * Kind 0 reads the brand from the intent, and kind 1 reads the welcome text; both fall back to
 * fixed defaults. Kinds 2 and 3 build plain views. Kind 4 starts a storage permission request.
 * Kind 5 copies the store's https address to the clipboard. Every other kind saves previewBitmap
 * as a PNG and opens a share chooser. Kind 5 and the share path normalise the domain in the same
 * way.
 */
package app.store;


import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.nortaza.caizhantong.ui.activity.shop.StoreShareActivity;

import app.action.ActivityAction;
import app.base.AppServices;
import app.base.UrlUtils;
import app.ui.layout.AppHelper;
import app.util.ToastHelper;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.Result;
import kotlin.ResultKt;

public final class StoreShareTask implements Function0 {
  public final int kind;
  public final StoreShareActivity activity;

  public StoreShareTask(StoreShareActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    StoreShareActivity activity = this.activity;
    switch (this.kind) {
      case 0: {
        // When the intent carries no brand, a fixed placeholder brand is used, so callers never
        // receive null.
        StoreBrandContext brand = AppHelper.parseStoreBrand(activity.getIntent());
        return brand == null
            ? new StoreBrandContext("store", "店铺工具主页", "店", "", "shop.example")
            : brand;
      }
      case 1: {
        String welcome = activity.getIntent().getStringExtra("store_share_welcome");
        // A missing extra is treated as empty, so a null, empty or blank welcome all lead to the
        // default text.
        if (welcome == null) {
          welcome = "";
        }
        return StringsKt.isBlank(welcome)
            ? "开奖数据、数字彩选号、足球资料和球赛选择工具集中查看。"
            : welcome;
      }
      case 2: {
        View view = new View(activity);
        view.setBackgroundColor(Color.WHITE);
        return view;
      }
      case 3: {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#F4F6F8"));
        return layout;
      }
      case 4:
        // The pending flag is set before the request, so it is already true when the result
        // arrives.
        activity.permissionPending = true;
        activity.requestStoragePermission(new ActivityAction(6, activity));
        return unit;
      case 5: {
        StoreBrandContext storeInfo = activity.getStoreInfo();
        String stripAll = StringsKt.trimEnd(StringsKt.trim(storeInfo.domain).toString(), '/');
        String url = stripAll;
        if (!StringsKt.startsWith(stripAll, "https://", true)) {
          if (StringsKt.startsWith(stripAll, "http://", true)) {
            url = "https://".concat(stripAll.substring("http://".length()));
          } else {
            url = "https://".concat(stripAll);
          }
        }
        // If the clipboard service is unavailable, nothing is copied, but the success toast is
        // still shown.
        ClipboardManager clipboardManager = (ClipboardManager) AppServices.getAppContext().getSystemService("clipboard");
        if (clipboardManager != null) {
          clipboardManager.setText(url);
        }
        ToastHelper.show("店铺网址已复制");
        return unit;
      }
      default: {
        Bitmap bitmap = activity.previewBitmap;
        if (bitmap != null) {
          // A recycled bitmap counts as missing and leads to the "generation failed" toast below.
          if (bitmap.isRecycled()) {
            bitmap = null;
          }
          if (bitmap != null) {
            Object result;
            try {
              // The image is written to files/images/store_share_<slug>.png and overwrites any
              // earlier share of the same slug. mkdirs creates the directory on first use.
              File file = new File(new File(activity.getFilesDir(), "images"), "store_share_" + activity.getStoreInfo().slug + ".png");
              file.getParentFile().mkdirs();
              FileOutputStream fileOutputStream = new FileOutputStream(file);
              // If compression throws, closeFinally closes the stream and the exception is
              // rethrown to the outer catch, which shows the failure toast.
              try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
              } catch (Throwable e) {
                CloseableKt.closeFinally(fileOutputStream, e);
                throw e;
              }
              fileOutputStream.close();
              // FileProvider resolves only an authority declared for it, here the package name
              // plus ".provider"; otherwise it throws and the failure toast is shown.
              Uri uri = FileProvider.getUriForFile(activity, "" + activity.getPackageName() + ".provider", file);
              String storeName = activity.getStoreInfo().name;
              StoreBrandContext storeInfo2 = activity.getStoreInfo();
              String stripAll2 = StringsKt.trimEnd(StringsKt.trim(storeInfo2.domain).toString(), '/');
              String url2 = stripAll2;
              if (!StringsKt.startsWith(stripAll2, "https://", true)) {
                if (StringsKt.startsWith(stripAll2, "http://", true)) {
                  url2 = "https://".concat(stripAll2.substring("http://".length()));
                } else {
                  url2 = "https://".concat(stripAll2);
                }
              }
              String str = storeName + "专属工具页：" + url2 + "\n数据仅供参考。";
              // The share visit is recorded before the chooser opens, so it is counted even if
              // startActivity then throws.
              StoreVisitTracker.track(activity.getStoreInfo().slug, "share", "store_share");
              Intent intent = new Intent("android.intent.action.SEND");
              intent.setType("image/png");
              intent.putExtra("android.intent.extra.STREAM", uri);
              intent.putExtra("android.intent.extra.TEXT", str);
              // The clip data and flag 1 (read URI permission) let the receiving app open the
              // content URI.
              intent.setClipData(ClipData.newRawUri("店铺分享图", uri));
              intent.addFlags(1);
              activity.startActivity(Intent.createChooser(intent, "分享店铺主页"));
              result = unit;
            } catch (Throwable e2) {
              // Any Throwable from saving, building the URI or starting the chooser becomes a
              // Result failure, which leads to the toast below.
              result = ResultKt.createFailure(e2);
            }
            if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
              ToastHelper.show("分享图准备失败，请稍后重试");
            }
            return unit;
          }
        }
        ToastHelper.show("分享图生成失败，请重新进入页面");
        return unit;
      }
    }
  }
}
