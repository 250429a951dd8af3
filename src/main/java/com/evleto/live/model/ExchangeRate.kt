package com.evleto.live.model

/**
 * A recharge tier: an amount of [money] and the bonus [rate] it earns, e.g. 0.02 adds 2%.
 */
class ExchangeRate(val money: Int, var rate: Double = 0.0)
