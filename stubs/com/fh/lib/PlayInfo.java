// Stand-in for the drone camera SDK's state (com.fh.lib), which no registry serves. The camera
// fills these fields when it answers; the camera is a device, so here runs set them as it would.
package com.fh.lib;

public class PlayInfo {
    public static String firmwareVer;
    public static String deviceId;
    public static int decodeType;
    public static boolean mirror;
}
