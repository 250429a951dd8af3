/*
 * Two top-level request functions: one reads the official contact from its endpoint, the other
 * hands a user lookup to HttpWrapper.
 */
package app.api

import app.net.ApiRequest
import com.evleto.live.model.UserProfile3
import io.reactivex.rxjava3.core.Observable
import live.http.HttpWrapper

/** The official customer-service contact (WeChat id). */
fun fetchOfficialInfo(): Observable<OfficialInfo> =
    ApiRequest.get("/about/OfficialInfo").toObservable(OfficialInfo::class.java)

fun fetchUserInfoRx(userIdx: Long): Observable<UserProfile3> = HttpWrapper.fetchUserInfoRx(userIdx)
