/*
 * Describes one list change, its kind, start position, count and optional payload, and recycles
 * instances through a pool of 30. Callers take one from an obtain method, use it, then call
 * release so a later obtain can reuse it.
 */
package com.evleto.live.model

import androidx.core.util.Pools

class UpdateOp private constructor(
        var cmd: Int,
        var start: Int,
        var count: Int = 1,
        var payload: Any? = null) {

    companion object {

        fun obtainAddOp(start: Int, count: Int = 1) = obtainUpdateOp(ADD, start, count)

        fun obtainAll() = obtainUpdateOp(ALL, 0, 0)

        fun obtainChangeOp(start: Int, count: Int = 1, payload: Any? = null) =
                obtainUpdateOp(UPDATE, start, count, payload)

        fun obtainMoveOp(start: Int, count: Int = 1) = obtainUpdateOp(MOVE, start, count)

        fun obtainRemoveOp(start: Int, count: Int = 1) = obtainUpdateOp(REMOVE, start, count)

        /**
         * A pooled instance gets all four fields overwritten, so nothing from its last use carries
         * over; an empty pool yields a new instance.
         */
        fun obtainUpdateOp(cmd: Int, start: Int, count: Int = 1, payload: Any? = null): UpdateOp {
            return updateOpPool.acquire()?.apply {
                this.cmd = cmd
                this.start = start
                this.count = count
                this.payload = payload
            } ?: UpdateOp(cmd, start, count, payload)
        }

        // ----------------------- 数据异动类型 -----------------------
        const val ALL = 0 // 所有数据异动，表示广播等

        /**
         * The kinds are distinct bits, 1, 2, 4 and 8, with ALL as 0.
         */
        const val ADD = 1 // 在指定位置新增 count 个内容。

        const val REMOVE = 2 // 在指定位置删除 count 个内容。

        const val UPDATE = 4 // 指定位置的 count 个内容发生变化，如更新语音波开关状态。

        const val MOVE = 8 // 改变指定位置的 count 个内容的顺序。

        // ----------------------- 池 -----------------------
        private const val POOL_SIZE = 30
        private val updateOpPool: Pools.Pool<UpdateOp> = Pools.SimplePool(POOL_SIZE)
    }

    private fun cmdToString() = when (cmd) {
        ADD -> "add"
        REMOVE -> "rm"
        UPDATE -> "up"
        MOVE -> "mv"
        else -> "??"
    }

    /**
     * SimplePool throws if this instance is already in the pool and keeps nothing when the pool is
     * full; the op must not be used after release, since obtain may hand it out again.
     */
    fun release() = updateOpPool.release(this)

    override fun toString(): String {
        return "UpdateOp(cmd=${cmdToString()}, start=$start, count=$count, payload=$payload)"
    }


}
