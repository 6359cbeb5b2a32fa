/*
 * Builds name-keyed lookup maps over the resources declared on Res, each filled only once, on
 * first read, through a lazy delegate. Every map starts empty and is filled by passing it to
 * collector functions that add entries to it. The string map uses twelve collectors and the
 * drawable map one, while the array, plural and font maps call none and stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package com.obrelio.partner.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Lazily collected maps of all generated resources, keyed by resource name.
 */

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    return@lazy map
}

/**
 * Every collector writes into this one map in the listed order, so if two of them put the same
 * key, the later call's entry replaces the earlier one.
 */
public val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString2Resources(map)
    _collectCommonMainString6Resources(map)
    _collectCommonMainString1Resources(map)
    _collectCommonMainString5Resources(map)
    _collectCommonMainString10Resources(map)
    _collectCommonMainString8Resources(map)
    _collectCommonMainString9Resources(map)
    _collectCommonMainString4Resources(map)
    _collectCommonMainString0Resources(map)
    _collectCommonMainString7Resources(map)
    _collectCommonMainString3Resources(map)
    _collectCommonMainString11Resources(map)
    return@lazy map
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    return@lazy map
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    return@lazy map
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    return@lazy map
}
