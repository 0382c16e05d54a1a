/*
 * Turns the more-games list into one string and passes it to native code.
 */
package com.valberia.helper;

import appupdate.IconCache;
import appupdate.MoreGameItem;

import java.util.List;

class UpdateInfoRunnable implements Runnable {

	@Override
	public void run() {
		List items = IconCache.instance.getItems();
		String moreGamesInfo = "";
		for (int i = 0; i < items.size(); i++) {
			MoreGameItem it = (MoreGameItem) items.get(i);
			// Adds one record per item: seven comma-separated fields ending in ';'. For example,
			// 7,1,a.png,a.txt,3,0,Orcs; and an empty list sends an empty string.
			moreGamesInfo += String.format("%d,%d,%s,%s,%d,%d,%s;",
					it.info.appId, it.status, it.iconPath, it.descPath,
					it.info.versionCode, it.info.updateMode, it.info.appName);
		}
		
		AppUtils.nativeSetUpdateInfo(moreGamesInfo);
	}

}
