@file:JvmName("MessageSenderKt")

package app.socket

import app.config.EventBus2
import message.Message

/**
 * 快速发送消息到消息总线
 *
 * @param type    消息类型
 * @param content 消息内容
 */
fun sendMessage(type: Int, content: Any?) {
    // Wraps type and content in one Message and posts it; content may be null.
    EventBus2.post(Message.Companion.create(type, content))
}

/** Posts [content] on the message bus under [type], as [sendMessage] does. */
fun sendCommand(type: Int, content: Any?) = sendMessage(type, content)

/** Holder of [sendMessage] for callers that reach it through an object. */
object MessageSender {
    @JvmStatic
    fun sendMessage(type: Int, content: Any?) = app.socket.sendMessage(type, content)
}
