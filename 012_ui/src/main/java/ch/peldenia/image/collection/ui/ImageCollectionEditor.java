/*
 * Shows the images of an image-collection paragraph as a multi-select thumbnail viewer and ties
 * that viewer to actions, drag and drop, change notifications and a per-image property dialog.
 * init builds the global action list and the viewer, attaches the context menu, loads the images,
 * then adds drop support and listeners. Most other methods read fViewer, so they need init to have
 * run first. Paragraph change events reload every thumbnail through redraw, and viewer selection
 * and double-click events refresh action enablement or open the property dialog. fListenerHandle
 * ties the notification subscription to the viewer's lifetime and is released when the viewer is
 * disposed.
 */
package ch.peldenia.image.collection.ui;

import ch.peldenia.core.application.InteractionEnvironment;
import ch.peldenia.core.model.IPropertyProvider;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.paragraph.AbstractParagraphEditor;
import ch.peldenia.core.model.paragraph.IParagraphEditor;
import ch.peldenia.core.properties.PropertyDialogDescription;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.services.notification.ChangeEvent;
import ch.peldenia.core.services.notification.IChangeListener;
import ch.peldenia.core.services.notification.IEventMap;
import ch.peldenia.core.services.notification.INotificationService;
import ch.peldenia.core.services.paragraphs.IParagraphExtensionService;
import ch.peldenia.core.services.undo.IUndoService;
import ch.peldenia.core.ui.actions.IActionUpdate;
import ch.peldenia.core.ui.actions.IPeldeniaAction;
import ch.peldenia.core.ui.controls.gallery.ISelectionHandler;
import ch.peldenia.core.ui.controls.gallery.ImageWidget;
import ch.peldenia.core.ui.interaction.services.action.ContextMenuFactory;
import ch.peldenia.core.ui.interaction.services.action.GlobalActions;
import ch.peldenia.core.ui.interaction.services.action.PartActionContributor;
import ch.peldenia.core.ui.views.editor.page.IPropertyDisplay;
import ch.peldenia.image.collection.paragraph.IImageCollectionParagraph;
import ch.peldenia.image.collection.ui.nls.Messages;
import ch.peldenia.image.thumbviewer.model.IImageElement;
import ch.peldenia.image.thumbviewer.model.ImageElement;
import ch.peldenia.image.thumbviewer.ui.ImageThumbViewer;
import ch.peldenia.thumbviewer.model.IThumbnailDisplayListener;
import ch.peldenia.thumbviewer.selection.Selection;
import ch.peldenia.thumbviewer.selection.SelectionMode;
import ch.peldenia.util.assertion.Assert;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.ui.jface.dnd.DnDService;
import ch.peldenia.util.ui.swt.Tagger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

public class ImageCollectionEditor extends AbstractParagraphEditor<IImageCollectionParagraph> implements IParagraphEditor, ISelectionHandler {

    /**
     * Supplies the ids of the three actions that isEnabled treats specially; each is matched
     * against IActionUpdate ids by string equality.
     */
    public interface IActionContext {
        String getInsertImageActionId();

        String getMoveLeftActionId();

        String getMoveRightActionId();
    }

    /**
     * Subscription handle created in addListeners and disposed from the viewer's dispose listener.
     */
    private IDisposable fListenerHandle;
    /**
     * The paragraph plugin's global actions with undo, redo and show-properties appended by
     * initGlobalActions.
     */
    private List<IPeldeniaAction> fGlobalActions;
    private ImageThumbViewer fViewer;
    private final IActionContext fActionContext;

    public ImageCollectionEditor(IImageCollectionParagraph paragraph, IActionContext actionContext) {
        super(paragraph);
        fActionContext = actionContext;
    }

    /**
     * Any thumbnail double click opens the property dialog through the global action id; the usage
     * argument is ignored here.
     */
    public void doubleClick(IImageUsage usage) {
        InteractionEnvironment.getGlobalActionContributor().executeAction("ShowPropertiesDialogAction");
    }

    @Override
    public int getAggregateId() {
        return getParagraph().getId();
    }

    public List<IPeldeniaAction> getGlobalActions() {
        return fGlobalActions;
    }

    @Override
    public IPropertyDisplay getPropertyDialogDescription() {
        // The returned display is read when the dialog opens, and getPropertyProvider asserts that
        // a last-selected element exists, so the dialog must only be opened while an image is
        // selected.
        return new IPropertyDisplay() {

            @Override
            public PropertyDialogDescription getDialogDescription() {
                // The undo context is the paragraph's aggregate context, the same one
                // initGlobalActions binds undo and redo to, so dialog edits land in the
                // paragraph's undo history.
                return new PropertyDialogDescription().setDescription(Messages.imgg_ui_1).setShellTitle(Messages.imgg_ui_2)
                        .setDialogTitle(Messages.imgg_ui_3)
                        .setUndoContexts(new IUndoContext[] { InjectorProvider.getInstance(IUndoService.class).getContextForAggregate(getParagraph().getParagraphProxy()) });
            }

            @Override
            public IPropertyProvider getPropertyProvider() {
                IImageElement element = fViewer.getLastSelectedElement();
                Assert.assertParamNotNull(element);
                return new ImageCollectionItemProperties(getParagraph(), element.getImageUsage(), ImageCollectionEditor.this);
            }
        };
    }

    public List<IImageElement> getSelectedElements() {
        return fViewer.getSelectedElements();
    }

    /**
     * Returns only the last-selected usage, not the whole multi-selection, and null when nothing
     * is selected.
     */
    @Override
    public IImageUsage getSelection() {
        IImageElement element = fViewer.getLastSelectedElement();
        if (element == null) {
            return null;
        }
        return element.getImageUsage();
    }

    /**
     * The usage is ignored; a selection change only re-evaluates the global actions and the
     * paragraph group's part actions.
     */
    public void imageSelected(IImageUsage usage) {
        updateGlobalAction();
        updatePartActions(PartActionContributor.GroupName.PARAGRAPH);
    }

    /**
     * With nothing selected, only the insert-image action is enabled. With a selection, move right
     * and move left need exactly one selected image that is not already last or first, and every
     * other action is enabled. Example: with three images and the first one selected, move left is
     * false because isFirst holds, and move right is true.
     */
    @Override
    public boolean isEnabled(IActionUpdate actionUpdate) {
        // insert image action
        if (!fViewer.hasSelection()) {
            return actionUpdate.getId().equals(fActionContext.getInsertImageActionId());
        }

        if (actionUpdate.getId().equals(fActionContext.getMoveRightActionId())) {

            if (isMoreThanOneElementSelected()) {
                return false;
            }

            // Indexes element 0, relying on the hasSelection check above for a non-empty
            // selection.
            List<IImageElement> selection = getSelectedElements();
            return !getParagraph().isLast(selection.get(0).getImageUsage());

        }
        else if (actionUpdate.getId().equals(fActionContext.getMoveLeftActionId())) {

            if (isMoreThanOneElementSelected()) {
                return false;
            }

            List<IImageElement> selection = getSelectedElements();
            return !getParagraph().isFirst(selection.get(0).getImageUsage());
        }

        return true;
    }

    /**
     * Reloads all thumbnails with an empty selection and then reselects the given usage, so
     * passing null leaves nothing selected.
     */
    public void redraw(IImageUsage selectableUsage) {
        loadImages();
        if (selectableUsage != null) {
            fViewer.setSelection(selectableUsage);
        }
    }

    @Override
    public void saveNotification() {
        // nothing to do
    }

    @Override
    public void setFocus() {
        getDisplayControl().setFocus();
    }

    /**
     * fViewer must be assigned before createMenuManager, loadImages, addDropSupport and
     * addListeners, because each of them uses it.
     */
    @Override
    protected Control init() {
        fGlobalActions = initGlobalActions();
        fViewer = new ImageThumbViewer(getContext(), SelectionMode.multi);
        createMenuManager(fViewer);

        loadImages();
        addDropSupport();
        addListeners();

        Tagger.tag(fViewer, Integer.toString(getParagraph().getId()));

        return fViewer;
    }

    /**
     * The viewer accepts drops of ImageWidget's transfer type with ImageWidget's drag operations.
     */
    private void addDropSupport() {

        DropTarget target = new DropTarget(fViewer, ImageWidget.sDragOps);
        Transfer[] types = new Transfer[] { ImageWidget.sTransfer };
        target.setTransfer(types);
        target.addDropListener(new DropTargetListener() {

            // Only List sources from DnDService are examined. A list made only of IImageElement
            // counts as a drag inside this viewer and keeps the default operation. Any other list
            // can be refused by the paragraph, and DROP_NONE then blocks the drop.
            @SuppressWarnings("unchecked")
            @Override
            public void dragEnter(DropTargetEvent event) {

                Object sourceObject = DnDService.getSource();
                if (!(sourceObject instanceof List)) {
                    return;
                }

                List<? extends Object> source = (List<? extends Object>) sourceObject;

                // ignore drag and drop internal
                if (isInEditorDragAndDrop(source)) {
                    return;
                }

                if (!getParagraph().acceptDrop(source)) {
                    event.detail = DND.DROP_NONE;
                }
            }

            @Override
            public void dragLeave(DropTargetEvent event) {}

            @Override
            public void dragOperationChanged(DropTargetEvent event) {}

            @Override
            public void dragOver(DropTargetEvent event) {}

            // The event data is cast to IStructuredSelection, and its first element must itself be
            // a List. That list goes to the paragraph along with the viewer element index at the
            // drop coordinates.
            @SuppressWarnings("unchecked")
            @Override
            public void drop(DropTargetEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.data;

                if (selection == null) {
                    return;
                }
                Object objectSource = selection.getFirstElement();

                if (objectSource == null) {
                    return;
                }

                if (!(objectSource instanceof List)) {
                    return;
                }

                List<? extends Object> images = (List<? extends Object>) objectSource;

                getParagraph().drop(images, fViewer.getElementIndexAt(new Point(event.x, event.y)));
            }

            @Override
            public void dropAccept(DropTargetEvent event) {}

            // An empty list is not treated as internal, so it reaches acceptDrop. A single entry
            // that is not an IImageElement makes the whole list external.
            private boolean isInEditorDragAndDrop(List<?> source) {

                if (source.isEmpty()) {
                    return false;
                }

                for (Object each : source) {
                    if (!(each instanceof IImageElement)) {
                        return false;
                    }
                }

                return true;
            }

        });
    }

    private void addListeners() {
        // Subscribes to change notifications for this paragraph's type id and id.
        fListenerHandle = InjectorProvider.getInstance(INotificationService.class).add(getParagraph().getTypeId(), getParagraph().getId(), true,
            new IChangeListener() {

                @Override
                public void changed(ChangeEvent event) {}

                // Redraws at most once per batch. selectableUsage ends up as the info of the last
                // relevant event, so relevant events must carry an IImageUsage or null as info.
                @Override
                public void changed(IEventMap events) {

                    boolean refresh = false;
                    IImageUsage selectableUsage = null;

                    for (ChangeEvent event : events) {
                        if (isRelevant(event)) {
                            refresh = true;
                            selectableUsage = (IImageUsage) event.getInfo();
                        }
                    }

                    if (refresh) {
                        redraw(selectableUsage);
                    }
                }

                // Only ContentChanged and visiblePropertiesChanged events count as relevant.
                private boolean isRelevant(ChangeEvent event) {

                    if (!(event.isEventTypeOf("ContentChanged") || event.isEventTypeOf("visiblePropertiesChanged"))) {
                        // only changes of the images require a refresh
                        return false;
                    }

                    return true;
                }

            });

        // Forwards viewer double clicks to doubleClick and selections to imageSelected; clearing
        // the selection triggers nothing.
        fViewer.add(new IThumbnailDisplayListener<IImageElement>() {

            @Override
            public void elementDoubleClicked(IImageElement thumbnail) {
                doubleClick(thumbnail.getImageUsage());
            }

            @Override
            public void elementSelected(IImageElement thumbnail) {
                imageSelected(thumbnail.getImageUsage());
            }

            @Override
            public void noElementSelected() {}
        });

        // Ends the paragraph subscription together with the viewer, so later changes no longer
        // call redraw on a disposed widget.
        fViewer.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                fListenerHandle.dispose();
            }
        });
    }

    /**
     * Makes one ImageElement per usage, in the paragraph's order; an empty paragraph gives an
     * empty list.
     */
    private List<IImageElement> createImageElemntList() {
        List<IImageUsage> imageUsages = getParagraph().getImages();
        List<IImageElement> result = new ArrayList<IImageElement>(imageUsages.size());

        for (IImageUsage each : imageUsages) {
            result.add(new ImageElement(each));
        }

        return result;
    }

    private void createMenuManager(Control parent) {

        // The menu is refilled each time it is about to show, with paragraph part actions first
        // and then global actions, so it reflects the current enablement.
        MenuManager menuManager = ContextMenuFactory.createManager(new IMenuListener() {

            @Override
            public void menuAboutToShow(IMenuManager manager) {
                InteractionEnvironment.getPartActionContributor().fillMenu(PartActionContributor.GroupName.PARAGRAPH, manager, false);
                InteractionEnvironment.getGlobalActionContributor().fillMenu(manager, false);
            }
        });

        fViewer.setContextMenu(menuManager);
    }

    /**
     * Appends undo, redo and show-properties to the list that the paragraph plugin returns, all
     * bound to the paragraph's aggregate undo context.
     */
    private List<IPeldeniaAction> initGlobalActions() {

        // add paragraph specific global action
        List<IPeldeniaAction> result = InjectorProvider.getInstance(IParagraphExtensionService.class).getParagraphPlugin(getParagraphTypeId()).getGlobalActions();

        IUndoContext context = InjectorProvider.getInstance(IUndoService.class).getContextForAggregate(getParagraph().getParagraphProxy());
        GlobalActions globalActions = new GlobalActions(context, getSite());
        result.add(globalActions.undo);
        result.add(globalActions.redo);
        result.add(globalActions.showProperties);

        return result;
    }

    /**
     * True only for two or more selected elements; one or zero gives false.
     */
    private boolean isMoreThanOneElementSelected() {

        if (getSelectedElements().size() > 1) {
            return true;
        }

        return false;
    }

    /**
     * Replaces the viewer data with fresh elements and an empty Selection, which drops any
     * previous selection.
     */
    private void loadImages() {
        fViewer.refreshData(createImageElemntList(), new Selection());
    }

}
