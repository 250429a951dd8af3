// Part of the local stand-in for the app's backend (the real server is not available): the SMS verification codes.
// Sending makes a fresh 6-digit code for the phone (the previous one stops working) that stays valid for 5 minutes
// and is used up by the request that checks it. Nothing is really sent: a test reads the code with lastCode(phone).
package server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class SmsCodes {

    public static final long VALID_MS = 5 * 60 * 1000L;

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Entry {
        final String code;
        final String purpose;
        final long sentAt;
        boolean used;

        Entry(String code, String purpose, long sentAt) {
            this.code = code;
            this.purpose = purpose;
            this.sentAt = sentAt;
        }
    }

    private final Object lock;
    private final Map<String, Entry> codes = new HashMap<>();
    private final Map<String, Integer> sent = new HashMap<>();

    SmsCodes(Object lock) {
        this.lock = lock;
    }

    /** A mainland mobile number as the app's forms take it: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Makes and "sends" a new code for the phone; {@code purpose} is kept for reading back. */
    public String send(String phone, String purpose) {
        synchronized (lock) {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(phone, new Entry(code, purpose, System.currentTimeMillis()));
            sent.merge(phone, 1, Integer::sum);
            return code;
        }
    }

    /** The last code sent to the phone (used or not), or null. */
    public String lastCode(String phone) {
        synchronized (lock) {
            Entry e = codes.get(phone);
            return e == null ? null : e.code;
        }
    }

    /** What the last code for the phone was sent for (the request's template or send type), or null. */
    public String lastPurpose(String phone) {
        synchronized (lock) {
            Entry e = codes.get(phone);
            return e == null ? null : e.purpose;
        }
    }

    public int sentCount(String phone) {
        synchronized (lock) {
            return sent.getOrDefault(phone, 0);
        }
    }

    /** Whether the code is the phone's current, unused and unexpired code (does not use it up). */
    public boolean matches(String phone, String code) {
        synchronized (lock) {
            Entry e = phone == null ? null : codes.get(phone);
            return e != null && !e.used && code != null && e.code.equals(code.trim())
                    && System.currentTimeMillis() - e.sentAt <= VALID_MS;
        }
    }

    /** Checks the code and uses it up; throws the wrong-code error when it does not match. */
    public void verify(String phone, String code) {
        synchronized (lock) {
            if (!matches(phone, code)) {
                throw new ApiError(ApiError.BAD_SMS_CODE, "Wrong or expired verification code");
            }
            codes.get(phone).used = true;
        }
    }
}
