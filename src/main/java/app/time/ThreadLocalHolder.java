/*
 * Holds a debug flag fixed at false and four ThreadLocal slots, created once when the class
 * initializes.
 */
package app.time;

public abstract class ThreadLocalHolder {

  private static final boolean DEBUG = false;
  private static final ThreadLocal[] threadLocals;

  public static final boolean isDebug() {
    return DEBUG;
  }

  static {
    ThreadLocal[] locals = new ThreadLocal[4];

    for (int i = 0; i < locals.length; ++i) {
      locals[i] = new ThreadLocal();
    }

    threadLocals = locals;
  }
}
