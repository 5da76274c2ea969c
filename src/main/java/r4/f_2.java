package r4;

/**
 * Forwards the reader and message to g_2.a and returns its Void result.
 */
public abstract class f_2 {
   public static final Void a(v4.f_2 reader, String message) {
      return g_2.a(reader, message);
   }
}
