/*
 * Forwards user action results to UserWrapper for the user plugin set through setUserPlugin, which
 * also registers that plugin with PluginWrapper as the activity callback.
 */
package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.PluginWrapper;
import com.elravik.framework.UserWrapper;

class UserCallback implements ICocosRuntimeUserPluginCallback {
    private ICocosRuntimeUserPlugin cocosRuntimeUserPlugin;
    final CocosRuntimePluginManager manager;

    UserCallback(CocosRuntimePluginManager manager) {
        this.manager = manager;
        cocosRuntimeUserPlugin = null;
    }

    @Override
    public void onActionResult(int code, String msg) {
        // Results that arrive while no plugin is set, or after null was set, are dropped rather
        // than forwarded.
        if (cocosRuntimeUserPlugin != null) {
            UserWrapper.onActionResult(cocosRuntimeUserPlugin, code, msg);
        }
    }

    @Override
    public void setUserPlugin(ICocosRuntimeUserPlugin plugin) {
        cocosRuntimeUserPlugin = plugin;
        PluginWrapper.setActivityCallback(cocosRuntimeUserPlugin);
    }
}
