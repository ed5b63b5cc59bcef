/*
 * Receives open or close actions by list position, and checked-state changes with the equipment
 * item.
 */
package e.n.a.a.view;

import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

public interface SmartEquipmentListener {
    void onOpen(int position);

    void onClose(int position);

    void onStateChanged(SmartHardEquipmentModel.ListBean data, boolean isChecked);
}
