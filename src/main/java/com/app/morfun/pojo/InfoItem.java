/*
 * A status and message pair filled by Gson from matching JSON names; with no setters, the getters
 * are the only read access.
 */
package com.app.morfun.pojo;

/**
 * A reply that carries only a status and a message.
 */
public class InfoItem {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
