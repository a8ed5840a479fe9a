package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

// Stand-in for androidx.lifecycle.AndroidViewModel (outside code).
public class ViewModelBase extends ViewModel {
    private final Application application;

    public ViewModelBase(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
