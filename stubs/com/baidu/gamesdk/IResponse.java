// Stand-in for Baidu's game SDK (not served by any registry): only what the plug-in calls.
package com.baidu.gamesdk;

public interface IResponse<T> {
	public void onResponse(int resultCode, String resultDesc, T extraData);
}
