/*
 * Copies a UserData record field by field into a newly built User, so callers get a separate
 * object holding the same values.
 */
package id.jurnal.JurnalTouch.utils;

import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.User;

public class ConvertUtil {
    /**
     * A null userData fails with a NullPointerException at the first getter, and any UserData
     * field not listed here is not copied.
     */
    public User convertUserDataToUserPojo(UserData userData) {
        User user = new User();
        user.setId(userData.getId());
        user.setSettingName(userData.getSettingName());
        user.setSettingCode(userData.getSettingCode());
        user.setEmail(userData.getEmail());
        user.setName(userData.getName());
        user.setLogoUrl(userData.getLogoUrl());
        user.setAccessToken(userData.getAccessToken());
        user.setCreatedAt(userData.getCreatedAt());
        user.setUpdatedAt(userData.getUpdatedAt());
        user.setPhone(userData.getPhone());
        user.setFax(userData.getFax());
        user.setAddress(userData.getAddress());
        user.setCompanyWebsite(userData.getCompanyWebsite());
        user.setDefaultInvoiceMessage(userData.getDefaultInvoiceMessage());
        user.setHeaderReceipt(userData.getHeaderReceipt());
        user.setFooterMessage(userData.getFooterMessage());
        user.setUseLogoOnReceipt(userData.isUseLogoOnReceipt());
        user.setEnableChangePrice(userData.isEnableChangePrice());
        user.setEnableDiscount(userData.isEnableDiscount());

        return user;
    }
}
