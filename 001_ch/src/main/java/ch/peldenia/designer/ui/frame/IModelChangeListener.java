package ch.peldenia.designer.ui.frame;

import ch.peldenia.designer.ui.frame.ribbon.IRibbonContentBuilderStrategy;

/**
 * Listens to changes in a model
 * 
 */
public interface IModelChangeListener
{
    /**
     * Called if there
     * was a change of the builder.
     * 
     * @param strategy the new builder.
     */
    void builderChanged(IRibbonContentBuilderStrategy strategy);

    /**
     * Called if a preview image
     * should be created.
     */
    void createPreviewImage();

    /**
     * Called if frame title should be
     * updated.
     * 
     * @param newTitle the new title.
     */
    void updateTitle(String newTitle);
}
