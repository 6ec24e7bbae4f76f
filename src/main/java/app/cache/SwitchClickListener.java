/*
 * onNext fills a DataBean from the response body, copies the cache metadata of a JsonResponseBody,
 * then hands the bean to onData. onError builds a failure bean instead. Every response or error
 * therefore reaches onData exactly once.
 */
package app.cache;

import com.nortaza.caizhantong.http.DataBean;

import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

/** Base observer of API responses: parses each body into a DataBean for onData; a failure becomes a DataBean with code -1. */
public abstract class SwitchClickListener extends io.reactivex.observers.DisposableObserver {
    public final String url;
    public final boolean showError;

    public SwitchClickListener(String url, int mask) {
        this.url = url;
        this.showError = false;
    }

    public SwitchClickListener(boolean showError, String url) {
        this.url = url;
        this.showError = showError;
    }

    public abstract void onData(DataBean data);

    @Override
    public void onNext(Object obj) {
        ResponseBody body = (ResponseBody) obj;
        DataBean bean = new DataBean();
        try {
            // A JsonResponseBody supplies JSON already parsed, and any other body is read and
            // parsed here.
            JSONObject json = body instanceof JsonResponseBody ? ((JsonResponseBody) body).json : new JSONObject(body.string());
            if (json == null) {
                throw new IllegalStateException("Response is not JSON");
            }
            // When the body has no "code", the code stays null; optInt gives -1 for a code that is
            // not a number.
            bean.setCode(json.has("code") ? Integer.valueOf(json.optInt("code", -1)) : null);
            bean.setMsg(json.has("msg") ? json.optString("msg") : null);
            // Data that is neither an object nor an array, such as a string, is not kept.
            Object data = json.opt("data");
            if (data instanceof JSONObject) {
                bean.setData((JSONObject) data);
            } else if (data instanceof JSONArray) {
                bean.setArray((JSONArray) data);
            }
        } catch (Exception e) {
            // A failure part-way keeps any fields already set and only overwrites the code and the
            // message.
            bean.setCode(Integer.valueOf(-1));
            bean.setMsg("数据解析失败");
        } finally {
            // The body is closed whether or not parsing succeeded.
            body.close();
        }
        if (body instanceof JsonResponseBody) {
            JsonResponseBody response = (JsonResponseBody) body;
            bean.setPerformance(response.performance);
            // The cached flag comes from continueOnError and the refresh-failed flag from
            // losslessCompress.
            bean.setFromCache(response.continueOnError);
            bean.setRefreshFailed(response.losslessCompress);
        }
        onData(bean);
    }

    @Override
    public void onError(Throwable e) {
        DataBean bean = new DataBean(Integer.valueOf(-1), "网络请求失败，请稍后重试", null, null);
        bean.setRefreshFailed(true);
        // Only HTTP 401, 403, 404 and 410 mark access as invalidated. Other errors only mark the
        // refresh as failed.
        if (e instanceof HttpException && Arrays.asList(401, 403, 404, 410).contains(((HttpException) e).code())) {
            bean.setAccessInvalidated(true);
        }
        onData(bean);
    }

    @Override
    public void onComplete() {
    }
}
