/*
 * Pairs the apply actions collected during a build with the resulting control.
 */
package ch.peldenia.properties.inline;

public interface IBuildResult {

    public ApplyComposite getApplies();

    public Object getControl();
}
