/*
 * Fills a RecyclerView with the children last given to setItems, followed by one add-child row, so
 * the list always has at least one row. A child row shows the summary that ProfileSummaryFormatter
 * builds and a photo loaded by Picasso. Every click goes to the presenter, and a child row sends
 * the child at its current position.
 */
package childrenlist

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.pickClosestUrl
import app.profile.summary.ProfileSummaryFormatter
import app.ui.binding.ListItemAddChildBinding
import app.ui.binding.ListItemChildBinding
import com.pelrano.selterix.R
import com.squareup.picasso.Picasso
import family.ChildProfile
import identifiers.ImageSize

/**
 * One row per child, then a trailing add-child row. Clicks go to the presenter.
 */
class ChildrenListAdapter(
    private val presenter: ChildrenListPresenter,
    private val summaryFormatter: ProfileSummaryFormatter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy, so later changes to the caller's list do not show until setItems is
     * called again.
     */
    private val children = ArrayList<ChildProfile>()

    fun setItems(items: List<ChildProfile>) {
        children.clear()
        children.addAll(items)
        // Redraws every row, because no change per item is worked out.
        notifyDataSetChanged()
    }

    /**
     * One extra item for the add row: three children give four items.
     */
    override fun getItemCount() = children.size + 1

    /**
     * The last position, equal to the number of children, is the add row; with no children,
     * position 0 is the add row.
     */
    override fun getItemViewType(position: Int) = if (position == children.size) TYPE_ADD else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ADD) {
            AddHolder(ListItemAddChildBinding.inflate(inflater, parent, false))
        } else {
            ChildHolder(ListItemChildBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Add rows are never bound, because their content and click do not change.
        if (holder is ChildHolder) holder.bind(children[position])
    }

    private inner class ChildHolder(private val binding: ListItemChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // A stale position after setItems gives no child, and the click is ignored.
            binding.root.setOnClickListener {
                children.getOrNull(bindingAdapterPosition)?.let(presenter::onChildClicked)
            }
        }

        fun bind(child: ChildProfile) {
            val item = summaryFormatter.createSummary(child)
            binding.name.text = item.name
            binding.birthday.text = item.birthday
            binding.height.text = item.height
            // A missing height or weight hides its whole group instead of showing an empty value.
            binding.heightGroup.isVisible = item.height != null
            binding.weight.text = item.weight
            binding.weightGroup.isVisible = item.weight != null
            // A child with no image loads a null Uri, and Picasso then shows only the placeholder.
            Picasso.get()
                .load(item.image?.pickClosestUrl(ImageSize.URL350)?.let(Uri::parse))
                .resizeDimen(R.dimen.d20, R.dimen.d24)
                .centerCrop()
                .placeholder(R.drawable.ic_child_list_item)
                .into(binding.image)
        }
    }

    private inner class AddHolder(binding: ListItemAddChildBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { presenter.onAddChildClicked() }
        }
    }

    private companion object {
        const val TYPE_CHILD = 1
        const val TYPE_ADD = 2
    }
}
