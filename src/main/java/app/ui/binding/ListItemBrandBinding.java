/*
 * Binds an already inflated brand list row: a LinearLayout root with a character TextView and a
 * name TextView. brandRow is not looked up but is the root itself, so brandRow and getRoot refer
 * to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;

public final class ListItemBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandCharacter;

  @NonNull
  public final LinearLayout brandRow;

  @NonNull
  public final TextView brandName;

  private ListItemBrandBinding(@NonNull LinearLayout rootView, @NonNull TextView brandCharacter,
      @NonNull LinearLayout brandRow, @NonNull TextView brandName) {
    this.rootView = rootView;
    this.brandCharacter = brandCharacter;
    this.brandRow = brandRow;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.list_item_brand_character;
      TextView brandCharacter = ViewBindings.findChildViewById(rootView, id);
      if (brandCharacter == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a LinearLayout but has the
      // character view throws ClassCastException before list_item_brand_name is checked.
      LinearLayout brandRow = (LinearLayout) rootView;

      id = R.id.list_item_brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as brandRow.
      return new ListItemBrandBinding((LinearLayout) rootView, brandCharacter, brandRow, brandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
