/*
 * A fragment whose initData runs the base setup first, then writes a fixed string into aboutMeTxt.
 */
package com.eltalix.smart.property.fragment.home

import android.os.Bundle
import app.ahu.binding.MeLayoutBinding
import com.eltalix.smart.property.fragment.BaseKtLazyFragment

class MeKtFragment : BaseKtLazyFragment<MeLayoutBinding>() {

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        binding.aboutMeTxt.text = "HelL world"
    }
}
