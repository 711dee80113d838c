package ch.peldenia.ui.util;

/**
 * Filter interface for ILabelEnum values.
 * The default filter accepts all enums visible to the user.
 */
public interface ILablEnumFilter {
    public final static ILablEnumFilter defaultFilter = new ILablEnumFilter() {
        @Override
        public boolean accept(ILabelEnum value) {
            // A null value throws NullPointerException here; invisible values are rejected.
            return value.isVisible();
        }
    };

    boolean accept(ILabelEnum value);
}
