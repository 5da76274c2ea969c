/*
 * Shows a list of child profiles in a RecyclerView, followed by one trailing row for adding a
 * child. The adapter keeps its own list of profiles. The row at index profiles.size is the add
 * row, and every earlier index is a profile row. Binding a profile row passes the holder and its
 * profile to the presenter's bindChildItem, and the holder's setters write values into the row's
 * views. Taps go back to the presenter: a profile tap sends that profile's id to
 * onChildProfileSelected when a Product was given and calls onChildItemClicked otherwise, while
 * the add row calls updateAddChildButton.
 */
package app.garvenex.list

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.soothing.mode.Product
import app.ui.binding.ListItemAddChildBinding
import app.ui.binding.ListItemChildBinding
import com.pelrano.selterix.R
import com.squareup.picasso.Picasso
import family.ChildProfile

internal class ChildrenListAdapter(
    private val presenter: ChildProfileListPresenter,
    private val selectable: Product?,
) : RecyclerView.Adapter<ChildrenListAdapter.BaseHolder>() {

    /**
     * Only setProfiles fills this list. Later changes to the caller's list show up only after
     * setProfiles is called again.
     */
    private val profiles: ArrayList<ChildProfile> = ArrayList()

    /**
     * Picasso.get() is first called when the first image loads, not when the adapter is built.
     */
    private val picasso: Picasso by lazy {
        Picasso.get()
    }

    /**
     * With 3 profiles, positions 0 to 2 are TYPE_PROFILE and position 3 is TYPE_ADD.
     */
    override fun getItemViewType(position: Int) =
        if (position == profiles.size) TYPE_ADD
        else TYPE_PROFILE

    /**
     * The extra item is the add row, so an empty profile list still shows one row.
     */
    override fun getItemCount() = profiles.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return if (viewType == TYPE_ADD) {
            val binding = ListItemAddChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddViewHolder(binding)
        } else {
            val binding = ListItemChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ProfileViewHolder(binding)
        }
    }

    /**
     * Every row is rebound after the list is replaced, and no item-level change animations run.
     */
    fun setProfiles(profiles: List<ChildProfile>) {
        this.profiles.clear()
        this.profiles.addAll(profiles)
        notifyDataSetChanged()
    }

    /**
     * The holder must match the view type of its position. A mismatch throws IllegalStateException
     * through error.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (position == profiles.size) {
            if (holder !is AddViewHolder) {
                error("Invalid holder type for position $position: ${holder::class.java.simpleName}.")
            }
        } else {
            if (holder !is ProfileViewHolder) {
                error("Invalid holder type for position $position: ${holder::class.java.simpleName}.")
            }

            // If the position is out of range, the row is simply left unbound.
            profiles.getOrNull(position)?.let { presenter.bindChildItem(holder, it) }
        }
    }

    private inner class ProfileViewHolder(private val binding: ListItemChildBinding) :
        BaseHolder(binding.root), SeatRegistration {
        init {
            with(binding.root) {
                // bindingAdapterPosition can be NO_POSITION (-1) while the list is changing.
                // getOrNull then returns null and the tap is ignored.
                setOnClickListener { if (selectable != null) removeProfile(profiles.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener) else presenter.onChildItemClicked(profiles.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener) }
            }
        }

        override fun setName(name: String) {
            binding.name.text = name
        }

        override fun setBirthDate(birthday: String) {
            binding.birthday.text = birthday
        }

        /**
         * Holders are reused, so a row that once showed a height keeps that group visible until
         * this hides it. setHeight shows the group again, and the weight methods work the same
         * way.
         */
        override fun clearHeight() {
            binding.heightGroup.visibility = View.GONE
        }

        override fun clearWeight() {
            binding.weightGroup.visibility = View.GONE
        }

        override fun setHeight(height: String) {
            with(binding) {
                this.height.text = height
                heightGroup.visibility = View.VISIBLE
            }
        }

        override fun setWeight(weight: String) {
            with(binding) {
                this.weight.text = weight
                weightGroup.visibility = View.VISIBLE
            }
        }

        override fun setImage(uri: Uri?) {
            // The photo is resized to the dimen sizes and center-cropped. The placeholder shows
            // until it loads, and stays when there is no photo (null uri).
            picasso.load(uri)
                .resizeDimen(R.dimen.d20, R.dimen.d24)
                .centerCrop()
                .placeholder(R.drawable.ic_child_list_item)
                .into(binding.image)
        }
    }

    /**
     * This only forwards the profile's id to onChildProfileSelected.
     */
    private fun removeProfile(profile: ChildProfile) {
        presenter.onChildProfileSelected(profile.id)
    }

    /**
     * The add row holds no data. Its only behaviour is the click.
     */
    private inner class AddViewHolder(addBinding: ListItemAddChildBinding) :
        BaseHolder(addBinding.root) {
        init {
            with(addBinding.root) {
                setOnClickListener { presenter.updateAddChildButton() }
            }
        }
    }

    abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * These values only need to differ, because onCreateViewHolder compares viewType against
         * TYPE_ADD.
         */
        private const val TYPE_PROFILE = 1
        private const val TYPE_ADD = 2
    }
}
