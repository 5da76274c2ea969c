/*
 * Binds a car type card whose root is a SelectableCard holding a question TextView and a
 * RadioGroup with yes and no buttons. inflate builds the card and passes its root to bind. bind
 * looks up the group, both buttons and the question, casting the root to fill card along the way.
 * The binding exposes the same SelectableCard through both getRoot and card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.selterix.R;
import com.pelrano.selterix.ui.common.selectable.SelectableCard;

public final class ViewCarTypeCardBinding implements ViewBinding {
  @NonNull
  private final SelectableCard rootView;

  @NonNull
  public final RadioGroup answerGroup;

  @NonNull
  public final RadioButton answerNo;

  @NonNull
  public final RadioButton answerYes;

  /**
   * Not found by id: it is the root itself, so card and getRoot return one object.
   */
  @NonNull
  public final SelectableCard card;

  @NonNull
  public final TextView question;

  private ViewCarTypeCardBinding(@NonNull SelectableCard rootView,
      @NonNull RadioGroup answerGroup, @NonNull RadioButton answerNo,
      @NonNull RadioButton answerYes, @NonNull SelectableCard card, @NonNull TextView question) {
    this.rootView = rootView;
    this.answerGroup = answerGroup;
    this.answerNo = answerNo;
    this.answerYes = answerYes;
    this.card = card;
    this.question = question;
  }

  @Override
  @NonNull
  public SelectableCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the card and not parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_car_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarTypeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // answer_group is tried first, so if the whole radio group is absent the message names it
      // rather than either button.
      id = R.id.answer_group;
      RadioGroup answerGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerGroup == null) {
        break missingId;
      }

      id = R.id.answer_no;
      RadioButton answerNo = ViewBindings.findChildViewById(rootView, id);
      if (answerNo == null) {
        break missingId;
      }

      id = R.id.answer_yes;
      RadioButton answerYes = ViewBindings.findChildViewById(rootView, id);
      if (answerYes == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a SelectableCard throws
      // ClassCastException before question is checked.
      SelectableCard card = (SelectableCard) rootView;

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new ViewCarTypeCardBinding((SelectableCard) rootView, answerGroup, answerNo, answerYes,
          card, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
