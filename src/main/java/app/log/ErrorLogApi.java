/*
 * Declares one RPC that sends log text to a remote error collector.
 */
package app.log;

public interface ErrorLogApi {
    @rpc.RpcOperation("alipay.security.errorLog.collect")
    String collectErrorLog(String logContent);
}
