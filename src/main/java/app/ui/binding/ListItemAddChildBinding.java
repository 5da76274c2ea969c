/*
 * Binds a list item whose whole layout is a single MaterialButton, so there are no children to
 * look up and the binding holds only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrano.selterix.R;
import com.google.android.material.button.MaterialButton;

public final class ListItemAddChildBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ListItemAddChildBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_add_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddChildBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with a null root could be
    // returned; the explicit check fails with a named exception instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemAddChildBinding((MaterialButton) rootView);
  }
}
