package lib.auto.core.overlay.task;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.ArrayList;

import app.main.AppFactory;
import app.permission2.AppContextProvider;
import app.permission2.PermissionChecker;
import app.permission2.RepairState;
import cm.lib.core.im.CMObserver;
import model.PermissionItem;

public class AutoTaskControllerImpl extends CMObserver<AutoTaskListener> implements AutoTaskController {

    public final ArrayDeque<PermissionItem> queue = new ArrayDeque<>();
    public PermissionItem current;
    // 当前项的设置页已出现过
    public boolean inSettings;

    public Context getContext() {
        return AppFactory.getApp();
    }

    @Override
    public void startAutoTask() {
        queue.clear();
        current = null;
        ArrayList<PermissionItem> items = AppContextProvider.getInstance().getPermissions();
        if (items != null) {
            for (PermissionItem item : items) {
                // 替换来电界面与自启动不走自动修复
                if (item.isDefault() && item.getType() != 1000 && item.getType() != 3 && !item.isChecked()) {
                    queue.add(item);
                }
            }
        }
        RepairState.setStage(1);
        next();
    }

    public void next() {
        while (!queue.isEmpty()) {
            PermissionItem item = queue.peek();
            if (!isGranted(item)) {
                break;
            }
            queue.poll();
            notifyTypeChanged(item.getType());
        }
        if (queue.isEmpty()) {
            finish();
            return;
        }
        current = queue.peek();
        inSettings = false;
        Intent intent = AppContextProvider.getInstance().getPermissionIntent(current.getType());
        try {
            getContext().startActivity(intent != null ? intent : AppContextProvider.getInstance().getFallbackIntent());
        } catch (Exception e) {
            getContext().startActivity(AppContextProvider.getInstance().getFallbackIntent());
        }
    }

    public boolean isGranted(PermissionItem item) {
        return PermissionChecker.checkPermissionState(getContext(), item.getType(), 2) == 3;
    }

    public void notifyTypeChanged(int type) {
        notifyListener(listener -> listener.onTypeChanged(type));
    }

    public void finish() {
        current = null;
        queue.clear();
        RepairState.setStage(2);
        notifyListener(AutoTaskListener::onRepairRequested);
    }

    @Override
    public void onServiceConnected() {
        notifyListener(AutoTaskListener::onAccessibilityEnabled);
        // 从权限列表页去开启的无障碍：服务连上即开始自动修复
        if (AppContextProvider.getInstance().getPermissions() != null) {
            startAutoTask();
        }
    }

    @Override
    public void onWindowChanged(String packageName) {
        if (current == null) {
            return;
        }
        if (isGranted(current)) {
            queue.poll();
            notifyTypeChanged(current.getType());
            current = null;
            next();
        } else if (!getContext().getPackageName().equals(packageName)) {
            inSettings = true;
        } else if (inSettings) {
            // 用户未开启就回到了应用：结束本轮
            finish();
        }
    }
}
