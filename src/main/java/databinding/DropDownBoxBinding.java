/*
 * Holds typed references to the drop_down_box layout: a card with an icon, a title, a chevron
 * image, an expanded container and a divider view. Unlike the other bindings, its root is a
 * LinearLayout, so getRoot returns that type and bind casts to it. Construction goes through bind,
 * which resolves six children by ID and throws on the first missing one; inflate only builds the
 * tree and delegates.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for drop_down_box.
 */
public final class DropDownBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView dropdownCard;

  @NonNull
  public final ImageView dropdownCardChevron;

  /**
   * Same class as the root, but looked up by its own ID under the root, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout dropdownCardExpandedContainer;

  @NonNull
  public final ImageView dropdownCardIcon;

  @NonNull
  public final TextView dropdownCardTitle;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View itemDivider;

  private DropDownBoxBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView dropdownCard,
      @NonNull ImageView dropdownCardChevron, @NonNull LinearLayout dropdownCardExpandedContainer,
      @NonNull ImageView dropdownCardIcon, @NonNull TextView dropdownCardTitle,
      @NonNull View itemDivider) {
    this.rootView = rootView;
    this.dropdownCard = dropdownCard;
    this.dropdownCardChevron = dropdownCardChevron;
    this.dropdownCardExpandedContainer = dropdownCardExpandedContainer;
    this.dropdownCardIcon = dropdownCardIcon;
    this.dropdownCardTitle = dropdownCardTitle;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; attaching with addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drop_down_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownBoxBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.dropdown_card;
      MaterialCardView dropdownCard = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCard == null) {
        break missingId;
      }

      id = R.id.dropdown_card_chevron;
      ImageView dropdownCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardChevron == null) {
        break missingId;
      }

      id = R.id.dropdown_card_expanded_container;
      LinearLayout dropdownCardExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardExpandedContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_card_icon;
      ImageView dropdownCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_card_title;
      TextView dropdownCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardTitle == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a root of any other class, including
      // ConstraintLayout, throws ClassCastException.
      return new DropDownBoxBinding((LinearLayout) rootView, dropdownCard, dropdownCardChevron,
          dropdownCardExpandedContainer, dropdownCardIcon, dropdownCardTitle, itemDivider);
    }
    // For a layout that has dropdown_card but lacks dropdown_card_chevron, the break leaves id at
    // that ID and the message ends with its package:id/dropdown_card_chevron name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
