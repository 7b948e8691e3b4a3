/*
 * Passes social action results to SocialWrapper.onSocialResult for the social plugin set through
 * setSocialPlugin, which also registers that plugin with PluginWrapper as the activity callback.
 */
package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.PluginWrapper;
import com.elravik.framework.SocialWrapper;

class SocialCallback implements ICocosRuntimeSocialPluginCallback {
    ICocosRuntimeSocialPlugin cocosRuntimeSocialPlugin;
    final CocosRuntimePluginManager manager;

    SocialCallback(CocosRuntimePluginManager manager) {
        this.manager = manager;
        cocosRuntimeSocialPlugin = null;
    }

    @Override
    public void onActionResult(int ret, String msg) {
        // The plugin is not null-checked here, so results that arrive before setSocialPlugin go
        // out with null.
        SocialWrapper.onSocialResult(cocosRuntimeSocialPlugin, ret, msg);
    }

    @Override
    public void setSocialPlugin(ICocosRuntimeSocialPlugin plugin) {
        cocosRuntimeSocialPlugin = plugin;
        PluginWrapper.setActivityCallback(cocosRuntimeSocialPlugin);
    }
}
