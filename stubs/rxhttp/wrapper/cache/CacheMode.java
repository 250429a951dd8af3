// Stands in for rxhttp.wrapper.cache.CacheMode of RxHttp (not served here): where a request's response
// comes from. The cache is the one set with RxHttpPlugins.setCache.
package rxhttp.wrapper.cache;

public enum CacheMode {
    /** Network only, nothing cached (the default). */
    ONLY_NETWORK,
    /** The cached response only; a miss fails the request. */
    ONLY_CACHE,
    /** The network, caching a successful response; when the network fails, the cached response. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
