package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

// Stand-in for androidx.activity.ComponentActivity (outside code): result launchers and a
// view-model store kept across configuration changes.
public class ComponentActivity extends Activity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final SparseArray<ActivityResultLauncher> launchers = new SparseArray<>();
    private ViewModelStore viewModelStore;
    private ViewModelProvider.Factory factory;

    /**
     * Unlike ComponentActivity, which registers through an ActivityResultRegistry that is restored
     * after recreation and throws once the activity is started, codes here are simply sequential
     * and registration is never checked.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, ResultContractLambda contract) {
        int requestCode = launchers.size() + 1;
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, requestCode, contract, callback);
        launchers.put(requestCode, launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliverPermissions(grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // The kept store is handed over only until onResume, so it is taken here.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModelStore();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStore = kept instanceof ViewModelStore ? (ViewModelStore) kept : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }

    // Creates view models through a (Application) constructor, else a no-argument one.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (factory == null) {
            Application application = getApplication();
            // ComponentActivity's default is a SavedStateViewModelFactory that can also pass a
            // SavedStateHandle; this one cannot.
            factory = new ViewModelProvider.Factory() {
                @Override
                public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
                    Class<T> type = JvmClassMappingKt.getJavaClass(modelClass);
                    try {
                        try {
                            return type.getConstructor(Application.class).newInstance(application);
                        } catch (NoSuchMethodException e) {
                            return type.getConstructor().newInstance();
                        }
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException("Cannot create " + type.getName(), e.getCause());
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot create " + type.getName(), e);
                    }
                }
            };
        }
        return factory;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ComponentActivity supplies the application, owner and intent extras here; this stub
        // gives none.
        return CreationExtras.Empty.INSTANCE;
    }
}
