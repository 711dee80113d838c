package ch.peldenia.properties;

/**
 * This context provides UI artifacts for
 * {@link ch.peldenia.properties.def.IProperty} widgets, but will also be
 * implemented for widget less implementation
 */
public interface IRenderContext {
}
