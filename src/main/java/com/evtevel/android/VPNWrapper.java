/*
 * Starts and stops VPN connections through the platform VPN service, reached only by reflection.
 * connect, connectL2tp and disconnect each clear notifications and bind to the service by the
 * action "android.net.vpn.IVpnService". The real work happens in onServiceConnected: it loads the
 * stub class from the Settings package, turns the binder into a service proxy, makes one call and
 * unbinds. Their boolean result only says whether the bind was accepted; errors inside the
 * callback are printed, not returned.
 */
package com.evtevel.android;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.util.Log;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Method;

public class VPNWrapper {

	/**
	 * Set by the constructor; used for system services, binding and unbinding.
	 */
	Context context = null;

	public VPNWrapper(Context context) {
		this.context = context;
	}

	public void clearNotification() {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels every notification this app has posted.
		notificationManager.cancelAll();

	}

	// PPTP connection through the hidden IVpnService
	public boolean connect(final String desc, final String serv,
			final String user, final String pass) {
		clearNotification();

		ServiceConnection conn = new ServiceConnection() {
			public void onServiceConnected(ComponentName className,
					IBinder service) {
				// The application context is used only to reach the package manager.
				Context cxt = context.getApplicationContext();
				try {
					ApplicationInfo appInfo = cxt.getPackageManager()
							.getApplicationInfo("com.android.settings", 0);
					// The stub class is in the Settings APK, so a class loader is built over that
					// APK's path, with the system loader as parent.
					PathClassLoader cl = new PathClassLoader(appInfo.sourceDir,
							ClassLoader.getSystemClassLoader());
					Class<?> cServiceStub = Class.forName(
							"android.net.vpn.IVpnService$Stub", true, cl);

					// asInterface wraps the raw binder in a proxy that implements the service
					// interface; the connect call below runs on it.
					Object vpnService = cServiceStub.getMethod("asInterface",
							android.os.IBinder.class).invoke(null, service);

					Object pptpProfile = Class.forName(
							"android.net.vpn.PptpProfile").newInstance();

					// The profile holds only the server and display name; user name and password
					// are passed as separate connect arguments.
					pptpProfile.getClass()
							.getMethod("setServerName", String.class)
							.invoke(pptpProfile, serv);
					pptpProfile.getClass().getMethod("setName", String.class)
							.invoke(pptpProfile, desc);
					Class<?> vpnProfile = Class
							.forName("android.net.vpn.VpnProfile");
					cServiceStub.getMethod("connect", vpnProfile, String.class,
							String.class).invoke(vpnService, pptpProfile, user,
							pass);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Unbinding in finally releases the binding after the one call, whether it
					// worked or threw, so each connect needs a new bind.
					context.unbindService(this);
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				// If the service process dies, the binding is dropped here too.
				context.unbindService(this);
			}
		};

		boolean status = false;
		try {
			// BIND_AUTO_CREATE starts the service if needed. True means only that the bind was
			// accepted, since the profile work happens later in onServiceConnected. If bindService
			// throws, false is returned.
			status = context.bindService(new Intent("android.net.vpn.IVpnService"),
					conn, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	// L2TP connection through the hidden IVpnService
	public boolean connectL2tp(final String desc, final String serv,
			final String user, final String pass) {
		// Same flow as connect, except the profile is an L2tpProfile that also gets a secret
		// string.
		clearNotification();

		ServiceConnection conn = new ServiceConnection() {
			public void onServiceConnected(ComponentName className,
					IBinder service) {
				Context cxt = context.getApplicationContext();
				try {

					ApplicationInfo appInfo = cxt.getPackageManager()
							.getApplicationInfo("com.android.settings", 0);
					PathClassLoader cl = new PathClassLoader(appInfo.sourceDir,
							ClassLoader.getSystemClassLoader());
					Class<?> cServiceStub = Class.forName(
							"android.net.vpn.IVpnService$Stub", true, cl);

					Object vpnService = cServiceStub.getMethod("asInterface",
							android.os.IBinder.class).invoke(null, service);

					Object pptpProfile = Class.forName(
							"android.net.vpn.L2tpProfile").newInstance();

					pptpProfile.getClass()
							.getMethod("setServerName", String.class)
							.invoke(pptpProfile, serv);
					pptpProfile.getClass().getMethod("setName", String.class)
							.invoke(pptpProfile, desc);
					// The secret is a fixed string, the same on every call, not one of the
					// parameters.
					pptpProfile.getClass()
							.getMethod("setSecretString", String.class)
							.invoke(pptpProfile, "YOUR_L2TP_SECRET");

					Class<?> vpnProfile = Class
							.forName("android.net.vpn.VpnProfile");
					cServiceStub.getMethod("connect", vpnProfile, String.class,
							String.class).invoke(vpnService, pptpProfile, user,
							pass);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					context.unbindService(this);
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				context.unbindService(this);
			}
		};

		boolean status = false;
		try {
			status = context.bindService(new Intent("android.net.vpn.IVpnService"),
					conn, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	// Experimental profile setup through the settings classes; always returns false
	public boolean connect4(final String desc, final String serv,
			final String user, final String pass) {
		clearNotification();
		// The VOC log steps show in logcat how far the reflection got before any exception stopped
		// it.
		Log.v("VOC","StepA1");
		
		boolean status = false;
		Log.v("VOC","StepA2");
		final Context cxt = context.getApplicationContext();
		Log.v("VOC","StepA3");
		
		Log.v("VOC","StepA4");
		try {
			Log.v("VOC","Step0");
			ApplicationInfo appInfo = cxt.getPackageManager()
					.getApplicationInfo("com.android.settings",0);
			
			Log.v("VOC","Step1");
			PathClassLoader cl = new PathClassLoader(appInfo.sourceDir,
					ClassLoader.getSystemClassLoader());
			Log.v("VOC","Step2");
     
			Class<?> cVpnSettings = Class.forName(
					"android.net.vpn2.VpnSettings", true, cl);
			Log.v("VOC","Step3");   
			
			Log.v("VOC","Step4");
			Log.v("VOC","Step5");
			Class<?> VpnProfile = Class.forName("android.net.vpn.VpnProfile");
			Log.v("VOC","Step6");
			Object VpnProfileNew = VpnProfile.newInstance();
			
			Log.v("VOC","Step7");
			// Looks up one-argument methods named "Server" and "username"; if either is missing,
			// NoSuchMethodException ends the try and status stays false.
			Method fooMethod = VpnProfileNew.getClass().getMethod("Server", new Class[] { String.class });
			Log.v("VOC","Step8");
			Object result1 = fooMethod.invoke(VpnProfileNew, serv);
			Log.v("VOC","Step9");
			fooMethod = VpnProfileNew.getClass().getMethod("username", new Class[] { String.class });
		    Log.v("VOC","Step10");
		    Object result2 = fooMethod.invoke(VpnProfileNew, user);
		    Log.v("VOC","Step11");
			
		} catch (Exception e) {
			e.printStackTrace();
		} 

		return status;
	}

	// disconnecting VPN connection
	public boolean disconnect() {
		ServiceConnection conn = new ServiceConnection() {
			public void onServiceConnected(ComponentName className,
					IBinder service) {
				Context cxt = context.getApplicationContext();
				try {
					ApplicationInfo appInfo = cxt.getPackageManager()
							.getApplicationInfo("com.android.settings", 0);
					PathClassLoader cl = new PathClassLoader(appInfo.sourceDir,
							ClassLoader.getSystemClassLoader());
					Class<?> cServiceStub = Class.forName(
							"android.net.vpn.IVpnService$Stub", true, cl);

					Object vpnService = cServiceStub.getMethod("asInterface",
							android.os.IBinder.class).invoke(null, service);
					// Calls the no-argument disconnect on the proxy.
					cServiceStub.getMethod("disconnect").invoke(vpnService);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					context.unbindService(this);
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				context.unbindService(this);
			}
		};

		boolean status = false;

		try {
			status = context
					.bindService(new Intent("android.net.vpn.IVpnService"),
							conn, Context.BIND_AUTO_CREATE);
			System.out.println("disconnection status" + status);
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.out.println("disconnection status" + status);
		// Runs as soon as the bind request returns, without waiting for onServiceConnected to call
		// disconnect.
		clearNotification();
		return status;
	}
}
