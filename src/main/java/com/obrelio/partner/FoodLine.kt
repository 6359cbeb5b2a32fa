/*
 * Immutable value for one item line with its quantity.
 */
package com.obrelio.partner

/**
 * An omitted instruction or options list defaults to empty.
 */
data class FoodLine(val id:Long, val name:String, val quantity:Int, val instruction:String="", val options:List<String> = listOf())
