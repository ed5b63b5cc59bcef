/*
 * Detail of one alarm while it is being handled: name, level, source, push settings, start and end
 * times and device name. It also holds three nested beans for a timeline entry, a linked zwoVo
 * record with its param block, and an attached picture. The getters of the nested beans return a
 * fresh empty instance when the field is null, so a call chain such as
 * getZwoVo().getParam().getCameraCode() needs no null checks and ends in null or 0. Those empty
 * instances are not stored, so values set on them are lost.
 */
package com.eltalix.smart.property.model.alarm;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AlarmDealDetailModel extends BaseModel {

    /**
     * alarmHistoryId and id are separate ints, both 0 when the data lacks them;
     * AlarmHistoryPicBean carries its own alarmHistoryId, and nothing here checks that the two
     * match.
     */
    public int alarmHistoryId;
    public String alarmLevel;
    public String alarmName;
    public int checkStatus;
    public int id;
    public String push;
    public String source;
    /**
     * pushTimes and lastTime are plain ints with no range check here, so a missing value reads as
     * 0.
     */
    public int pushTimes;
    public int lastTime;
    /**
     * Start and end times stay as the strings received; this class does no parsing or ordering
     * check on them.
     */
    public String alarmStartTime;
    public String alarmEndTime;
    public AlarmHistoryTimeLineDetailBean alarmHistoryTimeLineDetail;
    public ZwoVoBean zwoVo;
    public AlarmHistoryPicBean alarmHistoryPic;
    public String deviceName;

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public int getAlarmHistoryId() {
        return alarmHistoryId;
    }

    /**
     * A null picture gives a new empty bean whose url and solution are null and whose ids are 0;
     * that bean is not assigned to the field.
     */
    public AlarmHistoryPicBean getAlarmHistoryPic() {
        return alarmHistoryPic == null ? new AlarmHistoryPicBean() : alarmHistoryPic;
    }

    /**
     * Follows the same pattern: a missing timeline gives an empty bean whose getUsers returns an
     * empty list.
     */
    public AlarmHistoryTimeLineDetailBean getAlarmHistoryTimeLineDetail() {
        return alarmHistoryTimeLineDetail == null ? new AlarmHistoryTimeLineDetailBean() : alarmHistoryTimeLineDetail;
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

    /**
     * Returns the int code as stored; this class gives no meaning to its values.
     */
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

    public String getPush() {
        return push;
    }

    public int getPushTimes() {
        return pushTimes;
    }

    public String getSource() {
        return source;
    }

    /**
     * A null zwoVo gives a new empty bean. Its getCode finds a null codePrefix, falls through to
     * an empty ParamBean and returns null.
     */
    public ZwoVoBean getZwoVo() {
        return zwoVo == null ? new ZwoVoBean() : zwoVo;
    }

    public void setAlarmEndTime(String alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public void setAlarmHistoryId(int alarmHistoryId) {
        this.alarmHistoryId = alarmHistoryId;
    }

    /**
     * Setters store what they are given, null included; the getters above only turn null into
     * empty beans on read.
     */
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

    public void setPush(String push) {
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
     * One timeline step of the alarm: event text, occurrence time, solution and a users list, all
     * held as strings.
     */
    public static class AlarmHistoryTimeLineDetailBean extends BaseModel {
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
         * A null users list yields a new empty list, so a loop over it runs zero times; adding to
         * that list does not reach the field.
         */
        public List<String> getUsers() {
            return users == null ? new ArrayList<>() : users;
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
     * Record linked to the alarm, with audit fields, project and catalog ids, a param block and a
     * code that getCode resolves from either its own code field or the param block.
     */
    public static class ZwoVoBean extends BaseModel {
        public int alarmCount;
        public String createBy;
        public String createdDate;
        public String lastModifiedBy;
        public String lastModifiedDate;
        public ParamBean param;
        public int projectId;
        public int subjectCatalogId;
        public String subjectCatalogName;
        /**
         * code and codePrefix are read together in getCode; no getter returns code
         * unconditionally.
         */
        public String code;
        public String codePrefix;

        public int getAlarmCount() {
            return alarmCount;
        }

        // these two prefixes carry their own code, all others use the camera code from param
        public String getCode() {
            // A null codePrefix matches neither literal, because equals is called on the constant,
            // and so it takes the param path. For example, prefix ZWOJFSXT_01 with code A7 returns
            // A7, while prefix ZWOSXT_02 with cameraCode C3 returns C3 and ignores code.
            if ("ZWOSXT_01".equals(codePrefix)
                    || "ZWOJFSXT_01".equals(codePrefix))
                return code;
            // When param is null, getParam hands back an empty ParamBean, so this returns null
            // rather than throwing.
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
         * Returns a fresh ParamBean when param is null without storing it; fields set on it are
         * lost, so use setParam instead.
         */
        public ParamBean getParam() {
            return param == null ? new ParamBean() : param;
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
         * Sets only the raw field; getCode still returns it only for the two matching prefixes.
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

        /**
         * Descriptive block of the linked record: address, floor and coordinates, manager and
         * telephone contacts, pictures, a serial number and two temperature keys, all strings
         * except real.
         */
        public static class ParamBean extends BaseModel {
            public String address;
            /**
             * getCode returns this value for every codePrefix other than the two literal ones.
             */
            public String cameraCode;
            public String closeStore;
            public String floor;
            public String guideCode;
            public String huhao;
            public String huhaoName;
            /**
             * Coordinates are kept as strings and are not parsed or range-checked here.
             */
            public String latitude;
            public String longitude;
            public String managerName;
            public String managerPhone;
            public String name;
            public String number;
            /**
             * picture and picture1 to picture3 are four independent string fields, not a list, so
             * each is read through its own getter.
             */
            public String picture;
            public String picture1;
            public String picture2;
            public String picture3;
            /**
             * The only int in this block; it reads 0 when the data lacks it.
             */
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
    }

    /**
     * Picture attached to an alarm record: its own id, an alarm history id, audit fields, a
     * solution text and the image url.
     */
    public static class AlarmHistoryPicBean extends BaseModel {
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

        /**
         * Returns the url as stored; it is null in the empty bean that getAlarmHistoryPic creates.
         */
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
}
