/*
 * Binds a row of work-type icons with names, highlighting the row at selectedPosition with its
 * selection background and a gradient name. The last row's name is always plain and dimmed, which
 * overrides the selected styling of its text but not of its icon.
 */
package app.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import app.ui.widget.GradientTextSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltalix.smart.property.R
import com.eltalix.smart.property.model.ahu.WorkTypeModel

class WorkTypeAdapter(
    layoutResId: Int,
    list: MutableList<WorkTypeModel>,
    private val blackTypeface: Typeface
) : BaseQuickAdapter<WorkTypeModel, BaseViewHolder>(
    layoutResId, list
) {

    /**
     * Compared against each row's adapter position during binding. Setting it does not rebind
     * anything by itself, so rows change only after they are rebound.
     */
    var selectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder?, model: WorkTypeModel?) {
        helper?.setText(R.id.nameTxt, model?.name)
        helper?.setTypeface(R.id.nameTxt, blackTypeface)

        if (selectedPosition == helper?.getAdapterPosition()) {
            helper?.setBackgroundRes(R.id.iconImg, model?.selectBg!!)
        } else {
            helper?.setBackgroundRes(R.id.iconImg, model?.defBg!!)
        }

        val nTxt: TextView?
        if (selectedPosition == helper?.getAdapterPosition()) {
            val nameTxt = SpannableString(model?.name)
            nameTxt.setSpan(
                GradientTextSpan(2),
                0,
                nameTxt.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            nTxt = helper?.getView<TextView>(R.id.nameTxt)
            nTxt?.text = nameTxt
        } else {
            nTxt = helper?.getView<TextView>(R.id.nameTxt)
            nTxt?.text = model?.name
            nTxt?.setTextColor(Color.WHITE)
        }

        // Runs after the branches above, so for the last row it replaces any gradient text with
        // the plain name.
        if (helper?.getAdapterPosition() == mData.size - 1) {
            val nameTxt = helper?.getView<TextView>(R.id.nameTxt)
            nameTxt?.text = model?.name
            nameTxt?.setTextColor(mContext.resources.getColor(R.color.white_a4d))
        }

    }
}
