package app.permission2;

import app.rom.info.RomInfo;

public class SystemInfo {

    // 没有厂商自启动管理的系统，自启动默认可用
    public static boolean isAutoStartAvailable() {
        return !(RomInfo.isMiui() || RomInfo.isHuawei() || RomInfo.isOppo() || RomInfo.isVivo() || RomInfo.isMeizu());
    }
}
