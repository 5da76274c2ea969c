/*
 * Binds the user activity adjustment screen. Its ConstraintLayout root holds a branded toolbar, a
 * guideline, a WebView and an included no-internet layout. The included layout is found as a plain
 * view and then passed to NoInternetBinding.bind, so the field holds that nested binding, not the
 * view. Both inflate overloads end in bind, which checks four IDs in order and throws on the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * Holds the binding built from the included view; the raw included view is not kept as a field.
   */
  @NonNull
  public final NoInternetBinding noInternetLayout;

  @NonNull
  public final Guideline toolbarGuideline;

  @NonNull
  public final WebView userRequiredAdjustmentWeb;

  private UserActivityAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull NoInternetBinding noInternetLayout,
      @NonNull Guideline toolbarGuideline, @NonNull WebView userRequiredAdjustmentWeb) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.noInternetLayout = noInternetLayout;
    this.toolbarGuideline = toolbarGuideline;
    this.userRequiredAdjustmentWeb = userRequiredAdjustmentWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_user_activity_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityAdjustmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Order is toolbar, no-internet layout, guideline, WebView; e.g. with the included layout and
    // the WebView both absent, the message names no_internet_layout.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // Runs before the guideline and WebView are looked up, so anything the nested bind throws
      // comes first, whatever the state of those later views.
      NoInternetBinding binding = NoInternetBinding.bind(noInternetLayout);

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      id = R.id.user_required_adjustment_web;
      WebView userRequiredAdjustmentWeb = ViewBindings.findChildViewById(rootView, id);
      if (userRequiredAdjustmentWeb == null) {
        break missingId;
      }

      // The nested binding, not the found view, is passed in the noInternetLayout position; the
      // root cast comes last and throws ClassCastException for a root of another type.
      return new UserActivityAdjustmentBinding((ConstraintLayout) rootView, brandedToolbar, binding,
          toolbarGuideline, userRequiredAdjustmentWeb);
    }
    // id holds the last ID assigned before the break, so it names the first view this method could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
