package ch.peldenia.properties.dsl;

/**
 * Interface to describe changeables. If you have to do a Change you must
 * implement this interface
 */
public interface IChangeable {
}
