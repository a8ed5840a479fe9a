package unnamed;

import kotlin.jvm.functions.Function0;

// Stand-in for the producer lambdas of androidx.activity's viewModels() (outside code):
// 0 = the default factory, 1 = the view-model store, 2 = the default creation extras.
public final class ViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            case 2:
                return activity.getDefaultViewModelCreationExtras();
            default:
                throw new IllegalStateException("producer kind " + kind);
        }
    }
}
