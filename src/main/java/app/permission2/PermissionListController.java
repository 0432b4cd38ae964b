/*
 * Drives taps on the permission list. A tap stores the item in pendingItem and opens the matching
 * system settings screen together with a guide activity. A later checkAndConfirm call checks that
 * permission again and either marks the item enabled or asks through a dialog whose buttons save a
 * switch state and clear pendingItem. Flag changes on the shared item list are pushed through the
 * adapter with refreshData and notifyDataSetChanged, and events are sent through LogRelay along
 * the way.
 */
package app.permission2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.test.rommatch.activity.PermissionGuideActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lib.permission.core.adapter.PermissionAdapter;
import model.PermissionItem;
import app.rom.info.RomInfo;

/**
 * 权限列表的点击行为控制。
 */
public class PermissionListController {

    public Fragment fragment;
    public Activity activity;
    public PermissionAdapter adapter;
    public String from;
    public Runnable onComplete;

    /**
     * Item whose settings screen was last opened. It is set by openSetting and startSetting, and
     * cleared once the user's answer is handled. The click and confirm handlers all return early
     * while it is null.
     */
    public PermissionItem pendingItem;

    public PermissionListController(PermissionAdapter adapter, Fragment fragment,
                                    Runnable onComplete) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.onComplete = onComplete;
        // The activity is taken once, at construction, and is not read from the fragment again.
        this.activity = fragment.getActivity();
    }

    /**
     * Maps a permission type to its preference key and stores the switch state. Type 1 uses
     * float_window_permission, 100 start_bg_activity, 32 screen_lock_display, 31
     * write_system_setting and 3 cm_permission_auto_start. Any other type, such as 2 or 1000,
     * stores nothing.
     */
    public static void saveSwitchState(int type, boolean checked) {
        if (type == 1) {
            PrefsHelper.getInstance(AppContextProvider.getInstance().getContext()).putBoolean(
                    "float_window_permission", checked);
        } else if (type == 100) {
            PrefsHelper.getInstance(AppContextProvider.getInstance().getContext()).putBoolean(
                    "start_bg_activity", checked);
        } else if (type == 32) {
            PrefsHelper.getInstance(AppContextProvider.getInstance().getContext()).putBoolean(
                    "screen_lock_display", checked);
        } else if (type == 31) {
            PrefsHelper.getInstance(AppContextProvider.getInstance().getContext()).putBoolean(
                    "write_system_setting", checked);
        }
        if (type == 3) {
            PrefsHelper.getInstance(AppContextProvider.getInstance().getContext()).putBoolean(
                    "cm_permission_auto_start", checked);
        }
    }

    public PermissionItem getPendingItem() {
        return pendingItem;
    }

    /**
     * 获取权限情况，当全部已经获取时，移交给上层
     */
    public int countPending(ArrayList<PermissionItem> items) {
        // Only items whose state is 0 are checked; the others keep their flag and are not counted.
        // A check result of 3 marks the item enabled (flag 1); any other result marks it pending
        // (flag 3) and counts it. Example: three state-0 items where two return 3 give pending 1,
        // so onComplete does not run.
        int pending = 0;
        for (final PermissionItem item : items) {
            if (!item.isDefault()) {
                continue;
            }
            if (PermissionChecker.checkPermissionState(activity,
                    item.getType(),
                    1) ==
                    3) {
                item.setFlag(1);
            } else {
                pending++;
                item.setFlag(3);
            }
        }
        // An empty list also counts as nothing pending. onComplete runs before the adapter refresh
        // below.
        if (pending == 0) {
            onComplete.run();
        }
        adapter.refreshData();
        adapter.notifyDataSetChanged();
        return pending;
    }

    /**
     * Sends a "turned" event for the pending item only when one exists and its flag is already 1,
     * adding the value set by setFrom.
     */
    public final void reportTurned() {
        PermissionItem item = getPendingItem();
        if (item == null) {
            return;
        }
        if (item.getFlag() != 1) {
            return;
        }
        JSONObject extras = new JSONObject();
        try {
            extras.put("from", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogRelay.log(item.getTypeName(), "turned", extras);
    }

    /**
     * 未开启权限
     */
    public void onNegativeClick(DialogInterface dialog, int which) {
        // Stores the switch as off, drops the pending item and closes the dialog. onComplete is
        // not run on this path.
        if (pendingItem == null) {
            return;
        }
        saveSwitchState(pendingItem.getType(), false);
        pendingItem = null;
        dialog.dismiss();
    }

    /**
     * The onComplete parameter, not the field, is the one run at the end. Types 1, 3, 31, 32 and
     * 100 mark the first list item of the same type as enabled and refresh the adapter. Any other
     * type leaves the list unchanged and only clears pendingItem before onComplete runs.
     */
    public void onPositiveClick(final ArrayList<PermissionItem> items,
                                Runnable onComplete, final DialogInterface dialog,
                                int which) {
        if (pendingItem == null) {
            return;
        }
        reportTurned();
        //开启
        saveSwitchState(pendingItem.getType(), true);
        if (pendingItem.getType() == 1) {
            // Type 1 sends a second "turned" event here, without extras, on top of any event sent
            // by reportTurned.
            LogRelay.log(pendingItem.getTypeName(), "turned", null);
            for (PermissionItem item : items) {
                if (item.getType() == 1) {
                    item.setFlag(1);
                    adapter.refreshData();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingItem.getType() == 3) {
            for (PermissionItem item : items) {
                if (item.getType() == 3) {
                    item.setFlag(1);
                    adapter.refreshData();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingItem.getType() == 31) {
            for (PermissionItem item : items) {
                if (item.getType() == 31) {
                    item.setFlag(1);
                    adapter.refreshData();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingItem.getType() == 32) {
            for (PermissionItem item : items) {
                if (item.getType() == 32) {
                    item.setFlag(1);
                    adapter.refreshData();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (pendingItem.getType() == 100) {
            for (PermissionItem item : items) {
                if (item.getType() == 100) {
                    item.setFlag(1);
                    adapter.refreshData();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        pendingItem = null;
        onComplete.run();
    }

    /**
     * Checks the pending permission again with mode 2. A result of 3 marks the item enabled, logs
     * it, refreshes the adapter, clears pendingItem and runs onComplete. Any other result opens
     * the confirm dialog, except for type 1000, where nothing happens and pendingItem stays set.
     */
    public void checkAndConfirm(ArrayList<PermissionItem> items,
                                Runnable onComplete) {
        if (pendingItem == null) {
            return;
        }
        if (PermissionChecker.checkPermissionState(activity,
                pendingItem.getType(),
                2) ==
                3) {
            reportTurned();
            pendingItem.setFlag(1);
            adapter.refreshData();
            adapter.notifyDataSetChanged();
            pendingItem = null;
            onComplete.run();
        } else {
            if (pendingItem.getType() != 1000) {
                showConfirmDialog(items, onComplete);
            }
        }
    }

    /**
     * Opens a system manager activity by explicit component and passes this package name. If
     * starting it throws, for example because the component is missing on the device, the fallback
     * intent from AppContextProvider is started instead.
     */
    public final void openHuaweiManager() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            intent.putExtra("packageName", AppContextProvider.getInstance().getContext().getPackageName());
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            fragment.startActivity(AppContextProvider.getInstance().getFallbackIntent());
        }
    }

    /**
     * Reads pendingItem for the message and for the final log, so it must be non-null when called;
     * checkAndConfirm makes sure of that. show does not block, so the "show" event is logged as
     * soon as the dialog appears, and each button logs its event only after its handler has run.
     */
    public final void showConfirmDialog(final ArrayList<PermissionItem> items,
                                        final Runnable onComplete) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        builder.setMessage(
                "是否已开启【" + AppContextProvider.getPermissionName(pendingItem.getType()) + "】权限？");
        builder.setPositiveButton(
                "已经开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        onPositiveClick(items, onComplete, dialog, which);
                        JSONObject extras = new JSONObject();
                        try {
                            extras.put("type", "turned");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogRelay.log("inspect", "turn", extras);
                    }
                });
        builder.setNegativeButton(
                "未开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        onNegativeClick(dialog, which);
                        JSONObject extras = new JSONObject();
                        try {
                            extras.put("type", "turned");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogRelay.log("inspect", "no_open", extras);
                    }
                });
        builder.show();
        JSONObject extras = new JSONObject();
        try {
            extras.put("authority", pendingItem.getCodeString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogRelay.log("inspect", "show", extras);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Unlike startSetting, this opens the screen without checking whether the fragment is added or
     * the item is already enabled, and it starts the guide activity at once instead of after a
     * delay. If the intent fails to start, the fallback is used. When there is no intent at all,
     * Huawei devices get the manager screen and all others get the fallback.
     */
    public void openSetting(PermissionItem item) {
        AppContextProvider.setSettingOpened(true);
        pendingItem = item;
        Intent intent = AppContextProvider.getInstance().getPermissionIntent(item.getType());
        if (intent != null) {
            try {
                fragment.startActivity(intent);
            } catch (Exception e) {
                fragment.startActivity(AppContextProvider.getInstance().getFallbackIntent());
            }
        } else {
            if (RomInfo.isHuawei()) {
                openHuaweiManager();
            } else {
                fragment.startActivity(AppContextProvider.getInstance().getFallbackIntent());
            }
        }
        PermissionGuideActivity.start(item.getType(), fragment.getActivity());
    }

    public void startSetting(final PermissionItem item,
                             boolean isAutoGrantFlag) {
        // Starting an activity from a fragment that is not added throws, so the tap is ignored in
        // that case.
        if (!fragment.isAdded()) {
            return;
        }
        AppContextProvider.setSettingOpened(true);
        Log.i("PermissionListFragment", "startPermissionSetting");
        int type = item.getType();
        // checkOpt is true when the item is not yet enabled. It sets the logged type and decides
        // whether the guide is shown.
        boolean checkOpt = item.getFlag() != 1;
        JSONObject extras = new JSONObject();
        try {
            extras.put("type", checkOpt ? "turned" : "check");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogRelay.log(item.getTypeName(), item.getCodeString(), extras);
        // An item that is already enabled opens its settings only when isAutoGrantFlag is set;
        // otherwise the tap is only logged.
        if (isAutoGrantFlag || checkOpt) {
            pendingItem = item;
            Intent intent = AppContextProvider.getInstance().getPermissionIntent(type);
            Intent backupIntent =
                    AppContextProvider.getInstance().getFallbackIntent();
            if (intent != null) {
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    fragment.startActivity(backupIntent);
                }
            } else {
                if (RomInfo.isHuawei()) {
                    openHuaweiManager();
                } else {
                    fragment.startActivity(backupIntent);
                }
            }
            if (checkOpt) {
                // The guide activity starts 200 ms after the settings screen, and only for items
                // that are not yet enabled. The fragment is read again when the delay ends.
                MainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PermissionGuideActivity.start(
                                item.getType(), getFragment(PermissionListController.this)
                                        .getActivity());
                    }
                }, 200L);
            }
        }
    }

    /**
     * Returns false for a null or empty list. A list with one item always goes to openSetting,
     * whatever its flag. Otherwise the first item whose flag is not 1 goes to startSetting and
     * true is returned. Example: flags [1, 3, 3] start the second item, while flags [1, 1] return
     * false.
     */
    public boolean handleItems(ArrayList<PermissionItem> items) {
        if (items == null) {
            return false;
        }
        for (PermissionItem item : items) {
            if (items.size() == 1) {
                openSetting(item);
                return true;
            }
            if (item.getFlag() == 1) {
                continue;
            }
            startSetting(item, false);
            return true;
        }
        return false;
    }

    /**
     * Static accessor that the delayed runnable in startSetting uses to reach the fragment.
     */
    public static Fragment getFragment(PermissionListController controller) {
        return controller.fragment;
    }
}
