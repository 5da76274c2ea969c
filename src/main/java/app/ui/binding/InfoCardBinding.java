/*
 * Binds view_info_card, a MaterialCardView whose content container, icon, arrow, title,
 * description, two buttons and ConstraintLayout helpers (one guideline and two barriers) are
 * resolved by id. inflate builds the card; bind casts the root first, then looks up the ten
 * children in alphabetical order of their ids. The root is stored twice, as rootView and as card.
 * The first missing child ends binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelrano.selterix.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoCardBinding implements ViewBinding {
  /**
   * Same instance as card; getRoot() returns it to satisfy the ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView infoCardArrow;

  /**
   * The Guideline and both Barrier fields are ConstraintLayout helper views. They are required
   * just like the visible children, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline infoCardBottomGuideline;

  @NonNull
  public final ConstraintLayout infoCardCardContentContainer;

  @NonNull
  public final TextView infoCardDescription;

  @NonNull
  public final Barrier infoCardEndBarrier;

  @NonNull
  public final ImageView infoCardIcon;

  @NonNull
  public final Button infoCardMainButton;

  @NonNull
  public final Barrier infoCardStartBarrier;

  @NonNull
  public final Button infoCardSupportingButton;

  @NonNull
  public final TextView infoCardTitle;

  private InfoCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView infoCardArrow, @NonNull Guideline infoCardBottomGuideline,
      @NonNull ConstraintLayout infoCardCardContentContainer,
      @NonNull TextView infoCardDescription, @NonNull Barrier infoCardEndBarrier,
      @NonNull ImageView infoCardIcon, @NonNull Button infoCardMainButton,
      @NonNull Barrier infoCardStartBarrier, @NonNull Button infoCardSupportingButton,
      @NonNull TextView infoCardTitle) {
    this.rootView = rootView;
    this.card = card;
    this.infoCardArrow = infoCardArrow;
    this.infoCardBottomGuideline = infoCardBottomGuideline;
    this.infoCardCardContentContainer = infoCardCardContentContainer;
    this.infoCardDescription = infoCardDescription;
    this.infoCardEndBarrier = infoCardEndBarrier;
    this.infoCardIcon = infoCardIcon;
    this.infoCardMainButton = infoCardMainButton;
    this.infoCardStartBarrier = infoCardStartBarrier;
    this.infoCardSupportingButton = infoCardSupportingButton;
    this.infoCardTitle = infoCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. addView then attaches
    // on request, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException even when every child is present, and the missing-view message is never
    // reached.
    MaterialCardView card = (MaterialCardView) rootView;
    int id;
    // Each lookup records its id first. A layout missing both info_card_icon and info_card_title
    // passes five checks, then breaks with id equal to R.id.info_card_icon. It reports only that
    // id, because title is never searched.
    missingId: {
      id = R.id.info_card_arrow;
      ImageView infoCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (infoCardArrow == null) {
        break missingId;
      }

      id = R.id.info_card_bottom_guideline;
      Guideline infoCardBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (infoCardBottomGuideline == null) {
        break missingId;
      }

      id = R.id.info_card_card_content_container;
      ConstraintLayout infoCardCardContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoCardCardContentContainer == null) {
        break missingId;
      }

      id = R.id.info_card_description;
      TextView infoCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoCardDescription == null) {
        break missingId;
      }

      id = R.id.info_card_end_barrier;
      Barrier infoCardEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoCardEndBarrier == null) {
        break missingId;
      }

      id = R.id.info_card_icon;
      ImageView infoCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoCardIcon == null) {
        break missingId;
      }

      id = R.id.info_card_main_button;
      Button infoCardMainButton = ViewBindings.findChildViewById(rootView, id);
      if (infoCardMainButton == null) {
        break missingId;
      }

      id = R.id.info_card_start_barrier;
      Barrier infoCardStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoCardStartBarrier == null) {
        break missingId;
      }

      id = R.id.info_card_supporting_button;
      Button infoCardSupportingButton = ViewBindings.findChildViewById(rootView, id);
      if (infoCardSupportingButton == null) {
        break missingId;
      }

      id = R.id.info_card_title;
      TextView infoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoCardTitle == null) {
        break missingId;
      }

      // card is passed as both the root and the card argument, so getRoot() and the public card
      // field return the same view.
      return new InfoCardBinding(card, card, infoCardArrow, infoCardBottomGuideline,
          infoCardCardContentContainer, infoCardDescription, infoCardEndBarrier, infoCardIcon,
          infoCardMainButton, infoCardStartBarrier, infoCardSupportingButton, infoCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
