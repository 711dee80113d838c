/*
 * Listener for apply events on a dialog: apply enablement changes and the begin and end of an
 * apply; Adapter implements all three as no-ops.
 */
package ch.peldenia.properties;

public interface IPropertyDialogListener {

    class Adapter implements IPropertyDialogListener {
        @Override
        public void applyEnabled(boolean value) {
        }

        @Override
        public void beginApply() {
        }

        @Override
        public void endApply() {
        }
    }

    void applyEnabled(boolean value);

    void beginApply();

    void endApply();
}
