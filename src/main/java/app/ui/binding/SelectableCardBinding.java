/*
 * Binds view_selectable_card, a MaterialCardView holding a title, description, image, checkmark,
 * divider, a content holder frame and constraint helpers (a barrier and a group for the bottom
 * part). inflate creates the card, and bind resolves nine children, casting the root to
 * MaterialCardView between the first and second lookups. The root is stored as both rootView and
 * cardView. Any missing child aborts with a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelrano.selterix.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectableCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView checkmark;

  /**
   * Same instance as rootView, so the card root is reachable under this name and through
   * getRoot().
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Barrier selectableCardBarrier;

  /**
   * A ConstraintLayout Group, a helper view that refers to other views by id. It is still a
   * required child and must exist for bind to succeed.
   */
  @NonNull
  public final Group selectableCardBottomPart;

  @NonNull
  public final ConstraintLayout selectableCardCardContentContainer;

  /**
   * A FrameLayout with its own id, separate from the ConstraintLayout content container declared
   * just above.
   */
  @NonNull
  public final FrameLayout selectableCardContentHolder;

  @NonNull
  public final TextView selectableCardDescription;

  @NonNull
  public final LinearLayout selectableCardDivider;

  @NonNull
  public final ImageView selectableCardImage;

  @NonNull
  public final TextView selectableCardTitle;

  private SelectableCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView checkmark,
      @NonNull MaterialCardView cardView, @NonNull Barrier selectableCardBarrier,
      @NonNull Group selectableCardBottomPart,
      @NonNull ConstraintLayout selectableCardCardContentContainer,
      @NonNull FrameLayout selectableCardContentHolder,
      @NonNull TextView selectableCardDescription, @NonNull LinearLayout selectableCardDivider,
      @NonNull ImageView selectableCardImage, @NonNull TextView selectableCardTitle) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.cardView = cardView;
    this.selectableCardBarrier = selectableCardBarrier;
    this.selectableCardBottomPart = selectableCardBottomPart;
    this.selectableCardCardContentContainer = selectableCardCardContentContainer;
    this.selectableCardContentHolder = selectableCardContentHolder;
    this.selectableCardDescription = selectableCardDescription;
    this.selectableCardDivider = selectableCardDivider;
    this.selectableCardImage = selectableCardImage;
    this.selectableCardTitle = selectableCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_selectable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableCardBinding bind(@NonNull View rootView) {
    int id;
    // checkmark is looked up before the root cast, so a missing checkmark is reported even when
    // the root has the wrong type. Any later missing view is reported only if the root is a
    // MaterialCardView.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      // Throws ClassCastException for any other root type. No null check is needed, since rootView
      // is the argument itself.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.selectable_card_barrier;
      Barrier selectableCardBarrier = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardBarrier == null) {
        break missingId;
      }

      id = R.id.selectable_card_bottom_part;
      Group selectableCardBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardBottomPart == null) {
        break missingId;
      }

      id = R.id.selectable_card_card_content_container;
      ConstraintLayout selectableCardCardContentContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (selectableCardCardContentContainer == null) {
        break missingId;
      }

      id = R.id.selectable_card_content_holder;
      FrameLayout selectableCardContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardContentHolder == null) {
        break missingId;
      }

      id = R.id.selectable_card_description;
      TextView selectableCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardDescription == null) {
        break missingId;
      }

      id = R.id.selectable_card_divider;
      LinearLayout selectableCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardDivider == null) {
        break missingId;
      }

      id = R.id.selectable_card_image;
      ImageView selectableCardImage = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardImage == null) {
        break missingId;
      }

      // Last of the nine lookups. If only selectable_card_title is missing, id holds
      // R.id.selectable_card_title when control leaves the block, and the message names it.
      id = R.id.selectable_card_title;
      TextView selectableCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectableCardTitle == null) {
        break missingId;
      }

      return new SelectableCardBinding(cardView, checkmark, cardView, selectableCardBarrier,
          selectableCardBottomPart, selectableCardCardContentContainer,
          selectableCardContentHolder, selectableCardDescription, selectableCardDivider,
          selectableCardImage, selectableCardTitle);
    }
    // Reached only after a break, using the id left by the failing step; a successful bind returns
    // from inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
