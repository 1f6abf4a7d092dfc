/*
 * Holds one app's display name, package name and optional icon, and converts single models and
 * lists to and from JSON. Only the two strings are written: the icon is transient, which Gson
 * skips, so models read back from JSON have a null icon until setIcon is called.
 */
package com.dranorio.ultdroid;

import android.graphics.drawable.Drawable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppModel {
    private String appName;
    private transient Drawable icon; // marked as transient since drawable is not serializable
    private String packageName;

    /**
     * One shared instance serves every list conversion.
     */
    private static final Gson gson = new Gson();

    public AppModel(String appName, String packageName, Drawable icon) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
    }

    public static AppModel fromJson(JsonObject jsonObject) {
        try {
            // Reads the same two property names toJson writes; the result carries no icon.
            String appName = jsonObject.get("appName").getAsString();
            String packageName = jsonObject.get("packageName").getAsString();
            return new AppModel(appName, packageName, null); // Drawable not serialized
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ArrayList<AppModel> fromJsonList(String jsonString) {
        // The TypeToken keeps the ArrayList<AppModel> element type that erasure would drop, so
        // Gson builds AppModel objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<AppModel>>() {}.getType();
        try {
            return gson.fromJson(jsonString, listType);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static String toJsonList(List<AppModel> appList) {
        return gson.toJson(appList);
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Writes only name and package, matching what fromJson reads back.
     */
    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appName", appName);
        jsonObject.addProperty("packageName", packageName);
        return jsonObject;
    }
}
