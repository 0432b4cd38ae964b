package app.permission.h

import app.rom.info.RomInfo

/**
 * 悬浮窗检查/跳转用的厂商判断：
 * 华为、魅族、小米、OPPO、360、vivo
 */
object RomDetector {
    @JvmStatic
    fun isVivo(): Boolean = RomInfo.isVivo()

    object RomFlags {
        @JvmStatic
        fun isHuawei(): Boolean = RomInfo.isHuawei()

        @JvmStatic
        fun isMeizu(): Boolean = RomInfo.isMeizu()

        @JvmStatic
        fun isMiui(): Boolean = RomInfo.isMiui()

        @JvmStatic
        fun isOppo(): Boolean = RomInfo.isOppo()

        @JvmStatic
        fun is360(): Boolean = RomInfo.is360()
    }
}
