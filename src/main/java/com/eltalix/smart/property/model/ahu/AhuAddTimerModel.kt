/*
 * Holds a named entry with a mutable check flag and week string.
 */
package com.eltalix.smart.property.model.ahu

data class AhuAddTimerModel(val name: String, var isCheck: Boolean, var week:String)
