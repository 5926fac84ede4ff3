// Stand-in for the Hikvision VMS SDK: a camera's info (type only; no members are used).
package com.hikvision.vmsnetsdk;

public class CameraInfo {
}
