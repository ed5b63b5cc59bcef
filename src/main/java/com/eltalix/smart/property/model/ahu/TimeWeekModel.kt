/*
 * Immutable pair of a name and an open flag, compared by value.
 */
package com.eltalix.smart.property.model.ahu

data class TimeWeekModel(val name: String, val open: Boolean)
