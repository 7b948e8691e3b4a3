package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.IActivityCallback;

/** The Cocos runtime's own Ads plug-in, handed in by the runtime host. */
public interface ICocosRuntimeAdsPlugin extends IActivityCallback {
}
