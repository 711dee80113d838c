/*
 * Wraps a generic MediaDisplay of image elements in an SWT composite that fills its parent, and
 * forwards selection, hit-testing, data refresh, focus queries and thumbnail listener registration
 * to it. The constructor builds the display with a comparator and a widget factory that turns each
 * element into an ImageWidget, then tags it with MEDIA_DISPLAY. All public methods read
 * fMediaDisplay, so they rely on the constructor having finished.
 */
package ch.peldenia.image.thumbviewer.ui;

import ch.peldenia.core.ui.views.resource.IResourceDisplayListener;
import ch.peldenia.image.thumbviewer.model.IImageElement;
import ch.peldenia.thumbviewer.model.IThumbnailDisplayListener;
import ch.peldenia.thumbviewer.model.IThumbnailWidget;
import ch.peldenia.thumbviewer.model.IThumbnailWidgetFactory;
import ch.peldenia.thumbviewer.selection.ISelection;
import ch.peldenia.thumbviewer.selection.Selection;
import ch.peldenia.thumbviewer.selection.SelectionMode;
import ch.peldenia.thumbviewer.ui.MediaDisplay;
import ch.peldenia.util.listener.ListenerList;
import ch.peldenia.util.model.dispose.Disposables;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.ui.swt.Tagger;

import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;

/**
 * This thumb viewer displays images
 * 
 */
public class ImageThumbViewer extends Composite {

	/**
	 * Key under which createMediaDisplay tags the inner display, so other code can look it up by
	 * this name.
	 */
	public static final String MEDIA_DISPLAY = "MediaDisplay"; //$NON-NLS-1$

	/**
	 * Assigned once, inside the constructor through createMediaDisplay, and never replaced
	 * afterwards.
	 */
	private MediaDisplay<IImageElement> fMediaDisplay;
	private final Disposables fDisposables = new Disposables();
	private final ListenerList<IResourceDisplayListener> fListenerList = new ListenerList<>();

	public ImageThumbViewer(final Composite parent,
			final SelectionMode selectionMode) {
		super(parent, SWT.NONE);

		// With FillLayout the single child, the media display, takes the whole client area of this
		// composite.
		setLayout(new FillLayout());

		createMediaDisplay(selectionMode);
	}

	public IDisposable add(final IThumbnailDisplayListener<IImageElement> listener) {
		return this.fMediaDisplay.add(listener);
	}

	public int getElementIndexAt(final Point point) {
		return this.fMediaDisplay.getElementIndexFor(point);
	}

	public IImageElement getLastSelectedElement() {
		return this.fMediaDisplay.getLastSelectedElement();
	}

	public List<IImageElement> getSelectedElements() {
		return this.fMediaDisplay.getSelectedElements();
	}

	public boolean hasSelection() {
		return this.fMediaDisplay.hasSelection();
	}

	/**
	 * Returns whether the {@link MediaDisplay} has the focus
	 * 
	 * @return true if the media display is not disposed and has the focus
	 */
	public boolean mediaDisplayHasFocus() {
		// Checking disposal first keeps isFocusControl from being called on a disposed widget,
		// which SWT answers with an exception.
		if (this.fMediaDisplay.isDisposed()) {
			return false;
		}
		return this.fMediaDisplay.isFocusControl();

	}

	public void refreshData(final List<IImageElement> data, final ISelection selection) {
		this.fMediaDisplay.refreshData(data, selection);

	}

	public void setContextMenu(final MenuManager menuMgr) {
		// The menu is created for the media display and set on it, so it opens over the thumbnails
		// rather than only on this outer composite.
		final Menu menu = menuMgr.createContextMenu(this.fMediaDisplay);
		this.fMediaDisplay.setMenu(menu);
	}

	public void setSelection(final Object object) {
		// A null argument becomes an empty Selection, which clears the selection instead of
		// passing null on to the display.
		if (object == null) {
			this.fMediaDisplay.setSelection(new Selection());
			return;
		}
		this.fMediaDisplay.setSelection(object);
	}

	@Override
	public void update() {
		// Processes pending paints of this composite first, then of the inner display.
		super.update();
		this.fMediaDisplay.update();
	}

	private void addListener() {
		final FocusListener focusListener = new FocusListener() {
			@Override
			public void focusGained(final FocusEvent e) {
				notifyFocusChanged();
			}

			@Override
			public void focusLost(final FocusEvent e) {
				notifyFocusChanged();
			}

			private void notifyFocusChanged() {
				// Every registered listener gets the same focusChanged call on both gain and loss,
				// so a listener has to ask mediaDisplayHasFocus to tell which one happened.
				for (final IResourceDisplayListener listener : ImageThumbViewer.this.fListenerList) {
					listener.focusChanged();
				}
			}
		};
		this.fMediaDisplay.addFocusListener(focusListener);
	}

	private Comparator<IImageElement> createComparator() {
		return new Comparator<IImageElement>() {

			@Override
			public int compare(final IImageElement o1, final IImageElement o2) {
				// Reports every pair of elements as equal.
				return 0;
			}
		};
	}

	private void createMediaDisplay(final SelectionMode selectionMode) {
		this.fMediaDisplay = new MediaDisplay<>(this, selectionMode, createComparator(),
				createWidgetFactory());
		this.fMediaDisplay.setLayout(new FillLayout());

		Tagger.tag(this.fMediaDisplay, MEDIA_DISPLAY);

	}

	private IThumbnailWidgetFactory<IImageElement> createWidgetFactory() {

		return new IThumbnailWidgetFactory<IImageElement>() {

			@Override
			public IThumbnailWidget createWidgetFor(final IImageElement element) {
				// Needs a non-null element with a non-null image usage, otherwise a
				// NullPointerException is thrown here.
				return new ImageWidget(element.getImageUsage().getHandle());
			}
		};
	}

}
