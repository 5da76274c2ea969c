/*
 * Binds the product selection screen. Its ConstraintLayout root holds a branded toolbar and
 * guideline, a title, two SelectableCard product choices and a ContactSupportView. Both inflate
 * overloads inflate without attaching and finish in bind. bind resolves six child IDs in order and
 * throws a NullPointerException naming the first one absent. Some field names differ from their
 * IDs, so a layout change must keep the IDs that bind uses, not the field names.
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
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * Looked up by the ID product_card_ss2_obd, which differs from this field's name.
   */
  @NonNull
  public final SelectableCard productCardProductSs2Obd;

  /**
   * Looked up by product_card_ss3; it and the other card are separate fields, and this class adds
   * no selection state between them.
   */
  @NonNull
  public final SelectableCard productCardProductSs3;

  @NonNull
  public final ContactSupportView productContactSupport;

  /**
   * Looked up by the plain ID title, not by an ID derived from this field's name.
   */
  @NonNull
  public final TextView productSelectionTitle;

  @NonNull
  public final Guideline toolbarGuideline;

  private ProductSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar,
      @NonNull SelectableCard productCardProductSs2Obd,
      @NonNull SelectableCard productCardProductSs3,
      @NonNull ContactSupportView productContactSupport,
      @NonNull TextView productSelectionTitle, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.productCardProductSs2Obd = productCardProductSs2Obd;
    this.productCardProductSs3 = productCardProductSs3;
    this.productContactSupport = productContactSupport;
    this.productSelectionTitle = productSelectionTitle;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Order is toolbar, SS2 card, SS3 card, support view, title, guideline; e.g. if the support
    // view and title are both absent, the message names product_contact_support.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.product_card_ss2_obd;
      SelectableCard productCardProductSs2Obd = ViewBindings.findChildViewById(rootView, id);
      if (productCardProductSs2Obd == null) {
        break missingId;
      }

      id = R.id.product_card_ss3;
      SelectableCard productCardProductSs3 = ViewBindings.findChildViewById(rootView, id);
      if (productCardProductSs3 == null) {
        break missingId;
      }

      id = R.id.product_contact_support;
      ContactSupportView productContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (productContactSupport == null) {
        break missingId;
      }

      // Only views under this root are searched, so a view with the ID title elsewhere in the
      // window is never picked up.
      id = R.id.title;
      TextView productSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (productSelectionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups; a root of another type throws
      // ClassCastException here.
      return new ProductSelectionBinding((ConstraintLayout) rootView, brandedToolbar,
          productCardProductSs2Obd, productCardProductSs3, productContactSupport,
          productSelectionTitle, toolbarGuideline);
    }
    // Reached only by a break from the block above, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
