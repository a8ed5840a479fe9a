package unnamed;

import kotlin.Unit;

/**
 * The pet row on the main tab: before today's petting it pets Vasya (mood "love"), afterwards it
 * opens the flock screen.
 */
public final class StateLambda implements Action, Action0 {
    public final ServerSummary summary;
    public final VpnViewModel viewModel;
    public final ActionHandler navigate;
    public final MutableState mood;
    public final int kind;

    public StateLambda(ServerSummary summary, VpnViewModel viewModel, ActionHandler navigate, MutableState mood, int kind) {
        this.summary = summary;
        this.viewModel = viewModel;
        this.navigate = navigate;
        this.mood = mood;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.summary.petted) {
            this.navigate.invoke("flock");
        } else {
            this.mood.setValue("love");
            UiTasks.pet(this.viewModel);
        }
        return Unit.INSTANCE;
    }
}
