/*
 * Presents one image of a collection as a property description holding a single picture property,
 * and turns a confirmed edit into an undoable dialog operation. The constructor builds fPicContext
 * around the paragraph, the usage and the editor, and getPropertyDescription passes it to a
 * SimplePicProperty together with a resource filter. Execute, redo and undo each apply a model to
 * the usage, then have the editor reload its thumbnails and reselect this usage.
 */
package ch.peldenia.image.collection.ui;

import ch.peldenia.core.model.IPropertyProvider;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.resource.IProjectResource;
import ch.peldenia.core.properties.PeldeniaPropertyDescriptionFactory;
import ch.peldenia.core.properties.operation.IDialogOperation;
import ch.peldenia.core.properties.pic.IPicContext;
import ch.peldenia.core.properties.pic.PicModel;
import ch.peldenia.core.properties.pic.SimplePicProperty;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.ui.views.resource.IMediaDisplayFilter;
import ch.peldenia.image.collection.paragraph.AllowedResourcesVisitor;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;
import ch.peldenia.image.collection.ui.nls.Messages;
import ch.peldenia.properties.IPropertyDescription;
import ch.peldenia.properties.dsl.IPropertyDescriptionSetup;

public class ImageCollectionItemProperties implements IPropertyProvider {
    /**
     * Id of the picture property inside the section.
     */
    public static final String IMAGE_COLLECTION_CONTEXT_PIC_PROPERTY = "imageCollectionContextPicProperty";
    private static final String SECTION_ID = "s1";
    private final IImageCollectionParagraph fParagraph;
    private final IImageUsage fImageUsage;
    private final IPicContext<PicModel> fPicContext;
    private final ImageCollectionEditor fEditor;

    public ImageCollectionItemProperties(final IImageCollectionParagraph paragraph, final IImageUsage image, ImageCollectionEditor editor) {
        fParagraph = paragraph;
        fImageUsage = image;
        fEditor = editor;

        // getModel builds a fresh ImageCollectionPicModel on each call, from a handle requested
        // with the paragraph's size hint and from the paragraph's action-support flag.
        fPicContext = new IPicContext<PicModel>() {

            @Override
            public void canceled() {
                fImageUsage.getHandle().deploy();
            }

            @Override
            public PicModel getModel() {
                return new ImageCollectionPicModel(fParagraph, fImageUsage.getHandle(fParagraph.getSizeHint()), fParagraph.isSupportsAction());
            }

            // isNop compares the old and new models, so a dialog closed without changes yields a
            // no-op. Redo repeats execute, undo applies the old model, and each ends with redraw
            // so the viewer reloads and keeps this image selected.
            @Override
            public IDialogOperation getOperation(PicModel oldModel, final PicModel newModel) {
                return new IDialogOperation() {

                    @Override
                    public void execute(IUpdateTransaction transaction) {
                        newModel.applyAndDeploy(transaction, fImageUsage);
                        fEditor.redraw(fImageUsage);
                    }

                    @Override
                    public boolean isNop() {
                        return oldModel.isIdentical(newModel);
                    }

                    @Override
                    public void redo(IUpdateTransaction transaction) {
                        execute(transaction);
                    }

                    @Override
                    public void undo(IUpdateTransaction transaction) {
                        oldModel.applyAndDeploy(transaction, fImageUsage);
                        fEditor.redraw(fImageUsage);
                    }
                };
            }
        };

    }

    /**
     * Builds one section, labelled and with an empty description. Its picture property lists only
     * resources accepted by AllowedResourcesVisitor, and includes icons.
     */
    @Override
    public IPropertyDescription getPropertyDescription() {
        IPropertyDescriptionSetup desc = PeldeniaPropertyDescriptionFactory.setup();
        // create section
        desc.defaultGroup().addSection(SECTION_ID).label(Messages.imgg_ui_0).description("")
                .customProperty(new SimplePicProperty(IMAGE_COLLECTION_CONTEXT_PIC_PROPERTY, fPicContext, new IMediaDisplayFilter() {

                    @Override
                    public boolean include(IProjectResource resource) {
                        return resource.accept(new AllowedResourcesVisitor()).getResult();
                    }

                    @Override
                    public boolean includeIcons() {
                        return true;
                    }
                }));

        return desc.asPropertyDescription();
    }

}
