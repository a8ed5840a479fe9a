package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The API 26 calls around notification channels: "updates" for update notices and "vpn" for the
 * running VPN's foreground notification.
 */
public final class NotificationChannels {
    public static final String UPDATES = "updates";
    public static final String VPN = "vpn";

    private NotificationChannels() {}

    // Channels exist only from API 26; callers check before coming here.
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Notification channels need API 26");
        }
    }

    public static NotificationChannel createUpdatesChannel() {
        return new NotificationChannel(UPDATES, "Обновления", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureUpdatesChannel(NotificationChannel channel) {
        channel.setDescription("Готовые обновления приложения");
    }

    public static NotificationChannel createVpnChannel() {
        return new NotificationChannel(VPN, "VPN", NotificationManager.IMPORTANCE_LOW);
    }

    // The VPN notification stays while connected, so it is quiet and shows no badge.
    public static void configureVpnChannel(NotificationChannel channel) {
        channel.setDescription("Состояние подключения VPN");
        channel.setShowBadge(false);
    }

    public static Notification.Builder builder(Context context) {
        return new Notification.Builder(context, UPDATES);
    }

    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
