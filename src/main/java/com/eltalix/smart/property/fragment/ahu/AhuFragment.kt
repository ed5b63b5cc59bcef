package com.eltalix.smart.property.fragment.ahu

import app.ahu.binding.AhuLayoutBinding
import com.eltalix.smart.property.fragment.BaseKtLazyFragment
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel

/**
 * 新风AHU模式控制界面
 */
class AhuFragment : BaseKtLazyFragment<AhuLayoutBinding>() {

    var equipment: SmartHardEquipmentDetailModel? = null

    override fun initParams() {
        super.initParams()
        if (arguments?.getSerializable("serial_key") != null) {
            equipment = arguments?.getSerializable("serial_key") as SmartHardEquipmentDetailModel
        }
    }

    fun setEquipmentDetail(detail: SmartHardEquipmentDetailModel) {
        equipment = detail
    }
}
