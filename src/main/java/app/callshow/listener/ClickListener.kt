/*
 * Callback interface with separate handlers for a primary click and a secondary click.
 */
package app.callshow.listener

interface ClickListener {
    fun onPrimaryClick()
    fun onSecondaryClick()
}
