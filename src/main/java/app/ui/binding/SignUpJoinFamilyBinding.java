/*
 * Binds the join-family sign-up screen. Its ConstraintLayout root holds a branded toolbar and
 * guideline, a title and description, and two SelectableCard choices for creating a new family or
 * joining one. Both inflate overloads inflate without attaching and then call bind. bind looks up
 * six IDs in a fixed order and throws on the first that is absent, so every field of a returned
 * binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.selectable.SelectableCard;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpJoinFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * Looked up by join_family_description_text, an ID that does not match this field's name.
   */
  @NonNull
  public final TextView joinFamilyDescription;

  /**
   * The create-new and join cards are plain fields; this class links them with no listener or
   * shared selection state.
   */
  @NonNull
  public final SelectableCard signUpJoinFamilyCreateNew;

  @NonNull
  public final SelectableCard signUpJoinFamilyJoin;

  @NonNull
  public final TextView signUpJoinFamilyTitle;

  @NonNull
  public final Guideline toolbarGuideline;

  private SignUpJoinFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull TextView joinFamilyDescription,
      @NonNull SelectableCard signUpJoinFamilyCreateNew,
      @NonNull SelectableCard signUpJoinFamilyJoin, @NonNull TextView signUpJoinFamilyTitle,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.joinFamilyDescription = joinFamilyDescription;
    this.signUpJoinFamilyCreateNew = signUpJoinFamilyCreateNew;
    this.signUpJoinFamilyJoin = signUpJoinFamilyJoin;
    this.signUpJoinFamilyTitle = signUpJoinFamilyTitle;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpJoinFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpJoinFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes only layout params here; attaching with a null parent would make
    // addView throw.
    View root = inflater.inflate(R.layout.activity_sign_up_join_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpJoinFamilyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Order is toolbar, description, create-new card, join card, title, guideline; e.g. with both
    // cards absent the message names sign_up_join_family_create_new.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.join_family_description_text;
      TextView joinFamilyDescription = ViewBindings.findChildViewById(rootView, id);
      if (joinFamilyDescription == null) {
        break missingId;
      }

      id = R.id.sign_up_join_family_create_new;
      SelectableCard signUpJoinFamilyCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (signUpJoinFamilyCreateNew == null) {
        break missingId;
      }

      id = R.id.sign_up_join_family_join;
      SelectableCard signUpJoinFamilyJoin = ViewBindings.findChildViewById(rootView, id);
      if (signUpJoinFamilyJoin == null) {
        break missingId;
      }

      // The title comes fifth, so a missing title is reported only if the four views before it
      // were found.
      id = R.id.sign_up_join_family_title;
      TextView signUpJoinFamilyTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpJoinFamilyTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all six lookups; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new SignUpJoinFamilyBinding((ConstraintLayout) rootView, brandedToolbar,
          joinFamilyDescription, signUpJoinFamilyCreateNew, signUpJoinFamilyJoin,
          signUpJoinFamilyTitle, toolbarGuideline);
    }
    // Only a break reaches this point, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
