/*
 * Keeps the saved login in preferences: save writes account, password, type and the current time,
 * get reads them back, and clear resets them.
 */
package com.evleto.live.model

import app.device.PrefsUtils

class LoginAccount {
    var id = 0L
    var password: String? = null
    var loginType = 0
    var loginTime: Long = 0L

    /**
     * Type 0 never expires; other types expire seven days after the stored login time.
     */
    private fun isExpired(): Boolean {
        // 登录类型为 0 时不过期
        if (loginType == 0) {
            return false
        }
        val now = System.currentTimeMillis();
        // The window is 7 × 86,400 × 1,000 = 604,800,000 ms, which fits in Int.
        return now - loginTime > 7 * 86400 * 1000;
    }

    fun isValid(): Boolean {
        // The empty password written by clear, or returned as get's default, fails this check.
        return id > 0 && password != null && !password!!.isBlank() && !isExpired()
    }

    companion object {

        fun get(): LoginAccount {
            return LoginAccount().apply {
                id = PrefsUtils.getLong2("login_account", 0)
                password = PrefsUtils.getString2("login_password", "")
                loginType = PrefsUtils.getInt2("login_type", 0)
                loginTime = PrefsUtils.getLong2("login_time", 0)
            }
        }

        fun save(account: Long, password: String, loginType: Int) {
            PrefsUtils.putLong2("login_account", account);
            PrefsUtils.putString2("login_password", password);
            PrefsUtils.putInt2("login_type", loginType);
            PrefsUtils.putLong2("login_time", System.currentTimeMillis());
        }

        @JvmStatic
        fun clear() {
            PrefsUtils.putLong2("login_account", 0);
            PrefsUtils.putString2("login_password", "");
            PrefsUtils.putInt2("login_type", 0);
            PrefsUtils.putLong2("login_time", 0);
        }
    }
}
