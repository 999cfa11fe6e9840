/*
 * Holds device and network details as public fields and passes them through a Parcel. Strings
 * start as "N/A" and the two size counters as 0 until set. The Parcel constructor reads the fields
 * in the same order writeToParcel writes them, with strings and the two longs interleaved, and
 * CREATOR sends all unparceling through that constructor.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {

    public String brand = "N/A";
    public String model = "N/A";
    public long totalMemory;
    public String osVersion = "N/A";
    public long totalStorage;
    public String cpuAbi = "N/A";
    public String cpuModel = "N/A";
    public String imei = "N/A";
    public String mac = "N/A";
    public String androidId = "N/A";
    public String ipAddress = "N/A";
    public String networkType = "N/A";
    public String carrier = "N/A";
    public String screenSize = "N/A";
    public String locale = "N/A";

    public DeviceInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so adding, removing or reordering
     * a field on one side shifts every later read. Values read here replace the "N/A" defaults,
     * including a null that was written for a null field.
     */
    public DeviceInfo(Parcel source) {
        brand = source.readString();
        model = source.readString();
        totalMemory = source.readLong();
        osVersion = source.readString();
        totalStorage = source.readLong();
        cpuAbi = source.readString();
        cpuModel = source.readString();
        imei = source.readString();
        mac = source.readString();
        androidId = source.readString();
        ipAddress = source.readString();
        networkType = source.readString();
        carrier = source.readString();
        screenSize = source.readString();
        locale = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeLong(totalMemory);
        dest.writeString(osVersion);
        dest.writeLong(totalStorage);
        dest.writeString(cpuAbi);
        dest.writeString(cpuModel);
        dest.writeString(imei);
        dest.writeString(mac);
        dest.writeString(androidId);
        dest.writeString(ipAddress);
        dest.writeString(networkType);
        dest.writeString(carrier);
        dest.writeString(screenSize);
        dest.writeString(locale);
    }

    /**
     * Lets the platform rebuild single instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<DeviceInfo> CREATOR = new Creator() {

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }

        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }
    };
}
