/*
 * Gives typed access to the views of the layout R.layout.activity_describe_your_car: the toolbar,
 * the support view, the confirm button, four text inputs with their wrapper layouts, two title
 * texts, a Group, the scroll view and a guideline. Callers use one of the two inflate overloads,
 * which both end in bind, or they pass a root they already inflated straight to bind. bind looks
 * up sixteen ids in a fixed order. It either returns a binding with every field set or throws, so
 * no field of a returned instance is null.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.support.ContactSupportView;
import com.pelrano.selterix.ui.common.toolbar.BrandedToolbar;
import com.pelrano.selterix.ui.components.StatefulButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance holds references that bind resolved once, and the fields are final, so binding a
 * different root needs a new instance.
 */
public final class ActivityDescribeYourCarBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedToolbar brandedToolbar;

  @NonNull
  public final ContactSupportView contactSupportView;

  @NonNull
  public final StatefulButton describeYourCarConfirm;

  @NonNull
  public final TextInputEditText describeYourCarDescription;

  @NonNull
  public final TextInputLayout describeYourCarDescriptionLayout;

  /**
   * Manufacturer and year are auto-complete views, while model and description are plain edit
   * texts. Each of the four inputs has its TextInputLayout wrapper bound as a separate field, so
   * hint or error state can be set on the wrapper while text is read from the inner view.
   */
  @NonNull
  public final MaterialAutoCompleteTextView describeYourCarManufacturer;

  @NonNull
  public final TextInputLayout describeYourCarManufacturerLayout;

  @NonNull
  public final TextInputEditText describeYourCarModel;

  @NonNull
  public final TextInputLayout describeYourCarModelLayout;

  @NonNull
  public final TextView describeYourCarTitle;

  @NonNull
  public final TextView describeYourCarTitleDescription;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so the views
   * listed in it can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group describeYourCarUsFields;

  @NonNull
  public final MaterialAutoCompleteTextView describeYourCarYear;

  @NonNull
  public final TextInputLayout describeYourCarYearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Guideline toolbarGuideline;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores the references.
   */
  private ActivityDescribeYourCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedToolbar brandedToolbar, @NonNull ContactSupportView contactSupportView,
      @NonNull StatefulButton describeYourCarConfirm,
      @NonNull TextInputEditText describeYourCarDescription,
      @NonNull TextInputLayout describeYourCarDescriptionLayout,
      @NonNull MaterialAutoCompleteTextView describeYourCarManufacturer,
      @NonNull TextInputLayout describeYourCarManufacturerLayout,
      @NonNull TextInputEditText describeYourCarModel,
      @NonNull TextInputLayout describeYourCarModelLayout, @NonNull TextView describeYourCarTitle,
      @NonNull TextView describeYourCarTitleDescription, @NonNull Group describeYourCarUsFields,
      @NonNull MaterialAutoCompleteTextView describeYourCarYear,
      @NonNull TextInputLayout describeYourCarYearLayout, @NonNull ScrollView scrollView,
      @NonNull Guideline toolbarGuideline) {
    this.rootView = rootView;
    this.brandedToolbar = brandedToolbar;
    this.contactSupportView = contactSupportView;
    this.describeYourCarConfirm = describeYourCarConfirm;
    this.describeYourCarDescription = describeYourCarDescription;
    this.describeYourCarDescriptionLayout = describeYourCarDescriptionLayout;
    this.describeYourCarManufacturer = describeYourCarManufacturer;
    this.describeYourCarManufacturerLayout = describeYourCarManufacturerLayout;
    this.describeYourCarModel = describeYourCarModel;
    this.describeYourCarModelLayout = describeYourCarModelLayout;
    this.describeYourCarTitle = describeYourCarTitle;
    this.describeYourCarTitleDescription = describeYourCarTitleDescription;
    this.describeYourCarUsFields = describeYourCarUsFields;
    this.describeYourCarYear = describeYourCarYear;
    this.describeYourCarYearLayout = describeYourCarYearLayout;
    this.scrollView = scrollView;
    this.toolbarGuideline = toolbarGuideline;
  }

  /**
   * Returns the view bind was given, which is the whole inflated layout rather than any child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescribeYourCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescribeYourCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the whole tree exists before it joins the parent.
    View root = inflater.inflate(R.layout.activity_describe_your_car, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws while its root is already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDescribeYourCarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookups go in this order. For example, if branded_toolbar and contact_support_view are
      // found but describe_your_car_confirm is not, id holds R.id.describe_your_car_confirm at the
      // break and the error names only that id, even if later views are also missing.
      id = R.id.branded_toolbar;
      BrandedToolbar brandedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (brandedToolbar == null) {
        break missingId;
      }

      id = R.id.contact_support_view;
      ContactSupportView contactSupportView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportView == null) {
        break missingId;
      }

      id = R.id.describe_your_car_confirm;
      StatefulButton describeYourCarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarConfirm == null) {
        break missingId;
      }

      id = R.id.describe_your_car_description;
      TextInputEditText describeYourCarDescription = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarDescription == null) {
        break missingId;
      }

      id = R.id.describe_your_car_description_layout;
      TextInputLayout describeYourCarDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.describe_your_car_manufacturer;
      MaterialAutoCompleteTextView describeYourCarManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarManufacturer == null) {
        break missingId;
      }

      id = R.id.describe_your_car_manufacturer_layout;
      TextInputLayout describeYourCarManufacturerLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarManufacturerLayout == null) {
        break missingId;
      }

      id = R.id.describe_your_car_model;
      TextInputEditText describeYourCarModel = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarModel == null) {
        break missingId;
      }

      id = R.id.describe_your_car_model_layout;
      TextInputLayout describeYourCarModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarModelLayout == null) {
        break missingId;
      }

      id = R.id.describe_your_car_title;
      TextView describeYourCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarTitle == null) {
        break missingId;
      }

      id = R.id.describe_your_car_title_description;
      TextView describeYourCarTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarTitleDescription == null) {
        break missingId;
      }

      id = R.id.describe_your_car_us_fields;
      Group describeYourCarUsFields = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarUsFields == null) {
        break missingId;
      }

      id = R.id.describe_your_car_year;
      MaterialAutoCompleteTextView describeYourCarYear = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarYear == null) {
        break missingId;
      }

      id = R.id.describe_your_car_year_layout;
      TextInputLayout describeYourCarYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeYourCarYearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_guideline;
      Guideline toolbarGuideline = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGuideline == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and that check comes after the children have been found.
      return new ActivityDescribeYourCarBinding((ConstraintLayout) rootView, brandedToolbar,
          contactSupportView, describeYourCarConfirm, describeYourCarDescription,
          describeYourCarDescriptionLayout, describeYourCarManufacturer,
          describeYourCarManufacturerLayout, describeYourCarModel, describeYourCarModelLayout,
          describeYourCarTitle, describeYourCarTitleDescription, describeYourCarUsFields,
          describeYourCarYear, describeYourCarYearLayout, scrollView, toolbarGuideline);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as the id written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
