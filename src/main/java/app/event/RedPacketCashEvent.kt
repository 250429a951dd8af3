package app.event

/** The cash the user grabbed from a red packet; 0 when none. */
class RedPacketCashEvent(val cash: Int)
