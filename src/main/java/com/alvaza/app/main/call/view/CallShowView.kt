/*
 * Plays a call-show video file in a player view with no controls, stretched to fill, looping and
 * muted. Playback happens only while the call show feature is enabled. applyCallShow builds the
 * player lazily through initPlayer, and reset or releasePlayer stops playback and frees it.
 */
package com.alvaza.app.main.call.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import app.main.AppFactory
import app.callshow.CallShowMgr
import app.ring.RingMgr
import cm.lib.utils.UtilsFile
import com.alvaza.app.bean.CallShowBean
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

class CallShowView : StyledPlayerView {
    private val ringMgr: RingMgr
    private val callShowMgr: CallShowMgr
    /**
     * When true, reset unmutes the ring manager and clears this flag.
     */
    private var applied = false
    private var player: SimpleExoPlayer? = null
    /**
     * This single listener instance is attached to the player whenever a video is applied.
     */
    private val playerListener = PlayerListener()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ringMgr = AppFactory.getInstance().createInstance(RingMgr::class.java)
        useController = false
        hideController()

        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        callShowMgr = AppFactory.getInstance().createInstance(CallShowMgr::class.java)
    }

    /**
     * Does nothing when the feature is disabled, the bean is null, or the file at its path does
     * not exist.
     */
    fun applyCallShow(bean: CallShowBean?) {
        Log.i("xct", "applyCallShow: ")
        val isShowEnable: Boolean = callShowMgr.isCallShowEnabled()
        Log.i("xct", "applyCallShow: $isShowEnable")
        if (!isShowEnable) {
            return
        }

        bean?.let {
            val callShowPath: String = it.callShowPath
            if (!UtilsFile.isExists(callShowPath)) {
                return
            }
            Log.i("xct", "callShowPath:$callShowPath ")
            initPlayer()
            // 设置要播放的视频文件
            getPlayer()?.also { exoPlayer ->
                exoPlayer.playWhenReady = true
                exoPlayer.setMediaItem(MediaItem.fromUri(callShowPath))
                exoPlayer.addListener(playerListener)
                exoPlayer.prepare()
            }
            // Setting volume to 0 keeps the video silent by muting only this player's audio.
            player?.volume = 0f
        }
    }

    /**
     * Creates the player only once and reuses it afterwards; repeat mode loops the video until the
     * player is released.
     */
    fun initPlayer() {
        if (player == null) {
            val player = SimpleExoPlayer.Builder(getContext()).build()
            setPlayer(player)
            player.repeatMode = Player.REPEAT_MODE_ALL
            this.player = player
        }
    }

    fun reset() {
        if (applied) {
            ringMgr.setMute(false)
            applied = false
        }
        releasePlayer()
    }

    /**
     * Stops, unbinds and releases the view's player, then clears the field so the next initPlayer
     * builds a fresh one.
     */
    fun releasePlayer() {
        val player = getPlayer()
        if (player != null) {
            // 停止播放
            if (player.isPlaying) {
                // 停止播放
                player.stop()
            }
            // 解除视图与播放器的绑定
            setPlayer(null)
            player.release()
            this.player = null
        }
    }

    /**
     * Errors go to the default handling, and state changes are only logged.
     */
    class PlayerListener : Player.EventListener {
        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            Log.i("xct", "playReady${playWhenReady},onPlayerStateChanged: ${playbackState}")

        }
    }
}
