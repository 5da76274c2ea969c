/*
 * Returns the current Moment from a source that PlatformSupport picks once, at class
 * initialization.
 */
package app.time;

import platform.PlatformSupport;

public abstract class TimeSources {

  private static final TimeSource source;


  public static final Moment now() {
    return source.now();
  }


  static {
    source = PlatformSupport.INSTANCE.timeSource();
  }
}
