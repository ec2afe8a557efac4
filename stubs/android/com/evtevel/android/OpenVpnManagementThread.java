// Stand-in for OpenVPN for Android's management thread: stopping the VPN clears the connected profile the
// stand-in ProfileManager records (the tunnel itself is the device's).
package com.evtevel.android;

public class OpenVpnManagementThread {
    public static boolean stopOpenVPN() {
        ProfileManager.setConnected(null);
        return true;
    }
}
