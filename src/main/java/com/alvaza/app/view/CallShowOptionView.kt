/*
 * A panel with two pairs of options that exclude each other (default call show or set for contact,
 * video sound or keep ringtone), plus set and close buttons and a guide overlay. Each option's
 * state is its TextView's isSelected flag, which the host reads through isDefaultCallShowSelected
 * and isVideoSoundSelected. Clicks on set, close and the contact option are passed on through the
 * nullable lambda properties. setGuideVisible shows the guide and, after layout, lines its icon up
 * with the contact option.
 */
package com.alvaza.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.OptionSetCallShowBinding

class CallShowOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = OptionSetCallShowBinding.inflate(LayoutInflater.from(context), this, true)
    var onSetViewClickListener: ((View) -> Unit)? = null
    var onViewSetContactListener: ((View) -> Unit)? = null
    var onCloseListener: ((View) -> Unit)? = null

    init {
        initClickListeners()
    }

    fun initClickListeners() {
        // Each pair starts with its first item selected, and a click acts only when the clicked
        // item is not yet selected, so a click never leaves both items of a pair deselected.
        binding.tvSetDefaultCallShow.apply {
            isSelected = true
            setOnClickListener {
                if (!isSelected) {
                    isSelected = true
                    binding.tvSetForContact.isSelected = false
                }
            }
        }
        binding.tvSetForContact.setOnClickListener {
            if (!it.isSelected) {
                it.isSelected = true
                binding.tvSetDefaultCallShow.isSelected = false
                // Only choosing the contact option notifies the host; switching back to the
                // default option changes state without a callback.
                onViewSetContactListener?.invoke(it)
            }
        }

        binding.tvUseVideoSound.apply {
            isSelected = true
            setOnClickListener {
                if (!it.isSelected) {
                    it.isSelected = true
                    binding.tvKeepRingtone.isSelected = false
                }
            }
        }
        binding.tvKeepRingtone.setOnClickListener {
            if (!it.isSelected) {
                it.isSelected = true
                binding.tvUseVideoSound.isSelected = false
            }
        }

        binding.tvSet.setOnClickListener {
            onSetViewClickListener?.invoke(it)
        }
        binding.ivClose.setOnClickListener {
            onCloseListener?.invoke(it)
        }
        binding.flGuide.setOnClickListener(HideOnClickListener)
    }

    fun isDefaultCallShowSelected() = binding.tvSetDefaultCallShow.isSelected

    fun isVideoSoundSelected() = binding.tvUseVideoSound.isSelected

    /**
     * performClick runs the same handler as a tap, so it selects the default option and clears the
     * contact option unless default is already selected.
     */
    fun clickDefaultCallShow() {
        binding.tvSetDefaultCallShow.performClick()
    }

    fun setGuideVisible(visible: Boolean) {
        binding.flGuide.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // Posted so it runs after layout, when left and measuredWidth hold real values; for
            // example left 40 and width 200 give a start margin of 140.
            binding.tvSetForContact.post {
                val loc = IntArray(2)
                binding.tvSetForContact.getLocationOnScreen(loc)
                // Align the guide icon with the horizontal center of the contact option
                val marginStart = binding.tvSetForContact.left + binding.tvSetForContact.measuredWidth / 2
                binding.ivGuide.apply {
                    (this.layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(marginStart)
                    // Assigning layoutParams to itself requests a new layout, so the changed
                    // margin takes effect.
                    this.layoutParams = this.layoutParams
                }
            }
        }
    }

    /**
     * Hides whatever view it is attached to; here it dismisses the guide frame when the frame is
     * tapped.
     */
    private object HideOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            v.visibility = View.GONE
        }
    }
}
