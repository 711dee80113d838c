/*
 * Callback for a pending edit, with canceled to drop it and ok to pass it to a change collector;
 * sNullApply implements both as no-ops.
 */
package ch.peldenia.properties;

import ch.peldenia.properties.dsl.IChangeCollector;

public interface IApply {

    class Adapter implements IApply {

        @Override
        public void canceled() {
        }

        @Override
        public void ok(IChangeCollector collector) {
        }

    }

    IApply sNullApply = new Adapter();

    void canceled();

    void ok(IChangeCollector collector);
}
