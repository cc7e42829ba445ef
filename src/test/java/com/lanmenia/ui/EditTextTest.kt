/*
 * Tests the custom EditText view, whose mode is chosen by the inputType attribute string ("email",
 * "password" or "number_code"). The tests cover the resulting input types and length limit,
 * password masking toggled by the Material end icon, validity callbacks to an OnChangeListener,
 * error text and the colours it implies, and the hint with its required mark and IME action.
 * color() reads a style's text colour from a plain TextView, so expected colours come from the
 * styles themselves and not from fixed values.
 */
package com.lanmenia.ui

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R
import util.PasswordTransformation

@RunWith(RobolectricTestRunner::class)
class EditTextTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each call builds a fresh view from an attribute set holding only inputType.
     */
    private fun field(type: String) = EditText(context, Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, type).build())
    private fun color(style: Int) = TextView(context).apply { setTextAppearance(style) }.currentTextColor

    @Test
    fun fieldsSetTheirInputType() {
        assertEquals(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field("email").binding.edit.inputType)
        val code = field("number_code").binding.edit
        code.setText("12345678")
        // A "number_code" field keeps only six characters, so "12345678" becomes "123456".
        assertEquals(TYPE_CLASS_NUMBER to "123456", code.inputType to code.text.toString())
        val password = field("password")
        val edit = password.binding.edit
        assertEquals(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD, edit.inputType)
        edit.setText("secret")
        edit.setSelection(3)
        val icon = password.binding.inputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        assertTrue(edit.transformationMethod is PasswordTransformation)
        // The first click removes the PasswordTransformation to show the text, and the second
        // click restores it; both times the caret stays at 3.
        icon.performClick()
        assertNull(edit.transformationMethod)
        assertEquals(3, edit.selectionEnd)
        icon.performClick()
        assertTrue(edit.transformationMethod is PasswordTransformation)
        assertEquals(3, edit.selectionEnd)
    }

    @Test
    fun typingReportsToTheListener() {
        val calls = mutableListOf<String>()
        val listener = object : EditText.OnChangeListener {
            override fun onEmailChanged(isValid: Boolean) { calls += "email $isValid" }
            override fun onPasswordChanged(isValid: Boolean) { calls += "password $isValid" }
            override fun onCodeChanged(isValid: Boolean) { calls += "code $isValid" }
        }
        // Setting text on a field without a listener must not fail and records nothing.
        field("email").text = "a"
        for (type in listOf("email", "password", "number_code")) {
            val field = field(type)
            field.setOnChangeListener(listener)
            field.text = "12345"
            field.text = "123456"
            // The hint is visible while text is present; after clearText() it is invisible, not
            // gone.
            assertTrue(field.binding.hint.isVisible)
            field.clearText()
            assertTrue(field.binding.hint.isInvisible)
        }
        // Each field reports once per change; email and password report valid for both non-empty
        // strings, while the code field reports valid only at exactly six digits; all three report
        // invalid when cleared.
        assertEquals(listOf("email true", "email true", "email false", "password true", "password true", "password false",
            "code false", "code true", "code false"), calls)
    }

    @Test
    fun errorTextShowsUntilTheNextEdit() {
        val field = field("password")
        val binding = field.binding
        field.setErrorText("Wrong code")
        // An error shows its text and switches the hint to the HintError colour.
        assertTrue(binding.errorText.isVisible && binding.errorText.text == "Wrong code")
        assertEquals(color(R.style.HintError), binding.hint.currentTextColor)
        binding.edit.requestFocus()
        // A focused field with an error uses the EditTextError colour.
        assertEquals(color(R.style.EditTextError), binding.edit.currentTextColor)
        // Typing clears the error: the text is hidden and the edit returns to the focused colour.
        field.text = "1"
        assertFalse(binding.errorText.isVisible)
        assertEquals(color(R.style.EditTextFocused), binding.edit.currentTextColor)
        // A null error keeps the error colour but shows no text.
        field.setErrorText(null)
        assertFalse(binding.errorText.isVisible)
        assertEquals(color(R.style.EditTextError), binding.edit.currentTextColor)
        val email = field("email")
        // On an email field, an error shows only through the colour; the error text stays hidden.
        email.setErrorText("Wrong email")
        assertFalse(email.binding.errorText.isVisible)
        assertEquals(color(R.style.EditTextError), email.binding.edit.currentTextColor)
    }

    @Test
    fun hintTextAndImeAction() {
        val field = field("email")
        field.setHintText("Email", requiredField = true)
        val hint = field.binding.hint.text as Spanned
        val span = hint.getSpans(0, hint.length, ForegroundColorSpan::class.java).single()
        // The hint is "Email" followed by "*", and a single colour span starts at index 5 (the
        // length of "Email") in the required_mark colour.
        assertEquals(listOf("Email*", 5, context.getColor(R.color.required_mark)), listOf(hint.toString(), hint.getSpanStart(span), span.foregroundColor))
        field.text = "a@b.c"
        assertEquals("a@b.c", field.text)
        field.clearText()
        assertEquals("", field.text)
        var done = false
        // setImeAction(true, ...) runs its callback on IME_ACTION_DONE; setImeAction(false) sets
        // the action to IME_ACTION_NEXT.
        field.setImeAction(true) { done = true }
        field.binding.edit.onEditorAction(IME_ACTION_DONE)
        assertTrue(done)
        field.setImeAction(false)
        assertEquals(IME_ACTION_NEXT, field.binding.edit.imeOptions)
    }
}
