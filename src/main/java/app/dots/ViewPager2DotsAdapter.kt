/*
 * Fills in DotsIndicatorAdapter for ViewPager2. The pager comes from the view's RecyclerView
 * adapter, and every kind of data change on that adapter runs the refresh callback.
 * ViewPager2Pager wraps the view so the indicator can read the current item and item count, change
 * pages, and register or remove a scroll listener. Scroll offsets reach the indicator's g_2 helper
 * through PageScrollListener.
 */
package app.dots

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.f_2
import com.tbuonomo.viewpagerdotsindicator.g_2

class ViewPager2DotsAdapter : DotsIndicatorAdapter() {
    /**
     * The casts throw ClassCastException if this adapter is given anything other than a ViewPager2
     * with a RecyclerView adapter.
     */
    override fun createPager(viewPager: Any, adapter: Any): BaseDotsIndicator.b_2 {
        return createViewPagerHelper(viewPager as ViewPager2, adapter as RecyclerView.Adapter<*>)
    }

    override fun getAdapter(viewPager: Any): Any? {
        return getRecyclerAdapter(viewPager as ViewPager2)
    }

    override fun registerObserver(viewPager: Any, adapter: Any, callback: () -> Unit) {
        observeAdapter(viewPager as ViewPager2, adapter as RecyclerView.Adapter<*>, callback)
    }

    open fun createViewPagerHelper(attachable: ViewPager2, adapter: RecyclerView.Adapter<*>): BaseDotsIndicator.b_2 {
        return ViewPager2Pager(attachable)
    }

    open fun getRecyclerAdapter(attachable: ViewPager2): RecyclerView.Adapter<*>? {
        return attachable.adapter
    }

    open fun observeAdapter(attachable: ViewPager2, adapter: RecyclerView.Adapter<*>, onChanged: () -> Unit) {
        // Each call registers a new observer object on the adapter.
        adapter.registerAdapterDataObserver(AdapterChangeObserver(onChanged))
    }

    internal class ViewPager2Pager(private val viewPager: ViewPager2) :
        BaseDotsIndicator.b_2 {

        /**
         * Keeps the most recently registered callback so e can unregister it. If c runs twice,
         * only the second callback is held here.
         */
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        override fun b(): Int {
            return viewPager.currentItem
        }

        override fun getCount(): Int {
            // The count reads the view's current adapter on each call and is 0 when no adapter is
            // set.
            return viewPager.adapter?.itemCount ?: 0
        }

        override fun a(index: Int, smoothScroll: Boolean) {
            viewPager.setCurrentItem(index, smoothScroll)
        }

        override fun c(onPageChangeListenerHelper: g_2) {
            pageChangeCallback = PageScrollListener(onPageChangeListenerHelper)

            // The !! cannot fail because the field was assigned on the line above.
            viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        }

        override fun e() {
            // e does nothing if c was never called.
            pageChangeCallback?.let {
                viewPager.unregisterOnPageChangeCallback(it)
            }
        }

        override fun isEmpty(): Boolean {
            return f_2.c(viewPager)
        }

        override fun d(): Boolean {
            return f_2.f(viewPager)
        }

        internal class PageScrollListener(private val onPageChangeListenerHelper: g_2) :
            ViewPager2.OnPageChangeCallback() {
            /**
             * Only scroll events are forwarded, with position and fractional offset. Page
             * selection and scroll-state events keep the base no-op behaviour.
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                onPageChangeListenerHelper.b(position, positionOffset)
            }
        }
    }

    /**
     * Every change notification, whether a full change or a ranged change, insert, move or remove,
     * triggers the same callback. The indicator refreshes without looking at which positions
     * changed.
     */
    internal class AdapterChangeObserver(private val callback: () -> Unit) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            callback.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            callback.invoke()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            callback.invoke()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            callback.invoke()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            callback.invoke()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            callback.invoke()
        }
    }
}
