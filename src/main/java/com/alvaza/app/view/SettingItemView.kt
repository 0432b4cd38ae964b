/*
 * Builds a settings row from XML attributes: title, description, optional icon, arrow, divider and
 * selectable switch. The constructor reads every attribute once into read-only fields, inflates
 * the binding and calls updateContent. updateContent applies those fields and wires the row's
 * click and long-click handlers to the public callback properties.
 */
package com.alvaza.app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.databinding.ViewSettingItemBinding
import app.util.setVisible
import com.hx.beauty.wallpaper.show.R

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ViewSettingItemBinding? = null

    val viewBinding: ViewSettingItemBinding
        get() = binding!!

    /**
     * 展示箭头
     */
    private val showArrow: Boolean

    /**
     * 展示底部分割线
     */
    private val showLine: Boolean

    /**
     * 是否是开关
     */
    private val switchOn: Boolean

    /**
     * 标题文本
     */
    private val title: String

    /**
     * 描述文本
     */
    private val describe: String

    /**
     * 图标
     */
    private val icon: Drawable?

    init {
        // Defaults when an attribute is absent: arrow shown, divider and switch hidden, empty
        // title and description, and no icon.
        val typed = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        showArrow = typed.getBoolean(R.styleable.SettingItemView_siv_showArrow, true)
        showLine = typed.getBoolean(R.styleable.SettingItemView_siv_showLine, false)
        switchOn = typed.getBoolean(R.styleable.SettingItemView_siv_switchOn, false)
        title = typed.getString(R.styleable.SettingItemView_siv_title) ?: ""
        describe = typed.getString(R.styleable.SettingItemView_siv_describe) ?: ""
        icon = typed.getDrawable(R.styleable.SettingItemView_siv_icon)
        typed.recycle()
        // Inflated after the attributes are read and before updateContent, which needs both; from
        // here on binding is non-null, so viewBinding does not throw after construction.
        binding = ViewSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
        updateContent()
    }

    /**
     * These are initialized after the init block, but the click handlers read them only when a
     * click arrives, so setting them at any time after construction works.
     */
    var onClickListener: (() -> Unit)? = null
    var onLongClickListener: (() -> Unit)? = null
    var onSwitchClick: ((Boolean) -> Unit)? = null

    fun getIvSwitch(): ImageView? {
        return binding?.rbSwitch
    }

    fun getTvDescribe(): TextView? {
        return binding?.tvDescribe
    }

    fun isSwitchSelected(): Boolean {
        return binding?.rbSwitch?.isSelected ?: false
    }

    fun updateContent() {
        viewBinding.run {
            ivEnter.isVisible = showArrow
            ivLine.isVisible = showLine
            tvTitle.text = title
            tvDescribe.text = describe
            if (icon != null) {
                ivIcon.isVisible = true
                // The icon is applied as the view's background, not as its image content.
                ivIcon.background = icon
            } else {
                ivIcon.isVisible = false
            }
            rbSwitch.setVisible(switchOn)
            isClickable = true
            relativeRoot.setOnClickListener {
                // With the switch enabled, the selected state flips before the callbacks run, so
                // onSwitchClick receives the new state. onSwitchClick also runs when the switch is
                // disabled, and then receives the current, unchanged state.
                if (switchOn) {
                    viewBinding.rbSwitch.isSelected = !viewBinding.rbSwitch.isSelected
                }
                onClickListener?.invoke()
                onSwitchClick?.invoke(isSwitchSelected())
            }
            relativeRoot.setOnLongClickListener {
                onLongClickListener?.invoke()
                // Consumes the long press only when a listener is set; returning false otherwise
                // lets Android deliver the ordinary click after release.
                onLongClickListener != null
            }
        }
    }
}
