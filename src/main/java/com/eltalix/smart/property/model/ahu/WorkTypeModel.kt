/*
 * Pairs a type code and editable name with two Int values, defBg and selectBg.
 */
package com.eltalix.smart.property.model.ahu

data class WorkTypeModel(val type: Int, var name: String, val defBg: Int, val selectBg: Int)
