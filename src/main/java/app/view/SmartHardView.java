/*
 * Declares callbacks for a screen of equipment: separate show and update calls for equipment
 * lists, a refreshing flag, a refresh-complete signal, and floor shops delivered with equipment.
 */
package app.view;

import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import app.di.View2;

import java.util.List;

public interface SmartHardView extends View2{
    void showEquipmentList(List<SmartHardEquipmentModel> equipments);
    void updateEquipmentList(List<SmartHardEquipmentModel> equipments);
    void setRefreshing(boolean isRefresh);
    void onRefreshComplete();
    void showFloorShops(List<SmartHardProjectFloorShopModel> floorShops, List<SmartHardEquipmentModel> equipments);
}
