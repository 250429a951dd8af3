package app.event

/** The user's phone number and whether it is bound. */
class PhoneNumInfoEvent(val phoneNum: String, val bindPhone: Boolean)
