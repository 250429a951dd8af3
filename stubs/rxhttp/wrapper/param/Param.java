// Stands in for rxhttp.wrapper.param.Param of RxHttp (not served here): the request being built (method,
// URL, parameters, headers), as RxHttpPlugins' param-assembly callback sees it. Parameters are kept in the
// order they were added; a null value leaves its parameter out. A relative URL is resolved against the
// default domain, the system property "rxhttp.domain" (for example "http://127.0.0.1:8080/").
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class Param<P extends Param<P>> {

    /** The system property that holds the default domain. */
    static final String DOMAIN_PROPERTY = "rxhttp.domain";

    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    final List<String> keys = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public P add(String key, Object value) {
        keys.add(key);
        values.add(value);
        return self();
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    public P setHeader(String key, String value) {
        headers.set(key, value);
        return self();
    }

    public Method getMethod() {
        return method;
    }

    /** The absolute URL; for a request without a body it carries the parameters as its query. */
    public String getUrl() {
        return getHttpUrl().toString();
    }

    HttpUrl getHttpUrl() {
        return HttpUrl.get(resolve(url));
    }

    /** The body of the request, or null for a request without one. */
    abstract RequestBody buildBody();

    Request buildRequest() {
        RequestBody body = buildBody();
        return new Request.Builder()
                .url(getHttpUrl())
                .headers(headers.build())
                .method(method.name(), body)
                .build();
    }

    /** Identifies the request for the response cache: method, URL and parameters, without the excluded keys. */
    String cacheKey(Collection<String> excludedKeys) {
        StringBuilder sb = new StringBuilder(method.name()).append(' ').append(resolve(url));
        for (int i = 0; i < keys.size(); i++) {
            if (values.get(i) == null || excludedKeys.contains(keys.get(i))) continue;
            sb.append('&').append(keys.get(i)).append('=').append(values.get(i));
        }
        return sb.toString();
    }

    static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String domain = System.getProperty(DOMAIN_PROPERTY);
        if (domain == null || domain.isEmpty()) {
            throw new IllegalStateException("No default domain for \"" + url + "\": set the system property " + DOMAIN_PROPERTY);
        }
        boolean domainSlash = domain.endsWith("/");
        boolean urlSlash = url.startsWith("/");
        if (domainSlash && urlSlash) return domain + url.substring(1);
        if (domainSlash || urlSlash) return domain + url;
        return domain + "/" + url;
    }

    @SuppressWarnings("unchecked")
    private P self() {
        return (P) this;
    }
}
