package com.lanmenia.app.socket.utils

import qa.f_2

/**
 * An annotation to enforce that a field is converted to a String.
 */
@f_2
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceToString
