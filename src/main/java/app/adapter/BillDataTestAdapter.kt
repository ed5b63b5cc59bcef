/*
 * Adapter for bill test rows whose convert binds nothing, so each row shows its layout exactly as
 * inflated.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltalix.smart.property.model.pay.BillDataTestModel

class BillDataTestAdapter(layoutResId: Int, list: MutableList<BillDataTestModel>) :
    BaseQuickAdapter<BillDataTestModel, BaseViewHolder>(
        layoutResId, list
    ) {
    override fun convert(helper: BaseViewHolder?, model: BillDataTestModel?) {
    }
}
