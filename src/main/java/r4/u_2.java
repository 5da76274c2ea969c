package r4;

/**
 * Marker interface that adds no members beyond x_2.
 */
public interface u_2 extends x_2 {
}
