/*
 * Activity lifecycle and result events that PluginWrapper relays to every registered callback, in
 * registration order.
 */
package com.elravik.framework;

import android.content.Intent;

public interface IActivityCallback {
	public void onResume();

	public void onPause();

	public void onStop();

	public void onRestart();

	public void onDestroy();

	public void onNewIntent(Intent intent);

	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
