package r4;

/**
 * Extends p_2 with three string accessors, b, id and name.
 */
public interface x_2 extends p_2 {
   String b();

   String id();

   String name();

   public interface a_2 extends p_2.a_2 {
   }
}
