// Part of the local stand-in for the app's backend (the real server is not available): stands in for the outside
// identity services the backend would ask during sign-in: the carrier one-tap service (turns the app's one-tap
// token into a phone number) and WeChat OAuth (turns an authorization code into a WeChat user). The carrier's
// gateway route (AccountApi) issues one-tap tokens to the device's one-tap SDK; a test issues a WeChat code here, as
// WeChat would, and hands it to the app. Each token or code can be used once.
package server;

import java.util.HashMap;
import java.util.Map;

public final class Identities {

    /** A WeChat user as the OAuth exchange returns it. */
    public static final class WechatUser {
        public final String openId;
        public final String nickname;
        public final String avatar;

        WechatUser(String openId, String nickname, String avatar) {
            this.openId = openId;
            this.nickname = nickname;
            this.avatar = avatar;
        }
    }

    private final Object lock;
    private final Map<String, String> carrierTokens = new HashMap<>();
    private final Map<String, WechatUser> wechatCodes = new HashMap<>();

    Identities(Object lock) {
        this.lock = lock;
    }

    /** Issues a one-tap token for the device's phone number (what the carrier SDK's "token" would be). */
    public String issueCarrierToken(String phone) {
        synchronized (lock) {
            String token = Accounts.newToken();
            carrierTokens.put(token, phone);
            return token;
        }
    }

    /** Issues a WeChat authorization code (what SendAuth.Resp.code would be) for a WeChat user. */
    public String issueWechatCode(String openId, String nickname, String avatar) {
        synchronized (lock) {
            String code = Accounts.newToken();
            wechatCodes.put(code, new WechatUser(openId, nickname, avatar == null ? "" : avatar));
            return code;
        }
    }

    /** The phone number of a one-tap token, used up; null when unknown. */
    String redeemCarrierToken(String token) {
        synchronized (lock) {
            return token == null ? null : carrierTokens.remove(token);
        }
    }

    /** The WeChat user of a code, used up; null when unknown. */
    WechatUser redeemWechatCode(String code) {
        synchronized (lock) {
            return code == null ? null : wechatCodes.remove(code);
        }
    }
}
