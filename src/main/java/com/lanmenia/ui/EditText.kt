/*
 * Wraps an inflated text field in a FrameLayout, sets its keyboard type, filters and masking from
 * the XML inputType attribute, and reports validity to a listener on each edit. The init block
 * reads attributes, configures the field for the chosen type, then attaches focus and text
 * watchers. Before each change the watcher clears error styling; after it, the watcher toggles the
 * floating hint label and calls validateInput if a listener is set. setErrorText and resetState
 * share hasError, which the focus listener checks before restyling.
 */
package com.lanmenia.ui

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import databinding.EditTextBinding
import resources.R
import util.PasswordTransformation
import util.dp
import widget.TextAppearance

class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //  Binding
    var binding: EditTextBinding = EditTextBinding.inflate(LayoutInflater.from(context), this, true)

    //  Attributes
    lateinit var type: InputType
    /**
     * Set by setErrorText and cleared by resetState; while true, focus changes leave the error
     * styling in place.
     */
    private var hasError = false

    init {
        // All setup here, including the watchers, needs attrs, and the layout must give inputType,
        // since type is assigned only below and the when reads it.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditText)

            if (typedArray.hasValue(R.styleable.EditText_inputType)) {
                // Maps the attribute through fromValue, e.g. 1 gives PASSWORD.
                type = InputType.fromValue(typedArray.getInteger(R.styleable.EditText_inputType, DEFAULT_INPUT_TYPE))
            }

            when (type) {
                InputType.EMAIL -> {
                    binding.edit.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    binding.edit.transformationMethod = null
                }

                InputType.PASSWORD -> {
                    // The extra 45dp end padding keeps typed text clear of the toggle icon.
                    binding.edit.setPadding(14.dp, 14.dp, 45.dp, 14.dp)
                    binding.edit.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    binding.edit.transformationMethod = PasswordTransformation()
                    // The own click handler replaces the built-in toggle so masking always goes
                    // through PasswordTransformation.
                    binding.inputLayout.setEndIconOnClickListener {
                        togglePasswordVisibility()
                    }
                }

                InputType.NUMBER_CODE -> {
                    binding.edit.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                    // The six-character cap matches isCodeValid, which accepts only length 6.
                    binding.edit.filters = arrayOf(InputFilter.LengthFilter(6))
                    binding.edit.transformationMethod = null
                }

                else -> {}
            }

            // Cursor drawable of the text field
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The textCursorDrawable setter exists only from API 29 (Q).
                binding.edit.textCursorDrawable = ContextCompat.getDrawable(context, R.drawable.edit_text_cursor)
            }

            binding.edit.setOnFocusChangeListener { _, hasFocus ->
                if (!hasError) {
                    if (hasFocus) {
                        TextAppearance.set(binding.edit, R.style.EditTextFocused)
                    } else {
                        TextAppearance.set(binding.edit, R.style.EditTextDefault)
                    }
                }
            }

            binding.edit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // isInvisible hides the label but keeps its space, so the layout does not
                    // jump; an empty field hides it.
                    binding.hint.isInvisible = editable.toString().isEmpty()
                    if (listener != null) {
                        validateInput(editable.toString(), type)
                    } else {
                        Log.d(TAG, "Set edittext listener first")
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    // Runs before every edit, so a shown error disappears as soon as the user
                    // types.
                    resetState()
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            // The TypedArray is recycled only after every attribute read above is done.
            typedArray.recycle()
        }
    }

    //  Listener
    private var listener: OnChangeListener? = null

    //  Validation
    private fun isUsernameValid(username: String): Boolean {
        return username.isNotEmpty()
    }

    private fun isPasswordValid(password: String): Boolean {
        return password.isNotEmpty()
    }

    private fun isCodeValid(code: String): Boolean {
        // Exactly six characters: "12345" is invalid, "123456" is valid.
        return code.length == 6
    }

    /**
     * Sends one callback that matches the type; does nothing if no listener is set.
     */
    fun validateInput(text: String, type: InputType) {
        when (type) {
            InputType.EMAIL -> listener?.onEmailChanged(isUsernameValid(text))
            InputType.PASSWORD -> listener?.onPasswordChanged(isPasswordValid(text))
            InputType.NUMBER_CODE -> listener?.onCodeChanged(isCodeValid(text))
        }
    }

    //  Click action
    private fun onImeActionDone(imeActionDone: () -> Unit, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed. Other actions return false, so default handling such
        // as moving to the next field still happens.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            imeActionDone.invoke()
            return true
        }
        return false
    }

    private fun togglePasswordVisibility() {
        // The caret position is saved before the masking is swapped and restored afterwards, so it
        // stays where the user left it.
        val selection = binding.edit.selectionEnd

        if (binding.edit.transformationMethod is PasswordTransformation) {
            binding.edit.transformationMethod = null
        } else {
            binding.edit.transformationMethod = PasswordTransformation()
        }

        binding.edit.setSelection(selection)
    }

    private fun restartInputMethod() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Restarting input makes the keyboard pick up changed imeOptions at once.
        imm.restartInput(binding.edit)
    }

    //  Actions
    fun clearText() {
        binding.edit.setText("")
    }

    fun resetState() {
        binding.errorText.isVisible = false
        binding.errorText.text = ""

        hasError = false
        TextAppearance.set(binding.hint, R.style.HintDefault)
        // This view's hasFocus is also true when the inner field has focus, so the style matches
        // the field's current focus.
        if (hasFocus()) {
            TextAppearance.set(binding.edit, R.style.EditTextFocused)
        } else {
            TextAppearance.set(binding.edit, R.style.EditTextDefault)
        }
    }

    //  Setup
    var text: String
        get() = binding.edit.text.toString()
        set(newText) {
            binding.edit.setText(newText)
        }

    fun setHintText(hint: String, requiredField: Boolean = false) {
        val spannable = SpannableStringBuilder(hint)

        if (requiredField) {
            spannable.append("*")
            // Colours only the appended asterisk. For "Email" the span runs from 5 to 6.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.required_mark)),
                hint.length,
                hint.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The same text goes to the field's own hint and to the floating label above it.
        binding.edit.hint = spannable
        binding.hint.text = spannable
    }

    fun setErrorText(text: String?) {
        // For EMAIL only the styling changes and no message shows; for other types, null text
        // hides the message.
        if (type != InputType.EMAIL) {
            binding.errorText.text = text ?: ""
            binding.errorText.isVisible = text != null
        }

        hasError = true
        TextAppearance.set(binding.hint, R.style.HintError)
        TextAppearance.set(binding.edit, R.style.EditTextError)
    }

    fun setImeAction(done: Boolean, imeActionDone: () -> Unit = {}) {
        if (done) {
            // Done wires the callback through onImeActionDone. Next leaves any earlier editor
            // action listener in place.
            binding.edit.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.edit.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onImeActionDone(imeActionDone, v, actionId, event) }
        } else {
            binding.edit.imeOptions = EditorInfo.IME_ACTION_NEXT
        }

        restartInputMethod()
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        this.listener = listener
    }

    //  Interface
    interface OnChangeListener {
        fun onEmailChanged(isValid: Boolean)
        fun onPasswordChanged(isValid: Boolean)
        fun onCodeChanged(isValid: Boolean)
    }

    //  Enum
    enum class InputType(val value: Int) {
        EMAIL(0),
        PASSWORD(1),
        NUMBER_CODE(2);

        companion object {
            fun fromValue(value: Int): InputType {
                // first throws NoSuchElementException for a value with no entry, such as 3.
                return entries.first { it.value == value }
            }
        }
    }

    companion object {
        //  Defaults
        private const val TAG = "EditText"
        /**
         * Fallback for getInteger; 0 maps to EMAIL.
         */
        private const val DEFAULT_INPUT_TYPE = 0
    }
}
