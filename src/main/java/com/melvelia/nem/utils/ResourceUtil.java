/*
 * Serves data from raw resources in place of a server. readObjectFromJson and readObjectsFromJson
 * first fail as a network call would when the device is offline, then read the raw JSON text with
 * readJson and parse it with Gson. getStringByResourceName looks up a string resource by its name
 * at run time.
 */
package com.melvelia.nem.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.melvelia.nem.network.http.ConnectionChecker;
import com.melvelia.nem.network.http.HttpIOException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.util.Arrays;
import java.util.List;

/**
 * Use for get resource util.
 */

public class ResourceUtil {
    private ResourceUtil() {
    }

    public static <T> T readObjectFromJson(Activity activity, int resourceId, Class<T> returnClass) throws HttpIOException {
        if (!ConnectionChecker.Companion.isConnectedToNetwork(activity)) {
            // When offline, it throws before any resource is read, with a ConnectException as the
            // cause.
            throw new HttpIOException(new ConnectException());
        }
        String json = readJson(activity, resourceId);
        Gson gson = new Gson();
        // Simulate server call delay
        try {
            // Blocks the calling thread for 1000 / 2 = 500 ms, so a call on the UI thread freezes
            // the interface for that long.
            Thread.sleep(Constant.SERVER_SIMULATION_DELAY / 2);
        } catch (InterruptedException e) {
            XLogger.e(e);
            // Restores the interrupt flag that catching the exception cleared, so callers can
            // still see the interruption; parsing goes ahead anyway.
            Thread.currentThread().interrupt();
        }
        return gson.fromJson(json, returnClass);
    }

    public static <T> List<T> readObjectsFromJson(Activity activity, int resourceId, Class<T[]> returnClass) throws HttpIOException {
        if (!ConnectionChecker.Companion.isConnectedToNetwork(activity)) {
            throw new HttpIOException(new ConnectException());
        }
        String json = readJson(activity, resourceId);
        Gson gson = new Gson();
        // Unlike readObjectFromJson there is no simulated delay here. Arrays.asList returns a
        // fixed-size list backed by the array, so calling add or remove on it throws.
        T[] items = gson.fromJson(json, returnClass);
        List<T> data = Arrays.asList(items);
        return data;
    }

    public static String readJson(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String receiveString;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // readLine strips line endings; the '\n' appended here is removed again at the end, so
            // lines end up joined with nothing between them.
            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuilder.append(receiveString).append('\n');
            }
        } catch (IOException e) {
            XLogger.e(e);
            // A read error returns an empty string instead of the partial text.
            return "";
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                XLogger.e(e);
            }
        }
        // Removes every CR and LF, so the result is a single line; JSON line breaks outside
        // strings are only whitespace, so parsing is unchanged.
        return stringBuilder.toString().replaceAll("\\r|\\n", "");
    }

    public static String getStringByResourceName(Context context, String aString) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        int resId = resources.getIdentifier(aString, "string", context.getPackageName());
        return resources.getString(resId);
    }
}
