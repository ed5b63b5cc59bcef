/*
 * Flattens an alarm record into one bean of strings and ints for detail display. Static mappers
 * read the record's top-level fields and its nested zwoVo and param objects. Each mapper builds a
 * new instance, fills it through the setters and returns it, so no state is shared between calls.
 * The list-item mapper also copies the check status, the timeline solution and the picture url,
 * and it logs the source record as JSON. A field that a mapper does not set keeps its Java
 * default: 0 for ints and null for strings.
 */
package com.eltalix.smart.property.model.alarm;

import com.google.gson.Gson;

import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class AlarmDetailTotalModel extends BaseModel {

    public String address;
    public String alarmEndTime;
    public int alarmHistoryId;
    public String alarmHistoryPic;
    public String alarmName;
    public String alarmStartTime;
    /**
     * Only the ResultBean mapper fills checkStatus, so the deal-detail mappers leave it at 0.
     */
    public int checkStatus;
    public String codePrefix;
    /**
     * No mapper sets equipmentId, so it stays 0 unless setEquipmentId is called.
     */
    public int equipmentId;
    /**
     * Starts as "", but every mapper overwrites it with the source's param name, so a null name
     * there leaves null here.
     */
    public String equipmentName = "";
    public String latitude;
    public String longitude;
    public String number;
    /**
     * Held as text because the mappers append "" to the source's int id. For example, 12 becomes
     * "12", and a ResultBean with no zwoVo gives "0".
     */
    public String subjectCatalogId;
    /**
     * Filled from the param's managerPhone, not from any telephone field on the source.
     */
    public String telephone;
    /**
     * Set only by the ResultBean mapper, from the timeline entry.
     */
    public String solution;



    /**
     * Copies the shared fields from a deal-detail record: address, name, coordinates, number and
     * manager phone come from zwoVo's param, and the catalog id and code prefix come from zwoVo
     * itself. checkStatus, solution and alarmHistoryPic are not set here and keep their defaults.
     */
    public static AlarmDetailTotalModel intentAlarmDetailTotal(AlarmDealDetailModel alarmDealDetailModel) {

        AlarmDetailTotalModel alarmDealDetailModels = new AlarmDetailTotalModel();
        alarmDealDetailModels.setAddress(alarmDealDetailModel.getZwoVo().getParam().getAddress());
        alarmDealDetailModels.setEquipmentName(alarmDealDetailModel.getZwoVo().getParam().getName());
        alarmDealDetailModels.setAlarmEndTime(alarmDealDetailModel.getAlarmEndTime());
        alarmDealDetailModels.setAlarmHistoryId(alarmDealDetailModel.getAlarmHistoryId());
        alarmDealDetailModels.setAlarmName(alarmDealDetailModel.getAlarmName());
        alarmDealDetailModels.setAlarmStartTime(alarmDealDetailModel.getAlarmStartTime());
        alarmDealDetailModels.setLatitude(alarmDealDetailModel.getZwoVo().getParam().getLatitude());
        alarmDealDetailModels.setLongitude(alarmDealDetailModel.getZwoVo().getParam().getLongitude());
        alarmDealDetailModels.setNumber(alarmDealDetailModel.getZwoVo().getParam().getNumber());
        alarmDealDetailModels.setSubjectCatalogId(alarmDealDetailModel.getZwoVo().getSubjectCatalogId() + "");
        alarmDealDetailModels.setCodePrefix(alarmDealDetailModel.getZwoVo().getCodePrefix());
        alarmDealDetailModels.setTelephone(alarmDealDetailModel.getZwoVo().getParam().getManagerPhone());
        return alarmDealDetailModels;
    }


    /**
     * Same mapping for a list item, plus checkStatus, the timeline solution and the picture url. getZwoVo() and
     * getParam() return empty beans when the nested objects are absent, so this chain does not
     * throw on a missing zwoVo or param. The copied fields come out null instead.
     */
    public static AlarmDetailTotalModel intentAlarmDetailTotalModel(AlarmListDetailModel.ResultBean resultBean) {

        AlarmDetailTotalModel alarmDealDetailModels = new AlarmDetailTotalModel();
        alarmDealDetailModels.setAddress(resultBean.getZwoVo().getParam().getAddress());
        alarmDealDetailModels.setEquipmentName(resultBean.getZwoVo().getParam().getName());
        alarmDealDetailModels.setAlarmEndTime(resultBean.getAlarmEndTime());
        alarmDealDetailModels.setAlarmHistoryId(resultBean.getAlarmHistoryId());
        alarmDealDetailModels.setAlarmName(resultBean.getAlarmName());
        alarmDealDetailModels.setAlarmStartTime(resultBean.getAlarmStartTime());
        alarmDealDetailModels.setLatitude(resultBean.getZwoVo().getParam().getLatitude());
        alarmDealDetailModels.setLongitude(resultBean.getZwoVo().getParam().getLongitude());
        alarmDealDetailModels.setNumber(resultBean.getZwoVo().getParam().getNumber());
        alarmDealDetailModels.setSubjectCatalogId(resultBean.getZwoVo().getSubjectCatalogId() + "");
        alarmDealDetailModels.setCodePrefix(resultBean.getZwoVo().getCodePrefix());
        alarmDealDetailModels.setTelephone(resultBean.getZwoVo().getParam().getManagerPhone());
        // Only this mapper carries checkStatus across.
        alarmDealDetailModels.setCheckStatus(resultBean.getCheckStatus());

        // Serializes the entire source record with Gson and writes it to the info log on every
        // call.
        LogUtils.info("D366712F541D4EC3B7489EF32891A190 = " + new Gson().toJson(resultBean));

        // getAlarmHistoryTimeLineDetail returns an empty bean when the record has none, so in that
        // case solution is set to null.
        if (resultBean.getAlarmHistoryTimeLineDetail() != null) {
            LogUtils.info("D366712F541D4EC3B7489EF32891A190 ");
            alarmDealDetailModels.setSolution(resultBean.getAlarmHistoryTimeLineDetail().getSolution());
        }

        // getAlarmHistoryPic likewise returns an empty bean when the record has no picture, so
        // alarmHistoryPic becomes null and nothing is thrown.
        alarmDealDetailModels.setAlarmHistoryPic(resultBean.getAlarmHistoryPic().getUrl());

        return alarmDealDetailModels;
    }


    public String getAddress() {
        return address;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }


    public int getAlarmHistoryId() {
        return alarmHistoryId;
    }

    public String getAlarmHistoryPic() {
        return alarmHistoryPic;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }


    public String getCodePrefix() {
        return codePrefix;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNumber() {
        return number;
    }

    public String getSolution() {
        return solution;
    }

    public String getSubjectCatalogId() {
        return subjectCatalogId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public void setAlarmHistoryId(int alarmHistoryId) {
        this.alarmHistoryId = alarmHistoryId;
    }

    public void setAlarmHistoryPic(String alarmHistoryPic) {
        this.alarmHistoryPic = alarmHistoryPic;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmStartTime(String alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCodePrefix(String codePrefix) {
        this.codePrefix = codePrefix;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setSubjectCatalogId(String subjectCatalogId) {
        this.subjectCatalogId = subjectCatalogId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }


    /**
     * Overload of intentAlarmDetailTotalModel for a deal-detail record. It copies exactly the
     * fields that intentAlarmDetailTotal copies, so for the same input both give the same field
     * values.
     */
    public static AlarmDetailTotalModel intentAlarmDetailTotalModel(AlarmDealDetailModel alarmDealDetailModel) {

        AlarmDetailTotalModel alarmDealDetailModels = new AlarmDetailTotalModel();
        alarmDealDetailModels.setAddress(alarmDealDetailModel.getZwoVo().getParam().getAddress());
        alarmDealDetailModels.setEquipmentName(alarmDealDetailModel.getZwoVo().getParam().getName());
        alarmDealDetailModels.setAlarmEndTime(alarmDealDetailModel.getAlarmEndTime());
        alarmDealDetailModels.setAlarmHistoryId(alarmDealDetailModel.getAlarmHistoryId());
        alarmDealDetailModels.setAlarmName(alarmDealDetailModel.getAlarmName());
        alarmDealDetailModels.setAlarmStartTime(alarmDealDetailModel.getAlarmStartTime());
        alarmDealDetailModels.setLatitude(alarmDealDetailModel.getZwoVo().getParam().getLatitude());
        alarmDealDetailModels.setLongitude(alarmDealDetailModel.getZwoVo().getParam().getLongitude());
        alarmDealDetailModels.setNumber(alarmDealDetailModel.getZwoVo().getParam().getNumber());
        alarmDealDetailModels.setSubjectCatalogId(alarmDealDetailModel.getZwoVo().getSubjectCatalogId() + "");
        alarmDealDetailModels.setCodePrefix(alarmDealDetailModel.getZwoVo().getCodePrefix());
        alarmDealDetailModels.setTelephone(alarmDealDetailModel.getZwoVo().getParam().getManagerPhone());
        return alarmDealDetailModels;
    }
}
