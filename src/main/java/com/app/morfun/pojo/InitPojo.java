/*
 * Gson target for the init reply: a status, plus a data object with user details and a nested
 * task. Each task holds two int counts and two message strings. Absent JSON fields leave strings
 * and objects null and ints 0.
 */
package com.app.morfun.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the init request (ad module, tag 10001).
 */
public class InitPojo {

    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can build it without an outer InitPojo instance.
     */
    public static class Data {

        /**
         * SerializedName maps the reply's snake_case keys onto camelCase fields; the unannotated
         * fields match by exact name.
         */
        @SerializedName("user_id")
        private String userId;

        @SerializedName("social_id")
        private String socialId;

        private String name;
        private String email;
        private String phone;
        private String date;
        /**
         * task stays null when the reply has no task object, so callers must check it before
         * reading the counts.
         */
        private Task task;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getSocialId() {
            return socialId;
        }

        public String getDate() {
            return date;
        }

        public Task getTask() {
            return task;
        }
    }

    /**
     * Declared beside Data rather than inside it, and reached only through Data.getTask.
     */
    public static class Task {

        /**
         * Plain ints, so a missing or null value in the JSON reads as 0, not null.
         */
        private int banner;
        private int fullscreen;

        /**
         * The message fields map msg_banner and msg_fullscreen; a reply using other keys leaves
         * them null.
         */
        @SerializedName("msg_banner")
        private String msgBanner;

        @SerializedName("msg_fullscreen")
        private String msgFullscreen;

        public int getBanner() {
            return banner;
        }

        public int getFullscreen() {
            return fullscreen;
        }

        public String getMsgBanner() {
            return msgBanner;
        }

        public String getMsgFullscreen() {
            return msgFullscreen;
        }
    }
}
