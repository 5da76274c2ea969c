/*
 * Function2 callback that captures eight values at construction and, when invoked with a composer
 * and a change value, passes all of them to ObdDetailEvent.render and returns its result. The
 * fields are final and set only in the constructor, so every invocation renders with the same
 * captured inputs.
 */
package app.compose.ui;

import camera.CameraState;

import coroutine.cache.ChildrenListParameters;

import kotlin.jvm.functions.Function2;

import scale.ScreenDensity;

import text.TextFont;

public final class ComposeLambdaInvoker implements Function2 {
  public final CameraState state;
  public final androidx.compose.ui.d_2 modifier;
  public final ScreenDensity density;
  public final pickImageLauncher.Launcher layout;
  public final ChildrenListParameters layoutDirection;
  public final TextFont fontFamily;
  public final int width;
  public final int height;

  public ComposeLambdaInvoker ( CameraState state, androidx.compose.ui.d_2 modifier,  ScreenDensity density, pickImageLauncher.Launcher layout, ChildrenListParameters layoutDirection, TextFont fontFamily, int width, int height) {
    this.state = state;
    this.modifier = modifier;
    this.density = density;
    this.layout = layout;
    this.layoutDirection = layoutDirection;
    this.fontFamily = fontFamily;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The two raw arguments are cast to K0.k_2 and Integer here, so a caller passing other types
    // gets a ClassCastException.
    return ObdDetailEvent.render(this.state, this.modifier, this.density, this.layout,
        this.layoutDirection, this.fontFamily, this.width, this.height, (K0.k_2) composer, (Integer) changed);
  }
}
