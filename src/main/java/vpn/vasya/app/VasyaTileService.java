/*
 * Drives a Quick Settings tile that mirrors the VPN status and toggles the VPN. A click stops a
 * connected or connecting VPN. Otherwise it starts the VPN from the saved "cfg" config, or opens
 * MainActivity when there is no config or VPN permission is still needed. The tile is redrawn from
 * VpnStatus after every click and whenever it starts listening.
 */
package vpn.vasya.app;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TaggedValues;
import unnamed.VpnStatus;
import unnamed.VpnUpdateHelper;

public final class VasyaTileService extends TileService {

    public final void updateTileState() {
        final var tile = this.getQsTile();
        if (tile == null) return;
        // Only "connected" counts as active; "connecting" and every other value show the tile as
        // inactive.
        final boolean active = Intrinsics.areEqual(VpnStatus.state.getValue(), "connected");
        tile.setState(active ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        tile.setLabel("Вася VPN");
        // Subtitles exist only from API 29. When active, the subtitle shows the current VpnStatus
        // detail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            tile.setSubtitle(active
                    ? (CharSequence) VpnStatus.detail.getValue()
                    : "Выкл");
        tile.updateTile();
    }

    @Override
    public final void onClick() {
        final var state = VpnStatus.state;

        if (Intrinsics.areEqual(state.getValue(), "connected")
                || Intrinsics.areEqual(state.getValue(), "connecting")) {
            VpnUpdateHelper.stopVpn(this);
        } else {
            final var prefs = TaggedValues.prefs;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            final var config = prefs.getString("cfg", null);
            // VpnService.prepare returns null only when VPN permission is already granted, so a
            // direct start needs both that and a saved config.
            if ((config != null) && (VpnService.prepare(this) == null))
                VpnUpdateHelper.startVpn(this, config, VpnStatus.detail.getValue(), false);
            else {
                final var i = new Intent(this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 34 the PendingIntent overload is used, because the Intent overload is
                // deprecated there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    final var pi = PendingIntent.getActivity(
                            this, 0, i, PendingIntent.FLAG_IMMUTABLE
                    );
                    this.startActivityAndCollapse(pi);
                } else {
                    this.startActivityAndCollapse(i);
                }
            }
        }
        this.updateTileState();
    }

    @Override
    public final void onStartListening() {
        this.updateTileState();
    }
}
