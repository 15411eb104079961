/*
 * Holds the counters and timestamp tracked for one sent message as a plain bean with getters,
 * setters and a no-argument constructor. Counts are nullable Integers, and addReceiveCount is the
 * only method that derives a new value from the current one.
 */
package com.lordevia.wrapper;

public class SBSendEvent {
    String sender_code, message_id;
    /**
     * Boxed, so each count may be null when it was never set.
     */
    Integer open_count, recieve_count, redeem_count;
    long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public SBSendEvent(String message_id, String sender_code, Integer open_count, Integer recieve_count, Integer redeem_count, long timestamp) {
        this.message_id = message_id;
        this.sender_code = sender_code;
        this.open_count = open_count;
        this.recieve_count = recieve_count;
        this.redeem_count = redeem_count;
        this.timestamp = timestamp;
    }

    public void addReceiveCount() {
        // A null count starts at 1 rather than being unboxed: null becomes 1, and 4 becomes 5.
        recieve_count = recieve_count == null ? 1 : recieve_count + 1;
    }

    /**
     * Takes a Long that is unboxed into the primitive field.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getSender_code() {
        return sender_code;
    }

    public void setSender_code(String sender_code) {
        this.sender_code = sender_code;
    }

    public Integer getOpen_count() {
        return open_count;
    }

    public SBSendEvent() {
    }

    public void setOpen_count(Integer open_count) {
        this.open_count = open_count;
    }

    public Integer getRecieve_count() {
        return recieve_count;
    }

    public void setRecieve_count(Integer recieve_count) {
        this.recieve_count = recieve_count;
    }

    public Integer getRedeem_count() {
        return redeem_count;
    }

    public void setRedeem_count(Integer redeem_count) {
        this.redeem_count = redeem_count;
    }
}
