/*
 * Restarts the VPN after the device boots or after this app has been replaced by an update,
 * reading state from the app's private preferences. It first stores the application context and
 * preferences in shared static fields. It then decides whether a restart is wanted. Finally, it
 * starts the tunnel only if a saved configuration exists and VPN consent is already in place.
 */
package vpn.vasya.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;

import kotlin.jvm.internal.Intrinsics;
import unnamed.TaggedValues;
import unnamed.UpdateManager;
import unnamed.VpnUpdateHelper;

public final class BootReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context ctx, Intent intent) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(intent, "intent");
      // Any other action does nothing, and not even the context is stored.
      boolean afterUpdate = Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED");
      if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") || afterUpdate) {
         Context applicationContext = ctx.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
         TaggedValues.appContext = applicationContext;
         SharedPreferences sharedPreferences = ctx.getSharedPreferences("vasya", Context.MODE_PRIVATE);
         Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
         TaggedValues.prefs = sharedPreferences;
         // Read before the flag is cleared below; reading it afterwards would always give false.
         boolean wasUpdatingVpn = afterUpdate && sharedPreferences.getBoolean("updVpn", false);
         SharedPreferences preferences;
         if (afterUpdate) {
            preferences = TaggedValues.prefs;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefs");
               throw null;
            }

            // commit writes synchronously, so the flag is already cleared on disk before the
            // restart path goes on.
            preferences.edit().putBoolean("updVpn", false).commit();
            UpdateManager manager = UpdateManager.INSTANCE;
            UpdateManager.clearPendingUpdate(ctx);
         }

         // If the VPN was marked as updating, the on and autostart checks are skipped. Otherwise
         // "on" must be true, and after a boot, "autostart" (default true) must be true as well.
         // After an update the autostart setting is ignored.
         if (!wasUpdatingVpn) {
            preferences = TaggedValues.prefs;
            if (preferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefs");
               throw null;
            }

            if (!preferences.getBoolean("on", false)) {
               return;
            }

            if (!afterUpdate) {
               SharedPreferences autostart = TaggedValues.prefs;
               if (autostart == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("prefs");
                  throw null;
               }

               if (!autostart.getBoolean("autostart", true)) {
                  return;
               }
            }
         }

         preferences = TaggedValues.prefs;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
         }

         String cfg = preferences.getString("cfg", null);
         // VpnService.prepare returns null once the user has granted VPN consent. Without consent
         // or a saved cfg, the receiver ends without starting anything.
         if (cfg != null && VpnService.prepare(ctx) == null) {
            int defaultState = VasyaVpnService.DEFAULT_STATE;
            SharedPreferences namePreferences = TaggedValues.prefs;
            if (namePreferences == null) {
               Intrinsics.throwUninitializedPropertyAccessException("prefs");
               throw null;
            }

            // The last used name falls back to a fixed default when none was saved.
            String name = namePreferences.getString("lastName", "Вася VPN");
            Intrinsics.checkNotNull(name);
            VpnUpdateHelper.startVpn(ctx, cfg, name, false);
            return;
         }

      }
   }
}
