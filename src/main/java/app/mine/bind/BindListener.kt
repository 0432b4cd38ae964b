/*
 * Callback that BindPayManager calls with the bind type after a successful bind.
 */
package app.mine.bind

interface BindListener {
    fun onBindResult(type: Int)
}
