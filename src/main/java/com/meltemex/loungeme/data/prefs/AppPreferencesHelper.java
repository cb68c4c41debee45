/*
 * Keeps app settings and session state in the default SharedPreferences through static getters and
 * setters that all share one lazily cached preferences instance. Most values live under a single
 * key and fall back to null, false, 0 or "EUR" when absent. Two keys hold structured data:
 * ACTIVE_TICKET_ID stores a JSON object mapping ticket ID to lounge ID, and TOKEN_MAP_KEY stores a
 * Gson-serialized list of MultiLoginDto accounts. addMultiToken fetches the profile asynchronously
 * and writes the account list only inside the network callback, so a new entry shows up some time
 * after the call returns.
 */
package com.meltemex.loungeme.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.MultiLoginDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.network.model.responsemodels.ProfileResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppPreferencesHelper {
    private static final String TAG = "AppPreferencesHelper";
    private static final String AUTH_TOKEN_KEY = "AUTH_TOKEN_KEY";
    private static final String IMAGE_URL_KEY = "IMAGE_URL_KEY";
    private static final String PACKET_POPUP_KEY = "PACKET_POPUP_KEY";
    private static final String NO_CONNECTION_KEY = "NO_CONNECTION_KEY";
    private static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";
    private static final String TOKEN_MAP_KEY = "TOKEN_MAP_KEY";
    private static final String ALTERNATIVE_STATUS = "ALTERNATIVE_STATUS";
    private static final String ACTIVE_TICKET_ID = "ACTIVE_TICKET_ID";
    private static final String CANCEL_ALTERNATIVE_PAYMENT_TIME = "CANCEL_ALTERNATIVE_PAYMENT_TIME";
    private static final String TUTORIAL_SHOWN = "TUTORIAL_SHOWN";
    private static final String PERMISSION_SHOWN = "PERMISSION_SHOWN";
    private static final String SCREEN_WIDTH = "SCREEN_WIDTH";
    private static final String CONNECTION_CHANGE = "CONNECTION_CHANGE";
    private static final String ACTIVE_SESSION = "ACTIVE_SESSION";
    /**
     * Set on the first getPreferences call from whatever Context is passed in; every later call
     * reuses this instance regardless of the Context it receives.
     */
    private static SharedPreferences preferences = null;
    private static final String INSIDER_ATTRIBUTES = "INSIDER_ATTRIBUTES";
    private static final String SELECTED_CURRENCY = "SELECTED_CURRENCY";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String LATITUDE = "LATITUDE";

    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences;
    }

    public static void savePermissionScreenShown(Context context) {
        getPreferences(context).edit().putBoolean(PERMISSION_SHOWN, true).apply();
    }

    public static void setAlternativeIsFinish(Context context, String status) {
        getPreferences(context).edit().putString(ALTERNATIVE_STATUS, status).apply();
    }

    public static void setCancelAlternativePaymentTime(Context context, long time) {
        getPreferences(context).edit().putLong(CANCEL_ALTERNATIVE_PAYMENT_TIME, time).apply();
    }

    public static boolean isPermissionScreenShown(Context context) {
        return getPreferences(context).getBoolean(PERMISSION_SHOWN, false);
    }

    public static boolean getTutorialShownID(Context context) {
        return getPreferences(context).getBoolean(TUTORIAL_SHOWN, false);
    }

    public static void saveTutorialShownID(Context context, boolean shownID) {
        getPreferences(context).edit().putBoolean(TUTORIAL_SHOWN, shownID).apply();
    }

    /**
     * Read-modify-write over the whole map, keyed by ticket ID. For example, stored {"t1":"l1"}
     * plus ("t2","l2") becomes {"t1":"l1","t2":"l2"}, while saving "t1" again with "l3" replaces
     * "l1".
     */
    public static void saveActiveTicketID(Context context, String ticketID, String loungeID) {
        Map<String, String> ticketList = getActiveTicketID(context);

        ticketList.put(ticketID, loungeID);

        JSONObject json = new JSONObject(ticketList);
        String jsonString = json.toString();

        getPreferences(context).edit().putString(ACTIVE_TICKET_ID, jsonString).apply();
    }

    /**
     * Returns a new map on each call: empty when the key is unset or stored as "", and a partial
     * map if parsing or a non-String value throws partway, since the exception is caught and
     * logged and whatever was read so far is returned.
     */
    public static Map<String, String> getActiveTicketID(Context context) {
        Map<String, String> ticketMap = new HashMap<>();
        try {
            String activeTicketStr = getPreferences(context).getString(ACTIVE_TICKET_ID, "");
            if (activeTicketStr.equals(""))
                return ticketMap;
            JSONObject jsonObj = new JSONObject(activeTicketStr);

            Iterator<?> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = (String) jsonObj.get(key);
                ticketMap.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ticketMap;

    }

    public static boolean getActiveSession(Context context) {
        return getPreferences(context).getBoolean(ACTIVE_SESSION, false);
    }

    public static void saveActiveSession(Context context, boolean active) {
        getPreferences(context).edit().putBoolean(ACTIVE_SESSION, active).apply();
    }

    public static int getScreenWidth(Context context) {
        return getPreferences(context).getInt(SCREEN_WIDTH, 0);
    }

    /**
     * Writes only while the stored width is still the default 0, so the first nonzero width sticks
     * and later calls are ignored; passing 0 leaves the slot open for a later call.
     */
    public static void saveScreenWidth(Context context, int width) {
        if (getScreenWidth(context.getApplicationContext()) == 0) {
            getPreferences(context).edit().putInt(SCREEN_WIDTH, width).apply();
        }
    }

    public static void saveImageUrl(Context context, String imageUrl) {
        getPreferences(context).edit().putString(IMAGE_URL_KEY, imageUrl).apply();
    }

    public static void removeImageUrl(Context context) {
        getPreferences(context).edit().putString(IMAGE_URL_KEY, null).apply();

    }

    public static String getImageUrl(Context context) {
        return getPreferences(context).getString(IMAGE_URL_KEY, null);

    }

    /**
     * The flag is stored as the string "1" and cleared by writing null, so callers test
     * getPacketPopup for null. commit makes the write synchronous, unlike the apply-based setters.
     */
    public static void setPacketPopup(Context context) {
        getPreferences(context).edit().putString(PACKET_POPUP_KEY, "1").commit();
    }

    public static void deletePacketPopup(Context context) {
        getPreferences(context).edit().putString(PACKET_POPUP_KEY, null).commit();
    }

    public static String getPacketPopup(Context context) {
        return getPreferences(context).getString(PACKET_POPUP_KEY, null);
    }

    public static String getAlternativeIsFinish(Context context) {
        return getPreferences(context).getString(ALTERNATIVE_STATUS, null);
    }

    public static long getCancelAlternativePaymentTime(Context context) {
        return getPreferences(context).getLong(CANCEL_ALTERNATIVE_PAYMENT_TIME, 0);
    }

    /**
     * Same "1"-or-null flag scheme as the packet popup, written synchronously with commit.
     */
    public static void setConnectionChange(Context context) {
        getPreferences(context).edit().putString(CONNECTION_CHANGE, "1").commit();
    }

    public static void deleteConnectionChange(Context context) {
        getPreferences(context).edit().putString(CONNECTION_CHANGE, null).commit();
    }

    public static String getConnectionChange(Context context) {
        return getPreferences(context).getString(CONNECTION_CHANGE, null);
    }


    /**
     * Same "1"-or-null flag scheme, with a synchronous commit.
     */
    public static void setNoConnection(Context context) {
        getPreferences(context).edit().putString(NO_CONNECTION_KEY, "1").commit();
    }

    public static void deleteNoConnection(Context context) {
        getPreferences(context).edit().putString(NO_CONNECTION_KEY, null).commit();
    }

    public static String getNoConnection(Context context) {
        return getPreferences(context).getString(NO_CONNECTION_KEY, null);
    }

    /**
     * commit blocks until the token is written, so a read right after this call sees the new
     * value.
     */
    public static void saveAuthToken(String authToken, Context context) {
        getPreferences(context).edit().putString(AUTH_TOKEN_KEY, authToken).commit();
    }

    public static String getAuthToken(Context context) {
        return getPreferences(context).getString(AUTH_TOKEN_KEY, null);
    }

    public static void saveNotificationKey(String authToken, Context context) {
        getPreferences(context).edit().putString(NOTIFICATION_KEY, authToken).commit();
    }

    public static String getNotificationKey(Context context) {
        return getPreferences(context).getString(NOTIFICATION_KEY, null);
    }


    /**
     * Replaces the entire stored list with the Gson JSON of data; passing an empty list stores
     * "[]".
     */
    public static void saveMultiToken(List<MultiLoginDto> data, Context mContext) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        getPreferences(mContext).edit().putString(TOKEN_MAP_KEY, json).commit();
    }

    /**
     * Silently returns for a null key or a token already in the list. Otherwise it asks the server
     * for that token's profile and merges the result into the stored list inside the callback; a
     * 403, any other unsuccessful response, or a network failure leaves storage unchanged.
     */
    public static void addMultiToken(String key, Context context) {
        final ArrayList<MultiLoginDto> multiLoginDtos = getMultiToken(context);
        if (key == null) {
            return;
        }
        for (int i = 0; i < multiLoginDtos.size(); i++) {
            if (multiLoginDtos.get(i).getToken().equals(key)) {
                return;
            }
        }

        final MultiLoginDto multiLoginDto = new MultiLoginDto();

        NetworkApi.getInstance(context).getProfile(key).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.code() == 403) {
                    return;
                }
                if (response.isSuccessful()) {

                    UserDto userDto = response.body().getUser();

                    // Side effect: a non-null currency from the fetched profile overwrites the
                    // app-wide SELECTED_CURRENCY setting.
                    String selectedCurrency= userDto.getSelectedCurrency();
                    if (selectedCurrency != null){
                        putSelectedCurrency(context,selectedCurrency);
                    }

                    multiLoginDto.setToken(key);
                    multiLoginDto.seteMail(userDto.getEmail());
                    multiLoginDto.setImageUrl(userDto.getImageUrl());
                    multiLoginDto.setUserID(userDto.getId() + "");

                    // Reloads from storage instead of reusing the list read before the request, so
                    // any changes saved while the request was in flight are merged rather than
                    // overwritten.
                    multiLoginDtos.clear();
                    multiLoginDtos.addAll(getMultiToken(context));

                    boolean isContain = false;

                    for (int i = 0; i < multiLoginDtos.size(); i++) {
                        if (multiLoginDtos.get(i).geteMail().equalsIgnoreCase(multiLoginDto.geteMail())) {
                            multiLoginDtos.get(i).setImageUrl(multiLoginDto.getImageUrl());
                            multiLoginDtos.get(i).setToken(key);
                            multiLoginDtos.get(i).setUserID(multiLoginDto.getUserID());
                            isContain = true;
                        }
                    }

                    if (!isContain) {
                        multiLoginDtos.add(multiLoginDto);
                    }
                    saveMultiToken(multiLoginDtos, context);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Drops entries whose token equals key and rewrites the list; a null key returns before
     * anything is written.
     */
    public static void removeMultiToken(String key, Context mContext) {
        final ArrayList<MultiLoginDto> multiLoginDtos = getMultiToken(mContext);

        if (key == null)
            return;

        for (int i = 0; i < multiLoginDtos.size(); i++) {
            if (multiLoginDtos.get(i).getToken().equals(key)) {
                multiLoginDtos.remove(i);
            }
        }
        saveMultiToken(multiLoginDtos, mContext);

    }

    /**
     * Returns an empty list when nothing has been saved, and otherwise a freshly parsed list;
     * edits to it persist only after saveMultiToken is called.
     */
    public static ArrayList<MultiLoginDto> getMultiToken(Context mContext) {
        Gson gson = new Gson();
        String json = getPreferences(mContext).getString(TOKEN_MAP_KEY, null);
        if (json == null)
            return new ArrayList<>();

        Type type = new TypeToken<ArrayList<MultiLoginDto>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    /**
     * Linear search returning the first matching account's user ID, or "" when the token is
     * unknown.
     */
    public static String getUserID(Context context, String token) {
        ArrayList<MultiLoginDto> multiLoginDtos = getMultiToken(context);

        for (int i = 0; i < multiLoginDtos.size(); i++)
            if (multiLoginDtos.get(i).getToken().equals(token))
                return multiLoginDtos.get(i).getUserID();

        return "";
    }

    public static void putSelectedCurrency(Context context, String currencyType) {
        getPreferences(context).edit().putString(SELECTED_CURRENCY, currencyType).apply();
    }

    /**
     * Falls back to "EUR" when no currency has been stored yet, including before any profile fetch
     * sets one.
     */
    public static String getSelectedCurrency(Context context) {
        return getPreferences(context).getString(SELECTED_CURRENCY, "EUR");
    }

    /**
     * Stored as a float. Since the getters default to 0f, an unset coordinate reads the same as a
     * stored 0.
     */
    public static void putLongitude(Context context, float longitude){
        getPreferences(context).edit().putFloat(LONGITUDE, longitude).apply();
    }

    public static float getLongitude(Context context){
        return getPreferences(context).getFloat(LONGITUDE, 0f);
    }

    public static void putLatitude(Context context, float latitude){
        getPreferences(context).edit().putFloat(LATITUDE, latitude).apply();
    }

    public static float getLatitude(Context context){
        return getPreferences(context).getFloat(LATITUDE, 0f);
    }
}
