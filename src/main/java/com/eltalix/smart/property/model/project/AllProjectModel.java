/*
 * A project record that carries its contact, location and remark fields together with a list of
 * its buildings. The project class and its nested building class both implement IPickerViewData,
 * so a picker built from either one shows the projectName of a project or the name of a building.
 * Every field is public and also has a getter and setter. Reading a field directly skips the
 * null-to-empty substitution that getBuildingVoList applies. Fields typed Object accept any value,
 * so callers must check the runtime type before casting.
 */
package com.eltalix.smart.property.model.project;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

/**
 * 全部项目列表
 *
 */

public class AllProjectModel extends BaseModel implements IPickerViewData {
    public String address;
    public Object bulidingsMap;
    public String createdDate;
    public Object department;
    public int enterpriseId;
    public int id;
    /**
     * Latitude and longitude are kept as strings here and are never parsed in this class, so any
     * numeric use has to convert them first.
     */
    public String latitude;
    public String linkman;
    public String longitude;
    public String mobile;
    public Object position;
    public String projectName;
    public String projectNumber;
    public String remark;
    public Object weather;
    /**
     * May be null when nothing was assigned. Read it through getBuildingVoList when a non-null
     * list is needed.
     */
    public List<BuildingVoListBean> buildingVoList;

    public String getAddress() {
        return address;
    }

    public List<BuildingVoListBean> getBuildingVoList() {
        // When the field is null this returns a new empty ArrayList that is not stored, so adding
        // to it changes nothing on the model. Call setBuildingVoList to attach buildings.
        return buildingVoList == null ? new ArrayList<>() : buildingVoList;
    }

    public Object getBulidingsMap() {
        return bulidingsMap;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getDepartment() {
        return department;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The picker label is projectName. A project without a name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return projectName;
    }

    public Object getPosition() {
        return position;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public String getRemark() {
        return remark;
    }

    public Object getWeather() {
        return weather;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingVoList(List<BuildingVoListBean> buildingVoList) {
        this.buildingVoList = buildingVoList;
    }

    public void setBulidingsMap(Object bulidingsMap) {
        this.bulidingsMap = bulidingsMap;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDepartment(Object department) {
        this.department = department;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWeather(Object weather) {
        this.weather = weather;
    }

    /**
     * One building of the project, shown in a picker by its name. Unlike the outer class, its
     * coordinates are typed Object rather than String.
     */
    public static class BuildingVoListBean implements IPickerViewData {
        public String address;
        public double area;
        public Object floorNames;
        public int id;
        public Object latitude;
        public Object lcs;
        public Object longitude;
        public String name;
        public Object projectIds;
        public Object remark;
        public String shortName;

        public String getAddress() {
            return address;
        }

        public double getArea() {
            return area;
        }

        public Object getFloorNames() {
            return floorNames;
        }

        public int getId() {
            return id;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLcs() {
            return lcs;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns name, not shortName, so a building with only a shortName shows a null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public Object getProjectIds() {
            return projectIds;
        }

        public Object getRemark() {
            return remark;
        }

        public String getShortName() {
            return shortName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public void setFloorNames(Object floorNames) {
            this.floorNames = floorNames;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setLcs(Object lcs) {
            this.lcs = lcs;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProjectIds(Object projectIds) {
            this.projectIds = projectIds;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
