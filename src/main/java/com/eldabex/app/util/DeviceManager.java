/*
 * Controls phone hardware and system settings from whichever Activity last went through
 * getInstance: it kills background processes, reads and toggles Wi-Fi, GPS, Bluetooth and mobile
 * data, drives the camera torch and writes screen brightness settings. Many actions first check
 * the permissions they use and ask for any that are missing, but they carry on at once, because
 * the answer to a permission request arrives later. Most failures are caught and printed rather
 * than reported to the caller. Torch work is queued as messages to a main-thread handler, which
 * keeps the open Camera and the torchOn flag between messages.
 */
package com.eldabex.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the Activity of the latest getInstance call. Its static methods read
 * currentActivity, so getInstance must run before any of them.
 */
public class DeviceManager
{
	/**
	 * Replaced on every getInstance call, so a destroyed screen is not used by a later one.
	 */
	private static Activity currentActivity;
	/**
	 * Created on the first getInstance call and then reused, so the camera, the torch flag and the
	 * cached managers survive across screens.
	 */
	private static DeviceManager instance = null;

	/**
	 * Filled lazily by isWifiEnabled; enableWifi and disableWifi depend on that call having run
	 * before they use it.
	 */
	private WifiManager wifiManager;
	
	private final int LEVEL_QUARTER_1 = 64;                     // 1/4级亮度
	/**
	 * Integer division gives 127 here, and 0xFF * 3 / 4 below gives 191 because 765 / 4 truncates.
	 */
	private final int LEVEL_HALF = (0xFF)/2;                    // 半数亮屏时背光的亮度
	private final int LEVEL_QUARTER_3 = 0xFF * 3 / 4;           // 3/4级亮度
	private final int LEVEL_MAX = 0xFF;                         // 最大亮度为255
	private final int LEVEL_MIN = 0;                            // 最小值为0
	private final int INVALID_VALUE = -1;                       // 初始无效亮度值
	
	private ActivityManager activityManager;
	/**
	 * Replaced by each countRunningProcesses call, so it always holds the latest snapshot rather
	 * than an accumulated list.
	 */
	private List<ActivityManager.RunningAppProcessInfo> runningProcesses = new ArrayList<>();
	private int processCountBefore;
	private int processCountAfter;
	/**
	 * Before minus after; processes that start between the two counts lower it, possibly below
	 * zero.
	 */
	private int killedProcessCount;
	
	private Camera camera;
	/**
	 * True only between a handled 1012 and the next handled 1013.
	 */
	private boolean torchOn;

	private DeviceManager(Activity currentActivity)
	{
		super();
		torchOn = false;
		
		DeviceManager.currentActivity = currentActivity;
	}
	
	public static DeviceManager getInstance(Activity currentActivity)
	{
		// Only the first call builds the instance; each call makes its Activity the current one.
		if (DeviceManager.instance == null)
		{
			DeviceManager.instance = new DeviceManager(currentActivity);
		}
		DeviceManager.currentActivity = currentActivity;
		
		return DeviceManager.instance;
	}
	
	/**
	 * Stores the ActivityManager for killBackgroundApps to reuse and returns the size of a fresh
	 * snapshot; if the service is unavailable, the cleared list stays empty and the count is 0.
	 */
	private int countRunningProcesses(Activity currentActivity)
	{
		runningProcesses.clear();
		activityManager = (ActivityManager) currentActivity.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		if (activityManager != null) 
			runningProcesses = activityManager.getRunningAppProcesses(); 
		        
		return runningProcesses.size();
	}
	
	public void killBackgroundApps(Activity currentActivity)
	{
		this.processCountBefore = this.countRunningProcesses(currentActivity);
		
		for (int i = 0; i < runningProcesses.size(); i++) 
		{ 
			// Substring tests, so any name containing "android" anywhere, e.g.
			// "com.android.phone", is left running, as is any name containing "THKiller".
			if (!runningProcesses.get(i).processName.contains("THKiller") &&
				!runningProcesses.get(i).processName.contains("android"))
			{
				activityManager.killBackgroundProcesses(runningProcesses.get(i).processName); 
			}
		}
		
		// Recounting after the kills lets the difference measure what went away; e.g. 14 before
		// and 10 after gives killedProcessCount 4.
		this.processCountAfter = this.countRunningProcesses(currentActivity);

		killedProcessCount = this.processCountBefore - this.processCountAfter;
		
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();  
		activityManager.getMemoryInfo(memoryInfo);
		int total = (int) memoryInfo.availMem / 1021 / 1024; 
	}
	
	// 判断wifi是否可用。
	public boolean isWifiEnabled()
	{
		// Taken from the application context, so the cached manager is not bound to one screen's
		// Activity.
		if (wifiManager == null)
		{
			wifiManager = (WifiManager) currentActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		}
		
		return wifiManager.isWifiEnabled();
	}
	
	public boolean isGpsEnabled()
	{
		// Reads the secure setting for the GPS provider only; other location providers do not
		// affect the result.
		return Settings.Secure.isLocationProviderEnabled(currentActivity.getContentResolver(), 
														  LocationManager.GPS_PROVIDER);
	}

	public void refreshGpsState()
	{
		// The request returns at once, so the code below runs whether or not the permission is
		// granted; any exception from the write is caught below.
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.WRITE_SECURE_SETTINGS) != PackageManager.PERMISSION_GRANTED) 
		{
			ActivityCompat.requestPermissions(currentActivity,
					new String[]{Manifest.permission.WRITE_SECURE_SETTINGS},
					0);
		}
		
		try
		{
			// The setting is written only when GPS reads as enabled, and the value written is that
			// same reading, so the call re-asserts the current state.
			if (isGpsEnabled())
			{
				Settings.Secure.setLocationProviderEnabled(currentActivity.getContentResolver(),
														   LocationManager.GPS_PROVIDER,
														   isGpsEnabled());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Bound to the main looper, so every camera step runs on the main thread in the order its
	 * message was sent. 1011 opens camera 0, 1012 turns the torch on and 1013 turns it off and
	 * releases the camera.
	 */
	Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Checked for every message; the request does not block, so the chosen step still runs
			// and a missing grant can surface as an exception in its try block.
			if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
			{
				ActivityCompat.requestPermissions(currentActivity,
						new String[]{Manifest.permission.CAMERA},
						0);
			}
			
			switch(msg.what)
			{
				case 1011:
					try
					{
						// On failure camera keeps its previous value, null at first, and the toast
						// asks the user to grant camera permission.
						camera = Camera.open(0);
					}
					catch (Exception e)
					{
						Toast.makeText(currentActivity, "使用前请先开启摄像头权限", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
					
					break;

				case 1012:
					try
					{
						Camera.Parameters param = camera.getParameters();

						// When torch mode is missing, the toast is shown but the parameters are
						// still applied, preview started and torchOn set, so a later 1013 still
						// releases the camera. A null camera throws here and leaves torchOn false.
						if (param.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH))
						{
							param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						}
						else
						{
							Toast.makeText(currentActivity, "此设备不支持闪光灯模式", Toast.LENGTH_SHORT).show();
						}
						
						camera.setParameters(param);
						camera.startPreview();
						torchOn = true;
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					
					break;

				case 1013:
					try
					{
						// The flag makes a second 1013, or one after a failed 1012, do nothing
						// instead of touching a released or null camera.
						if (torchOn)
						{
							Camera.Parameters param = camera.getParameters();
							param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							camera.setParameters(param);
							camera.stopPreview();
							camera.release();
							// Cleared so that turning the torch on again needs a new 1011 open.
							camera = null;
							torchOn = false;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					
					break;
			}
		}
	};

	/**
	 * Both messages join the same main-looper queue, so on is handled before off and the light
	 * stays on only between the two. Neither message opens the camera, so a 1011 must have been
	 * handled earlier, or 1012 fails inside its catch.
	 */
	public void blinkTorch()
	{
		// 开启闪光灯。
		handler.sendEmptyMessage(1012);
		
		// 关闭闪光灯。
		handler.sendEmptyMessage(1013);
	}
	
	public void disableBluetooth()
	{
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) 
		{
			ActivityCompat.requestPermissions(currentActivity,
					new String[]{Manifest.permission.BLUETOOTH},
					0);
		}
		
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) 
		{
			ActivityCompat.requestPermissions(currentActivity,
					new String[]{Manifest.permission.BLUETOOTH_ADMIN},
					0);
		}
		
		try
		{
			BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
	        
	        // A null default adapter means the device reports no Bluetooth. Only an enabled
	        // adapter is told to disable, so calling this when it is already off does nothing.
	        if (btAdapter == null)
	        {
	            Log.e("BluetoothAdapter", "本机没有找到蓝牙硬件或驱动！");
	        }
	        else
	        {
				if (btAdapter.isEnabled())
				{
					btAdapter.disable();
				}
	        }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**   
	 * set mobile data state via reflection   
	 *    
	 * @param isEnabled   
	 *            state to set   
	 */  
	public static void setMobileDataEnabled(boolean isEnabled) 
	{
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) 
		{
			ActivityCompat.requestPermissions(currentActivity,
					new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
					0);
		}
		
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.CHANGE_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) 
		{
	        ActivityCompat.requestPermissions(currentActivity,
	        		new String[]{Manifest.permission.CHANGE_NETWORK_STATE},
	        		0);
		}
		
		try
		{
			ConnectivityManager conman = (ConnectivityManager) currentActivity
					.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
			// The method is looked up by name on the runtime class. getMethod finds only a public
			// setMobileDataEnabled(boolean), and if it is absent or the call throws, the exception
			// is printed and nothing else happens.
			Class<?> conMgr = conman.getClass();
			Method setMobileDataEnabledMethod = conMgr.getMethod(
					"setMobileDataEnabled", new Class[] { Boolean.TYPE });
			// The boolean is boxed into the argument array and invoke unboxes it for the primitive
			// parameter.
			setMobileDataEnabledMethod.invoke(conman, new Object[] { isEnabled });
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			System.out.println("移动数据设置错误: " + e.toString());
		}
	}
	
	/**   
	 * enable mobile data   
	 */  
	public void enableMobileData()
	{
		DeviceManager.setMobileDataEnabled(true);
	}

	/**   
	 * disable mobile data   
	 */  
	public void disableMobileData()
	{
		DeviceManager.setMobileDataEnabled(false);
	}

	// 打开wifi功能
	public void enableWifi()
	{
		// Called for its side effect of filling wifiManager before setWifiEnabled below uses it.
		this.isWifiEnabled();
		
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) 
		{
			ActivityCompat.requestPermissions(currentActivity,
					new String[]{Manifest.permission.ACCESS_WIFI_STATE},
					0);
		}
		
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) 
		{
			ActivityCompat.requestPermissions(currentActivity,
					new String[]{Manifest.permission.CHANGE_WIFI_STATE},
					0);
		}
		
		try
		{
			wifiManager.setWifiEnabled(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	// 关闭wifi功能
	public void disableWifi()
	{
		// This call also fills wifiManager; when Wi-Fi is already off, no change is requested.
		boolean wifiEnabled = this.isWifiEnabled();
		
		if (wifiEnabled)
		{
			try
			{
				wifiManager.setWifiEnabled(false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 关闭自动亮度调节
	 */
	public static void disableAutoBrightness()
	{
		try
		{
			// Manual mode makes the screen follow the stored SCREEN_BRIGHTNESS value instead of
			// adjusting it automatically.
			Settings.System.putInt(currentActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,

					Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

			/**告诉系统亮度改变了*/
			Uri NOTIFICATION_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
			// A null observer argument notifies every observer registered for this setting's URI.
			currentActivity.getContentResolver().notifyChange(NOTIFICATION_URI, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 设置屏幕亮度
	 * @param progress 亮度值
	 */
	public static void setScreenBrightness(int progress)
	{
		if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(currentActivity,
					new String[]{Manifest.permission.WRITE_SETTINGS},
					0);
		}

		// progress is stored unchanged; nothing here clamps it to the LEVEL_MIN..LEVEL_MAX range
		// above.
		try
		{
			//保存设置值
			Settings.System.putInt(currentActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);

			/**告诉系统亮度改变了*/
			Uri NOTIFICATION_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
			currentActivity.getContentResolver().notifyChange(NOTIFICATION_URI, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
