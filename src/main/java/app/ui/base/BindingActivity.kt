package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Abstract [BaseActivity] class that provides view binding.
 *
 * It lazily instantiates the relevant [ViewBinding] class and sets the activity's content view
 * when `onCreate` is called.
 *
 * @param bindingFactory a function that creates an instance of a [ViewBinding] subclass from a
 * [LayoutInflater], and returns it.
 */
abstract class BindingActivity<out T : ViewBinding>(
    bindingFactory: (LayoutInflater) -> T
) : BaseActivity() {

    /**
     * NONE skips locking, so binding must only be read from the main thread. The first read
     * inflates the layout through bindingFactory.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) {
        bindingFactory(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
