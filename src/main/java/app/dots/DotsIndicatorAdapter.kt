/*
 * Connects a BaseDotsIndicator to a pager view whose concrete type only subclasses know. attach
 * gets the view's adapter, registers a change callback on it, hands the indicator the object built
 * by createPager, and then calls m. Subclasses supply the three abstract steps.
 */
package app.dots

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

abstract class DotsIndicatorAdapter {
    fun attach(baseDotsIndicator: BaseDotsIndicator, viewPager: Any) {
        // Attaching before the view has an adapter throws, so the adapter must be set first.
        val adapter = getAdapter(viewPager) ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
        registerObserver(viewPager, adapter) {
            // The refresh is posted rather than run inside the adapter's change notification.
            baseDotsIndicator.post {
                refreshIndicator(baseDotsIndicator)
            }
        }
        baseDotsIndicator.setPager(createPager(viewPager, adapter))
        baseDotsIndicator.m()
    }

    abstract fun getAdapter(viewPager: Any): Any?

    abstract fun registerObserver(viewPager: Any, adapter: Any, callback: () -> Unit)

    abstract fun createPager(viewPager: Any, adapter: Any): BaseDotsIndicator.b_2

    private fun refreshIndicator(dotsIndicator: BaseDotsIndicator) {
        dotsIndicator.m()
    }
}
