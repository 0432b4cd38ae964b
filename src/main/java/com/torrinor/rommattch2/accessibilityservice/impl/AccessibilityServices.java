package com.torrinor.rommattch2.accessibilityservice.impl;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import app.main.AppFactory;
import app.permission2.AccessibilityServiceHolder;
import lib.auto.core.overlay.task.AutoTaskController;

/**
 * 权限修复无障碍服务（res/xml/accessibility_config），只观察窗口变化交给 AutoTaskController
 */
public class AccessibilityServices extends AccessibilityService {

    public AutoTaskController getController() {
        return AppFactory.getInstance().createInstance(AutoTaskController.class);
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityServiceHolder.getInstance().service = this;
        getController().onServiceConnected();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event != null && event.getPackageName() != null) {
            getController().onWindowChanged(event.getPackageName().toString());
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (AccessibilityServiceHolder.getInstance().service == this) {
            AccessibilityServiceHolder.getInstance().service = null;
        }
        return super.onUnbind(intent);
    }
}
