/*
 * Exception for an unsent print, carrying message and optional cause.
 */
package com.obrelio.partner

class PrintNotSent(message: String, cause: Throwable? = null) : Exception(message, cause)
