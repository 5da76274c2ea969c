/*
 * Shows a brand list built from three item types: type 1 rows with a name and its first letter,
 * type 2 rows with a name only, and type 3 dividers. setBrandItems fills the adapter's own list.
 * getItemViewType hands each item's type to onCreateViewHolder, which picks the layout and holder,
 * and onBindViewHolder passes the item to that holder's bind. Clicks on name rows report the name
 * through BrandClickListener. The fast scroller gets section letters from getSectionText, which
 * keeps the last letter in lastHeader between calls.
 */
package brand

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemBrandBinding
import brand.list.FirstBrandNameListItem
import brand.list.BrandNameListItem
import brand.list.ListItem
import com.pelrano.selterix.R
import com.l4digital.fastscroll.FastScroller

class BrandAdapter(private val listener: BrandClickListener) : RecyclerView.Adapter<BrandAdapter.BaseViewHolder>(),
    FastScroller.SectionIndexer {

    class BrandViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is created on the first bind without locking, so only the main thread, where
         * RecyclerView binds, may touch it.
         */
        private val binding by lazy(LazyThreadSafetyMode.NONE) {ListItemBrandBinding.bind(itemView)}
        override fun bind(item: ListItem) {
            if (item is BrandNameListItem) {
                binding.brandName.text = item.name
            }
        }

    }


    class DividerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(item: ListItem) {
            // nothing to bind
        }

    }


    class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding by lazy(LazyThreadSafetyMode.NONE) {ListItemBrandBinding.bind(itemView)}
        override fun bind(item: ListItem) {
            if (item is FirstBrandNameListItem) {
                binding.brandName.text = item.name
                binding.brandCharacter.text = item.name.substring(0, 1)
            }
        }
    }


    interface BrandClickListener {
        fun onBrandSelected(brand: String)
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem)
    }


    /**
     * Positions in this list match adapter positions until the next setBrandItems.
     */
    private val items = mutableListOf<ListItem>()
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Copies the given list, so later adds or removes on the caller's list don't reach the
     * adapter, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBrandItems(brandItems: List<ListItem>) {
        items.clear()
        items.addAll(brandItems)
        notifyDataSetChanged()
    }


    /**
     * Shared between getSectionText calls and starts empty, so a divider asked for before any name
     * row yields an empty header.
     */
    private var lastHeader = ""

    /**
     * Example: with items First "Apple", Brand "Avis" and a divider, asking position 1 stores "A",
     * and asking position 2 next returns that same "A".
     */
    private fun headerFor(position: Int): String {
        when (items[position].type) {
            1 -> (items[position] as? FirstBrandNameListItem)?.run {
                lastHeader = name.first().toString()
            }
            2 -> (items[position] as? BrandNameListItem)?.run {
                lastHeader = name.first().toString()
            }

            // for dividers the last header is repeated
        }
        return lastHeader
    }

    override fun getSectionText(position: Int) = headerFor(position)

    fun bindItem(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    /**
     * viewType comes from getItemViewType, and any type other than 1, 2 or 3 throws
     * IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (val layoutId = viewType) {
            1 -> ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_brand, parent, false)
            ).also { holder ->
                holder.itemView.setOnClickListener { view ->
                    val position = holder.bindingAdapterPosition
                    // The position is read at click time and can be NO_POSITION (-1) during a
                    // layout change, which getOrNull turns into null, so no callback fires.
                    items.getOrNull(position)?.let {
                        if (it is FirstBrandNameListItem)
                            listener.onBrandSelected(it.name)
                    }
                }
            }
            2 -> BrandViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_brand, parent, false)
            ).also { holder ->
                holder.itemView.setOnClickListener { view ->
                    val position = holder.bindingAdapterPosition
                    items.getOrNull(position)?.let {
                        if (it is BrandNameListItem)
                            listener.onBrandSelected(it.name)
                    }
                }
            }
            3 -> DividerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_brand_divider, parent, false)
            )
            else -> throw IllegalStateException("Unknown viewType: $layoutId used in BrandAdapter")
        }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        bindItem(holder, position)


}
