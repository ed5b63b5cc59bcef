/*
 * Holds a date string, a workDay integer and a mutable check flag.
 */
package com.eltalix.smart.property.model.ahu

data class AhuTimerModel(var date: String, var workDay: Int, var isCheck: Boolean)
