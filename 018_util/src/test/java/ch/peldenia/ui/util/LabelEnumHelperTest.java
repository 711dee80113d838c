/*
 * Checks label enum helpers on an enum whose BLUE constant has a body, so that its class is an
 * anonymous subclass of Colour. The first test expects filtering to keep declaration order; the
 * second checks the list built starting from that constant.
 */
package ch.peldenia.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

public class LabelEnumHelperTest {

    enum Colour implements ILabelEnum {
        RED("Rot", true), GREEN("Grün", false), BLUE("Blau", true) {
            // a constant with a body is an anonymous subclass of the enum
            @Override
            public String toString() {
                // Differs from the label, so the tests below cannot pass by sorting on toString.
                return "blue";
            }
        };

        private final String fLabel;
        private final boolean fVisible;

        Colour(String label, boolean visible) {
            fLabel = label;
            fVisible = visible;
        }

        public String getLabel() {
            return fLabel;
        }

        public boolean isVisible() {
            return fVisible;
        }
    }

    @Test
    public void filtersVisibleConstantsInDeclarationOrder() {
        ILabelEnumFilter<Colour> visible = value -> value.isVisible();
        assertEquals(List.of(Colour.RED, Colour.BLUE), LabelEnumHelper.filter(Colour.class, visible));
    }

    @Test
    public void sortsByLabelStartingFromAConstantWithABody() {
        // Sorted by label, Blau, Grün, Rot gives BLUE, GREEN, RED even when started from BLUE's
        // subclass.
        assertEquals(List.of(Colour.BLUE, Colour.GREEN, Colour.RED), LabelEnumHelper.getSortedEnumList(Colour.BLUE));
        // With a null first argument the expected list is the declaration order.
        assertEquals(List.of(Colour.RED, Colour.GREEN, Colour.BLUE), LabelEnumHelper.getSortedEnumList(null, Colour.GREEN));
    }
}
