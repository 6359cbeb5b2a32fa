/*
 * Declares six drawable images and a function that registers them. Each image is a lazily built
 * DrawableResource pointing at one file under the MD prefix. The collector function puts all six
 * into a map the caller supplies, keyed by bare name. The keys leave out the drawable: prefix
 * found in each resource's id, so the key obrelio_icon maps to the resource whose id is
 * drawable:obrelio_icon.
 */
@file:OptIn(InternalResourceApi::class)

package com.obrelio.partner.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix shared by every item path in this file, so a key such as google_g resolves to
 * composeResources/com.obrelio.partner.resources/drawable/google_g.png.
 */
private const val MD: String = "composeResources/com.obrelio.partner.resources/"

/**
 * Only adds entries: an existing entry with one of these six keys is overwritten, and all other
 * entries in the map are kept.
 */
@InternalResourceApi
public fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("obrelio_app_icon", Res.drawable.obrelio_app_icon)
  map.put("obrelio_icon", Res.drawable.obrelio_icon)
  map.put("google_g", Res.drawable.google_g)
  map.put("hotel_qube_icon", Res.drawable.hotel_qube_icon)
  map.put("qube_ai", Res.drawable.qube_ai)
  map.put("qube_ai_official", Res.drawable.qube_ai_official)
}

public val Res.drawable.obrelio_app_icon: DrawableResource by lazy {
      // The single ResourceItem has an empty qualifier set, so this one file is the only variant.
      // The paths in this file mix .webp and .png, so each extension must match the file that is
      // actually packaged.
      DrawableResource("drawable:obrelio_app_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/obrelio_app_icon.webp", -1, -1),
      ))
    }

public val Res.drawable.obrelio_icon: DrawableResource by lazy {
      DrawableResource("drawable:obrelio_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/obrelio_icon.png", -1, -1),
      ))
    }

public val Res.drawable.google_g: DrawableResource by lazy {
      DrawableResource("drawable:google_g", setOf(
        ResourceItem(setOf(), "${MD}drawable/google_g.png", -1, -1),
      ))
    }

public val Res.drawable.hotel_qube_icon: DrawableResource by lazy {
      DrawableResource("drawable:hotel_qube_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/hotel_qube_icon.webp", -1, -1),
      ))
    }

public val Res.drawable.qube_ai: DrawableResource by lazy {
      DrawableResource("drawable:qube_ai", setOf(
        ResourceItem(setOf(), "${MD}drawable/qube_ai.png", -1, -1),
      ))
    }

public val Res.drawable.qube_ai_official: DrawableResource by lazy {
      DrawableResource("drawable:qube_ai_official", setOf(
        ResourceItem(setOf(), "${MD}drawable/qube_ai_official.png", -1, -1),
      ))
    }
