package app.permission2;

import android.os.Build;

import app.rom.info.RomInfo;
import app.rom.prop.SystemPropertyReader;

// 厂商系统名与版本号（取自系统属性）
public class RomInfoProvider {

    public static Info getInfo() {
        String brand;
        String key;
        if (RomInfo.isMiui()) {
            brand = "MIUI";
            key = "Xiaomi";
        } else if (RomInfo.isHuawei()) {
            brand = "EMUI";
            key = "HUAWEI";
        } else if (RomInfo.isVivo()) {
            brand = "VIVO";
            key = "vivo";
        } else if (RomInfo.isOppo()) {
            brand = "OPPO";
            key = "OPPO";
        } else if (RomInfo.isMeizu()) {
            brand = "FLYME";
            key = "Meizu";
        } else {
            brand = Build.BRAND == null ? "" : Build.BRAND;
            key = "default";
        }
        String version = SystemPropertyReader.getSystemProperty((String) SystemPropertyReader.brandPropertyKeys.get(key), "");
        return new Info(brand, version == null ? "" : version);
    }

    public static class Info {
        public final String brand;
        public final String version;

        public Info(String brand, String version) {
            this.brand = brand;
            this.version = version;
        }

        public String getBrand() {
            return brand;
        }

        public String getVersion() {
            return version;
        }
    }
}
