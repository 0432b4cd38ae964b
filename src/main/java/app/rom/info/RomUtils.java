/*
 * Works out a numeric ROM id for the running device by walking the RomItem entries from
 * RomInfoParser and returning the id of the first entry whose every FeatureCondition matches. Each
 * condition is dispatched on its key: "ro." keys read system properties, SDK_INT, APP_VERSION and
 * "features" compare integers, and any other key is looked up in a lazily filled map of Build
 * fields. When nothing matches, a VIVO brand yields 1000 and anything else the default 902.
 * getRomId stores the outcome in romId, and a forcedId other than -1 replaces detection entirely.
 */
package app.rom.info;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.permission2.AppContextProvider;
import app.permission2.VersionUtil;
import app.rom.info.FeatureList.FeatureCondition;
import app.rom.prop.SystemPropertyReader;
import app.rom.prop.SystemSupport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RomUtils {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards; the Context
     * passed on later calls is ignored.
     */
    public static RomUtils instance;

    public Context context;

    /**
     * Last id returned by getRomId; starts at DEFAULT_ROM_ID, the same value detectRomId falls
     * back to.
     */
    public int romId = DEFAULT_ROM_ID;

    /**
     * Fallback id used when no configured entry matches and the brand is not VIVO.
     */
    static final int DEFAULT_ROM_ID = 902;



    public RomInfoParser romConfigParser;

    /**
     * Maps Build field names to string values; filled once, on the first getBuildInfo call.
     */
    public Map buildInfo = new HashMap();

    /**
     * Compared with UN_MATCH in getRomId; while it stays 0, every getRomId call reruns detection.
     */
    public byte matchState = 0;

    private static final int UN_MATCH = 0;

    public static RomUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RomUtils(context);
        }

        return instance;
    }

    /**
     * Keeps the application context when there is one, so the long-lived instance holds no
     * short-lived context; a null argument falls back to AppContextProvider's context.
     */
    public RomUtils(Context context) {
        if (context == null) {
            this.context = AppContextProvider.getInstance().getContext();
        } else if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }

        romConfigParser = RomInfoParser.getInstance(this.context);
    }

    /**
     * Any value other than -1 is returned by getRomId without running detection.
     */
    public int forcedId = -1;



    /**
     * Only keys starting with "ro." are read; any other key returns the empty string without
     * querying system properties.
     */
    public static String getSystemProperty(String key) {
        return key.startsWith("ro.") ? SystemPropertyReader.getSystemProperty(key, "") : "";
    }


    /**
     * Tests the app version against target, so "le" with version 120 and target 150 gives true;
     * only greater, equal, less, le and ge are recognized, and anything else or an empty condition
     * gives false.
     */
    public final boolean matchVersionCondition(int version, int target, FeatureCondition featureCondition) {
        String conditionStr = featureCondition.getCondition();

        if (TextUtils.isEmpty(conditionStr)) {
            return false;
        }

        if (conditionStr.equals("greater")) {
            return version > target;
        } else if (conditionStr.equals("equal")) {
            return version == target;
        } else if (conditionStr.equals("less")) {
            return version < target;
        } else if (conditionStr.equals("le")) {
            return version <= target;
        } else if (conditionStr.equals("ge")) {
            return version >= target;
        } else {
            return false;
        }
    }

    /**
     * Tests actual against expected, so "ge" with expected 28 and SDK 30 gives true; an empty or
     * unknown condition gives false, and a null one throws, which the SDK_INT branch of matchItem
     * catches as a non-match.
     */
    public final boolean compareIntCondition(int expected, int actual, String condition) {
        if (condition.isEmpty()) {
            return false;
        }

        if (condition.equals("ne")) {
            return actual != expected;
        } else if (condition.equals("equal")) {
            return actual == expected;
        } else if (condition.equals("ge")) {
            return actual >= expected;
        } else if (condition.equals("greater")) {
            return actual > expected;
        } else if (condition.equals("le")) {
            return actual <= expected;
        } else if (condition.equals("less")) {
            return actual < expected;
        } else {
            return false;
        }
    }

    /**
     * A null condition matches nothing; the branches that parse integers treat a non-numeric value
     * as a non-match through their catch blocks.
     */
    public final boolean matchItem(FeatureCondition featureCondition) {
        if (featureCondition == null) {
            return false;
        }

        // System property values are compared as strings, ignoring case, through
        // matchStringCondition.
        if (featureCondition.getKey().startsWith("ro.")) {
            String value = featureCondition.getValue();
            String systemProperty = getSystemProperty(featureCondition.getKey());

            return matchStringCondition(value, systemProperty, featureCondition.getCondition());
        } else if (featureCondition.getKey().equals("SDK_INT")) {
            try {
                int expectedSdk = Integer.parseInt(featureCondition.getValue());
                int sdk = Build.VERSION.SDK_INT;

                return compareIntCondition(expectedSdk, sdk, featureCondition.getCondition());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (TextUtils.equals("APP_VERSION", featureCondition.getKey())) {
            int version = VersionUtil.getVersionCode(context);
            try {
                int targetVersion = Integer.parseInt(featureCondition.getValue());

                Log.i("RomInfoManager", "-- version = " + version +
                        ", sdkVersion = " + targetVersion +
                        ", featureItem = " + featureCondition.getValue());

                return matchVersionCondition(version, targetVersion, featureCondition);
            } catch (Exception e) {
                // nothing to do
                return false;
            }
        }  else if(TextUtils.equals("features", featureCondition.getKey())) {

            try {
                // The configured value is the expected count and the device count from VersionUtil
                // the actual one, so "ge" with value 5 matches a count of 7.
                int expectedCount = Integer.parseInt(featureCondition.getValue());
                int featureCount = VersionUtil.getFeatureCount(context);

                return compareFeatureCondition(expectedCount, featureCount, featureCondition.getCondition());

            } catch(Exception e) {
                return false;
            }
        } else {
            try {
                // Other keys such as BRAND or MANUFACTURER come from the Build map; an unknown key
                // yields the empty string, which never matches, even under "ne".
                return matchStringCondition(featureCondition.getValue(), getBuildInfo(featureCondition.getKey()), featureCondition.getCondition());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

    }

    /**
     * All three inputs must be non-null and non-empty or the result is false. Both strings are
     * lowercased, so "Xiaomi" equals "XIAOMI"; "contain", "lfm" and "rfm" all reduce to a
     * substring test, and "ne" holds only when expected does not occur. The keyword "contain" must
     * be lowercase, while the others match ignoring case.
     */
    public final boolean matchStringCondition(String expected, String actual, String condition) {
        if (expected != null && actual != null && condition != null && !expected.isEmpty() && !actual.isEmpty() && !condition.isEmpty()) {
            String expectedLower = expected.toLowerCase();
            String actualLower = actual.toLowerCase();

            if (condition.equals("contain")) {
                return actualLower.contains(expectedLower);
            } else if (condition.equalsIgnoreCase("equal")) {
                return actualLower.equals(expectedLower);
            } else if (condition.equalsIgnoreCase("lfm")) {
                return actualLower.indexOf(expectedLower) >= 0;
            } else if (condition.equalsIgnoreCase("ne")) {
                return actualLower.indexOf(expectedLower) < 0;
            } else if (condition.equalsIgnoreCase("rfm")) {
                return actualLower.lastIndexOf(expectedLower) >= 0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Same comparison table as compareIntCondition, applied to the device feature count.
     */
    public final boolean compareFeatureCondition(int expected, int actual, String condition) {
        if (condition.isEmpty()) {
            return false;
        }

        if (condition.equals("ne")) {
            return actual != expected;
        } else if (condition.equals("equal")) {
            return actual == expected;
        } else if (condition.equals("ge")) {
            return actual >= expected;
        } else if (condition.equals("greater")) {
            return actual > expected;
        } else if (condition.equals("le")) {
            return actual <= expected;
        } else if (condition.equals("less")) {
            return actual < expected;
        } else {
            return false;
        }
    }

    /**
     * Fills the map on first use; a key that is absent or mapped to null yields the empty string.
     */
    public final String getBuildInfo(String key) {
        if (buildInfo.isEmpty()) {
            loadBuildInfo();
        }

        Object value = buildInfo.get(key);
        if (value == null) {
            return "";
        }

        return (String) value;
    }

    public final void loadBuildInfo() {
        // Stays the empty string if reading SDK_INT fails, so SDK_INT never maps to null.
        String sdkInt = "";

        try {
            sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
            // nothing to do
        }

        buildInfo.put("BRAND", Build.BRAND);
        buildInfo.put("DEVICE", Build.DEVICE);
        buildInfo.put("DISPLAY", Build.DISPLAY);
        buildInfo.put("ID", Build.ID);
        buildInfo.put("MANUFACTURER", Build.MANUFACTURER);
        buildInfo.put("RELEASE", Build.VERSION.RELEASE);
        buildInfo.put("SDK_INT", sdkInt);
        buildInfo.put("PRODUCT", Build.PRODUCT);
    }




    /**
     * Returns forcedId when set; otherwise reruns detectRomId while romId is still the default or
     * matchState equals UN_MATCH. Any Throwable is printed and the previous romId is returned
     * unchanged.
     */
    public synchronized int getRomId(boolean flag) {
        try {
            if (forcedId != -1) {
                romId = forcedId;
            } else if (romId == DEFAULT_ROM_ID || matchState == UN_MATCH) {
                romId = detectRomId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Log.i("RomInfoManager", "getRomId=" + romId);

        return romId;
    }

    public int detectRomId() {
        // Takes the same lock getRomId already holds; Java monitors are reentrant, so the nested
        // call does not block.
        synchronized (this){
            int id = DEFAULT_ROM_ID;

            FeatureInfo info;
            try {
                // A parser failure is handled like missing data and yields the default id.
                info = romConfigParser.getFeatureInfo();
                Log.i("RomInfoManager", "--- default adapt id = " + DEFAULT_ROM_ID);
            } catch (Throwable e) {
                e.printStackTrace();
                info = null;
            }

            if (info == null) {
                return id;
            }

            // Entries are visited in map order; a null entry, a missing FeatureList or an empty
            // condition list is skipped rather than counted as a match.
            Iterator<RomItem> iterator = info.getRomMap().values().iterator();
            while (iterator.hasNext()) {
                RomItem item = iterator.next();
                if (item != null) {

                    FeatureList featureList = item.getFeatureList();
                    if (featureList != null) {
                        List<FeatureCondition> conditions = featureList.getConditions();
                        if (conditions != null && !conditions.isEmpty()) {
                            boolean allMatched = true;
                            Iterator<FeatureCondition> conditionIterator = conditions.iterator();
                            while (true) {
                                if (!conditionIterator.hasNext()) {
                                    break;
                                }

                                FeatureCondition condition = conditionIterator.next();
                                // One failed condition stops checking this entry and moves on to
                                // the next.
                                if (!matchItem(condition)) {
                                    allMatched = false;
                                    break;
                                }

                            }
                            if (allMatched) {
                                id = item.getId();
                                return id;
                            }
                        }
                    }
                }
            }

            // With no entry matched, an empty brand keeps the default 902.
            if (TextUtils.isEmpty(Build.BRAND)) {
                return id;
            }

            // 没有匹配项时，vivo 机型使用固定 id
            String upperCase = Build.BRAND.toUpperCase();
            boolean notVivo = true;
            int hashCode = upperCase.hashCode();
            if (hashCode == 2634924) {
                // The equals check decides: only a brand that uppercases to exactly VIVO switches
                // to the fixed id.
                if (upperCase.equals("VIVO")) {
                    notVivo = false;
                }
            }

            if (!notVivo) {
                // SystemSupport is initialized on this path only, just before returning 1000.
                SystemSupport.init();
                id = 1000;
            }


            return id;
        }
    }
}
