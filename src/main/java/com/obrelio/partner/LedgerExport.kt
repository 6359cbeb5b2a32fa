/*
 * Turns one raw value into a double-quoted CSV field, dropping control characters other than tab,
 * CR and LF, and rejecting fields over 4,000 characters.
 */
package com.obrelio.partner

internal fun csvCell(raw: String, numeric: Boolean = false): String {
    val clean = raw.filter { it == '\n' || it == '\r' || it == '\t' || it.code >= 0x20 }
    require(clean.length <= 4_000) { "A report field is too long. Choose a shorter period or contact support." }
    val dangerous = clean.trimStart().firstOrNull() in listOf('=', '+', '-', '@') ||
        clean.startsWith('\t') || clean.startsWith('\r')
    // A numeric integer such as -250 keeps its minus, but "-x" becomes "'-x".
    val defused = if (dangerous && !(numeric && clean.matches(Regex("-?\\d+")))) "'$clean" else clean
    return "\"${defused.replace("\"", "\"\"")}\""
}
