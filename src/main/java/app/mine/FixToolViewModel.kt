package app.mine

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.RepairReport
import app.permission.item.CallerPermissionItem
import app.permission.item.ExemptPermissionItem
import app.permission.item.PermissionItem
import app.permission.item.SecondPermissionItem
import app.permission.item.ThirdPermissionItem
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
        val from = when(item) {
            is SecondPermissionItem -> 2
            is ExemptPermissionItem -> 1
            is ThirdPermissionItem -> 3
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
