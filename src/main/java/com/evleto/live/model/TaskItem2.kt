/*
 * Mutable holder for one task: every field is a var, so callers can change any of them in place.
 */
package com.evleto.live.model

class TaskItem2(
    var taskId: Int,
    var status: Int,
    var name: String,
    var cash: Int,
    var icon: String,
    var curNum: Int,
    var maxNum: Int
)
