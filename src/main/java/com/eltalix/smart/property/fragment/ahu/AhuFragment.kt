/*
 * The unit's detail model, passed in under "serial_key" or replaced later through
 * setEquipmentDetail, is the single source for both the display and the commands. Each shown value
 * and each command target is looked up by a point's function code through
 * getDetailModelByFunction. The display changes only in bindEquipment, so a sent command appears
 * on screen once a new detail arrives. The timer dialogs reach PropertyApiClient through
 * RequestHelper with observers bound to this fragment. Every successful change ends in loadTimers,
 * which fills whichever adapter showTimers stored in timerAdapter.
 */
package com.eltalix.smart.property.fragment.ahu

import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AddTimerAdapter
import app.adapter.AhuTimerAdapter
import app.adapter.WorkTypeAdapter
import app.ahu.binding.AhuLayoutBinding
import app.ahu.binding.TemperatureInputBinding
import app.network.api.PropertyApiClient
import app.ui.state.RefreshCallback
import app.util.NumberUtils
import app.util.ToastUtil
import app.util.picker.DateUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.eltalix.smart.property.R
import com.eltalix.smart.property.activity.BaseActivity
import com.eltalix.smart.property.activity.smart.detail.BaseSmartEquipmentActivity
import com.eltalix.smart.property.fragment.BaseKtLazyFragment
import com.eltalix.smart.property.model.ahu.AddTimerRequest
import com.eltalix.smart.property.model.ahu.AhuAddTimerModel
import com.eltalix.smart.property.model.ahu.AhuTimeModel
import com.eltalix.smart.property.model.ahu.WorkTypeModel
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel
import net.talretra.framework.rx.BaseObserver
import net.talretra.framework.rx.RequestHelper

/**
 * 新风AHU模式控制界面
 *
 * Shows the unit's run state, work mode and set-point, and sends its commands through the hosting
 * device screen, which reloads the detail and hands it back through setEquipmentDetail. The timer
 * icon lists the unit's timers; they are switched, deleted and added here.
 */
class AhuFragment : BaseKtLazyFragment<AhuLayoutBinding>() {

    /**
     * Null until the arguments or the host supply it; handlers that read it return early while it
     * is null.
     */
    var equipment: SmartHardEquipmentDetailModel? = null

    /**
     * Set in initParams and handed to the timer and work-type adapters, so those dialogs rely on
     * initParams having run.
     */
    lateinit var blackTypeface: Typeface

    /**
     * Adapter of the most recently opened timer list. loadTimers writes into it, and opening the
     * list again replaces it.
     */
    var timerAdapter: AhuTimerAdapter? = null

    override fun initParams() {
        super.initParams()
        blackTypeface = Typeface.createFromAsset(hostActivity.assets, "black.ttf")
        // The value is checked before the cast because casting a missing argument to the non-null
        // type would throw.
        if (arguments?.getSerializable("serial_key") != null) {
            equipment = arguments?.getSerializable("serial_key") as SmartHardEquipmentDetailModel
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        equipment?.let { bindEquipment(it) }
    }

    /**
     * Always stores the detail but binds it only once the fragment has a view, because
     * bindEquipment writes into the view bindings. Before that, initData binds the stored value
     * when it runs.
     */
    fun setEquipmentDetail(detail: SmartHardEquipmentDetailModel) {
        equipment = detail
        if (view != null) {
            bindEquipment(detail)
        }
    }

    /**
     * 绑定设备数据
     */
    fun bindEquipment(detail: SmartHardEquipmentDetailModel) {
        // S-S "1" means running. Any other value, or a missing point, shows the stopped state and
        // hides the fan.
        val running = "1" == detail.getDetailModelByFunction("S-S")?.value
        binding.statusTitleTxt.text = resources.getString(if (running) R.string.ahu_run_start else R.string.ahu_run_stop)
        binding.airFanImg.visibility = if (running) View.VISIBLE else View.INVISIBLE
        // MODE "0" is hand mode; every other value, including a missing point, shows auto mode.
        binding.handleTxt.text = resources.getText(if ("0" == detail.getDetailModelByFunction("MODE")?.value) R.string.hand_mode else R.string.auto_mode)
        binding.showWorkModeTxt.text = modeName(detail.getDetailModelByFunction("LR-M")?.value)
        // The return air temperature and humidity and the supply air temperature pass through
        // NumberUtils.toOneDecimal. The MFA-R and C/HV-B values below are shown as received.
        binding.temperatureValueTxt.text = NumberUtils.toOneDecimal(detail.getDetailModelByFunction("RA-T")?.value)
        binding.humidityValueTxt.text = NumberUtils.toOneDecimal(detail.getDetailModelByFunction("RA-H")?.value)
        binding.windValueTxt.text = NumberUtils.toOneDecimal(detail.getDetailModelByFunction("SA-T")?.value)
        binding.airFanTitleValueTxt.text = detail.getDetailModelByFunction("MFA-R")?.value
        binding.waterValueNumbTxt.text = detail.getDetailModelByFunction("C/HV-B")?.value
        val setPoint = detail.getDetailModelByFunction("S-T")?.value
        // A missing set-point leaves only the unit text.
        binding.backWindTempValueTxt.text = (setPoint ?: "") + resources.getString(R.string.temperature_unit)
        // The arc treats 30 as full: a set-point of 24 gives 24 * 100 / 30 = 80, passed with 500
        // as the duration. A missing or non-numeric value leaves the bar as it was.
        setPoint?.toDoubleOrNull()?.let { binding.arcProgressBar.setProgressWithDuration((it * 100 / 30).toInt(), 500) }
        // The fault icons show only for "1" and use INVISIBLE, so the layout keeps their space.
        binding.airFanWarningImg.visibility = if ("1" == detail.getDetailModelByFunction("SF-F")?.value) View.VISIBLE else View.INVISIBLE
        binding.strainerWarningImg.visibility = if ("1" == detail.getDetailModelByFunction("FILT-S")?.value) View.VISIBLE else View.INVISIBLE
    }

    /** LR-M: 0 制冷, 1 制热, 2 通风. */
    fun modeName(value: String?): String = when (value) {
        "0" -> resources.getString(R.string.refrigeration)
        "1" -> resources.getString(R.string.heating)
        "2" -> resources.getString(R.string.ventilate)
        else -> ""
    }

    /** Sends one point of the unit through the hosting device screen. */
    fun sendCommand(function: String, value: String) {
        // Drops the command silently when there is no detail, when the unit lacks that point, or
        // when the host is not a BaseSmartEquipmentActivity.
        val item = equipment?.getDetailModelByFunction(function) ?: return
        (hostActivity as? BaseSmartEquipmentActivity)?.sendItemCommand(item, value)
    }

    override fun initListeners() {
        super.initListeners()
        binding.switchImg.setOnClickListener {
            // The elvis operator binds before ==, so a missing detail or S-S point ends the click.
            // Otherwise the current state picks the prompt and the value sent: "0" stops a running
            // unit and "1" starts a stopped one.
            val running = "1" == equipment?.getDetailModelByFunction("S-S")?.value ?: return@setOnClickListener
            (hostActivity as BaseActivity).showDefaultConfirmDialog(resources.getString(if (running) R.string.confirm_stop_ahu else R.string.confirm_start_ahu), object : RefreshCallback {
                override fun onRefresh() {}

                // The command is sent from onLoadMore; onRefresh stays empty.
                override fun onLoadMore() {
                    sendCommand("S-S", if (running) "0" else "1")
                }
            })
        }
        binding.showWorkModeTxt.setOnClickListener {
            if (equipment == null) return@setOnClickListener
            // Picker rows follow this list, so row index 1 sends LR-M "1" under the heating label
            // from modeName.
            val modes = listOf("0", "1", "2")
            val picker = OptionsPickerBuilder(hostActivity) { options1, _, _, _ -> sendCommand("LR-M", modes[options1]) }.build<String>()
            picker.setPicker(modes.map { modeName(it) })
            picker.show()
        }
        binding.backWindTempValueTxt.setOnClickListener { showSetPointInput() }
        binding.timerImg.setOnClickListener { showTimers() }
    }

    /**
     * 回风温度设定值 (18–30, as on the AHU detail screen)
     */
    fun showSetPointInput() {
        if (equipment == null) return
        // The input dialog is built fresh on every tap.
        val input = TemperatureInputBinding.inflate(LayoutInflater.from(hostActivity))
        val dialog = showDialog(input.root)
        input.sureButton.setOnClickListener {
            val temperature = input.inputEdit.text.toString().trim().toDoubleOrNull()
            // Accepts 18 to 30 inclusive. A value of 30 goes through, while 17.9 or text that is
            // not a number shows a toast and leaves the dialog open.
            if (temperature == null || temperature < 18 || temperature > 30) {
                ToastUtil.makeText(hostActivity, resources.getString(R.string.please_right_temperature)).show()
                return@setOnClickListener
            }
            // The trimmed text is sent, not the parsed number, so "24.50" goes out exactly as
            // typed.
            sendCommand("S-T", input.inputEdit.text.toString().trim())
            dialog.dismiss()
        }
    }

    /** A dialog of the screen's width holding the given view. */
    fun showDialog(view: View): Dialog {
        val dialog = Dialog(hostActivity)
        dialog.setContentView(view)
        // The layout is set before show so the window opens at full width, with its height
        // wrapping the content. The dialog is returned so callers can dismiss it.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        return dialog
    }

    /**
     * 定时列表: the switch turns a timer on or off, edit mode deletes one, add opens a new one.
     */
    fun showTimers() {
        if (equipment == null) return
        val view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_ahu_timer_layout, null)
        // Each opening builds a new adapter with an empty list, which fills once loadTimers gets
        // its answer.
        val adapter = AhuTimerAdapter(R.layout.item_ahu_timer_layout, ArrayList(), blackTypeface)
        val recyclerView = view.findViewById<RecyclerView>(R.id.timerRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        adapter.bindToRecyclerView(recyclerView)
        adapter.setOnTimerCheckListener(object : AhuTimerAdapter.OnTimerCheckListener {
            override fun onCheckChanged(model: AhuTimeModel?, position: Int) {
                val request = AddTimerRequest()
                request.setId(model?.id)
                request.setTaskId(model?.id)
                // The timer's id goes in as both id and task id. The status is "1" when the model
                // is checked, and "0" when it is not or when the model is null. On success the
                // list reloads.
                request.setStatus(if (model?.isCheck == true) "1" else "0")
                RequestHelper.execute(PropertyApiClient.getInstance().removeSceneItem(request.toRequestBody()), timerObserver())
            }
        })
        adapter.setOnItemChildClickListener { _, _, position ->
            val params = HashMap<String, Any>()
            params["taskId"] = adapter.getItem(position).id
            // A child click on a row sends that row's id as taskId, then reloads the list on
            // success.
            RequestHelper.execute(PropertyApiClient.getInstance().submitFormData(params), timerObserver())
        }
        val editTxt = view.findViewById<TextView>(R.id.editTxt)
        // Edit mode belongs to this dialog only and starts off each time the list opens.
        var editMode = false
        editTxt.setOnClickListener {
            editMode = !editMode
            editTxt.setText(if (editMode) R.string.done else R.string.edit)
            adapter.setEditMode(editMode)
        }
        view.findViewById<View>(R.id.addTxt).setOnClickListener { showAddTimer() }
        // Stored before loadTimers so that the reply fills this dialog's adapter.
        timerAdapter = adapter
        showDialog(view)
        loadTimers()
    }

    fun loadTimers() {
        val params = HashMap<String, Any>()
        // Without a detail id no request is made. The reply replaces the adapter's data with a
        // copy of the list.
        params["refId"] = equipment?.id ?: return
        RequestHelper.execute(PropertyApiClient.getInstance().getAhuTimes(params), object : BaseObserver<List<AhuTimeModel>>(this) {
            override fun onNext(t: List<AhuTimeModel>) {
                super.onNext(t)
                timerAdapter?.setNewData(ArrayList(t))
            }
        })
    }

    /** Reloads the timer list once a change went through. */
    fun timerObserver(): BaseObserver<Any> = object : BaseObserver<Any>(this) {
        // Each request gets a fresh observer, and success reloads the timers so the list shows the
        // server's state.
        override fun onNext(t: Any) {
            super.onNext(t)
            loadTimers()
        }
    }

    /**
     * 添加定时: a time, the days (once or weekdays) and what the unit does then, a work mode or off.
     */
    fun showAddTimer() {
        val view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_ahu_add_timer_layout, null)
        val timeTxt = view.findViewById<TextView>(R.id.timeTxt)
        timeTxt.text = DateUtils.formatNow(DateUtils.FORMAT_TIME)
        timeTxt.setOnClickListener {
            // The picker opens at the shown time, read as its first two colon-separated parts. It
            // writes back two-digit 24-hour text, so 7:05 becomes "07:05".
            val time = timeTxt.text.split(":")
            TimePickerDialog(hostActivity, { _, hour, minute -> timeTxt.text = String.format("%02d:%02d", hour, minute) }, time[0].toInt(), time[1].toInt(), true).show()
        }

        // The first entry, "once", starts checked with an empty code, followed by the seven day
        // codes unchecked. A click flips only the entry clicked.
        val weeks = mutableListOf(AhuAddTimerModel(resources.getString(R.string.timer_once), true, ""))
        listOf("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN").forEach { weeks.add(AhuAddTimerModel(it, false, it)) }
        val weekAdapter = AddTimerAdapter(R.layout.item_ahu_add_timer_layout, weeks)
        val weekRecyclerView = view.findViewById<RecyclerView>(R.id.weekRecyclerView)
        weekRecyclerView.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
        weekAdapter.bindToRecyclerView(weekRecyclerView)
        weekAdapter.setOnItemClickListener { _, _, position ->
            weeks[position].isCheck = !weeks[position].isCheck
            weekAdapter.notifyDataSetChanged()
        }

        // The last type switches the unit off; the others start it in that mode (LR-M).
        val types = mutableListOf(
            WorkTypeModel(0, resources.getString(R.string.refrigeration), R.drawable.shape_icon_placeholder, R.mipmap.icon_make_cool_select),
            WorkTypeModel(1, resources.getString(R.string.heating), R.drawable.shape_icon_placeholder, R.mipmap.icon_make_heat_select),
            WorkTypeModel(2, resources.getString(R.string.ventilate), R.drawable.shape_icon_placeholder, R.mipmap.icon_make_wind_select),
            WorkTypeModel(-1, resources.getString(R.string.timer_close), R.mipmap.icon_ahu_data_power_off, R.mipmap.icon_ahu_data_power))
        val typeAdapter = WorkTypeAdapter(R.layout.item_ahu_work_type_layout, types, blackTypeface)
        val typeRecyclerView = view.findViewById<RecyclerView>(R.id.workTypeRecyclerView)
        typeRecyclerView.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false)
        typeAdapter.bindToRecyclerView(typeRecyclerView)
        // Only the position is stored here; the save button reads it when pressed.
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.selectedPosition = position
            typeAdapter.notifyDataSetChanged()
        }

        val dialog = showDialog(view)
        view.findViewById<View>(R.id.saveBtn).setOnClickListener {
            // Saving with no day entry checked is refused with a toast.
            if (!weekAdapter.hasAnyChecked()) {
                ToastUtil.makeText(hostActivity, resources.getString(R.string.please_choose_days)).show()
                return@setOnClickListener
            }
            val type = types[typeAdapter.selectedPosition].type
            val request = AddTimerRequest()
            request.setRefId(equipment?.id)
            request.setLoopType("1")
            request.setExpression(weekAdapter.getCheckedWeeks())
            request.setStatus("1")
            // The start is today's date in FORMAT_DATE, a space, and the picked time with ":00"
            // seconds, so a picked 08:30 becomes today's date followed by 08:30:00.
            request.setTime(DateUtils.formatNow(DateUtils.FORMAT_DATE) + " " + timeTxt.text + ":00")
            // A type of -1 sends only S-S "0". A mode such as 2 sends S-S "1" followed by LR-M
            // "2".
            val commands = mutableListOf(command("S-S", if (type < 0) "0" else "1"))
            if (type >= 0) commands.add(command("LR-M", type.toString()))
            // filterNotNull drops commands for points the unit lacks, so a unit without LR-M gets
            // only the switch command.
            request.setCommandList(commands.filterNotNull())
            // Only onNext closes the dialog, so after a failed save the dialog stays open with its
            // choices intact.
            RequestHelper.execute(PropertyApiClient.getInstance().updateConfig(request.toRequestBody()), object : BaseObserver<Any>(this) {
                override fun onNext(t: Any) {
                    super.onNext(t)
                    dialog.dismiss()
                    loadTimers()
                }
            })
        }
    }

    /**
     * Returns null when the unit lacks the point. The device id comes from the point's
     * deviceItemId and falls back to the unit's deviceId.
     */
    fun command(function: String, value: String): AddTimerRequest.CommandListDTO? {
        val item = equipment?.getDetailModelByFunction(function) ?: return null
        val command = AddTimerRequest.CommandListDTO()
        command.setDeviceId(item.deviceItemId ?: equipment?.deviceId)
        command.setItemId(item.itemId)
        command.setValue(value)
        command.setTimeout(10)
        return command
    }
}
