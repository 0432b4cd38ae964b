package app.permission.h

import app.rom.info.RomInfo

/**
 * 悬浮窗检查/跳转用的厂商判断：
 * 一 华为，二 魅族，三 小米，四 OPPO，五 360，六 vivo
 */
object RomDetector {
    @JvmStatic
    fun isRomSix(): Boolean = RomInfo.isVivo()

    object RomFlags {
        @JvmStatic
        fun isRomOne(): Boolean = RomInfo.isHuawei()

        @JvmStatic
        fun isRomTwo(): Boolean = RomInfo.isMeizu()

        @JvmStatic
        fun isRomThree(): Boolean = RomInfo.isMiui()

        @JvmStatic
        fun isRomFour(): Boolean = RomInfo.isOppo()

        @JvmStatic
        fun isRomFive(): Boolean = RomInfo.is360()
    }
}
