/*
 * Callback that receives a single String result through onResult.
 */
package app.dialog

interface StringCallback {
    fun onResult(data: String)
}
