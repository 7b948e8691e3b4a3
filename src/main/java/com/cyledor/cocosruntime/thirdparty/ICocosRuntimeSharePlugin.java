package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.IActivityCallback;

/** The Cocos runtime's own Share plug-in, handed in by the runtime host. */
public interface ICocosRuntimeSharePlugin extends IActivityCallback {
}
