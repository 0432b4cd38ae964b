/*
 * Identifies the device ROM by brand and version pattern, then polls once a second to see whether
 * that ROM reports support, notifying registered listeners when it does. detectRomType runs during
 * field initialisation and caches the first matching enum constant in romType. getInfo wraps that
 * constant's support flag. PollTask reposts itself through the handler until support is seen or no
 * ROM matched, and then calls stop, which removes the pending post and clears listeners. The
 * singleton is created lazily without locking.
 */
package app.permission2;

import android.content.Context;
import android.os.Handler;

import app.permission2.prop.VivoVersion;

import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceInfoManager {
    public static DeviceInfoManager instance;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the first
     * getInstance call must come from a thread that has a Looper.
     */
    public Handler handler = new Handler();
    /**
     * stop() removes callbacks and clears listeners only while this flag is true.
     */
    public boolean running;
    /**
     * Field initialisers run in declaration order, so romType is still null when detectRomType
     * runs here and the lookup is always performed.
     */
    public RomType romType = detectRomType();
    public Runnable checkRunnable = new PollTask();
    public CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public DeviceInfoManager(Context context) {
    }

    public static DeviceInfoManager getInstance() {
        if(instance == null) {
            instance = new DeviceInfoManager(AppContextProvider.getInstance().getContext());
        }
        return instance;
    }

    public final void stop() {
        if(running) {
            running = false;
            handler.removeCallbacks(checkRunnable);
            synchronized (DeviceInfoManager.this.listeners) {
                listeners.clear();
            }
        }
    }

    public Info getInfo() {
        // Returns null when no ROM type matched, so callers must check before calling isEnabled.
        return romType == null ? null : new Info(romType.isSupported());
    }

    public static class Info {
        public final boolean enabled;

        public Info(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public RomType detectRomType() {
        if(romType != null) {
            return romType;
        }

        RomInfoProvider.Info info = RomInfoProvider.getInfo();
        for (RomType type : RomType.values()) {
            // The brand compares case-insensitively, but the lower-cased version must match the
            // whole pattern, because String.matches anchors both ends. For example, "Funtouch
            // OS_3.1" becomes "funtouch os_3.1", fails VIVO_V2_5X and matches VIVO_V3X.
            if(info.getBrand().equalsIgnoreCase(type.brand) &&
                info.getVersion().toLowerCase().matches(type.versionPattern)) {
                romType = type;
                // The first match in enum declaration order wins.
                break;
            }
        }
        return romType;
    }

    public enum RomType {

        MIUI_V8("MIUI", "v8") {
            @Override
            public boolean isSupported() {
                return false;
            }
        },

        VIVO_V2_5X("VIVO", "funtouch os_2\\.[5-9](.*)") {
            @Override
            public boolean isSupported() {
                return VivoVersion.isMatch();
            }
        },

        VIVO_V3X("VIVO", "funtouch os_[3-9]\\.[0-9](.*)") {
            @Override
            public boolean isSupported() {
                return VivoVersion.isMatch();
            }
        },

        EMUI_V4_X("EMUI", "emotionui_4\\.[1|0](.*)") {
            @Override
            public boolean isSupported() {
                return false;
            }
        };

        public abstract boolean isSupported();

        /**
         * versionPattern is a regular expression tested against the lower-cased version string.
         */
        public String brand;
        public String versionPattern;

        RomType(String brand, String versionPattern) {
            this.brand = brand;
            this.versionPattern = versionPattern;
        }
    }

    /**
     * This is an inner class so it can read the outer romType and listeners; the instance held in
     * checkRunnable is the one stop() removes from the handler.
     */
    public class PollTask implements Runnable {

        @Override
        public void run() {
            // No ROM matched, so there is nothing to poll.
            if(romType == null) {
                stop();
                return;
            }
            boolean supported = romType.isSupported();

            boolean empty = false;
            if(supported) {
                synchronized (DeviceInfoManager.this.listeners) {
                    for(Listener listener : DeviceInfoManager.this.listeners) {
                        if(listener != null) {
                            // Listeners are notified only on a poll that sees support, and the
                            // task then stops instead of reposting.
                            listener.onCheck();
                        }
                    }
                    empty = listeners.size() == 0;
                }
            }

            // Keep polling once a second until the ROM reports support
            if (empty || supported) {
                stop();
            } else {
                handler.postDelayed(checkRunnable, 1000L);
            }
        }
    }

    /**
     * Called on the handler's looper thread when a poll finds the ROM supported.
     */
    public interface Listener {
        void onCheck();
    }
}
