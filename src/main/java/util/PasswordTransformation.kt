package util

import android.text.method.PasswordTransformationMethod

/** Hides a password field's text; the field tells it apart from showing the text by its type. */
class PasswordTransformation : PasswordTransformationMethod()
