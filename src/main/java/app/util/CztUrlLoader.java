package app.util;

import I5.k_2;
import app.base.UrlUtils;
import app.store.FunctionDispatcher;
import app.trends.ui.ObjectFactory;
import app.ui.layout.AppHelper;

import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Gives media on the API origin a cache key tied to a hash of the current token. Every other model
 * goes to the delegate unchanged.
 */
public final class CztUrlLoader implements J1.t_2 {
    public final K1.a_2 delegate;
    public final b6.K_2 client;

    public CztUrlLoader(K1.a_2 delegate, b6.K_2 client) {
        this.delegate = delegate;
        this.client = client;
    }

    /**
     * Accepts every model; the filtering happens in b.
     */
    @Override
    public final boolean a(Object obj) {
        k_2.e((J1.j_2) obj, "model");
        return true;
    }

    @Override
    public final J1.s_2 b(Object obj, int i, int i2, D1.j_2 action) {
        String[] HOSTS = new String[]{"/czt/", "/assets/"};
        J1.j_2 model = (J1.j_2) obj;
        k_2.e(model, "model");
        k_2.e(action, "options");
        Object obj3;
        Object obj4;
        String model2 = UrlUtils.resolveUrl("https://api.xbc.plus/", model.d(), t5.j_2.V(HOSTS));
        J1.j_2 model3 = new J1.j_2(model2);
        try {
            URI u = new URI(model3.d());
            obj3 = u;
        } catch (Throwable t) {
            obj3 = AppHelper.wrapFailure(t);
        }
        // A URL that fails to parse becomes null and is handed to the delegate.
        URI apiUri = (URI) (obj3 instanceof s5.g_2 ? null : obj3);
        try {
            URI v = new URI("https://api.xbc.plus/");
            obj4 = v;
        } catch (Throwable t2) {
            obj4 = AppHelper.wrapFailure(t2);
        }
        URI base = (URI) (obj4 instanceof s5.g_2 ? null : obj4);

        // Only media on the API's own origin gets an account-bound cache key
        if (apiUri == null || base == null ||
                !k_2.a(apiUri.getScheme(), base.getScheme()) ||
                !k_2.a(apiUri.getHost(), base.getHost()) ||
                apiUri.getPort() != base.getPort()) {
            return delegate.b(model3, i, i2, action);
        }

        // Only these three media folders get the account-bound key. Other paths on the same origin
        // are delegated.
        Pattern pattern = Pattern.compile("^/czt/(store-media|community-media|account-profile)/");
        k_2.d(pattern, "compile(...)");
        String path = apiUri.getPath();
        if (!pattern.matcher(path == null ? "" : path).find()) {
            return delegate.b(model3, i, i2, action);
        }

        // An empty token is still hashed, so all requests without a token share one key suffix.
        String token = PrefsStore.getString2("TOKEN");
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
        byte[] data = token.getBytes(Q5.a_2.a);
        k_2.d(data, "getBytes(...)");
        byte[] hash = md.digest(data);
        k_2.d(hash, "digest(...)");

        FunctionDispatcher functionDispatcher = new FunctionDispatcher(25);
        String account = t5.h.t0(hash, functionDispatcher);
        String model4 = model3.d();
        // The key is "<url>|account=<digest text>", so the same URL under a different token is
        // cached separately.
        String key2 = D1.a_2.p(model4, "|account=", account);
        Y1.b_2 key = new Y1.b_2(key2);

        String d = model3.d();
        k_2.d(d, "toStringUrl(...)");
        ObjectFactory factory = new ObjectFactory(18);
        // The fetcher gets both the raw token and the derived account string.
        MediaStreamFetcher fetcher = new MediaStreamFetcher(client, d, token, account, factory);
        return new J1.s_2(key, fetcher);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
