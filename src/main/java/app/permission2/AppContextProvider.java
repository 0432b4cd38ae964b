package app.permission2;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Map;

import app.guide.core.permission.support.Config;
import app.permission2.vendor.PermissionHandler;
import model.PermissionItem;

/**
 * 权限库单例：上下文、配置（样式、权限项）、设置页 Intent 与修复流程状态
 */
public class AppContextProvider {

    public static AppContextProvider instance;

    public static boolean settingOpened;
    public static boolean listFinished;
    public static boolean finished;

    private Context context;
    private Config config;
    private ArrayList<PermissionItem> permissions;
    private PermissionManager manager;
    private PermissionObserver.Listener listener;

    public static synchronized AppContextProvider getInstance() {
        if (instance == null) {
            instance = new AppContextProvider();
        }
        return instance;
    }

    public void init(Context context, Config config) {
        this.context = ContextHolder.getInstance(context).getContext();
        this.config = config;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public Context getContext() {
        if (context != null) {
            return context;
        }
        if (ContextHolder.instance != null && ContextHolder.instance.getContext() != null) {
            return ContextHolder.instance.getContext();
        }
        return PermissionConfig.getAppContext();
    }

    // 引导页样式（ColorHelper 按它取主题色、布局、手指图）
    public int getStyle() {
        return config == null ? 0 : config.getMode();
    }

    public Intent getFallbackIntent() {
        return PermissionHandler.detailsIntent(getContext()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public Intent getPermissionIntent(int type) {
        Intent intent = PermissionChecker.getInstance().vendorHandler.getIntent(type);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    // 初始化时配置的权限项表；未初始化时现建一份
    public static Map<Integer, PermissionItem> getPermissionItems() {
        Config config = getInstance().config;
        return config != null ? config.getPermissionItems() : PermissionConfig.getPermissionItems();
    }

    public static String getPermissionName(int type) {
        PermissionItem item = getPermissionItems().get(type);
        if (item != null) {
            return item.getName();
        }
        return type == 1000 ? "替换来电界面" : "";
    }

    public static void setSettingOpened(boolean opened) {
        settingOpened = opened;
    }

    public static void setListFinished(boolean done) {
        listFinished = done;
    }

    public static void setFinished(boolean done) {
        finished = done;
    }

    public boolean shouldFinish() {
        return finished;
    }

    // 权限列表页把当前列表和结果回调交给库
    public void setup(Context context, ArrayList<PermissionItem> permissions) {
        if (this.context == null) {
            this.context = context;
        }
        this.permissions = permissions;
    }

    public ArrayList<PermissionItem> getPermissions() {
        return permissions;
    }

    public void setManager(PermissionManager manager, PermissionObserver.Listener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void release() {
        permissions = null;
        manager = null;
        listener = null;
        settingOpened = false;
    }
}
