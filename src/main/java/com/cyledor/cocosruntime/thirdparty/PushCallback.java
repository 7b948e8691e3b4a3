/*
 * Forwards push action results to PushWrapper for the push plugin stored by setPushPlugin; storing
 * a plugin also registers it with PluginWrapper as the activity callback.
 */
package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.PluginWrapper;
import com.elravik.framework.PushWrapper;

class PushCallback implements ICocosRuntimePushPluginCallback {
    /**
     * Left null until setPushPlugin runs; it is package-private, so same-package code can read it
     * directly.
     */
    ICocosRuntimePushPlugin cocosRuntimePushPlugin;
    final CocosRuntimePluginManager manager;

    PushCallback(CocosRuntimePluginManager manager) {
        this.manager = manager;
        cocosRuntimePushPlugin = null;
    }

    @Override
    public void onActionResult(int ret, String msg) {
        PushWrapper.onActionResult(cocosRuntimePushPlugin, ret, msg);
    }

    @Override
    public void setPushPlugin(ICocosRuntimePushPlugin plugin) {
        cocosRuntimePushPlugin = plugin;
        PluginWrapper.setActivityCallback(cocosRuntimePushPlugin);
    }
}
