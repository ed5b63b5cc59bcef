/*
 * Hosts a screen that switches one container, R.id.fragmentLayout, between AhuDataFragment and
 * AhuFragment through two tab-like layouts. The data fragment is shown first. Each tap checks
 * which fragment is current and swaps only when the other one is showing, then updates the tab
 * icons and text colors to match. A typeface loaded from assets is applied to both tab labels.
 */
package com.eltalix.smart.property.activity.pay

import android.graphics.Typeface
import android.view.View

import com.eltalix.smart.property.R
import com.eltalix.smart.property.activity.BaseKtActivity
import com.eltalix.smart.property.fragment.ahu.AhuDataFragment
import com.eltalix.smart.property.fragment.ahu.AhuFragment

import app.ahu.binding.AhuAppBinding

class AhuAppActivity : BaseKtActivity<AhuAppBinding>(), View.OnClickListener {

    /**
     * Loaded in initBeforeLayout and read in initViews; because it is lateinit, reading it before
     * that load throws.
     */
    lateinit var blackTypeface: Typeface

    override fun onClick(v: View?) {
        val vid = v?.id

        when(vid){

        }

    }

    override fun initAfterUI() {
        super.initAfterUI()
        replaceFragment(R.id.fragmentLayout,AhuDataFragment(),false)
    }

    override fun initBeforeLayout() {
        super.initBeforeLayout()
        blackTypeface = Typeface.createFromAsset(assets, "black.ttf")
    }

    override fun initListeners() {
       super.initListeners()
        binding.bacImage.setOnClickListener {
            finish()
        }
        binding.modeLayout.setOnClickListener {
            // Acting only when the data fragment is current makes a repeat tap on the selected tab
            // do nothing, instead of rebuilding the fragment. The visible icon and the white label
            // mark the active tab; white_a4d marks the inactive one.
            if (supportFragmentManager.findFragmentById(R.id.fragmentLayout) is AhuDataFragment){
                binding.modeControlImage.visibility = View.VISIBLE
                binding.dataShowImage.visibility = View.INVISIBLE
                binding.modeControlText.setTextColor(resources.getColor(R.color.white))
                binding.dataShowText.setTextColor(resources.getColor(R.color.white_a4d))
                replaceFragment(R.id.fragmentLayout,AhuFragment(),false)
            }
        }
        binding.dataLayout.setOnClickListener {
            if (supportFragmentManager.findFragmentById(R.id.fragmentLayout) is AhuFragment){
                binding.modeControlText.setTextColor(resources.getColor(R.color.white_a4d))
                binding.dataShowText.setTextColor(resources.getColor(R.color.white))
                binding.dataShowImage.visibility = View.VISIBLE
                binding.modeControlImage.visibility = View.INVISIBLE
                replaceFragment(R.id.fragmentLayout,AhuDataFragment(),false)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.dataShowText.typeface = blackTypeface
        binding.modeControlText.typeface = blackTypeface
        // These starting colors match AhuDataFragment, which initAfterUI shows first.
        binding.modeControlText.setTextColor(resources.getColor(R.color.white_a4d))
        binding.dataShowText.setTextColor(resources.getColor(R.color.white))
    }


}
