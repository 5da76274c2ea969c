/*
 * Binds view_feedback_dialog: three star buttons plus a comment field wrapped in a TextInputLayout
 * and a LinearLayout frame, all under a LinearLayout root. Unlike the bindings above, it has no
 * inflater-only inflate overload. bind resolves the six children in declaration order and fails
 * with a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonStar1;

  @NonNull
  public final MaterialButton buttonStar2;

  @NonNull
  public final MaterialButton buttonStar3;

  /**
   * Bound from R.id.view_feedback_rating_comment. The three comment fields drop the view_ prefix
   * of their ids, so search the layout by id, not by field name.
   */
  @NonNull
  public final TextInputEditText feedbackRatingComment;

  @NonNull
  public final LinearLayout feedbackRatingCommentFrame;

  @NonNull
  public final TextInputLayout feedbackRatingCommentLayout;

  private FeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonStar1, @NonNull MaterialButton buttonStar2,
      @NonNull MaterialButton buttonStar3, @NonNull TextInputEditText feedbackRatingComment,
      @NonNull LinearLayout feedbackRatingCommentFrame,
      @NonNull TextInputLayout feedbackRatingCommentLayout) {
    this.rootView = rootView;
    this.buttonStar1 = buttonStar1;
    this.buttonStar2 = buttonStar2;
    this.buttonStar3 = buttonStar3;
    this.feedbackRatingComment = feedbackRatingComment;
    this.feedbackRatingCommentFrame = feedbackRatingCommentFrame;
    this.feedbackRatingCommentLayout = feedbackRatingCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the root joins parent through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Six ids are checked in order: button_star_1, 2 and 3, then the comment, frame and layout.
    // With button_star_2 absent, id stops at R.id.button_star_2 and the later views are never
    // searched.
    missingId: {
      id = R.id.button_star_1;
      MaterialButton buttonStar1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonStar1 == null) {
        break missingId;
      }

      id = R.id.button_star_2;
      MaterialButton buttonStar2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonStar2 == null) {
        break missingId;
      }

      id = R.id.button_star_3;
      MaterialButton buttonStar3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonStar3 == null) {
        break missingId;
      }

      id = R.id.view_feedback_rating_comment;
      TextInputEditText feedbackRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingComment == null) {
        break missingId;
      }

      id = R.id.view_feedback_rating_comment_frame;
      LinearLayout feedbackRatingCommentFrame = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingCommentFrame == null) {
        break missingId;
      }

      id = R.id.view_feedback_rating_comment_layout;
      TextInputLayout feedbackRatingCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingCommentLayout == null) {
        break missingId;
      }

      // The root cast runs last, after all six views exist, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new FeedbackDialogBinding((LinearLayout) rootView, buttonStar1, buttonStar2,
          buttonStar3, feedbackRatingComment, feedbackRatingCommentFrame,
          feedbackRatingCommentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
