/*
 * Binds the notification sensitivity setup screen. Its ConstraintLayout root holds a branded
 * toolbar and guideline, a title and subtitle, a ScrollView, two SelectableCard options for less
 * and more sensitivity, a StatefulButton and a ContactSupportView. Either inflate overload
 * inflates the layout without attaching, adds it to a parent on request, and hands the root to
 * bind. bind resolves nine child IDs one after another and builds the binding only when all are
 * found. The first missing one ends the search and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.selectable.SelectableCard;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetupNotificationSensitivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * Lookups reach views at any depth under the root, so nesting other views inside this ScrollView
   * does not change how they are found.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Held independently of the more-sensitive card; this class attaches no listener and keeps no
   * selection between the two.
   */
  @NonNull
  public final SelectableCard setupNotificationSensitivityLessSensitive;

  @NonNull
  public final SelectableCard setupNotificationSensitivityMoreSensitive;

  /**
   * Typed as StatefulButton, so the layout's view with this ID must be that class or a subclass.
   */
  @NonNull
  public final StatefulButton setupNotificationSensitivityProgressButton;

  @NonNull
  public final ContactSupportView setupNotificationSensitivitySupportView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline toolbarGuideline;

  private SetupNotificationSensitivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull ScrollView scrollView,
      @NonNull SelectableCard setupNotificationSensitivityLessSensitive,
      @NonNull SelectableCard setupNotificationSensitivityMoreSensitive,
      @NonNull StatefulButton setupNotificationSensitivityProgressButton,
      @NonNull ContactSupportView setupNotificationSensitivitySupportView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.scrollView = scrollView;
    this.setupNotificationSensitivityLessSensitive = setupNotificationSensitivityLessSensitive;
    this.setupNotificationSensitivityMoreSensitive = setupNotificationSensitivityMoreSensitive;
    this.setupNotificationSensitivityProgressButton = setupNotificationSensitivityProgressButton;
    this.setupNotificationSensitivitySupportView = setupNotificationSensitivitySupportView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarGuideline = toolbarGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupNotificationSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupNotificationSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflation never attaches; attaching is done only by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setup_notification_sensitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupNotificationSensitivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Nine lookups run toolbar, scroll view, less card, more card, button, support view, subtitle,
    // title, guideline; e.g. a layout missing only the subtitle fails at the seventh lookup and
    // the message names subtitle.
    missingId: {
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_less_sensitive;
      SelectableCard setupNotificationSensitivityLessSensitive = ViewBindings.findChildViewById(rootView, id);
      if (setupNotificationSensitivityLessSensitive == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_more_sensitive;
      SelectableCard setupNotificationSensitivityMoreSensitive = ViewBindings.findChildViewById(rootView, id);
      if (setupNotificationSensitivityMoreSensitive == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_progress_button;
      StatefulButton setupNotificationSensitivityProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (setupNotificationSensitivityProgressButton == null) {
        break missingId;
      }

      id = R.id.setup_notification_sensitivity_support_view;
      ContactSupportView setupNotificationSensitivitySupportView = ViewBindings.findChildViewById(rootView, id);
      if (setupNotificationSensitivitySupportView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The ID title is matched only among views under this root, not elsewhere in the window.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds, so a root of another type throws
      // ClassCastException only once all nine views are found.
      return new SetupNotificationSensitivityBinding((ConstraintLayout) rootView, brandedToolbar,
          scrollView, setupNotificationSensitivityLessSensitive,
          setupNotificationSensitivityMoreSensitive,
          setupNotificationSensitivityProgressButton,
          setupNotificationSensitivitySupportView, subtitle, title, toolbarGuideline);
    }
    // id still holds the ID whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
