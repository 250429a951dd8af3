// Part of the local stand-in for the app's backend (the real server is not available): the account store and the
// sign-in sessions (token per session; the app sends it as Authorization = Base64("idx.token") over HTTP and as the
// password of socket login 1000). Everything is in memory; nothing is there until created through this API or a
// sign-in. Idx numbers start at 1000001 (the app asks for an ID of at least 7 characters).
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Accounts {

    /** One sign-in session. */
    public static final class Session {
        public final long idx;
        public final String token;
        public final long createdAt;

        Session(long idx, String token, long createdAt) {
            this.idx = idx;
            this.token = token;
            this.createdAt = createdAt;
        }
    }

    /** Socket login 1000 carries the password in 34 bytes, so a password must stay below that. */
    public static final int MAX_PASSWORD_BYTES = 33;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Object lock;
    private long nextIdx = 1000001;
    private final Map<Long, Account> byIdx = new LinkedHashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byOpenId = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    Accounts(Object lock) {
        this.lock = lock;
    }

    /** Creates an account; phone and password may be null. Fails when the phone is bound already. */
    public Account create(String phone, String password) {
        synchronized (lock) {
            if (phone != null && byPhone.containsKey(phone)) {
                throw new ApiError(ApiError.CONFLICT, "This phone number is already bound to another account");
            }
            Account a = new Account(nextIdx++, System.currentTimeMillis());
            a.password = password;
            byIdx.put(a.idx, a);
            if (phone != null) {
                a.phone = phone;
                byPhone.put(phone, a);
            }
            return a;
        }
    }

    /** The live (not cancelled) account with this idx, or null. */
    public Account get(long idx) {
        synchronized (lock) {
            return byIdx.get(idx);
        }
    }

    public Account byPhone(String phone) {
        synchronized (lock) {
            return phone == null ? null : byPhone.get(phone);
        }
    }

    public Account byWechat(String openId) {
        synchronized (lock) {
            return openId == null ? null : byOpenId.get(openId);
        }
    }

    public List<Account> all() {
        synchronized (lock) {
            return new ArrayList<>(byIdx.values());
        }
    }

    /** The account a login name names: the idx when it is one, otherwise the bound phone. */
    public Account byLoginName(String name) {
        synchronized (lock) {
            if (name == null || name.isEmpty()) return null;
            if (name.chars().allMatch(Character::isDigit) && name.length() < 19) {
                Account a = byIdx.get(Long.parseLong(name));
                if (a != null) return a;
            }
            return byPhone.get(name);
        }
    }

    /** Binds (or re-binds) a phone number; null unbinds. */
    public void setPhone(Account a, String phone) {
        synchronized (lock) {
            Account holder = phone == null ? null : byPhone.get(phone);
            if (holder != null && holder != a) {
                throw new ApiError(ApiError.CONFLICT, "This phone number is already bound to another account");
            }
            if (a.phone != null) byPhone.remove(a.phone);
            a.phone = phone;
            if (phone != null) byPhone.put(phone, a);
        }
    }

    public void setWechat(Account a, String openId) {
        synchronized (lock) {
            if (a.wechatOpenId != null) byOpenId.remove(a.wechatOpenId);
            a.wechatOpenId = openId;
            if (openId != null) byOpenId.put(openId, a);
        }
    }

    public void setPassword(Account a, String password) {
        synchronized (lock) {
            a.password = password;
        }
    }

    /** Opens a session for the account and returns its token (32 hex characters). */
    public String openSession(Account a) {
        synchronized (lock) {
            String token = newToken();
            sessions.put(token, new Session(a.idx, token, System.currentTimeMillis()));
            return token;
        }
    }

    /** The account of a live session, or null. */
    public Account bySession(long idx, String token) {
        synchronized (lock) {
            Session s = token == null ? null : sessions.get(token);
            if (s == null || s.idx != idx) return null;
            return byIdx.get(idx);
        }
    }

    /** The account of a live session named by its token alone (the H5 pages get only the token), or null. */
    public Account bySessionToken(String token) {
        synchronized (lock) {
            Session s = token == null ? null : sessions.get(token);
            return s == null ? null : byIdx.get(s.idx);
        }
    }

    public List<Session> sessionsOf(long idx) {
        synchronized (lock) {
            List<Session> out = new ArrayList<>();
            for (Session s : sessions.values()) if (s.idx == idx) out.add(s);
            return out;
        }
    }

    public void closeSession(String token) {
        synchronized (lock) {
            sessions.remove(token);
        }
    }

    /** Ends every session of the account except {@code keep} (may be null). */
    public void closeSessions(long idx, String keep) {
        synchronized (lock) {
            for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
                Session s = it.next();
                if (s.idx == idx && !s.token.equals(keep)) it.remove();
            }
        }
    }

    /** Cancels (deletes) the account: it and its sessions, phone and WeChat bindings are gone. */
    public void cancel(Account a) {
        synchronized (lock) {
            a.cancelled = true;
            byIdx.remove(a.idx);
            if (a.phone != null) byPhone.remove(a.phone);
            if (a.wechatOpenId != null) byOpenId.remove(a.wechatOpenId);
            closeSessions(a.idx, null);
        }
    }

    static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder(32);
        for (byte x : b) sb.append(String.format("%02x", x & 0xFF));
        return sb.toString();
    }
}
