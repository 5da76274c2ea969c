/*
 * Binds a child list card: a MaterialCardView root holding name, birthday, height and weight text
 * views, an image, two ImageView dots, a divider View and two constraint-layout Groups. inflate
 * builds the card and passes its root to bind. bind resolves ten children by id in a fixed order
 * and throws naming the first that is absent. Each public field is set once in the constructor and
 * is final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListItemChildBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so a layout whose root is another view fails the cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ImageView birthdayHeightDot;

  /**
   * Declared as a plain View, so any view class at that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView height;

  /**
   * A constraint-layout Group applies its visibility to the views it references, so hiding
   * heightGroup can hide more than the height text.
   */
  @NonNull
  public final Group heightGroup;

  @NonNull
  public final ImageView heightWeightDot;

  /**
   * ShapeableImageView rather than ImageView, so a plain ImageView at this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView weight;

  @NonNull
  public final Group weightGroup;

  private ListItemChildBinding(@NonNull MaterialCardView rootView, @NonNull TextView birthday,
      @NonNull ImageView birthdayHeightDot, @NonNull View divider, @NonNull TextView height,
      @NonNull Group heightGroup, @NonNull ImageView heightWeightDot,
      @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView weight,
      @NonNull Group weightGroup) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayHeightDot = birthdayHeightDot;
    this.divider = divider;
    this.height = height;
    this.heightGroup = heightGroup;
    this.heightWeightDot = heightWeightDot;
    this.image = image;
    this.name = name;
    this.weight = weight;
    this.weightGroup = weightGroup;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is not attached during inflation so that root is the card, not parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Ten lookups run in this order. If both height and name are absent, the message names height
    // because it is tried first.
    missingId: {
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_height_dot;
      ImageView birthdayHeightDot = ViewBindings.findChildViewById(rootView, id);
      if (birthdayHeightDot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_group;
      Group heightGroup = ViewBindings.findChildViewById(rootView, id);
      if (heightGroup == null) {
        break missingId;
      }

      id = R.id.height_weight_dot;
      ImageView heightWeightDot = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightDot == null) {
        break missingId;
      }

      // The id image is also used by the onboarding layout binding; findChildViewById searches
      // only under this card, so another screen's image view is not picked up.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_group;
      Group weightGroup = ViewBindings.findChildViewById(rootView, id);
      if (weightGroup == null) {
        break missingId;
      }

      return new ListItemChildBinding((MaterialCardView) rootView, birthday, birthdayHeightDot,
          divider, height, heightGroup, heightWeightDot, image, name, weight, weightGroup);
    }
    // getResourceName turns the failing id into its package:id/entry name, for example one ending
    // in id/weight_group when only that group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
