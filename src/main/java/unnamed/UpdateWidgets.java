package unnamed;

/** The update overlay's release notes and its actions by update state. */
public final class UpdateWidgets {
    private UpdateWidgets() {
    }

    public static void releaseNotes(String notes, ComposeContext c, int changed) {
        if (notes == null) return;
        for (String line : notes.split("\n")) {
            if (!line.trim().isEmpty()) Ui.leaf(c, "text", line.trim(), null);
        }
    }

    /** Why the last try failed, if it did; READY: install; FAILED: download again; otherwise the progress; and always "Позже". */
    public static void updateActions(AppViewModel viewModel, UpdateStatus status, ComposeContext c, int changed) {
        UpdateState state = status.state;
        if (!status.error.isEmpty()) Ui.leaf(c, "text", status.error, null);
        c.startReplaceGroup(state.ordinal());
        if (state == UpdateState.READY) {
            ThemeLocals.primaryButton("Обновить", false, (Action) Ui.remember(c, viewModel, () -> new OwnerAction(viewModel, 8)), c, 0, 2);
        } else if (state == UpdateState.FAILED) {
            ThemeLocals.primaryButton("Скачать снова", false, (Action) Ui.remember(c, viewModel, () -> new OwnerAction(viewModel, 10)), c, 0, 2);
        } else {
            Ui.leaf(c, "text", state == UpdateState.INSTALLING ? "Устанавливаю…" : "Скачиваю обновление…", null);
        }
        c.endGroup(false);
        Ui.leaf(c, "button", "Позже", (Action) Ui.remember(c, viewModel, () -> new OwnerAction(viewModel, 9)));
    }
}
