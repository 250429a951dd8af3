package com.evleto.live.model

import java.io.File

/**
 * 指定时长语音文件
 * **/

class TimedFile(
        val sec: Long,  // 持续时间
        val file:File?   // 录制的语音文件
)
