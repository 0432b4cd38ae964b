package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cm.lib.utils.UtilsPermissions;
import com.alvaza.app.main.mine.FixToolsActivity;
import com.test.rommatch.activity.PermissionListActivity;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dialer.DialerHelper;
import model.PermissionItem;

/**
 * 权限列表入口：全部/必要权限项，打开修复页与授权页
 */
public class PermissionHelper {

    // 默认顺序：来电视频、来电通知、自启动、来电铃声、锁屏显示、后台弹出、替换来电界面
    public static final List<Integer> DEFAULT_TYPES = Arrays.asList(1, 2, 3, 31, 32, 100, 1000);

    // NecessaryPermissionConfig 匹配到的配置："allpermission" 全部，"permission" 必要
    public static volatile Map<String, List<Integer>> permissionMap = new HashMap<>();

    public static void updatePermissions(Context context, HashMap<String, List<Integer>> map) {
        permissionMap = new HashMap<>(map);
    }

    public static ArrayList<PermissionItem> getAllPermissions() {
        return createPermissions(permissionMap.get("allpermission"));
    }

    public static ArrayList<PermissionItem> getLimitedPermissions() {
        return createPermissions(permissionMap.get("permission"));
    }

    public static ArrayList<PermissionItem> createPermissions(List<Integer> types) {
        ArrayList<PermissionItem> list = new ArrayList<>();
        for (int type : types != null ? types : DEFAULT_TYPES) {
            PermissionItem item = createPermission(type);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static PermissionItem createPermission(int type) {
        if (type == 1000) {
            return DialerHelper.createDialerItem();
        }
        PermissionItem source = AppContextProvider.getPermissionItems().get(type);
        PermissionItem item = new PermissionItem(type);
        if (source != null) {
            item.setName(source.getName());
            item.setIcon(source.getIcon());
        }
        return item;
    }

    public static boolean isPermissionGranted(String permission, Context context) {
        return UtilsPermissions.hasPermission(context, permission);
    }

    public static Intent createListIntent(Activity activity, ArrayList<PermissionItem> list, String from, boolean autoNext) {
        Intent intent = new Intent(activity, PermissionListActivity.class);
        intent.putParcelableArrayListExtra("dataListKey", list);
        intent.putExtra("from", from);
        intent.putExtra("auto_next", autoNext);
        return intent;
    }

    // “我的”、赚钱页的修复工具入口：修复工具页
    public static void openRepairActivity(Activity activity, int requestCode, boolean autoNext) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, FixToolsActivity.class), requestCode);
        }
    }

    public static void openRepairPage(Activity activity, boolean autoNext) {
        if (activity != null) {
            activity.startActivity(createListIntent(activity, getAllPermissions(), "repair", autoNext));
        }
    }

    public static void openAuthorityPage(Activity activity, boolean autoNext, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(createListIntent(activity, getLimitedPermissions(), "authority", autoNext), requestCode);
        }
    }
}
