/*
 * Callback with empty default cancel and progress methods; progress defaults to -1.
 */
package app.main.alert

interface ProgressListener {
    fun cancel(){

    }
    fun onProgress(progress:Int = -1){

    }
}
