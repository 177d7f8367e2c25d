/*
 * Multi-role object whose context and holder fields are read according to the constructor that
 * built it. Built from a Context alone, it is the singleton that keeps AdLoader3 slots keyed by
 * slot id. For each slot, prepareAd2 must come before loadAd, which prunes expired ads, takes a
 * rotating request number and delivers an ad at once or through the slot's executor. Built from a
 * DiskCache3 and a DiskCacheEntry, it acts as that entry's editor. Built with a Handler, it
 * toggles a receiver for the noisy-audio broadcast, while the error callbacks report only the
 * first error they receive.
 */
package com.amoad;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzcxz;
import com.google.android.gms.internal.ads.zzeew;
import com.google.android.gms.internal.ads.zzeex;
import com.google.android.gms.internal.ads.zzekf;
import com.google.android.gms.internal.ads.zzfju;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzgcf;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class NativeAdManager implements zzcxz, zzgcf {

    /**
     * Created lazily by getInstance; the static lock keeps concurrent first calls from building
     * two instances.
     */
    public static NativeAdManager instance;

    /**
     * Holds the application Context, a DiskCache3, a zzbzt or zzfju, or whatever the generic
     * constructor was given; each method casts it to the kind it expects.
     */
    public final Object context;
    /**
     * Holds the slot map, the DiskCacheEntry being edited, the receiver passed to
     * registerReceiver, or a zzeew or zzfkf, matching context.
     */
    public final Object holder;
    public int type;
    /**
     * When set, later error callbacks are ignored; it also records whether the receiver is
     * registered, and at flushCache time it makes the edit be discarded.
     */
    public boolean active;

    public static synchronized NativeAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdManager(context);
        }
        return instance;
    }

    public NativeAdManager(Context context) {
        this.type = 0;
        this.holder = new HashMap<>();
        // The application context is kept so the long-lived singleton does not hold the caller's
        // own context.
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void zza(int errorCode) {
        if (active) {
            return;
        }
        active = true;

        // Assumes holder is a zzeew, as the zzeew/zzbzt constructor sets it; the message is built
        // from e.zza and the code.
        zzeew e = (zzeew) holder;
        final String message = zzekf.zze(e.zza, errorCode);
        reportError(new zze(errorCode, message, "undefined", null, null));
    }

    @Override
    public synchronized void zzb(zze error) {
        if (active) {
            return;
        }
        active = true;
        reportError(error);
    }

    @Override
    public synchronized void zzc(int errorCode, String message) {
        if (active) {
            return;
        }
        active = true;
        // A null message is filled in the same way zza(int) builds one.
        if (message == null) {
            zzeew e = (zzeew) holder;
            message = zzekf.zze(e.zza, errorCode);
        }

        reportError(new zze(errorCode, message, "undefined", null, null));
    }

    @Override
    public synchronized void zzd() {
        zzbzt s = (zzbzt) context;
        s.zzc(null);
    }

    @Override
    public void zzb(Object obj) {
        zzfju response = (zzfju) context;
        response.zzg(true);
        ((zzfkf) holder).zza(response);
        if (active) {
            ((zzfkf) holder).zzh();
        }
    }

    @Override
    public void zza(Throwable error) {
        zzfju response = (zzfju) context;
        // The error is forwarded only when response.zzk() is true and is otherwise dropped.
        if (response.zzk()) {
            zzfkf listener = (zzfkf) holder;
            response.zzh(error);
            response.zzg(false);
            listener.zza(response);
            if (active) {
                ((zzfkf) holder).zzh();
            }
        }
    }

    public final synchronized void reportError(zze error) {
        int eventType = ((Boolean) zzba.zzc().zza(zzbbw.zzeQ)).booleanValue() ? 3 : 1;
        zzeex event = new zzeex(eventType, error);
        ((zzbzt) context).zzd(event);
    }

    /**
     * The caller chooses type, holder, context and the initial active state, and must pass objects
     * that match the casts in the methods it will call.
     */
    public NativeAdManager(Object obj, Object obj2, boolean z, int i) {
        this.type = i;
        this.holder = obj;
        this.context = obj2;
        this.active = z;
    }

    public NativeAdManager(zzeew zzeew, zzbzt zzbzt) {
        this.type = 5;
        this.holder = zzeew;
        this.context = zzbzt;
        this.active = false;
    }

    /**
     * This constructor and the next differ in listener type and the last a_2 argument (1 versus
     * 0), and setNoisyReceiverEnabled handles both the same way.
     */
    public NativeAdManager(Context context, Handler handler, com.google.android.exoplayer2.o_2 eventListener) {
        this.type = 4;
        this.context = context.getApplicationContext();
        this.holder = new androidx.media3.exoplayer.a_2(this, handler, eventListener, 1);
    }

    public NativeAdManager(Context context, Handler handler, androidx.media3.exoplayer.w_2 eventListener) {
        this.type = 1;
        this.context = context.getApplicationContext();
        this.holder = new androidx.media3.exoplayer.a_2(this, handler, eventListener, 0);
    }

    public NativeAdManager(DiskCache3 diskCache, DiskCacheEntry entry) {
        this.type = 3;
        this.context = diskCache;
        this.holder = entry;
    }

    /**
     * The int argument is not used, so this behaves exactly like the two-argument constructor.
     */
    public NativeAdManager(DiskCache3 diskCache, DiskCacheEntry entry, int i) {
        this(diskCache, entry);
    }

    /**
     * 広告枠のインスタンスを取得する。
     */
    public final synchronized AdLoader3 getSlot(String slotId) {
        // Creates the slot on first request, so this never returns null; both methods lock this
        // instance, so two threads asking for one id share a single AdLoader3.
        if (!hasSlot(slotId)) {
            ((Map<String, AdLoader3>) holder).put(slotId, new AdLoader3((Context) context, slotId));
        }
        return ((Map<String, AdLoader3>) holder).get(slotId);
    }

    /**
     * 広告枠が生成済みかどうかを判定する。
     */
    public final synchronized boolean hasSlot(String slotId) {
        // Both getSlot and hasSlot pass every id through this check before any map lookup.
        InputValidator.validate(slotId);
        return ((Map<String, AdLoader3>) holder).get(slotId) != null;
    }

    /**
     * 広告枠のロードを開始します。
     */
    public final void prepareAd2(String slotId, int beginIndex, int interval, boolean canRetry, boolean canCancel) {
        // The slot is fetched and created before the arguments are checked, so a rejected call
        // still leaves a slot in the map.
        final AdLoader3 slot = getSlot(slotId);
        // Accepts 0 to 1024 or exactly -9; for example, -1 or 1025 throws.
        if ((beginIndex < 0 || beginIndex > 1024) && beginIndex != -9) {
            throw new IllegalArgumentException(MessageFormat.format("広告の開始位置は0~1024の値を入れてください。(beginIndex={0})", beginIndex));
        }
        // Accepts 0 or 2 to 1024; 1 and 1025 both throw.
        if ((interval < 2 || interval > 1024) && interval != 0) {
            throw new IllegalArgumentException(MessageFormat.format(
                    "広告の表示間隔は0または、2~1024の値を入れてください。(interval={0})", interval));
        }
        Context context = slot.context;
        // Values stored under begin_index_<slotId> and interval_<slotId> override the arguments,
        // which act only as defaults; a stored interval of 5 wins over a passed 3.
        slot.beginIndex = context.getSharedPreferences(AdPreferences.NAME, 0)
                .getInt("begin_index_".concat(String.valueOf(slot.slotId)), beginIndex);
        slot.interval = context.getSharedPreferences(AdPreferences.NAME, 0)
                .getInt("interval_".concat(String.valueOf(slot.slotId)), interval);
        slot.canRetry = canRetry;
        slot.canCancel = canCancel;

        // 広告レスポンスの取得開始を試みる。
        if (!slot.prepared) {
            slot.prepared = true;
            CallbackRunnable task = new CallbackRunnable(slot);
            slot.executor.execute(task);
        }
    }

    /**
     * 広告枠のリクエストを開始します。
     */
    public final void loadAd(String slotId, AdCallback callback) {
        final AdLoader3 slot = getSlot(slotId);

        // prepareAd()が呼ばれているかどうかを調べる。
        if (!slot.prepared) {
            AMoAdLogger.getInstance().w("先にAMoAdNativeManager#prepareAd()を呼んでください。");
            // The failure is delivered synchronously with no ad.
            slot.deliverResult((AdData2) null, AMoAdNativeListener.Result.Failure, callback);
            return;
        }
        // 無効になった広告を削除
        final long current = System.currentTimeMillis();
        // Live ads are copied into a fresh queue that replaces adQueue; an ad whose expireTime
        // equals the current time is dropped.
        ConcurrentLinkedQueue<AdData2> oldQueue = slot.adQueue;
        ConcurrentLinkedQueue<AdData2> newQueue = new ConcurrentLinkedQueue<AdData2>();
        for (AdData2 ad : oldQueue) {
            if (ad.expireTime > current) {
                newQueue.add(ad);
            }
        }
        slot.adQueue = newQueue;
        int requestCount;
        synchronized (slot) {
            // At Integer.MAX_VALUE the counter is folded by maxCount before the increment; with
            // maxCount 10 it resumes at 2147483647 % 10 = 7.
            if (slot.loadCount >= Integer.MAX_VALUE) {
                slot.loadCount = slot.loadCount % slot.maxCount;
            }
            // Each caller takes a distinct number under the slot lock and passes it to findAd, or
            // to ResultDispatcher on a miss.
            requestCount = slot.loadCount;
            slot.loadCount = requestCount + 1;
        }
        // 広告の取得を試みる。
        AdData2 data = slot.findAd(requestCount);
        if (data != null) {
            // 広告がキャッシュに存在場合
            slot.deliverResult(data, AMoAdNativeListener.Result.Success, callback);
            // A cache hit is delivered at once and QueueTrimTask runs later; a miss is handled on
            // the executor with the same request number.
            slot.executor.execute(new QueueTrimTask(slot));
        } else {
            // 非同期で処理する。
            slot.executor.execute(new ResultDispatcher(slot, callback, requestCount));
        }
    }

    /**
     * Works only while this object is still the entry's currentEditor, and otherwise throws
     * IllegalStateException; it returns null when the entry is not readable, and all checks run
     * under the DiskCache3 lock.
     */
    public final FileInputStream openCacheInputStream() throws FileNotFoundException {
        synchronized ((DiskCache3) context) {
            if (((DiskCacheEntry) holder).currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!((DiskCacheEntry) holder).readable) {
                return null;
            }
            return new FileInputStream(((DiskCacheEntry) holder).getReadFile(0));
        }
    }

    /**
     * 書き込み用の新しいストリームを返します。
     */
    public final CacheOutputStream openCacheOutputStream() throws FileNotFoundException {
        synchronized ((DiskCache3) context) {
            if (((DiskCacheEntry) holder).currentEditor != this) {
                throw new IllegalStateException();
            }
            // Writes go to getWriteFile(0), wrapped in a CacheOutputStream that keeps this editor.
            return new CacheOutputStream(this, new FileOutputStream(((DiskCacheEntry) holder).getWriteFile(0)));
        }
    }

    /**
     * 編集内容を確定します。エラーがあった場合はエントリを削除します。
     */
    public final void flushCache() throws IOException {
        // With active set, the edit is finished as failed and the entry is removed by key;
        // otherwise it is committed.
        if (active) {
            DiskCache3.finishEdit((DiskCache3) context, this, false);
            ((DiskCache3) context).removeEntry(((DiskCacheEntry) holder).key);
            return;
        }
        DiskCache3.finishEdit((DiskCache3) context, this, true);
    }

    /**
     * 編集を破棄します。
     */
    public final void closeCache() throws IOException {
        // Unlike the active path of flushCache, this leaves the entry in place.
        DiskCache3.finishEdit((DiskCache3) context, this, false);
    }

    /**
     * Needs a holder that is a receiver, as the Handler constructors create. The active flag
     * blocks a second registration and an unregister of a receiver that was never registered, and
     * type 1 and all other types take the same steps.
     */
    public final void setNoisyReceiverEnabled(boolean isEnable) {
        switch (this.type) {
            case 1:
                if (isEnable) {
                    if (!this.active) {
                        ((Context) this.context).registerReceiver(((androidx.media3.exoplayer.a_2) this.holder), new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                        this.active = true;
                    } else {
                        return;
                    }
                }
                if (!isEnable && this.active) {
                    ((Context) this.context).unregisterReceiver(((androidx.media3.exoplayer.a_2) this.holder));
                    this.active = false;
                    return;
                }
                return;
            default:
                if (isEnable) {
                    if (!this.active) {
                        ((Context) this.context).registerReceiver(((androidx.media3.exoplayer.a_2) this.holder), new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                        this.active = true;
                    } else {
                        return;
                    }
                }
                if (!isEnable && this.active) {
                    ((Context) this.context).unregisterReceiver(((androidx.media3.exoplayer.a_2) this.holder));
                    this.active = false;
                    return;
                }
                return;
        }
    }
}
