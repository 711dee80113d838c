/*
 * Builds lists of the constants of an ILabelEnum enum type, either filtered in declaration order
 * or sorted by label or by a given comparator; the sorting methods find the type from one constant
 * through getEnumList.
 */
package ch.peldenia.ui.util;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class LabelEnumHelper {

    private LabelEnumHelper() {
    }

    /**
     * Filters the enum constants that are elligible.
     * 
     * @return A list containing the elected constants.
     * @see ILabelEnumFilter
     */
    public static <T extends ILabelEnum> List<T> filter(Class<T> clazz, ILabelEnumFilter<T> filter) {
        // Constants are tested in declaration order, so the result keeps that order and is empty
        // when none pass.
        List<T> ret = new ArrayList<T>();
        for (T labelEnum : clazz.getEnumConstants()) {
            if (filter.accept(labelEnum))
                ret.add(labelEnum);
        }
        return ret;
    }

    public static <T extends ILabelEnum> List<T> getEnumConstants(Class<T> clazz) {
        return Arrays.asList(clazz.getEnumConstants());
    }

    public static <T extends ILabelEnum> List<T> getEnumList(T currentSelection) {

        Class<T> cl = (Class<T>) currentSelection.getClass();

        // constants with a body are anonymous subclasses of the enum type
        if (!cl.isEnum()) {
            cl = (Class<T>) cl.getSuperclass();
        }

        // Arrays.asList gives a fixed-size list, so callers can reorder it but not add or remove
        // elements.
        return Arrays.asList(cl.getEnumConstants());
    }

    public static <T extends ILabelEnum> List<T> getSortedEnumList(T currentSelection) {

        List<T> list = LabelEnumHelper.getEnumList(currentSelection);

        Collections.sort(list, new Comparator<ILabelEnum>() {

            public int compare(ILabelEnum o1, ILabelEnum o2) {
                // The default locale's collator orders labels by language rules rather than by raw
                // char codes.
                Collator col = Collator.getInstance();
                return col.compare(o1.getLabel(), o2.getLabel());
            }
        });

        return list;

    }

    public static <T extends ILabelEnum> List<T> getSortedEnumList(Comparator<T> c, T currentSelection) {

        List<T> list = LabelEnumHelper.getEnumList(currentSelection);

        // A null comparator falls back to natural order, which for enums is declaration order.
        Collections.sort(list, c);

        return list;

    }

}
