// Stand-in for the thumbnail viewer library ch.peldenia.thumbviewer (not in this repository): a grid of thumbnails with single/multi selection (by element key), double-click, and
// dragging of the selected elements as a List inside a LocalSelectionTransfer selection.
package ch.peldenia.thumbviewer.ui;

import ch.peldenia.thumbviewer.model.IAsyncLoadHandler;
import ch.peldenia.thumbviewer.model.IDrawContext;
import ch.peldenia.thumbviewer.model.IThumbnailDisplayListener;
import ch.peldenia.thumbviewer.model.IThumbnailElement;
import ch.peldenia.thumbviewer.model.IThumbnailWidget;
import ch.peldenia.thumbviewer.model.IThumbnailWidgetFactory;
import ch.peldenia.thumbviewer.selection.ISelection;
import ch.peldenia.thumbviewer.selection.Selection;
import ch.peldenia.thumbviewer.selection.SelectionMode;
import ch.peldenia.util.model.dispose.IDisposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

public class MediaDisplay<T extends IThumbnailElement<T>> extends Canvas {
	private static final int CELL_WIDTH = 140;
	private static final int CELL_HEIGHT = 130;
	private final SelectionMode fMode;
	private final Comparator<T> fComparator;
	private final IThumbnailWidgetFactory<T> fFactory;
	private final List<T> fElements = new ArrayList<>();
	private final List<IThumbnailWidget> fWidgets = new ArrayList<>();
	private final List<T> fSelected = new ArrayList<>();
	private final List<IThumbnailDisplayListener<T>> fListeners = new CopyOnWriteArrayList<>();
	private GC fGC;

	public MediaDisplay(final Composite parent, final SelectionMode mode, final Comparator<T> comparator, final IThumbnailWidgetFactory<T> factory) {
		super(parent, SWT.DOUBLE_BUFFERED);
		fMode = mode;
		fComparator = comparator;
		fFactory = factory;
		setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		addPaintListener(e -> paint(e.gc));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				select(indexAt(new Point(e.x, e.y)), (e.stateMask & SWT.MOD1) != 0);
			}

			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				final int index = indexAt(new Point(e.x, e.y));
				if (index >= 0) {
					fListeners.forEach(l -> l.elementDoubleClicked(fElements.get(index)));
				}
			}
		});
		final DragSource dragSource = new DragSource(this, DND.DROP_MOVE | DND.DROP_COPY);
		dragSource.setTransfer(LocalSelectionTransfer.getTransfer());
		dragSource.addDragListener(new DragSourceAdapter() {
			@Override
			public void dragStart(final DragSourceEvent event) {
				event.doit = !fSelected.isEmpty();
				LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection((Object) getSelectedElements()));
			}

			@Override
			public void dragSetData(final DragSourceEvent event) {
				event.data = LocalSelectionTransfer.getTransfer().getSelection();
			}

			@Override
			public void dragFinished(final DragSourceEvent event) {
				LocalSelectionTransfer.getTransfer().setSelection(null);
			}
		});
		addDisposeListener(e -> fWidgets.forEach(IThumbnailWidget::dispose));
	}

	public IDisposable add(final IThumbnailDisplayListener<T> listener) {
		fListeners.add(listener);
		return () -> fListeners.remove(listener);
	}

	/**
	 * The point is in display coordinates, as drop events give them; -1 if no element is there.
	 */
	public int getElementIndexFor(final Point displayPoint) {
		return indexAt(toControl(displayPoint));
	}

	public T getLastSelectedElement() {
		return fSelected.isEmpty() ? null : fSelected.get(fSelected.size() - 1);
	}

	public List<T> getSelectedElements() {
		return new ArrayList<>(fSelected);
	}

	public boolean hasSelection() {
		return !fSelected.isEmpty();
	}

	public void refreshData(final List<T> data, final ISelection selection) {
		fWidgets.forEach(IThumbnailWidget::dispose);
		fWidgets.clear();
		fElements.clear();
		fElements.addAll(data);
		fElements.sort(fComparator);
		for (final T each : fElements) {
			fWidgets.add(fFactory.createWidgetFor(each));
		}
		setSelection(selection);
	}

	public void setSelection(final ISelection selection) {
		fSelected.clear();
		for (final T each : fElements) {
			if (selection.contains(each.getKey())) {
				fSelected.add(each);
			}
		}
		selectionChanged();
	}

	/**
	 * Selects the element whose key is the given object.
	 */
	public void setSelection(final Object key) {
		setSelection(new Selection(key));
	}

	private Rectangle cell(final int index) {
		final int columns = Math.max(1, getClientArea().width / CELL_WIDTH);
		return new Rectangle(index % columns * CELL_WIDTH, index / columns * CELL_HEIGHT, CELL_WIDTH, CELL_HEIGHT);
	}

	private int indexAt(final Point point) {
		for (int i = 0; i < fElements.size(); i++) {
			if (cell(i).contains(point)) {
				return i;
			}
		}
		return -1;
	}

	private void paint(final GC gc) {
		fGC = gc;
		final IAsyncLoadHandler loadHandler = new IAsyncLoadHandler() {
			@Override
			public void loading(final Rectangle area) {
			}

			@Override
			public void done() {
			}
		};
		final IDrawContext context = new IDrawContext() {
			@Override
			public GC getGC() {
				return fGC;
			}

			@Override
			public void redraw(final Rectangle area) {
				MediaDisplay.this.redraw(area.x, area.y, area.width, area.height, false);
			}

			@Override
			public IAsyncLoadHandler getAysncLoadHandler() {
				return loadHandler;
			}
		};
		for (int i = 0; i < fElements.size(); i++) {
			fWidgets.get(i).draw(context, cell(i), fSelected.contains(fElements.get(i)));
		}
	}

	private void select(final int index, final boolean toggle) {
		if (index < 0) {
			fSelected.clear();
		} else {
			final T element = fElements.get(index);
			if (toggle && fMode == SelectionMode.multi) {
				if (!fSelected.remove(element)) {
					fSelected.add(element);
				}
			} else if (!fSelected.contains(element)) {
				fSelected.clear();
				fSelected.add(element);
			} else {
				fSelected.remove(element);
				fSelected.add(element);
			}
		}
		selectionChanged();
	}

	private void selectionChanged() {
		final T last = getLastSelectedElement();
		for (final IThumbnailDisplayListener<T> each : fListeners) {
			if (last == null) {
				each.noElementSelected();
			} else {
				each.elementSelected(last);
			}
		}
		redraw();
	}
}
