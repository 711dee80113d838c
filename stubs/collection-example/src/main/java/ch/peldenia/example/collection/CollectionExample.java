// Example doing the host editor's part (ch.peldenia.core is not in this repository): a shell with
// ImageCollectionEditor on a minimal image-collection paragraph holding three images, a toolbar
// with the plug-in's actions and the size-description dialog. Argument: a folder of images
// (default: a few generated ones in a temporary folder).
package ch.peldenia.example.collection;

import ch.peldenia.core.application.InteractionEnvironment;
import ch.peldenia.core.model.image.IImageUsage;
import ch.peldenia.core.model.image.handle.ImageUsageHandle;
import ch.peldenia.core.model.image.imagesource.FileImageSource;
import ch.peldenia.core.properties.PeldeniaPropertyDescriptionFactory;
import ch.peldenia.core.properties.PropertiesDialog;
import ch.peldenia.core.properties.PropertyDialogDescription;
import ch.peldenia.core.services.data.IDataService;
import ch.peldenia.core.services.data.IUpdateTransaction;
import ch.peldenia.core.services.data.InjectorProvider;
import ch.peldenia.core.services.paragraphs.IParagraphExtensionService;
import ch.peldenia.core.services.reporegistry.IRepoRegistry;
import ch.peldenia.core.services.reporegistry.RepoRegistry;
import ch.peldenia.core.services.undo.IUndoService;
import ch.peldenia.core.ui.actions.IPeldeniaAction;
import ch.peldenia.core.ui.actions.UndoableAction;
import ch.peldenia.core.ui.dialog.image.wizard.ImageWizardUtil;
import ch.peldenia.core.ui.interaction.services.action.PartActionContributor.GroupName;
import ch.peldenia.image.collection.operation.InsertImageOperation;
import ch.peldenia.image.collection.operation.MoveLeftOperation;
import ch.peldenia.image.collection.operation.MoveRightOperation;
import ch.peldenia.image.collection.operation.OperationUtil;
import ch.peldenia.image.collection.operation.RemoveImageOperation;
import ch.peldenia.image.collection.paragraph.ImageCollectionParagraph;
import ch.peldenia.image.collection.repo.ImageUsageRefRepo;
import ch.peldenia.image.collection.ui.ImageCollectionEditor;
import ch.peldenia.image.collection.ui.InsertImageViaWizardAction;
import ch.peldenia.image.sizedesc.properties.SizeDescriptionProperties;
import ch.peldenia.image.sizedesc.repo.SizeDescriptionRepo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CollectionExample {

	/**
	 * Stands for the host's image-collection paragraph type.
	 */
	public static class ExampleParagraph extends ImageCollectionParagraph {
		public static ExampleParagraph create() {
			return new ExampleParagraph();
		}

		@Override
		public String getTypeId() {
			return "example.imageCollection";
		}

		@Override
		public boolean isSupportsAction() {
			return true;
		}

		@Override
		protected void finishCopy(IUpdateTransaction trx, ImageCollectionParagraph copy) {
		}

		@Override
		protected boolean isIndividualImageSizing() {
			return false;
		}
	}

	public static void main(String[] args) throws IOException {
		Display display = new Display();
		File folder = args.length > 0 ? new File(args[0]) : createImages(display);
		ImageWizardUtil.setImageFolder(folder);
		IDataService data = InjectorProvider.getInstance(IDataService.class);
		RepoRegistry repos = (RepoRegistry) InjectorProvider.getInstance(IRepoRegistry.class);
		repos.register(new ImageUsageRefRepo(data));
		repos.register(new SizeDescriptionRepo(data));

		ExampleParagraph paragraph = ExampleParagraph.create();
		data.execute(trx -> {
			trx.save(paragraph);
			paragraph.completeAggregate(trx);
		});
		File[] files = folder.listFiles((dir, name) -> name.endsWith(".png"));
		Arrays.sort(files);
		for (int i = 0; i < Math.min(3, files.length); i++) {
			FileImageSource source = new FileImageSource(files[i]);
			ImageUsageHandle handle = new ImageUsageHandle(paragraph.getSizeHint());
			handle.setSource(source);
			handle.getClippingHandle().setClipping(paragraph.scale(source.getSize()));
			new InsertImageOperation(paragraph, handle).execute(null, null);
		}
		IUndoContext context = InjectorProvider.getInstance(IUndoService.class).getContextForAggregate(paragraph.getParagraphProxy());

		InsertImageViaWizardAction insert = new InsertImageViaWizardAction("insert", null);
		insert.setText("Bild einf\u00fcgen...");
		InjectorProvider.getInstance(IParagraphExtensionService.class).getParagraphPlugin(paragraph.getTypeId()).getGlobalActions().add(insert);
		List<IPeldeniaAction> partActions = InteractionEnvironment.getPartActionContributor().getActions(GroupName.PARAGRAPH);
		partActions.add(action("left", "Nach links", (p, usage) -> new MoveLeftOperation(p, usage)));
		partActions.add(action("right", "Nach rechts", (p, usage) -> new MoveRightOperation(p, usage)));
		partActions.add(action("remove", "Entfernen", (p, usage) -> new RemoveImageOperation(p, usage)));

		Shell shell = new Shell(display);
		shell.setText("Bildergalerie");
		shell.setLayout(new GridLayout());
		ToolBarManager toolBar = new ToolBarManager(SWT.FLAT | SWT.RIGHT);
		toolBar.createControl(shell);
		Composite editorArea = new Composite(shell, SWT.BORDER);
		editorArea.setLayout(new FillLayout());
		editorArea.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ImageCollectionEditor editor = new ImageCollectionEditor(paragraph, new ImageCollectionEditor.IActionContext() {
			@Override
			public String getInsertImageActionId() {
				return "insert";
			}

			@Override
			public String getMoveLeftActionId() {
				return "left";
			}

			@Override
			public String getMoveRightActionId() {
				return "right";
			}
		});
		editor.create(editorArea, () -> shell);

		editor.getGlobalActions().forEach(toolBar::add);
		toolBar.add(new Separator());
		partActions.forEach(toolBar::add);
		toolBar.add(new Action("Bildgr\u00f6sse...") {
			@Override
			public void run() {
				PropertyDialogDescription dialog = new PropertyDialogDescription().setShellTitle("Bildgr\u00f6sse").setDialogTitle("Bildgr\u00f6sse der Galerie")
						.setDescription("Alle Bilder werden auf diese Gr\u00f6sse zugeschnitten.").setUndoContexts(new IUndoContext[] { context });
				new PropertiesDialog(shell, dialog, PeldeniaPropertyDescriptionFactory.setup().defaultGroup().addSection("size").label("").description("")
						.customProperty(SizeDescriptionProperties.createProperty("sizeDescription", paragraph.getImageSizeDescription()))
						.asPropertyDescriptionWithPreCommitOperation(OperationUtil.createAdjustClippingsOperation(paragraph))).open();
			}
		});
		toolBar.update(true);

		shell.setSize(820, 520);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	private static IPeldeniaAction action(String id, String text, BiFunction<ExampleParagraph, IImageUsage, IUndoableOperation> operation) {
		UndoableAction<ImageCollectionEditor> result = new UndoableAction<ImageCollectionEditor>() {
			@Override
			public void run() {
				if (getContext().getSelection() != null) {
					executeOperation(operation.apply((ExampleParagraph) getContext().getParagraph(), getContext().getSelection()));
				}
			}
		};
		result.setId(id);
		result.setText(text);
		return result;
	}

	private static File createImages(Display display) throws IOException {
		File folder = Files.createTempDirectory("collection-example").toFile();
		RGB[] colors = { new RGB(200, 60, 60), new RGB(60, 160, 60), new RGB(60, 90, 200), new RGB(220, 180, 40), new RGB(150, 60, 180) };
		for (int i = 0; i < colors.length; i++) {
			Image image = new Image(display, 400 + 100 * i, 300);
			GC gc = new GC(image);
			gc.setBackground(new org.eclipse.swt.graphics.Color(colors[i]));
			gc.fillRectangle(0, 0, 400 + 100 * i, 300);
			gc.setForeground(display.getSystemColor(SWT.COLOR_WHITE));
			gc.drawOval(20, 20, 360 + 100 * i, 260);
			gc.drawText("Bild " + (i + 1), 40, 130, true);
			gc.dispose();
			ImageLoader loader = new ImageLoader();
			loader.data = new org.eclipse.swt.graphics.ImageData[] { image.getImageData() };
			loader.save(new File(folder, "bild" + (i + 1) + ".png").getPath(), SWT.IMAGE_PNG);
			image.dispose();
		}
		return folder;
	}
}
