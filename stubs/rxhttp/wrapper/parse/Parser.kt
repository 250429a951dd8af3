// Stands in for rxhttp.wrapper.parse.Parser of RxHttp (not served here): turns an OkHttp response into
// the requested value.
package rxhttp.wrapper.parse

import okhttp3.Response

interface Parser<T> {
    fun onParse(response: Response): T
}
