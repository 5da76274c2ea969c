/*
 * Holds a named, optionally hidden group of items and turns itself into a c4.d_2 for the given
 * drawable and layers; all fields are final and set once.
 */
package shape;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements j4.c_2 {
  private final String name;
  private final List items;
  private final boolean hidden;

  public ShapeGroup(String name, List items, boolean hidden) {
    this.name = name;
    this.items = items;
    this.hidden = hidden;
  }

  @Override public c4.c_2 a(
      com.airbnb.lottie.o_2 lottieDrawable, a4.i_2 layer, k4.b_2 parentLayer) {
    return new c4.d_2(lottieDrawable, parentLayer, this, layer);
  }

  public List getItems() {
    return items;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Items print through their own toString via Arrays.toString, e.g. name g with two items gives
   * ShapeGroup{name='g' Shapes: [a, b]}.
   */
  @Override public String toString() {
    return "ShapeGroup{"
        + "name='"
        + name
        + "' Shapes: "
        + Arrays.toString(items.toArray())
        + '}';
  }
}
