/*
 * Fetches ad images by URL through a chain of a weakly held item cache, a weakly held byte cache,
 * a disk cache and finally an HTTP GET, posting each result to the main thread. request() submits
 * an AdLoadTask to a four-thread pool and lets only one task per URL be in flight: later requests
 * for that URL wait in pendingRequests until releaseKey requeues them. Fresh downloads fill both
 * memory caches and are passed with their key to a single-thread executor. The two caches,
 * loadingKeys and pendingRequests are touched only inside synchronized blocks.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader2 {
    /**
     * Process-wide instance, created on the first getInstance call.
     */
    public static ImageLoader2 instance;
    public final Handler mainHandler;
    public final DiskCache2 diskCache;
    /**
     * Backs the thread pool; releaseKey also puts waiting tasks straight into it.
     */
    public final CircularBlockingQueue workQueue = new CircularBlockingQueue();
    /**
     * URLs that already have a load task queued or running.
     */
    public final HashSet loadingKeys = new HashSet();
    /**
     * Tasks held back because their URL was in loadingKeys when requested.
     */
    public final ArrayList pendingRequests = new ArrayList();
    /**
     * Both memory caches map a URL to a WeakReference, so an entry can vanish at any time and
     * get() must be checked for null.
     */
    public final HashMap memoryByteCache = new HashMap();
    public final HashMap memoryBitmapCache = new HashMap();
    /**
     * Four core and four maximum threads, so at most four loads run at once and extra tasks wait
     * in workQueue.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 0L, TimeUnit.MILLISECONDS, this.workQueue);
    /**
     * One thread, so these writes run one at a time in the order they were submitted.
     */
    public final ExecutorService diskWriteExecutor = Executors.newSingleThreadExecutor();

    /**
     * Only the first caller's context is used; it fixes the main looper and disk cache for the
     * life of the process.
     */
    public static synchronized ImageLoader2 getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader2(context);
        }
        return instance;
    }

    public ImageLoader2(Context context) {
        mainHandler = new Handler(context.getMainLooper());
        diskCache = DiskCache2.getInstance(context);
        executor.setRejectedExecutionHandler(new RejectionDispatcher(this, 1));
    }

    /**
     * Nothing is posted when extra is null, so such a request ends with no callback at all.
     */
    public static void postResult(Handler handler, ViewabilityTracker2 adLoadRequest, AdItem item, AMoAdError error) {
        if (adLoadRequest.extra != null) {
            handler.post(new AdTaskRunnable(5, error, adLoadRequest, item));
        }
    }

    /**
     * Returns true and posts the item only if the weak entry for the URL still holds one; a
     * cleared reference counts as a miss.
     */
    public final boolean loadFromBitmapCache(ViewabilityTracker2 adLoadRequest) {
        String key = (String) adLoadRequest.context;
        WeakReference reference;
        synchronized (memoryBitmapCache) {
            reference = (WeakReference) memoryBitmapCache.get(key);
        }
        AdItem item = reference != null ? (AdItem) reference.get() : null;
        if (item != null) {
            postResult(mainHandler, adLoadRequest, item, null);
            return true;
        }
        return false;
    }

    // Looks the image up in the memory caches and the disk cache, and downloads it otherwise.
    public static void load(ImageLoader2 imageLoader, ViewabilityTracker2 adLoadRequest) {
        // Each cache stage runs only when extra is set; with extra null the method skips straight
        // to the download, whose bytes are still cached.
        if (adLoadRequest.extra != null && imageLoader.loadFromBitmapCache(adLoadRequest)) {
            return;
        }
        if (adLoadRequest.extra != null) {
            String key = (String) adLoadRequest.context;
            WeakReference bytesRef;
            synchronized (imageLoader.memoryByteCache) {
                bytesRef = (WeakReference) imageLoader.memoryByteCache.get(key);
            }
            ByteData byteData;
            byte[] cachedBytes = (bytesRef == null || (byteData = (ByteData) bytesRef.get()) == null) ? null : byteData.bytes;
            if (cachedBytes != null) {
                // A byte-cache hit is wrapped in a new AdItem and posted without a validity check
                // and without filling the bitmap cache.
                postResult(imageLoader.mainHandler, adLoadRequest, new AdItem(cachedBytes), null);
                return;
            }
        }
        if (adLoadRequest.extra != null) {
            String key2 = (String) adLoadRequest.context;
            DiskCache2 diskCache2 = imageLoader.diskCache;
            String urlHash = DiskCache2.hashKey(key2);
            AdItem diskImage = null;
            synchronized (diskCache2.lock) {
                // Blocks until the disk cache is no longer busy; interrupts are swallowed and the
                // wait resumes.
                while (diskCache2.busy) {
                    try {
                        diskCache2.lock.wait();
                    } catch (InterruptedException e) {
                    }
                }
                // With no open disk cache this stage is a miss.
                if (diskCache2.cache != null) {
                    FileInputStream inputStream = null;
                    try {
                        DiskCacheSnapshot snapshot = diskCache2.cache.get(urlHash);
                        if (snapshot != null) {
                            AMoAdLogger.getInstance().d("Disk cache hit");
                            DiskCache3 diskCache3 = snapshot.cache;
                            String entryKey = snapshot.key;
                            NativeAdManager entry = diskCache3.openEntry(snapshot.index, entryKey);
                            inputStream = entry.openCacheInputStream();
                            if (inputStream != null) {
                                // The header check reads from the stream, so it is closed rather
                                // than reused for decoding.
                                boolean isGif = GifDecoder.isGifHeader(inputStream);
                                inputStream.close();
                                // Reopen the entry to decode it from its start.
                                inputStream = entry.openCacheInputStream();
                                if (isGif) {
                                    // GIF data gets a decoder over the reopened stream and no
                                    // bitmap.
                                    diskImage = new AdItem((Bitmap) null, new GifDecoder(inputStream));
                                } else {
                                    FileDescriptor fileDescriptor = inputStream.getFD();
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // The first decode with inJustDecodeBounds fills only outWidth
                                    // and outHeight, without allocating pixels.
                                    options.inJustDecodeBounds = true;
                                    BitmapFactoryInstrumentation.decodeFileDescriptor(fileDescriptor, null, options);
                                    int outHeight = options.outHeight;
                                    int outWidth = options.outWidth;
                                    int inSampleSize = 1;
                                    if (outHeight > Integer.MAX_VALUE || outWidth > Integer.MAX_VALUE) {
                                        int halfHeight = outHeight / 2;
                                        int halfWidth = outWidth / 2;
                                        while (halfHeight / inSampleSize > Integer.MAX_VALUE && halfWidth / inSampleSize > Integer.MAX_VALUE) {
                                            inSampleSize *= 2;
                                        }
                                        for (long pixels = outWidth * outHeight / inSampleSize; pixels > 2L; pixels /= 2L) {
                                            inSampleSize *= 2;
                                        }
                                    }
                                    options.inSampleSize = inSampleSize;
                                    // The second decode reads pixels from the same file descriptor
                                    // with the chosen sample size.
                                    options.inJustDecodeBounds = false;
                                    diskImage = new AdItem(BitmapFactoryInstrumentation.decodeFileDescriptor(fileDescriptor, null, options), (GifDecoder) null);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure, including decode errors, is logged and treated as a miss,
                        // so the URL is downloaded instead.
                        AMoAdLogger.getInstance().e("getImageFromDiskCache - " + e);
                        diskImage = null;
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
            // An item that fails isValid is ignored and the URL is downloaded.
            if (diskImage != null && diskImage.isValid()) {
                String key3 = (String) adLoadRequest.context;
                if (diskImage.isValid()) {
                    synchronized (imageLoader.memoryBitmapCache) {
                        // A disk hit is promoted into the bitmap cache so the next request is
                        // served from memory.
                        imageLoader.memoryBitmapCache.put(key3, new WeakReference(diskImage));
                    }
                }
                postResult(imageLoader.mainHandler, adLoadRequest, diskImage, null);
                return;
            }
        }
        String key4 = (String) adLoadRequest.context;
        byte[] bytes = null;
        InputStream inputStream2 = null;
        try {
            // context holds the URL; connect and read each time out after 5000 ms.
            HttpURLConnection connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(key4).openConnection());
            connection.setUseCaches(true);
            connection.setRequestMethod("GET");
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            inputStream2 = connection.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The body is copied in 102400-byte chunks into memory, so the whole image is held as
            // one array before decoding.
            byte[] readBuf = new byte[102400];
            while (true) {
                int read = inputStream2.read(readBuf, 0, 102400);
                if (read == -1) {
                    break;
                }
                baos.write(readBuf, 0, read);
            }
            baos.flush();
            bytes = baos.toByteArray();
        } catch (Exception e4) {
            // Any failure is logged and leaves bytes null, which selects the empty-result path
            // below.
            Logger.w("p4", e4);
            AMoAdLogger.getInstance().w(MessageFormat.format("画像の取得に失敗しました。\uFF08url={0}\uFF09", key4));
        } finally {
            if (inputStream2 != null) {
                try {
                    inputStream2.close();
                } catch (IOException e5) {
                }
            }
        }
        String key5 = (String) adLoadRequest.context;
        if (bytes != null) {
            // Downloaded bytes are cached even when extra is null.
            synchronized (imageLoader.memoryByteCache) {
                imageLoader.memoryByteCache.put(key5, new WeakReference(new ByteData(bytes)));
            }
        }
        if (adLoadRequest.extra != null && bytes != null) {
            AdItem item3 = new AdItem(bytes);
            String key6 = (String) adLoadRequest.context;
            // Only a valid item enters the bitmap cache, but it is posted either way.
            if (item3.isValid()) {
                synchronized (imageLoader.memoryBitmapCache) {
                    imageLoader.memoryBitmapCache.put(key6, new WeakReference(item3));
                }
            }
            postResult(imageLoader.mainHandler, adLoadRequest, item3, null);
        } else {
            // A failed download is reported as an AdItem with no content and a null error, not as
            // an error object.
            AdItem item4 = new AdItem(null, null);
            postResult(imageLoader.mainHandler, adLoadRequest, item4, null);
        }
        String key7 = (String) adLoadRequest.context;
        if (bytes != null) {
            // Only a fresh download reaches this step, since every cache hit returned earlier.
            imageLoader.diskWriteExecutor.execute(new AdTaskRunnable(4, imageLoader, key7, bytes));
        }
    }

    /**
     * Clears the in-flight mark for key and moves each pending task for it into the work queue,
     * dropping those whose extra is null.
     */
    public static void releaseKey(ImageLoader2 imageLoader, String key) {
        synchronized (imageLoader) {
            imageLoader.loadingKeys.remove(key);
            Iterator iterator = imageLoader.pendingRequests.iterator();
            while (iterator.hasNext()) {
                AdLoadTask task = (AdLoadTask) iterator.next();
                if (TextUtils.equals(key, (String) task.request.context)) {
                    iterator.remove();
                    if (task.request.extra != null) {
                        // All matching tasks are queued together and the key is no longer marked,
                        // so they and any new request for the URL can run in parallel.
                        imageLoader.workQueue.add(task);
                    }
                }
            }
        }
    }

    /**
     * Checks the bitmap cache on the calling thread, then starts at most one task per URL; e.g.
     * two requests for the same URL back to back run the first and park the second in
     * pendingRequests until releaseKey is called for that URL.
     */
    public final void request(ViewabilityTracker2 adLoadRequest) {
        if (loadFromBitmapCache(adLoadRequest)) {
            return;
        }
        AdLoadTask task = new AdLoadTask(this, adLoadRequest);
        synchronized (this) {
            if (this.loadingKeys.contains((String) adLoadRequest.context)) {
                this.pendingRequests.add(task);
            } else {
                this.loadingKeys.add((String) adLoadRequest.context);
                this.executor.execute(task);
            }
        }
    }
}
