// Stand-in for OpenVPN for Android's VpnProfile (no registry serves it): a named profile with a UUID and the
// config imported into it. Members the older lists call, plus what the stand-in store needs to keep it.
package com.evtevel.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class VpnProfile {
    public String mName;
    public String mServerName = "";
    public String mConfig = "";
    private UUID mUuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    @Override
    public String toString() {
        return mName;
    }

    String toJson() throws JSONException {
        return new JSONObject().put("uuid", mUuid.toString()).put("name", mName).put("server", mServerName)
                .put("config", mConfig).toString();
    }

    static VpnProfile fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        VpnProfile p = new VpnProfile(o.getString("name"));
        p.mUuid = UUID.fromString(o.getString("uuid"));
        p.mServerName = o.optString("server");
        p.mConfig = o.optString("config");
        return p;
    }
}
