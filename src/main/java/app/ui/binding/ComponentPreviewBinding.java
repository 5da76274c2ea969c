/*
 * Binds the views of R.layout.activity_component_preview to typed fields: sixteen descendants
 * found by ID, plus the ConstraintLayout root. inflate builds the layout and delegates to bind,
 * and bind can also run on an existing tree. Lookups run in a fixed order and stop at the first ID
 * that is absent, whose resource name becomes the exception message. If all succeed, the private
 * constructor stores every reference, and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.infocard.InfoCard;
import com.pelrano.selterix.ui.common.selectable.SelectableCard;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ComponentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activeButton;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  /**
   * MaterialAutoCompleteTextView is an editable text view with a drop-down of suggestions. Its
   * wrapping TextInputLayout is bound separately as carManufacturerHolder, and bind needs both
   * IDs.
   */
  @NonNull
  public final MaterialAutoCompleteTextView carManufacturer;

  @NonNull
  public final TextInputLayout carManufacturerHolder;

  /**
   * Two fields share the InfoCard type and differ only by the ID bind used to find them. Any
   * difference in how they look comes from the layout or from callers.
   */
  @NonNull
  public final InfoCard componentPreviewInfoCard;

  @NonNull
  public final InfoCard componentPreviewInfoCardSupport;

  @NonNull
  public final ContactSupportView contactSupport;

  @NonNull
  public final Button dialogSelection;

  /**
   * Only the TextInputLayout is bound for this input, with no separate inner field. Its edit text,
   * if any, is reached through the layout's getEditText().
   */
  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final CheckBox engineCheckbox;

  /**
   * Five fields share the SelectableCard type and are told apart only by ID. Swapping two IDs in
   * the layout would swap which card each field refers to, without any error from bind.
   */
  @NonNull
  public final SelectableCard selectableCardDisabled;

  @NonNull
  public final SelectableCard selectableCardEnabled;

  @NonNull
  public final SelectableCard selectableCardPlain;

  @NonNull
  public final SelectableCard selectableCardPlainWithCheckmark;

  @NonNull
  public final SelectableCard selectableCardWithContent;

  /**
   * Invisible positioning anchor, yet still required: a layout without this ID makes bind throw.
   */
  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * Private, so bind is the only caller, and it passes only non-null views. The constructor copies
   * each one into its final field.
   */
  private ComponentPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button activeButton,
      @NonNull BrandedToolbar brandedToolbar,
      @NonNull MaterialAutoCompleteTextView carManufacturer,
      @NonNull TextInputLayout carManufacturerHolder, @NonNull InfoCard componentPreviewInfoCard,
      @NonNull InfoCard componentPreviewInfoCardSupport,
      @NonNull ContactSupportView contactSupport, @NonNull Button dialogSelection,
      @NonNull TextInputLayout email, @NonNull CheckBox engineCheckbox,
      @NonNull SelectableCard selectableCardDisabled,
      @NonNull SelectableCard selectableCardEnabled, @NonNull SelectableCard selectableCardPlain,
      @NonNull SelectableCard selectableCardPlainWithCheckmark,
      @NonNull SelectableCard selectableCardWithContent, @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.activeButton = activeButton;
    this.brandedToolbar = brandedToolbar;
    this.carManufacturer = carManufacturer;
    this.carManufacturerHolder = carManufacturerHolder;
    this.componentPreviewInfoCard = componentPreviewInfoCard;
    this.componentPreviewInfoCardSupport = componentPreviewInfoCardSupport;
    this.contactSupport = contactSupport;
    this.dialogSelection = dialogSelection;
    this.email = email;
    this.engineCheckbox = engineCheckbox;
    this.selectableCardDisabled = selectableCardDisabled;
    this.selectableCardEnabled = selectableCardEnabled;
    this.selectableCardPlain = selectableCardPlain;
    this.selectableCardPlainWithCheckmark = selectableCardPlainWithCheckmark;
    this.selectableCardWithContent = selectableCardWithContent;
    this.toolbarGuideline = toolbarGuideline;
  }

  /**
   * Returns the ConstraintLayout given to bind. For inflate, this is the inflated top view, not
   * the optional parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params. Placing
    // getRoot() in a hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the layout's top view, which bind
    // requires, instead of parent. parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_component_preview, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree with these sixteen IDs among its descendants works, as long as the view passed in is
   * itself a ConstraintLayout.
   */
  @NonNull
  public static ComponentPreviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks to the error path after this block, leaving id equal to the ID that
    // was not found.
    missingId: {
      id = R.id.active_button;
      Button activeButton = ViewBindings.findChildViewById(rootView, id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.car_manufacturer;
      // The typed assignment means a view with this ID that is not a MaterialAutoCompleteTextView
      // throws a ClassCastException, instead of being reported as missing.
      MaterialAutoCompleteTextView carManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (carManufacturer == null) {
        break missingId;
      }

      id = R.id.car_manufacturer_holder;
      TextInputLayout carManufacturerHolder = ViewBindings.findChildViewById(rootView, id);
      if (carManufacturerHolder == null) {
        break missingId;
      }

      id = R.id.component_preview_info_card;
      InfoCard componentPreviewInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (componentPreviewInfoCard == null) {
        break missingId;
      }

      id = R.id.component_preview_info_card_support;
      InfoCard componentPreviewInfoCardSupport = ViewBindings.findChildViewById(rootView, id);
      if (componentPreviewInfoCardSupport == null) {
        break missingId;
      }

      id = R.id.contact_support;
      ContactSupportView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.dialog_selection;
      Button dialogSelection = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelection == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Example: if the layout lacks engine_checkbox, the nine lookups before it succeed. This
      // check breaks with id set to R.id.engine_checkbox, and bind throws without looking at the
      // five selectable cards or the guideline.
      id = R.id.engine_checkbox;
      CheckBox engineCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (engineCheckbox == null) {
        break missingId;
      }

      id = R.id.selectable_card_disabled;
      SelectableCard selectableCardDisabled = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardDisabled == null) {
        break missingId;
      }

      id = R.id.selectable_card_enabled;
      SelectableCard selectableCardEnabled = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardEnabled == null) {
        break missingId;
      }

      id = R.id.selectable_card_plain;
      SelectableCard selectableCardPlain = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardPlain == null) {
        break missingId;
      }

      id = R.id.selectable_card_plain_with_checkmark;
      SelectableCard selectableCardPlainWithCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardPlainWithCheckmark == null) {
        break missingId;
      }

      id = R.id.selectable_card_with_content;
      SelectableCard selectableCardWithContent = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardWithContent == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned views. The ConstraintLayout cast is the last
      // point where bind can fail.
      return new ComponentPreviewBinding((ConstraintLayout) rootView, activeButton, brandedToolbar,
          carManufacturer, carManufacturerHolder, componentPreviewInfoCard,
          componentPreviewInfoCardSupport, contactSupport, dialogSelection, email, engineCheckbox,
          selectableCardDisabled, selectableCardEnabled, selectableCardPlain,
          selectableCardPlainWithCheckmark, selectableCardWithContent, toolbarGuideline);
    }
    // Converts the failing numeric ID into its package:type/entry name for a readable message.
    // Only the first missing ID in check order appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with a NullPointerException, so a binding with null fields is never returned to
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
