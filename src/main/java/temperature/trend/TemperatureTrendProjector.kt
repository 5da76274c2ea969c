package temperature.trend

import app.alarm.view.Temperature
import app.bits.ThrottledQueue
import java.time.Instant

/**
 * Describes the dimensionality of the temperature history,
 * for the projector and its historic scope. The projector class is describing directly
 * how the temperature trend is generalized over the scope of the sample buffer.
 */
class TemperatureTrendProjector(
  private val temperatureLevelProjector: TemperatureStateMapper,
  private val temperatureTrendConfig: TemperatureTrendConfig
)  {

  /**
   * The buffer maintains (index based) order of the received events and has a linked relation to the
   * configuration as defined above. The [trendBlockDuration] property defines the interval between samples
   * that makes a new block of values.
   */
  private val trendBuffer: ThrottledQueue =
    ThrottledQueue(
      temperatureTrendConfig.sampleCount,
      temperatureTrendConfig.trendBlockDuration
    )

  /**
   * Computes single the temperature change associated with temperature target and momentum.
   */
  private fun computeTrend(target: Temperature, momentum: Temperature): TrendDirection {
    val trendRequired: Float = temperatureTrendConfig.requiredVelocityTotal
    val trendCurrent: Float = (target.temperatureCelsius - momentum.temperatureCelsius).toFloat()

    // The thresholds are inclusive: with the default total of 5, a difference of exactly 5 °C
    // already counts.
    return when {
      trendCurrent >= trendRequired -> TrendDirection.POSITIVE
      -trendCurrent >= trendRequired -> TrendDirection.NEGATIVE
      else -> TrendDirection.STAGNATING
    }
  }

  /**
   * Computes the trend between the oldest ([target]) and the newest ([momentum]) sample relative
   * to 21 °C: moving towards 21 °C counts as positive, moving away from it as negative, and
   * crossing it counts as stagnating.
   */
  private fun computeTrendAcrossTarget(
    target: Temperature, momentum: Temperature
  ) = when {
    // Crossings must be checked before the above and below branches. Otherwise a large swing
    // across 21 °C would be reported as a trend.
    target.temperatureCelsius < 21f &&
      momentum.temperatureCelsius > 21f ->
      TrendDirection.STAGNATING

    target.temperatureCelsius > 21f &&
      momentum.temperatureCelsius < 21f ->
      TrendDirection.STAGNATING

    // At exactly 21 °C, moving away must give a negative difference. For example, 21 to 27 gives
    // 21 - 27 = -6, which is NEGATIVE.
    target.temperatureCelsius == 21 &&
      momentum.temperatureCelsius > 21f ->
      computeTrend(target, momentum)

    // Here the newest sample is at most 21 °C, so momentum minus 21 is never positive. Only
    // NEGATIVE or STAGNATING can result.
    target.temperatureCelsius == 21 ->
      computeTrend(momentum, target)

    // Target above temperature optimum.
    target.temperatureCelsius > 21f ->
      computeTrend(target, momentum)

    // Target below temperature optimum.
    target.temperatureCelsius < 21f ->
      computeTrend(momentum, target)

    else -> throw Error("Universe ends here!")
  }

  /**
   * Adds the actual event temperature to the cached buffer including trend calculation.
   */
  fun project(temperatureInEvent: app.commands.Temperature, now: Instant): TemperatureWithTrend {
    val temperature: Temperature = temperatureLevelProjector.mapTemperature(temperatureInEvent)
    trendBuffer.addIfIntervalElapsed(temperature, now)
    // No trend is reported until the buffer holds exactly sampleCount samples.
    return if(trendBuffer.size != temperatureTrendConfig.sampleCount) {
      TemperatureWithTrend(
        temperature = temperature,
        trend = TrendDirection.NOT_ENOUGH_DATA
      )
    } else {
      // The trend compares only buffered samples. The returned temperature is always the reading
      // mapped from this event.
      val target: Temperature = trendBuffer.first() as Temperature
      val current: Temperature = trendBuffer.last() as Temperature
      TemperatureWithTrend(
        temperature = temperature,
        trend = computeTrendAcrossTarget(target, current)
      )
    }
  }
}
