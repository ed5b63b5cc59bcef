/*
 * Shows one air-handling unit's parameters from a SmartHardEquipmentDetailModel passed in the
 * fragment arguments. initParams loads two asset typefaces and reads the model, initViews applies
 * the typefaces, initData binds the model if one exists, and initListeners adds tap checks on two
 * alarm images. bindEquipment writes the sensor texts, starts the fan GIF, then uses the "S-S"
 * entry to set the run status text and the fan and background visibility. Each reading is fetched
 * with getDetailModelByFunction and a string code, and each view shows either the entry's value or
 * a state chosen from it.
 */
package com.eltalix.smart.property.fragment.ahu

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.ahu.binding.AhuDataLayoutBinding
import app.util.picker.AnimationUtil
import app.ui.widget.GradientTextSpan
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.eltalix.smart.property.R
import com.eltalix.smart.property.fragment.BaseKtLazyFragment
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel
import app.util.LogUtils
import app.util.NumberUtils
import app.util.ToastUtil

/**
 * 新风AHU参数界面
 */
class AhuDataFragment : BaseKtLazyFragment<AhuDataLayoutBinding>() {

    /**
     * Set from the arguments in initParams and again by bindEquipment; bindSensorTexts and
     * updateRunIndicator read this field rather than a parameter, so it must hold the model before
     * they run.
     */
    var equipment: SmartHardEquipmentDetailModel? = null

    /**
     * Both typefaces are lateinit and assigned in initParams; applyTypefaces throws if it runs
     * before they are set.
     */
    lateinit var blackTypeface: Typeface

    lateinit var kallType: Typeface

    override fun initParams() {
        super.initParams()
        // createFromAsset fails with an exception if the asset file is missing, so both font files
        // must ship in the app's assets.
        blackTypeface = Typeface.createFromAsset(hostActivity.assets, "black.ttf")
        kallType = Typeface.createFromAsset(hostActivity.assets, "kallisto light.otf")
        // The argument is read twice; the cast runs only when the first read is non-null, and it
        // throws if the stored value is some other Serializable type.
        if (arguments?.getSerializable("serial_key") != null) {
            equipment = arguments?.getSerializable("serial_key") as SmartHardEquipmentDetailModel
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Without a model nothing is bound and the views keep what the layout gives them.
        if (null != equipment) {
            bindEquipment(equipment!!)
        }
    }

    override fun initViews() {
        super.initViews()
        applyTypefaces()
    }

    /**
     * 应用不同字重的字体
     */
    fun applyTypefaces() {
        // Typeface is a view property, so it still applies after bindSensorTexts and the run-state
        // methods replace the texts.
        binding.handleTxt.setTypeface(blackTypeface)
        binding.newWindLayoutTxt.setTypeface(blackTypeface)
        binding.sendTxt.setTypeface(blackTypeface)
        binding.sendTemperatureTxt.setTypeface(kallType)
        binding.humidityValueTxt.setTypeface(kallType)
        binding.newWindTxt.setTypeface(blackTypeface)
        binding.line1Txt.setTypeface(kallType)
        binding.newBackWindHumTxt.setTypeface(kallType)
        binding.newWindFeedBack1Txt.setTypeface(kallType)
        binding.newWindFeedBack1ValueTxt.setTypeface(kallType)

        binding.backWindTxt.setTypeface(blackTypeface)
        binding.backWindFeedBack1Txt.setTypeface(kallType)
        binding.backWindFeedBack1ValueTxt.setTypeface(kallType)
        binding.backWindFeedBack2Txt.setTypeface(kallType)
        binding.backWindFeedBack2ValueTxt.setTypeface(kallType)

        binding.coolWaterTxt.setTypeface(blackTypeface)
        binding.coolWaterFeedBack1Txt.setTypeface(kallType)
        binding.coolWaterFeedBack1ValueTxt.setTypeface(kallType)
        binding.coolWaterFeedBack2Txt.setTypeface(kallType)
        binding.coolWaterFeedBack2ValueTxt.setTypeface(kallType)

        binding.backHumTempTxt.setTypeface(blackTypeface)
        binding.backTemperatureTxt.setTypeface(kallType)
        binding.backHumidityValueTxt.setTypeface(kallType)

        binding.newBackWindTxt.setTypeface(blackTypeface)
        binding.line0Txt.setTypeface(kallType)
        binding.newBackWindTxtCoolTxt.setTypeface(blackTypeface)

        binding.newWindFeedBack2ValueTxt.setTypeface(blackTypeface)
        binding.newWindFeedBack2Txt.setTypeface(kallType)
    }

    override fun initListeners() {
        super.initListeners()

        // getTouchXY is given rightLineImg, not the touched view, so the coordinates tested below
        // are in terms of that view.
        binding.airFanWarningImg.setOnTouchListener { v, event ->
            val position: Array<Float> = AnimationUtil.getTouchXY(binding.rightLineImg, event)
            val x = position[0]
            val y = position[1]
            // Both ranges are exclusive; a touch mapped to (380, 170) shows the supply fan alarm
            // toast, while one at x = 360 does not.
            if (x > 360 && x < 400) {
                if (y > 160 && y < 190) {
                    ToastUtil.makeText(activity!!, "送风机报警").show()
                }
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs.
            false
        }
        // Same check for the filter alarm, with coordinates taken from innerBgImg and x between
        // 220 and 280 exclusive.
        binding.rightLineImg.setOnTouchListener { v, event ->
            val position = AnimationUtil.getTouchXY(binding.innerBgImg, event)
            val x = position[0]
            val y = position[1]
            if (x > 220 && x < 280) {
                if (y > 160 && y < 190) {
                    ToastUtil.makeText(activity!!, "滤网报警").show()
                }
            }
            false
        }
    }

    /**
     * 绑定设备数据
     */
    fun bindEquipment(equipment: SmartHardEquipmentDetailModel) {
        // Stored before the helpers run because they read the field, not the parameter.
        this.equipment = equipment
        // 字段绑定
        bindSensorTexts()

        // 加载风机动画
        loadAirControlGif()

        // ahu:运行状态
        this.equipment?.getDetailModelByFunction("S-S")?.let {
            // If there is no "S-S" entry, the status text and fan visibility are left untouched;
            // value "1" counts as running, and any other value, including null, counts as stopped.
            updateRunState(it.value == "1")
            // Runs after updateRunState, so its string-resource text replaces the text set there,
            // while the left drawable set by updateRunState stays on the view.
            updateRunIndicator(it.value == "1")
        }
        // Uses the same fixed arguments on every bind, whatever the model holds.
        binding.arcProgressBar.setProgressWithDuration(73, 3000)
    }

    /**
     * 设备状态绑定
     */
    fun updateRunState(isRunning: Boolean) {
        val newWind: String = if (isRunning) {
            "运行中"
        } else {
            "已停止"
        }
        // 使用 Span 设置状态文字样式
        val spannableString = SpannableString(newWind)
        // The span covers the whole text, with argument 2 when running and 0 when stopped.
        if (isRunning) {
            spannableString.setSpan(GradientTextSpan(2), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.setSpan(GradientTextSpan(0), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.newWindLayoutTxt.text = spannableString
        // 运行状态图标
        val drawable: Drawable = if (isRunning) {
            resources.getDrawable(R.mipmap.icon_ahu_data_power)
        } else {
            resources.getDrawable(R.mipmap.icon_ahu_data_power_off)
        }
        // Puts the icon on the left at its intrinsic size and clears the other three sides.
        binding.newWindLayoutTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

    }

    /**
     * 设备数据绑定
     */
    fun bindSensorTexts() {
        // Each text is the entry's value followed by a unit string; values here go through
        // NumberUtils.toOneDecimal first.
        binding.sendTemperatureTxt.text = "${
            NumberUtils.toOneDecimal(equipment?.getDetailModelByFunction("FA-T")?.value)
        }${resources.getString(R.string.temperature_unit)}"
        binding.humidityValueTxt.text = "${
            NumberUtils.toOneDecimal(equipment?.getDetailModelByFunction("FA-H")?.value)
        }${resources.getString(R.string.percent_unit)}"
        // Raw values go straight into the template, so a missing entry or value renders as the
        // text "null" before the unit, for example "null%".
        binding.newBackWindHumTxt.text = "${
            equipment?.getDetailModelByFunction("AOAD-B")?.value
        }${resources.getString(R.string.percent_unit)}"
        binding.newWindFeedBack1ValueTxt.text = "${
            equipment?.getDetailModelByFunction("AOAD-C")?.value
        }${resources.getString(R.string.percent_unit)}"
        binding.backWindFeedBack1ValueTxt.text = "${
            equipment?.getDetailModelByFunction("RAD-B")?.value
        }${resources.getString(R.string.percent_unit)}"
        binding.backWindFeedBack2ValueTxt.text = "${
            equipment?.getDetailModelByFunction("RAD-C")?.value
        }${resources.getString(R.string.percent_unit)}"
        binding.coolWaterFeedBack1ValueTxt.text = "${
            equipment?.getDetailModelByFunction("C/HV-B")?.value
        }${resources.getString(R.string.percent_unit)}"
        binding.coolWaterFeedBack2ValueTxt.text = "${
            equipment?.getDetailModelByFunction("C/HV-C")?.value
        }${resources.getString(R.string.percent_unit)}"
        binding.backTemperatureTxt.text = "${
            NumberUtils.toOneDecimal(equipment?.getDetailModelByFunction("RA-T")?.value)
        }${resources.getString(R.string.temperature_unit)}"
        binding.backHumidityValueTxt.text = "${
            NumberUtils.toOneDecimal(equipment?.getDetailModelByFunction("RA-H")?.value)
        }${resources.getString(R.string.percent_unit)}"
        binding.line0Txt.text = "${
            equipment?.getDetailModelByFunction("FRV-R")?.value
        }${resources.getString(R.string.percent_unit)}"
        // These defaults stay when there is no "LR-M" entry: the cooling icon is shown with empty
        // status text.
        var coolURl = R.mipmap.icon_make_cool_select
        var startStr = ""
        when (val coolMode = equipment?.getDetailModelByFunction("LR-M")) {
            // 运行状态 冷、热、风轮盘换
            null -> {}
            else -> {
                // "0" gives the refrigeration text with the default cooling icon, "1" gives
                // heating, and any other value, null included, gives the ventilate text and the
                // wind icon.
                when (coolMode.value) {
                    "0" -> {
                        startStr = resources.getString(R.string.refrigeration)
                    }
                    "1" -> {
                        startStr = resources.getString(R.string.heating)
                        coolURl = R.mipmap.icon_make_heat_select
                    }
                    else -> {
                        startStr = resources.getString(R.string.ventilate)
                        coolURl = R.mipmap.icon_make_wind_select
                    }
                }
            }
        }
        // This is set on every bind, so the icon always reflects the latest mode or the default.
        binding.coolImg.setBackgroundResource(coolURl)
        val spanCoolStr = SpannableString(startStr)
        spanCoolStr.setSpan(GradientTextSpan(2), 0, spanCoolStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The mode text always uses span argument 2, whatever the mode.
        binding.newBackWindTxtCoolTxt.text = spanCoolStr

        binding.newWindFeedBack2Txt.text = "${
            NumberUtils.toOneDecimal(
                equipment?.getDetailModelByFunction("SA-T")?.value)
        }${resources.getString(
            R.string.temperature_unit)}"

        // 送风机报警
        when (val fanAlarm = equipment?.getDetailModelByFunction("SF-F")) {
            // If there is no "SF-F" entry, the alarm image keeps its current visibility; otherwise
            // only the value "1" shows it.
            null -> {}
            else -> {
                if ("1" == fanAlarm.value) {
                    binding.airFanWarningImg.visibility = View.VISIBLE
                } else {
                    binding.airFanWarningImg.visibility = View.INVISIBLE
                }
            }
        }
        // 滤网报警
        when (val filterAlarm = equipment?.getDetailModelByFunction("FILT-S")) {
            // The same rule applies to "FILT-S", which shows or hides rightLineImg, the view that
            // also carries the filter alarm touch check.
            null -> {}
            else -> {
                if ("1" == filterAlarm.value) {
                    binding.rightLineImg.visibility = View.VISIBLE
                } else {
                    binding.rightLineImg.visibility = View.INVISIBLE
                }
            }
        }
        // 手动模式 自动模式
        when (val mode = equipment?.getDetailModelByFunction("MODE")) {
            null -> {}
            else -> {
                // Only "0" selects hand mode; every other value, including null, shows auto mode.
                if ("0" == mode.value) {
                    binding.handleImg.setBackgroundResource(R.mipmap.icon_ahu_hand_mode)
                    binding.handleTxt.text = resources.getText(R.string.hand_mode)
                } else {
                    binding.handleImg.setBackgroundResource(R.mipmap.icon_ahu_auto_mode)
                    binding.handleTxt.text = resources.getText(R.string.auto_mode)
                }
            }
        }
    }

    /**
     * 加载空调风机gif
     */
    fun loadAirControlGif() {
        // Glide.with(this) ties the request to this fragment's lifecycle; the listener adjusts the
        // loop count before the GIF is shown.
        Glide.with(this)
            .asGif()
            .load(R.mipmap.icon_air_control)
            .listener(GifLoopListener())
            .into(binding.airFanImg)
    }

    /**
     * 运行指示
     */
    fun updateRunIndicator(isRunning: Boolean) {
        // The status text becomes a string resource chosen by isRunning; the span is added further
        // down, after the fan views are set.
        binding.newWindLayoutTxt.text = resources.getString(if (isRunning) R.string.ahu_run_start else R.string.ahu_run_stop)
        LogUtils.info("airFanImg == $isRunning")
        val supplyFan = equipment?.getDetailModelByFunction("SF-S")
        // The fan animation needs both conditions; for example, a running unit whose "SF-S" value
        // is "0" shows the no-wind background with the fan hidden.
        if (isRunning && "1" == supplyFan?.value) {
            LogUtils.info("airFanImg == $isRunning")
            binding.airFanImg.visibility = View.VISIBLE
            binding.innerBgImg.visibility = View.VISIBLE
            binding.innerNoWindBgImg.visibility = View.INVISIBLE
        } else {
            binding.innerBgImg.visibility = View.INVISIBLE
            binding.innerNoWindBgImg.visibility = View.VISIBLE
            binding.airFanImg.visibility = View.INVISIBLE
        }
        // Wraps the text set above so that the gradient can cover its full length.
        val spannableString = SpannableString(binding.newWindLayoutTxt.text)
        if (isRunning) {
            spannableString.setSpan(GradientTextSpan(2), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.setSpan(GradientTextSpan(0), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.newWindLayoutTxt.text = spannableString
    }

    /**
     * Sets the loop count on each GIF that loads successfully.
     */
    private class GifLoopListener : RequestListener<GifDrawable> {
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
            // Returning false lets Glide handle the failure on the target in its usual way.
            return false
        }

        override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The reflective lookups come before setLoopCount inside the same try, so if any of
            // the four caught exceptions is thrown, the error is printed and the loop count is
            // left unchanged.
            try {
                // 通过反射获取GifDrawable的state字段
                val mStateField = GifDrawable::class.java.getDeclaredField("state")
                mStateField.isAccessible = true
                // 通过反射获取GifState的frameLoader字段
                val gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
                val mFrameLoader = gifState.getDeclaredField("frameLoader")
                mFrameLoader.isAccessible = true
                // 通过反射获取GifFrameLoader的gifDecoder字段
                val gifFrameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                val mGifDecoder = gifFrameLoader.getDeclaredField("gifDecoder")
                mGifDecoder.isAccessible = true
                // 获得GifDecoder实例
                val gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
                // Follows the chain GifDrawable.state to frameLoader to gifDecoder for this
                // resource, using Field.get through Kotlin's index operator.
                val gifDecoderObj = mGifDecoder[mFrameLoader[mStateField[resource]]]
                // 获取GifDecoder的getDelay(int)方法
                val getDelay = gifDecoder.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
                getDelay.isAccessible = true

                // 设置loop的次数
                resource.setLoopCount(1000)
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
            // Returning false lets Glide put the drawable into airFanImg as usual.
            return false
        }
    }

}
