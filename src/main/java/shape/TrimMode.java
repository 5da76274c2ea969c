/*
 * Declares two trim mode constants, PERCENT and INDEX, carrying no other state.
 */
package shape;

public enum TrimMode {
  PERCENT,
  INDEX
}
