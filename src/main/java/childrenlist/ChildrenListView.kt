/*
 * Declares the screen operations that ChildrenListPresenter calls: list states, the action button,
 * and navigation to child detail, product setup or the splash screen.
 */
package childrenlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.soothing.mode.Product
import family.ChildProfile

/**
 * The children list screen as its presenter drives it.
 */
interface ChildrenListView {
    fun showProgress()
    fun hideActionButton()
    fun showActionButton(@StringRes textRes: Int, @DrawableRes iconRes: Int?)
    fun showChildren(children: List<ChildProfile>)
    fun showErrorState()
    fun showFirstChildState()
    fun showAssignChildHeader()
    fun showSkipAction()
    fun hideSkipAction()
    fun setCountryCode(countryCode: String)
    /**
     * For a new child, isEditable receives whether a product is being assigned.
     */
    fun openNewChildDetail(isOnboarding: Boolean, isEditable: Boolean)
    fun openChildDetail(child: ChildProfile, isOnboarding: Boolean, isEditable: Boolean)
    /**
     * familyId gets the chosen child's id value, and the parameter allows it to be null.
     */
    fun openProductSetup(productInfo: Product, familyId: String?, isOnboarding: Boolean)
    fun finishWithResult()
    fun goBack()
    fun openSplash()
}
