package ch.peldenia.ui.util;

/**
 * Generic interface to select enums that implement {@link ILabelEnum} from a
 * enumeration via {@link LabelEnumHelper#filter(Class, ILabelEnumFilter)}.
 */
public interface ILabelEnumFilter<T extends ILabelEnum> {

    /**
     * Keeps only constants whose isVisible() returns true; used with filter, the accepted
     * constants stay in declaration order.
     */
    public final static ILabelEnumFilter<ILabelEnum> defaultFilter = new ILabelEnumFilter<ILabelEnum>() {
        public boolean accept(ILabelEnum value) {
            return value.isVisible();
        }
    };

    /**
     * When implementing, returns whether the specified <code>value</code> is
     * acceptable.
     * <dl>
     * <dt><b>Implementation note:</b></dt>
     * <dd>This is a callback method used by
     * {@link LabelEnumHelper#filter(Class, ILabelEnumFilter)}.</dd>
     * </dl>
     */
    public boolean accept(T value);

}
