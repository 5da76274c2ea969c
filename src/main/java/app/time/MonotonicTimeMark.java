/*
 * Singleton view of MonotonicClock.INSTANCE whose read and toString methods delegate to it.
 * Duration2 offers static helpers on plain nanosecond longs: fromNanos returns its input
 * unchanged, and diffNanos and nanosSince forward to the clock's difference methods.
 */
package app.time;

public final class MonotonicTimeMark {

  public static final MonotonicTimeMark INSTANCE = new MonotonicTimeMark();

  private MonotonicTimeMark() {
  }

  public long read() {
    return MonotonicClock.INSTANCE.read();
  }

  @Override
  public String toString() {
    return MonotonicClock.INSTANCE.toString();
  }

  public abstract static class Duration2 implements Comparable {

    public static final long diffNanos(long startNano, long endNano) {
      return MonotonicClock.INSTANCE.durationBetween(startNano,endNano);
    }

    public static long fromNanos(long nanos) {
      return nanos;
    }

    public static long nanosSince(long startNano) {
      return MonotonicClock.INSTANCE.minusFromNow(startNano);
    }
  }
}
