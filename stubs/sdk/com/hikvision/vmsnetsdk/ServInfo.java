// Stand-in for the Hikvision VMS SDK: a login's server info (type only; no members are used).
package com.hikvision.vmsnetsdk;

public class ServInfo {
}
