/*
 * Draws one day of the seven-day check-in strip from the shared CheckInInfo. The day number comes
 * from the adapter position, and the checked-in count, red-packet days and double flag decide the
 * label, icon and alpha. The most recently checked day can swap its icon for a Lottie view whose
 * click calls CheckInHandler.onCheckIn and reports the double reward.
 */
package app.checkin.ui

import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.checkin.CheckInHandler
import app.databinding.ItemSignLayoutBinding
import app.log.SignReport
import app.main.AppFactory
import app.util.cancelAnimator
import app.util.getStringById
import app.util.gone
import app.util.invisible
import app.util.isNullOrEmpty
import app.util.setDoubleCheckOnClickListener
import app.util.visible
import cm.lib.utils.UtilsSize
import com.alvaza.app.HApplication
import com.alvaza.app.bean.CheckInInfo
import com.hx.beauty.wallpaper.show.R

class CheckInViewHolder(itemView: View, private val binding: ItemSignLayoutBinding) :
    RecyclerView.ViewHolder(itemView) {

    private var animator: ObjectAnimator? = null

    fun bind(position: Int, bean: CheckInInfo) {
        // When isNullOrEmpty reports the bean empty, the recycled views keep whatever the previous
        // bind left on them.
        if (isNullOrEmpty(bean)) {
            return
        }

        val day = position + 1
        val isRedPacket = bean.red_packet_days.contains(day)
        // Position 6 is day 7, the last cell, so it has no connector to a following day.
        if (position == 6) {
            binding.ivXian.gone()
        } else {
            binding.ivXian.visible()
        }

        // the connector lines share the screen width left over by the day cells
        val lp = binding.ivXian.layoutParams
        // Six connectors split the screen width minus 311dp, using integer division: a 1080px
        // screen at density 3 gives (1080 - 933) / 6 = 24px.
        lp.width = (UtilsSize.getScreenWidth(HApplication.getContext()) - UtilsSize.dpToPx(
            HApplication.getContext(),
            311f
        )) / 6
        binding.ivXian.layoutParams = lp
        if (day <= bean.checkined_days) {
            binding.tvData.text = getStringById(R.string.aleary_checked_in)
            if (isRedPacket) {
                binding.ivGold.setBackgroundResource(R.drawable.icon_hongbao)
            } else {
                binding.ivGold.setBackgroundResource(R.drawable.icon_checkined)
            }
            binding.ivGold.alpha = 0.5f
        } else {
            binding.ivGold.alpha = 1f
            binding.tvData.text = "第${day}天"
            if (isRedPacket) {
                binding.ivGold.setBackgroundResource(R.drawable.icon_hongbao)
            } else {
                binding.ivGold.setBackgroundResource(R.drawable.icon_checkin)
            }
        }
        // Example: checkined_days = 3 and is_double = 1 gives the Lottie only on day 3, replacing
        // the checked-in label set above with the day number.
        if (bean.is_double == 1 && day == bean.checkined_days) {
            binding.tvData.text = "第${day}天"
            binding.lottie.visible()
            binding.ivGold.invisible()
        } else {
            binding.lottie.gone()
            binding.ivGold.visible()
        }
        // The view's context must be an AppCompatActivity, or the cast throws.
        binding.lottie.setDoubleCheckOnClickListener {
            val handler = AppFactory.getInstance().createInstance(CheckInHandler::class.java)
            handler.onCheckIn(it.context as AppCompatActivity)
            SignReport.sendRewardDouble()
        }
    }

    fun cancelAnimation() {
        if (animator != null) {
            animator?.cancelAnimator()
        }
    }
}
