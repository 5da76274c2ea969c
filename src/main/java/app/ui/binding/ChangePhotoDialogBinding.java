/*
 * Wraps a dialog layout that is already inflated, with a LinearLayout root, and exposes its change
 * and delete text views as fields. The class has no inflate, so callers inflate the layout
 * themselves and pass its root to bind, which throws if either view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangePhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePhotoDialogChange;

  @NonNull
  public final TextView changePhotoDialogDelete;

  private ChangePhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePhotoDialogChange, @NonNull TextView changePhotoDialogDelete) {
    this.rootView = rootView;
    this.changePhotoDialogChange = changePhotoDialogChange;
    this.changePhotoDialogDelete = changePhotoDialogDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhotoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // The change view is looked up before the delete view, so when both are absent the error names
    // only change_photo_dialog_change.
    missingId: {
      id = R.id.change_photo_dialog_change;
      TextView changePhotoDialogChange = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoDialogChange == null) {
        break missingId;
      }

      id = R.id.change_photo_dialog_delete;
      TextView changePhotoDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoDialogDelete == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout but
      // has both views throws ClassCastException here.
      return new ChangePhotoDialogBinding((LinearLayout) rootView, changePhotoDialogChange,
          changePhotoDialogDelete);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
