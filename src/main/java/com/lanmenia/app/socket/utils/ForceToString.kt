package com.lanmenia.app.socket.utils

import com.squareup.moshi.JsonQualifier

/**
 * An annotation to enforce that a field is converted to a String.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceToString
