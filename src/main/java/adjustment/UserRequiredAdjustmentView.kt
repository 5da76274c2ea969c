package adjustment

/** The phone-specific adjustment guide screen, driven by [UserRequiredAdjustmentPresenter]. */
interface UserRequiredAdjustmentView {
    fun close()

    fun showUrl(url: String)
}
