// Stands in for rxhttp.wrapper.param.Method of RxHttp (not served here): the HTTP method of a request.
package rxhttp.wrapper.param;

public enum Method {
    GET,
    POST;

    public boolean isGet() {
        return this == GET;
    }
}
