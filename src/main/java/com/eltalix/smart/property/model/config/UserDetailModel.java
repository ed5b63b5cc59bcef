/*
 * Holds one user's profile and role data, and turns its roleCode string into a display label and a
 * management check. getDuty and isManager read only roleCode. The ywry, fzr and dpfzr flags are
 * separate fields set through their own setters, and nothing checks them against roleCode, so the
 * two can disagree.
 */
package com.eltalix.smart.property.model.config;

import net.talretra.framework.rx.model.BaseModel;

public class UserDetailModel extends BaseModel {
    /**
     * Independent boolean flags: isYwry, isFzr and isDpfzr return them as stored, and nothing here
     * keeps them in step with roleCode.
     */
    public boolean ywry;
    public String userName;
    public String roleCode;//ZWO_YWRY:运维人员、ZWO_FZR:负责人、ZWO_XMFZR:项目负责人、ZWO_DPFZR:店铺负责人、superAdmin、guanliyuan1
    public String remark;
    public int projectId;
    public boolean fzr;
    public boolean dpfzr;
    public int subjectCatalogId;
    public int tenantId;
    public String userCode;
    public int userId;

    /**
     * Returns a label only for the four ZWO_ codes, matched exactly and case-sensitively. Any
     * other code, including superAdmin, guanliyuan1 and null, falls through to "--", because
     * equals on a string constant is false for null.
     */
    public String getDuty() {
        if ("ZWO_YWRY".equals(roleCode)) {
            return "运维人员";
        } else if ("ZWO_FZR".equals(roleCode)) {
            return "负责人";
        } else if ("ZWO_XMFZR".equals(roleCode)) {
            return "项目负责人";
        } else if ("ZWO_DPFZR".equals(roleCode)) {
            return "店铺负责人";
        }
        return "--";
    }
    /**
     * 是否有管理的权限
     */
    public boolean isManager() {
        // Five codes pass: ZWO_YWRY, ZWO_XMFZR, superAdmin, guanliyuan1 and ZWO_FZR. ZWO_DPFZR
        // gets a label from getDuty but isManager is false for it, and a null roleCode also gives
        // false.
        return "ZWO_YWRY".equals(roleCode) || "ZWO_XMFZR".equals(roleCode) ||
                "superAdmin".equals(roleCode) || "guanliyuan1".equals(roleCode)||"ZWO_FZR".equals(roleCode);
    }

    public int getProjectId() {
        return projectId;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public int getSubjectCatalogId() {
        return subjectCatalogId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDpfzr() {
        return dpfzr;
    }

    public boolean isFzr() {
        return fzr;
    }

    public boolean isYwry() {
        return ywry;
    }

    public void setDpfzr(boolean dpfzr) {
        this.dpfzr = dpfzr;
    }

    public void setFzr(boolean fzr) {
        this.fzr = fzr;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setSubjectCatalogId(int subjectCatalogId) {
        this.subjectCatalogId = subjectCatalogId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYwry(boolean ywry) {
        this.ywry = ywry;
    }
}
