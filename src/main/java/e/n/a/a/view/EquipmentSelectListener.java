/*
 * Reports which smart equipment list item was selected, by position and by data.
 */
package e.n.a.a.view;

import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

public interface EquipmentSelectListener {
    void onEquipmentSelected(int position, SmartHardEquipmentModel.ListBean data);
}
