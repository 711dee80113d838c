/*
 * Collects, as shared static constants, the CSS selectors that address parts of the generated
 * site: page frame, header, content columns, search, both navigations, breadcrumb, shortcuts,
 * footer, headings, links, illustrations and gallery images. Each ISelector is built once, when
 * the class is initialized, by one of two SelectorFactory calls. createId is given a bare id name,
 * while create receives full selector text with ids, classes, combinators and pseudo-classes.
 * Other code passes these instances wherever a selector is needed; DemoNavigationGradiantCommand,
 * for example, looks up a CSS value under sHorizontalMainNavLink.
 */
package ch.peldenia.designer.design.family.commands.util;

import ch.peldenia.css.selector.ISelector;
import ch.peldenia.css.selector.SelectorFactory;

/**
 * Holds only static fields, and the private constructor keeps it from being instantiated.
 */
public final class Selectors {

	public static final ISelector sBody = SelectorFactory.create("body");
	
	/**
	 * The id is passed without a leading '#'; the full-text form is used further down, for example
	 * "#verticalNav".
	 */
	public static final ISelector sSiteContainer = SelectorFactory.createId("siteContainer");

	public static final ISelector sHeaderContainer = SelectorFactory.createId("headerContainer");

	public static final ISelector sMiscellaneous = SelectorFactory.createId("miscellaneous");

	public static final ISelector sHeaderImageBox = SelectorFactory.createId("headerImageBox");

	public static final ISelector sHeader = SelectorFactory.createId("header");

	/**
	 * Matches an img only when it is a direct child of a div that is itself a direct child of
	 * #header, so images nested deeper are not matched.
	 */
	public static final ISelector sHeaderImage = SelectorFactory.create("#header > div > img");

	public static final ISelector sSiteId = SelectorFactory.createId("siteId");

	/**
	 * Two id selectors give this a higher specificity than sSiteId alone, so for the same property
	 * its rules win over those written for sSiteId.
	 */
	public static final ISelector sSiteidImage = SelectorFactory.create("#headerImageBox #siteId");

	public static final ISelector sContentContainer = SelectorFactory.createId("contentContainer");

	public static final ISelector sFooter = SelectorFactory.createId("footer");
	
	
	//	*********************************************************************************
	//	*	Breadcrumb	*
	//	*********************************************************************************
	
	public static final ISelector sBreadcrumb = SelectorFactory.createId("breadcrumb");
	
	//	*********************************************************************************
	//	*	Shortcuts	*
	//	*********************************************************************************
	
	public static final ISelector sShortcuts = SelectorFactory.createId("shortcuts");
	
	
	//	*********************************************************************************
	//	*	Search	*
	//	*********************************************************************************

	public static final ISelector sSearch = SelectorFactory.createId("search");

	/**
	 * The space is a descendant combinator, so the input may sit at any depth inside the
	 * .searchBar element.
	 */
	public static final ISelector sSearchField = SelectorFactory.create(".searchBar .searchInput");

	/**
	 * [id$="Content"] matches ids ending in "Content", for example leftContent, rightContent and
	 * centerContent, but not contentContainer, which ends in "Container".
	 */
	public static final ISelector sSearchFieldContent = SelectorFactory.create("div[id$=\"Content\"] .searchBar .searchInput");
	
	
	//	*********************************************************************************
	//	*	LayoutContent	*
	//	*********************************************************************************
	
	public static final ISelector sLeftContent = SelectorFactory.createId("leftContent");

	public static final ISelector sRightContent = SelectorFactory.createId("rightContent");

	public static final ISelector sCenterContent = SelectorFactory.createId("centerContent");
	
	
	//	*********************************************************************************
	//	*	Vertical Navigation	*
	//	*********************************************************************************
	
	// Grob Selektoren
	
	public static final ISelector sVerticalNav = SelectorFactory.create("#verticalNav");
	
	/**
	 * Without a child combinator this matches list items at every nesting level of the vertical
	 * navigation, not just the top one.
	 */
	public static final ISelector sVerticalMainNavListItem = SelectorFactory.create("#verticalNav li");
	
	public static final ISelector sVerticalActiveItem = SelectorFactory.create("#verticalNav .mainNav .activeLink");
	
	// Link Selektoren default

	public static final ISelector sVerticalSubSubNavLink = SelectorFactory.create("#verticalNav .subSubNav > li > a");

	/**
	 * The two child combinators limit this to links directly inside .subNav items, so links in a
	 * .subSubNav nested under a .subNav item are not matched here.
	 */
	public static final ISelector sVerticalSubNavLink = SelectorFactory.create("#verticalNav .subNav > li > a");

	/**
	 * Unlike the sub-level selectors, this uses a descendant combinator, so it matches every a
	 * anywhere inside .mainNav.
	 */
	public static final ISelector sVerticalMainNavLink = SelectorFactory.create("#verticalNav .mainNav a");

	
	// Link Selektoren dynamisch
	
	public static final ISelector sVerticalSubSubNavHover = SelectorFactory.create("#verticalNav .subSubNav > li > a:hover");
	
	public static final ISelector sVerticalSubNavHover = SelectorFactory.create("#verticalNav .subNav > li > a:hover");

	/**
	 * The vertical hover states react to the pointer over the link itself, whereas the horizontal
	 * ones further down use li:hover.
	 */
	public static final ISelector sVerticalMainNavHover = SelectorFactory.create("#verticalNav .mainNav > li > a:hover");
	
	
	//	*********************************************************************************
	//	*	Horizontal Navigation	*
	//	*********************************************************************************
	
	// Grob Selektoren
	
	public static final ISelector sHorizontalNav = SelectorFactory.create("#horizontalNav");

	/**
	 * Matches every ul inside #horizontalNav at any depth, including nested submenu lists.
	 */
	public static final ISelector sHorizontalNavUnsortedList = SelectorFactory.create("#horizontalNav ul");
	
	public static final ISelector sHorizontalMainNavListItem = SelectorFactory.create("#horizontalNav li");
	
	/**
	 * The child combinator restricts this to the li elements directly under .mainNav, that is, the
	 * top level only.
	 */
	public static final ISelector sHorizontalMainNavFirstListItem = SelectorFactory.create("#horizontalNav .mainNav > li");
	
	public static final ISelector sHorizontalSubNavListItem = SelectorFactory.create("#horizontalNav .subNav > li");
	
	public static final ISelector sHorizontalSubSubNavListItem = SelectorFactory.create("#horizontalNav .subSubNav > li");
	
	public static final ISelector sHorizontalActiveItem = SelectorFactory.create("#horizontalNav .mainNav .activeLink");

	// Link Selektoren default
	
	public static final ISelector sHorizontalSubSubNavLink = SelectorFactory.create("#horizontalNav .subSubNav > li > a");

	public static final ISelector sHorizontalSubNavLink = SelectorFactory.create("#horizontalNav .subNav > li > a");

	public static final ISelector sHorizontalMainNavLink = SelectorFactory.create("#horizontalNav .mainNav a");

	// Link Selektoren dynamisch
	
	public static final ISelector sHorizontalSubSubNavHover = SelectorFactory.create("#horizontalNav .subSubNav > li:hover > a");
	
	/**
	 * Because :hover sits on the li, the link stays in its hover style while the pointer is
	 * anywhere over the item, including its nested submenu.
	 */
	public static final ISelector sHorizontalSubNavHover = SelectorFactory.create("#horizontalNav .subNav > li:hover > a");
	
	public static final ISelector sHorizontalMainNavHover = SelectorFactory.create("#horizontalNav .mainNav li:hover > a");

	
	//	*********************************************************************************
	//	*	Header Typography	*
	//	*********************************************************************************
	
	public static final ISelector sH1 = SelectorFactory.create("h1");

	/**
	 * Plain element selectors without context, so they apply to headings anywhere on the page.
	 */
	public static final ISelector sH2 = SelectorFactory.create("h2");

	public static final ISelector sH3 = SelectorFactory.create("h3");

	public static final ISelector sH4 = SelectorFactory.create("h4");

	public static final ISelector sH5 = SelectorFactory.create("h5");

	public static final ISelector sH6 = SelectorFactory.create("h6");
	
	//	*********************************************************************************
	//	*	Link - Typography	*
	//	*********************************************************************************

	public static ISelector sLink = SelectorFactory.create("a");
	
	/**
	 * :link matches only unvisited links, and :visited only visited ones. These variants have
	 * equal specificity, so the order in which their rules appear in the stylesheet decides which
	 * one wins.
	 */
	public static ISelector sLinkNormal = SelectorFactory.create("a:link");

	public static ISelector sLinkVisited = SelectorFactory.create("a:visited");

	public static ISelector sLinkHover = SelectorFactory.create("a:hover");

	public static final ISelector sLinkActive = SelectorFactory.create("a:active");

	
	public static ISelector sShortcutsLinkNormal = SelectorFactory.createId("shortcuts a");
	
	public static ISelector sShortcutsLinkHover = SelectorFactory.createId("shortcuts a:hover");
	
	public static ISelector sShortcutsLinkActive = SelectorFactory.createId("shortcuts a:active");
	
	
	public static ISelector sBreadrumbLinkNormal = SelectorFactory.create("#breadcrumb a");

	public static ISelector sBreadcrumbLinkHover = SelectorFactory.create("#breadcrumb a:hover");
	
	public static ISelector sBreadcrumbLinkActive = SelectorFactory.create("#breadcrumb a:active");

	/**
	 * Targets the element with class activeItem inside the breadcrumb, not a link state.
	 */
	public static ISelector sBreadcrumbLinkActiveItem = SelectorFactory.create("#breadcrumb .activeItem");

	
	public static final ISelector sFooterLinkNormal = SelectorFactory.createId("footer a");
	
	public static final ISelector sFooterLinkHover = SelectorFactory.createId("footer a:hover");
	
	public static final ISelector sFooterLinkActive = SelectorFactory.createId("footer a:active");

	
	//	*********************************************************************************
	//	*	Illustration	*
	//	*********************************************************************************
	
	public static final ISelector sIllustrationTop1 = SelectorFactory.createId("illustrationTop1");

	/**
	 * Each illustration slot is addressed by its own id.
	 */
	public static final ISelector sIllustrationTop2 = SelectorFactory.createId("illustrationTop2");

	public static final ISelector sIllustrationBottom1 = SelectorFactory.createId("illustrationBottom1");

	public static final ISelector sIllustrationBottom2 = SelectorFactory.createId("illustrationBottom2");

	
	//	*********************************************************************************
	//	*	Content	*
	//	*********************************************************************************
	
	public static ISelector sGalleryImg = SelectorFactory.create(".galleryParagraph img");
	
	
	//	*********************************************************************************
	//	*	Private constructor	*
	//	*********************************************************************************
	
	private Selectors() { }
}
