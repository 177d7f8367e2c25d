/*
 * Plain holder pairing a cache file with pinned and complete flags.
 */
package com.amoad;

import java.io.File;

/**
 * キャッシュのファイルと状態フラグを保持するオブジェクト。
 */
public final class CacheEntry {

    public File file;
    public boolean pinned;
    public boolean complete;
}
