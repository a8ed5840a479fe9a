/*
 * Hosts the Compose UI and routes outside requests into a shared view model. The constructor sets
 * up a lazily created view model and three activity-result launchers. onCreate turns on
 * edge-to-edge drawing, asks for notification permission, handles the launching intent and
 * installs the UI, whose callbacks point back at connect, open, scan and share. Later intents go
 * through the same handleIntent. onResume retries a ready update install under the time and
 * permission conditions described there.
 */
package vpn.vasya.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import unnamed.ActivityLambda;
import unnamed.ActivityResultLauncher;
import unnamed.AppState;
import unnamed.ComponentActivity;
import unnamed.ComposableContent;
import unnamed.ComposeLayouts;
import unnamed.ComposeView;
import unnamed.ContentLambda;
import unnamed.EdgeToEdge;
import unnamed.FunctionReferenceNoArg;
import unnamed.FunctionReferenceWithArg;
import unnamed.IndexedCallback;
import unnamed.LicenseHolder;
import unnamed.LicenseVerifier;
import unnamed.MainActions;
import unnamed.ResultContractLambda;
import unnamed.ResultHandler;
import unnamed.SystemBarDetector;
import unnamed.SystemBarStyle;
import unnamed.TaggedValues;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.UpdateStatus;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.ViewTreeViewModelStoreOwner;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.VpnViewModel;

public final class MainActivity extends ComponentActivity {
   public static final int DEFAULT_FLAG = 0;
   public boolean updateChecked;
   public final ViewModelLazy viewModelDelegate;
   public final ActivityResultLauncher vpnPrepareLauncher;
   public final ActivityResultLauncher notificationPermissionLauncher;
   public final ActivityResultLauncher filePickerLauncher;

   public MainActivity() {
      ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
      // Created on the first getViewModel call, from the three ViewModelProducer instances passed
      // here.
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VpnViewModel.class), new ViewModelProducer(this, 1), factoryProducer, new ViewModelProducer(this, 2));
      ResultContractLambda vpnPrepareContract = new ResultContractLambda(ResultContractLambda.START_FOR_RESULT);
      // The VPN consent result goes to ResultHandler index 0 and the picked image goes to index 1.
      // The notification permission result goes to an IndexedCallback.
      this.vpnPrepareLauncher = this.registerForActivityResult(new ResultHandler(this, 0), vpnPrepareContract);
      ResultContractLambda permissionContract = new ResultContractLambda(ResultContractLambda.REQUEST_PERMISSION);
      this.notificationPermissionLauncher = this.registerForActivityResult(new IndexedCallback(9), permissionContract);
      ResultContractLambda openFileContract = new ResultContractLambda(ResultContractLambda.OPEN_DOCUMENT);
      this.filePickerLauncher = this.registerForActivityResult(new ResultHandler(this, 1), openFileContract);
   }

   public final void connect() { MainActions.connect(this); }
   public final void open(String link) { MainActions.open(this, link); }
   // The camera is a device: a QR code is read from a picked image.
   public final void scan() { this.filePickerLauncher.launch(new String[]{"image/*"}); }
   public final void share(String text) { MainActions.share(this, text); }

   public final VpnViewModel getViewModel() {
      return (VpnViewModel) this.viewModelDelegate.getValue();
   }

   public final void handleIntent(Intent intent) {
      String action = intent != null ? intent.getAction() : null;
      if (action != null) {
         // The hash code only narrows the choice, and equals confirms the exact action. A string
         // whose hash matches but text differs falls through to the data check below.
         switch (action.hashCode()) {
         case 746555694:
            if (action.equals("vpn.vasya.app.UPDATE_SHOW")) {
               // UPDATE_SHOW only raises the updating flag, while UPDATE_INSTALL raises it and
               // then starts the install. Both return before the data string is looked at.
               MutableStateFlow updating = this.getViewModel().getUpdating();
               updating.setValue(Boolean.TRUE);
               return;
            }
            break;
         case 1190363562:
            if (action.equals("vpn.vasya.app.UPDATE_INSTALL")) {
               MutableStateFlow updating = this.getViewModel().getUpdating();
               updating.setValue(Boolean.TRUE);
               this.getViewModel().installUpdate();
               return;
            }
         }
      }

      // Any other intent, including one with no action, is treated as a possible link. Its data
      // string reaches handleQrText only when extractFirstMatch finds something in it.
      if (intent != null) {
         String dataString = intent.getDataString();
         if (dataString != null) {
            LicenseVerifier verifier = LicenseHolder.verifier;
            if (LicenseVerifier.extractFirstMatch(dataString) != null) {
               this.getViewModel().handleQrText(dataString);
            }
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SystemBarDetector statusDetector = new SystemBarDetector(8);
      SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, 0, statusDetector);
      int lightScrim = EdgeToEdge.lightScrim;
      int darkScrim = EdgeToEdge.darkScrim;
      SystemBarDetector navDetector = new SystemBarDetector(8);
      EdgeToEdge.enable(this, statusBarStyle, new SystemBarStyle(lightScrim, darkScrim, 0, navDetector));
      // POST_NOTIFICATIONS became a runtime permission in API 33. Older versions allow
      // notifications without asking.
      if (Build.VERSION.SDK_INT >= 33) {
         this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      }

      // Runs before the UI is built, so flags set by the launching intent are already in the view
      // model when the content is set.
      this.handleIntent(this.getIntent());
      // The four method references give the UI this activity's connect, open, scan and share
      // methods. The two ActivityLambda instances carry the remaining callbacks.
      AppState appState = new AppState(new FunctionReferenceNoArg(0, this, MainActivity.class, "connect", "connect()V", 0, 0, 4),
            new FunctionReferenceWithArg(1, this, MainActivity.class, "open", "open(Ljava/lang/String;)V", 0, 0, 2),
            new FunctionReferenceNoArg(0, this, MainActivity.class, "scan", "scan()V", 0, 0, 5),
            new FunctionReferenceWithArg(1, this, MainActivity.class, "share", "share(Ljava/lang/String;)V", 0, 0, 3), new ActivityLambda(this, 4),
            new ActivityLambda(this, 5));
      ContentLambda content = new ContentLambda(5, this, appState);
      ComposableContent composableContent = new ComposableContent(700858575, content, true);
      ViewGroup.LayoutParams layoutParams = ComposeLayouts.LAYOUT_PARAMS;
      // If the content frame's first child is already a ComposeView, it is reused and only its
      // content is replaced.
      View childAt = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeView composeView;
      if (childAt instanceof ComposeView) {
         composeView = (ComposeView) childAt;
      } else {
         composeView = null;
      }

      if (composeView != null) {
         composeView.setParentCompositionContext(null);
         composeView.setContent(composableContent);
         return;
      }

      ComposeView newComposeView = new ComposeView(this);
      newComposeView.setParentCompositionContext(null);
      newComposeView.setContent(composableContent);
      View decorView = this.getWindow().getDecorView();
      // The owners are set on the decor view only when missing. That way the new ComposeView can
      // find a lifecycle, a view model store and a saved state registry up its view tree without
      // replacing ones already there.
      if (ViewTreeLifecycleOwner.get(decorView) == null) {
         ViewTreeLifecycleOwner.set(decorView, this);
      }

      if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
         decorView.setTag(R.id.view_tree_view_model_store_owner, this);
      }

      if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
         decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
      }

      this.setContentView(newComposeView, ComposeLayouts.LAYOUT_PARAMS);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.onNewIntent(intent);
      this.handleIntent(intent);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Without a pending permission request, only retry when the install was asked for in the last 15 minutes
      if (!this.getViewModel().getNeedsInstallPermission().getValue()) {
         long currentTimeMillis = System.currentTimeMillis();
         SharedPreferences preferences = TaggedValues.prefs;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
         }

         // updAsk defaults to 0, so with no recorded request the gap is huge and the method
         // returns. A request 10 minutes ago gives 600000 ms, which is below 900000, so the retry
         // goes ahead.
         if (currentTimeMillis - preferences.getLong("updAsk", 0L) >= 900000L) {
            return;
         }
      }

      UpdateManager manager = UpdateManager.INSTANCE;
      UpdateStatus status = UpdateManager.updateState.getValue();
      // Proceeds only for a READY update. On API 26 and up it also returns while this app is not
      // yet allowed to request package installs.
      if ((status != null ? status.state : null) == UpdateState.READY) {
         if (Build.VERSION.SDK_INT >= 26 && !this.getPackageManager().canRequestPackageInstalls()) {
            return;
         }

         SharedPreferences preferences = TaggedValues.prefs;
         if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
         }

         // updAsk is cleared before installing, so a later resume without a pending permission
         // request will not retry again.
         preferences.edit().putLong("updAsk", 0L).apply();
         this.getViewModel().installUpdate();
      }
   }
}
