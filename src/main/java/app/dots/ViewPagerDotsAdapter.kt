/*
 * Fills in DotsIndicatorAdapter for the classic ViewPager and its PagerAdapter. A DataSetObserver
 * on the adapter runs the refresh callback. ViewPagerPager wraps the view so the indicator can
 * read the current item and count, change pages, and add or remove a page listener. Scroll offsets
 * reach the indicator's g_2 helper through ViewPagerPageListener.
 */
package app.dots

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.f_2
import com.tbuonomo.viewpagerdotsindicator.g_2

class ViewPagerDotsAdapter : DotsIndicatorAdapter() {
    override fun createPager(viewPager: Any, adapter: Any): BaseDotsIndicator.b_2 {
        // Passing a view that is not a ViewPager, or an adapter that is not a PagerAdapter, throws
        // ClassCastException.
        return createViewPagerHelper(viewPager as ViewPager, adapter as PagerAdapter)
    }

    override fun getAdapter(viewPager: Any): Any? {
        return getViewPagerAdapter(viewPager as ViewPager)
    }

    override fun registerObserver(viewPager: Any, adapter: Any, callback: () -> Unit) {
        observeAdapter(viewPager as ViewPager, adapter as PagerAdapter, callback)
    }

    open fun createViewPagerHelper(attachable: ViewPager, adapter: PagerAdapter): BaseDotsIndicator.b_2 {
        return ViewPagerPager(attachable)
    }

    open fun getViewPagerAdapter(attachable: ViewPager): PagerAdapter? {
        return attachable.adapter
    }

    open fun observeAdapter(attachable: ViewPager, adapter: PagerAdapter, onChanged: () -> Unit) {
        // Only onChanged is overridden, so notifyDataSetChanged triggers a refresh while
        // invalidation does not.
        adapter.registerDataSetObserver(DataSetChangeObserver(onChanged))
    }

    internal class ViewPagerPager(private val viewPager: ViewPager) :
        BaseDotsIndicator.b_2 {

        private var pageChangeCallback: ViewPager.OnPageChangeListener? = null

        override fun b(): Int {
            return viewPager.currentItem
        }

        override fun getCount(): Int {
            // Uses the adapter's count, or 0 when the view has no adapter.
            return viewPager.adapter?.count ?: 0
        }

        override fun a(index: Int, smoothScroll: Boolean) {
            viewPager.setCurrentItem(index, smoothScroll)
        }

        override fun c(onPageChangeListenerHelper: g_2) {
            pageChangeCallback = ViewPagerPageListener(onPageChangeListenerHelper)

            // Safe to unwrap because the field was just assigned.
            viewPager.addOnPageChangeListener(pageChangeCallback!!)
        }

        override fun e() {
            // Removes only the most recently added listener, and does nothing if none was added.
            pageChangeCallback?.let {
                viewPager.removeOnPageChangeListener(it)
            }
        }

        override fun isEmpty(): Boolean {
            return f_2.b(viewPager)
        }

        override fun d(): Boolean {
            return f_2.e(viewPager)
        }

        internal class ViewPagerPageListener(private val onPageChangeListenerHelper: g_2) :
            ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Only scroll progress is forwarded. The two callbacks below are empty.
                onPageChangeListenerHelper.b(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    internal class DataSetChangeObserver(private val callback: () -> Unit) : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            callback.invoke()
        }
    }

}
