package app.effect

/**
 * 特效处理器工厂类
 * 作用：创建默认的特效处理实现
 */
object EffectProcessorFactory {
    /**
     * 创建特效处理器实例
     * @return 特效处理器接口实例
     */
    fun create(): EffectProcessor = EffectProcessorImpl()
}
