/*
 * Holds a user's identity, bank and contact details as strings, with a getter for each field and a
 * single setter for the user id.
 */
package com.evleto.live.model;

//身份验证信息 邮箱信息 的数据model
public class IdentityInfo {
    private String bankCard;    //银行卡号 （隐私保护不显示）
    private String bankName;   //开户银行
    private String bankUser;    //银行户主 （隐私保护不显示）
    private String identityImg1;    //身份证正面图片地址 （隐私保护不显示）
    private String identityImg2;    //身份证反面图片地址 （隐私保护不显示）
    private String identityName;    //真实姓名 （隐私保护不显示）
    private String identityNumber;  //身份证号码 （隐私保护不显示）
    private String mailbox; //邮箱地址 邮箱信息的两个数据
    private String phone;   //手机号 邮箱信息隐私保护不显示
    /**
     * Unlike the long ids in the other models, this id is a String, so compare it with equals
     * rather than ==. Numeric ids must be converted to text before being set.
     */
    private String useridx; //用户id
    private String whatsApp;    //whatsApp号 邮箱信息隐私保护不显示

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankUser() {
        return bankUser;
    }

    public String getIdentityImg1() {
        return identityImg1;
    }

    public String getIdentityImg2() {
        return identityImg2;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getMailbox() {
        return mailbox;
    }

    public String getPhone() {
        return phone;
    }

    public String getUseridx() {
        return useridx;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    /**
     * The only setter, so the user id is the one field that can be filled or replaced after the
     * object exists.
     */
    public void setUseridx(String useridx) {
        this.useridx = useridx;
    }
}
