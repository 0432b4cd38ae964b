/*
 * Watches the music stream volume and expresses it as a percentage of the stream maximum. A single
 * shared instance registers a volume-change receiver on the application when resumed and
 * unregisters it when paused. The receiver updates lastVolume from the freshly computed
 * percentage, following the mute setting in SettingStore.
 */
package com.alvaza.app.view.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.main.AppFactory;
import app.main.task.SettingStore;

public class AudioMngHelper implements DefaultLifecycleObserver {
    public static AudioMngHelper instance;
    public AudioManager audioManager;
    public int streamType = AudioManager.STREAM_MUSIC;
    public int volumePercent = 10;
    public int lastVolume = 0;
    public VolumeReceiver volumeReceiver;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Uses double-checked creation. The context only matters on the first call, and later calls
     * return the existing instance whatever context they pass.
     */
    public static AudioMngHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioMngHelper.class) {
                if (instance == null) {
                    instance = new AudioMngHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * These two callbacks take effect only when the instance is added as an observer to a
     * lifecycle. Pause and resume then toggle the receiver.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        pauseListening();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumeListening();
    }

    public void pauseListening() {
        this.unregisterVolumeReceiver();
    }

    /**
     * Uses integer math and also caches the result in volumePercent. For example, a current volume
     * of 7 with a maximum of 15 gives 700 / 15 = 46.
     */
    public int computeVolumePercent() {
        this.volumePercent = this.getCurrentVolume() * 100 / this.getMaxVolume();
        return this.volumePercent;
    }

    public int getLastVolume() {
        return this.lastVolume;
    }

    public int getCurrentVolume() {
        return this.audioManager.getStreamVolume(this.streamType);
    }

    public int getMaxVolume() {
        return this.audioManager.getStreamMaxVolume(this.streamType);
    }

    /**
     * Registers the receiver first, then records the current percentage as the baseline for later
     * comparisons.
     */
    public void resumeListening() {
        this.registerVolumeReceiver();
        this.lastVolume = this.computeVolumePercent();
    }

    /**
     * Creates a new receiver on each call and registers it on the application from AppFactory. Any
     * exception during registration is ignored.
     */
    public void registerVolumeReceiver() {
        try {
            this.volumeReceiver = new VolumeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            AppFactory.getInstance().application.registerReceiver(this.volumeReceiver, intentFilter);
        } catch (Exception ignored) {
        }

    }

    public void setLastVolume(int volume) {
        this.lastVolume = volume;
    }

    /**
     * Failures are caught and printed, for example when no receiver is currently registered.
     */
    public void unregisterVolumeReceiver() {
        try {
            AppFactory.getInstance().application.unregisterReceiver(this.volumeReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public class VolumeReceiver extends BroadcastReceiver {
        public VolumeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // only react to changes of the music stream (type 3)
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC) {
                int volumePercent = computeVolumePercent();
                int lastVolumePercent = getLastVolume();
                // Worked cases: a last value of 0 with a new value of 46 records 46, and a last
                // value of 46 with a new value of 60 records 60. A drop to 0 is recorded only when
                // SettingStore reports that sound is not muted. When muted, the previous nonzero
                // value is kept.
                if (lastVolumePercent == 0 && volumePercent > 0) {
                    setLastVolume(volumePercent);
                } else if (lastVolumePercent > 0 && volumePercent != lastVolumePercent && volumePercent != 0) {
                    setLastVolume(volumePercent);
                } else if (volumePercent == 0 && !AppFactory.getInstance().createInstance(SettingStore.class).isMuted()) {
                    setLastVolume(volumePercent);
                }
            }
        }
    }
}
