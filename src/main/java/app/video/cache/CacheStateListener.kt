/*
 * Callbacks for the start, progress, finish and error stages of caching.
 */
package app.video.cache

interface CacheStateListener {
    fun onStart()
    fun onProgress()
    fun onFinish()
    fun onError()
}
