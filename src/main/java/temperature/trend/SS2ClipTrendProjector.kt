package temperature.trend

import app.commands.ClipIdentifier

/**
 * Pairs a [ClipIdentifier] with the temperature trend projector that computes the temperature
 * and trend values to be relayed for that clip.
 */
internal data class SS2ClipTrendProjector(
  internal val clipIdentifier: ClipIdentifier,
  internal val trendProjector: TemperatureTrendProjector
) {
  /**
   * Read-only alias that always returns the same identifier as clipIdentifier.
   */
  val clipIdentifierAlias: ClipIdentifier get() = clipIdentifier
}
