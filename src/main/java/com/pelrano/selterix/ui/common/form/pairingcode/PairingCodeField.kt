package com.pelrano.selterix.ui.common.form.pairingcode

import Af.b_2
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import clipboard.ClipboardHelper
import com.pelrano.selterix.R
import databinding.PairingCodeFieldBinding
import mf.a_2

class PairingCodeField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), a_2 {

    private val binding: PairingCodeFieldBinding by lazy(LazyThreadSafetyMode.NONE) {
        PairingCodeFieldBinding.inflate(LayoutInflater.from(this.context), this, true)
    }
    private val clipboardHelper: ClipboardHelper by lazy(b_2.a.b()) {
        getKoin().h().d().e(ClipboardHelper::class, null, null)
    }
    private val editTexts = arrayListOf<PairingCodeEditText>()
    private var previousCode = ""
    private val allowedChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    var errorState: Boolean = false
        set(value) {
            field = value
            for (ed in editTexts) {
                setEditTextBackground(ed)
            }
            // Callers run updatePasteButton() afterwards when the button may need to reappear.
            binding.viewPairingCodePasteButton.visibility = GONE // hide the paste button
        }

    var onCodeChangedCallback: ((Boolean) -> Unit)? = null

    init {
        // Must run before setupFieldListeners(), which iterates this list. Index order 0..7
        // matches entries 1..8.
        collectFields() // store the views in an array for easy access
        setupFieldListeners()
        updatePasteButton()
        binding.viewPairingCodePasteButton.setOnClickListener {
            // set the text to the clipboard contents if it contains a code
            val clipboardContents = getFromPasteBin()
            setInvitationCode(clipboardContents)
            updatePasteButton()
        }
    }

    /** collect the views in an array for easy access */
    private fun collectFields() {
        editTexts.addAll(
            listOf(
                binding.viewPairingCodeEntry1,
                binding.viewPairingCodeEntry2,
                binding.viewPairingCodeEntry3,
                binding.viewPairingCodeEntry4,
                binding.viewPairingCodeEntry5,
                binding.viewPairingCodeEntry6,
                binding.viewPairingCodeEntry7,
                binding.viewPairingCodeEntry8,
            )
        )
    }

    /** set listeners for each field */
    private fun setupFieldListeners() {
        for (field in editTexts) {
            setOnFocusChangeListener(field)
            setAddTextChangedListener(field)
            setOnKeyListener(field)
        }
    }

    /** allow only one character per field by optionally moving text to next field. */
    private fun setAddTextChangedListener(d: EditText) {
        d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onFieldTextChanged(d)
            }

            override fun afterTextChanged(editable: Editable?) {
                // if the text contains more than this character then add it to the next field
                if (editable != null && editable.isNotEmpty()) {
                    // remove so that we don't receive any callbacks for our modifications to the fields
                    d.removeTextChangedListener(this)

                    // map the subsequent character of the received text to subsequent entry fields
                    val key = d.text.subSequence(previousCode.length, d.text.length)
                    // The other fields keep their watchers, so each setText there still runs that
                    // field's own handlers. Only this field's watcher is detached.
                    distributeText(d, key)

                    notifyCodeChanged(d)

                    // move focus to the next field
                    d.focusSearch(FOCUS_RIGHT)?.requestFocus()

                    // add it back
                    d.addTextChangedListener(this)
                }
            }
        })
    }

    private fun onFieldTextChanged(d: EditText) {
        if (invitationCode.length < 8) {
            // The errorState setter always hides the paste button. The following
            // updatePasteButton() call must come after it to show the button again when the
            // clipboard qualifies.
            errorState = false // if the field is still filling out but we have an error then hide the error. If the error is not showing then this just updates the BG for all fields (on every key stroke).
            updatePasteButton()

            // set the background for all fields
            for (ed in editTexts) {
                setEditTextBackground(ed)
            }
        }

        notifyCodeChanged(d)

        updatePasteButton()
    }

    /** distribute text to subsequent fields */
    private fun distributeText(d: EditText, key: CharSequence) {
        key.firstOrNull { allowedChars.contains(it) }?.let {
            d.setText(it.toString()) // set this as the text
        }

        // move text to subsequent fields
        val nextFields = editTexts.takeLastWhile { it != d }
        nextFields.forEachIndexed { index, pairingCodeEditText ->
            // move the character to this field
            val buffy = StringBuilder() // normalize the string by taking only the allowed chars
            for (c in key) {
                if (allowedChars.contains(c)) buffy.append(c)
            }
            // With key "X7Q", the next two fields get "7" and "Q". Fields past the end of the
            // filtered key keep their text.
            val charAtIndex = buffy.getOrNull(index + 1) // we have index + 1 so we skip the first character which was used by the current field
            charAtIndex?.let {
                pairingCodeEditText.setText(it.toString())
            }
        }
    }

    private fun notifyCodeChanged(d: EditText) {
        // This looks at the combined eight-character code of all fields.
        val codeComplete =
            invitationCode.length == 8 && invitationCode.all { allowedChars.contains(it) }

        onCodeChangedCallback?.invoke(codeComplete)
    }

    private fun onFieldFocusChanged(editText: EditText) {
        // determine previous code for this field
        if (editText.isFocused) {
            if (editText.text.isNotEmpty()) {
                // Focusing an empty field keeps the previousCode from the last non-empty one.
                previousCode = editText.text.toString()
            }
        }
        setEditTextBackground(editText)
    }

    /** return the allowed characters of the clipboard contents */
    private fun getFromPasteBin(): String =
        // get the allowed characters from the clipboard
        clipboardHelper.get()?.fold(StringBuilder()) { buffy, char ->
            if (allowedChars.contains(char)) buffy.append(char) else buffy // allow A to Z and 0 to 9 only
        }?.toString() ?: ""

    fun clearCode() {
        previousCode = ""
        for (field in editTexts) {
            setEditTextBackground(field)
            // The watcher ignores empty text, so clearing fires no distribution.
            field.setText("")
        }
        // This hides the paste button, which updatePasteButton() re-evaluates at the end.
        errorState = false

        // move the focus to the first field
        binding.viewPairingCodeEntry1.requestFocus()
        setEditTextBackground(binding.viewPairingCodeEntry1)

        updatePasteButton()
    }

    fun updatePasteButton() {
        // Example: clipboard "ab-12CD34EF5" filters to "12CD34EF5". The button shows if "12CD34EF"
        // differs from the entered code. Fewer than 8 allowed characters always hides it.
        val fromPasteBin = getFromPasteBin()
        // show the paste button if the clipboard holds a code that differs from the entered one
        binding.viewPairingCodePasteButton.visibility = if (fromPasteBin.length >= 8 && invitationCode != fromPasteBin.substring(
                0, 8
            )
        ) VISIBLE else GONE
    }

    private fun setEditTextBackground(ed: EditText) {
        if (ed.isFocused) {
            if (errorState) {
                ed.setBackgroundResource(R.drawable.bg_pairing_code_entry_error_selected)
            } else {
                ed.setBackgroundResource(R.drawable.bg_pairing_code_entry_selected)
            }
        } else { // not selected
            if (errorState) {
                ed.setBackgroundResource(R.drawable.bg_pairing_code_entry_error_unselected)
            } else {
                ed.setBackgroundResource(R.drawable.bg_pairing_code_entry_unselected)
            }
        }
    }

    /** sets the text for all fields from the key value.
     * Truncates the key if longer than 8 characters.
     * */
    private fun setInvitationCode(key: String) {
        // A key with fewer than 8 allowed characters leaves the fields untouched. Each setText
        // below fires that field's watcher.
        if (key.length >= 8) {
            // set one character per field from the first 8 characters
            key.substring(0, 8).forEachIndexed { index, c ->
                editTexts[index].setText(c.toString())
            }

            // set focus on the last field
            editTexts[7].requestFocus()
        }
    }

    private fun setOnFocusChangeListener(d: EditText) {
        d.setOnFocusChangeListener { _, _ ->
            onFieldFocusChanged(d)
        }
    }

    private fun setOnKeyListener(d: EditText) {
        d.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // move focus to the previous field
                    d.focusSearch(FOCUS_LEFT)?.requestFocus()
                }
            }
            false
        }
    }

    /**
     * This is the concatenation of all fields. It is shorter than 8 while any field is empty.
     */
    val invitationCode: String
        get() = editTexts.fold(StringBuilder()) { buffy, edittext ->
            buffy.append(edittext.text)
        }.toString()
}
