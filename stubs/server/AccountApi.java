// Part of the local stand-in for the app's backend (the real server is not available): the HTTP side of sign-in
// and the account: SMS codes, phone / one-tap / WeChat sign-in, the "sign in here instead" take-over,
// account cancellation, phone bind and change, password change and the ID-card (real-name) check; also the carrier's
// one-tap gateway, which the device's one-tap SDK asks for a token. Parameters and
// answer types are what the app's callers send and parse (UserSession = {"uid","token","newUser"}; the others
// parse a String, so the answer's data is a short message).
package server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class AccountApi {

    static final long PHONE_CHANGE_VALID_MS = 10 * 60 * 1000L;

    private final LocalServer server;
    private final AccountSocket socket;
    /** ChangePhoneVerify results waiting for ChangePhoneBind: idx -> {phone, code, time}. */
    private final Map<Long, String[]> phoneChanges = new HashMap<>();

    AccountApi(LocalServer server, AccountSocket socket) {
        this.server = server;
        this.socket = socket;
        server.route("/coreApi/v1/Sms/SendSms", this::sendSms);
        server.route("/coreApi/v1/Login/PhoneLogin", this::phoneLogin);
        server.route("/coreApi/v1/Login/OneLogin", this::oneLogin);
        server.route("/onelogin/v1/token", this::carrierToken);
        server.route("/coreApi/v1/Login/WeChatLogin", this::wechatLogin);
        server.route("/coreApi/v1/LogOut/UpdateLiveLogOut", this::takeOver);
        server.route("/coreApi/v1/LogOut/AddLiveLogOut", this::cancelAccount);
        server.route("/coreApi/v1/Auth/PhoneBind", this::phoneBind);
        server.route("/coreApi/v1/Auth/ChangePhoneVerify", this::changePhoneVerify);
        server.route("/coreApi/v1/Auth/ChangePhoneBind", this::changePhoneBind);
        server.route("/coreApi/v1/Auth/IDCardAuth", this::idCardAuth);
        server.route("/Account/UpdatePwd", this::updatePassword);
    }

    private static Map<String, Object> session(Account a, String token, boolean newUser) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.idx);
        m.put("token", token);
        m.put("newUser", newUser);
        return m;
    }

    private static String phone(Call call, String... names) {
        String phone = call.require(names);
        if (!SmsCodes.isPhone(phone)) throw new ApiError(ApiError.BAD_PARAM, "Please enter a valid phone number");
        return phone;
    }

    /** phoneNumber (or tel) + templateType / sendType: makes a new code for the number. */
    private Object sendSms(Call call) {
        String phone = phone(call, "phoneNumber", "tel");
        String purpose = call.param("templateType", "sendType");
        server.sms().send(phone, purpose == null ? "" : purpose);
        return ApiReply.message("Verification code sent");
    }

    /** phoneNumber + smsCode: signs in the account bound to the number, creating it the first time. */
    private Object phoneLogin(Call call) {
        String phone = phone(call, "phoneNumber");
        server.sms().verify(phone, call.require("smsCode"));
        return signInByPhone(phone);
    }

    private Object signInByPhone(String phone) {
        Accounts accounts = server.accounts();
        Account a = accounts.byPhone(phone);
        boolean newUser = a == null;
        if (newUser) a = accounts.create(phone, null);
        return session(a, accounts.openSession(a), newUser);
    }

    /** process_id + phonetoken + authcode from the carrier SDK: the token names the device's phone number. */
    private Object oneLogin(Call call) {
        String phone = server.identities().redeemCarrierToken(call.require("phonetoken"));
        if (phone == null) throw new ApiError(ApiError.NO_ACCOUNT, "One-tap sign-in failed, please sign in another way");
        return signInByPhone(phone);
    }

    /**
     * The carrier's gateway, asked by the one-tap SDK on the device: phone (the SIM's number) gets a fresh token,
     * which the app's OneLogin sign-in then resolves back to the number, once.
     */
    private Object carrierToken(Call call) {
        return server.identities().issueCarrierToken(phone(call, "phone"));
    }

    /** code from WeChat SendAuth: signs in the account of that WeChat user, creating it the first time. */
    private Object wechatLogin(Call call) {
        Identities.WechatUser user = server.identities().redeemWechatCode(call.require("code"));
        if (user == null) throw new ApiError(ApiError.NO_ACCOUNT, "WeChat authorization failed");
        Accounts accounts = server.accounts();
        Account a = accounts.byWechat(user.openId);
        boolean newUser = a == null;
        if (newUser) {
            a = accounts.create(null, null);
            accounts.setWechat(a, user.openId);
            if (user.nickname != null && !user.nickname.isEmpty()) a.nickname = user.nickname;
            a.avatar = user.avatar;
        }
        return session(a, accounts.openSession(a), newUser);
    }

    /**
     * Authorization = Base64("idx.token") with the token of a 1005 code-2 packet: signs out the account's other
     * devices (1005 code 1, their sessions end) and opens a new session for this one.
     */
    private Object takeOver(Call call) {
        for (String[] c : call.credentials()) {
            long idx;
            try {
                idx = Long.parseLong(c[0]);
            } catch (NumberFormatException e) {
                continue;
            }
            Account a = server.accounts().get(idx);
            if (a != null && socket.redeemTakeover(idx, c[1])) {
                server.sockets().kick(idx, "Your account was signed in on another device");
                server.accounts().closeSessions(idx, null);
                return session(a, server.accounts().openSession(a), false);
            }
        }
        throw new ApiError(ApiError.NOT_SIGNED_IN, "The sign-in request has expired, please sign in again");
    }

    /** useridx, reason, remark, tel, code: cancels the signed-in account after an SMS check of its bound phone. */
    private Object cancelAccount(Call call) {
        Account a = call.requireUser();
        long idx = call.longParam("useridx", a.idx);
        if (idx != a.idx) throw new ApiError(ApiError.BAD_PARAM, "The account does not match the signed-in user");
        String tel = call.require("tel");
        String code = call.require("code");
        if (a.phone == null) throw new ApiError(ApiError.CONFLICT, "Bind a phone number before cancelling the account");
        if (!tel.equals(a.phone)) throw new ApiError(ApiError.BAD_PARAM, "This is not the phone number bound to the account");
        server.sms().verify(tel, code);
        server.accounts().cancel(a);
        for (SocketClient c : server.sockets().clients(a.idx)) c.idx = 0;
        return ApiReply.message("Account cancelled");
    }

    /** phoneNumber + smsCode: binds a phone number to the signed-in account, which has none yet. */
    private Object phoneBind(Call call) {
        Account a = call.requireUser();
        String phone = phone(call, "phoneNumber");
        String code = call.require("smsCode");
        if (a.phone != null) throw new ApiError(ApiError.CONFLICT, "A phone number is already bound, change it instead");
        if (server.accounts().byPhone(phone) != null) {
            throw new ApiError(ApiError.CONFLICT, "This phone number is already bound to another account");
        }
        server.sms().verify(phone, code);
        server.accounts().setPhone(a, phone);
        return ApiReply.message("Phone number bound");
    }

    /** phoneNumber + smsCode of the bound number: the first step of a change. */
    private Object changePhoneVerify(Call call) {
        Account a = call.requireUser();
        String phone = phone(call, "phoneNumber");
        String code = call.require("smsCode");
        if (a.phone == null) throw new ApiError(ApiError.CONFLICT, "No phone number is bound");
        if (!phone.equals(a.phone)) throw new ApiError(ApiError.BAD_PARAM, "This is not the bound phone number");
        server.sms().verify(phone, code);
        phoneChanges.put(a.idx, new String[]{phone, code, String.valueOf(System.currentTimeMillis())});
        return ApiReply.message("Phone number verified");
    }

    /** phoneNumber + smsCode (as verified) + newPhoneNumber + newSmsCode: moves the binding to the new number. */
    private Object changePhoneBind(Call call) {
        Account a = call.requireUser();
        String old = call.require("phoneNumber");
        String oldCode = call.require("smsCode");
        String phone = phone(call, "newPhoneNumber");
        String code = call.require("newSmsCode");
        String[] verified = phoneChanges.get(a.idx);
        if (verified == null || !verified[0].equals(old) || !verified[1].equals(oldCode) || !old.equals(a.phone)
                || System.currentTimeMillis() - Long.parseLong(verified[2]) > PHONE_CHANGE_VALID_MS) {
            throw new ApiError(ApiError.BAD_SMS_CODE, "Verify the bound phone number first");
        }
        if (phone.equals(old)) throw new ApiError(ApiError.CONFLICT, "The new number is the bound number");
        if (server.accounts().byPhone(phone) != null) {
            throw new ApiError(ApiError.CONFLICT, "This phone number is already bound to another account");
        }
        server.sms().verify(phone, code);
        server.accounts().setPhone(a, phone);
        phoneChanges.remove(a.idx);
        return ApiReply.message("Phone number changed");
    }

    /**
     * phone, password, verify (the SMS code), country, userIdx/userId: sets the password of the account bound to
     * the phone. A signed-in caller may only change their own account's password.
     */
    private Object updatePassword(Call call) {
        String phone = phone(call, "phone", "tel");
        String password = call.require("password");
        String code = call.require("verify", "code", "smsCode");
        Account a = server.accounts().byPhone(phone);
        if (a == null) throw new ApiError(ApiError.NO_ACCOUNT, "No account is bound to this phone number");
        Account caller = call.user();
        long claimed = call.longParam("userIdx", 0);
        if ((caller != null && caller != a) || (claimed > 0 && claimed != a.idx)) {
            throw new ApiError(ApiError.CONFLICT, "This phone number is not bound to your account");
        }
        if (password.getBytes(StandardCharsets.UTF_8).length > Accounts.MAX_PASSWORD_BYTES) {
            throw new ApiError(ApiError.BAD_PARAM, "The password is too long");
        }
        server.sms().verify(phone, code);
        server.accounts().setPassword(a, password);
        return ApiReply.message("Password updated");
    }

    /**
     * token (liveness check), name, cardNo: the real-name check. The app counts a passed check itself (the status
     * goes from the 0 of login to 1); the server reports the status with every later login (socket 1041).
     */
    private Object idCardAuth(Call call) {
        Account a = call.requireUser();
        call.require("token");
        String name = call.require("name");
        String cardNo = call.require("cardNo").toUpperCase(Locale.ROOT);
        if (a.realNameStatus == 1) throw new ApiError(ApiError.CONFLICT, "Real-name verification has already passed");
        if (!validIdCard(cardNo)) throw new ApiError(ApiError.REAL_NAME_REFUSED, "The ID card number is not valid");
        for (Account other : server.accounts().all()) {
            if (other != a && cardNo.equals(other.idCardNo)) {
                throw new ApiError(ApiError.CONFLICT, "This ID card is already used by another account");
            }
        }
        a.realName = name;
        a.idCardNo = cardNo;
        a.realNameStatus = 1;
        return ApiReply.message("Real-name verification passed");
    }

    /** An 18-character resident ID number: 17 digits with a valid birth date, then the ISO 7064 MOD 11-2 check. */
    static boolean validIdCard(String no) {
        if (no == null || !no.matches("\\d{17}[0-9X]")) return false;
        try {
            LocalDate birth = LocalDate.parse(no.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) return false;
        } catch (DateTimeParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }
}
