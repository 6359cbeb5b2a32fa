/*
 * Defines the root Res object. Its empty nested objects serve as receivers for resource extension
 * properties. Relative paths are resolved by prepending the same package prefix that the drawable
 * items use.
 */
@file:OptIn(InternalResourceApi::class)

package com.obrelio.partner.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.MissingResourceException
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.obrelio.partner.resources/$path")

  /**
   * Unlike readBytes, this function does not suspend and may throw the three listed exceptions,
   * which the annotation declares for Java callers.
   */
  @Throws(IOException::class, URISyntaxException::class, MissingResourceException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/com.obrelio.partner.resources/$path")
}
