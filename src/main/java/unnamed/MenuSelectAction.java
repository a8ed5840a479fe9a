/*
 * On a DNS item click, it first updates the shared selection, so the items re-render with the new
 * check. It then stores the code under prefs "dns", collapses the menu and asks the view model to
 * sync.
 */
package unnamed;

import kotlin.Unit;

/** A DNS menu item: selects the provider, keeps it in prefs "dns", closes the menu, re-syncs. */
public final class MenuSelectAction implements Action, Action0 {
    public final String code;
    public final VpnViewModel viewModel;
    public final WritableState selected;
    public final WritableState expanded;
    public final int kind;

    public MenuSelectAction(String code, VpnViewModel viewModel, WritableState selected, WritableState expanded, int kind) {
        this.code = code;
        this.viewModel = viewModel;
        this.selected = selected;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.selected.setValue(this.code);
        // apply() updates the in-memory prefs at once and writes to disk in the background.
        TaggedValues.prefs.edit().putString("dns", this.code).apply();
        this.expanded.setValue(Boolean.FALSE);
        this.viewModel.syncStatus(false);
        return Unit.INSTANCE;
    }
}
