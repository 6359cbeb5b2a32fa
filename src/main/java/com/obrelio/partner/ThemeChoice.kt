/*
 * Enumerates the theme choices: follow the system, light or dark.
 */
package com.obrelio.partner

enum class ThemeChoice { SYSTEM, LIGHT, DARK }
