// Stand-in for OkGo 3's com.lzy.okgo.cache.CacheMode (not served by any registry): the modes the app uses.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the network. */
    NO_CACHE,
    /** Deliver the kept reply first (onCacheSuccess), then ask the network. */
    FIRST_CACHE_THEN_REQUEST
}
