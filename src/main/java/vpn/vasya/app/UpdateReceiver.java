/*
 * Handles two update broadcasts: a reminder that shows the ready notification again, and the
 * installer's result. It first stores the application context and preferences in shared static
 * fields, then reads the current update status from UpdateManager. Failed installs clear the
 * updVpn flag and publish a status with a user-facing message. A damaged file is deleted and
 * downloaded again.
 */
package vpn.vasya.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeUtil;
import unnamed.IntentExtras;
import unnamed.TaggedValues;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.UpdateStatus;

public final class UpdateReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context ctx, Intent intent) {
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(intent, "intent");
      Context applicationContext = ctx.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      TaggedValues.appContext = applicationContext;
      SharedPreferences sharedPreferences = ctx.getSharedPreferences("vasya", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      TaggedValues.prefs = sharedPreferences;
      String action = intent.getAction();
      if (action != null) {
         UpdateState ready = UpdateState.READY;
         UpdateManager manager;
         UpdateStatus updateStatus;
         UpdateInfo info;
         // The hash code only narrows the choice, and equals confirms the exact action.
         switch (action.hashCode()) {
         case 149013238:
            if (action.equals("vpn.vasya.app.UPDATE_REMIND")) {
               manager = UpdateManager.INSTANCE;
               updateStatus = UpdateManager.updateState.getValue();
               if (updateStatus != null) {
                  info = updateStatus.info;
                  // Nothing happens when there is no status, the update is not READY, or its mode
                  // is "quiet". Otherwise the notification is shown and the next reminder is
                  // scheduled.
                  if (updateStatus.state == ready && !info.mode.equals("quiet")) {
                     UpdateManager.showReadyNotification(info);
                     UpdateManager.scheduleReminder();
                  }
               }

               return;
            }
            break;
         case 477515014:
            if (action.equals("vpn.vasya.app.INSTALL_RESULT")) {
               // A missing status extra defaults to 1, which ends in the generic failure message.
               int status = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
               Intent confirmIntent;
               // From API 33 on, the confirmation intent is read through IntentExtras. Earlier
               // versions use the untyped getParcelableExtra.
               if (Build.VERSION.SDK_INT >= 33) {
                  confirmIntent = IntentExtras.getIntentExtra(intent);
               } else {
                  confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
               }

               manager = UpdateManager.INSTANCE;
               updateStatus = UpdateManager.updateState.getValue();
               // -1: the installer needs the user to confirm
               if (status == -1) {
                  if (confirmIntent == null) {
                     return;
                  }

                  try {
                     // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                     // needed. If the start fails, it is only logged.
                     ctx.startActivity(confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                  } catch (Throwable e) {
                     ComposeUtil.logThrowable(e);
                  }

                  return;
               }

               // 0: installed successfully
               if (status == 0) {
                  return;
               }

               SharedPreferences preferences = TaggedValues.prefs;
               if (preferences == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("prefs");
                  throw null;
               }

               // Every remaining status clears updVpn synchronously, even when no update status
               // exists.
               preferences.edit().putBoolean("updVpn", false).commit();
               if (updateStatus != null) {
                  info = updateStatus.info;
                  String message;
                  // Statuses 1 and 2 and any unknown code share one retry message, and 5 and 7
                  // share another. Status 3 says the install was cancelled, and 6 asks the user to
                  // free space.
                  switch (status) {
                  case 1:
                  default:
                     message = "Не получилось обновиться. Попробуй ещё раз.";
                     break;
                  case 2:
                     message = "Не получилось обновиться. Попробуй ещё раз.";
                     break;
                  case 3:
                     message = "Установку отменили. Обновиться можно в любой момент.";
                     break;
                  case 4:
                     // A damaged file is removed and marked FAILED, and a new download starts
                     // instead of a retry message.
                     UpdateManager.apkFile(info).delete();
                     UpdateManager.publishState(info, UpdateState.FAILED, 0L, "Файл обновления повреждён — скачаю заново.");
                     UpdateManager.startDownloadIfNeeded(false);
                     return;
                  case 5:
                     message = "Телефон не принял обновление. Скачай Васю с сайта заново.";
                     break;
                  case 6:
                     message = "Не хватает места на телефоне. Освободи немного и нажми «Обновить».";
                     break;
                  case 7:
                     message = "Телефон не принял обновление. Скачай Васю с сайта заново.";
                     break;
                  }

                  // Other failures keep the update READY with its full size and only replace the
                  // message.
                  UpdateManager.publishState(info, ready, info.size, message);
                  return;
               }
            }
         }
      }

   }
}
