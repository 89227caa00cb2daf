/*
 * Holds one station's record as plain mutable fields: an integer id and zone id, names, six groups
 * of four numbered reading slots (daily flow, flow, levels, level alarms, chlorine, total
 * content), and a date and time. Each setter stores its argument and each getter returns it
 * unchanged. There is no validation, parsing or link between fields, so the object only carries
 * values between whatever fills it and whatever reads it.
 */
package com.app.rmcgov.WTPStationsProperty;

public class StationAlias {
    /**
     * Primitive int, so it reads 0 until setId is called; an unset id cannot be told apart from a
     * real 0.
     */
    private int id;
    private String name;
    /**
     * Stored apart from zoneName and never checked against it; like id it defaults to 0.
     */
    private int zoneId;
    private String zoneName;
    /**
     * All reading slots are Strings kept exactly as given, so numbers are not parsed here and any
     * conversion or formatting belongs to callers; every slot is null until its setter runs.
     */
    private String dailyflow1;
    private String dailyflow2;
    private String dailyflow3;
    private String dailyflow4;
    private String flow1;
    private String flow2;
    private String flow3;
    private String flow4;
    private String levels1;
    private String levels2;
    private String levels3;
    private String levels4;
    /**
     * Alarm values are likewise opaque strings; this class gives them no meaning and does not
     * compare them with the levels slots.
     */
    private String levelalarms1;
    private String levelalarms2;
    private String levelalarms3;
    private String levelalarms4;
    private String chlorine1;
    private String chlorine2;
    private String chlorine3;
    private String chlorine4;
    private String totalContent1;
    private String totalContent2;
    private String totalContent3;
    private String totalContent4;
    /**
     * Date and time are separate raw strings, neither parsed nor combined, so their format is
     * whatever the setter received.
     */
    private String date;
    private String time;
    /**
     * Setters assign directly with no checks, accepting null or empty strings, and a second call
     * simply overwrites the earlier value.
     */
    public  void setId(int id){
        this.id=id;
    }
    public  void setName(String name){
        this.name=name;
    }

    public  void setZoneId(int zoneId){
        this.zoneId=zoneId;
    }
    public  void setZoneName(String zoneName){
        this.zoneName=zoneName;
    }
    /**
     * Each numbered slot has its own setter; filling slot 1 leaves slots 2 to 4 untouched, so a
     * caller that sets only some slots leaves the rest null.
     */
    public  void setDailyflow1(String dailyflow1){
        this.dailyflow1=dailyflow1;
    }
    public  void setDailyflow2(String dailyflow2){
        this.dailyflow2=dailyflow2;
    }
    public  void setDailyflow3(String dailyflow3){
        this.dailyflow3=dailyflow3;
    }
    public  void setDailyflow4(String dailyflow4){
        this.dailyflow4=dailyflow4;
    }

    public  void setFlow1(String flow1){
        this.flow1=flow1;
    }
    public  void setFlow2(String flow2){
        this.flow2=flow2;
    }
    public  void setFlow3(String flow3){
        this.flow3=flow3;
    }
    public  void setFlow4(String flow4){
        this.flow4=flow4;
    }

    public  void setLevels1(String levels1){
        this.levels1=levels1;
    }
    public  void setLevels2(String levels2){
        this.levels2=levels2;
    }
    public  void setLevels3(String levels3){
        this.levels3=levels3;
    }
    public  void setLevels4(String levels4){
        this.levels4=levels4;
    }
    public  void setLevelalarms1(String levelalarms1){
        this.levelalarms1=levelalarms1;
    }
    public  void setLevelalarms2(String levelalarms2){
        this.levelalarms2=levelalarms2;
    }
    public  void setLevelalarms3(String levelalarms3){
        this.levelalarms3=levelalarms3;
    }
    public  void setLevelalarms4(String levelalarms4){
        this.levelalarms4=levelalarms4;
    }
    public  void setChlorine1(String chlorine1){
        this.chlorine1=chlorine1;
    }
    public  void setChlorine2(String chlorine2){
        this.chlorine2=chlorine2;
    }

    public  void setChlorine3(String chlorine3){
        this.chlorine3=chlorine3;
    }
    public  void setChlorine4(String chlorine4){
        this.chlorine4=chlorine4;
    }
    public  void setTotalContent1(String totalContent1){
        this.totalContent1=totalContent1;
    }
    public  void setTotalContent2(String totalContent2){
        this.totalContent2=totalContent2;
    }
    public  void setTotalContent3(String totalContent3){
        this.totalContent3=totalContent3;
    }
    public  void setTotalContent4(String totalContent4){
        this.totalContent4=totalContent4;
    }
    public  void setDate(String date){
        this.date=date;
    }
    public  void setTime(String time){
        this.time=time;
    }




    /**
     * Getters return exactly the stored value: null for any String field never set, 0 for the int
     * fields.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getDailyflow1() {
        return dailyflow1;
    }

    public String getDailyflow2() {
        return dailyflow2;
    }

    public String getDailyflow3() {
        return dailyflow3;
    }

    public String getDailyflow4() {
        return dailyflow4;
    }

    public String getFlow1() {
        return flow1;
    }

    public String getFlow2() {
        return flow2;
    }

    public String getFlow3() {
        return flow3;
    }

    public String getFlow4() {
        return flow4;
    }

    public String getLevels1() {
        return levels1;
    }

    public String getLevels2() {
        return levels2;
    }

    public String getLevels3() {
        return levels3;
    }

    public String getLevels4() {
        return levels4;
    }

    public String getLevelalarms1() {
        return levelalarms1;
    }

    public String getLevelalarms2() {
        return levelalarms2;
    }

    public String getLevelalarms3() {
        return levelalarms3;
    }

    public String getLevelalarms4() {
        return levelalarms4;
    }

    public String getChlorine1() {
        return chlorine1;
    }

    public String getChlorine2() {
        return chlorine2;
    }

    public String getChlorine3() {
        return chlorine3;
    }

    public String getChlorine4() {
        return chlorine4;
    }

    public String getTotalContent1() {
        return totalContent1;
    }

    public String getTotalContent2() {
        return totalContent2;
    }

    public String getTotalContent3() {
        return totalContent3;
    }

    public String getTotalContent4() {
        return totalContent4;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
