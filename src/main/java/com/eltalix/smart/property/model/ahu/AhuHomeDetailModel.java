/*
 * Groups nested models, and the outer class itself holds no state. ProjectDetail and
 * HouseDetailModel feed a picker, which shows name and houseName through getPickerViewText, and
 * each ProjectDetail holds the list of its houses. AhuListModel is a grid cell whose span depends
 * only on its type.
 */
package com.eltalix.smart.property.model.ahu;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.util.picker.SpanSizeProvider;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AhuHomeDetailModel extends BaseModel {
    /**
     * Declares no fields beyond what BaseModel provides.
     */
    public static class AhuFloorModel extends BaseModel {

    }

    /**
     * 楼栋信息包含多个房屋
     */
    public static class ProjectDetail extends BaseModel implements com.contrarywind.interfaces.IPickerViewData {
        public String name;
        public List<HouseDetailModel> houseDetailModelList;

        /**
         * A null list yields a fresh empty list that is not stored, so adds to it are dropped; use
         * setHouseDetailModelList instead.
         */
        public List<HouseDetailModel> getHouseDetailModelList() {
            return houseDetailModelList == null ? new ArrayList<>() : houseDetailModelList;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public void setHouseDetailModelList(List<HouseDetailModel> houseDetailModelList) {
            this.houseDetailModelList = houseDetailModelList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class HouseDetailModel extends BaseModel implements com.contrarywind.interfaces.IPickerViewData {
        public String houseName;

        public String getHouseName() {
            return houseName;
        }

        @Override
        public String getPickerViewText() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }

    public static class AhuListModel extends BaseModel implements MultiItemEntity,SpanSizeProvider{
        public int type;
        /**
         * isLeft is only stored for the caller; neither getItemType nor getSpanSize reads it.
         */
        public boolean isLeft;

        public AhuListModel(int type, boolean isLeft) {
            this.type = type;
            this.isLeft = isLeft;
        }

        @Override
        public int getItemType() {
            return type;
        }

        public int getType() {
            return type;
        }

        public boolean isLeft() {
            return isLeft;
        }

        public void setLeft(boolean left) {
            isLeft = left;
        }

        public void setType(int type) {
            this.type = type;
        }

        // type 0 spans two columns, any other type one
        @Override
        public int getSpanSize() {
            if (type == 0)return 2;
            return 1;
        }
    }
}
