/*
 * Shows one week-day label per TimeWeekModel in a timer card's nested list, bright when its timer
 * is open and dimmed otherwise.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltalix.smart.property.R
import com.eltalix.smart.property.model.ahu.TimeWeekModel

class TimeWeekAdapter(layoutResId: Int, list: MutableList<TimeWeekModel>) :
    BaseQuickAdapter<TimeWeekModel, BaseViewHolder>(
        layoutResId, list
    ) {
    override fun convert(helper: BaseViewHolder?, item: TimeWeekModel) {
        // The seven three-letter day codes map to fixed display labels with a trailing space. Any
        // other name, such as the single-run label, is shown unchanged.
        helper?.setText(R.id.weekNameTxt, when (item.name){
            "MON" -> {
                "周一 "
            }
            "TUE" -> {
                "周二 "
            }
            "WED" -> {
                "周三 "
            }
            "THU" -> {
                "周四 "
            }
            "FRI" -> {
                "周五 "
            }
            "SAT" -> {
                "周六 "
            }
            "SUN" -> {
                "周天 "
            }
            else -> {
                item.name
            }
        })

        if (item.open) {
            helper?.setTextColor(R.id.weekNameTxt, mContext.resources.getColor(R.color.white))
        } else {
            helper?.setTextColor(R.id.weekNameTxt, mContext.resources.getColor(R.color.white_a65))
        }

    }
}
