/*
 * Shows a bill list screen titled with R.string.pay_bill, fills it with 23 identical placeholder
 * BillDataTestModel rows, and places MeKtFragment in R.id.layoutId. The adapter is built in
 * initBeforeLayout and attached in initViews. Because billAdapter is lateinit, initViews needs it
 * to exist already. initAfterUI only logs a date range.
 */
package com.eltalix.smart.property.activity.pay

import androidx.recyclerview.widget.LinearLayoutManager

import com.eltalix.smart.property.R
import com.eltalix.smart.property.activity.BaseKtActivity
import com.eltalix.smart.property.fragment.home.MeKtFragment
import com.eltalix.smart.property.model.pay.BillDataTestModel

import e.n.a.a.dates.iterator
import app.adapter.BillDataTestAdapter
import app.ahu.binding.BillListBinding

import app.util.LogUtils

import net.talretra.framework.rx.view.TitleManager

import java.time.LocalDate

class BillListActivity : BaseKtActivity<BillListBinding>() {

    lateinit var billAdapter: BillDataTestAdapter

    override fun initAfterUI() {
        super.initAfterUI()
        val today = LocalDate.now()
        val end = today.plusDays(10)
        // rangeTo gives a ClosedRange from today to ten days later, with the end included. The for
        // loop below compiles only through the imported iterator extension, because the range has
        // no iterator of its own.
        val localDate = today.rangeTo(end)
        LogUtils.info("========$localDate")

        for (local in localDate) {
            LogUtils.info("========$local")
        }
    }

    override fun initBeforeLayout() {
        super.initBeforeLayout()
        val dateList = ArrayList<BillDataTestModel>()
        for (i in 0 until 23)
            dateList.add(BillDataTestModel("历史",0))

        billAdapter = BillDataTestAdapter(R.layout.item_bill_deal_success_layout,dateList)
    }

    override fun configureTitle(builder: TitleManager.Builder?): TitleManager.Builder? {
        // A null builder is passed back unchanged; otherwise the title is set on the same builder
        // that is returned.
        builder?.setTitle(resources.getString(R.string.pay_bill))
        return builder
    }

    override fun initViews() {
        super.initViews()
        binding.feetRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.feetRecyclerView.adapter = billAdapter

        replaceFragment(R.id.layoutId,MeKtFragment(),false)

    }


}
