package app.api

/** The official customer-service contact. */
class OfficialInfo {
    var weiXin: String = ""
}
