/*
 * Binds a horizontal row of selectable timer-day chips and reports which days are checked. convert
 * styles each chip from its adapter position and the model's isCheck flag. hasAnyChecked and
 * getCheckedWeeks read the same backing list, in which the first entry is special: when it is
 * checked, no week list is produced.
 */
package app.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltalix.smart.property.R
import com.eltalix.smart.property.model.ahu.AhuAddTimerModel

class AddTimerAdapter(layoutResId: Int, list: MutableList<AhuAddTimerModel>) :
    BaseQuickAdapter<AhuAddTimerModel, BaseViewHolder>(
        layoutResId, list
    ) {

    override fun convert(helper: BaseViewHolder?, model: AhuAddTimerModel?) {

        val nameTxt: ViewGroup? = helper?.getView<ConstraintLayout>(R.id.layout)
        val nT = if (nameTxt?.layoutParams!=null){
            nameTxt.layoutParams
        }else{
            null
        }

        // The first chip sits flush at the start, and every later chip gets a 6 dp left margin.
        // The cast requires the root layout's params to be RecyclerView params.
        if ( helper?.getAdapterPosition() == 0){
            val layoutParams:ViewGroup.MarginLayoutParams = nT as RecyclerView.LayoutParams
            layoutParams.leftMargin = 0
            nameTxt?.layoutParams = layoutParams
        }else{
            val layoutParams:ViewGroup.MarginLayoutParams = nT as RecyclerView.LayoutParams
            layoutParams.leftMargin = ScreenUtils.dpToPx(6f)
            nameTxt?.layoutParams = layoutParams
        }

        helper?.setText(R.id.nameTitleTxt, model?.name)

        if (model!=null && model!!.isCheck){
            helper?.setTextColor(R.id.nameTitleTxt, Color.WHITE)
            val nameTxt = helper?.getView<ConstraintLayout>(R.id.layout)
            nameTxt?.setBackgroundResource(R.drawable.shape_add_timer_select_bg)
        }else{
            val nameTxt = helper?.getView<ConstraintLayout>(R.id.layout)
            nameTxt?.setBackgroundResource(R.drawable.shape_add_timer_not_select_bg)
            helper?.setTextColor(R.id.nameTitleTxt, mContext.resources.getColor(R.color.white_a4d))
        }
    }

    fun hasAnyChecked(): Boolean {
        for (i in 0 until getData().size) {
            if (getData()[i].isCheck)
                return true
        }
        return false
    }

    /**
     * Returns an empty string when the first entry is checked. Otherwise it joins the week of each
     * checked entry after the first with commas and drops the trailing comma, so entries 1 and 3
     * checked with weeks MON and WED give MON,WED.
     */
    fun getCheckedWeeks(): String {
        var result: String = ""

        if (getData()[0].isCheck)
            return result

        for (i in 0 until getData().size) {
            if (i!=0 && getData()[i].isCheck)
                result += getData()[i].week + ","
        }
        return result.substring(0, result.length - 1)
    }
}
