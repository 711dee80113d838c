/*
 * Empty class with no fields, methods or behaviour.
 */
package ch.peldenia.properties.internal;

public class GroupBuilderSetup  {

}
