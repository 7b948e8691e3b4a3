package com.cyledor.cocosruntime.thirdparty;

import com.elravik.framework.IActivityCallback;

/** The Cocos runtime's own User plug-in, handed in by the runtime host. */
public interface ICocosRuntimeUserPlugin extends IActivityCallback {
}
