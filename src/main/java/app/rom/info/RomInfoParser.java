package app.rom.info;

import android.content.Context;
import android.util.JsonReader;
import android.util.Log;

import app.permission2.AppContextProvider;
import app.permission2.JsonFileUtils;
import app.permission2.StorageUtil;
import app.rom.info.FeatureList.FeatureCondition;

import java.io.IOException;
import java.util.LinkedHashMap;

public class RomInfoParser {

    public static RomInfoParser instance;

    public String TAG = "RomInfoParser";

    public FeatureInfo featureInfo;

    public Context context;

    public int state = RomState.IDLE;

    /**
     * The first call creates the instance and parses eagerly through getState. Later calls return
     * it unchanged, whatever context they pass.
     */
    public static RomInfoParser getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        instance = new RomInfoParser(context);
        instance.getState();
        return instance;
    }

    /**
     * Prefers the application context so the singleton holds no short-lived context. A null
     * argument falls back to the app-wide provider.
     */
    public RomInfoParser(Context context) {
        if (context == null) {
            this.context = AppContextProvider.getInstance().getContext();
        } else if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
    }

    /**
     * Parses lazily. While featureInfo is null, every call retries the parse, including after an
     * earlier ERROR.
     */
    public int getState() {
        if (featureInfo == null) {
            parseConfig();
        }
        return state;
    }

    public FeatureInfo getFeatureInfo() {
        if (featureInfo == null) {
            parseConfig();
        }
        return featureInfo;
    }

    public int parseConfig() {
        // ERROR is not in this guard, so a failed parse can be retried.
        if (state == RomState.UNSUPPORTED || state == RomState.LOADING) {
            return state;
        }

        // 清除数据
        featureInfo = null;
        state = RomState.LOADING;

        // A copy in external storage takes precedence over the bundled asset with the same name.
        JsonReader reader = JsonFileUtils.openFileJson(StorageUtil.getStorageDir(), "rom_match_config.json");
        if (reader == null) {
            Log.i(TAG, "permisison.json no found in sd card");
            reader = JsonFileUtils.openAssetJson(context, "rom_match_config.json");
            Log.i(TAG, "rom_match_config.json");
        }

        if (reader != null) {
            try {
                // Unknown keys at every level are skipped, so extra fields in the file do nothing.
                reader.beginObject();
                FeatureInfo info = new FeatureInfo();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    if ("version".equals(key)) {
                        info.setVersion(reader.nextInt());
                    } else if ("rom_items".equals(key)) {
                        reader.beginArray();
                        LinkedHashMap<Integer, RomItem> romMap = new LinkedHashMap<>();
                        RomItem romItem;
                        while (reader.hasNext()) {
                            reader.beginObject();
                            romItem = new RomItem();
                            while (reader.hasNext()) {
                                String itemKey = reader.nextName();
                                if ("rom_id".equals(itemKey)) {
                                    // An item without rom_id keeps id 0.
                                    romItem.setId(reader.nextInt());
                                } else if ("rom_name".equals(itemKey)) {
                                    romItem.setName(reader.nextString());
                                } else if ("feature_items".equals(itemKey)) {
                                    reader.beginArray();
                                    FeatureList items = new FeatureList();
                                    while (reader.hasNext()) {
                                        reader.beginObject();
                                        FeatureCondition item = new FeatureCondition();
                                        while (reader.hasNext()) {
                                            String name = reader.nextName();
                                            if ("key".equals(name)) {
                                                item.setKey(reader.nextString());
                                            } else if ("value".equals(name)) {
                                                item.setValue(reader.nextString());
                                            } else if ("condition".equals(name)) {
                                                item.setCondition(reader.nextString());
                                            } else {
                                                reader.skipValue();
                                            }
                                        }

                                        reader.endObject();
                                        items.addCondition(item);
                                    }
                                    reader.endArray();
                                    romItem.setFeatureList(items);
                                } else {
                                    reader.skipValue();
                                }
                            }

                            // A duplicate rom_id replaces the earlier item's value but keeps the
                            // earlier item's position in iteration order.
                            romMap.put(romItem.getId(), romItem);
                            reader.endObject();
                            // Only set once an item is read, so an empty or absent rom_items array
                            // leaves the map null.
                            info.setRomMap(romMap);
                        }
                        reader.endArray();
                    } else {
                        reader.skipValue();
                    }
                }

                reader.endObject();
                featureInfo =  info;
                state = RomState.LOADED;
            } catch (IOException | IllegalStateException | NumberFormatException e) {
                e.printStackTrace();
                state = RomState.ERROR;
            } finally {
                try {
                    // Runs on both success and failure, so the reader is always closed once
                    // opened.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            state = RomState.ERROR;
        }
        return state;
    }
}
