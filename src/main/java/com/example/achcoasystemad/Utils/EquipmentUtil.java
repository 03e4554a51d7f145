/*
 * Reads the brand, model, device name and Android release straight from android.os.Build; these
 * values are fixed for the device, so repeated calls return the same strings.
 */
package com.example.achcoasystemad.Utils;

import android.os.Build;

/**
 * The phone's data sent with each submitted form.
 */
public class EquipmentUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemDevice() {
        return Build.DEVICE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
