/*
 * Each test starts from a fresh injector, registers the image usage repo and saves a paragraph. It
 * then takes the undo context of that paragraph's aggregate and inserts a, b and c. Every
 * operation runs through the workbench with that context, so the shared operation history can undo
 * and redo it. Results are read back as the joined labels of the paragraph's images.
 */
package ch.peldenia.image.collection.operation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ch.peldenia.core.application.PeldeniaWorkbench;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.model.image.imagesource.IImageSource;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.services.reporegistry.IRepoRegistry;
import ch.peldenia.core.services.reporegistry.RepoRegistry;
import ch.peldenia.core.services.undo.IUndoService;
import ch.peldenia.image.collection.paragraph.ImageCollectionParagraph;
import ch.peldenia.image.collection.repo.ImageUsageRefRepo;

import java.util.stream.Collectors;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.swt.graphics.Point;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Insert, move and remove on a paragraph holding the images a, b, c, each undone and redone
 * through the operation history and the stand-in data service.
 */
class ImageCollectionOperationsTest {

	/**
	 * Minimal concrete paragraph: a fixed type id, actions supported, nothing extra done on copy
	 * and no per-image sizing.
	 */
	public static class TestParagraph extends ImageCollectionParagraph {
		public static TestParagraph create() {
			return new TestParagraph();
		}

		@Override
		public String getTypeId() {
			return "test.imageCollection";
		}

		@Override
		public boolean isSupportsAction() {
			return true;
		}

		@Override
		protected void finishCopy(final IUpdateTransaction trx, final ImageCollectionParagraph copy) {
		}

		@Override
		protected boolean isIndividualImageSizing() {
			return false;
		}
	}

	/**
	 * OperationHistoryFactory hands out one global history; the undo context keeps this test's
	 * operations apart from any others in it.
	 */
	private final IOperationHistory fHistory = OperationHistoryFactory.getOperationHistory();
	private TestParagraph fParagraph;
	private IUndoContext fContext;

	@BeforeEach
	void setUp() {
		// Resetting gives every test new service instances, so saved data and registered repos do
		// not leak between tests.
		InjectorProvider.reset();
		final IDataService dataService = InjectorProvider.getInstance(IDataService.class);
		((RepoRegistry) InjectorProvider.getInstance(IRepoRegistry.class)).register(new ImageUsageRefRepo(dataService));
		fParagraph = TestParagraph.create();
		dataService.execute(trx -> {
			trx.save(fParagraph);
			fParagraph.completeAggregate(trx);
		});
		// The context comes from the saved paragraph's proxy; every execute, undo and redo below
		// uses it.
		fContext = InjectorProvider.getInstance(IUndoService.class).getContextForAggregate(fParagraph.getParagraphProxy());
		for (final String each : new String[] { "a", "b", "c" }) {
			// Without an index the operation appends, which gives the starting order "abc".
			execute(new InsertImageOperation(fParagraph, handle(each)));
		}
	}

	@Test
	void insertAtIndexUndoRedo() throws Exception {
		// Index 1 places x between a and b.
		execute(new InsertImageOperation(fParagraph, 1, handle("x")));
		assertEquals("axbc", labels());
		fHistory.undo(fContext, null, null);
		assertEquals("abc", labels());
		fHistory.redo(fContext, null, null);
		assertEquals("axbc", labels());
	}

	@Test
	void moveToBeyondEndAppendsAndUndoRestores() throws Exception {
		// Index 10 lies past the end of three images; the expected "bca" shows that a is moved to
		// the end, and undo puts it back in front.
		execute(new MoveToOperation(fParagraph, fParagraph.getImages().get(0), 10));
		assertEquals("bca", labels());
		fHistory.undo(fContext, null, null);
		assertEquals("abc", labels());
	}

	@Test
	void removeUndoRedo() throws Exception {
		// Index 1 is b, so "ac" remains.
		execute(new RemoveImageOperation(fParagraph, fParagraph.getImages().get(1)));
		assertEquals("ac", labels());
		fHistory.undo(fContext, null, null);
		assertEquals("abc", labels());
		fHistory.redo(fContext, null, null);
		assertEquals("ac", labels());
	}

	private void execute(final IUndoableOperation operation) {
		PeldeniaWorkbench.executeOperation(operation, new IUndoContext[] { fContext });
	}

	private ImageUsageHandle handle(final String name) {
		// The handle takes the paragraph's size hint.
		final ImageUsageHandle result = new ImageUsageHandle(fParagraph.getSizeHint());
		// This source only reports an 800x600 size and its name through toString; the expected
		// label strings show that each label equals this name.
		result.setSource(new IImageSource() {
			@Override
			public Point getSize() {
				return new Point(800, 600);
			}

			@Override
			public String toString() {
				return name;
			}
		});
		// The clipping is computed by the paragraph from the source's 800x600 size.
		result.getClippingHandle().setClipping(fParagraph.scale(result.getCurrentSource().getSize()));
		return result;
	}

	private String labels() {
		// Joins the labels in list order, for example "abc" after setUp.
		return fParagraph.getImages().stream().map(IImageUsage::getLabel).collect(Collectors.joining());
	}
}
