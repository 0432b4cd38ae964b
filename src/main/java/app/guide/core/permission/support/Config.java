package app.guide.core.permission.support;

import java.util.Map;

import model.PermissionItem;

// 权限库初始化配置
public class Config {

    public boolean debug;
    public boolean showGuide;
    public String productCode;
    public String deviceId;
    public String oaid;
    // 引导页样式
    public int mode;
    public Map<Integer, PermissionItem> permissionItems;

    public int getMode() {
        return mode;
    }

    public Map<Integer, PermissionItem> getPermissionItems() {
        return permissionItems;
    }

    public static class Builder {
        public Config config = new Config();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setShowGuide(boolean showGuide) {
            config.showGuide = showGuide;
            return this;
        }

        public Builder setProductCode(String productCode) {
            config.productCode = productCode;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder setOaid(String oaid) {
            config.oaid = oaid;
            return this;
        }

        public Builder setMode(int mode) {
            config.mode = mode;
            return this;
        }

        public Builder setPermissionItems(Map<Integer, PermissionItem> permissionItems) {
            config.permissionItems = permissionItems;
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
