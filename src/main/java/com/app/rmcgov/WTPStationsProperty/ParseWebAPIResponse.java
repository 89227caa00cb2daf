/*
 * Turns XML text from a web call into lists of station objects. Each public method parses the text
 * to a DOM through DataParse, walks every element with one tag name, and copies that element's
 * child values into a new object. Two methods build Station objects and convert numeric fields
 * with Integer.parseInt and Float.parseFloat. The third method builds StationAlias objects and
 * keeps most values as text. Every method catches any exception, prints it, and returns whatever
 * it had collected up to that point.
 */
package com.app.rmcgov.WTPStationsProperty;

import android.util.Log;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ParseWebAPIResponse {

    /**
     * Builds one Station per WTP element and reads all four numbered channels. Each channel has a
     * level, a level alarm, a total content, a flow, a daily flow and a chlorine value.
     */
    public static ArrayList<Station> get_WTP_StationList(String xmlText) {

        // Logs the whole response under the tag WebCall before any parsing.
        Log.d("WebCall", "get_WTP_StationList: " + xmlText);
        ArrayList<Station> array = new ArrayList<>();
        try {
            DataParse parse = new DataParse();
            Document doc = parse.getDomElement(xmlText); // getting DOM element

            // getElementsByTagName returns matching elements in document order at any depth. The
            // list order therefore follows the XML, and the fragments use that order as the row
            // index.
            NodeList nl = doc.getElementsByTagName("WTP");

            // Loop through each station item
            for (int i = 0; i < nl.getLength(); i++) {
                Element e = (Element) nl.item(i);

                Station data = new Station();
                data.setName(parse.getValue(e, "StationName"));
                // Integer.parseInt throws NumberFormatException on text that is not a number. The
                // catch below then ends the loop: stations already added are kept, and this one
                // and all later ones are lost.
                data.setId(Integer.parseInt(parse.getValue(e, "StationID")));
                data.setZoneId(Integer.parseInt(parse.getValue(e, "ZoneID")));
                data.setDate(parse.getValue(e, "Date"));
                data.setTime(parse.getValue(e, "Time"));
                data.setZoneName(parse.getValue(e, "ZoneName"));
                data.setLevels1(Float.parseFloat(parse.getValue(e, "Level1")));
                // Alarm values are parsed as integers, unlike the level and flow readings, which
                // are parsed as floats.
                data.setLevelalarms1(Integer.parseInt(parse.getValue(e, "Level1Alarm")));
                data.setTotalContent1(Float.parseFloat(parse.getValue(e, "TotalContent1")));
                data.setFlow1(Float.parseFloat(parse.getValue(e, "Flow1")));
                if (parse.getValue(e, "DailyFlow1") != "")
                    data.setDailyflow1(Float.parseFloat(parse.getValue(e, "DailyFlow1")));
                data.setChlorine1(Float.parseFloat(parse.getValue(e, "Chlorine1")));

                data.setLevels2(Float.parseFloat(parse.getValue(e, "Level2")));
                data.setLevelalarms2(Integer.parseInt(parse.getValue(e, "Level2Alarm")));
                data.setTotalContent2(Float.parseFloat(parse.getValue(e, "TotalContent2")));
                data.setFlow2(Float.parseFloat(parse.getValue(e, "Flow2")));
                if (parse.getValue(e, "DailyFlow2") != "")
                    data.setDailyflow2(Float.parseFloat(parse.getValue(e, "DailyFlow2")));
                data.setChlorine2(Float.parseFloat(parse.getValue(e, "Chlorine2")));

                data.setLevels3(Float.parseFloat(parse.getValue(e, "Level3")));
                data.setLevelalarms3(Integer.parseInt(parse.getValue(e, "Level3Alarm")));
                data.setTotalContent3(Float.parseFloat(parse.getValue(e, "TotalContent3")));
                data.setFlow3(Float.parseFloat(parse.getValue(e, "Flow3")));
                if (parse.getValue(e, "DailyFlow3") != "")
                    data.setDailyflow3(Float.parseFloat(parse.getValue(e, "DailyFlow3")));
                data.setChlorine3(Float.parseFloat(parse.getValue(e, "Chlorine3")));

                data.setLevels4(Float.parseFloat(parse.getValue(e, "Level4")));
                data.setLevelalarms4(Integer.parseInt(parse.getValue(e, "Level4Alarm")));
                data.setTotalContent4(Float.parseFloat(parse.getValue(e, "TotalContent4")));
                data.setFlow4(Float.parseFloat(parse.getValue(e, "Flow4")));
                if (parse.getValue(e, "DailyFlow4") != "")
                    data.setDailyflow4(Float.parseFloat(parse.getValue(e, "DailyFlow4")));
                data.setChlorine4(Float.parseFloat(parse.getValue(e, "Chlorine4")));

                // A Station is added only after all of its fields have parsed, so the list never
                // holds a half-filled Station.
                array.add(data);
            }
        } catch (Exception e) {
            // Any failure, whether in DOM parsing or in a number conversion, ends up here. The
            // method never throws, and the caller receives a list that may be empty or cut short.
            e.printStackTrace();
        }

        return array;
    }

    /**
     * Same steps as get_WTP_StationList, but for ESRGSR elements, and only channels 1 to 3 are
     * read. The level-4 fields of each Station keep Java's default of 0.
     */
    public static ArrayList<Station> get_ESRGSR_StationList(String xmlText) {

        Log.d("WebCall", "get_ESRGSR_StationList: " + xmlText);
        ArrayList<Station> array = new ArrayList<>();
        try {
            DataParse parse = new DataParse();
            Document doc = parse.getDomElement(xmlText); // getting DOM element

            // Each ESRGSR element becomes one Station, in document order.
            NodeList nl = doc.getElementsByTagName("ESRGSR");

            // Loop through each station item
            for (int i = 0; i < nl.getLength(); i++) {
                Element e = (Element) nl.item(i);

                Station data = new Station();
                data.setName(parse.getValue(e, "StationName"));
                // A StationID or ZoneID that is not numeric ends the loop through the catch below.
                // Stations added before it remain in the list.
                data.setId(Integer.parseInt(parse.getValue(e, "StationID")));
                data.setZoneId(Integer.parseInt(parse.getValue(e, "ZoneID")));
                data.setDate(parse.getValue(e, "Date"));
                data.setTime(parse.getValue(e, "Time"));
                data.setZoneName(parse.getValue(e, "ZoneName"));
                data.setLevels1(Float.parseFloat(parse.getValue(e, "Level1")));
                data.setLevelalarms1(Integer.parseInt(parse.getValue(e, "Level1Alarm")));
                data.setTotalContent1(Float.parseFloat(parse.getValue(e, "TotalContent1")));
                data.setFlow1(Float.parseFloat(parse.getValue(e, "Flow1")));
                if (parse.getValue(e, "DailyFlow1") != "")
                    data.setDailyflow1(Float.parseFloat(parse.getValue(e, "DailyFlow1")));
                data.setChlorine1(Float.parseFloat(parse.getValue(e, "Chlorine1")));

                data.setLevels2(Float.parseFloat(parse.getValue(e, "Level2")));
                data.setLevelalarms2(Integer.parseInt(parse.getValue(e, "Level2Alarm")));
                data.setTotalContent2(Float.parseFloat(parse.getValue(e, "TotalContent2")));
                data.setFlow2(Float.parseFloat(parse.getValue(e, "Flow2")));
                if (parse.getValue(e, "DailyFlow2") != "")
                    data.setDailyflow2(Float.parseFloat(parse.getValue(e, "DailyFlow2")));
                data.setChlorine2(Float.parseFloat(parse.getValue(e, "Chlorine2")));

                data.setLevels3(Float.parseFloat(parse.getValue(e, "Level3")));
                data.setLevelalarms3(Integer.parseInt(parse.getValue(e, "Level3Alarm")));
                data.setTotalContent3(Float.parseFloat(parse.getValue(e, "TotalContent3")));
                data.setFlow3(Float.parseFloat(parse.getValue(e, "Flow3")));
                if (parse.getValue(e, "DailyFlow3") != "")
                    data.setDailyflow3(Float.parseFloat(parse.getValue(e, "DailyFlow3")));
                data.setChlorine3(Float.parseFloat(parse.getValue(e, "Chlorine3")));

                // Reached only when all channel 1 to 3 values have parsed.
                array.add(data);
            }
        } catch (Exception e) {
            // Prints the error and falls through to return the partial list.
            e.printStackTrace();
        }

        return array;
    }

    /**
     * Builds one StationAlias per StationAlias element. Each field is set only inside its own
     * check on the tag's value. StationID and ZoneID are the only values converted to int; the
     * channel readings are handed to the setters as the raw text from getValue.
     */
    public static ArrayList<StationAlias> get_StationAliasList(String xmlText) {

        Log.d("WebCall", "get_StationAliasList: " + xmlText);
        ArrayList<StationAlias> array = new ArrayList<>();
        try {
            // Carriage returns and newlines are removed and the ends trimmed before parsing. Spaces
            // inside values, such as station names, stay.
            xmlText=xmlText.replaceAll("\r","");
            xmlText=xmlText.replaceAll("\n","");
            // Trimming removes leading and trailing whitespace that remains once the line breaks
            // are gone.
            xmlText=xmlText.trim();
            DataParse parse = new DataParse();
            Document doc = parse.getDomElement(xmlText); // getting DOM element

            NodeList nl = doc.getElementsByTagName("StationAlias");

            // Loop through each station alias item
            for (int i = 0; i < nl.getLength(); i++) {
                Element e = (Element) nl.item(i);

                StationAlias data = new StationAlias();
                if(parse.getValue(e, "StationName")!= "") {
                    data.setName(parse.getValue(e, "StationName"));
                }
                if(parse.getValue(e, "StationID")!= "") {
                    // trim is needed because Integer.parseInt rejects surrounding whitespace.
                    // ZoneID below is parsed without a trim.
                    data.setId(Integer.parseInt(parse.getValue(e, "StationID").trim()));
                }
                if(parse.getValue(e, "ZoneID")!= "") {
                    data.setZoneId(Integer.parseInt(parse.getValue(e, "ZoneID")));
                }
                if(parse.getValue(e, "Date")!= "") {
                    data.setDate(parse.getValue(e, "Date"));
                }
                if(parse.getValue(e, "Time")!= "") {
                    data.setTime(parse.getValue(e, "Time"));
                }
                if(parse.getValue(e, "ZoneName")!= "") {
                    data.setZoneName(parse.getValue(e, "ZoneName"));
                }
                if(parse.getValue(e, "Level1")!= "") {
                    // Channel values are not converted to numbers here, so malformed numeric text
                    // is stored as it is and does not stop the loop. In the Station parsers, by
                    // contrast, bad numeric text ends the loop.
                    data.setLevels1(parse.getValue(e, "Level1"));
                }
                if(parse.getValue(e, "Level1Alarm")!= "") {
                    data.setLevelalarms1(parse.getValue(e, "Level1Alarm"));
                }
                if(parse.getValue(e, "TotalContent1")!= "") {
                    data.setTotalContent1(parse.getValue(e, "TotalContent1"));
                }
                if(parse.getValue(e, "Flow1")!= "") {
                    data.setFlow1(parse.getValue(e, "Flow1"));
                }
                if(parse.getValue(e, "DailyFlow1")!= "") {
                    data.setDailyflow1(parse.getValue(e, "DailyFlow1"));
                }
                if(parse.getValue(e, "Chlorine1")!= "") {
                    data.setChlorine1(parse.getValue(e, "Chlorine1"));
                }
                if(parse.getValue(e, "Level2")!= "") {
                    data.setLevels2(parse.getValue(e, "Level2"));
                }
                if(parse.getValue(e, "Level2Alarm")!= "") {
                    data.setLevelalarms2(parse.getValue(e, "Level2Alarm"));
                }
                if(parse.getValue(e, "TotalContent2")!= "") {
                    data.setTotalContent2(parse.getValue(e, "TotalContent2"));
                }
                if(parse.getValue(e, "Flow2")!= "") {
                    data.setFlow2(parse.getValue(e, "Flow2"));
                }
                if(parse.getValue(e, "DailyFlow2")!= "") {
                    data.setDailyflow2(parse.getValue(e, "DailyFlow2"));
                }
                if(parse.getValue(e, "Chlorine2")!= "") {
                    data.setChlorine2(parse.getValue(e, "Chlorine2"));
                }
                if(parse.getValue(e, "Level3")!= "") {
                    data.setLevels3(parse.getValue(e, "Level3"));
                }
                if(parse.getValue(e, "Level3Alarm")!= "") {
                    data.setLevelalarms3(parse.getValue(e, "Level3Alarm"));
                }
                if(parse.getValue(e, "TotalContent3")!= "") {
                    data.setTotalContent3(parse.getValue(e, "TotalContent3"));
                }
                if(parse.getValue(e, "Flow3")!= "") {
                    data.setFlow3(parse.getValue(e, "Flow3"));
                }
                if(parse.getValue(e, "DailyFlow3")!= "") {
                    data.setDailyflow3(parse.getValue(e, "DailyFlow3"));
                }
                if(parse.getValue(e, "Chlorine3")!= "") {
                    data.setChlorine3(parse.getValue(e, "Chlorine3"));
                }
                if(parse.getValue(e, "Level4")!= "") {
                    data.setLevels4(parse.getValue(e, "Level4"));
                }
                if(parse.getValue(e, "Level4Alarm")!= "") {
                    data.setLevelalarms4(parse.getValue(e, "Level4Alarm"));
                }
                if(parse.getValue(e, "TotalContent4")!= "") {
                    data.setTotalContent4(parse.getValue(e, "TotalContent4"));
                }
                if(parse.getValue(e, "Flow4")!= "") {
                    data.setFlow4(parse.getValue(e, "Flow4"));
                }
                if(parse.getValue(e, "DailyFlow4")!= "") {
                    data.setDailyflow4(parse.getValue(e, "DailyFlow4"));
                }
                if(parse.getValue(e, "Chlorine4")!= "") {
                    data.setChlorine4(parse.getValue(e, "Chlorine4"));
                }



                // Every StationAlias element adds one object to the list.
                array.add(data);
            }
        } catch (Exception e) {
            // A failed StationID or ZoneID conversion lands here. The aliases collected so far are
            // still returned.
            e.printStackTrace();
        }

        return array;
    }
}
