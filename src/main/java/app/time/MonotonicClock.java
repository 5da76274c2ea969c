/*
 * Singleton clock whose readings are the nanoseconds elapsed since the class was initialized,
 * measured with System.nanoTime. The read method returns that count. The duration methods pass raw
 * nanosecond longs to DefaultCatalog with the NANOSECONDS unit.
 */
package app.time;

public final class MonotonicClock {

  private static final long startNanos;

  public static final MonotonicClock INSTANCE = new MonotonicClock();

  private MonotonicClock() {
  }

  private final long elapsedNanos() {
    return System.nanoTime() - startNanos;
  }

  public final long durationBetween(long startNano, long endNano) {
    return DefaultCatalog.differenceOf(startNano, endNano, DurationUnit.NANOSECONDS);
  }

  public final long minusFromNow(long startNano) {
    return DefaultCatalog.elapsedSince(this.elapsedNanos(), startNano, DurationUnit.NANOSECONDS);
  }

  @Override
  public String toString() {
    return "TimeSource(System.nanoTime())";
  }

  public long read() {
    return MonotonicTimeMark.Duration2.fromNanos(elapsedNanos());
  }

  static {
    startNanos = System.nanoTime();
  }
}
