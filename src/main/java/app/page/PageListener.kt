/*
 * Base listener with empty show and hide callbacks, so subclasses override only the ones they
 * need.
 */
package app.page

open class PageListener {
    open fun onShow() {}
    open fun onHide() {}
}
