/*
 * Holds the reply as read from JSON by field name: a top-level status and message, and a nested
 * data object with its own type, ads and message, all as strings.
 */
package com.app.morfun.pojo;

/**
 * Reply of the add-coin request (100015): the next task's type, ads and message.
 */
public class NextItem {

    private String status;
    private String msg;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String type;
        private String ads;
        /**
         * Separate from the outer msg, so a reply can carry one message at each level.
         */
        private String msg;

        public String getType() {
            return type;
        }

        public String getAds() {
            return ads;
        }

        public String getMsg() {
            return msg;
        }
    }
}
