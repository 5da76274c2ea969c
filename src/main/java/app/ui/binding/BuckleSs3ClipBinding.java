/*
 * Holds typed references to the views of activity_buckle_ss3_clip, built the same way as the ss2
 * clip binding but from its own layout resource. inflate builds the tree and passes it to bind,
 * which resolves description, faq_help and title and reuses the OnboardingLayout root as
 * container. The first absent id ends in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.onboarding.OnboardingLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuckleSs3ClipBinding implements ViewBinding {
  /**
   * Same instance as container, so the root is reachable under both names and through getRoot().
   */
  @NonNull
  private final OnboardingLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView faqHelp;

  @NonNull
  public final OnboardingLayout container;

  @NonNull
  public final TextView title;

  private BuckleSs3ClipBinding(@NonNull OnboardingLayout rootView, @NonNull TextView description,
      @NonNull TextView faqHelp, @NonNull OnboardingLayout onboardingContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.faqHelp = faqHelp;
    this.container = onboardingContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public OnboardingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuckleSs3ClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuckleSs3ClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buckle_ss3_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuckleSs3ClipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.faq_help;
      TextView faqHelp = ViewBindings.findChildViewById(rootView, id);
      if (faqHelp == null) {
        break missingId;
      }

      // Cast before the title lookup, so a root of another type throws ClassCastException instead
      // of the missing-view message. This only happens once description and faq_help have been
      // found.
      OnboardingLayout onboardingContainer = (OnboardingLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BuckleSs3ClipBinding(onboardingContainer, description, faqHelp,
          onboardingContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
