/*
 * Binds an already inflated onboarding tutorial page whose root is a NestedScrollView holding an
 * image, a title and an info text. bind resolves the image, the info and the title in that order
 * and throws naming the first id that is absent, so a returned binding has all three views set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;

public final class OnboardingTutorialBinding implements ViewBinding {
  /**
   * Typed as the AndroidX NestedScrollView, so a root of any other class fails the cast in bind
   * after the lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialInfo;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private OnboardingTutorialBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView onboardingTutorialImage, @NonNull TextView onboardingTutorialInfo,
      @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
    this.onboardingTutorialImage = onboardingTutorialImage;
    this.onboardingTutorialInfo = onboardingTutorialInfo;
    this.onboardingTutorialTitle = onboardingTutorialTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // info is checked before title, so with both absent the message names
      // onboarding_tutorial_info.
      id = R.id.onboarding_tutorial_image;
      ImageView onboardingTutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialImage == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_info;
      TextView onboardingTutorialInfo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialInfo == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_title;
      TextView onboardingTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTutorialTitle == null) {
        break missingId;
      }

      return new OnboardingTutorialBinding((NestedScrollView) rootView, onboardingTutorialImage,
          onboardingTutorialInfo, onboardingTutorialTitle);
    }
    // id here is whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
