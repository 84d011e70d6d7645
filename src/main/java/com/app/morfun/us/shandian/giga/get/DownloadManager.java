/*
 * Keeps missions in memory with the newest first: each is put at index 0 before it starts, so
 * getMission(0) is always the latest.
 */
package com.app.morfun.us.shandian.giga.get;

import java.util.ArrayList;
import java.util.List;

/**
 * The missions of the download service, newest first.
 */
public class DownloadManager {

    private final List<DownloadMission> missions = new ArrayList<>();

    public DownloadMission startMission(String url, String location, String name) {
        DownloadMission mission = new DownloadMission(url, location, name);
        missions.add(0, mission);
        mission.start();
        return mission;
    }

    /**
     * Indexes shift by one with every new mission; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public DownloadMission getMission(int i) {
        return missions.get(i);
    }
}
