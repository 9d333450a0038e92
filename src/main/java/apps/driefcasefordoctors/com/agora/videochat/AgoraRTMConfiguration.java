/*
 * Holds one static login flag that only setRtmLoginStatus writes; init, rtmUserLogin and
 * rtmUserLogout have empty bodies, so calling them changes nothing.
 */
package apps.driefcasefordoctors.com.agora.videochat;

import android.content.Context;

public class AgoraRTMConfiguration{
    static boolean isRtmLoginStatus=false;

    public static void init(final Context context){
       
    }
    public static void rtmUserLogin(final String userId, String appID){
       
    }
    public static  void rtmUserLogout(){
        
    }
    public static void setRtmLoginStatus(boolean bStatus){
        isRtmLoginStatus=bStatus;
    }

}
