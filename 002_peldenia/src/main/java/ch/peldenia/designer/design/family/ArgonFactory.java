/*
 * Builds one complete design family. It loads an HTML model and a CSS model from resource
 * directories beside this class, seeds a set of variables and registers images. It then describes
 * the editing interface as tasks made of bands of actions. build() drives a single builder chain
 * and calls addImages partway through it: addImages receives the image builder and hands back the
 * model builder so the chain can go on. getPackageDir and getPathToDirectory turn this class's
 * package into classpath directory paths, used both for the model files and for the bitmap files.
 */
package ch.peldenia.designer.design.family;

import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.design.family.IDesignFamily;
import ch.peldenia.designer.core.model.design.family.IDesignFamilyFactory;
import ch.peldenia.designer.core.model.design.family.actions.IDesignFamilyAction;
import ch.peldenia.designer.core.model.design.family.builder.DesignFamilyBuilder;
import ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyBuilder;
import ch.peldenia.designer.core.model.design.family.builder.IDesignFamilyModelBuilder;
import ch.peldenia.designer.core.model.design.family.builder.image.IDesignFamilyImageBuilder;
import ch.peldenia.designer.design.family.actions.util.DefaultActionsFactory;
import ch.peldenia.designer.design.family.actions.util.GalleryActionUtil;
import ch.peldenia.designer.design.family.background.CompactIllustrationsAction;
import ch.peldenia.designer.design.family.background.IllustrationActionsFactory;
import ch.peldenia.designer.design.family.background.Illustrations;
import ch.peldenia.designer.design.family.background.attachment.BackgroundAttachmentAction;
import ch.peldenia.designer.design.family.background.position.BackgroundPositionAction;
import ch.peldenia.designer.design.family.background.repeat.RepeatAction;
import ch.peldenia.designer.design.family.border.BorderAction;
import ch.peldenia.designer.design.family.column.arrangement.ContentElementArrangement;
import ch.peldenia.designer.design.family.column.arrangement.ContentElementArrangementAction;
import ch.peldenia.designer.design.family.column.offset.GapAction;
import ch.peldenia.designer.design.family.column.offset.MarginCommand;
import ch.peldenia.designer.design.family.column.width.ColumnWidth;
import ch.peldenia.designer.design.family.column.width.ColumnWidthAction;
import ch.peldenia.designer.design.family.commands.images.DesignImages;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Dependencies;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.commands.util.VariableNames;
import ch.peldenia.designer.design.family.font.BodyFontAction;
import ch.peldenia.designer.design.family.font.FontAction;
import ch.peldenia.designer.design.family.head.arrangement.HeadElementArrangementAction;
import ch.peldenia.designer.design.family.images.HTMLimageAction;
import ch.peldenia.designer.design.family.images.alignment.ImageAlignmentAction;
import ch.peldenia.designer.design.family.navigation.display.HorizontalNavigationLevelDisplayAction;
import ch.peldenia.designer.design.family.navigation.display.VerticalNavigationLevelDisplayAction;
import ch.peldenia.designer.design.family.navigation.horizontal.alignment.NavigationAlignmentAction;
import ch.peldenia.designer.design.family.navigation.horizontal.style.HorizontalNavigation;
import ch.peldenia.designer.design.family.navigation.link.NavigationFontAction;
import ch.peldenia.designer.design.family.navigation.vertical.position.NavigationPositionAction;
import ch.peldenia.designer.design.family.navigation.width.NavigationElementWidthAction;
import ch.peldenia.designer.design.family.page.position.PagePositionAction;
import ch.peldenia.designer.design.family.page.width.PageWidthAction;
import ch.peldenia.designer.design.family.search.position.SearchPositionAction;
import ch.peldenia.designer.design.family.search.width.SearchFieldWidthAction;
import ch.peldenia.designer.design.family.spaces.MarginAction;
import ch.peldenia.designer.design.family.spaces.PaddingAction;
import ch.peldenia.designer.ui.family.PropertiesDialogStrategy;
import ch.peldenia.image.op.impl.ColorTintOp;
import ch.peldenia.image.source.IImageSource;
import ch.peldenia.image.source.impl.BitmapDesignImageSource;
import ch.peldenia.util.ReflectionUtil;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.PathFactory;
import ch.peldenia.util.io.path.PathKind;

import java.awt.Color;

/**
 * Has no fields, so build() keeps no state between calls and each call works on a new
 * DesignFamilyBuilder.
 */
public class ArgonFactory implements IDesignFamilyFactory {

	/**
	 * Runs in three phases on the same model builder, and they must stay in this order: models and
	 * variables, then export factory, image collection and images, then the dependent command and
	 * the interface description. The final complete() of that description yields the returned
	 * family.
	 */
	@Override
	public IDesignFamily build() {
		// A new builder per call means families built by separate calls share no builder state.
		IDesignFamilyBuilder builder = new DesignFamilyBuilder();
		// buildModel() gives the model-level builder; every later step in this method is called on
		// it or on a builder reached from it.
		IDesignFamilyModelBuilder modelBuilder = builder.buildModel();
		// The HTML and CSS models are read from the html and css sub-directories of this class's
		// package (see getPackageDir). Variables are added as add/setValue pairs. The gap starts
		// at new LengthSize(5, SizeUnit.px), and the six navigation level display flags, three
		// vertical and three horizontal, all start as true. complete() closes the variable section
		// and returns to the model builder, which the following setters rely on.
		modelBuilder.loadHTMLModel(getPackageDir("html")).loadCSSModel(getPackageDir("css"))
				.addVariables().add(VariableNames.sGap)
				.setValue(new LengthSize(5, SizeUnit.px))
				.add(VariableNames.sNavigationVerticalLevel1Display).setValue(true)
				.add(VariableNames.sNavigationVerticalLevel2Display).setValue(true)
				.add(VariableNames.sNavigationVerticalLevel3Display).setValue(true)
				.add(VariableNames.sNavigationHorizontalLevel1Display).setValue(true)
				.add(VariableNames.sNavigationHorizontalLevel2Display).setValue(true)
				.add(VariableNames.sNavigationHorizontalLevel3Display).setValue(true).complete();
		// VariableStoreFactory and DesignImageCollection are used without an import, so they are
		// classes of this same package; both are set before any image is added.
		modelBuilder.setExportVariableStoreFactory(new VariableStoreFactory());
		modelBuilder.setImageCollection(new DesignImageCollection());
		// addImageToRepo() switches to an image builder. addImages fills it and returns the model
		// builder from imageBuilder.complete(), so the result is assigned back to modelBuilder
		// before addDependentCommand is called on it.
		modelBuilder = addImages(modelBuilder.addImageToRepo());

		// MarginCommand is registered as a dependent command for the margin dependency before
		// buildUI switches the chain to the interface with the single dialog strategy; some bands
		// pass multiple explicitly instead. addTask opens a task, and each addBand collects the
		// actions, galleries and action groups added after it until the next band or task. The
		// integer arguments to the create methods count up within a band and restart in the next
		// one. Link and heading factories go through addActions instead of addAction. The same
		// Illustrations constants such as top1 or mainNavBar also get images in addImages.
		IDesignFamily designFamily = modelBuilder.addDependentCommand().add(new MarginCommand())
				.forDependency(Dependencies.margin).buildUI(PropertiesDialogStrategy.single)
				.addTask("Layout").addBand("Oberfläche")
				.addAction(CompactIllustrationsAction.create(0, Illustrations.body)).addBand("Seite")
				.addAction(PageWidthAction.create()).addAction(PagePositionAction.create())
				.addAction(BodyFontAction.create())
				.addAction(CompactIllustrationsAction.create(2, Illustrations.siteContainer))
				.addAction(BorderAction.create(3, BaseCommandTypes.siteContainer,
						Selectors.sSiteContainer))
				.addAction(PaddingAction.create(4, BaseCommandTypes.siteContainer, Selectors.sSiteContainer))
				.addBand("Kopfbereich").addAction(HeadElementArrangementAction.create())
				.addBand("Kopfbild")
				.addAction(
						HTMLimageAction.create(0, "imagePropertyHeader", Illustrations.headerImage,
								"header/image.svg", false))
				.addAction(
						ImageAlignmentAction.create(1, CommandTypes.sHeaderImage,
								Selectors.sHeaderImage, "header/alignment.svg"))
				.addAction(
						BorderAction.create(2, CommandTypes.sHeaderImageBox, Selectors.sHeaderImageBox))
				.addAction(
						PaddingAction.create(3, CommandTypes.sHeaderImageBox,
								Selectors.sHeaderImageBox))
				.addAction(
						MarginAction.create(4, CommandTypes.sHeaderImageBox, Selectors.sHeaderImageBox))
				.addBand("Logo")
				.addAction(
						HTMLimageAction.create(0, "imagePropertyLogo", Illustrations.siteidImage,
								"logo/image.svg", false))
				.addAction(
						ImageAlignmentAction.create(1, CommandTypes.sSiteidImage, Selectors.sSiteidImage,
								"logo/alignment.svg")).addTask("Spalten")
				.addBand("Allgemein", PropertiesDialogStrategy.multiple)
				.addAction(
						DefaultActionsFactory.createSideColumnFullAction(BaseCommandTypes.centerContent,
								Selectors.sCenterContent, Illustrations.centerContent,
								"column/centerContent.svg", "Hauptinhalt", 0))
				.addAction(
						DefaultActionsFactory.createSideColumnFullAction(BaseCommandTypes.leftContent,
								Selectors.sLeftContent, Illustrations.leftContent,
								"column/leftContent.svg", "Linke Spalte", 1))
				.addAction(
						DefaultActionsFactory.createSideColumnFullAction(BaseCommandTypes.rightContent,
								Selectors.sRightContent, Illustrations.rightContent,
								"column/rightContent.svg", "Rechte Spalte", 2))
				.addAction(
						MarginAction.create(3, BaseCommandTypes.contentContainer,
								Selectors.sContentContainer)).addBand("Anordnung Hauptinhalt")
				.addGallery(
						GalleryActionUtil.createGallery(ContentElementArrangement.class,
								ContentElementArrangementAction.class)).addBand("Seitenspalte")
				.addGallery(GalleryActionUtil.createGallery(ColumnWidth.class, ColumnWidthAction.class))
				.addAction(GapAction.create()).addTask("Illustrationen Oben")
				.addBand("Erste Illustration")
				.addGallery(IllustrationActionsFactory.create(Illustrations.top1))
				.addAction(IllustrationActionsFactory.createScaleAction(Illustrations.top1, 0))
				.addAction(IllustrationActionsFactory.createColorTintAction(Illustrations.top1, 0))
				.addAction(BackgroundPositionAction.create(Illustrations.top1, 0))
				.addAction(RepeatAction.create(Illustrations.top1, 0))
				.addAction(BackgroundAttachmentAction.create(Illustrations.top1))
				.addBand("Zweite Illustration")
				.addGallery(IllustrationActionsFactory.create(Illustrations.top2))
				.addAction(IllustrationActionsFactory.createScaleAction(Illustrations.top2, 0))
				.addAction(IllustrationActionsFactory.createColorTintAction(Illustrations.top2, 0))
				.addAction(BackgroundPositionAction.create(Illustrations.top2, 0))
				.addAction(RepeatAction.create(Illustrations.top2, 0))
				.addAction(BackgroundAttachmentAction.create(Illustrations.top2))
				.addTask("Illustrationen Unten").addBand("Erste Illustration")
				.addGallery(IllustrationActionsFactory.create(Illustrations.bottom1))
				.addAction(IllustrationActionsFactory.createScaleAction(Illustrations.bottom1, 0))
				.addAction(IllustrationActionsFactory.createColorTintAction(Illustrations.bottom1, 0))
				.addAction(BackgroundPositionAction.create(Illustrations.bottom1, 0))
				.addAction(RepeatAction.create(Illustrations.bottom1, 0))
				.addAction(BackgroundAttachmentAction.create(Illustrations.bottom1))
				.addBand("Zweite Illustration")
				.addGallery(IllustrationActionsFactory.create(Illustrations.bottom2))
				.addAction(IllustrationActionsFactory.createScaleAction(Illustrations.bottom2, 0))
				.addAction(IllustrationActionsFactory.createColorTintAction(Illustrations.bottom2, 0))
				.addAction(BackgroundPositionAction.create(Illustrations.bottom2, 0))
				.addAction(RepeatAction.create(Illustrations.bottom2, 0))
				.addAction(BackgroundAttachmentAction.create(Illustrations.bottom2))
				.addTask("Kopf- / Fusszeile").addBand("Kopfzeile")
				.addAction(
						FontAction.create("Schrift", BaseCommandTypes.miscellaneous,
								Selectors.sMiscellaneous))
				.addAction(CompactIllustrationsAction.create(1, Illustrations.miscellaneous))
				.addAction(
						BorderAction.create(2, BaseCommandTypes.miscellaneous, Selectors.sMiscellaneous))
				.addAction(
						PaddingAction.create(3, BaseCommandTypes.miscellaneous, Selectors.sMiscellaneous))
				.addAction(
						MarginAction.create(4, BaseCommandTypes.miscellaneous, Selectors.sMiscellaneous))
				.addBand("Schnellzugriff Link", PropertiesDialogStrategy.multiple)
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sShortcutsLinkNormal,
								Selectors.sShortcutsLinkNormal, Illustrations.shortcutsLink,
								"link/normal.svg", "Normal", 0))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sShortcutsLinkHover,
								Selectors.sShortcutsLinkHover, Illustrations.shortcutsHover,
								"link/hover.svg", "Aktiv", 1))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sShortcutsLinkActive,
								Selectors.sShortcutsLinkActive, Illustrations.shortcutsActive,
								"link/active.svg", "Angewählt", 2)).addBand("Fusszeile")
				.addAction(FontAction.create("Schrift", BaseCommandTypes.footer, Selectors.sFooter))
				.addAction(CompactIllustrationsAction.create(1, Illustrations.footer))
				.addAction(BorderAction.create(2, BaseCommandTypes.footer, Selectors.sFooter))
				.addAction(PaddingAction.create(3, BaseCommandTypes.footer, Selectors.sFooter))
				.addAction(MarginAction.create(4, BaseCommandTypes.footer, Selectors.sFooter))
				.addBand("Fusszeilen Link", PropertiesDialogStrategy.multiple)
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sFooterLinkNormal,
								Selectors.sFooterLinkNormal, Illustrations.footerLink,
								"link/normal.svg", "Normal", 0))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sFooterLinkHover,
								Selectors.sFooterLinkHover, Illustrations.footerHover, "link/hover.svg",
								"Aktiv", 1))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sFooterLinkActive,
								Selectors.sFooterLinkActive, Illustrations.footerActive,
								"link/active.svg", "Angewählt", 2)).addTask("Breadcrumb")
				.addBand("Allgemein", PropertiesDialogStrategy.multiple)
				.addAction(
						FontAction.create("Schrift", BaseCommandTypes.breadcrumb, Selectors.sBreadcrumb))
				.addAction(CompactIllustrationsAction.create(1, Illustrations.breadcrumb))
				.addAction(BorderAction.create(2, BaseCommandTypes.breadcrumb, Selectors.sBreadcrumb))
				.addAction(PaddingAction.create(3, BaseCommandTypes.breadcrumb, Selectors.sBreadcrumb))
				.addAction(MarginAction.create(4, BaseCommandTypes.breadcrumb, Selectors.sBreadcrumb))
				.addBand("Link", PropertiesDialogStrategy.multiple)
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sBreadcrumbLinkNormal,
								Selectors.sBreadrumbLinkNormal, Illustrations.breadcrumbLink,
								"link/normal.svg", "Normal", 0))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sBreadcrumbLinkHover,
								Selectors.sBreadcrumbLinkHover, Illustrations.breadcrumbHover,
								"link/hover.svg", "Aktiv", 1))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sBreadcrumbLinkActive,
								Selectors.sBreadcrumbLinkActive, Illustrations.breadcrumbActive,
								"link/active.svg", "Angewählt", 2))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sBreadcrumbLinkActiveItem,
								Selectors.sBreadcrumbLinkActiveItem, Illustrations.breadcrumbActiveItem,
								"link/current.svg", "Aktuell", 3)).addTask("Navigation Horizontal")
				.addBand("Navigation")
				.addAction(CompactIllustrationsAction.create(0, Illustrations.mainNavBar))
				.addAction(
						BorderAction.create(1, CommandTypes.sNavigationHorizontalBox,
								Selectors.sHorizontalNav))
				.addAction(
						PaddingAction.create(2, CommandTypes.sNavigationHorizontalBox,
								Selectors.sHorizontalNav))
				.addAction(
						MarginAction.create(3, CommandTypes.sNavigationHorizontalBox,
								Selectors.sHorizontalNav))
				.addAction(HorizontalNavigationLevelDisplayAction.create(4))
				.addBand("Elemente Allgemein")
				.addAction(
						NavigationFontAction.create(CommandTypes.sNavigationHorizontalListItem,
								Selectors.sHorizontalNav))
				.addAction(
						MarginAction.create(1, CommandTypes.sNavigationHorizontalListItem,
								Selectors.sHorizontalMainNavFirstListItem))
				.addAction(NavigationAlignmentAction.create(2))
				.addBand("Ebene 1", PropertiesDialogStrategy.multiple)
				.addAction(
						NavigationElementWidthAction.create(CommandTypes.sNavigationHorizontalListItem,
								Selectors.sHorizontalMainNavListItem, "navigation/elmentWidth.svg", 0))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								HorizontalNavigation.normal.getCommandType(),
								HorizontalNavigation.normal.getSelector(),
								Illustrations.horizontalMainNavLink, "navigation/elmentPassive.svg",
								"Passiv", 1))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								HorizontalNavigation.hover.getCommandType(),
								HorizontalNavigation.hover.getSelector(),
								Illustrations.horizontalMainNavHover, "navigation/elmentHover.svg",
								"Aktiv", 2))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								HorizontalNavigation.activeItem.getCommandType(),
								HorizontalNavigation.activeItem.getSelector(),
								Illustrations.horizontalNavActiveItem, "navigation/elmentCurrent.svg",
								"Aktuell", 3)).addBand("Ebene 2", PropertiesDialogStrategy.multiple)
				.addAction(
						NavigationElementWidthAction.create(
								CommandTypes.sNavigationSubHorizontalListItem,
								Selectors.sHorizontalSubNavListItem, "navigation/elmentWidth.svg", 0))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								HorizontalNavigation.subNavNormal.getCommandType(),
								HorizontalNavigation.subNavNormal.getSelector(),
								Illustrations.horizontalSubNavLink, "navigation/elmentPassive.svg",
								"Passiv", 1))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								HorizontalNavigation.subNavHover.getCommandType(),
								HorizontalNavigation.subNavHover.getSelector(),
								Illustrations.horizontalSubNavHover, "navigation/elmentHover.svg",
								"Aktiv", 2)).addBand("Ebene 3", PropertiesDialogStrategy.multiple)
				.addAction(
						NavigationElementWidthAction.create(
								CommandTypes.sNavigationSubSubHorizontalListItem,
								Selectors.sHorizontalSubSubNavListItem, "navigation/elmentWidth.svg", 0))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								HorizontalNavigation.subSubNavNormal.getCommandType(),
								HorizontalNavigation.subSubNavNormal.getSelector(),
								Illustrations.horizontalSubSubNavLink, "navigation/elmentPassive.svg",
								"Passiv", 1))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								HorizontalNavigation.subSubNavHover.getCommandType(),
								HorizontalNavigation.subSubNavHover.getSelector(),
								Illustrations.horizontalSubSubNavHover, "navigation/elmentHover.svg",
								"Aktiv", 2)).addTask("Navigation Vertikal")
				.addBand("Navigation")
				.addAction(CompactIllustrationsAction.create(0, Illustrations.verticalNav))
				.addAction(
						BorderAction.create(1, CommandTypes.sNavigationVerticalBox,
								Selectors.sVerticalNav))
				.addAction(
						PaddingAction.create(2, CommandTypes.sNavigationVerticalBox,
								Selectors.sVerticalNav))
				.addAction(
						MarginAction.create(3, CommandTypes.sNavigationVerticalBox, Selectors.sVerticalNav))
				.addAction(NavigationPositionAction.create(4))
				.addAction(VerticalNavigationLevelDisplayAction.create(5))
				.addBand("Elemente Allgemein", PropertiesDialogStrategy.multiple)
				.addAction(
						NavigationFontAction.create(CommandTypes.sNavigationVerticalLink,
								Selectors.sVerticalMainNavLink))
				.addAction(
						MarginAction.create(1, CommandTypes.sNavigationVerticalLink,
								Selectors.sVerticalMainNavLink))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								CommandTypes.sNavigationVerticalActiveItem, Selectors.sVerticalActiveItem,
								Illustrations.verticalNavActiveItem, "navigation/elmentCurrent.svg",
								"Aktuell", 2)).addBand("Ebene 1", PropertiesDialogStrategy.multiple)
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								CommandTypes.sNavigationVerticalLevel1Normal,
								Selectors.sVerticalMainNavLink, Illustrations.verticalMainNavLink,
								"navigation/elmentPassive.svg", "Passiv", 0))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								CommandTypes.sNavigationVerticalLevel1Hover, Selectors.sVerticalMainNavHover,
								Illustrations.verticalMainNavHover, "navigation/elmentHover.svg", "Aktiv", 1))
				.addBand("Ebene 2", PropertiesDialogStrategy.multiple)
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								CommandTypes.sNavigationVerticalLevel2Normal,
								Selectors.sVerticalSubNavLink, Illustrations.verticalSubNavLink,
								"navigation/elmentPassive.svg", "Passiv", 0))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								CommandTypes.sNavigationVerticalLevel2Hover, Selectors.sVerticalSubNavHover,
								Illustrations.verticalSubNavHover, "navigation/elmentHover.svg", "Aktiv", 1))
				.addBand("Ebene 3", PropertiesDialogStrategy.multiple)
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								CommandTypes.sNavigationVerticalLevel3Normal,
								Selectors.sVerticalSubSubNavLink, Illustrations.verticalSubSubNavLink,
								"navigation/elmentPassive.svg", "Passiv", 0))
				.addAction(
						DefaultActionsFactory.createNavigationElementAction(
								CommandTypes.sNavigationVerticalLevel3Hover,
								Selectors.sVerticalSubSubNavHover, Illustrations.verticalSubSubNavHover,
								"navigation/elmentHover.svg", "Aktiv", 1)).addTask("Links")
				.addBand("Allgemein", PropertiesDialogStrategy.multiple)
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sLinkNormal, Selectors.sLink,
								Illustrations.link, "link/normal.svg", "Normal", 0))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sLinkVisited,
								Selectors.sLinkVisited, Illustrations.visited, "link/visited.svg",
								"Besucht", 1))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sLinkHover, Selectors.sLinkHover,
								Illustrations.hover, "link/hover.svg", "Aktiv", 2))
				.addActions(
						DefaultActionsFactory.createLinkAction(CommandTypes.sLinkActive,
								Selectors.sLinkActive, Illustrations.active, "link/active.svg", "Angewählt",
								3)).addTask("Überschriften").addBand("Hauptinhalt",
						PropertiesDialogStrategy.multiple)
				.addActions(
						DefaultActionsFactory.createHeadingAction(BaseCommandTypes.h1, Selectors.sH1,
								Illustrations.h1, "heading/h1.svg", "Überschrift 1", 0))
				.addActions(
						DefaultActionsFactory.createHeadingAction(BaseCommandTypes.h2, Selectors.sH2,
								Illustrations.h2, "heading/h2.svg", "Überschrift 2", 1))
				.addActions(
						DefaultActionsFactory.createHeadingAction(BaseCommandTypes.h3, Selectors.sH3,
								Illustrations.h3, "heading/h3.svg", "Überschrift 3", 2))
				.addActions(
						DefaultActionsFactory.createHeadingAction(BaseCommandTypes.h4, Selectors.sH4,
								Illustrations.h4, "heading/h4.svg", "Überschrift 4", 3))
				.addActions(
						DefaultActionsFactory.createHeadingAction(BaseCommandTypes.h5, Selectors.sH5,
								Illustrations.h5, "heading/h5.svg", "Überschrift 5", 4))
				.addActions(
						DefaultActionsFactory.createHeadingAction(BaseCommandTypes.h6, Selectors.sH6,
								Illustrations.h6, "heading/h6.svg", "Überschrift 6", 5)).addTask("Suche")
				.addBand("Position und Grösse").addAction(SearchPositionAction.create())
				.addAction(SearchFieldWidthAction.create()).complete();
		// The family is returned directly; this factory keeps no reference to it, so each caller
		// owns its own instance.
		return designFamily;
	}

	/**
	 * Registers the design's images on the given image builder and returns the model builder.
	 * Entries keyed by Illustrations image ids get a source from DesignImages, sometimes followed
	 * by a ColorTintOp. Five more entries under plain string keys follow in a second statement.
	 * Each entry is closed with complete() before the next add, and the final
	 * imageBuilder.complete() ends the image section.
	 */
	private IDesignFamilyModelBuilder addImages(IDesignFamilyImageBuilder imageBuilder) {
		// An empty sub-package name yields this class's own package directory. The three bitmap
		// files below are expected there, not in the html or css sub-directories.
		IPath imagesDir = getPackageDir("");
		// header and logo come from DesignImages rather than from files. Like the three bitmaps
		// below, they are registered only at the end under the string keys header and logo.
		IImageSource header = DesignImages.header.getImageSource();
		IImageSource logo = DesignImages.logo.getImageSource();
		// Each bitmap is a file sub-path of the package directory, so renaming or moving lupe.png,
		// teaserDefault.png or sidePic.png means changing the name passed here.
		IImageSource lupe = new BitmapDesignImageSource(imagesDir.createSubPath("lupe.png", PathKind.file));
		// Same pattern as lupe: a BitmapDesignImageSource over a file sub-path of the package
		// directory.
		IImageSource teaserDefault = new BitmapDesignImageSource(imagesDir.createSubPath("teaserDefault.png",
				PathKind.file));
		// Last of the three file-based sources; like the others, it is only held here until the
		// second registration statement below.
		IImageSource sidePic = new BitmapDesignImageSource(imagesDir.createSubPath("sidePic.png", PathKind.file));
		// Within each entry the order is add(id), setImageSource, any ColorTintOp, then
		// complete(). Six entries are tinted: top1, bottom1, bottom2, mainNavBar,
		// horizontalMainNavHover and horizontalNavActiveItem, each with an RGB Color and 1 as the
		// second argument. top2 gets a gradient without a tint. The vertical navigation entries
		// call noImage's getImageSource with 1F, while the other noImage entries call it without
		// an argument. headerImage and siteidImage, used by the HTMLimageAction entries in
		// build(), get no entry here.
		imageBuilder.add(Illustrations.body.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.top1.getImageId())
				.setImageSource(DesignImages.gradientNormal.getImageSource(10F))
				.add(new ColorTintOp(new Color(255, 153, 0), 1)).complete()
				.add(Illustrations.top2.getImageId())
				.setImageSource(DesignImages.gradientRadial.getImageSource(10F)).complete()
				.add(Illustrations.bottom1.getImageId())
				.setImageSource(DesignImages.loops.getImageSource(5F))
				.add(new ColorTintOp(new Color(51, 51, 51), 1)).complete()
				.add(Illustrations.bottom2.getImageId())
				.setImageSource(DesignImages.field.getImageSource(3F))
				.add(new ColorTintOp(new Color(75, 65, 59), 1)).complete()
				.add(Illustrations.h1.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.h2.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.h3.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.h4.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.h5.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.h6.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.link.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.visited.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.hover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.active.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.shortcutsLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.shortcutsHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.shortcutsActive.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.breadcrumbLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.breadcrumbHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.breadcrumbActive.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.breadcrumbActiveItem.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.footerLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.footerHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.footerActive.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.mainNavBar.getImageId())
				.setImageSource(DesignImages.gradientNormal.getImageSource(1F))
				.add(new ColorTintOp(new Color(102, 102, 102), 1)).complete()
				.add(Illustrations.horizontalMainNavLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.horizontalMainNavHover.getImageId())
				.setImageSource(DesignImages.gradientNormal.getImageSource(1F))
				.add(new ColorTintOp(new Color(153, 153, 153), 1)).complete()
				.add(Illustrations.horizontalSubNavLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.horizontalSubNavHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.horizontalSubSubNavLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.horizontalSubSubNavHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.horizontalNavActiveItem.getImageId())
				.setImageSource(DesignImages.gradientNormal.getImageSource(1F))
				.add(new ColorTintOp(new Color(153, 153, 153), 1)).complete()
				.add(Illustrations.verticalNav.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.verticalMainNavLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.verticalMainNavHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.verticalSubNavLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.verticalSubNavHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.verticalSubSubNavLink.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.verticalSubSubNavHover.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.verticalNavActiveItem.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource(1F)).complete()
				.add(Illustrations.siteContainer.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.centerContent.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.leftContent.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.rightContent.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.miscellaneous.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.footer.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.shortcuts.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete()
				.add(Illustrations.breadcrumb.getImageId())
				.setImageSource(DesignImages.noImage.getImageSource()).complete();
		// These five entries use literal string keys instead of Illustrations ids and reuse the
		// sources prepared at the top of the method. They go on the same imageBuilder after all
		// illustration entries, so the header, logo and bitmap sources are registered only here.
		imageBuilder.add("header").setImageSource(header).complete().add("logo").setImageSource(logo)
				.complete().add("lupe").setImageSource(lupe).complete().add("teaserDefault")
				.setImageSource(teaserDefault).complete().add("sidePic").setImageSource(sidePic).complete();
		// Closing the image builder hands back the model builder. build() depends on that return
		// value to continue its chain, so this must be the last call on imageBuilder.
		return imageBuilder.complete();
	}

	/**
	 * Builds the classpath directory for a sub-directory of this class's package, such as html or
	 * css, or for the package itself when given an empty name. The package name comes from
	 * ArgonFactory.class, so it stays fixed to this package whatever class getPathToDirectory
	 * later uses for the lookup.
	 */
	private IPath getPackageDir(String subPackageName) {
		// The package name is joined to subPackageName with no separator added. The string from
		// getPackageNameAsJavaPath must therefore already end in one for css to resolve to a
		// sub-directory rather than a longer name.
		String name = ReflectionUtil.getPackageNameAsJavaPath(ArgonFactory.class);
		// An empty argument, as passed by addImages, selects the package directory itself.
		if (subPackageName.isEmpty()) {
			// Uses the package path unchanged, so the bitmap lookups in addImages resolve directly
			// inside this package.
			return getPathToDirectory(name);
		}
		// For example, html gives the package path followed directly by html, which build() passes
		// to loadHTMLModel.
		return getPathToDirectory(name + subPackageName);
	}

	/**
	 * Wraps a package path as a directory path read from class resources. The leading slash makes
	 * the name absolute from the classpath root; class resource names without it are resolved
	 * relative to the class's own package, which would repeat the package path. getClass()
	 * supplies the class the lookup goes through.
	 */
	private IPath getPathToDirectory(String packagePath) {
		return PathFactory.createFromClassResource(getClass(), "/" + packagePath, PathKind.directory);
	}
}
