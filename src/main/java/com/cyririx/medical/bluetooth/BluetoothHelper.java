/*
 * Wraps the default Bluetooth adapter and the location providers. It reports whether an adapter
 * exists and is on, asks the adapter to turn on or off, checks whether GPS or network location is
 * enabled, and opens the system location settings. Every Bluetooth method checks for an adapter
 * first, so on devices without one it only logs and returns false or does nothing.
 */
package com.cyririx.medical.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.blankj.utilcode.util.LogUtils;

public class BluetoothHelper {
    public static boolean isBlueToothAvailable() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            LogUtils.d("没有可用蓝牙");
            return false;
        }
        return true;
    }

    /**
     * Only STATE_ON counts as open, so transitional states such as turning on return false.
     */
    public static boolean isBluetoothOpen() {
        if (isBlueToothAvailable()) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            return defaultAdapter.getState() == BluetoothAdapter.STATE_ON;
        }


        return false;
    }


    /**
     * Only STATE_ON and STATE_OFF act, and any other value is logged and ignored. enable and
     * disable only request the change, so the adapter state updates later.
     */
    public static void changeBluetoothState(int state) {
        if (isBlueToothAvailable()) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (state == BluetoothAdapter.STATE_ON) {
                LogUtils.d("defaultAdapter.enable()");
                defaultAdapter.enable();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                defaultAdapter.disable();
                LogUtils.d("   defaultAdapter.disable()");
            } else {
                LogUtils.d("修改失败，未知的状态");
            }
        }

    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @param activity
     * @return true 表示开启
     */
    public static boolean isOpenLocation(final Activity activity) {
        final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        final boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        final boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // True when at least one of the two providers is enabled.
        return !(!gps && !network);
    }

    public static void toGpsSetting(Activity activity) {
        LogUtils.d("getLocationPermisson---");
        Intent toGpsLocation = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 0 is what the activity's onActivityResult receives when the user returns
        // from settings.
        activity.startActivityForResult(toGpsLocation, 0);
    }

}
