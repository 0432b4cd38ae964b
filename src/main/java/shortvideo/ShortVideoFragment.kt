/*
 * Shows one video as a looping clip inside a lazily loaded fragment, with a cover image until
 * playback is ready. newInstance stores the VideoBean in the arguments, setupViews reads it back,
 * loads the cover and points the VideoView at a cached proxy URL. onPause saves the playback
 * position, and the prepared listener seeks back to it.
 */
package shortvideo

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.FragmentShortVideo2Binding
import app.main.base.LazyFragment
import app.util.gone
import app.video.cache.VideoCacheManager
import com.bumptech.glide.Glide
import com.alvaza.app.bean.VideoBean

class ShortVideoFragment : LazyFragment<FragmentShortVideo2Binding>() {
    private var video: VideoBean? = null
    var lastPosition = 0
        private set

    companion object {
        fun newInstance(video: VideoBean): ShortVideoFragment {
            val fragment = ShortVideoFragment()
            val args = Bundle()
            args.putSerializable("param1", video)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupViews() {
        arguments?.let {
            // Without arguments video stays null and setupViews returns before any view is set up.
            video = it.getSerializable("param1") as VideoBean
        }
        if (video == null) return
        Glide.with(this).load(video?.templateSource ?: "").into(viewBinding.ivCover)

        viewBinding.videoView.apply {
            setOnPreparedListener {
                gone(viewBinding.ivCover)
                seekTo(lastPosition)
                start()
            }
            // Restarting on completion makes the clip loop.
            setOnCompletionListener {
                start()
            }
            // Returning true marks errors as handled, so playback failures stay silent.
            setOnErrorListener { _, _, _ -> true }
            setVideoPath(VideoCacheManager.getCurrentInstance().getProxyUrl(video?.templateSource ?: ""))
        }
    }

    override fun loadData() {

    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentShortVideo2Binding {
        return FragmentShortVideo2Binding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.videoView.pause()
        lastPosition = viewBinding.videoView.currentPosition
    }

    override fun onResume() {
        super.onResume()
        viewBinding.videoView.resume()
    }
}
