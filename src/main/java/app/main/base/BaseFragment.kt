/*
 * Base for view-bound fragments: onCreateView stores the subclass binding and returns its root,
 * then onViewCreated calls setupViews. viewBinding is unset before onCreateView, and stateView is
 * built on first access, which needs the fragment attached to a context.
 */
package app.main.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alvaza.app.view.StateView

abstract class BaseFragment<B : ViewBinding> : Fragment() {
     lateinit var viewBinding: B
     val stateView by lazy { StateView(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        viewBinding = inflateBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    abstract fun inflateBinding(inflater: LayoutInflater): B
    abstract fun setupViews()
}
