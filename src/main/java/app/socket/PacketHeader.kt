package app.socket

/**
 * 数据包协议头部定义
 */
class PacketHeader(
    val interfaceId: Long, // 界面 ID
    val interfaceDataLength: Int, // 4 字节 - 数据部分长度
    val link: Int, // 4 字节 - 链码
    val attachDataLength: Int, // 4 字节 - 数据附加数据长度
    private val reserved3: Int // 4字节
)
