package app.permission.overlay;

import app.permission2.GuideToast;

// 自动修复进行中的提示
public class TipsToast {

    public static void show() {
        GuideToast.show("正在自动修复权限，请勿操作", true);
    }

    public static void hide() {
        GuideToast.cancel();
    }
}
