package setupcomplete

/** The onboarding-complete screen as OnboardingCompletePresenter drives it. */
interface OnboardingCompleteView {
    fun setCountryCode(countryCode: String)
    fun navigateToMain()
    fun startProductSelection()
}
