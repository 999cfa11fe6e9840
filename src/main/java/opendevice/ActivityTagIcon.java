package opendevice;

/**
 * The open-device id supplier whose bound service's binder an OpenDeviceIdProxy reads.
 */
public class ActivityTagIcon {
}
