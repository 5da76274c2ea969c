/*
 * Supplies the current Moment; SystemTimeSource is a singleton that forwards every call to
 * TimeSources.now.
 */
package app.time;

public interface TimeSource {

  Moment now();

  final class SystemTimeSource implements TimeSource {

    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    private SystemTimeSource() {
    }

    @Override
    public Moment now() {
      return TimeSources.now();
    }
  }

}
