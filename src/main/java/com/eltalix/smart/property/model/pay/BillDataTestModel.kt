/*
 * Holds a nullable name and an age, extending the framework's BaseModel.
 */
package com.eltalix.smart.property.model.pay

import net.talretra.framework.rx.model.BaseModel

data class BillDataTestModel(
    var name: String?,
    var age: Int
) : BaseModel()
