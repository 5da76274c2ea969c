package r4;

/**
 * Two-way converter: b reads a value and a writes one.
 */
public interface a_2 {
   Object b(v4.f_2 reader, k_2 adapters);

   void a(v4.h_2 writer, k_2 adapters, Object value);
}
