package temperature.trend

import java.time.Duration

/**
 * A wrapper for the configuration values required by trend projectors.
 */
data class TemperatureTrendConfig(
  /**
   * The interval between samples that makes a new block of values.
   */
  val trendBlockDuration: Duration,
  /**
   * The number of blocks in a trend buffer.
   */
  val trendBlockCount: Int,
  /**
   * Temperature change to be maintained per trend block.
   */
  val requiredTrendVelocity: Float
) {

  companion object {
    internal const val BUFFER_SIZE = 8
    /**
     * Defaults: 8 - 3 = 5 one-minute blocks. That gives 5 + 1 = 6 samples and a required total
     * change of 5 × 1 = 5 °C.
     */
    val DEFAULT: TemperatureTrendConfig = TemperatureTrendConfig(
      trendBlockDuration = Duration.ofMinutes(1),
      trendBlockCount = BUFFER_SIZE - 3,
      requiredTrendVelocity = 1f
    )
  }

  /**
   * Number of samples held by the trend buffer: one more than the number of blocks.
   * The trend projector requires exactly this many samples to compute a trend.
   */
  internal val sampleCount: Int
    get() = trendBlockCount + 1

  /**
   * Total temperature change required across all trend blocks.
   */
  internal val requiredVelocityTotal: Float
    get() = trendBlockCount * requiredTrendVelocity
}
