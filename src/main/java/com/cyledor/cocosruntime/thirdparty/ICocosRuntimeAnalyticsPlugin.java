package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.IActivityCallback;

/** The Cocos runtime's own Analytics plug-in, handed in by the runtime host. */
public interface ICocosRuntimeAnalyticsPlugin extends IActivityCallback {
}
