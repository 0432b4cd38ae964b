/*
 * Starts a permission request for one PermissionItem and keeps which item and list position
 * triggered it, so a caller can read them back through getItem and getPosition. Caller items are
 * reported and requested directly. Every other item is requested and then opens a guide screen
 * half a second later.
 */
package app.mine

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.RepairReport
import app.permission.item.CallerPermissionItem
import app.permission.item.FloatWindowPermissionItem
import app.permission.item.PermissionItem
import app.permission.item.WriteSettingsPermissionItem
import app.permission.item.BackgroundPopupPermissionItem
import com.alvaza.app.main.mine.GuidePermissionActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FixToolViewModel: ViewModel() {

    private var item: PermissionItem? = null

    private var position: Int = 0

    fun getPosition(): Int {
        return position
    }

    fun getItem(): PermissionItem? {
        return item
    }

    fun startPermissionCheck(context: Context, item: PermissionItem, position: Int) {
        this.item = item
        this.position = position
        if (item is CallerPermissionItem) {
            RepairReport.sendSetCaller()
            item.requestPermission(context)
            return
        }
        // Maps the item type to the guide screen's from code; unknown types share code 1 with the
        // float window item.
        val from = when(item) {
            is WriteSettingsPermissionItem -> 2
            is FloatWindowPermissionItem -> 1
            is BackgroundPopupPermissionItem -> 3
            else -> 1
        }
        val intent = GuidePermissionActivity.createIntent(context, from)
        item.requestPermission(context)
        viewModelScope.launch {
            delay(500)
            context.startActivity(intent)
        }
    }
}
