/*
 * Binds view_loading_content: a Lottie progress animation placed between two guidelines, a text
 * label, and a retry InfoCard, all on a ConstraintLayout root. inflate builds the tree, and bind
 * casts the root up front, then finds the five children. The root is stored as both rootView and
 * container, and a missing child triggers a NullPointerException naming its id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.infocard.InfoCard;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so container and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final InfoCard loadingContentRetry;

  @NonNull
  public final TextView loadingContentText;

  @NonNull
  public final LottieAnimationView lottieProgress;

  @NonNull
  public final Guideline progressEndGuideline;

  @NonNull
  public final Guideline progressStartGuideline;

  private LoadingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull InfoCard loadingContentRetry,
      @NonNull TextView loadingContentText, @NonNull LottieAnimationView lottieProgress,
      @NonNull Guideline progressEndGuideline, @NonNull Guideline progressStartGuideline) {
    this.rootView = rootView;
    this.container = container;
    this.loadingContentRetry = loadingContentRetry;
    this.loadingContentText = loadingContentText;
    this.lottieProgress = lottieProgress;
    this.progressEndGuideline = progressEndGuideline;
    this.progressStartGuideline = progressStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching happens only through addView, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.view_loading_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingContentBinding bind(@NonNull View rootView) {
    // Cast ahead of the labelled block, so a root of another type throws ClassCastException before
    // loading_content_retry is even looked up.
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // id keeps the last looked-up id. For example, a layout without progress_end_guideline passes
    // the retry, text and lottie_progress checks, then breaks with that guideline's id, leaving
    // progress_start_guideline unchecked.
    missingId: {
      id = R.id.loading_content_retry;
      InfoCard loadingContentRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadingContentRetry == null) {
        break missingId;
      }

      id = R.id.loading_content_text;
      TextView loadingContentText = ViewBindings.findChildViewById(rootView, id);
      if (loadingContentText == null) {
        break missingId;
      }

      id = R.id.lottie_progress;
      LottieAnimationView lottieProgress = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgress == null) {
        break missingId;
      }

      id = R.id.progress_end_guideline;
      Guideline progressEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressEndGuideline == null) {
        break missingId;
      }

      id = R.id.progress_start_guideline;
      Guideline progressStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (progressStartGuideline == null) {
        break missingId;
      }

      return new LoadingContentBinding(container, container, loadingContentRetry,
          loadingContentText, lottieProgress, progressEndGuideline, progressStartGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
