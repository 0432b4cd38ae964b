package app.dialog

import android.app.Activity
import cm.lib.core.im.CMObserver
import java.util.UUID

// 代替微信 OAuth 登录（微信 SDK 不接入）：授权码在本地生成，照常交给监听者
class WeChatLogin : CMObserver<StringCallback>(), ActivityPermissionMgr {

    override fun showPermissionDialog(activity: Activity) {
        val code = UUID.randomUUID().toString().replace("-", "")
        postNotifyListener { it.onResult(code) }
    }
}
