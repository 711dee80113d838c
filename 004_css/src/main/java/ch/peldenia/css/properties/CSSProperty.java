/*
 * Enumerates the supported CSS properties. Each constant is a factory: createValueInstance builds
 * a fresh ICSSValue of the matching type. Shorthand constants such as margin, border or list_style
 * build composite values from their longhand constants. Each longhand records, through its
 * constructor, the shorthands that can also set it. Names map to CSS text by swapping underscores
 * and hyphens; floating is the one override, spelled float in CSS. Constant order matters: a
 * shorthand passed to a constructor must be declared above the constant that names it.
 */
package ch.peldenia.css.properties;

import ch.peldenia.css.properties.values.BackgroundAttachmentValue;
import ch.peldenia.css.properties.values.BackgroundPositionValue;
import ch.peldenia.css.properties.values.BackgroundRepeatValue;
import ch.peldenia.css.properties.values.BorderRadiusValue;
import ch.peldenia.css.properties.values.BorderStyleValue;
import ch.peldenia.css.properties.values.BorderWidthValue;
import ch.peldenia.css.properties.values.ClearValue;
import ch.peldenia.css.properties.values.ColorValue;
import ch.peldenia.css.properties.values.ContentValue;
import ch.peldenia.css.properties.values.DisplayValue;
import ch.peldenia.css.properties.values.FloatValue;
import ch.peldenia.css.properties.values.FontFamilyValue;
import ch.peldenia.css.properties.values.FontSizeValue;
import ch.peldenia.css.properties.values.FontStyleValue;
import ch.peldenia.css.properties.values.FontVariantValue;
import ch.peldenia.css.properties.values.FontWeightValue;
import ch.peldenia.css.properties.values.ImageValue;
import ch.peldenia.css.properties.values.LetterSpacingValue;
import ch.peldenia.css.properties.values.LineHeightValue;
import ch.peldenia.css.properties.values.ListStylePositionValue;
import ch.peldenia.css.properties.values.ListStyleTypeValue;
import ch.peldenia.css.properties.values.LocationValue;
import ch.peldenia.css.properties.values.MarginValue;
import ch.peldenia.css.properties.values.MinHeightValue;
import ch.peldenia.css.properties.values.MinWidthValue;
import ch.peldenia.css.properties.values.OverflowValue;
import ch.peldenia.css.properties.values.PaddingValue;
import ch.peldenia.css.properties.values.PositionValue;
import ch.peldenia.css.properties.values.TextAlignValue;
import ch.peldenia.css.properties.values.TextDecorationValue;
import ch.peldenia.css.properties.values.VerticalAlignValue;
import ch.peldenia.css.properties.values.WhiteSpaceValue;
import ch.peldenia.css.properties.values.WidthValue;
import ch.peldenia.css.properties.values.ZIndexValue;
import ch.peldenia.css.properties.values.shorthand.BackgroundShorthand;
import ch.peldenia.css.properties.values.shorthand.BorderShortHandValue;
import ch.peldenia.css.properties.values.shorthand.BorderSideShorthandValue;
import ch.peldenia.css.properties.values.shorthand.BoxShorthandValue;
import ch.peldenia.css.properties.values.shorthand.ShorthandValue;
import ch.peldenia.util.ReflectionUtil;

/**
 * Constants are grouped as shorthands first, then the longhands that reference them, then
 * independent properties. createValueInstance is abstract, so every new constant must override it.
 */
public enum CSSProperty {
	list_style(){
		@Override
		public ICSSValue createValueInstance() {
			// This refers to longhands declared further down. That is legal because the method
			// body runs at call time, after all constants exist, unlike constructor arguments.
			return new ShorthandValue(list_style_type, list_style_position, list_style_image);
		}
	},

	margin{
		@Override
		public ICSSValue createValueInstance() {
			// The four longhands are passed in CSS's clockwise order: top, right, bottom, left.
			return new BoxShorthandValue(margin_top,margin_right,margin_bottom,margin_left);
		}
	},

	padding{
		@Override
		public ICSSValue createValueInstance() {
			// Same top, right, bottom, left order as margin; padding_top and its siblings name
			// padding as their shorthand.
			return new BoxShorthandValue(padding_top,padding_right,padding_bottom,padding_left);
		}
	},

	background{
		@Override
		public ICSSValue createValueInstance() {
			// Unlike margin, the background and border shorthands take no longhand list here.
			// Their longhands only point back through constructor arguments such as
			// background_color(background).
			return new BackgroundShorthand();
		}
	},

	border{
		@Override
		public ICSSValue createValueInstance() {
			return new BorderShortHandValue();
		}
	},

	/**
	 * border_width is both a shorthand for the four border_*_width constants and itself part of
	 * border. So it passes border and must be declared after it.
	 */
	border_width(border){
		@Override
		public ICSSValue createValueInstance() {
			return new BoxShorthandValue(border_top_width,border_right_width,border_bottom_width,border_left_width);
		}
	},

	border_style(border){
		@Override
		public ICSSValue createValueInstance() {
			return new BoxShorthandValue(border_top_style,border_right_style,border_bottom_style,border_left_style);
		}
	},

	border_color(border){
		@Override
		public ICSSValue createValueInstance() {
			return new BoxShorthandValue(border_top_color,border_right_color,border_bottom_color,border_left_color);
		}
	},

	/**
	 * A per-side shorthand covering the width, style and color of one edge, passed in that
	 * argument order.
	 */
	border_top(border){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderSideShorthandValue(border_top_width, border_top_style, border_top_color);
		}
	},
	border_right(border){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderSideShorthandValue(border_right_width, border_right_style, border_right_color);
		}
	},

	border_bottom(border){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderSideShorthandValue(border_bottom_width, border_bottom_style, border_bottom_color);
		}
	},

	border_left(border){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderSideShorthandValue(border_left_width, border_left_style, border_left_color);
		}
	},

	/**
	 * Each background longhand names only background as its shorthand, so getShorthands returns a
	 * one-element array for it.
	 */
	background_color(background){
		@Override
		public ICSSValue createValueInstance() {
			return new ColorValue();
		}
	},

	background_image(background){
		@Override
		public ICSSValue createValueInstance() {
			return new ImageValue();
		}
	},

	background_attachment(background){
		@Override
		public ICSSValue createValueInstance() {
			return new BackgroundAttachmentValue();
		}
	},

	background_repeat(background){
		@Override
		public ICSSValue createValueInstance() {
			return new BackgroundRepeatValue();
		}
	},

	background_position(background){
		@Override
		public ICSSValue createValueInstance() {
			return new BackgroundPositionValue();
		}
	},

	/**
	 * Each border edge longhand lists all three shorthands that can set it: the whole border, the
	 * per-kind box shorthand and the per-side shorthand. All three are declared above, since
	 * constructor arguments may not reference later constants.
	 */
	border_top_width(border,border_width,border_top){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderWidthValue();
		}
	},

	border_top_style(border,border_style,border_top){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderStyleValue();
		}
	},

	border_top_color(border,border_color,border_top){
		@Override
		public ICSSValue createValueInstance() {
			// All color longhands, including color and background_color, share ColorValue as their
			// type; each call creates a separate instance.
			return new ColorValue();
		}
	},

	border_right_width(border,border_width,border_right){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderWidthValue();
		}
	},

	border_right_style(border,border_style,border_right){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderStyleValue();
		}
	},

	border_right_color(border,border_color,border_right){
		@Override
		public ICSSValue createValueInstance() {
			return new ColorValue();
		}
	},

	border_bottom_width(border,border_width,border_bottom){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderWidthValue();
		}
	},

	border_bottom_style(border,border_style,border_bottom){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderStyleValue();
		}
	},

	border_bottom_color(border,border_color,border_bottom){
		@Override
		public ICSSValue createValueInstance() {
			return new ColorValue();
		}
	},

	border_left_width(border,border_width,border_left){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderWidthValue();
		}
	},

	border_left_style(border,border_style,border_left){
		@Override
		public ICSSValue createValueInstance() {
			return new BorderStyleValue();
		}
	},

	border_left_color(border,border_color,border_left){
		@Override
		public ICSSValue createValueInstance() {
			return new ColorValue();
		}
	},

	/**
	 * Constants from here on take no shorthand, so the varargs constructor stores an empty array
	 * and getShorthands returns it rather than null.
	 */
	bottom{
		@Override
		public ICSSValue createValueInstance() {
			return new LocationValue();
		}
	},

	content{
		@Override
		public ICSSValue createValueInstance() {
			return new ContentValue();
		}
	},

	/**
	 * The four corner radii have no shorthand constant in this enum, unlike margin or the border
	 * sides.
	 */
	border_top_left_radius{
		@Override
		public ICSSValue createValueInstance() {
			return new BorderRadiusValue();
		}
	},

	border_top_right_radius{
		@Override
		public ICSSValue createValueInstance() {
			return new BorderRadiusValue();
		}
	},

	border_bottom_right_radius{
		@Override
		public ICSSValue createValueInstance() {
			return new BorderRadiusValue();
		}
	},

	border_bottom_left_radius{
		@Override
		public ICSSValue createValueInstance() {
			return new BorderRadiusValue();
		}
	},

	display{
		@Override
		public ICSSValue createValueInstance() {
			return new DisplayValue();
		}
	},

	width{
		@Override
		public ICSSValue createValueInstance() {
			return new WidthValue();
		}
	},

	min_width{
		@Override
		public ICSSValue createValueInstance() {
			return new MinWidthValue();
		}
	},

	max_width{
		@Override
		public ICSSValue createValueInstance() {
			// max_width and height reuse WidthValue, while min_width and min_height have their own
			// value classes.
			return new WidthValue();
		}
	},

	height{
		@Override
		public ICSSValue createValueInstance() {
			return new WidthValue();
		}
	},

	/** The CSS property "float"; named differently because float is a Java keyword. */
	floating{
		@Override
		public ICSSValue createValueInstance() {
			return new FloatValue();
		}
		// Overrides the underscore-to-hyphen mapping. getByCSSName checks this name first, because
		// turning float into a constant name would not produce floating.
		public String getCSSName() {
			return "float";
		}
	},

	clear{
		@Override
		public ICSSValue createValueInstance() {
			return new ClearValue();
		}
	},

	/**
	 * list_style longhands; list_style at the top builds its ShorthandValue from these three in
	 * type, position, image order.
	 */
	list_style_type(list_style){
		@Override
		public ICSSValue createValueInstance() {
			return new ListStyleTypeValue();
		}
	},

	list_style_position(list_style){
		@Override
		public ICSSValue createValueInstance() {
			return new ListStylePositionValue();
		}
	},

	list_style_image(list_style){
		@Override
		public ICSSValue createValueInstance() {
			return new ImageValue();
		}
	},

	/**
	 * location shares LocationValue with top, right, bottom and left.
	 */
	location{
		@Override
		public ICSSValue createValueInstance() {
			return new LocationValue();
		}
	},

	margin_top(margin){
		@Override
		public ICSSValue createValueInstance() {
			return new MarginValue();
		}
	},

	margin_right(margin){
		@Override
		public ICSSValue createValueInstance() {
			return new MarginValue();
		}
	},

	margin_bottom(margin){
		@Override
		public ICSSValue createValueInstance() {
			return new MarginValue();
		}
	},

	margin_left(margin){
		@Override
		public ICSSValue createValueInstance() {
			return new MarginValue();
		}
	},

	padding_top(padding){
		@Override
		public ICSSValue createValueInstance() {
			return new PaddingValue();
		}
	},

	padding_right(padding){
		@Override
		public ICSSValue createValueInstance() {
			return new PaddingValue();
		}
	},

	padding_bottom(padding){
		@Override
		public ICSSValue createValueInstance() {
			return new PaddingValue();
		}
	},

	padding_left(padding){
		@Override
		public ICSSValue createValueInstance() {
			return new PaddingValue();
		}
	},

	position{
		@Override
		public ICSSValue createValueInstance() {
			return new PositionValue();
		}
	},

	top{
		@Override
		public ICSSValue createValueInstance() {
			return new LocationValue();
		}
	},

	left{
		@Override
		public ICSSValue createValueInstance() {
			return new LocationValue();
		}
	},

	letter_spacing{
		@Override
		public ICSSValue createValueInstance() {
			return new LetterSpacingValue();
		}
	},

	font_family{
		@Override
		public ICSSValue createValueInstance() {
			return new FontFamilyValue();
		}
	},

	font_size{
		@Override
		public ICSSValue createValueInstance() {
			return new FontSizeValue();
		}
	},

	right{
		@Override
		public ICSSValue createValueInstance() {
			return new LocationValue();
		}
	},

	text_align{
		@Override
		public ICSSValue createValueInstance() {
			return new TextAlignValue();
		}
	},

	text_decoration{
		@Override
		public ICSSValue createValueInstance() {
			return new TextDecorationValue();
		}
	},

	font_weight{
		@Override
		public ICSSValue createValueInstance() {
			return new FontWeightValue();
		}
	},

	font_style{
		@Override
		public ICSSValue createValueInstance() {
			return new FontStyleValue();
		}
	},

	font_variant{
		@Override
		public ICSSValue createValueInstance() {
			return new FontVariantValue();
		}
	},

	line_height{
		@Override
		public ICSSValue createValueInstance() {
			return new LineHeightValue();
		}
	},

	min_height{
		@Override
		public ICSSValue createValueInstance() {
			return new MinHeightValue();
		}
	},

	overflow{
		@Override
		public ICSSValue createValueInstance() {
			return new OverflowValue();
		}
	},

	color{
		@Override
		public ICSSValue createValueInstance() {
			return new ColorValue();
		}
	},

	vertical_align{
		@Override
		public ICSSValue createValueInstance() {
			return new VerticalAlignValue();
		}
	},

	white_space{ 
		@Override
		public ICSSValue createValueInstance() {
			return new WhiteSpaceValue();
		}
	},

	z_index{
		@Override
		public ICSSValue createValueInstance() {
			return new ZIndexValue();
		}
	};

	/**
	 * Resolves CSS text such as margin-top by turning hyphens into underscores, giving margin_top,
	 * before the reflective lookup. float is matched case-insensitively first; every other name
	 * goes through with its case unchanged, so MARGIN-TOP is looked up as MARGIN_TOP. A null name
	 * throws NullPointerException at the first comparison.
	 */
	public static CSSProperty getByCSSName(String cssName){
		if(cssName.equalsIgnoreCase(floating.getCSSName())){
			return floating;
		}else{
			return ReflectionUtil.valueOf(CSSProperty.class, cssName.replace("-", "_"));
		}
	}

	/**
	 * The shorthands that contain this property, as passed to the constructor. It is empty, never
	 * null, for constants declared without arguments.
	 */
	private CSSProperty[] fShorthands;
	
	/**
	 * Enum constructors run during class initialization in declaration order, which is why their
	 * arguments must be constants declared earlier.
	 */
	private CSSProperty(CSSProperty... shorthand) {
		fShorthands = shorthand;
	}

	/**
	 * Each call must return a new value object; every constant in this enum does so with new.
	 */
	public abstract ICSSValue createValueInstance();
	
	/**
	 * For example, border_top_left_radius becomes border-top-left-radius; only floating overrides
	 * this.
	 */
	public String getCSSName(){
		return name().replace("_", "-");
	}

	/**
	 * @return the shorthands this property is contained in/parts of.
	 */
	public CSSProperty[] getShorthands() {
		// Returns the stored array itself, not a copy, so a caller that modifies it changes the
		// shared state of the constant for all users.
		return fShorthands;
	}

}
