/*
 * Receives the number of pending permissions each time PermissionStatusObserver broadcasts it.
 */
package app.permission

interface PermissionCountListener {
    fun onCountChanged(count: Int)
}
