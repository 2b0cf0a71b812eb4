// Stand-in for OkGo 3 (com.lzy.okgo): CacheMode. Only NO_CACHE is used; nothing is cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
