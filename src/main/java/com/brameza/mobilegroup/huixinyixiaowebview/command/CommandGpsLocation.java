/*
 * Answers a web page's location request with the device's most accurate last-known fix,
 * reverse-geocoded into an address and serialized with Gson as a LocationGpsCurrent. execute
 * checks fine-location permission, asks getLastKnownLocation for the best cached fix across all
 * providers, resolves one address with Geocoder and delivers the JSON to the callback named in the
 * request. Without that permission the page receives an all-default object instead. No fresh fix
 * is requested, so the result depends on what providers have already cached.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import app.base.util.TaskRunner;
import app.logging.core.Logger;
import app.webview.WebViewCallback;

import com.google.gson.Gson;
import com.brameza.mobilegroup.base.base.BaseApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 获取应用最新定位
 */
public class CommandGpsLocation implements Command {

    /**
     * Scans every provider's cached fix and keeps the one with the smallest accuracy radius, so a
     * GPS fix at 8 m beats a network fix at 40 m. Returns null when neither location permission is
     * granted or no provider has a cached fix; the lint suppression rests on that early permission
     * check.
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(BaseApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(BaseApplication.instance, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) BaseApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getAllProviders();
        Location bestLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // A smaller getAccuracy value is a tighter radius in meters; on a tie the earlier
            // provider's fix is kept.
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                // 找到更好的定位点
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    @Override
    public void execute(Map param, WebViewCallback callback) {
        System.out.println("Command--" + name() + "   " + param);
        try {
            // This branch requires fine-location permission; coarse-only permission takes the else
            // branch.
            if (TaskRunner.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                Location bestLocation = getLastKnownLocation();
                // With no cached fix the method returns without delivering anything, so the page's
                // callback is not invoked.
                if (null == bestLocation) {
                    return;
                }

                Geocoder geocoder = new Geocoder(BaseApplication.instance, Locale.getDefault());

                List<Address> addresses = null;
                try/* 解析经纬度*/ {
                    // Asks for at most one address; a geocoder I/O failure is only printed and
                    // leaves addresses null, which ends the request below with no reply.
                    addresses = geocoder.getFromLocation(bestLocation.getLatitude(), bestLocation.getLongitude(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (null == addresses || addresses.size() == 0) {
                    return;
                }

                LocationGpsCurrent locationGpsCurrent = LocationGpsCurrent.newInstance(addresses.get(0));

                Gson gson = new Gson();
                String json = gson.toJson(locationGpsCurrent);

                String callbackName = String.valueOf(param.get("callback"));
                callback.deliver(callbackName, json);
            } else {
                Logger.info("CommandGpsLocation: You have not ACCESS_FINE_LOCATION permission!");
                // The default object serializes with latitude and longitude 0.0 and, since Gson
                // skips null fields by default, without any address fields.
                LocationGpsCurrent locationGpsCurrent = LocationGpsCurrent.newInstanceNull();
                Gson gson = new Gson();
                String json = gson.toJson(locationGpsCurrent);
                String callbackName = String.valueOf(param.get("callback"));
                callback.deliver(callbackName, json);
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
    }

    @Override
    public String name() {
        return "brameza.ecampus.gps.location";
    }

    /**
     * Flat JSON shape sent to the page; the field names become the JSON keys, so renaming a field
     * changes what the page reads.
     */
    public static class LocationGpsCurrent {
        public double latitude;//纬度
        public double longitude;//经度
        public String country;//国家全名
        public String area;//省份名称
        public String locality;//城市名称
        public String subLocality;//城区名称
        public String thoroughfare;//街道名称
        public String thoroughfare2;//门牌号
        public String name;//地址首行

        public static LocationGpsCurrent newInstanceNull() {
            return new LocationGpsCurrent();
        }

        public static LocationGpsCurrent newInstance(Address address) {
            Logger.info("LocationGpsCurrent:address= " + address);
            LocationGpsCurrent locationGpsCurrent = new LocationGpsCurrent();
            locationGpsCurrent.latitude = address.getLatitude();
            locationGpsCurrent.longitude = address.getLongitude();
            locationGpsCurrent.country = address.getCountryName();
            locationGpsCurrent.area = address.getAdminArea();
            for (int i = 0; address.getAddressLine(i) != null; i++) {
                Logger.debug("addressLine = " + address.getAddressLine(i));
            }
            locationGpsCurrent.name = address.getAddressLine(0);
            locationGpsCurrent.locality = address.getLocality();
            locationGpsCurrent.subLocality = address.getSubLocality();
            locationGpsCurrent.thoroughfare = address.getThoroughfare();
            locationGpsCurrent.thoroughfare2 = address.getSubThoroughfare();
            return locationGpsCurrent;
        }
    }
}
