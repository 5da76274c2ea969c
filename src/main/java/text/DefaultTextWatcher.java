/*
 * Lets an implementer write only afterTextChanged. The other two TextWatcher callbacks default to
 * calling DefaultImpls, whose static bodies do nothing.
 */
package text;

import android.text.TextWatcher;

public interface DefaultTextWatcher extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        DefaultImpls.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        DefaultImpls.onTextChanged(this, s, start, before, count);
    }

    // Empty default bodies for the TextWatcher callbacks
    abstract class DefaultImpls {
        /**
         * Both static methods ignore their arguments, so text changes reported before and during
         * an edit are dropped unless an implementer overrides the defaults.
         */
        public static void beforeTextChanged(DefaultTextWatcher defaultTextWatcher, CharSequence charSequence, int start, int count, int after) {
        }

        public static void onTextChanged(DefaultTextWatcher defaultTextWatcher, CharSequence charSequence, int start, int before, int count) {
        }
    }
}
