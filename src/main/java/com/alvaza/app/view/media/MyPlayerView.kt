/*
 * Wraps a StyledPlayerView with its controller turned off and fill resizing, and builds one
 * looping SimpleExoPlayer whose media sources read through ExoPlayerCache's data source factory.
 * Player state changes reach the optional callback, and renderer decoder failures become readable
 * messages. The player starts with playWhenReady false and nothing here sets media, so the caller
 * loads and starts playback. When the factory is null, mPlayer stays null and setVolume does
 * nothing.
 */
package com.alvaza.app.view.media

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util.getStringById
import app.video.cache.CacheStateListener
import app.video.cache.ExoPlayerCache
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.hx.beauty.wallpaper.show.R

class MyPlayerView : LinearLayout {
    var mPlayerView : StyledPlayerView
    private  val mContext:Context
    var mPlayer: SimpleExoPlayer?=null
    var callback: CacheStateListener?=null
    val DEFAULT_VOLUME = 50f
    var mPreVolume = DEFAULT_VOLUME
    /**
     * Single listener instance, registered on the player in initPlayer.
     */
    var mListener:PlayerEventListener =PlayerEventListener()

    constructor(context: Context, attributes: AttributeSet? = null): super(context, attributes) {
        this.mContext = context
      // attachToRoot is true, so view is this layout and the player view is found inside it.
      val view = LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, true)
        mPlayerView = view.findViewById(R.id.exo_player)
        // The provider below turns playback exceptions into the text the player view shows for
        // errors.
        mPlayerView.setErrorMessageProvider(PlaybackErrorProvider())
        mPlayerView.setControllerAutoShow(false)
        mPlayerView.hideController()
        mPlayerView.setUseController(false)
        mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        // Runs after mPlayerView is assigned, because initPlayer attaches the new player to it.
        initPlayer()
    }
    fun initPlayer(){
        // This guard makes repeat calls no-ops once a player exists.
        if(mPlayer!=null){
            return
        }
        val context = getContext().applicationContext
        val dataSourceFactory = ExoPlayerCache.getDataSourceFactory(context)
        // Without a data source factory no media source factory is made, and the player is left
        // null.
        val mediaSourceFactory = if(dataSourceFactory!=null) DefaultMediaSourceFactory(dataSourceFactory) else null
        mPlayer = if(mediaSourceFactory!=null){
            SimpleExoPlayer.Builder(context,DefaultRenderersFactory(context)).setMediaSourceFactory(mediaSourceFactory).build()
        }else{
            null
        };
        if(mPlayer!=null) {
            mPlayer!!.addListener(mListener)
            mPlayer!!.playWhenReady = false
            mPlayerView.setPlayer(mPlayer)
            // Loops the current media item endlessly.
            mPlayer!!.repeatMode = Player.REPEAT_MODE_ONE

        }

    }
    fun   setVolume( v: Float) {
        // Does nothing while mPlayer is null.
        mPlayer?.volume = v
    }

    inner class PlayerEventListener : Player.EventListener {

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                   }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Each playback state maps to one callback method; with no callback set, the change is
            // dropped.
            when (playbackState) {
                Player.STATE_ENDED -> {
                    callback?.onFinish()
                }
                Player.STATE_BUFFERING -> {
                    callback?.onProgress()
                }
                Player.STATE_READY -> {
                    callback?.onStart()
                }
                Player.STATE_IDLE -> {
                    callback?.onError()
                }
            }
        }
    }

    inner class PlaybackErrorProvider : ErrorMessageProvider<ExoPlaybackException> {
        override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
            var errorString = getStringById(R.string.error_generic)
            // Only renderer errors get a specific message; every other type keeps the generic
            // string.
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                val cause = e.rendererException
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    val decoderInitializationException = cause
                    errorString =
                        if (decoderInitializationException.codecInfo == null) {
                            if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                                getStringById(R.string.error_querying_decoders)
                            } else if (decoderInitializationException.secureDecoderRequired) {
                                mContext.getString(
                                    R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType
                                )
                            } else {
                                mContext.getString(
                                    R.string.error_no_decoder,
                                    decoderInitializationException.mimeType
                                )
                            }
                        } else {
                            mContext.getString(
                                R.string.error_instantiating_decoder,
                                decoderInitializationException.codecInfo!!.name
                            )
                        }
                }
            }
            Log.d("VideoFragment", "getErrorMessage: $errorString")
            return Pair.create(0, errorString)
        }
    }
}
