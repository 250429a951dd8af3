// Stands in for rxhttp.wrapper.param.JsonParam of RxHttp (not served here): a request whose body is one
// JSON object made of the parameters.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonParam extends Param<JsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    RequestBody buildBody() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            if (values.get(i) != null) map.put(keys.get(i), values.get(i));
        }
        return RequestBody.create(new Gson().toJson(map), JSON);
    }
}
