/*
 * Catalogues the page elements that can carry a background image, from the page body and columns
 * through headings, link states and navigation levels to the logo and header image. Each constant
 * bundles a CSS selector, an image id built from a string key, the repeat and attachment values to
 * offer, a display label and a base command type. The getters read these values, the supports
 * methods and hasAttachmentTypes answer from the two option sets, and createCommandType merges the
 * base type with property command types. All fields are final and set once per constant during
 * enum initialization.
 */
package ch.peldenia.designer.design.family.background;

import ch.peldenia.css.properties.enums.BackgroundAttachment;
import ch.peldenia.css.properties.enums.BackgroundRepeat;
import ch.peldenia.css.selector.ISelector;
import ch.peldenia.css.selector.StringSelector;
import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommandType;
import ch.peldenia.designer.design.family.commands.util.BaseCommandTypes;
import ch.peldenia.designer.design.family.commands.util.CommandTypes;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.navigation.horizontal.style.HorizontalNavigation;
import ch.peldenia.image.IImageId;
import ch.peldenia.image.impl.ImageIdFactory;
import ch.peldenia.util.collection.CollectionUtil;

import java.util.Collections;
import java.util.Set;

/**
 * Constants fall into groups by their option sets. The general areas from body to breadcrumb and
 * the four illustration images top1 to bottom2 get attachment choices. The entries from h1 to
 * verticalNavActiveItem get every repeat value but no attachment choice. siteidImage and
 * headerImage get neither. Declaration order is also the order that values() and ordinal() follow.
 */
public enum Illustrations {
	// Allgemeine Bereiche (Standard Bezeichnung)
	body(Selectors.sBody,
			ImageIdFactory.createString("bodyBackground"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Seitenhintergrund",
			BaseCommandTypes.body),
	/**
	 * The string passed to ImageIdFactory.createString is the image key and is not derived from
	 * the constant name. body uses bodyBackground, and siteContainer happens to match its name.
	 * verticalNav uses verticalNavBox and siteidImage uses logo, so renaming a constant leaves its
	 * image key unchanged.
	 */
	siteContainer(Selectors.sSiteContainer,
			ImageIdFactory.createString("siteContainer"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Inhaltsbereich",
			BaseCommandTypes.siteContainer),
	/**
	 * As with body and siteContainer, this entry and the general areas after it up to breadcrumb
	 * build both sets from values(). Every value declared by BackgroundRepeat and
	 * BackgroundAttachment is therefore allowed for them.
	 */
	centerContent(Selectors.sCenterContent,
			ImageIdFactory.createString("centerContent"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Hauptinhalt",
			BaseCommandTypes.centerContent),
	leftContent(Selectors.sLeftContent,
			ImageIdFactory.createString("leftContent"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Linke Spalte",
			BaseCommandTypes.leftContent),
	rightContent(Selectors.sRightContent,
			ImageIdFactory.createString("rightContent"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Rechte Spalte",
			BaseCommandTypes.rightContent),
	miscellaneous(Selectors.sMiscellaneous,
			ImageIdFactory.createString("miscellaneous"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Kopfzeile",
			BaseCommandTypes.miscellaneous),
	footer(Selectors.sFooter,
			ImageIdFactory.createString("footer"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Fusszeile",
			BaseCommandTypes.footer),
	shortcuts(Selectors.sShortcuts,
			ImageIdFactory.createString("shortcuts"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Schnellzugriffe",
			BaseCommandTypes.shortcuts),
	breadcrumb(Selectors.sBreadcrumb, 
			ImageIdFactory.createString("breadcrumb"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(BackgroundAttachment.values()),
			"Breadcrumb",
			BaseCommandTypes.breadcrumb),
	// Illustration Bilder
	top1(Selectors.sIllustrationTop1, ImageIdFactory.createString("illustrationTop1"),
			CollectionUtil.asSet(BackgroundRepeat.no_repeat, BackgroundRepeat.repeat_x, BackgroundRepeat.repeat_y, BackgroundRepeat.repeat),
			CollectionUtil.asSet(BackgroundAttachment.fixed, BackgroundAttachment.scroll),
			"Illustration (1) Oben",
			CommandTypes.sTop1),
	/**
	 * top1 through bottom2 list their repeat and attachment values one by one instead of calling
	 * values(). A value added to BackgroundRepeat or BackgroundAttachment would not be offered for
	 * these four images, whereas it would be offered for the general areas above.
	 */
	top2(Selectors.sIllustrationTop2, ImageIdFactory.createString("illustrationTop2"),
			CollectionUtil.asSet(BackgroundRepeat.no_repeat, BackgroundRepeat.repeat_x, BackgroundRepeat.repeat_y, BackgroundRepeat.repeat),
			CollectionUtil.asSet(BackgroundAttachment.fixed, BackgroundAttachment.scroll),
			"Illustration (2) Oben",
			CommandTypes.sTop2),
	/**
	 * Several groups take their base command type from CommandTypes or HorizontalNavigation: the
	 * illustration images, the shortcut, breadcrumb and footer link states, the navigation
	 * entries, and the logo and header entries. The general areas, the headings and the four plain
	 * link states take it from BaseCommandTypes instead.
	 */
	bottom1(Selectors.sIllustrationBottom1, ImageIdFactory.createString("illustrationBottom1"),
			CollectionUtil.asSet(BackgroundRepeat.no_repeat, BackgroundRepeat.repeat_x, BackgroundRepeat.repeat_y, BackgroundRepeat.repeat),
			CollectionUtil.asSet(BackgroundAttachment.fixed, BackgroundAttachment.scroll),
			"Illustration (1) Unten",
			CommandTypes.sBottom1),
	bottom2(Selectors.sIllustrationBottom2, ImageIdFactory.createString("illustrationBottom2"),
			CollectionUtil.asSet(BackgroundRepeat.no_repeat, BackgroundRepeat.repeat_x, BackgroundRepeat.repeat_y, BackgroundRepeat.repeat),
			CollectionUtil.asSet(BackgroundAttachment.fixed, BackgroundAttachment.scroll),
			"Illustration (2) Unten",
			CommandTypes.sBottom2),
	// Weitere Stile
	h1(Selectors.sH1, ImageIdFactory.createString("h1"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Überschrift 1", 
			BaseCommandTypes.h1),
	/**
	 * From h1 through verticalNavActiveItem every repeat value is allowed but no attachment value
	 * is given. hasAttachmentTypes therefore returns false for these entries, and the attachment
	 * choice does not apply to them.
	 */
	h2(Selectors.sH2, ImageIdFactory.createString("h2"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Überschrift 2", 
			BaseCommandTypes.h2),
	h3(Selectors.sH3, ImageIdFactory.createString("h3"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Überschrift 3", 
			BaseCommandTypes.h3),
	h4(Selectors.sH4, ImageIdFactory.createString("h4"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Überschrift 4", 
			BaseCommandTypes.h4),
	h5(Selectors.sH5, ImageIdFactory.createString("h5"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Überschrift 5", 
			BaseCommandTypes.h5),
	h6(Selectors.sH6, ImageIdFactory.createString("h6"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Überschrift 6", 
			BaseCommandTypes.h6),
	// Links
	link(Selectors.sLink, ImageIdFactory.createString("link"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Link unbesucht",
			BaseCommandTypes.link),
	visited(Selectors.sLinkVisited, ImageIdFactory.createString("visited"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Link besucht",
			BaseCommandTypes.visited),
	hover(Selectors.sLinkHover, ImageIdFactory.createString("hover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Link Mouse-Over",
			BaseCommandTypes.hover),
	active(Selectors.sLinkActive, ImageIdFactory.createString("active"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Link aktiv", 
			BaseCommandTypes.active),
	// Schnellzugriff Link
	shortcutsLink(Selectors.sShortcutsLinkNormal, ImageIdFactory.createString("shortcutsLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Schnellzugriff Link",
			CommandTypes.sShortcutsLinkNormal),
	shortcutsHover(Selectors.sShortcutsLinkHover, ImageIdFactory.createString("shortcutsHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Schnellzugriff Link Mouse-Over",
			CommandTypes.sShortcutsLinkHover),
	shortcutsActive(Selectors.sShortcutsLinkActive, ImageIdFactory.createString("shortcutsActive"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Schnellzugriff Link aktiv",
			CommandTypes.sShortcutsLinkActive),
	// Breadcrumb Link
	breadcrumbLink(Selectors.sBreadrumbLinkNormal, ImageIdFactory.createString("breadcrumbLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Breadcrumb Link",
			CommandTypes.sBreadcrumbLinkNormal),
	breadcrumbHover(Selectors.sBreadcrumbLinkHover, ImageIdFactory.createString("breadcrumbHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Breadcrumb Link Mouse-Over",
			CommandTypes.sBreadcrumbLinkHover),
	breadcrumbActive(Selectors.sBreadcrumbLinkActive, ImageIdFactory.createString("breadcrumbActive"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Breadcrumb Link aktiv",
			CommandTypes.sBreadcrumbLinkActive),
	breadcrumbActiveItem(Selectors.sBreadcrumbLinkActiveItem, ImageIdFactory.createString("breadcrumbActiveItem"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Breadcrumb Link aktuelle Seite",
			CommandTypes.sBreadcrumbLinkActiveItem),
	// Fusszeile Link
	footerLink(Selectors.sFooterLinkNormal, ImageIdFactory.createString("footerLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Fusszeile Link",
			CommandTypes.sFooterLinkNormal),
	footerHover(Selectors.sFooterLinkHover, ImageIdFactory.createString("footerHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Fusszeile Link Mouse-Over",
			CommandTypes.sFooterLinkHover),
	footerActive(Selectors.sFooterLinkActive, ImageIdFactory.createString("footerActive"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Fusszeile Link aktiv",
			CommandTypes.sFooterLinkActive),
	// Horizontal Navigation
	mainNavBar(Selectors.sHorizontalNav, ImageIdFactory.createString("mainNavBar"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Navigation Hintergrund",
			CommandTypes.sNavigationHorizontalBox),
	/**
	 * The seven entries from horizontalMainNavLink to horizontalNavActiveItem call getCommandType
	 * on HorizontalNavigation constants inside their own declaration. Evaluating these arguments
	 * initializes HorizontalNavigation while the constants of this enum are still being
	 * constructed.
	 */
	horizontalMainNavLink(Selectors.sHorizontalMainNavLink, ImageIdFactory.createString("horizontalMainNavLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Navigation Link Passiv",
			HorizontalNavigation.normal.getCommandType()),
	horizontalMainNavHover(Selectors.sHorizontalMainNavHover, ImageIdFactory.createString("horizontalMainNavHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Navigationv Link Aktiv",
			HorizontalNavigation.hover.getCommandType()),
	horizontalSubNavLink(Selectors.sHorizontalSubNavLink, ImageIdFactory.createString("horizontalSubNavLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Sub-Navigation Link Passiv",
			HorizontalNavigation.subNavNormal.getCommandType()),
	horizontalSubNavHover(Selectors.sHorizontalSubNavHover, ImageIdFactory.createString("horizontalSubNavHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Sub-Navigation Link Aktiv",
			HorizontalNavigation.subNavHover.getCommandType()),
	horizontalSubSubNavLink(Selectors.sHorizontalSubSubNavLink, ImageIdFactory.createString("horizontalSubSubNavLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Subsub-Navigation Link Passiv",
			HorizontalNavigation.subSubNavNormal.getCommandType()),
	horizontalSubSubNavHover(Selectors.sHorizontalSubSubNavHover, ImageIdFactory.createString("horizontalSubSubNavHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Subsub-Navigation Link Aktiv",
			HorizontalNavigation.subSubNavHover.getCommandType()),
	horizontalNavActiveItem(Selectors.sHorizontalActiveItem, ImageIdFactory.createString("horizontalNavActiveItem"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Horizontale Navigation Link Aktuell",
			HorizontalNavigation.activeItem.getCommandType()),
	// Vertikal Navigation
	verticalNav(Selectors.sVerticalNav, ImageIdFactory.createString("verticalNavBox"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Navigation Hintergrund",
			CommandTypes.sNavigationVerticalBox),
	verticalMainNavLink(Selectors.sVerticalMainNavLink, ImageIdFactory.createString("verticalMainNavLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Navigation Link Passiv",
			CommandTypes.sNavigationVerticalLevel1Normal),
	verticalMainNavHover(Selectors.sVerticalMainNavHover, ImageIdFactory.createString("verticalMainNavHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Navigationv Link Aktiv",
			CommandTypes.sNavigationVerticalLevel1Hover),
	verticalSubNavLink(Selectors.sVerticalSubNavLink, ImageIdFactory.createString("verticalSubNavLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Sub-Navigation Link Passiv",
			CommandTypes.sNavigationVerticalLevel2Normal),
	verticalSubNavHover(Selectors.sVerticalSubNavHover, ImageIdFactory.createString("verticalSubNavHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Sub-Navigation Link Aktiv",
			CommandTypes.sNavigationVerticalLevel2Hover),
	verticalSubSubNavLink(Selectors.sVerticalSubSubNavLink, ImageIdFactory.createString("verticalSubSubNavLink"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Subsub-Navigation Link Passiv",
			CommandTypes.sNavigationVerticalLevel3Normal),
	verticalSubSubNavHover(Selectors.sVerticalSubSubNavHover, ImageIdFactory.createString("verticalSubSubNavHover"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Subsub-Navigation Link Aktiv",
			CommandTypes.sNavigationVerticalLevel3Hover),
	verticalNavActiveItem(Selectors.sVerticalActiveItem, ImageIdFactory.createString("verticalNavActiveItem"),
			CollectionUtil.asSet(BackgroundRepeat.values()),
			CollectionUtil.asSet(),
			"Vertikale Navigation Link Aktuell",
			CommandTypes.sNavigationVerticalActiveItem),
	// Logo Bild und Kopfbild
	siteidImage(new StringSelector(""), ImageIdFactory.createString("logo"),
			Collections.<BackgroundRepeat>emptySet(),
			Collections.<BackgroundAttachment>emptySet(),
			"Logo Bild",
			CommandTypes.sSiteidImage),
	/**
	 * Like siteidImage, this entry has empty repeat and attachment sets. supportsRepeatType and
	 * supportsAttachmentType return false for every value, and hasAttachmentTypes returns false.
	 */
	headerImage(new StringSelector(""), ImageIdFactory.createString("header"),
			Collections.<BackgroundRepeat>emptySet(),
			Collections.<BackgroundAttachment>emptySet(),
			"Kopfbild",
			CommandTypes.sHeaderImage);

	/**
	 * Selektor dieser Illustration
	 */
	private final ISelector fSelector;
	/**
	 * Abgelegte Wiederholungsmöglichkeiten für diese Hintergrundbild
	 */
	private final Set<BackgroundRepeat> fRepeatTypes;
	/**
	 * Abgelegte Positionierungsmöglichkeiten für diese Hintergrundbild
	 */
	private final Set<BackgroundAttachment> fAttachmentTypes;
	/**
	 * Die ID des Bilds
	 */
	private final IImageId fImageId;
	/**
	 * Name der Illustration
	 */
	private final String fName;
	/**
	 * Basistyp für ein Befehl
	 */
	private final ICommandType fBaseType;
	
	/**
	 * Jeder Eintrag bekommt einen Selektor und eine logische Bild Bezeichnung
	 * Zusätzlich wird abgelegt welche Darstellungsmöglichkeiten des Bilds bei
	 * Hintergrundgrafiken vorgesehen sind.
	 */
	private Illustrations(ISelector selector, IImageId imageId, Set<BackgroundRepeat> repeatTypes,
			Set<BackgroundAttachment> attachmentTypes, String name, ICommandType backgroundCommandType) {
		
		// The two option sets are stored as given, without copying, so the supports methods answer
		// from exactly the set built in the constant's declaration. The label fallback below uses
		// name(): an empty label for top1 would give top1. A null label would throw
		// NullPointerException at isEmpty, which would fail initialization of the whole enum.
		fSelector = selector;
		fImageId = imageId;
		fRepeatTypes = repeatTypes;
		fAttachmentTypes = attachmentTypes;
		fBaseType = backgroundCommandType;
		// Ohne Namen wird der Name des Eintrags verwendet
		fName = name.isEmpty()
			? name()
			: name;	
	}
	/**
	 * Liste von Basisbefehle uns Befehlstypen für Stileigenschaften
	 * zu einem CompositeCommandType verschmelzen
	 */
	public ICommandType createCommandType(ICommandType ...commandTypes) {
		
		// The base type goes first and the caller's types follow as the varargs array, which is
		// empty when the method is called with no arguments. How the pieces are merged is decided
		// by CompositeCommandType.createOne.
		return CompositeCommandType.createOne(fBaseType, commandTypes);
	}
	/**
	 * Getter für den Basistypen
	 */
	public ICommandType getBaseCommandType() {		
		// Returns the unmerged base type that createCommandType places ahead of any extra types.
		return fBaseType;
	}
	/**
	 * Returns the image id created once per constant from its string key, so repeated calls give
	 * the same object.
	 */
	public IImageId getImageId() {
		return fImageId;
	}
	/**
	 * Returns the same fixed label for every constant, independent of fName or the selector.
	 */
	public String getPropertyLabel() {
		return "Bild";
	}
	/**
	 * Gib den Selektor des Illustration Eintrag zurück
	 */
	public ISelector getSelector() {		
		// Returns the selector fixed at declaration; the field is final, so it never changes
		// afterwards.
		return fSelector;
	}
	/**
	 * Gibt den Namen für die UI Anzeige zurück
	 */
	public String getUIname() {
		// Returns the declared label, or the constant name when that label was empty; for example,
		// footer gives Fusszeile.
		return fName;
	}

	/**
	 * Appends the suffix to the display label: footer gives Fusszeile geändert and h1 gives
	 * Überschrift 1 geändert.
	 */
	public String getUndoLabel() {
		return getUIname() + " geändert";
	}

	/**
	 * Prüfe ob die Illustration allgemein positionierbar ist
	 */
	public boolean hasAttachmentTypes() {
		// Walks the BackgroundAttachment values in order and stops at the first one the stored set
		// contains. body and top1 return true on a supported value. Entries whose set holds none
		// of the values, such as headerImage, check every value and return false.
		for(BackgroundAttachment attachment: BackgroundAttachment.values()) {
			if(supportsAttachmentType(attachment)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Prüfe ob eine Position des Hintergründe möglich ist
	 */
	public boolean supportsAttachmentType(BackgroundAttachment attachment) {		
		// Answers straight from the stored set, so top1 gives true for fixed and scroll, and an
		// entry with an empty set gives false for any value.
		return fAttachmentTypes.contains(attachment);
	}
	/**
	 * Prüfe ob eine Anordnungsmöglichkeiten unterstützt werden 
	 */
	public boolean supportsRepeatType(BackgroundRepeat repeat) {		
		// Works like supportsAttachmentType but for repeat values: top1 accepts no_repeat,
		// repeat_x, repeat_y and repeat, while siteidImage and headerImage accept none.
		return fRepeatTypes.contains(repeat);
	}

}
