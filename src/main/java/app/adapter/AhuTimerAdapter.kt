/*
 * Binds timer cards that show a formatted time, a work-day label, an on/off switch or a delete
 * button, an action label and a nested horizontal list of week days. setEditMode switches every
 * card between delete mode and switch mode by rebinding all rows. The switch writes its state into
 * the model's isCheck and reports it through OnTimerCheckListener with the row's current position.
 * The model's status decides the switch's starting state and the week colors, while the first
 * command value decides the action label and its styling.
 */
package app.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.GradientTextSpan
import app.util.LogUtils
import app.util.picker.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltalix.smart.property.R
import com.eltalix.smart.property.model.ahu.AhuTimeModel
import com.eltalix.smart.property.model.ahu.TimeWeekModel

class AhuTimerAdapter(
    layoutResId: Int,
    list: MutableList<AhuTimeModel>?,
    private val blackTypeface: Typeface
) : BaseQuickAdapter<AhuTimeModel, BaseViewHolder>(
    layoutResId, list
) {

    private var checkedaMap = mutableMapOf<Int, Int>()

    interface OnTimerCheckListener {
        fun onCheckChanged(model: AhuTimeModel?, position: Int)
    }

    var listener: OnTimerCheckListener? = null
        private set

    fun setOnTimerCheckListener(listener: OnTimerCheckListener) {
        this.listener = listener
    }

    private var mEditMode:Boolean = false

    /**
     * Rebinds all rows so each card swaps the delete button and the switch at the same time.
     */
    fun setEditMode(editMode:Boolean){
        mEditMode = editMode

        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, model: AhuTimeModel?) {
        val card_view: ConstraintLayout? = helper?.getView<ConstraintLayout>(R.id.card_view)
        // The card is tagged only when it has no tag yet, so a recycled view keeps the position it
        // was first bound at.
        if (card_view?.getTag(R.id.statusbarutil_translucent_view) == null && card_view != null) {
            card_view.setTag(R.id.statusbarutil_translucent_view, helper?.getAdapterPosition())
        }

        // Reformats the stored full date-time into time-only text.
        helper?.setText(
            R.id.timerDateTxt,
            DateUtils.convertDate(
                model?.time,
                DateUtils.FORMAT_FULL_DATETIME,
                DateUtils.FORMAT_TIME
            )
        )
        helper?.setText(R.id.dateTypeTxt, model?.workDay())

        helper?.setTypeface(R.id.timerDateTxt, blackTypeface)


        if (mEditMode) {
            helper?.setVisible(R.id.deleteBtn, true)
            helper?.setVisible(R.id.switchBtn, false)
        } else {
            helper?.setVisible(R.id.deleteBtn, false)
            helper?.setVisible(R.id.switchBtn, true)
        }

        val timerStatusTxt = helper?.getView<TextView>(R.id.timerStatusTxt)
        val switchBtn = helper?.getView<Switch>(R.id.switchBtn)


        LogUtils.info("cardView ====2===${helper!!.getAdapterPosition()}, ${model?.isCheck}")
        // The old listener is removed before the checked state is set, so rebinding a recycled
        // card does not fire a change for this model. The switch is on only when status is exactly
        // "1".
        switchBtn?.setOnCheckedChangeListener(null)
        switchBtn?.isChecked = "1" == model?.status

        switchBtn?.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (getRecyclerView()==null || !getRecyclerView().isComputingLayout()) {
                LogUtils.info("cardView ==3=====${helper.getAdapterPosition()},${isChecked} ${model?.isCheck}")
                model?.isCheck = isChecked
                LogUtils.info("cardView ==3=====${helper.getAdapterPosition()},${isChecked} ${model?.isCheck}")
            }else{
                getRecyclerView().post {
                    model?.isCheck = isChecked
                }
            }

            listener?.onCheckChanged(model, helper.getAdapterPosition())
        })

        helper.addOnClickListener(R.id.deleteBtn)
        // Only the first command is read, and only when the list is non-empty. A value of "1"
        // picks the start label, and any other value picks the close label.
        model?.commandList?.run {
            if (this.size>0) {
                if (timerStatusTxt != null) {
                    timerStatusTxt.text = if ("1" == this[0]?.value) {
                        mContext.resources.getText(R.string.timer_start)
                    }else{
                        mContext.resources.getText(R.string.timer_close)
                    }
                }

                val nameTxt = SpannableString(timerStatusTxt?.text)
                if ("1" == this[0]?.value) {
                    // A start label gets a gradient span over its whole text: variant 2 when the
                    // switch is on, 0 when it is off. Other labels are dimmed more when the switch
                    // is off.
                    val gradientTextSpan = if (switchBtn!!.isChecked) {
                        GradientTextSpan(2)
                    }else{
                        GradientTextSpan(0)
                    }
                    helper.setTextColor(R.id.timerStatusTxt,mContext.resources.getColor(R.color.white))
                    nameTxt.setSpan(
                        gradientTextSpan,
                        0,
                        nameTxt.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    timerStatusTxt!!.text = nameTxt
                }else{
                    if (switchBtn!!.isChecked) {
                        helper.setTextColor(R.id.timerStatusTxt,mContext.resources.getColor(R.color.white_a65))
                    }else{
                        helper.setTextColor(R.id.timerStatusTxt,mContext.resources.getColor(R.color.white_a35))
                    }
                }

                // The time text is full white when the switch is on and dimmed when it is off.
                if (switchBtn!!.isChecked) {
                    helper.setTextColor(R.id.timerDateTxt,mContext.resources.getColor(R.color.white))
                }else{
                    helper.setTextColor(R.id.timerDateTxt,mContext.resources.getColor(R.color.white_a65))
                }
            }
        }

        LogUtils.info("cardView ==3=====${helper.getAdapterPosition()}, ${model?.isCheck}")

        val weekRv: RecyclerView = helper.getView<RecyclerView>(R.id.weekRecyclerView)

        // A new horizontal layout manager and a new TimeWeekAdapter are set on every bind,
        // replacing whatever a recycled view held.
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        weekRv.setNestedScrollingEnabled(false)
        weekRv.setLayoutManager(
            linearLayoutManager
        )

        val list:MutableList<TimeWeekModel> = java.util.ArrayList()
        var timeWeekModel = TimeWeekModel("",false)
        val mTimeWeek = model?.expression

        // A comma-separated expression gives one week entry per part, so MON,FRI gives two
        // entries. An empty or null expression gives a single fixed label. Each entry is
        // highlighted only when status is "1".
        if (mTimeWeek!=null){
            if (mTimeWeek.isNotEmpty()) {
                mTimeWeek.split(",").forEach {
                    list.add(TimeWeekModel(it, if ("1" == model?.status) true else false))
                }
            }else{
                timeWeekModel = TimeWeekModel("仅一次",if ("1" == model?.status) true else false)
                list.add(timeWeekModel)
            }
        }

        if (mTimeWeek==null){
            timeWeekModel = TimeWeekModel("仅一次",if ("1" == model?.status) true else false)
            list.add(timeWeekModel)
        }

        weekRv.setAdapter(TimeWeekAdapter(R.layout.item_timer_week_layout,list))

    }
}
