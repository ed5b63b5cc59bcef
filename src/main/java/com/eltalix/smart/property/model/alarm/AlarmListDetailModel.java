/*
 * Models one page of alarm records: paging counters plus a list of ResultBean rows. Each row holds
 * a picture, a timeline entry and a zwoVo object, which in turn holds a ParamBean. The getters for
 * nested objects and lists return a new empty instance when the field is null, so a chained read
 * such as getZwoVo().getParam().getAddress() yields null instead of throwing. Those empty
 * instances are not stored, so setting values on one does not change the parent. ResultBean
 * reports item type 1 to multi-type list adapters, and ZwoVoBean.getCode chooses between its own
 * code and the param's camera code by prefix.
 */
package com.eltalix.smart.property.model.alarm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AlarmListDetailModel extends BaseModel {

    /**
     * The paging counters are stored as given, and nothing here checks them against the size of
     * result.
     */
    public int pageNumber;
    public int pageSize;
    public List<ResultBean> result;
    public int totalElements;
    public int totalPages;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * While result is null, each call returns a fresh empty list, so adding to that list does not
     * fill this page. Use setResult to attach a list.
     */
    public List<ResultBean> getResult() {
        if (result == null) {
            return new ArrayList<>();
        }
        return result;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Picture record attached to an alarm. AlarmDetailTotalModel reads only url from it and takes
     * solution from the timeline bean instead.
     */
    public static class AlarmHistoryPicBean extends BaseModel{

        public int alarmHistoryId;
        public String createBy;
        public String createdDate;
        public int id;
        public String lastModifiedBy;
        public String lastModifiedDate;
        public String solution;
        public String url;

        public int getAlarmHistoryId() {
            return alarmHistoryId;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getId() {
            return id;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getSolution() {
            return solution;
        }

        public String getUrl() {
            return url;
        }

        public void setAlarmHistoryId(int alarmHistoryId) {
            this.alarmHistoryId = alarmHistoryId;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Timeline entry for an alarm; its solution is the value that AlarmDetailTotalModel copies.
     */
    public static class AlarmHistoryTimeLineDetailBean extends BaseModel{

        public String event;
        public String occurTime;
        public String solution;
        public List<String> users;

        public String getEvent() {
            return event;
        }

        public String getOccurTime() {
            return occurTime;
        }

        public String getSolution() {
            return solution;
        }

        /**
         * Same rule as getResult: while users is null, each call gives a new empty list that is
         * not kept.
         */
        public List<String> getUsers() {
            if (users == null) {
                return new ArrayList<>();
            }
            return users;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setOccurTime(String occurTime) {
            this.occurTime = occurTime;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setUsers(List<String> users) {
            this.users = users;
        }
    }

    /**
     * Device parameters held as flat strings plus one int. AlarmDetailTotalModel copies address,
     * name, latitude, longitude, number and managerPhone from here.
     */
    public static class ParamBean extends BaseModel {

        public String address;
        /**
         * ZwoVoBean.getCode returns this value when the code prefix matches neither of its two
         * listed prefixes.
         */
        public String cameraCode;
        public String closeStore;
        public String floor;
        public String guideCode;
        public String huhao;
        public String huhaoName;
        public String latitude;
        public String longitude;
        public String managerName;
        /**
         * Mapped to AlarmDetailTotalModel.telephone; this bean's own telephone field is not the
         * one copied there.
         */
        public String managerPhone;
        public String name;
        public String number;
        public String picture;
        public String picture1;
        public String picture2;
        public String picture3;
        public int real;
        public String sn;
        public String telephone;
        public String temperature_key1;
        public String temperature_key2;

        public String getAddress() {
            return address;
        }

        public String getCameraCode() {
            return cameraCode;
        }

        public String getCloseStore() {
            return closeStore;
        }

        public String getFloor() {
            return floor;
        }

        public String getGuideCode() {
            return guideCode;
        }

        public String getHuhao() {
            return huhao;
        }

        public String getHuhaoName() {
            return huhaoName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getManagerName() {
            return managerName;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getPicture() {
            return picture;
        }

        public String getPicture1() {
            return picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public int getReal() {
            return real;
        }

        public String getSn() {
            return sn;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTemperature_key1() {
            return temperature_key1;
        }

        public String getTemperature_key2() {
            return temperature_key2;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCameraCode(String cameraCode) {
            this.cameraCode = cameraCode;
        }

        public void setCloseStore(String closeStore) {
            this.closeStore = closeStore;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setGuideCode(String guideCode) {
            this.guideCode = guideCode;
        }

        public void setHuhao(String huhao) {
            this.huhao = huhao;
        }

        public void setHuhaoName(String huhaoName) {
            this.huhaoName = huhaoName;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }

        public void setPicture2(String picture2) {
            this.picture2 = picture2;
        }

        public void setPicture3(String picture3) {
            this.picture3 = picture3;
        }

        public void setReal(int real) {
            this.real = real;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTemperature_key1(String temperature_key1) {
            this.temperature_key1 = temperature_key1;
        }

        public void setTemperature_key2(String temperature_key2) {
            this.temperature_key2 = temperature_key2;
        }
    }

    /**
     * One alarm record row, with its nested beans reached through getters that never return null.
     */
    public static class ResultBean extends BaseModel implements MultiItemEntity {

        public String alarmEndTime;
        public int alarmHistoryId;
        public AlarmHistoryPicBean alarmHistoryPic;
        public AlarmHistoryTimeLineDetailBean alarmHistoryTimeLineDetail;
        public String alarmLevel;
        public String alarmName;
        public String alarmStartTime;
        public int checkStatus;
        public String deviceName;
        public int id;
        public int lastTime;
        public boolean push;
        public int pushTimes;
        public String source;
        /**
         * The mapper in AlarmDetailTotalModel reads this through getZwoVo, so a missing value
         * cannot make it throw.
         */
        public ZwoVoBean zwoVo;


        public String getAlarmEndTime() {
            return alarmEndTime;
        }

        public int getAlarmHistoryId() {
            return alarmHistoryId;
        }

        /**
         * When no picture is attached, this returns an empty bean with a null url, and that bean
         * is not saved into the field.
         */
        public AlarmHistoryPicBean getAlarmHistoryPic() {
            if (alarmHistoryPic == null) {
                return new AlarmHistoryPicBean();
            }
            return alarmHistoryPic;
        }

        /**
         * When the field is null, this returns an empty timeline bean with null solution and
         * event; the bean is not saved into the field.
         */
        public AlarmHistoryTimeLineDetailBean getAlarmHistoryTimeLineDetail() {
            if (alarmHistoryTimeLineDetail == null) {
                return new AlarmHistoryTimeLineDetailBean();
            }
            return alarmHistoryTimeLineDetail;
        }

        public String getAlarmLevel() {
            return alarmLevel;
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

        public String getDeviceName() {
            return deviceName;
        }

        public int getId() {
            return id;
        }

        public int getLastTime() {
            return lastTime;
        }

        public int getPushTimes() {
            return pushTimes;
        }

        public String getSource() {
            return source;
        }

        /**
         * Returns an empty ZwoVoBean when zwoVo is null. That bean's getParam in turn gives an
         * empty ParamBean, so getZwoVo().getParam() always reaches an object.
         */
        public ZwoVoBean getZwoVo() {
            if (zwoVo == null) {
                return new ZwoVoBean();
            }
            return zwoVo;
        }

        public boolean isPush() {
            return push;
        }

        public void setAlarmEndTime(String alarmEndTime) {
            this.alarmEndTime = alarmEndTime;
        }

        public void setAlarmHistoryId(int alarmHistoryId) {
            this.alarmHistoryId = alarmHistoryId;
        }

        public void setAlarmHistoryPic(AlarmHistoryPicBean alarmHistoryPic) {
            this.alarmHistoryPic = alarmHistoryPic;
        }

        public void setAlarmHistoryTimeLineDetail(AlarmHistoryTimeLineDetailBean alarmHistoryTimeLineDetail) {
            this.alarmHistoryTimeLineDetail = alarmHistoryTimeLineDetail;
        }

        public void setAlarmLevel(String alarmLevel) {
            this.alarmLevel = alarmLevel;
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

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastTime(int lastTime) {
            this.lastTime = lastTime;
        }

        public void setPush(boolean push) {
            this.push = push;
        }

        public void setPushTimes(int pushTimes) {
            this.pushTimes = pushTimes;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setZwoVo(ZwoVoBean zwoVo) {
            this.zwoVo = zwoVo;
        }

        /**
         * Device-level object for an alarm, holding its code, code prefix, catalog, project and
         * ParamBean.
         */
        public static class ZwoVoBean extends BaseModel {

            public int alarmCount;
            public String code;
            public String codePrefix;
            public String createBy;
            public String createdDate;
            public String lastModifiedBy;
            public String lastModifiedDate;
            public ParamBean param;
            public int projectId;
            /**
             * Kept as an int here; AlarmDetailTotalModel stores it as text, and as "0" when zwoVo
             * is absent.
             */
            public int subjectCatalogId;
            public String subjectCatalogName;

            public int getAlarmCount() {
                return alarmCount;
            }

            /**
             * Calling equals on the literals keeps a null codePrefix from throwing. For example, a
             * prefix of "ZWOSXT_01" or "ZWOJFSXT_01" returns code, while any other prefix, or
             * null, returns param.cameraCode, which is null when param is missing.
             */
            public String getCode() {
                if ("ZWOSXT_01".equals(codePrefix) || "ZWOJFSXT_01".equals(codePrefix)) {
                    return code;
                }
                return getParam().getCameraCode();
            }

            public String getCodePrefix() {
                return codePrefix;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getLastModifiedBy() {
                return lastModifiedBy;
            }

            public String getLastModifiedDate() {
                return lastModifiedDate;
            }

            /**
             * Same empty-bean rule: a ParamBean returned from here has every string null and real
             * set to 0.
             */
            public ParamBean getParam() {
                if (param == null) {
                    return new ParamBean();
                }
                return param;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getSubjectCatalogId() {
                return subjectCatalogId;
            }

            public String getSubjectCatalogName() {
                return subjectCatalogName;
            }

            public void setAlarmCount(int alarmCount) {
                this.alarmCount = alarmCount;
            }

            /**
             * getCode returns the stored code only for the two matching prefixes.
             */
            public void setCode(String code) {
                this.code = code;
            }

            public void setCodePrefix(String codePrefix) {
                this.codePrefix = codePrefix;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setLastModifiedBy(String lastModifiedBy) {
                this.lastModifiedBy = lastModifiedBy;
            }

            public void setLastModifiedDate(String lastModifiedDate) {
                this.lastModifiedDate = lastModifiedDate;
            }

            public void setParam(ParamBean param) {
                this.param = param;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setSubjectCatalogId(int subjectCatalogId) {
                this.subjectCatalogId = subjectCatalogId;
            }

            public void setSubjectCatalogName(String subjectCatalogName) {
                this.subjectCatalogName = subjectCatalogName;
            }

        }

        /**
         * Fixed at type 1 for every record row; multi-type list adapters use it to pick a layout.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

}
