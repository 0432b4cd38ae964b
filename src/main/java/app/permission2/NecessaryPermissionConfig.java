/*
 * Picks the permission indices and codes that apply to the current device from a JSON rule file.
 * loadConfig reads the file from the storage directory when read access allows, otherwise from the
 * bundled asset, and parses it with Gson. It stores the first RomConfig whose rules all match into
 * the static permissionMap. preloadConfig does this on a background executor and then passes the
 * map to PermissionHelper. Each rule is routed by its key to an SDK, version, model or feature
 * matcher that interprets the operator.
 */
package app.permission2;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import app.rom.info.RomInfo;
import com.google.gson.Gson;
import model.ConfigList;
import model.ConfigRule;
import model.RomConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NecessaryPermissionConfig {
    /**
     * Written from the executor thread in preloadConfig. The keys "permission" and "allpermission"
     * hold the chosen config's indices and codes, and they stay unchanged when no config matches
     * or loading fails.
     */
    public static HashMap<String, List<Integer> > permissionMap = new HashMap<>();
    public static void preloadConfig(final Context context) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loadConfig(context);
                // Runs after loadConfig on the same thread, so PermissionHelper sees what the load
                // stored, or the previous contents if it failed.
                PermissionHelper.updatePermissions(context, permissionMap);
            }
        });
    }


    /**
     * 检查SDK
     */
    public static boolean matchSdkRule(ConfigRule rule) {
        String value = rule.getValue();
        String operator = rule.getOperator();
        int sdk;
            sdk =  Build.VERSION.SDK_INT;
        // "less", "le", "greater", "ge" and "ne" compare numerically and throw
        // NumberFormatException on a non-numeric value. "equals" compares text, and "contains" or
        // any unknown operator checks a comma-separated list. Example: SDK 29 with "le" and "30"
        // gives !(29 > 30) = true; with "contains" and "28,29", the list ["28","29"] contains
        // "29".
        switch (operator) {
            case "equals":
                return TextUtils.equals(value, String.valueOf(sdk));
            case "contains":
            default:
                // Entries are matched as exact strings with no trimming, so "28, 29" would not
                // match SDK 29.
                String[] sdkArray = value.split(",");
                List<String> sdkList = null;
                if (sdkArray != null)
                    sdkList = Arrays.asList(sdkArray);

                return (sdkList != null && sdkList.contains(String.valueOf(sdk)));
            case "less":
                return !(sdk >= Integer.valueOf(value));
            case "le":
                return !(sdk > Integer.valueOf(value));
            case "greater":
                return !(sdk <= Integer.valueOf(value));
            case "ge":
                return !(sdk < Integer.valueOf(value));
            case "ne":
                return !(sdk == Integer.valueOf(value));
        }
    }


    /**
     * 判断版本信息
     */
    public static boolean matchVersionRule(ConfigRule rule) {
        String value = rule.getValue();
        String operator = rule.getOperator();
        int versionCode;
            // Same operator handling as matchSdkRule, applied to the app's version code read
            // through VersionUtil.
            versionCode = VersionUtil.getVersionCode(AppContextProvider.getInstance().getContext());
        switch (operator) {
            case "equals":
                return TextUtils.equals(value, String.valueOf(versionCode));
            case "contains":
            default:
                String[] versionArray = value.split(",");
                List<String> versionList = null;
                if (versionArray != null)
                    versionList = Arrays.asList(versionArray);

                return (versionList != null && versionList.contains(String.valueOf(versionCode)));
            case "less":
                return !(versionCode >= Integer.valueOf(value));
            case "le":
                return !(versionCode > Integer.valueOf(value));
            case "greater":
                return !(versionCode <= Integer.valueOf(value));
            case "ge":
                return !(versionCode < Integer.valueOf(value));
            case "ne":
                return !(versionCode == Integer.valueOf(value));
        }
    }

    public static boolean matchFeatureRule(ConfigRule rule) {
        rule.getKey();
        String value = rule.getValue();
        String operator = rule.getOperator();

        // "equals" tests one feature, and "contains" or any unknown operator succeeds if any
        // listed feature is present. "ne" inverts a single test, and the ordering operators always
        // fail.
        switch (operator) {
            case "equals":
                return RomInfo.hasFeature(value);
            case "contains":
            default:
                String[] featureArray = value.split(",");
                List<String> featureList = null;
                if (featureArray != null)
                    featureList = Arrays.asList(featureArray);
                if (featureList != null) {
                    for (String feature : featureList) {
                         if (RomInfo.hasFeature(feature)) {
                            return true;
                        }
                    }
                }
                return false;
            case "less":
            case "le":
            case "greater":
            case "ge":
                return false;
            case "ne":
                return !RomInfo.hasFeature(value);
        }
    }


    /**
     * 检查机型
     */
    public static boolean matchModelRule(ConfigRule rule) {
        String value = rule.getValue();
        String operator = rule.getOperator();

        // Compares against Build.MODEL exactly and case-sensitively; the ordering operators always
        // fail.
        switch (operator) {
            case "equals":
                return TextUtils.equals(value, Build.MODEL);
            case "contains":
            default:
                String[] modelArray = value.split(",");
                List<String> modelList = null;
                if (modelArray != null) modelList = Arrays.asList(modelArray);
                return (modelList != null && modelList.contains(Build.MODEL));
            case "less":
            case "le":
            case "greater":
            case "ge":
                return false;
            case "ne":
                return !(TextUtils.equals(value, Build.MODEL));
        }
    }


    /**
     * Rules combine with AND: the first failing rule returns false, and a null config or an empty
     * rule list counts as a match. A null key throws, and loadConfig catches that.
     */
    public static boolean matchesRule(RomConfig config ) {
        if (config != null ) {
            for (ConfigRule rule : config.getRules()) {
                String key = rule.getKey();
                // 版本号规则与机型规则按键的 hashCode 区分
                int hashCode = key.hashCode();
                // Keys are routed in order: SDK_INT by string equality, two more by their
                // String.hashCode value, and every other key as a feature rule whose value names
                // features.
                if (key.equals("SDK_INT")) {
                    if (!matchSdkRule(rule))
                        return false;
                } else if (hashCode == -290659267) {
                    if (!matchVersionRule(rule))
                        return false;
                } else if (hashCode == -40165511) {
                    if (!matchModelRule(rule))
                        return false;
                } else {
                    if (!matchFeatureRule(rule))
                        return false;
                }
            }
        }
        return true;
    }
    public static void loadConfig(Context context) {
        try {
            InputStream is = null;

            // The storage copy wins over the asset only when READ_EXTERNAL_STORAGE is granted and
            // the file exists and is readable.
            if (PermissionHelper.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
                File configFile = new File(StorageUtil.getStorageDir(), "necessary_permission_config.json");
                if (configFile.exists() && configFile.canRead()) {
                    is = new FileInputStream(configFile);
                }


            }

            if (is== null) {
                AssetManager assetManager = context.getAssets();
                if (assetManager != null )
                    is = assetManager.open("necessary_permission_config.json");
            }


            if (is != null) {
                Gson gson = new Gson();
                ConfigList configList;
                try {
                    configList = gson.fromJson(new InputStreamReader(is), ConfigList.class);
                } finally {
                    // Closed in finally so the stream is released even if Gson throws; the
                    // exception still reaches the outer catch.
                    is.close();
                }


                if (configList != null) {
                    // Configs are tried in file order and the break keeps the first match, so more
                    // specific configs must come earlier in the file.
                    for (RomConfig romConfig : configList.getConfigs()) {
                        if (matchesRule(romConfig)) {
                            permissionMap.put("permission", romConfig.getIndices());
                            permissionMap.put("allpermission", romConfig.getCodes());
                            break;
                        }                    }
                }
            }



        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
