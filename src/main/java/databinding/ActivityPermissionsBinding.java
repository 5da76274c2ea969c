/*
 * Binds the activity_permissions layout to typed references for its toolbar, its RecyclerView and
 * a navigation button. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the three children by ID in turn and throws if any is absent, so a returned binding
 * always holds all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_permissions.
 */
public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulButton navigationButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandedToolbar toolbarView;

  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulButton navigationButton, @NonNull RecyclerView recyclerView,
      @NonNull BrandedToolbar toolbarView) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, so attachToParent true needs a non-null
    // parent; otherwise the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.navigation_button;
      StatefulButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      BrandedToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new ActivityPermissionsBinding((ConstraintLayout) rootView, navigationButton,
          recyclerView, toolbarView);
    }
    // For example, if recycler_view is absent, navigation_button is found, the break leaves id at
    // R.id.recycler_view, and the exception message ends with that ID's resource name;
    // toolbar_view is then not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
