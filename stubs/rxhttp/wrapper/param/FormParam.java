// Stands in for rxhttp.wrapper.param.FormParam of RxHttp (not served here): a form request. Without files
// the body is application/x-www-form-urlencoded; with files it is multipart/form-data.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormParam extends Param<FormParam> {

    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam addFile(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return this;
    }

    @Override
    RequestBody buildBody() {
        if (files.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < keys.size(); i++) {
                Object value = values.get(i);
                if (value != null) builder.add(keys.get(i), String.valueOf(value));
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < keys.size(); i++) {
            Object value = values.get(i);
            if (value != null) builder.addFormDataPart(keys.get(i), String.valueOf(value));
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            builder.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(file, mediaType));
        }
        return builder.build();
    }
}
