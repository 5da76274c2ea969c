/*
 * Wraps an already inflated engine type selection screen whose root is a ConstraintLayout,
 * exposing a continue button, six CarTypeCard options, several text views with their image icons,
 * and a support view. Only bind is offered, so the caller inflates the layout and passes its root.
 * bind resolves the fourteen children in a fixed order and stops at the first one that is absent.
 * A binding is therefore either returned with every field set or not returned at all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.cartype.CarTypeCard;
import com.pelrano.selterix.ui.common.support.SupportView;
import com.pelrano.selterix.ui.components.StatefulButton;

public final class EngineTypeSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulButton continueButton;

  /**
   * The six CarTypeCard fields are found by ids ending in _container rather than _card, so a
   * layout change must keep those container ids for bind to succeed.
   */
  @NonNull
  public final CarTypeCard engineElectricCard;

  @NonNull
  public final CarTypeCard engineHybridCard;

  @NonNull
  public final CarTypeCard engineHybridOnlyCard;

  @NonNull
  public final CarTypeCard engineIncompatibleCard;

  @NonNull
  public final CarTypeCard engineSimulatorCard;

  @NonNull
  public final CarTypeCard engineStandardCard;

  @NonNull
  public final TextView engineSubtitle;

  @NonNull
  public final TextView engineText;

  @NonNull
  public final ImageView engineTextWarningSign;

  @NonNull
  public final TextView engineTitle;

  @NonNull
  public final SupportView supportView;

  @NonNull
  public final TextView warningLimitedSelection;

  @NonNull
  public final ImageView warningLimitedSelectionSign;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes only non-null views.
   */
  private EngineTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulButton continueButton, @NonNull CarTypeCard engineElectricCard,
      @NonNull CarTypeCard engineHybridCard, @NonNull CarTypeCard engineHybridOnlyCard,
      @NonNull CarTypeCard engineIncompatibleCard, @NonNull CarTypeCard engineSimulatorCard,
      @NonNull CarTypeCard engineStandardCard, @NonNull TextView engineSubtitle,
      @NonNull TextView engineText, @NonNull ImageView engineTextWarningSign,
      @NonNull TextView engineTitle, @NonNull SupportView supportView,
      @NonNull TextView warningLimitedSelection, @NonNull ImageView warningLimitedSelectionSign) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.engineElectricCard = engineElectricCard;
    this.engineHybridCard = engineHybridCard;
    this.engineHybridOnlyCard = engineHybridOnlyCard;
    this.engineIncompatibleCard = engineIncompatibleCard;
    this.engineSimulatorCard = engineSimulatorCard;
    this.engineStandardCard = engineStandardCard;
    this.engineSubtitle = engineSubtitle;
    this.engineText = engineText;
    this.engineTextWarningSign = engineTextWarningSign;
    this.engineTitle = engineTitle;
    this.supportView = supportView;
    this.warningLimitedSelection = warningLimitedSelection;
    this.warningLimitedSelectionSign = warningLimitedSelectionSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the inflated engine selection layout. A root of another type fails with
   * ClassCastException only after all fourteen lookups succeed, because the cast is made at the
   * constructor call.
   */
  @NonNull
  public static EngineTypeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in this fixed order. If both engine_subtitle and support_view are absent, only
    // engine_subtitle is reported, since the block is left at the first failure.
    missingId: {
      id = R.id.continue_button;
      // findChildViewById returns the view as whatever type the variable declares, so an id that
      // points at a view of another class throws ClassCastException here rather than yielding
      // null.
      StatefulButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.engine_electric_container;
      CarTypeCard engineElectricCard = ViewBindings.findChildViewById(rootView, id);
      if (engineElectricCard == null) {
        break missingId;
      }

      id = R.id.engine_hybrid_container;
      CarTypeCard engineHybridCard = ViewBindings.findChildViewById(rootView, id);
      if (engineHybridCard == null) {
        break missingId;
      }

      id = R.id.engine_hybrid_only_container;
      CarTypeCard engineHybridOnlyCard = ViewBindings.findChildViewById(rootView, id);
      if (engineHybridOnlyCard == null) {
        break missingId;
      }

      id = R.id.engine_incompatible_container;
      CarTypeCard engineIncompatibleCard = ViewBindings.findChildViewById(rootView, id);
      if (engineIncompatibleCard == null) {
        break missingId;
      }

      id = R.id.engine_simulator_container;
      CarTypeCard engineSimulatorCard = ViewBindings.findChildViewById(rootView, id);
      if (engineSimulatorCard == null) {
        break missingId;
      }

      id = R.id.engine_standard_container;
      CarTypeCard engineStandardCard = ViewBindings.findChildViewById(rootView, id);
      if (engineStandardCard == null) {
        break missingId;
      }

      id = R.id.engine_subtitle;
      TextView engineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (engineSubtitle == null) {
        break missingId;
      }

      id = R.id.engine_text;
      TextView engineText = ViewBindings.findChildViewById(rootView, id);
      if (engineText == null) {
        break missingId;
      }

      id = R.id.engine_text_warning_sign;
      ImageView engineTextWarningSign = ViewBindings.findChildViewById(rootView, id);
      if (engineTextWarningSign == null) {
        break missingId;
      }

      id = R.id.engine_title;
      TextView engineTitle = ViewBindings.findChildViewById(rootView, id);
      if (engineTitle == null) {
        break missingId;
      }

      id = R.id.support_view;
      SupportView supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.warning_limited_selection;
      TextView warningLimitedSelection = ViewBindings.findChildViewById(rootView, id);
      if (warningLimitedSelection == null) {
        break missingId;
      }

      id = R.id.warning_limited_selection_sign;
      ImageView warningLimitedSelectionSign = ViewBindings.findChildViewById(rootView, id);
      if (warningLimitedSelectionSign == null) {
        break missingId;
      }

      return new EngineTypeSelectionBinding((ConstraintLayout) rootView, continueButton,
          engineElectricCard, engineHybridCard, engineHybridOnlyCard, engineIncompatibleCard,
          engineSimulatorCard, engineStandardCard, engineSubtitle, engineText, engineTextWarningSign,
          engineTitle, supportView, warningLimitedSelection, warningLimitedSelectionSign);
    }
    // Reached only through a break, so id holds the failing lookup. getResourceName yields the
    // package:type/entry form, for example a name ending in id/engine_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
