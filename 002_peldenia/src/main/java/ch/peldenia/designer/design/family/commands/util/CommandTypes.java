/*
 * Holds a fixed set of shared command-type constants. Each one is built once, when the class is
 * initialised, by passing a sequence of BaseCommandTypes parts to CompositeCommandType.create. The
 * parts run from a page area down to a property, as in navigation, horizontal, sub, link, hover.
 * The numbered top and bottom entries instead pair a base part with an IntType value. Other code
 * reads these static final fields rather than building the composites itself, so every reader of a
 * name gets the same instance. Fields are initialised in textual order, so BaseCommandTypes and
 * IntType must be usable when this class first loads.
 */
package ch.peldenia.designer.design.family.commands.util;

import ch.peldenia.designer.core.model.command.CompositeCommandType;
import ch.peldenia.designer.core.model.command.ICommandType;

public final class CommandTypes {
	/**
	 * Private and empty so no instance can ever be made; the class exists only to hold the static
	 * fields below.
	 */
	private CommandTypes() {

	}
	
	/**
	 * The numbered variants combine the top part with an IntType, so sTop1 and sTop2 differ only
	 * in the int they carry. IntType equality compares that int, 1 against 2 here, to tell the two
	 * values apart.
	 */
	public static final ICommandType sTop1 = CompositeCommandType.create(BaseCommandTypes.top, IntType.create(1));
	public static final ICommandType sTop2 = CompositeCommandType.create(BaseCommandTypes.top, IntType.create(2));
	/**
	 * Same pattern as the top pair, with bottom as the base part and 1 or 2 as the IntType value.
	 */
	public static final ICommandType sBottom1 = CompositeCommandType.create(BaseCommandTypes.bottom, IntType.create(1));
	public static final ICommandType sBottom2 = CompositeCommandType.create(BaseCommandTypes.bottom, IntType.create(2));
	
	/**
	 * Left and right column widths share the leading column part and the trailing width part, and
	 * differ only in the middle part.
	 */
	public static final ICommandType sColumnLeftWidth = CompositeCommandType.create(BaseCommandTypes.column, BaseCommandTypes.left, BaseCommandTypes.width);
	public static final ICommandType sColumnRightWidth = CompositeCommandType.create(BaseCommandTypes.column, BaseCommandTypes.right, BaseCommandTypes.width);	

	/**
	 * Header arrangement uses three parts, header, element, arrangement, the same shape as
	 * sContentElementArrangment further down.
	 */
	public static final ICommandType sHeaderElementArrangment = CompositeCommandType.create(BaseCommandTypes.header, BaseCommandTypes.element, BaseCommandTypes.arrangement);
	
	/**
	 * Horizontal navigation encodes nesting depth by repeating the sub part. The first level has
	 * none, the second has one and the third has two, as these three list-item fields show.
	 */
	public static final ICommandType sNavigationHorizontalListItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.item);
	public static final ICommandType sNavigationSubHorizontalListItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.item);
	public static final ICommandType sNavigationSubSubHorizontalListItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.item);
	/**
	 * Box and alignment apply to the horizontal navigation as a whole, so they carry no sub part
	 * and no level.
	 */
	public static final ICommandType sNavigationHorizontalBox = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.box);
	public static final ICommandType sNavigationHorizontalAlignment = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.alignment);
	/**
	 * Level 1 display has no sub part, while the Level2 and Level3 display fields add one and two
	 * sub parts, following the list-item pattern above.
	 */
	public static final ICommandType sNavigationHorizontalLevel1Display = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.display);
	public static final ICommandType sNavigationHorizontalLevel2Display = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.display);
	public static final ICommandType sNavigationHorizontalLevel3Display = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.display);
	/**
	 * Link state entries put link after the direction and any sub parts, then end with normal or
	 * hover. Each level uses the same sub count as its display field, so level 2 hover is
	 * navigation, horizontal, sub, link, hover.
	 */
	public static final ICommandType sNavigationHorizontalLevel1Normal = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sNavigationHorizontalLevel1Hover = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.link, BaseCommandTypes.hover);
	/**
	 * The active item puts active before item, which keeps it a separate four-part type from the
	 * three-part sNavigationHorizontalListItem.
	 */
	public static final ICommandType sNavigationHorizontalActiveItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.active, BaseCommandTypes.item);
	public static final ICommandType sNavigationHorizontalLevel2Normal = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sNavigationHorizontalLevel2Hover = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.hover);
	public static final ICommandType sNavigationHorizontalLevel3Normal = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sNavigationHorizontalLevel3Hover = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.hover);
	
	/**
	 * Enablement differs from sNavigationHorizontalLevel1Display only by the element part placed
	 * before display. The two therefore stay distinct types even though both end in display.
	 */
	public static final ICommandType sNavigationHorizontalEnablement = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.horizontal, BaseCommandTypes.element, BaseCommandTypes.display);
	
	/**
	 * The vertical group follows the horizontal one part for part, with vertical in second place
	 * instead of horizontal.
	 */
	public static final ICommandType sNavigationVerticalListItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.item);
	public static final ICommandType sNavigationSubVerticalListItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.item);
	public static final ICommandType sNavigationSubSubVerticalListItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.item);
	public static final ICommandType sNavigationVerticalBox = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.box);
	/**
	 * Where the horizontal group has an alignment entry, the vertical group has an arrangement
	 * entry built from navigation, vertical, arrangement.
	 */
	public static final ICommandType sNavigationVerticalArrangment = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.arrangement);
	/**
	 * Display levels again count sub parts: zero for level 1, one for level 2, two for level 3.
	 */
	public static final ICommandType sNavigationVerticalLevel1Display = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.display);
	public static final ICommandType sNavigationVerticalLevel2Display = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.display); 
	public static final ICommandType sNavigationVerticalLevel3Display = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.display);
	/**
	 * sNavigationVerticalLink is the bare three-part link prefix with no normal or hover state
	 * after it. It is a separate type from the four-part Level1 link states below.
	 */
	public static final ICommandType sNavigationVerticalLink = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.link);
	public static final ICommandType sNavigationVerticalLevel1Normal = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sNavigationVerticalLevel1Hover = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.link, BaseCommandTypes.hover);
	/**
	 * Active item for vertical navigation, built as navigation, vertical, active, item in the same
	 * order as the horizontal one.
	 */
	public static final ICommandType sNavigationVerticalActiveItem = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.active, BaseCommandTypes.item);
	/**
	 * The deeper link states add one sub part for level 2 and two for level 3 ahead of the link
	 * part, then end in normal or hover.
	 */
	public static final ICommandType sNavigationVerticalLevel2Normal = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sNavigationVerticalLevel2Hover = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.hover);
	public static final ICommandType sNavigationVerticalLevel3Normal = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sNavigationVerticalLevel3Hover = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.sub, BaseCommandTypes.sub, BaseCommandTypes.link, BaseCommandTypes.hover);
	
	/**
	 * Vertical enablement again inserts the element part before display, which separates it from
	 * sNavigationVerticalLevel1Display.
	 */
	public static final ICommandType sNavigationVerticalEnablement = CompositeCommandType.create(BaseCommandTypes.navigation, BaseCommandTypes.vertical, BaseCommandTypes.element, BaseCommandTypes.display);
	
	/**
	 * Content area entries pair content and element with either arrangement or spacing as the
	 * third part.
	 */
	public static final ICommandType sContentElementArrangment = CompositeCommandType.create(BaseCommandTypes.content, BaseCommandTypes.element, BaseCommandTypes.arrangement);
	public static final ICommandType sContentElementSpacing = CompositeCommandType.create(BaseCommandTypes.content, BaseCommandTypes.element, BaseCommandTypes.spacing);

	
	/**
	 * Page width and alignment are built on the siteContainer part rather than on a part named
	 * after the page.
	 */
	public static final ICommandType sPageWidth = CompositeCommandType.create(BaseCommandTypes.siteContainer, BaseCommandTypes.width);
	public static final ICommandType sPageAlignment = CompositeCommandType.create(BaseCommandTypes.siteContainer, BaseCommandTypes.alignment);
	
	/**
	 * Search entries use two parts each: search followed by arrangement or width.
	 */
	public static final ICommandType sSearchArrangment = CompositeCommandType.create(BaseCommandTypes.search, BaseCommandTypes.arrangement);
	public static final ICommandType sSearchWidth = CompositeCommandType.create(BaseCommandTypes.search, BaseCommandTypes.width);
	
	/**
	 * Text alignment and decoration share the text part. sLetterSpacign is built from letter and
	 * spacing instead, although it sits with the text entries.
	 */
	public static final ICommandType sTextAlign = CompositeCommandType.create(BaseCommandTypes.text, BaseCommandTypes.alignment);
	public static final ICommandType sTextDecoration = CompositeCommandType.create(BaseCommandTypes.text, BaseCommandTypes.decoration);
	public static final ICommandType sLetterSpacign = CompositeCommandType.create(BaseCommandTypes.letter, BaseCommandTypes.spacing);
	
	/**
	 * Each font entry pairs the font part with exactly one property part: style, variant, weight,
	 * color, family or size.
	 */
	public static final ICommandType sFontStyle = CompositeCommandType.create(BaseCommandTypes.font, BaseCommandTypes.style);
	public static final ICommandType sFontVariant = CompositeCommandType.create(BaseCommandTypes.font, BaseCommandTypes.variant);
	public static final ICommandType sFontWeight = CompositeCommandType.create(BaseCommandTypes.font, BaseCommandTypes.weight);
	public static final ICommandType sFontColor = CompositeCommandType.create(BaseCommandTypes.font, BaseCommandTypes.color);
	public static final ICommandType sFontFamily = CompositeCommandType.create(BaseCommandTypes.font, BaseCommandTypes.family);
	public static final ICommandType sFontSize = CompositeCommandType.create(BaseCommandTypes.font, BaseCommandTypes.size);
	
	/**
	 * Border entries pair border with style, width or color, reusing the same property parts as
	 * the font group.
	 */
	public static final ICommandType sBorderStyle = CompositeCommandType.create(BaseCommandTypes.border, BaseCommandTypes.style);
	public static final ICommandType sBorderWidth = CompositeCommandType.create(BaseCommandTypes.border, BaseCommandTypes.width);
	public static final ICommandType sBorderColor = CompositeCommandType.create(BaseCommandTypes.border, BaseCommandTypes.color);
	
	/**
	 * Background entries pair background with a single property part, with positionX and positionY
	 * kept as separate parts for the two axes.
	 */
	public static final ICommandType sBackgroundAttachment = CompositeCommandType.create(BaseCommandTypes.background, BaseCommandTypes.attachment);
	public static final ICommandType sBackgroundColor = CompositeCommandType.create(BaseCommandTypes.background, BaseCommandTypes.color);
	public static final ICommandType sBackgroundPositionX = CompositeCommandType.create(BaseCommandTypes.background, BaseCommandTypes.positionX);
	public static final ICommandType sBackgroundPositionY = CompositeCommandType.create(BaseCommandTypes.background, BaseCommandTypes.positionY);
	public static final ICommandType sBackgroundImage = CompositeCommandType.create(BaseCommandTypes.background, BaseCommandTypes.image);
	public static final ICommandType sBackgroundRepeat = CompositeCommandType.create(BaseCommandTypes.background, BaseCommandTypes.repeat);
	/**
	 * Source scale extends the two parts of sBackgroundImage with a third part, sourceScale,
	 * giving background, image, sourceScale.
	 */
	public static final ICommandType sBackgroundImageSourceScale = CompositeCommandType.create(BaseCommandTypes.background, BaseCommandTypes.image, BaseCommandTypes.sourceScale);
	
	/**
	 * Image colour uses image as the leading part rather than as a trailing property, unlike
	 * sBackgroundImage.
	 */
	public static final ICommandType sImageColor = CompositeCommandType.create(BaseCommandTypes.image, BaseCommandTypes.color);
	
	/**
	 * Breadcrumb, shortcuts and footer link states all follow a three-part pattern of area, link
	 * and state.
	 */
	public static final ICommandType sBreadcrumbLinkNormal = CompositeCommandType.create(BaseCommandTypes.breadcrumb, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sBreadcrumbLinkHover = CompositeCommandType.create(BaseCommandTypes.breadcrumb, BaseCommandTypes.link, BaseCommandTypes.hover);
	public static final ICommandType sBreadcrumbLinkActive = CompositeCommandType.create(BaseCommandTypes.breadcrumb, BaseCommandTypes.link, BaseCommandTypes.active);
	/**
	 * The breadcrumb active item adds item as a fourth part after active, so it is a separate type
	 * from sBreadcrumbLinkActive.
	 */
	public static final ICommandType sBreadcrumbLinkActiveItem = CompositeCommandType.create(BaseCommandTypes.breadcrumb, BaseCommandTypes.link, BaseCommandTypes.active, BaseCommandTypes.item);
	
	/**
	 * Shortcuts link states use the shortcuts part as their area and offer normal, hover and
	 * active.
	 */
	public static final ICommandType sShortcutsLinkNormal = CompositeCommandType.create(BaseCommandTypes.shortcuts, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sShortcutsLinkHover = CompositeCommandType.create(BaseCommandTypes.shortcuts, BaseCommandTypes.link, BaseCommandTypes.hover);
	public static final ICommandType sShortcutsLinkActive = CompositeCommandType.create(BaseCommandTypes.shortcuts, BaseCommandTypes.link, BaseCommandTypes.active);
	
	/**
	 * Footer link states use the same normal, hover and active set of states as the shortcuts
	 * group.
	 */
	public static final ICommandType sFooterLinkNormal = CompositeCommandType.create(BaseCommandTypes.footer, BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sFooterLinkHover = CompositeCommandType.create(BaseCommandTypes.footer, BaseCommandTypes.link, BaseCommandTypes.hover);
	public static final ICommandType sFooterLinkActive = CompositeCommandType.create(BaseCommandTypes.footer, BaseCommandTypes.link, BaseCommandTypes.active);

	/**
	 * Generic link states have no area part, just link and a state. Unlike the area groups above,
	 * they include a visited state.
	 */
	public static final ICommandType sLinkNormal = CompositeCommandType.create(BaseCommandTypes.link, BaseCommandTypes.normal);
	public static final ICommandType sLinkHover = CompositeCommandType.create(BaseCommandTypes.link, BaseCommandTypes.hover);
	public static final ICommandType sLinkVisited = CompositeCommandType.create(BaseCommandTypes.link, BaseCommandTypes.visited);
	public static final ICommandType sLinkActive = CompositeCommandType.create(BaseCommandTypes.link, BaseCommandTypes.active);
	
	/**
	 * The site identity image is built from siteId and image.
	 */
	public static final ICommandType sSiteidImage = CompositeCommandType.create(BaseCommandTypes.siteId, BaseCommandTypes.image);
	public static final ICommandType sHeaderImage = CompositeCommandType.create(BaseCommandTypes.header, BaseCommandTypes.image);
	/**
	 * The header image box is built from header and box only, with no image part.
	 */
	public static final ICommandType sHeaderImageBox = CompositeCommandType.create(BaseCommandTypes.header, BaseCommandTypes.box);
	
}
