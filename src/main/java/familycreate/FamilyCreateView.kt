package familycreate

/** The sign-up family screen as FamilyCreatePresenter drives it. */
interface FamilyCreateView {
    fun showFamilyName(name: String)
    fun showNetworkError()
    fun navigateToInvite()
    fun navigateToJoinFamily()
}
