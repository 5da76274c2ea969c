/*
 * Holds a name, index, i4.h_2 shape and hidden flag, and builds a c4.r from the drawable, the
 * parent layer and itself.
 */
package shape;

public class ShapePath implements j4.c_2 {
  private final String name;
  private final int index;
  private final i4.h_2 shape;
  private final boolean hidden;

  public ShapePath(String name, int index, i4.h_2 shape, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shape = shape;
    this.hidden = hidden;
  }

  @Override public c4.c_2 a(
      com.airbnb.lottie.o_2 lottieDrawable, a4.i_2 layer, k4.b_2 parentLayer) {
    // Unlike ShapeGroup, the layer argument is not passed on here.
    return new c4.r(lottieDrawable, parentLayer, this);
  }

  public String getName() {
    return name;
  }

  public i4.h_2 getShapePath() {
    return shape;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Prints only name and index, e.g. ShapePath{name=p, index=2}.
   */
  @Override public String toString() {
    return "ShapePath{" + "name=" + name + ", index=" + index + '}';
  }
}
