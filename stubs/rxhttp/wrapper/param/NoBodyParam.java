// Stands in for rxhttp.wrapper.param.NoBodyParam of RxHttp (not served here): a request without a body,
// its parameters sent as the URL's query.
package rxhttp.wrapper.param;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class NoBodyParam extends Param<NoBodyParam> {

    NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    HttpUrl getHttpUrl() {
        HttpUrl.Builder builder = super.getHttpUrl().newBuilder();
        for (int i = 0; i < keys.size(); i++) {
            Object value = values.get(i);
            if (value != null) builder.addQueryParameter(keys.get(i), String.valueOf(value));
        }
        return builder.build();
    }

    @Override
    RequestBody buildBody() {
        return null;
    }
}
