/*
 * Fetches a URL over HTTP GET and returns the response body as one string, logging the URL before
 * and the body after. The call method yields the body only on status 200. On any other status or
 * any exception it prints a stack trace and returns what had been read so far, usually an empty
 * string.
 */
package com.app.rmcgov.WTPStationsProperty;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

public class WebServiceForWTPStations {
    static InputStream is = null;
    static JSONArray jArray = null;

    public String call(String urlString) {
        String response = "";
        HttpURLConnection linkUrl = null;

        try {
            Log.d("Webcall", urlString);
            linkUrl = (HttpURLConnection)(new URL(urlString)).openConnection();
            int responseCode = linkUrl.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader read = new BufferedReader(new InputStreamReader(linkUrl.getInputStream()));

                String line;
                // readLine drops line terminators, so a body with lines "a" and "b" comes back as
                // "ab".
                while((line = read.readLine()) != null) {
                    response = response + line;
                }
            } else {
                // Thrown only to be caught just below, so a non-200 status ends in a printed stack
                // trace and an empty result.
                throw new IOException("Invalid response from server: " + responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (linkUrl != null) {
                linkUrl.disconnect();
            }

        }

        Log.i("Webcall", response);
        return response;
    }

    private static String convertInputStreamToString(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();

        try {
            String line;
            while((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Returns whatever was read, even if reading failed part-way
            return stringBuilder.toString();
        }
    }
}
