package ch.peldenia.designer.ui.util.ribbon.builder;

/**
 * Interface to offers all methods to define the ribbon UI
 */
public interface IRibbonBandExtendedBuilder extends IRibbonBuilder, IRibbonBandBuilder,
IRibbonTaskBuilder, IRibbonBuilderComplete
{

}
