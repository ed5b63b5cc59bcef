/*
 * Click listener whose onClick does nothing with the clicked view.
 */
package com.eltalix.smart.property.activity

import android.view.View

class KottlinEmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
