package tasks;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Saves a downloaded body to a file (kind 8: the merchant package) and reports true or false to the callback. */
public final class ActivityTask implements Callback<ResponseBody> {
    public final Function1 callback;
    public final int kind;
    public final String path;

    public ActivityTask(Function1 callback, int kind, String path) {
        this.callback = callback;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            this.callback.invoke(Boolean.FALSE);
            return;
        }
        File file = new File(this.path);
        // Written to a temporary file first, so a broken download never stands under the final name.
        File partial = new File(this.path + ".part");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            partial.delete();
            this.callback.invoke(Boolean.FALSE);
            return;
        }
        file.delete();
        this.callback.invoke(partial.renameTo(file));
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        this.callback.invoke(Boolean.FALSE);
    }
}
