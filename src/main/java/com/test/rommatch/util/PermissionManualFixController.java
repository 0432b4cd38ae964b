package com.test.rommatch.util;

import app.permission2.FixController;
import app.permission2.PermissionObserver;

// 手动修复：用户自己在设置页开启，结果交给监听者
public class PermissionManualFixController implements FixController {

    public PermissionObserver.Listener listener;

    @Override
    public void setListener(PermissionObserver.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(PermissionObserver.Listener listener) {
        setListener(listener);
    }
}
