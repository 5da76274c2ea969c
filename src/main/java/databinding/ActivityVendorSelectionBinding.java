/*
 * Binds the activity_vendor_selection layout to typed fields for its toolbar, a vendor
 * RecyclerView, a ContentLoadingView, a LinearLayout and two buttons. inflate creates the view
 * tree and passes its root to bind. bind looks up the six children by ID in declaration order and
 * returns a binding only if all are present; otherwise it throws with the resource name of the
 * first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.contentloading.ContentLoadingView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_vendor_selection.
 */
public final class ActivityVendorSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar appBar;

  @NonNull
  public final Button manualSearchButton;

  @NonNull
  public final Button vendorSelectionAdditionalObd;

  /**
   * Bound by its own ID. bind does not check whether manualSearchButton or any other bound view
   * lies inside this container.
   */
  @NonNull
  public final LinearLayout vendorSelectionManual;

  @NonNull
  public final RecyclerView vendorSelectionRecycler;

  @NonNull
  public final ContentLoadingView vendorsLoadingView;

  private ActivityVendorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar appBar, @NonNull Button manualSearchButton,
      @NonNull Button vendorSelectionAdditionalObd, @NonNull LinearLayout vendorSelectionManual,
      @NonNull RecyclerView vendorSelectionRecycler,
      @NonNull ContentLoadingView vendorsLoadingView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.manualSearchButton = manualSearchButton;
    this.vendorSelectionAdditionalObd = vendorSelectionAdditionalObd;
    this.vendorSelectionManual = vendorSelectionManual;
    this.vendorSelectionRecycler = vendorSelectionRecycler;
    this.vendorsLoadingView = vendorsLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivityVendorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent then adds the root with addView, so a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vendor_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendorSelectionBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so a break out of the labeled block leaves it on the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      BrandedToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.manual_search_button;
      Button manualSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (manualSearchButton == null) {
        break missingId;
      }

      id = R.id.vendor_selection_additional_obd;
      Button vendorSelectionAdditionalObd = ViewBindings.findChildViewById(rootView, id);
      if (vendorSelectionAdditionalObd == null) {
        break missingId;
      }

      id = R.id.vendor_selection_manual;
      LinearLayout vendorSelectionManual = ViewBindings.findChildViewById(rootView, id);
      if (vendorSelectionManual == null) {
        break missingId;
      }

      id = R.id.vendor_selection_recycler;
      RecyclerView vendorSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vendorSelectionRecycler == null) {
        break missingId;
      }

      id = R.id.vendors_loading_view;
      ContentLoadingView vendorsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (vendorsLoadingView == null) {
        break missingId;
      }

      // The six lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new ActivityVendorSelectionBinding((ConstraintLayout) rootView, appBar,
          manualSearchButton, vendorSelectionAdditionalObd, vendorSelectionManual,
          vendorSelectionRecycler, vendorsLoadingView);
    }
    // For example, if vendors_loading_view is the only missing ID, the first five lookups pass and
    // the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
