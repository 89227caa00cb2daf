/*
 * Holds one station reading as parsed by ParseWebAPIResponse: identity fields, the date and time
 * as text, and four numbered channels. Each channel has float level, flow, total content, daily
 * flow and chlorine values, plus an int level alarm. The class only stores and returns values
 * through getters and setters and does no validation or conversion. Fields that are never set keep
 * Java's defaults: 0 for numbers and null for strings.
 */
package com.app.rmcgov.WTPStationsProperty;

public class Station {

    /**
     * Read and written through getId and setId. The accessor names do not match the field name.
     */
    private int stationId;
    private int zoneId;
    /**
     * Date and time are kept as the text from the response; nothing here parses them.
     */
    private String date;
    private String time;
    private String name;
    private String zoneName;
    /**
     * Channel 1 readings. Readings for channels 2 to 4 follow the same pattern.
     * get_ESRGSR_StationList never sets channel 4, so those values stay 0. When a daily flow is
     * not set, it reads as 0, which looks the same as a real zero reading.
     */
    private float levels1, flow1, totalContent1, dailyflow1, chlorine1;
    private float levels2, flow2, totalContent2, dailyflow2, chlorine2;
    private float levels3, flow3, totalContent3, dailyflow3, chlorine3;
    private float levels4, flow4, totalContent4, dailyflow4, chlorine4;
    /**
     * One alarm value per channel, stored as the int parsed from LevelNAlarm.
     */
    private int levelalarms1, levelalarms2, levelalarms3, levelalarms4;

    /**
     * Package-private, so only classes in this package, such as ParseWebAPIResponse, can create a
     * Station.
     */
    Station() {
    }

    /**
     * Returns the value stored in stationId by setId.
     */
    public int getId() {
        return stationId;
    }

    public void setId(int stationId) {
        this.stationId = stationId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String val) {
        this.date = val;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String val) {
        this.time = val;
    }

    public String getName() {
        return name;
    }

    public void setName(String val) {
        this.name = val;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String val) {
        this.zoneName = val;
    }

    public float getLevels1() {
        return levels1;
    }

    public void setLevels1(float val) {
        this.levels1 = val;
    }

    public float getLevels2() {
        return levels2;
    }

    public void setLevels2(float val) {
        this.levels2 = val;
    }

    public float getLevels3() {
        return levels3;
    }

    public void setLevels3(float val) {
        this.levels3 = val;
    }

    public float getLevels4() {
        return levels4;
    }

    public void setLevels4(float val) {
        this.levels4 = val;
    }

    public float getFlow1() {
        return flow1;
    }

    public void setFlow1(float val) {
        this.flow1 = val;
    }

    public float getFlow2() {
        return flow2;
    }

    public void setFlow2(float val) {
        this.flow2 = val;
    }

    public float getFlow3() {
        return flow3;
    }

    public void setFlow3(float val) {
        this.flow3 = val;
    }

    public float getFlow4() {
        return flow4;
    }

    public void setFlow4(float val) {
        this.flow4 = val;
    }

    public float getTotalContent1() {
        return totalContent1;
    }

    public void setTotalContent1(float val) {
        this.totalContent1 = val;
    }

    public float getTotalContent2() {
        return totalContent2;
    }

    public void setTotalContent2(float val) {
        this.totalContent2 = val;
    }

    public float getTotalContent3() {
        return totalContent3;
    }

    public void setTotalContent3(float val) {
        this.totalContent3 = val;
    }

    public float getTotalContent4() {
        return totalContent4;
    }

    public void setTotalContent4(float val) {
        this.totalContent4 = val;
    }

    public float getDailyflow1() {
        return dailyflow1;
    }

    /**
     * Called by the parsers only inside the DailyFlow1 check, so dailyflow1 can stay at its
     * default of 0.
     */
    public void setDailyflow1(float val) {
        this.dailyflow1 = val;
    }

    public float getDailyflow2() {
        return dailyflow2;
    }

    public void setDailyflow2(float val) {
        this.dailyflow2 = val;
    }

    public float getDailyflow3() {
        return dailyflow3;
    }

    public void setDailyflow3(float val) {
        this.dailyflow3 = val;
    }

    public float getDailyflow4() {
        return dailyflow4;
    }

    public void setDailyflow4(float val) {
        this.dailyflow4 = val;
    }

    public float getChlorine1() {
        return chlorine1;
    }

    public void setChlorine1(float chlorine1) {
        this.chlorine1 = chlorine1;
    }

    public float getChlorine2() {
        return chlorine2;
    }

    public void setChlorine2(float chlorine2) {
        this.chlorine2 = chlorine2;
    }

    public float getChlorine3() {
        return chlorine3;
    }

    public void setChlorine3(float chlorine3) {
        this.chlorine3 = chlorine3;
    }

    public float getChlorine4() {
        return chlorine4;
    }

    public void setChlorine4(float chlorine4) {
        this.chlorine4 = chlorine4;
    }

    public int getLevelalarms1() {
        return levelalarms1;
    }

    public void setLevelalarms1(int levelalarms1) {
        this.levelalarms1 = levelalarms1;
    }

    public int getLevelalarms2() {
        return levelalarms2;
    }

    public void setLevelalarms2(int levelalarms2) {
        this.levelalarms2 = levelalarms2;
    }

    public int getLevelalarms3() {
        return levelalarms3;
    }

    public void setLevelalarms3(int levelalarms3) {
        this.levelalarms3 = levelalarms3;
    }

    public int getLevelalarms4() {
        return levelalarms4;
    }

    public void setLevelalarms4(int levelalarms4) {
        this.levelalarms4 = levelalarms4;
    }
}
