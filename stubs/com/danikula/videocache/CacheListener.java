// Stand-in for com.danikula:videocache (AndroidVideoCache, not served anywhere): listener of cache progress.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
