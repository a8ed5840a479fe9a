package unnamed;

// Stand-in for the Compose runtime's composer (outside code), with its R8 short aliases; see ComposeContext.
public class Composer extends UiComposer {
    Composer(Composition composition) { super(composition); }

    public Object O() { return nextSlot(); }
    public boolean R(int forceBit, boolean paramsChanged) { return shouldExecute(forceBit, paramsChanged); }
    public void U() { skipToGroupEnd(); }
    public void Z(int key) { startReplaceGroup(key); }
    public boolean d(int value) { return changed(value); }
    public boolean f(Object value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public void j0(Object value) { updateValue(value); }
    public void p(boolean node) { endGroup(node); }
}
