/*
 * Decides whether each special permission the app relies on is granted. checkPermissionState maps
 * a numeric permission type to one check and answers 3 for granted or 2 for not granted. For types
 * it cannot judge, it returns the caller's default. filterPermissions and updateStatus turn those
 * answers into item flags, and allPermissionsGranted asks whether anything remains unmet. A lazily
 * created singleton holds a vendor-specific PermissionHandler, chosen from the manufacturer at
 * construction, which backs the background-start and lock-screen checks.
 */
package app.permission2;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import app.permission2.background.BackgroundChecker;
import app.permission2.vendor.HuaweiPermissionHandler;
import app.permission2.vendor.MeizuPermissionHandler;
import app.permission2.vendor.OppoPermissionHandler;
import app.permission2.vendor.PermissionHandler;
import app.permission2.vendor.VivoPermissionHandler;
import app.permission2.vendor.XiaomiPermissionHandler;
import dialer.DialerHelper;
import model.PermissionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

// 核心权限检查类
public class PermissionChecker {
    public static PermissionChecker instance = null;
    public PermissionHandler vendorHandler;
    // 接入方式缓存（0-未判断 1-白名单 2-使用权限）
    public static int accessMode;
    /**
     * Entries are lowercase because isSpecialModel lowercases Build.MODEL before the lookup.
     */
    public static final HashSet<String> specialModels = new HashSet<>(Arrays.asList(new String[]{"e2303", "e2306",
            "e2353", "e2312", "e2333", "e2363"}));

    public PermissionChecker() {
        Context context = AppContextProvider.getInstance().getContext();
        // Manufacturer substrings are tested in this order and the first hit wins; any other maker
        // gets the base PermissionHandler. The context comes from AppContextProvider, so it must
        // be set before the first getInstance call.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.getDefault());
        if (manufacturer.contains("huawei")) {
            vendorHandler = new HuaweiPermissionHandler(context);
        } else if (manufacturer.contains("oppo")) {
            vendorHandler = new OppoPermissionHandler(context);
        } else if (manufacturer.contains("vivo") || manufacturer.contains("bbk")) {
            vendorHandler = new VivoPermissionHandler(context);
        } else if (manufacturer.contains("xiaomi")) {
            vendorHandler = new XiaomiPermissionHandler(context);
        } else if (manufacturer.contains("meizu")) {
            vendorHandler = new MeizuPermissionHandler(context);
        } else {
            vendorHandler = new PermissionHandler(context);
        }

    }

    /**
     * 过滤权限列表：
     * 1. 特殊处理默认电话（1000），若已是默认电话则标记 flag=1，否则 flag=0；
     * 2. 其他类型通过 checkPermissionState() 判断，只保留未授予的权限；
     * 3. 已授予的权限标记 flag=1，未授予的标记 flag=0。
     */
    public static ArrayList<PermissionItem> filterPermissions(ArrayList<PermissionItem> list) {

        // Each item's flag is rewritten in place, so the caller's items change even though a new
        // list is returned.
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<PermissionItem> result = new ArrayList<>();

        for (PermissionItem p : list) {
            int type = p.getType();

            // -------------------------
            // 1. 特殊处理：1000 默认电话
            // -------------------------
            if (type == 1000) {
                // Type 1000 is decided here by DialerHelper with the PermissionConfig context, not
                // by checkPermissionState.
                boolean isDefault = DialerHelper.isDefaultDialer(PermissionConfig.getAppContext());
                p.setFlag(isDefault ? 1 : 0);
                // 默认电话已设置 → 已授予，跳过；否则仍为未授予，保留
                if (!isDefault) result.add(p);
                continue;
            }

            // -------------------------
            // 2. 其他类型走统一检查
            // -------------------------
            int state =
                    PermissionChecker.checkPermissionState(AppContextProvider.getInstance().getContext(), type,1);

            // Any state other than 3 counts as unmet. That includes the default 1 returned for
            // type 5, for type 13 below Android 6.0 and for unknown types, so such items are
            // always kept with flag 0.
            if (state == 3) {
                // 已授予 → 不加入 result，但统一 flag=1
                p.setFlag(1);
            } else {
                // 未授予 → 加入列表，统一 flag=0
                p.setFlag(0);
                result.add(p);
            }
        }

        return result;
    }

    /**
     * Unlike filterPermissions, rechecks only items whose state field is 0 and updates their flags
     * in the same list it returns. Types that yield the default 1 get flag 0.
     */
    public static ArrayList<PermissionItem> updateStatus(ArrayList<PermissionItem> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        for (PermissionItem p : list) {
            if(p.state!=0){
                // 仅更新 state 为 0 的项
                continue;
            }
            int state =
                    PermissionChecker.checkPermissionState(AppContextProvider.getInstance().getContext(), p.getType(),1);

            if (state == 3) {
                // 已授予 → flag=1
                p.setFlag(1);
            } else {
                // 未授予 → flag=0
                p.setFlag(0);
            }
        }

        return list;
    }
    /**
     * 检查全部权限是否都已授予
     */
    public static boolean allPermissionsGranted() {
        PermissionConfig.getAppContext();
        // A null or empty list from PermissionHelper makes filterPermissions return an empty list,
        // so the method then reports true.
        ArrayList<PermissionItem> allPermissions = PermissionHelper.getAllPermissions();

        // 过滤出所有未授予权限
        ArrayList<PermissionItem> unmetPermissions = filterPermissions(allPermissions);

        // 如果 unmet 列表为空，说明所有权限都已授予
        return unmetPermissions.size() == 0;
    }

    // 返回 3 表示已授予，2 表示未授予；无法判断的类型返回传入的默认值
    public static int checkPermissionState(Context context, int type, int defaultState) {
        // Cases 3 and 32 refresh PrefsHelper first so the checks that follow read current stored
        // values. Types 1000 and 101 both test the default dialer, but through different helpers.
        switch (type) {
            case 1:
                return !isFloatWindowAllowed(context) ?
                        2 : 3;

            case 2:
                return !isNotificationListenerEnabled(context, "") ?
                        2 : 3;

            case 3:
                PrefsHelper.getInstance(context).refresh(context);
                return !isAutoStartEnabled() ?
                        2 : 3;

            case 4:
                return !hasUsageStatsAccess(context) ?
                        2 : 3;

            case 5:
                return defaultState;

            case 1000:
                return !DialerHelper.isDefaultDialer(context) ?
                        2 : 3;

            case 10:
                return !isNotificationPermitted(context) ?
                        2 : 3;

            case 11:
                return !isBannerEnabled() ?
                        2 : 3;

            case 12:
                return !canAccessStorage(context) ?
                        2 : 3;

            case 13:
                // Settings.canDrawOverlays exists only from Android 6.0, so below that the
                // caller's default is returned.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return defaultState;
                } else{
                    return !canDrawOverlays(context) ?
                            2 : 3;

                }

            case 31:
                return !canWriteSettings(context) ?
                        2 : 3;

            case 32:
                PrefsHelper.getInstance(context).refresh(context);
                return !isLockScreenDisplayEnabled(context) ?
                        2 : 3;

            case 100:
                return !isBackgroundStartEnabled() ?
                        2 : 3;

            case 101:
                return !isDefaultDialer(context) ?
                        2 : 3;

            default:
                return defaultState;
        }
    }

    // 线程安全的单例
    public static synchronized PermissionChecker getInstance() {
        // The static synchronized method and the inner block lock the same class monitor, so
        // creation happens at most once.
        synchronized (PermissionChecker.class) {
            if (instance == null) {
                instance = new PermissionChecker();
            }
            return instance;
        }
    }

    /**
     * 判断系统默认拨号应用是否为指定的包名
     *
     * <p>实现方式：
     * 1. Android 6.0 (API 23) 及以上：
     * 使用 TelecomManager 获取系统当前默认拨号应用包名，与指定包名比较。
     * 2. Android 6.0 以下：
     * 直接返回 true。
     *
     * @param context 应用上下文，用于获取系统服务
     * @return 默认拨号应用为指定包名时返回 true；否则返回 false
     */
    public static boolean isDefaultDialer(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android 6.0 以下直接视为已是默认
            return true;
        }

        // A missing telecom service is read as not default. Otherwise the result is true only when
        // the default dialer package equals the fixed package name.
        TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (tm == null) return false;

        String defaultPackage = tm.getDefaultDialerPackage();
        return "com.imusic.ringshow".equals(defaultPackage);
    }

    /**
     * 判断是否开启了通知使用权限，pkgName 为空时使用自身包名
     */
    public static boolean isNotificationListenerEnabled(Context context, String pkgName) {
        try {
            String packageName = context.getPackageName();
            // The secure setting lists the enabled listener components; a substring test for the
            // package name decides the result, and any exception yields false.
            String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            if (!TextUtils.isEmpty(pkgName)) {
                packageName = pkgName;
            }
            return (flat != null) && flat.contains(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断后台弹出界面权限是否开启
     */
    public static boolean isBackgroundStartEnabled() {
        PermissionHandler handler = getInstance().vendorHandler;
        // The vendor handler reports status 0 for an enabled switch; any other value, or a missing
        // handler, means not granted.
        if (handler != null && handler.getStatus(100) == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否允许修改系统设置（写入系统设置权限）
     *
     * @param context 应用上下文
     * @return true 表示已允许修改系统设置；false 表示未授予
     * <p>
     * 对于 Redmi 系列机型，不调用 Settings.System.canWrite()，而是使用 PrefsHelper 保存的状态。
     * 对于其他机型，使用系统标准 API 判断。
     */
    public static boolean canWriteSettings(Context context) {
        if (context == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // Android 6.0 以下默认允许
        }

        // Models whose name contains the checked text use the persisted "write_system_setting"
        // flag, default false, instead of Settings.System.canWrite.
        if (Build.MODEL.contains("Redmi")) {
            // Redmi 机型使用本地持久化标志
            return PrefsHelper.getInstance(AppContextProvider.getInstance().getContext()).getBoolean("write_system_setting", false);
        } else {
            // 标准设备使用官方 API 判断是否允许写入系统设置
            return Settings.System.canWrite(context);
        }
    }

    /**
     * 判断 DeviceInfoManager 当前信息是否为开启状态
     *
     * @return 开关状态
     */
    public static boolean isBannerEnabled() {
        // A missing info object counts as off.
        DeviceInfoManager.Info info = DeviceInfoManager.getInstance().getInfo();
        return info != null && info.isEnabled();
    }

    /**
     * 检测锁屏显示权限是否开启
     *
     * @return 锁屏显示开关是否开启
     */
    public static boolean isLockScreenDisplayEnabled(Context context) {
        PermissionHandler handler = PermissionChecker.getInstance().vendorHandler;
        return handler != null && handler.getStatus(32) == 0;
    }

    /**
     * 是否开启自启动权限
     *
     * @return 布尔
     */
    public static boolean isAutoStartEnabled() {
        // Either system-reported availability or the stored "cm_permission_auto_start" flag is
        // enough; the flag defaults to false.
        return SystemInfo.isAutoStartAvailable() || PrefsHelper.getInstance(AppContextProvider.getInstance().getContext()).getBoolean("cm_permission_auto_start", false);
    }

    /**
     * 是否开启了通知权限
     *
     * @param context environment
     * @return boolean
     */
    public static boolean isNotificationPermitted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 判断当前机器使用权限接入，或是白名单接入
     *
     * @return 是否为使用权限接入方式
     */
    public static boolean useUsageAccessFlow() {
        // Computed once per process and then reused: models in specialModels or whose lowercase
        // name contains the checked text get mode 2, and all others get mode 1.
        if (0 == accessMode) {
            accessMode = (isSpecialModel() || isCoolpad()) ? 2 : 1;
            return 2 == accessMode;
        } else {
            return 2 == accessMode;
        }
    }

    /**
     * 判断是否具有悬浮窗（来电视频）权限
     *
     * @return boolean
     */
    public static boolean isFloatWindowAllowed(Context context) {
        // Delegates to BackgroundChecker; type 13 uses Settings.canDrawOverlays instead.
        return BackgroundChecker.check(context);
    }

    /**
     * 是否允许显示悬浮窗
     *
     * @param context for check apps.
     * @return true if user has granted.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return Settings.canDrawOverlays(context);
    }

    /**
     * 由 StorageUtil 判断该权限是否开启
     *
     * @return 权限开关
     */
    public static boolean canAccessStorage(Context context) {
        return StorageUtil.canAccessStorage(context);
    }

    /**
     * whether the device is a specific model.
     *
     * @return true on support
     */
    public static boolean isSpecialModel() {
        String model = Build.MODEL.toLowerCase();
        return specialModels.contains(model);
    }

    /**
     * whether the device for stat usage is granted.
     *
     * @param context for detect device
     * @return true if granted.
     */
    public static boolean hasUsageStatsAccess(Context context) {

        return checkUsageStatsAccess(context);
    }

    /**
     * whether the device is coolpad
     *
     * @return for check if is coolpad
     */
    public static boolean isCoolpad() {
        return Build.MODEL.toLowerCase().contains("coolpad");
    }

    /**
     * 检测是否获得使用统计权限，请注意： Android 5.0 及以上提供此权限
     *
     * @param context Context
     */
    public static boolean checkUsageStatsAccess(Context context) {
        // 只有 Android 5.0以上才有UsageStatsManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }

        if (null == context) {
            return false;
        }

        boolean result;
        // Mode 2 counts access as granted when the query returns a list that is neither null nor
        // the shared empty list. Mode 1 asks AppOpsManager about this app's uid and package and
        // needs MODE_ALLOWED.
        if (useUsageAccessFlow()) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            // 查询开机以来的使用情况
            long beginTime = endTime - SystemClock.uptimeMillis();
            List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST,
                    beginTime, endTime);
            result = !(null == queryUsageStats || Collections.EMPTY_LIST == queryUsageStats);
        } else {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                    context.getPackageName());

            result = (AppOpsManager.MODE_ALLOWED == mode);
        }

        return result;
    }

}
