/*
 * Supplies the seat tutorial's fixed pages to a RecyclerView pager. The page list is built once
 * per adapter, its size is the item count, and each bind copies one page's image and two string
 * resources into an inflated tutorial item. isLastPage gives the Boolean that
 * SeatTutorialPresenter.onPageChanged takes to hide or show the skip action.
 */
package seattutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OnboardingTutorialBinding
import com.pelrano.selterix.R

/** The seat tutorial's pages: an image with a title and a description each. */
class SeatTutorialPagerAdapter : RecyclerView.Adapter<SeatTutorialPagerAdapter.PageViewHolder>() {

    private class Page(@DrawableRes val image: Int, @StringRes val title: Int, @StringRes val description: Int)

    /**
     * List order is page order; adding or removing a page moves the position isLastPage reports,
     * e.g. four pages make position 3 the last.
     */
    private val pages = listOf(
        Page(R.drawable.frame_onboarding_tutorial_clip_states, R.string.tutorial_page_1_title, R.string.tutorial_page_1_description),
        Page(R.drawable.frame_onboarding_tutorial_child_alone, R.string.tutorial_page_2_title, R.string.tutorial_page_2_description),
        Page(R.drawable.frame_onboarding_tutorial_notifications, R.string.tutorial_page_3_title, R.string.tutorial_page_3_description),
        Page(R.drawable.frame_onboarding_tutorial_family, R.string.tutorial_page_4_title, R.string.tutorial_page_4_description),
    )

    class PageViewHolder(val binding: OnboardingTutorialBinding) : RecyclerView.ViewHolder(binding.root)

    fun isLastPage(position: Int): Boolean = position == pages.lastIndex

    override fun getItemCount(): Int = pages.size

    /**
     * Inflates without attaching to the parent (false), because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(OnboardingTutorialBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_onboarding_tutorial, parent, false)))

    /**
     * Holders are reused, so every bind sets the image, title and description again rather than
     * relying on what the holder showed before.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages[position]
        holder.binding.onboardingTutorialImage.setImageResource(page.image)
        holder.binding.onboardingTutorialTitle.setText(page.title)
        holder.binding.onboardingTutorialInfo.setText(page.description)
    }
}
