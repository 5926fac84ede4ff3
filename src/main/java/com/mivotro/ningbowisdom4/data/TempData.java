/*
 * Eagerly created process-wide holder that keeps the last ServInfo login data and CameraInfo
 * stored by callers, so other screens can read them later.
 */
package com.mivotro.ningbowisdom4.data;

import com.hikvision.vmsnetsdk.CameraInfo;
import com.hikvision.vmsnetsdk.ServInfo;

public final class TempData {
    /**
     * Built once at class load; both fields stay null until a setter is called.
     */
    private static TempData ins = new TempData();

    public static TempData getIns() {
        return ins;
    }

    private ServInfo loginData;
    
    public void setLoginData(ServInfo loginData){
        this.loginData = loginData;
    }
    
    public ServInfo getLoginData(){
        return loginData;
    }
    

    private CameraInfo cameraInfo;

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
