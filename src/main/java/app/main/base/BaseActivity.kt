/*
 * Base for view-bound activities: onCreate inflates the subclass binding, sets it as content,
 * hides any action bar, then calls onViewReady, the first point where viewBinding is usable.
 */
package app.main.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity

abstract class BaseActivity<B : ViewBinding> : CMBaseActivity() {

    lateinit var viewBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        onViewReady()
    }

    abstract fun inflateBinding(inflater: LayoutInflater): B
    open fun onViewReady() {}
}
