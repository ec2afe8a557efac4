// Stand-in for OpenVPN for Android's ProfileManager: keeps the profiles by UUID (found also by name) in the app's
// SharedPreferences "VPNList", and records which one LaunchVPN connected (the tunnel itself is the device's).
package com.evtevel.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Profiles are kept here as JSON strings inside SharedPreferences. OpenVPN for Android's
 * ProfileManager writes each profile to its own serialized file.
 */
public class ProfileManager {
    private static ProfileManager instance;
    private final Context context;
    private final SharedPreferences store;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    private ProfileManager(Context context) {
        this.context = context;
        store = context.getSharedPreferences("VPNList", Context.MODE_PRIVATE);
        for (String uuid : store.getString("profiles", "").split(",")) {
            try {
                if (store.contains(uuid)) profiles.put(uuid, VpnProfile.fromJson(store.getString(uuid, "")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new instance, reloaded from the store, replaces the cached one whenever the application
     * context differs. OpenVPN for Android keeps one for the process.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new ProfileManager(context.getApplicationContext());
        return instance;
    }

    public Collection<VpnProfile> getProfiles() {
        return profiles.values();
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile p : profiles.values()) if (p.mName.equals(name)) return p;
        return null;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
    }

    public void saveProfileList(Context context) {
        store.edit().putString("profiles", TextUtils.join(",", profiles.keySet())).commit();
    }

    public void saveProfile(Context context, VpnProfile profile) {
        try {
            store.edit().putString(profile.getUUID().toString(), profile.toJson()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUUID().toString());
        store.edit().remove(profile.getUUID().toString()).commit();
        saveProfileList(context);
    }

    public static VpnProfile get(String uuid) {
        return instance == null ? null : instance.profiles.get(uuid);
    }

    static void setConnected(VpnProfile profile) {
        if (instance != null)
            instance.store.edit().putString("connected", profile == null ? "" : profile.getUUID().toString()).commit();
    }

    public static VpnProfile getLastConnectedVpn() {
        return instance == null ? null : get(instance.store.getString("connected", ""));
    }
}
