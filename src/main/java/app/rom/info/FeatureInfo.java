/*
 * Holds a version number and an ordered map from integer keys to RomItem entries, exposed through
 * plain setters and getters.
 */
package app.rom.info;

import java.util.LinkedHashMap;

public class FeatureInfo {

    public int mVersion;

    /**
     * Insertion order decides which entry RomUtils.detectRomId tries first, and the first fully
     * matching entry wins.
     */
    public LinkedHashMap<Integer, RomItem> mRomMap;

    public void setVersion(int version) {
        mVersion = version;
    }

    public void setRomMap(LinkedHashMap<Integer, RomItem> romMap) {
        mRomMap = romMap;
    }

    public LinkedHashMap<Integer, RomItem> getRomMap() {
        return mRomMap;
    }

    @Override
    public String toString() {
        return "{ FeatureInfo : mVersion = " + mVersion + " mRomMap = " + mRomMap + " }";
    }
}
