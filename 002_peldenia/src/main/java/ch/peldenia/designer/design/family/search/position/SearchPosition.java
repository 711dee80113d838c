/*
 * Defines each place the search box can sit as an enum constant with a label, tooltip title,
 * tooltip, icon path and section title, plus a changeModel that moves it there. Every constant's
 * changeModel first calls moveSearchAndClearSelector. That call moves the "search" element into
 * the HTML element named after the constant and empties the common-stage CSS block for the search
 * selector. The constant then writes its own float, margin, letter-spacing or positioning values
 * into that emptied block. getCurrent reverses the mapping by reading the name of search's parent
 * element, so element names and constant names must stay identical.
 */
package ch.peldenia.designer.design.family.search.position;

import ch.peldenia.css.file.ICSSBlock;
import ch.peldenia.css.properties.CSSProperty;
import ch.peldenia.css.properties.enums.Floating;
import ch.peldenia.css.properties.enums.Position;
import ch.peldenia.css.properties.enums.SizeUnit;
import ch.peldenia.css.properties.values.FloatValue;
import ch.peldenia.css.properties.values.LetterSpacingValue;
import ch.peldenia.css.properties.values.LocationValue;
import ch.peldenia.css.properties.values.MarginValue;
import ch.peldenia.css.properties.values.PositionValue;
import ch.peldenia.css.properties.values.util.LengthSize;
import ch.peldenia.designer.core.model.css.CSSStage;
import ch.peldenia.designer.core.model.design.family.IModelRoot;
import ch.peldenia.designer.core.model.design.family.actions.IconDefinition;
import ch.peldenia.designer.core.model.html.IHTMLModel;
import ch.peldenia.designer.design.family.actions.util.IGalleryActionEnum;
import ch.peldenia.designer.design.family.commands.util.Selectors;
import ch.peldenia.designer.design.family.icons.IconLoader;
import ch.peldenia.ui.util.ILabelEnum;

public enum SearchPosition implements IGalleryActionEnum, ILabelEnum {
    miscellaneous("Kopfzeile", "Suche in der Kopfzeile", "Verschiebt die Suche in die Kopfzeile", "search/position/searchPostion.svg",
            "Kopfbereich") {
        @Override
        public void changeModel(final IModelRoot modelContext) {
            // Because the block was just cleared, only the right float and the -0.1em top margin
            // apply here, which lifts the floated box slightly.
            final ICSSBlock block = moveSearchAndClearSelector(modelContext, true);

            ((FloatValue) block.getValueObject(CSSProperty.floating)).setValue(Floating.right);
            ((MarginValue) block.getValueObject(CSSProperty.margin_top)).setSize(new LengthSize(-0.1f, SizeUnit.em));
        }
    },
    header("Kopfbild", "Suche im Kopfbild", "Verschiebt die Suche in das Kopfbild", "search/position/searchPostion.svg", "Kopfbereich") {
        @Override
        public void changeModel(final IModelRoot modelContext) {
            final ICSSBlock block = moveSearchAndClearSelector(modelContext, true);
            // The header position takes its whole layout from positionAbovePicture instead of
            // setting values inline.
            positionAbovePicture(block);
        }
    },
    horizontalNav("Navigation", "Suche in der Navigation", "Verschiebt die Suche in die Navigation", "search/position/searchPostion.svg",
            "Kopfbereich") {
        @Override
        public void changeModel(final IModelRoot modelContext) {
            // Equal 0.6em side margins keep the right-floated box off its neighbours, and the
            // -0.6em bottom margin takes back space below it. Letter spacing is set explicitly to
            // 0em.
            final ICSSBlock block = moveSearchAndClearSelector(modelContext, true);

            ((FloatValue) block.getValueObject(CSSProperty.floating)).setValue(Floating.right);
            ((MarginValue) block.getValueObject(CSSProperty.margin_left)).setSize(new LengthSize(0.6f, SizeUnit.em));
            ((MarginValue) block.getValueObject(CSSProperty.margin_right)).setSize(new LengthSize(0.6f, SizeUnit.em));
            ((MarginValue) block.getValueObject(CSSProperty.margin_top)).setSize(new LengthSize(0.3f, SizeUnit.em));
            ((MarginValue) block.getValueObject(CSSProperty.margin_bottom)).setSize(new LengthSize(-0.6f, SizeUnit.em));
            ((LetterSpacingValue) block.getValueObject(CSSProperty.letter_spacing)).setSize(new LengthSize(0, SizeUnit.em));
        }
    },
    leftContent("linke Spalte", "Suche in linker Spalte", "Verschiebt die Suche in die linke Spalte", "search/position/searchPostion.svg",
            "Inhaltsbereich") {
        @Override
        public void changeModel(final IModelRoot modelContext) {
            // The three content positions all get only a 1.5em bottom margin and no float, so they
            // differ solely in the element the search is moved into.
            final ICSSBlock block = moveSearchAndClearSelector(modelContext, true);

            ((MarginValue) block.getValueObject(CSSProperty.margin_bottom)).setSize(new LengthSize(1.5f, SizeUnit.em));
        }
    },
    rightContent("rechte Spalte", "Suche in rechter Spalte", "Verschiebt die Suche in die rechte Spalte", "search/position/searchPostion.svg",
            "Inhaltsbereich") {
        @Override
        public void changeModel(final IModelRoot modelContext) {
            final ICSSBlock block = moveSearchAndClearSelector(modelContext, true);

            ((MarginValue) block.getValueObject(CSSProperty.margin_bottom)).setSize(new LengthSize(1.5f, SizeUnit.em));
        }
    },
    centerContent("Hauptinhalt", "Suche im Hauptinhalt", "Verschiebt die Suche in den Hauptinhalt", "search/position/searchPostion.svg",
            "Inhaltsbereich") {
        @Override
        public void changeModel(final IModelRoot modelContext) {
            final ICSSBlock block = moveSearchAndClearSelector(modelContext, true);

            ((MarginValue) block.getValueObject(CSSProperty.margin_bottom)).setSize(new LengthSize(1.5f, SizeUnit.em));
        }
    };

    /**
     * Enum.valueOf is case-sensitive. It throws IllegalArgumentException when the parent element
     * name matches no constant, for example a parent called "footer", and NullPointerException
     * when the name is null.
     */
    public static SearchPosition getCurrent(final IModelRoot modelContext) {
        final String parentName = modelContext.getHTMLModel().getParentName("search");
        return Enum.valueOf(SearchPosition.class, parentName);
    }

    private final String fLabel;
    private final String fToolTipTitle;
    private final String fTooltip;
    private final String fIconPath;
    private final String fSection;

    private SearchPosition(final String label, final String toolTipTitle, final String tooltip, final String iconPath, final String section) {
        fLabel = label;
        fToolTipTitle = toolTipTitle;
        fTooltip = tooltip;
        fIconPath = iconPath;
        fSection = section;
    }

    /**
     * Callers that need the previous position must call getCurrent before this, because afterwards
     * the parent element already reflects the new position.
     */
    public abstract void changeModel(IModelRoot modelContext);

    @Override
    public IconDefinition getIcon() {
        return IconLoader.createIconDefWithTransparency(fIconPath);
    }

    @Override
    public String getLabel() {
        return fLabel;
    }

    @Override
    public String getSectionTitle() {
        return fSection;
    }

    @Override
    public String getTooltip() {
        return fTooltip;
    }

    @Override
    public String getToolTipTitle() {
        return fToolTipTitle;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * This is the shared first step of every changeModel. It returns the same block it cleared, so
     * the caller's getValueObject writes land in a block holding only that position's settings.
     * Every constant passes isFirst as true.
     */
    protected ICSSBlock moveSearchAndClearSelector(final IModelRoot modelContext, final boolean isFirst) {
        // move search into the element named like this position
        final IHTMLModel htmlModel = modelContext.getHTMLModel();
        // name() is the constant's identifier, for example leftContent, used verbatim as the
        // target element name that getCurrent later reads back.
        htmlModel.move("search", name(), isFirst);

        // reset css settings
        final ICSSBlock block = modelContext.getCSSModel().getBlock(CSSStage.common, Selectors.sSearch);
        // Without this clear, a right float set by horizontalNav would still apply after a switch
        // to leftContent.
        block.clear();

        return block;
    }

    /**
     * The box is pulled up 3em by its top margin and then, being relatively positioned, drawn 4em
     * lower by top. It therefore appears 1em below its unshifted spot, while surrounding layout
     * still sees the -3em margin.
     */
    protected void positionAbovePicture(final ICSSBlock block) {
        ((FloatValue) block.getValueObject(CSSProperty.floating)).setValue(Floating.right);
        ((MarginValue) block.getValueObject(CSSProperty.margin_left)).setSize(new LengthSize(0.8f, SizeUnit.em));
        ((MarginValue) block.getValueObject(CSSProperty.margin_right)).setSize(new LengthSize(0.8f, SizeUnit.em));
        ((MarginValue) block.getValueObject(CSSProperty.margin_top)).setSize(new LengthSize(-3, SizeUnit.em));
        ((PositionValue) block.getValueObject(CSSProperty.position)).setValue(Position.relative);
        ((LocationValue) block.getValueObject(CSSProperty.top)).setSize(new LengthSize(4, SizeUnit.em));
    }
}
