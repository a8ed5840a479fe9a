/*
 * Static helpers for a VPN app's update checks and service control. Version strings are parsed
 * into numeric parts and compared with a fixed base version. Update JSON is accepted only after
 * field checks and an ECDSA signature check. Intents start and stop the VPN service. Other helpers
 * cache view state per View and pack four 15-bit fields into a long.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import org.json.JSONObject;

import vpn.vasya.app.VasyaVpnService;

public class VpnUpdateHelper implements Modifier {

   public static VpnUpdateHelper instance;

   public static final Label newLabel(String text, int index) {
      WeakHashMap entries = ViewStateCache.entries;
      return new Label(text, index);
   }

   /**
    * Reads the 15-bit field at slot index, which is 0 to 3, from a value built by packFields. For
    * example, unpackField(1, packFields(1, 2, 3, 4)) returns 2.
    */
   public static final int unpackField(int index, long packed) {
      int base = PackedValues.base;
      return (int)(packed >> index * 15) & 0x7FFF;
   }

   /**
    * The label is built with all-zero bounds.
    */
   public static final LabelWithBounds newLabelWithBounds(String text, int index) {
      WeakHashMap entries = ViewStateCache.entries;
      return new LabelWithBounds(new Bounds(0, 0, 0, 0), text);
   }

   /**
    * Normalises the string by trimming, dropping a leading "v" and cutting at the first '-' and
    * then the first '+'. It then splits on '.'. For example, "v1.4.2-beta" gives [1, 4, 2] and
    * "2.x" gives [2, 0].
    */
   public static final ArrayList parseVersionParts(String string) {
      Iterable parts = TextOps.split(TextOps.substringBefore(TextOps.substringBefore(TextOps.removePrefix(TextOps.trim(string).toString(), "v"), '-'), '+'), new char[]{'.'});
      var numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
      for (String part : (Iterable<String>) parts) {
         var length = part.length();
         var i = 0;
         while (i < length) {
            // keep only the leading digits
            if (!Character.isDigit(part.charAt(i))) {
               part = part.substring(0, i);
               break;
            }
            i ++;
         }
         var parsed = StringsKt.toIntOrNull(part);
         // Empty or non-numeric parts become 0, and so does a run of digits too large for an int.
         numbers.add(Integer.valueOf((parsed != null) ? parsed.intValue() : 0));
      }
      return numbers;
   }

   public static ViewStateCache rememberViewState(Composer composer) {
      // Each View gets one ViewStateCache. The map's weak keys let an entry go once its View is
      // unreachable.
      var view = (View)composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
      WeakHashMap entries = ViewStateCache.entries;
      ViewStateCache state;
      // The lock makes the check and insert one step, so two threads can't create two caches for
      // the same view.
      synchronized (entries) {
         Object cached = entries.get(view);
         if (cached == null) {
            cached = new ViewStateCache(view);
            entries.put(view, cached);
         }
         state = (ViewStateCache)cached;
      }
      var changed = composer.changed(state) | composer.changed(view);
      Object updateRemembered = composer.rememberedValue();
      // The effect is rebuilt when the cache or the view changes, or on the first composition when
      // the slot is still empty.
      if (changed || updateRemembered == SlotMarkers.EMPTY) {
         updateRemembered = new ViewStateEffect(29, state, view);
         composer.updateRememberedValue(updateRemembered);
      }
      EffectHelper.observe(state, (ActionHandler)updateRemembered, composer);
      return state;
   }

   public static boolean isNewerThanBaseVersion(String version) {
      var parts = VpnUpdateHelper.parseVersionParts(version);
      var baseParts = VpnUpdateHelper.parseVersionParts("1.3.3");
      Integer zero = 0;
      var count = Math.max(parts.size(), baseParts.size());
      for (var i = 0; i < count; ++i) {
         var own = (Number)((i >= 0 && i < parts.size()) ? parts.get(i) : zero);
         var comparison = Intrinsics.compare(own.intValue(), ((Number)((i >= 0 && i < baseParts.size()) ? baseParts.get(i) : zero)).intValue());
         if (comparison != 0) {
            return comparison > 0;
         }
      }
      return false;
   }

   /**
    * Each argument is masked to 15 bits and placed at bit offset 0, 15, 30 or 45. Higher bits of
    * an argument are dropped.
    */
   public static long packFields(int first, int second, int third, int fourth) {
      var packed = ((long)(second & 0x7FFF) << 0xF) | ((first & 0x7FFF) | ((long)(third & 0x7FFF) << 0x1E)) | ((long)(fourth & 0x7FFF) << 0x2D);
      // the top bit marks the value as set
      return 0x8000000000000000L | packed;
   }

   public boolean matchesSequence(CharSequence charSequence) {
      return false;
   }

   /**
    * Returns null on null input, on any missing or ill-typed field, and on any check or
    * verification failure.
    */
   public static UpdateInfo parseUpdateInfo(JSONObject json) {
      Set levels = UpdateInfo.levels;
      String pubKey = UpdateKeys.publicKey.getValue();
      Intrinsics.checkNotNullParameter(pubKey, "pubKey");
      UpdateInfo result = null;
      if (json == null) {
         return null;
      }
      Object parsed;
      try {
         String version = json.getString("version");
         String url = json.getString("url");
         long size = json.getLong("size");
         String sha256 = json.getString("sha256");
         String hash = sha256.toLowerCase(Locale.ROOT);
         String notes = json.optString("notes");
         // optString gives the text "null" for a JSON null, and that is treated as no notes. Both
         // cases become an empty string.
         if (Intrinsics.areEqual(notes, "null")) {
            notes = null;
         }
         String notesText = notes == null ? "" : notes;
         String level = json.getString("level");
         String sig = json.getString("sig");
         parsed = new UpdateInfo(version, url, size, hash, notesText, level, sig);
      } catch (Throwable e) {
         parsed = ComposeUtil.createFailure(e);
      }
      // A failure record from the catch above becomes null here.
      UpdateInfo info = (UpdateInfo)(parsed instanceof ResultFailure ? null : parsed);
      if (info != null) {
         String url = info.url;
         String hash = info.sha256;
         long size = info.size;
         String level = info.level;
         // The level must be in the allowed set and the size must be positive.
         if (UpdateInfo.levels.contains(level) && size > 0L) {
            // The hash must be exactly 64 lowercase hex characters. It was lowercased above, so
            // uppercase input still passes.
            Pattern pattern = Pattern.compile("[0-9a-f]{64}");
            if (pattern.matcher(hash).matches() && (url.startsWith("https://") || url.startsWith("http://"))) {
               // the signed payload binds platform, version, hash, size and level
               String payload = "android|" + info.version + "|" + hash + "|" + size + "|" + level;
               String signature = info.signature;
               Object verified;
               try {
                  // The key and the signature are both decoded by KeyDecoding. Any decode, key or
                  // verify error is caught and counts as not verified.
                  PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(KeyDecoding.decode(pubKey)));
                  Signature verifier = Signature.getInstance("SHA256withECDSA");
                  verifier.initVerify(key);
                  byte[] bytes = payload.getBytes(Charsets.UTF_8);
                  verifier.update(bytes);
                  verified = verifier.verify(KeyDecoding.decode(signature));
               } catch (Throwable e) {
                  verified = ComposeUtil.createFailure(e);
               }
               Boolean notVerified = Boolean.FALSE;
               // Only a true result from verify accepts the info.
               if ((Boolean)(verified instanceof ResultFailure ? notVerified : verified)) {
                  result = info;
               }
            }
         }
      }
      return result;
   }

   /**
    * Sends the config, its name and the reopen flag as intent extras to the VPN service.
    */
   public static void startVpn(Context context, String config, String configKey, boolean reopen) {
      Intrinsics.checkNotNullParameter(context, "ctx");
      Intrinsics.checkNotNullParameter(config, "config");
      Intrinsics.checkNotNullParameter(configKey, "name");
      var intent = new Intent(context, VasyaVpnService.class).putExtra("config", config).putExtra("name", configKey)
              .putExtra("reopen", reopen);
      // From API 26 the service is started through NotificationChannels.startForegroundService.
      // Older versions use a plain startService.
      if (Build.VERSION.SDK_INT >= 26) {
         NotificationChannels.startForegroundService(context, intent);
      } else {
         context.startService(intent);
      }
   }

   public static void stopVpn(ContextWrapper ctx) {
      // Stopping also goes through startService, with the action "stop" on the same service class.
      ctx.startService(new Intent(ctx, VasyaVpnService.class).setAction("stop"));
   }

}
