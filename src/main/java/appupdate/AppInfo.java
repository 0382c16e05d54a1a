/*
 * A plain record for one app entry of the update feed, filled by parse from a JSONObject whose
 * numeric fields arrive as strings. parse is all-or-nothing: a missing key or a non-numeric value
 * makes it return null, and callers use that to skip the entry. Fields keep their defaults of -1,
 * 0 or null only on objects that were never parsed.
 */
package appupdate;

import org.json.JSONObject;

public class AppInfo
{
  public int appId = -1;
  public String appName = null;
  
  public int versionCode = -1;
  public String versionName = null;
  public int updateMode = -1;
  public String apkUrl = null;
  public String marketUrl = null;
  public String iconUrl = null;
  public String descUrl = null;
  
  public int appType = 0;
  public int minSdkVersion = -1;
  
  public int showSeconds = 0;
  
  public String packageName = null;
  public String activityName = null;
  
  public int gameSuggestion = 0;
  
  public static AppInfo parse(JSONObject json) {
    AppInfo info = new AppInfo();
    
    try
    {
      // getString throws JSONException for a missing key, and parseInt throws
      // NumberFormatException, for example for "AppID": "abc". Both are caught below. A value such
      // as "12" becomes 12.
      info.appId = Integer.parseInt(json.getString("AppID"));
      info.appName = json.getString("AppName");
      info.versionCode = Integer.parseInt(json.getString("VerCode"));
      info.versionName = json.getString("VerName");
      info.updateMode = Integer.parseInt(json.getString("UpdateMode"));
      info.apkUrl = json.getString("ApkUrl");
      info.marketUrl = json.getString("MarketUrl");
      info.iconUrl = json.getString("IconUrl");
      info.descUrl = json.getString("DescUrl");
      
      info.appType = Integer.parseInt(json.getString("AppType"));
      info.minSdkVersion = Integer.parseInt(json.getString("MinSdkVersion"));
      
      info.showSeconds = Integer.parseInt(json.getString("ShowSeconds"));
      
      info.gameSuggestion = Integer.parseInt(json.getString("GameSuggestion"));
      
      info.packageName = json.getString("Package");
      info.activityName = json.getString("Activity");
    }
    catch (Exception e)
    {
      // The partly filled object is thrown away, so callers never see half-parsed entries.
      info = null;
    }
    return info;
  }
}
