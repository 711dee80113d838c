/*
 * Lists three column-width presets for a gallery: small 170, normal 200 and big 230 pixels. Each
 * constructor turns one number into equal pixel lengths for the left and the right column, so
 * choosing big sets both to 230px. Every preset shares one tooltip, and each returns an empty
 * section title and tooltip title.
 */
package ch.peldenia.designer.design.family.column.width;

import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.design.family.actions.util.IGalleryActionEnum;
import ch.peldenia.designer.design.family.icons.IconLoader;

public enum ColumnWidth implements IGalleryActionEnum {

    small("schmal", 170, "column/width/small.svg"), normal("normal", 200, "column/width/normal.svg"), big("breit", 230,
            "column/width/big.svg");

    /**
     * Each of these is a separate LengthSize object holding the same value, so the left and right
     * sides do not share one instance.
     */
    private final LengthSize fLeftWidth;
    private final LengthSize fRightWidth;
    private final String fLabel;
    private final String fIconPath;

    /**
     * The size is interpreted as pixels; for example normal passes 200 and gets two 200px lengths.
     */
    private ColumnWidth(final String label, final int size, final String iconPath) {
        fLabel = label;
        fIconPath = iconPath;
        fLeftWidth = new LengthSize(size, SizeUnit.px);
        fRightWidth = new LengthSize(size, SizeUnit.px);
    }

    @Override
    public IconDefinition getIcon() {
        return IconLoader.createIconDefWithTransparency(fIconPath);
    }

    @Override
    public String getLabel() {
        return fLabel;
    }

    public LengthSize getLeftSize() {
        return fLeftWidth;
    }

    public LengthSize getRightSize() {
        return fRightWidth;
    }

    @Override
    public String getSectionTitle() {
        return "";
    }

    @Override
    public String getTooltip() {
        return "\u00c4ndert die Breite der Spalten";
    }

    @Override
    public String getToolTipTitle() {
        return "";
    }

}
