/*
 * Describes one candidate ROM entry: an integer id, a name and a FeatureList whose conditions
 * RomUtils.detectRomId checks, returning this id once every condition matches.
 */
package app.rom.info;

public class RomItem {

    public int mId;

    public String mName;

    public FeatureList mFeatureInfo;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setFeatureList(FeatureList list) {
        mFeatureInfo = list;
    }

    public void setName(String name) {
        mName = name;
    }

    public FeatureList getFeatureList() {
        return mFeatureInfo;
    }

    @Override
    public String toString() {
        return "{ RomItem : mId = " + mId + " mName = " + mName + " mFeatureInfo = " + mFeatureInfo + " }";
    }
}
