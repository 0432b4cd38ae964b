/*
 * Carries an enabled flag, a ROM id and a map from integer keys to PermissionItem objects. A
 * nested fluent Builder collects the values, with each setter returning the same builder for
 * chaining, and build() passes them to the constructor. The getters return the stored fields
 * directly.
 */
package app.rom.info;

import model.PermissionItem;

import java.util.Map;

public class RomConfig {
    public Map<Integer, PermissionItem> featureMap;
    public boolean enabled;
    public int romId;

    /**
     * Stores the enabled state, the ROM id and the feature map reference as given; the map is not
     * copied, so later changes to it show through getFeatureMap.
     */
    public RomConfig(boolean enabled, boolean flag, String name, String value, String extra, int romId, Map<Integer, PermissionItem> featureMap) {
        this.enabled = enabled;
        this.romId = romId;
        this.featureMap = featureMap;

    }


    public int getRomId() {
        return romId;
    }

    public Map<Integer, PermissionItem> getFeatureMap() {
        return featureMap;
    }


    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Fields start at false, 0 and null until set; build() can run any number of times, each call
     * creating a new RomConfig that shares the same featureMap reference.
     */
    public static class Builder {
        public boolean enabled;
        public String name;
        public int romId;
        public Map<Integer, PermissionItem> featureMap;


        public boolean flag;
        public String value;
        public String extra;

        public Builder setRomId(int romId) {
            this.romId = romId;
            return this;
        }


        public Builder setName(String name) {
            this.name = name;
            return this;
        }


        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }


        public RomConfig build() {
            return new RomConfig(enabled, flag, name, value, extra, romId, featureMap);
        }


        public Builder setValue(String value) {
            this.value = value;
            return this;
        }


        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }


        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }


        public Builder setFeatureMap(Map<Integer, PermissionItem> featureMap) {
            this.featureMap = featureMap;
            return this;

        }
    }
}
