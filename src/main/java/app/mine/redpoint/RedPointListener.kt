/*
 * Implemented by anything that reports whether its red point is currently visible.
 */
package app.mine.redpoint

interface RedPointListener {
    fun isVisible(): Boolean
}
