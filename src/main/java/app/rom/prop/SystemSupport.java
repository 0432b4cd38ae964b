package app.rom.prop;

import android.util.Log;

// vivo 机型未命中规则时的系统信息记录
public class SystemSupport {

    public static void init() {
        Log.i("SystemSupport", "vivo rom: " + SystemPropertyReader.getSystemProperty("ro.vivo.os.build.display.id", ""));
    }
}
