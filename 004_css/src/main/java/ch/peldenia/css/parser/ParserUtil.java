/*
 * Turns CSS text and SAC lexical units into the project's typed values: border styles, clear
 * values, colors, sizes and URI paths. The string entry points parse through one shared CSS 2.1
 * parser and pass the resulting unit to the extract methods. The is-methods let a caller test a
 * unit's kind before choosing an extractor. Extractors return null when a unit's type does not
 * fit, while parse failures surface as unchecked exceptions.
 */
package ch.peldenia.css.parser;

import ch.peldenia.css.properties.enums.BorderStyle;
import ch.peldenia.css.properties.enums.CSSEnumResolverFactory;
import ch.peldenia.css.properties.enums.Clear;
import ch.peldenia.css.properties.enums.ColorValueType;
import ch.peldenia.css.properties.enums.ICSSEnum;
import ch.peldenia.css.properties.enums.ICSSEnumResolver;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.CSSColor;
import ch.peldenia.css.properties.values.util.ISize;
import ch.peldenia.css.properties.values.util.KeywordSize;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.ui.util.ILabelEnum;
import ch.peldenia.util.ReflectionUtil;

import com.steadystate.css.parser.LexicalUnitImpl;
import com.steadystate.css.parser.SACParserCSS21;
import com.steadystate.css.sac.TestCSSParseException;

import java.awt.Color;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.css.sac.Selector;

public final class ParserUtil
{
    /**
     * Every selector and value parse in this class goes through this single static parser
     * instance.
     */
    private static final SACParserCSS21 sParser = new SACParserCSS21();

    /**
     * Maps lower-case color names to red, green and blue components. Lookups are exact-case, so
     * "Red" or "gray" miss here and fall through to the ColorValueType lookup in extractColor.
     */
    private static final Map<String, int[]> sColorMap = new HashMap<String, int[]>();
    static
    {
        sColorMap.put("red", new int[] { 255, 0, 0 });
        sColorMap.put("orange", new int[] { 255, 102, 0 });
        sColorMap.put("yellow", new int[] { 255, 255, 0 });
        sColorMap.put("green", new int[] { 0, 128, 0 });
        sColorMap.put("lime", new int[] { 0, 255, 0 });
        sColorMap.put("blue", new int[] { 0, 0, 255 });
        sColorMap.put("aqua", new int[] { 0, 255, 255 });
        sColorMap.put("black", new int[] { 0, 0, 0 });
        sColorMap.put("fuchsia", new int[] { 255, 0, 255 });
        sColorMap.put("grey", new int[] { 128, 128, 128 });
        sColorMap.put("maroon", new int[] { 128, 0, 0 });
        sColorMap.put("navy", new int[] { 0, 0, 128 });
        sColorMap.put("olive", new int[] { 128, 128, 0 });
        sColorMap.put("purple", new int[] { 128, 0, 128 });
        sColorMap.put("silver", new int[] { 192, 192, 192 });
        sColorMap.put("teal", new int[] { 0, 128, 128 });
        sColorMap.put("white", new int[] { 255, 255, 255 });
    }

    /**
     * Converts one rgb() argument to a 0–255 channel. A percentage is scaled by 2.56 and reduced
     * by one, with the result clamped at zero. For example, 100% gives 256 - 1 = 255, 50% gives
     * 127, and 0% gives max(0, -1) = 0. Any other unit type is read as an integer.
     */
    private static int getValue(final LexicalUnit colorValue)
    {
        if (colorValue.getLexicalUnitType() == LexicalUnit.SAC_PERCENTAGE) { return Math.max(0, (int) (2.56F * colorValue.getFloatValue()) - 1); }
        return colorValue.getIntegerValue();
    }

    public static BorderStyle extractBorderStyle(final LexicalUnit unit)
    {
        // The resolver is built on each call, not cached.
        return extractIdentValue(CSSEnumResolverFactory.createReflectionResolver(BorderStyle.class), unit);
    }

    public static Clear extractClear(final LexicalUnit unit)
    {
        return extractIdentValue(CSSEnumResolverFactory.createReflectionResolver(Clear.class), unit);
    }

    /**
     * Returns null for any unit that is neither an identifier nor an rgb color or function, and
     * for identifiers that match neither a color name nor a ColorValueType constant.
     */
    public static CSSColor extractColor(final LexicalUnit unit)
    {
        if (unit.getLexicalUnitType() == LexicalUnit.SAC_IDENT)
        {
            final int[] rawColor = sColorMap.get(unit.getStringValue());
            if (rawColor == null)
            {
                // A name outside the color table may still be a ColorValueType constant. The
                // CSSColor then carries that type together with a zero color value, which holds no
                // real RGB data.
                final ColorValueType valueOf = ReflectionUtil.valueOf(ColorValueType.class,
                        unit.getStringValue());
                if (valueOf == null) { return null; }
                return new CSSColor(valueOf, new Color(0));
            }
            // Named colors are always built fully opaque, with alpha 255.
            return new CSSColor(ColorValueType.value, new Color(rawColor[0], rawColor[1], rawColor[2], 255));
        }
        if (unit.getLexicalUnitType() == LexicalUnit.SAC_RGBCOLOR
                || unit.getLexicalUnitType() == LexicalUnit.SAC_FUNCTION)
        {
            int r = 0;
            int g = 0;
            int b = 0;
            LexicalUnit parameter = unit.getParameters();
            // The parameter chain alternates values and comma operators, so each hop of two moves
            // to the next value: r, comma, g, comma, b. The walk expects exactly that five-unit
            // layout.
            final LexicalUnit secondParameter = parameter.getNextLexicalUnit().getNextLexicalUnit();
            parameter = secondParameter.getNextLexicalUnit().getNextLexicalUnit();
            r = ParserUtil.getValue(unit.getParameters());
            g = ParserUtil.getValue(secondParameter);
            b = ParserUtil.getValue(parameter);
            // The function name is not checked here. Any SAC function unit is read as three
            // channel arguments.
            return new CSSColor(ColorValueType.value, new Color(r, g, b));
        }
        return null;
    }

    public static String extractFilePath(final LexicalUnit unit)
    {
        // Only url(...) units yield a path, and the string value is returned as parsed.
        if (unit.getLexicalUnitType() != LexicalUnit.SAC_URI) { return null; }
        return unit.getStringValue();
    }

    public static <T extends Enum<T>> T extractIdentValue(final ICSSEnumResolver<T> resolver, final LexicalUnit unit)
    {
        // The inherit keyword is handed to the resolver as well, so a resolver must cope with its
        // string value.
        if (unit.getLexicalUnitType() != LexicalUnit.SAC_IDENT
                && unit.getLexicalUnitType() != LexicalUnit.SAC_INHERIT) { return null; }
        return resolver.resolve(unit.getStringValue());
    }

    public static LengthSize extractSize(final LexicalUnit unit)
    {
        switch (unit.getLexicalUnitType())
        {
            case LexicalUnit.SAC_INTEGER:
                // A bare integer becomes a unitless size, and its value is read via getFloatValue.
                // Other numeric types that are not listed here, such as SAC_REAL, fall through and
                // return null.
                return new LengthSize(unit.getFloatValue(), SizeUnit.nullValue);
            case LexicalUnit.SAC_CENTIMETER:
            case LexicalUnit.SAC_DIMENSION:
            case LexicalUnit.SAC_EM:
            case LexicalUnit.SAC_EX:
            case LexicalUnit.SAC_INCH:
            case LexicalUnit.SAC_MILLIMETER:
            case LexicalUnit.SAC_PERCENTAGE:
            case LexicalUnit.SAC_PICA:
            case LexicalUnit.SAC_PIXEL:
            case LexicalUnit.SAC_POINT:
            case LexicalUnit.SAC_DEGREE:
            case LexicalUnit.SAC_GRADIAN:
            case LexicalUnit.SAC_RADIAN:
            case LexicalUnit.SAC_MILLISECOND:
            case LexicalUnit.SAC_SECOND:
            case LexicalUnit.SAC_HERTZ:
            case LexicalUnit.SAC_KILOHERTZ:
                // The unit text is resolved by SizeUnit, so "12px" becomes 12.0 with the unit
                // resolved from "px".
                return new LengthSize(unit.getFloatValue(), SizeUnit.resolve(unit.getDimensionUnitText()));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Enum<T> & ICSSEnum<T> & ILabelEnum> ISize extractSize(final LexicalUnit unit,
            final ICSSEnumResolver<T> resolver)
    {
        // A numeric size takes precedence. Only when the unit is not numeric is it tried as a
        // keyword from the resolver's enum. If both attempts fail, the result is null.
        final ISize result = extractSize(unit);
        if (result != null) { return result; }
        final T tempEnum = extractIdentValue(resolver, unit);
        if (tempEnum == null) { return null; }
        return KeywordSize.create(tempEnum);
    }

    public static LexicalUnit extractValue(final LexicalUnit unit)
    {
        // Only these six fields are transferred to the new unit. No next or previous links are
        // set, and the parameter chain is passed on by reference.
        final LexicalUnitImpl result = new LexicalUnitImpl();
        result.setLexicalUnitType(unit.getLexicalUnitType());
        result.setFloatValue(unit.getFloatValue());
        result.setDimension(unit.getDimensionUnitText());
        result.setFunctionName(unit.getFunctionName());
        result.setParameters(unit.getParameters());
        result.setStringValue(unit.getStringValue());
        return result;
    }

    public static boolean isBorderStyle(final LexicalUnit unit)
    {
        if (unit.getLexicalUnitType() == LexicalUnit.SAC_IDENT)
        {
            // Only identifiers are checked, and only those that BorderStyle recognises count.
            if (BorderStyle.isBorderStyleValue(unit.getStringValue())) { return true; }
        }
        return false;
    }

    public static boolean isColor(final LexicalUnit unit)
    {
        // Only hex or rgb(...) forms count, with the function name compared case-insensitively.
        // Named colors such as "red" return false here, even though extractColor accepts them.
        if (unit.getLexicalUnitType() == LexicalUnit.SAC_RGBCOLOR
                || (unit.getLexicalUnitType() == LexicalUnit.SAC_FUNCTION && unit.getFunctionName()
                        .equalsIgnoreCase("rgb"))) { return true; }
        return false;
    }

    /**
     * Covers the same dimension types as extractSize but excludes plain integers, so a unitless
     * "0" returns false.
     */
    public static boolean isWidthValue(final LexicalUnit unit)
    {
        switch (unit.getLexicalUnitType())
        {
            case LexicalUnit.SAC_CENTIMETER:
            case LexicalUnit.SAC_DIMENSION:
            case LexicalUnit.SAC_EM:
            case LexicalUnit.SAC_EX:
            case LexicalUnit.SAC_INCH:
            case LexicalUnit.SAC_MILLIMETER:
            case LexicalUnit.SAC_PERCENTAGE:
            case LexicalUnit.SAC_PICA:
            case LexicalUnit.SAC_PIXEL:
            case LexicalUnit.SAC_POINT:
            case LexicalUnit.SAC_DEGREE:
            case LexicalUnit.SAC_GRADIAN:
            case LexicalUnit.SAC_RADIAN:
            case LexicalUnit.SAC_MILLISECOND:
            case LexicalUnit.SAC_SECOND:
            case LexicalUnit.SAC_HERTZ:
            case LexicalUnit.SAC_KILOHERTZ:
                return true;
            default:
                return false;
        }
    }

    public static Selector parseSelector(final String selector)
    {
        try
        {
            // Parses a selector list but returns only the first selector. I/O failures from the
            // string reader are rethrown unchecked.
            return sParser.parseSelectors(new InputSource(new StringReader(selector))).item(0);
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public static <T extends Enum<T> & ICSSEnum<T> & ILabelEnum> ISize parseSize(final String value,
            final ICSSEnumResolver<T> resolver)
    {
        // The string is parsed once, and the result then goes through the numeric-then-keyword
        // chain of extractSize.
        final LexicalUnit unit = parseValue(value);
        return extractSize(unit, resolver);
    }

    public static LexicalUnit parseValue(final String value)
    {
        // Only an exactly empty string short-circuits to an EmptyLexicalUnit. A whitespace-only
        // string is trimmed and handed to the parser.
        if (value.isEmpty()) { return new EmptyLexicalUnit(); }
        try
        {
            return sParser.parsePropertyValue(new InputSource(new StringReader(value.trim())));
        }
        catch (final IOException e)
        {
            throw new RuntimeException(e);
        }
        catch (final TestCSSParseException e)
        {
            // Parser syntax failures become a SAC syntax-error CSSException. Its message quotes
            // the untrimmed input.
            throw new CSSException(CSSException.SAC_SYNTAX_ERR, "Error in value " + value, e);
        }
    }

    public static LexicalUnit rewriteUnit(final LexicalUnit secondValue, final String value)
    {
        throw new RuntimeException("rewrite of lexicalUnit not implemented yet");
    }

    private ParserUtil()
    {
        // static usage only
    }
}
