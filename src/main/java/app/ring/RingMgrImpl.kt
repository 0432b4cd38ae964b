/*
 * Gets a ring audio file, installs it as the device ringtone, and reports a numeric status to
 * RingObserver listeners. playRing records the ring as current and calls loadAndPlay. loadAndPlay
 * may post an early status on the caller's thread, then downloads the file and sets the ringtone
 * on a pool thread. The pending flag and currentRing let resumePending retry the last ring until a
 * set succeeds or resetPending clears the flag.
 */
package app.ring

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import app.download.FileDownloader
import app.main.AppFactory
import cm.lib.CMLibFactory
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMObserver
import cm.lib.core.`in`.ICMThreadPool
import cm.lib.utils.UtilsMMkv
import cm.lib.utils.UtilsStorage
import cm.logic.utils.DateUtil
import com.alvaza.app.bean.RingInfo
import java.io.File

class RingMgrImpl : CMObserver<RingObserver>(), RingMgr {

    /**
     * Set at the start of every loadAndPlay that has a URL, and cleared only by a successful
     * ringtone set or by resetPending.
     */
    private var pending = false
    private val threadPool: ICMThreadPool = CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java)

    private var currentRing: RingInfo? = null
    private val shownUrls = mutableMapOf<String, Boolean>()
    private val context = AppFactory.getApp()
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun markCurrentPlayed() {
        currentRing?.url?.let { shownUrls[it] = true }
    }

    override fun clear() {
        shownUrls.clear()
    }

    override fun playRing(ringInfo: RingInfo) {
        setCurrentRing(ringInfo)
        loadAndPlay(ringInfo)
    }

    /**
     * Runs on the pool thread because the download blocks. Returns null when the download gives no
     * path or an empty file, which loadAndPlay reports as status 3.
     */
    private fun prepareRingFile(info: RingInfo): File? {
        // 已有预下载的本地文件，直接使用
        val filePath = info.filePath
        if (!filePath.isNullOrEmpty()) {
            val file = File(filePath)
            // A recorded path is reused only if the file exists and is non-empty, so a truncated
            // earlier file is fetched again.
            if (file.exists() && file.length() > 0) return file
        }

        // 未预下载则现场下载
        val ringDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            UtilsStorage.getExternalStorageDirectory() + "/Download/ring"
        } else {
            AppFactory.getApp().filesDir.toString()
        }
        val dir = File(ringDir)
        if (!dir.exists() || !dir.isDirectory) dir.mkdirs()
        val ringFile = File(dir, "${info.name}.acc")
        val savePath = FileDownloader(ringFile, info.url).download()
        return if (!TextUtils.isEmpty(savePath) && ringFile.length() != 0L) ringFile else null
    }

    private fun setCurrentRing(ringInfo: RingInfo?) {
        currentRing = ringInfo
    }

    override fun setMute(mute: Boolean) {
        // Before Android M the stream is muted with setStreamMute. Later versions use
        // adjustStreamVolume with flags 0, so no volume UI is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            audioManager.setStreamMute(AudioManager.STREAM_RING, mute)
        } else {
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_RING,
                (if (mute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE),
                0
            )
        }
    }

    // status: 0 ad shown, 1 ringtone set, 2 ringtone not set, 3 download failed
    private fun loadAndPlay(ringInfo: RingInfo?) {
        if (null == ringInfo) {
            return
        }

        val url = ringInfo.url ?: return
        pending = true

        // A value of -1 means no early status was posted. Once a status is chosen before the pool
        // task runs, the task neither sets the ringtone nor posts again, even if its download
        // later fails.
        var status = -1
        var needNotify = true

        if (shouldShowAd(url)) {
            shownUrls[url] = false
            Log.d("RingMgrImpl", "onRun: showAd")
            status = 0
        } else if (!SettingNavigator.isNetworkAvailable(context)) {
            status = 2
        }

        if (status != -1) {
            postNotifyListener(object : ICMObserver.ICMNotifyListener<RingObserver> {
                override fun notify(observer: RingObserver) {
                    observer.onStatus(status)
                }
            })
            needNotify = false
        }

        threadPool.run(Runnable {
            // The resolved path is written back to the RingInfo and to currentRing, so a
            // resumePending retry reuses the downloaded file instead of downloading again.
            val ringFile = prepareRingFile(ringInfo)
            if (ringFile != null) {
                ringInfo.filePath = ringFile.absolutePath
                setCurrentRing(ringInfo)
                if (status == -1) {
                    val setSuccess = SettingNavigator.setRingtone(context, ringInfo.filePath)
                    status = if (setSuccess) 1 else 2
                    if (status == 1) {
                        // Only a successful set ends the pending state and stores today's day
                        // string under setting_ring_info.
                        pending = false
                        saveLastRingDay()
                    }
                }
            } else {
                status = 3
            }

            if (needNotify) {
                postNotifyListener(object : ICMObserver.ICMNotifyListener<RingObserver> {
                    override fun notify(observer: RingObserver) {
                        observer.onStatus(status)
                    }
                })
            }
        })
    }

    private fun shouldShowAd(url: String): Boolean {
        return false
    }

    private fun saveLastRingDay() {
        UtilsMMkv.putString("setting_ring_info", DateUtil.getDayString(System.currentTimeMillis()))
    }

    override fun resetPending() {
        pending = false
    }

    override fun resumePending() {
        // Does nothing when no ring is pending. Otherwise the current ring goes through
        // loadAndPlay again, including its early checks.
        if (!pending) {
            return
        }
        loadAndPlay(currentRing)
    }

    override fun notifyFailure(success: Boolean, msg: String) {
        // Forwards the caller's flag and message unchanged to the observers' onError.
        postNotifyListener(object : ICMObserver.ICMNotifyListener<RingObserver> {
            override fun notify(observer: RingObserver) {
                observer.onError(success, msg)
            }
        })
    }
}
