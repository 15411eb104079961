/*
 * Holds one voucher's record: the message and send event it belongs to, a map of user data, and
 * receive, open and redeem times stored as primitive longs. Getters and setters box and unbox
 * those times as Long, and the shorter constructor fills in zero for the open and redeem times.
 */
package com.lordevia.wrapper;

import java.util.HashMap;

public class SBVoucher {
    String messageId, sendEventId;
    long receiveDate, openDate, redeemDate;
    /**
     * Stored by reference exactly as passed in, so changes the caller later makes to the map are
     * visible here.
     */
    HashMap<String, String> userData;


    public SBVoucher(HashMap<String, String> userData, long receiveDate, long openDate, long redeemDate, String sendEventId, String messageId) {
        this.userData = userData;
        this.receiveDate = receiveDate;
        this.openDate = openDate;
        this.redeemDate = redeemDate;
        this.sendEventId = sendEventId;
        this.messageId = messageId;
    }


    public Long getReceiveDate() {
        return receiveDate;
    }

    /**
     * The Long argument is unboxed into the primitive field; the other date setters do the same.
     */
    public void setReceiveDate(Long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public Long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Long openDate) {
        this.openDate = openDate;
    }

    public Long getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(Long redeemDate) {
        this.redeemDate = redeemDate;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }


    public HashMap<String, String> getUserData() {
        return userData;
    }

    public void setUserData(HashMap<String, String> userData) {
        this.userData = userData;
    }

    public String getSendEventId() {
        return sendEventId;
    }

    public void setSendEventId(String sendEventId) {
        this.sendEventId = sendEventId;
    }

    public SBVoucher() {

    }

    /**
     * Takes only the receive time; the open and redeem times are set to zero explicitly, which is
     * also the default value of a long field.
     */
    public SBVoucher(HashMap<String, String> userData, long receiveDate, String sendEventId, String messageId) {
        this.userData = userData;
        this.receiveDate = receiveDate;
        this.openDate = 0;
        this.redeemDate = 0;
        this.sendEventId = sendEventId;
        this.messageId = messageId;
    }

}
