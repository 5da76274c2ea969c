/*
 * Holds typed references to the four views of the submit_form_field layout, under its FrameLayout
 * root. Either inflate overload inflates the layout and hands the root to bind. bind looks up each
 * child by id and builds the binding only when all four are found; otherwise it throws, naming the
 * first id it could not find. Callers reach the views through the public fields, and getRoot gives
 * the view to add to a hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for submit_form_field.
 */
public final class SubmitFormFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final View viewSubmitFormFieldDivider;

  private SubmitFormFieldBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull ProgressBar progress, @NonNull ImageView successIcon,
      @NonNull View viewSubmitFormFieldDivider) {
    this.rootView = rootView;
    this.label = label;
    this.progress = progress;
    this.successIcon = successIcon;
    this.viewSubmitFormFieldDivider = viewSubmitFormFieldDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays detached.
   */
  @NonNull
  public static SubmitFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the root is attached
    // below instead; when attachToParent is true, parent must be given, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.submit_form_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitFormFieldBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break out of the block it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.view_submit_form_field_divider;
      View viewSubmitFormFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitFormFieldDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root fails here with a
      // ClassCastException.
      return new SubmitFormFieldBinding((FrameLayout) rootView, label, progress, successIcon,
          viewSubmitFormFieldDivider);
    }
    // getResourceName gives the full package:type/entry name, ending for example in id/progress
    // when the progress bar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
