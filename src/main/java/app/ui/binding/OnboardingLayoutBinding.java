/*
 * Binds an onboarding screen whose ConstraintLayout root holds a toolbar, a scroll view, content
 * and image holders, an image, a LottieAnimationView, a stateful button, a contact-support view
 * and a toolbar guideline. inflate builds the layout and hands the root to bind. bind finds nine
 * children by id in a fixed order and also stores the root itself as constraintContainer. It
 * either returns a binding with every field set or throws naming the first id it could not
 * resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

public final class OnboardingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final ContactSupportView contactSupport;

  @NonNull
  public final LinearLayout contentHolder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Refers to the same view as rootView; bind fills it from the root cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StatefulButton statefulButton;

  /**
   * A Guideline is a constraint-layout helper that positions other views and is not drawn. It is
   * still required, so bind fails if it is absent.
   */
  @NonNull
  public final Guideline toolbarGuideline;

  private OnboardingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull ContactSupportView contactSupport,
      @NonNull LinearLayout contentHolder, @NonNull ImageView image,
      @NonNull FrameLayout imageHolder, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout constraintContainer, @NonNull ScrollView scrollView,
      @NonNull StatefulButton statefulButton, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.contactSupport = contactSupport;
    this.contentHolder = contentHolder;
    this.image = image;
    this.imageHolder = imageHolder;
    this.lottieAnimationView = lottieAnimationView;
    this.constraintContainer = constraintContainer;
    this.scrollView = scrollView;
    this.statefulButton = statefulButton;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which bind
    // needs. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_onboarding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run from branded_toolbar to toolbar_guideline. With both image and scroll_view
    // absent, the message names image, since it comes first.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.contact_support;
      ContactSupportView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.content_holder;
      LinearLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_holder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      // The declared type narrows the generic lookup, so a plain ImageView at
      // lottie_animation_view throws ClassCastException instead of returning null.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root that is not a ConstraintLayout but has the
      // first six children throws ClassCastException before scroll_view is checked.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateful_button;
      StatefulButton statefulButton = ViewBindings.findChildViewById(rootView, id);
      if (statefulButton == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      return new OnboardingLayoutBinding((ConstraintLayout) rootView, brandedToolbar, contactSupport,
          contentHolder, image, imageHolder, lottieAnimationView, constraintContainer, scrollView,
          statefulButton, toolbarGuideline);
    }
    // Reached only by a break, with id holding the first unresolved view, for example a name
    // ending in id/toolbar_guideline when only the guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
