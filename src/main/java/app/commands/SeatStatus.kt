package app.commands

/**
 * What an SS3 seat clip reports about itself, with the raw status code.
 */
sealed class SeatStatus {
    abstract val code: Int

    data class Normal(override val code: Int) : SeatStatus()

    data class Abnormal(override val code: Int) : SeatStatus()
}
