package com.evleto.live.model

/** A bank the user can withdraw to. */
class BankInfo(val bankCode: String, val bankName: String)
