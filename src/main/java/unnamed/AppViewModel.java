package unnamed;

/** The screens' name for VpnViewModel, which implements it. */
public interface AppViewModel {
}
