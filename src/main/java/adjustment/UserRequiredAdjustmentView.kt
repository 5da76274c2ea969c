package adjustment

/** The phone-specific adjustment guide screen, driven by [FetchSource]. */
interface UserRequiredAdjustmentView {
    fun close()

    fun showUrl(url: String)
}
