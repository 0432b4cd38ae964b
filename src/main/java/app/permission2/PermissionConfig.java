/*
 * Static configuration for the permission flow. A static block fills three maps from keys to lists
 * of permission names, and getPermissionItems builds the guide's permission entries keyed by type.
 * init records the application context and hands a Config holding those entries to
 * AppContextProvider, but only while that provider is not yet initialized. getAppContext returns
 * null until init has run.
 */
package app.permission2;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.torrinor.rommattch2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.PermissionItem;
import app.guide.core.permission.support.Config;
import app.guide.core.permission.support.PropertyStore;

public class PermissionConfig {

    public static Context appContext;
    // 系统权限组
    public static Map<String, List<String>> permissionGroups;
    public static Map<String, List<String>> legacyGroups;
    public static Map<String, List<String>> extraGroups;

    static {
        permissionGroups = new HashMap<>();
        legacyGroups = new HashMap<>();
        extraGroups = new HashMap<>();
        // One list instance backs the STORAGE entry in all three maps, so adding to it through any
        // map changes the others too.
        List<String> storageGroup = new ArrayList<>();
        storageGroup.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        storageGroup.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionGroups.put("android.permission-group.STORAGE", storageGroup);
        legacyGroups.put("android.permission-group.STORAGE", storageGroup);

        List<String> phoneStateGroup = new ArrayList<>();
        phoneStateGroup.add(Manifest.permission.READ_PHONE_STATE);
        extraGroups.put("android.permission-group.STORAGE", storageGroup);
        // In extraGroups this entry is keyed by the permission name itself, not by a group name.
        extraGroups.put(Manifest.permission.READ_PHONE_STATE, phoneStateGroup);

        List<String> phoneGroup = new ArrayList<>();
        phoneGroup.add(Manifest.permission.READ_CALL_LOG);
        phoneGroup.add(Manifest.permission.WRITE_CALL_LOG);
        phoneGroup.add(Manifest.permission.READ_PHONE_STATE);
        phoneGroup.add(Manifest.permission.CALL_PHONE);
        phoneGroup.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
        // READ_PHONE_NUMBERS and ANSWER_PHONE_CALLS are added only on API 26 and up, so the PHONE
        // group holds five names below that level and seven from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            phoneGroup.add(Manifest.permission.READ_PHONE_NUMBERS);
            phoneGroup.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        permissionGroups.put("android.permission-group.PHONE", phoneGroup);

        List<String> contactsGroup = new ArrayList<>();
        contactsGroup.add("android.permission.GET_ACCOUNTS");
        contactsGroup.add("android.permission.READ_CONTACTS");
        contactsGroup.add("android.permission.WRITE_CONTACTS");
        permissionGroups.put("android.permission-group.CONTACTS", contactsGroup);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Builds a fresh map on every call, so callers may change the result without affecting later
     * calls. Each key is the number passed to its PermissionItem, so a key always equals that
     * item's getType(). The six entries are 1, 31, 32, 100, 3 and 2.
     */
    public static Map<Integer, PermissionItem> getPermissionItems() {
        Map<Integer, PermissionItem> authorities = new HashMap<>();

        PermissionItem show_video_permission = new PermissionItem(1);
        show_video_permission.setIcon(R.mipmap.ic_permission_floatwindow);
        show_video_permission.setName("展示来电视频");
        authorities.put(1, show_video_permission);

        PermissionItem audio_permission = new PermissionItem(31);
        audio_permission.setIcon(R.mipmap.ic_permission_list_audio);
        audio_permission.setName("修改手机来电铃声");
        authorities.put(31, audio_permission);

        PermissionItem lock_permission = new PermissionItem(32);
        lock_permission.setIcon(R.mipmap.ic_permission_loacksrc);
        lock_permission.setName("锁屏展示来电秀");
        authorities.put(32, lock_permission);

        PermissionItem background_permission = new PermissionItem(100);
        background_permission.setIcon(R.mipmap.ic_permission_background_jump);
        background_permission.setName("允许后台弹出界面");
        authorities.put(100, background_permission);

        PermissionItem auto_start_permission = new PermissionItem(3);
        auto_start_permission.setIcon(R.mipmap.ic_permission_autostart);
        auto_start_permission.setName("保持来电秀正常启动");
        authorities.put(3, auto_start_permission);

        PermissionItem notification_permission = new PermissionItem(2);
        notification_permission.setIcon(R.mipmap.ic_permission_list_notification);
        notification_permission.setName("读取来电通知");
        authorities.put(2, notification_permission);

        return authorities;
    }

    public static void init(Context context) {
        // The context is stored before the initialization check, so a repeated call still replaces
        // appContext even though the Config below is built only once.
        appContext = context;
        AppContextProvider provider = AppContextProvider.getInstance();
        if (provider.isInitialized()) {
            return;
        }
        Config.Builder builder = new Config.Builder();
        builder.setDebug(false);
        builder.setShowGuide(true);
        builder.setProductCode("15200");
        builder.setDeviceId(DeviceUtils.getDeviceId());
        builder.setOaid(PropertyStore.get("oaid"));
        builder.setMode(0);
        builder.setPermissionItems(getPermissionItems());
        provider.init(context, builder.build());
    }
}
