/*
 * Declares a task page manager observed through TaskPageListener: init, task refresh, sign-in and
 * web row updates, counting a finished task, and reading or clearing a claimable flag.
 */
package app.task.map

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

import com.alvaza.app.bean.CheckInInfo
import com.alvaza.app.bean.TaskPageType
import com.alvaza.app.bean.UrlBean

interface TaskPageContract: ICMMgr, ICMObserver<TaskPageListener> {

    fun isClaimable(): Boolean

    fun updateSignPage(bean: CheckInInfo)

    fun updateH5Page(bean: UrlBean)

    fun notifyTask(pageType: TaskPageType, checkIfClaimed: Boolean = true)

    fun disableClaimable()

    fun addFinish(pageType: TaskPageType)

    fun init()

}
