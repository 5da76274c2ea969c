/*
 * Gives typed references to the text views of the activity_buckle_ss2_clip layout. Both inflate
 * overloads build the view tree and pass it to bind, which looks up description, faq_help and
 * title, casts the root to OnboardingLayout and stores everything in final fields. The first
 * missing view stops binding with a NullPointerException that names its id.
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

/**
 * Binding for activity_buckle_ss2_clip. The root is also exposed as container.
 */
public final class BuckleSs2ClipBinding implements ViewBinding {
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

  private BuckleSs2ClipBinding(@NonNull OnboardingLayout rootView, @NonNull TextView description,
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
  public static BuckleSs2ClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuckleSs2ClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only supplies layout params. Attaching
    // happens through addView when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buckle_ss2_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuckleSs2ClipBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, a layout lacking only title exits with id equal to R.id.title, and the message ends
    // with a name of the form package:id/title.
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

      OnboardingLayout onboardingContainer = (OnboardingLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BuckleSs2ClipBinding(onboardingContainer, description, faqHelp,
          onboardingContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
